/*
 * Application subclass that does the app's global setup. Its constructor installs default header
 * and footer factories for every SmartRefreshLayout. onCreate then registers an HTTP
 * configuration, initializes RxHttpManager and runs startup work chosen by a stored agreement
 * flag. Work common to both cases follows: lifecycle callbacks, AppManager, LitePal and an SDK
 * that only some channels load. The flag is read from PrefsStore at most once per process and
 * cached by a lazy delegate.
 */
package com.alneza.huitun.ui.app;

import android.content.Context;

import appmanager.AppCallback;
import appmanager.AppManager;

import com.zt.commonlib.ext.BooleanExt;
import com.zt.commonlib.ext.Otherwise;
import com.zt.commonlib.ext.WithData;

import channel.ChannelInfo;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.alneza.huitun.network.LoginFactory;
import com.alneza.huitun.network.RxHttpManager;
import com.zt.commonlib.base.BaseApplication;
import com.zt.commonlib.base.CommonHandler;

import configsetup.ConfigRegistry;

import httpsetup.HttpSetup;

import kotlin.NoWhenBranchMatchedException;

import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import org.litepal.LitePal;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import sdkinit.SdkInitializer;

import com.zt.commonlib.ext.MmkvStore;

public final class App extends BaseApplication {
    @NotNull
    public final Lazy userAgreed$delegate = LazyKt.lazy(() -> userAgreed_delegate$lambda$0());

    public App() {
        // Set in the constructor, before onCreate, so every refresh layout built afterwards gets
        // these defaults unless it supplies its own.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> createRefreshHeader(context, layout));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> createRefreshFooter(context, layout));
    }

    public static final RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(layout, "layout");
        return new MaterialHeader(context);
    }

    public static final RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(layout, "layout");
        return new ClassicsFooter(context).setDrawableSize(20.0f);
    }

    public static final boolean userAgreed_delegate$lambda$0() {
        // Falls back to false when the key was never written, so a fresh install takes the
        // not-agreed path.
        return MmkvStore.INSTANCE.readBoolean("key_user_agreement", false);
    }

    public final void registerStatusBarCallbacks() {
        registerActivityLifecycleCallbacks(new StatusBarLifecycleCallbacks());
    }

    public final boolean getUserAgreed() {
        return ((Boolean) this.userAgreed$delegate.getValue()).booleanValue();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ConfigRegistry registry = ConfigRegistry.INSTANCE;
        HttpSetup config = new HttpSetup();
        config.setHandler(new CommonHandler());
        // The same boxed value 2 is used for both the primary and the secondary type.
        Integer integer = 2;
        config.setPrimaryType(integer);
        config.setSecondaryType(integer);
        config.setLoginFactory(new LoginFactory());
        // The config is fully populated by the setters above before it is handed to the registry.
        registry.register(config);
        RxHttpManager.INSTANCE.init(this);
        // Startup work that depends on whether the user accepted the agreement
        BooleanExt result;
        // Only an agreed user runs onAgreementAccepted, and the result is wrapped in WithData;
        // otherwise the Otherwise singleton is chosen.
        if (getUserAgreed()) {
            onAgreementAccepted();
            Unit unit = Unit.INSTANCE;
            result = new WithData<>(unit);
        } else {
            result = Otherwise.INSTANCE;
        }
        // WithData needs no further work, and Otherwise triggers onAgreementPending; any other
        // BooleanResult throws, but only these two are ever assigned above.
        if (result instanceof WithData) {
            ((WithData) result).getData();
        } else {
            if (!Intrinsics.areEqual(result, Otherwise.INSTANCE)) {
                throw new NoWhenBranchMatchedException();
            }
            onAgreementPending();
        }
        // Everything from here runs on both agreement paths.
        registerStatusBarCallbacks();
        AppManager.getInstance().init(this, 3);
        AppManager.getInstance().setCallback(new AppCallback(this));
        LitePal.initialize(this);
        // The SDK is initialized only when the channel string contains this substring; other
        // channels skip it.
        if (ChannelInfo.getChannel().contains("424766")) {
            SdkInitializer.getInstance().init(this);
        }
    }
}
