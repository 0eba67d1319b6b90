/*
 * Stand-in for XPopupExt (not served here): told that a wheel of the time picker moved.
 */
package com.lxj.xpopupext.listener;

public interface ISelectTimeCallback {
    void onTimeSelectChanged();
}
