/*
 * Stand-in for XPopup (not served here): a list of choices across the bottom of the screen; a tap
 * calls the select listener and closes the popup.
 */
package com.lxj.xpopup.impl;

import android.content.Context;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class BottomListPopupView extends BottomPopupView {
    private final ListBinder list;

    /** bindLayoutId / bindItemLayoutId: layouts with the XPopup ids, or 0 for the built-in look. */
    public BottomListPopupView(Context context, int bindLayoutId, int bindItemLayoutId) {
        super(context);
        list = new ListBinder(bindLayoutId, bindItemLayoutId);
    }

    public BottomListPopupView setStringData(CharSequence title, String[] data, int[] iconIds) {
        list.title = title;
        list.data = data != null ? data : new String[0];
        list.iconIds = iconIds;
        return this;
    }

    public BottomListPopupView setCheckedPosition(int position) {
        list.checkedPosition = position;
        return this;
    }

    public BottomListPopupView setOnSelectListener(OnSelectListener selectListener) {
        list.selectListener = selectListener;
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return list.bindLayoutId;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        list.bind(this, true);
    }
}
