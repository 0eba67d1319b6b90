/*
 * Application base of the app: keeps the running instance and its context where any class can
 * reach them (instance / instance() / getInstance(), context / getContext()), and opens the
 * key-value store before anything reads it. The subclass decides at start whether the user has
 * accepted the agreement and then runs onAgreementAccepted or onAgreementPending.
 */
package com.zt.commonlib.base;

import android.app.Application;
import android.content.Context;

import com.tencent.mmkv.MMKV;

public class BaseApplication extends Application {
    /**
     * Set in onCreate, before the subclass's own setup runs; null until then.
     */
    public static BaseApplication instance;
    public static Context context;

    public static BaseApplication instance() {
        return instance;
    }

    public static BaseApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        context = getApplicationContext() != null ? getApplicationContext() : this;
        // Url's static init and the agreement flag read the store, so it opens first.
        MMKV.initialize(this);
    }

    /**
     * Start work that needs the user's consent (the subclass calls it when the agreement flag is
     * set). The base needs none.
     */
    public void onAgreementAccepted() {
    }

    /**
     * Runs instead of onAgreementAccepted while the agreement is still to be accepted; consent-bound
     * work waits for a later start.
     */
    public void onAgreementPending() {
    }
}
