/*
 * Stand-in for XPopupExt (not served here): the time a picker shows, as it changes and when it is
 * confirmed.
 */
package com.lxj.xpopupext.listener;

import android.view.View;

import java.util.Date;

public interface TimePickerListener {
    void onTimeChanged(Date date);

    void onTimeConfirm(Date date, View view);
}
