/*
 * Status page of BaseActivity / BaseFragment: Shown while a page's data loads.
 */
package pagecallback

import com.kingja.loadsir.callback.Callback
import com.zt.commonlib.R

class LoadingCallback : Callback() {
    override fun onCreateView(): Int = R.layout.comm_layout_loading
}
