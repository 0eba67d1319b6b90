/*
 * Stand-in for LoadSir (not served here): puts a frame where the target view stood and shows in it
 * either the target (success) or one state's page, switching on request.
 */
package com.kingja.loadsir.core;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoadService<T> {
    private final FrameLayout loadLayout;
    private final View successView;
    private final List<Callback> callbacks;
    private final Map<Class<? extends Callback>, View> pages = new HashMap<>();
    private final Callback.OnReloadListener onReloadListener;
    private Class<? extends Callback> current = SuccessCallback.class;

    LoadService(View target, List<Callback> callbacks, Class<? extends Callback> defaultCallback,
                Callback.OnReloadListener onReloadListener) {
        Context context = target.getContext();
        this.callbacks = callbacks;
        this.onReloadListener = onReloadListener;
        this.successView = target;
        loadLayout = new FrameLayout(context);
        ViewGroup parent = (ViewGroup) target.getParent();
        ViewGroup.LayoutParams params = target.getLayoutParams();
        if (parent != null) {
            int index = parent.indexOfChild(target);
            parent.removeViewAt(index);
            parent.addView(loadLayout, index, params);
        } else if (params != null) {
            loadLayout.setLayoutParams(params);
        }
        loadLayout.addView(target, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (defaultCallback != null) {
            showCallback(defaultCallback);
        }
    }

    public Class<? extends Callback> getCurrentCallback() {
        return current;
    }

    public void showSuccess() {
        showCallback(SuccessCallback.class);
    }

    /** Shows the page of the added state of this class; a class never added is an error. */
    public void showCallback(Class<? extends Callback> callback) {
        if (callback == SuccessCallback.class) {
            for (int i = loadLayout.getChildCount() - 1; i >= 0; i--) {
                if (loadLayout.getChildAt(i) != successView) {
                    loadLayout.removeViewAt(i);
                }
            }
            successView.setVisibility(View.VISIBLE);
            current = callback;
            return;
        }
        View page = pages.get(callback);
        if (page == null) {
            page = find(callback).getRootView(loadLayout.getContext(), onReloadListener);
            pages.put(callback, page);
        }
        for (int i = loadLayout.getChildCount() - 1; i >= 0; i--) {
            View child = loadLayout.getChildAt(i);
            if (child != successView && child != page) {
                loadLayout.removeViewAt(i);
            }
        }
        if (page.getParent() == null) {
            loadLayout.addView(page, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        successView.setVisibility(View.INVISIBLE);
        current = callback;
    }

    private Callback find(Class<? extends Callback> callback) {
        for (Callback state : callbacks) {
            if (state.getClass() == callback) {
                return state;
            }
        }
        throw new IllegalArgumentException("No callback added for " + callback.getName());
    }
}
