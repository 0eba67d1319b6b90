/*
 * Configures the app-wide HTTP stack once: init() builds a client with a cookie store file, fixed
 * timeouts and a header interceptor, then hands it to RxHttp. It also sets a response cache, the
 * shared fastJsonConverter created at class load, and a hook that adds common parameters to every
 * request. The parameters are read from stored preferences at request time, so a changed userId or
 * sessionId is picked up without calling init again.
 */
package com.alneza.huitun.network;

import android.app.Application;

import util.LocaleHelper;
import com.blankj.utilcode.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import device.DeviceInfo;

import org.jetbrains.annotations.NotNull;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import rxhttp.RxHttpPlugins;

import rxhttp.wrapper.cahce.CacheMode;

import rxhttp.wrapper.converter.FastJsonConverter;

import com.zt.commonlib.ext.MmkvStore;
import storage.StoragePaths;

import rxhttp.wrapper.param.Param;

import kotlin.jvm.JvmField;

import kotlin.jvm.functions.Function1;

public final class RxHttpManager {
    @NotNull
    public static final RxHttpManager INSTANCE = new RxHttpManager();
    @NotNull
    @rxhttp.wrapper.annotation.Converter(name = "FastJsonConverter")
    @JvmField
    public static final rxhttp.wrapper.callback.IConverter fastJsonConverter;

    static {
        // The converter is created once when the class loads and shared through the public static
        // field.
        FastJsonConverter converter = FastJsonConverter.create();
        Intrinsics.checkNotNullExpressionValue(converter, "create(...)");
        fastJsonConverter = converter;
    }

    private RxHttpManager() {
    }

    public final void init(@NotNull Application context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Cookies are kept in a file in the app directory, so they survive restarts.
        File file = new File(StoragePaths.getAppDir(context), "RxHttpCookie");
        OkHttpClient builder = new OkHttpClient.Builder()
                .cookieJar(new rxhttp.wrapper.cookie.CookieStore(file))
                .connectTimeout(30L, TimeUnit.SECONDS)
                .readTimeout(30L, TimeUnit.SECONDS)
                .writeTimeout(60L, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                // Requests uncompressed responses
                .addInterceptor(new Interceptor() {
                    @Override
                    @NotNull
                    public final Response intercept(@NotNull Interceptor.Chain chain) throws IOException {
                        Intrinsics.checkNotNullParameter(chain, "chain");
                        // Rebuilds the request with Accept-Encoding set to identity and passes it
                        // on down the chain.
                        return chain.proceed(chain.request().newBuilder().header("Accept-Encoding", "identity").build());
                    }
                })
                .build();
        RxHttpPlugins plugins = RxHttpPlugins.init(builder)
                .setDebug(false, true, 2)
                .setCache(new File(context.getExternalCacheDir(), "RxHttpCache"), 104857600L, CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE)
                .setConverter(fastJsonConverter);
        // Common parameters added to every request
        final Function1<Param, Unit> addParams = param -> {
            String deviceId = DeviceInfo.DEVICE;
            String appVersion = AppUtils.getAppVersionName();
            long userId = MmkvStore.INSTANCE.getLong("userId", -1L);
            String str = "";
            // The -1 default marks a missing user, which is sent as an empty string, never as
            // "-1".
            String userIDAsString = userId != -1L ? String.valueOf(userId) : "";
            String sessionId = MmkvStore.INSTANCE.getString("sessionId", "");
            String lang = LocaleHelper.getLanguage();
            // A null language becomes an empty parameter value.
            if (lang != null) {
                str = lang;
            }

            param.add("pfDevice", deviceId)
                    .add("pfLang", str)
                    .add("pfAppVersion", appVersion)
                    .add("userId", userIDAsString)
                    .add("pfAppType", 3003)
                    .add("sessionId", sessionId)
                    .add("oemInstitutionNo", "424766");
            return Unit.INSTANCE;
        };
        // The hook runs for every request, so the lambda re-reads preferences on each call.
        plugins.setOnParamAssembly(param -> addParams.invoke(param));
    }
}
