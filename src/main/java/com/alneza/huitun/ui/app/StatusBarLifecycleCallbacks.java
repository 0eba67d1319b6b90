/*
 * Activity lifecycle listener that App registers from registerStatusBarCallbacks. Only
 * onActivityStarted does work, passing the activity to a_2.s. The other callbacks just check their
 * parameters.
 */
package com.alneza.huitun.ui.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.jaeger.library.StatusBarUtil;

import kotlin.jvm.internal.Intrinsics;

public final class StatusBarLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    @Override
    public void onActivityCreated(Activity p0, Bundle p1) {
        Intrinsics.checkNotNullParameter(p0, "p0");
    }

    @Override
    public void onActivityDestroyed(Activity p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
    }

    @Override
    public void onActivityPaused(Activity p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
    }

    @Override
    public void onActivityResumed(Activity p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
    }

    @Override
    public void onActivitySaveInstanceState(Activity p0, Bundle p1) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        // Here the outState bundle must also be non-null, while onActivityCreated leaves its
        // bundle unchecked because that one is null on a first launch.
        Intrinsics.checkNotNullParameter(p1, "p1");
    }

    @Override
    public void onActivityStarted(Activity p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        // Runs on every start, including when an activity comes back from the background, not only
        // when it is first created.
        StatusBarUtil.setLightMode(p0);
    }

    @Override
    public void onActivityStopped(Activity p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
    }
}
