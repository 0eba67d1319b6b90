/*
 * Stand-in for LoadSir (not served here): one page state (loading, empty, error...) that a
 * LoadService can put over its target; a subclass names the layout of its page.
 */
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

public abstract class Callback {
    /** The layout of this state's page. */
    protected abstract int onCreateView();

    /** Return true to keep a tap on the page from reaching the reload listener. */
    protected boolean onReloadEvent(Context context, View view) {
        return false;
    }

    /** A new page view for one LoadService; a tap on it goes to onReloadEvent, then to listener. */
    public View getRootView(Context context, OnReloadListener listener) {
        View page = LayoutInflater.from(context).inflate(onCreateView(), null, false);
        page.setOnClickListener(v -> {
            if (!onReloadEvent(v.getContext(), v) && listener != null) {
                listener.onReload(v);
            }
        });
        return page;
    }

    public interface OnReloadListener {
        void onReload(View v);
    }
}
