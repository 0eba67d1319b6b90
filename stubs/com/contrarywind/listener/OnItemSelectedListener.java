/*
 * Stand-in for WheelView (not served here): told the index a wheel settles on after a scroll.
 */
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
