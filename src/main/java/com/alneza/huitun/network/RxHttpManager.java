/*
 * Configures the app-wide HTTP stack once: init() builds a client with a cookie store file, fixed
 * timeouts and a header interceptor, then hands it to RxHttp. It also sets a response cache, the
 * shared fastJsonConverter created at class load, and a hook that adds common parameters to every
 * request. The parameters are read from stored preferences at request time, so a changed userId or
 * sessionId is picked up without calling init again.
 */
package com.alneza.huitun.network;

import android.app.Application;

import appinfo.LanguageInfo;
import appinfo.VersionInfo;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import device.DeviceInfo;

import org.jetbrains.annotations.NotNull;

import ft.c0;
import ft.g0_2;
import ft.w_2;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import lw.r_2;

import pw.b_2;

import rw.a_2;

import storage.PrefStore;
import storage.StoragePaths;

import ww.n_2;

import kotlin.jvm.JvmField;

import kotlin.jvm.functions.Function1;

public final class RxHttpManager {
    @NotNull
    public static final RxHttpManager INSTANCE = new RxHttpManager();
    @NotNull
    @ow.a_2(name = "FastJsonConverter")
    @JvmField
    public static final qw.d_2 fastJsonConverter;

    static {
        // The converter is created once when the class loads and shared through the public static
        // field.
        a_2 converter = a_2.b();
        Intrinsics.checkNotNullExpressionValue(converter, "create(...)");
        fastJsonConverter = converter;
    }

    private RxHttpManager() {
    }

    public final void init(@NotNull Application context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Cookies are kept in a file in the app directory, so they survive restarts.
        File file = new File(StoragePaths.getAppDir(context), "RxHttpCookie");
        c0 builder = new c0.a_2()
                .o(new sw.a_2(file))
                .k(30L, TimeUnit.SECONDS)
                .j0(30L, TimeUnit.SECONDS)
                .R0(60L, TimeUnit.SECONDS)
                .l0(true)
                // Requests uncompressed responses
                .c(new w_2() {
                    @Override
                    @NotNull
                    public final g0_2 intercept(@NotNull w_2.a_2 chain) throws IOException {
                        Intrinsics.checkNotNullParameter(chain, "chain");
                        // Rebuilds the request with Accept-Encoding set to identity and passes it
                        // on down the chain.
                        return chain.g(chain.i().n().n("Accept-Encoding", "identity").b());
                    }
                })
                .f();
        r_2 plugins = r_2.l(builder)
                .x(false, true, 2)
                .s(new File(context.getExternalCacheDir(), "RxHttpCache"), 104857600L, b_2.REQUEST_NETWORK_FAILED_READ_CACHE)
                .u(fastJsonConverter);
        // Common parameters added to every request
        final Function1<n_2, Unit> addParams = param -> {
            String deviceId = DeviceInfo.DEVICE;
            String appVersion = VersionInfo.getVersionName();
            long userId = PrefStore.INSTANCE.getLong("userId", -1L);
            String str = "";
            // The -1 default marks a missing user, which is sent as an empty string, never as
            // "-1".
            String userIDAsString = userId != -1L ? String.valueOf(userId) : "";
            String sessionId = PrefStore.INSTANCE.getString("sessionId", "");
            String lang = LanguageInfo.getLanguage();
            // A null language becomes an empty parameter value.
            if (lang != null) {
                str = lang;
            }

            param.c("pfDevice", deviceId)
                    .c("pfLang", str)
                    .c("pfAppVersion", appVersion)
                    .c("userId", userIDAsString)
                    .c("pfAppType", 3003)
                    .c("sessionId", sessionId)
                    .c("oemInstitutionNo", "424766");
            return Unit.INSTANCE;
        };
        // The hook runs for every request, so the lambda re-reads preferences on each call.
        plugins.z(param -> addParams.h(param));
    }
}
