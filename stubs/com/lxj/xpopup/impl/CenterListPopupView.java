/*
 * Stand-in for XPopup (not served here): a list of choices in the middle of the screen; a tap
 * calls the select listener and closes the popup.
 */
package com.lxj.xpopup.impl;

import android.content.Context;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class CenterListPopupView extends CenterPopupView {
    private final ListBinder list;

    /** bindLayoutId / bindItemLayoutId: layouts with the XPopup ids, or 0 for the built-in look. */
    public CenterListPopupView(Context context, int bindLayoutId, int bindItemLayoutId) {
        super(context);
        list = new ListBinder(bindLayoutId, bindItemLayoutId);
    }

    public CenterListPopupView setStringData(CharSequence title, String[] data, int[] iconIds) {
        list.title = title;
        list.data = data != null ? data : new String[0];
        list.iconIds = iconIds;
        return this;
    }

    public CenterListPopupView setCheckedPosition(int position) {
        list.checkedPosition = position;
        return this;
    }

    public CenterListPopupView setOnSelectListener(OnSelectListener selectListener) {
        list.selectListener = selectListener;
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return list.bindLayoutId;
    }

    @Override
    protected int getPopupWidth() {
        return list.bindLayoutId == 0 ? (int) (getResources().getDisplayMetrics().widthPixels * 0.8f) : 0;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        list.bind(this, false);
    }
}
