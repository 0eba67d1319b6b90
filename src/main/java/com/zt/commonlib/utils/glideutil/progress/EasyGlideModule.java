/*
 * Glide setup: a larger internal disk cache, a memory cache and bitmap pool enlarged over Glide's
 * computed defaults, and network image loading routed through an OkHttp client supplied by
 * ProgressManager. The annotation makes Glide's processor generate an EasyGlideApp entry class.
 */
package com.zt.commonlib.utils.glideutil.progress;

import android.content.Context;

import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;

import glide.progress.ProgressManager;

import java.io.InputStream;


@GlideModule(
        glideName = "EasyGlideApp"
)
public final class EasyGlideModule extends AppGlideModule {
    public static final int DISK_CACHE_SIZE = 524288000;
    public static final Companion Companion = new Companion();

    @Override
    public boolean isManifestParsingEnabled() {
        // Returning false skips the lookup of modules declared in the manifest, so only annotated
        // modules apply.
        return false;
    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // 524288000 bytes is 500 MiB, stored in a folder named Glide inside the app's internal
        // cache directory.
        builder.setDiskCache(new InternalCacheDiskCacheFactory(context, "Glide", 524288000L));
        MemorySizeCalculator calculator = new MemorySizeCalculator.Builder(context).build();
        int defaultMemoryCacheSize = calculator.getMemoryCacheSize();
        int defaultBitmapPoolSize = calculator.getBitmapPoolSize();
        // Enlarge the default sizes by a factor of 2.5.
        int customMemoryCacheSize = (int) (defaultMemoryCacheSize * 2.5);
        int customBitmapPoolSize = (int) (defaultBitmapPoolSize * 2.5);
        builder.setMemoryCache(new LruResourceCache(customMemoryCacheSize));
        builder.setBitmapPool(new LruBitmapPool(customBitmapPoolSize));
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        // replace swaps out the existing GlideUrl-to-InputStream loaders instead of adding one, so
        // URL loads go through this client.
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(ProgressManager.INSTANCE.createClient(context)));
    }

    public static final class Companion {
        public Companion() {
        }
    }
}
