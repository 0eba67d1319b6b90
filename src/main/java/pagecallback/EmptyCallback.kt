/*
 * Status page of BaseActivity / BaseFragment: Shown when a page loaded but has nothing to list.
 */
package pagecallback

import com.kingja.loadsir.callback.Callback
import com.zt.commonlib.R

class EmptyCallback : Callback() {
    override fun onCreateView(): Int = R.layout.comm_layout_empty
}
