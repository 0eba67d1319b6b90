/*
 * Stand-in for LoadSir (not served here): the type of the base screens' loadService field, with the
 * calls they make on it. Nothing in the app registers a target (the field only ever holds null), so
 * it keeps no page views: it only records the state last asked for.
 */
package com.kingja.loadsir.core;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;

public class LoadService<T> {
    private Class<? extends Callback> current = SuccessCallback.class;

    public Class<? extends Callback> getCurrentCallback() {
        return current;
    }

    public void showSuccess() {
        showCallback(SuccessCallback.class);
    }

    public void showCallback(Class<? extends Callback> callback) {
        current = callback;
    }
}
