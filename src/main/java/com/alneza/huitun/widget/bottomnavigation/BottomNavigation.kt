package com.alneza.huitun.widget.bottomnavigation

/**
 * The main screen's bottom bar (a View), picked by class name from res/xml/navigation_config.xml:
 * three slots, 0 and 2 for the two pages and 1 for the centre button. setCurrentPage marks a page
 * slot as selected without telling the listener.
 */
interface BottomNavigation {
    fun setOnListener(listener: OnBottomNavClickListener)

    fun setCurrentPage(position: Int)

    interface OnBottomNavClickListener {
        /** A page slot was tapped: index is the page (0, 1), position the slot (0, 2). */
        fun onIconClick(index: Int, position: Int)

        fun onCenterIconClick()
    }
}
