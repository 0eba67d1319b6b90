package glide.progress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.m_2;
import com.bumptech.glide.manager.p_2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;
import androidx.annotation.DrawableRes;

import f7.h_2;

import java.io.File;
import java.net.URL;

/**
 * Overrides narrow return types to GlideRequests and GlideRequest. The request casts below hold
 * only while the superclass builds its requests through k, which always creates a GlideRequest.
 */
public class GlideRequests extends m_2 {

    public GlideRequests(@NonNull com.bumptech.glide.c_2 glide, @NonNull com.bumptech.glide.manager.j_2 lifecycle, @NonNull p_2 requestManagerTreeNode, @NonNull Context context) {
        super(glide, lifecycle, requestManagerTreeNode, context);
    }

    /**
     * Only a GlideOptions reaches super.R. An instance already of that type passes through
     * unchanged. Any other options object is first handed to m on a fresh GlideOptions, and that
     * result is passed on instead.
     */
    @Override
    public void R(@NonNull f7.i_2 options) {
        if (options instanceof GlideOptions) {
            super.R(options);
        } else {
            super.R(new GlideOptions().m(options));
        }
    }

    @NonNull
    @Override
    public GlideRequests d(h_2<Object> requestListener) {
        return (GlideRequests) super.d(requestListener);
    }

    /**
     * Like P and s, this holds this manager's lock for the whole superclass call.
     */
    @NonNull
    @Override
    public synchronized GlideRequests i(@NonNull f7.i_2 options) {
        return (GlideRequests) super.i(options);
    }

    @NonNull
    @Override
    @e.j_2
    public <ResourceType> GlideRequest<ResourceType> k(
            @NonNull Class<ResourceType> resourceClass) {
        // Passes this manager with fields a and b to the four-argument GlideRequest constructor,
        // so every request built here is a GlideRequest.
        return new GlideRequest<>(this.a, this, resourceClass, this.b);
    }

    @NonNull
    @Override
    @e.j_2
    public GlideRequest<Bitmap> m() {
        return (GlideRequest<Bitmap>) super.m();
    }

    @NonNull
    @Override
    @e.j_2
    public GlideRequest<Drawable> n() {
        return (GlideRequest<Drawable>) super.n();
    }

    @NonNull
    @Override
    @e.j_2
    public GlideRequest<File> o() {
        return (GlideRequest<File>) super.o();
    }

    @NonNull
    @Override
    @e.j_2
    public GlideRequest<b7.c_2> p() {
        return (GlideRequest<b7.c_2>) super.p();
    }

    @NonNull
    @Override
    public synchronized GlideRequests s() {
        return (GlideRequests) super.s();
    }

    @NonNull
    @Override
    @e.j_2
    public GlideRequest<File> u(@Nullable Object model) {
        return (GlideRequest<File>) super.u(model);
    }

    @NonNull
    @Override
    @e.j_2
    public GlideRequest<File> v() {
        return (GlideRequest<File>) super.v();
    }

    @NonNull
    @Override
    @e.j_2
    public GlideRequest<Drawable> g(@Nullable Bitmap bitmap) {
        return (GlideRequest<Drawable>) super.g(bitmap);
    }

    @NonNull
    @Override
    @e.j_2
    public GlideRequest<Drawable> f(@Nullable Drawable drawable) {
        return (GlideRequest<Drawable>) super.f(drawable);
    }


    @NonNull
    @Override
    @e.j_2
    public GlideRequest<Drawable> b(@Nullable Uri uri) {
        return (GlideRequest<Drawable>) super.b(uri);
    }

    @NonNull
    @Override
    @e.j_2
    public GlideRequest<Drawable> e(@Nullable File file) {
        return (GlideRequest<Drawable>) super.e(file);
    }

    @NonNull
    @Override
    @e.j_2
    public GlideRequest<Drawable> j(@Nullable @RawRes @DrawableRes Integer resourceId) {
        return (GlideRequest<Drawable>) super.j(resourceId);
    }

    @NonNull
    @Override
    @e.j_2
    public GlideRequest<Drawable> h(@Nullable Object model) {
        return (GlideRequest<Drawable>) super.h(model);
    }

    @NonNull
    @Override
    @e.j_2
    public GlideRequest<Drawable> l(@Nullable String string) {
        return (GlideRequest<Drawable>) super.l(string);
    }

    @Deprecated
    @Override
    @e.j_2
    public GlideRequest<Drawable> a(@Nullable URL url) {
        return (GlideRequest<Drawable>) super.a(url);
    }

    @NonNull
    @Override
    @e.j_2
    public GlideRequest<Drawable> c(@Nullable byte[] model) {
        return (GlideRequest<Drawable>) super.c(model);
    }

    @NonNull
    @Override
    public synchronized GlideRequests P(@NonNull f7.i_2 options) {
        return (GlideRequests) super.P(options);
    }
}
