/*
 * Status page of BaseActivity / BaseFragment: Shown when a page's data could not be loaded.
 */
package pagecallback

import com.kingja.loadsir.callback.Callback
import com.zt.commonlib.R

class ErrorCallback : Callback() {
    override fun onCreateView(): Int = R.layout.comm_layout_error
}
