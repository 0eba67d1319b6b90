/*
 * Stand-in for DslTabLayout (not served here): what a DslTabLayout tells when its selected tab
 * changes, by index and by view (fromIndex/fromView: the tab selected before, -1/null if none;
 * reselect: the same tab again; fromUser: a tap rather than a call), and the tab layout it configures.
 */
package com.angcyo.tablayout

import android.view.View

open class DslTabLayoutConfig(val tabLayout: DslTabLayout) {
    var onSelectIndexChange: (fromIndex: Int, selectIndexList: List<Int>, reselect: Boolean, fromUser: Boolean) -> Unit =
        { _, _, _, _ -> }

    var onSelectViewChange: (fromView: View?, selectViewList: List<View>, reselect: Boolean, fromUser: Boolean) -> Unit =
        { _, _, _, _ -> }
}
