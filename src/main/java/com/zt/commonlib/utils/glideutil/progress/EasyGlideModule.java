package com.zt.commonlib.utils.glideutil.progress;

import android.content.Context;

import bn.b_2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;

import h6.c_2;

import java.io.InputStream;

import q6.k_2;

import r6.h_2;
import r6.i_2;
import r6.l_2;

@c_2(
        glideName = "EasyGlideApp"
)
public final class EasyGlideModule extends d7.a_2 {
    /**
     * 524288000 is 500 * 1024 * 1024.
     */
    public static final int DISK_CACHE_SIZE = 524288000;
    public static final Companion Companion = new Companion();

    @Override
    public boolean c() {
        return false;
    }

    @Override
    public void a(Context context, GlideBuilder builder) {
        builder.k(new h_2(context, "Glide", 524288000L));
        l_2 calculator = new l_2.a_2(context).a();
        int defaultMemoryCacheSize = calculator.d();
        int defaultBitmapPoolSize = calculator.b();
        // Enlarge the default sizes by a factor of 2.5.
        int customMemoryCacheSize = (int) (defaultMemoryCacheSize * 2.5);
        int customBitmapPoolSize = (int) (defaultBitmapPoolSize * 2.5);
        builder.r(new i_2(customMemoryCacheSize));
        builder.e(new k_2(customBitmapPoolSize));
    }

    @Override
    public void b(Context context, Glide glide, Registry registry) {
        registry.y(u6.h_2.class, InputStream.class, new b_2.a_2(cn.i_2.a.f(context)));
    }

    public static final class Companion {
        public Companion() {
        }
    }
}
