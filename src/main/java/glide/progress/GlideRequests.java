package glide.progress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.m_2;
import com.bumptech.glide.manager.p_2;

import e.o0_2;
import e.q0_2;
import e.v0_2;
import e.v_2;

import f7.h_2;

import java.io.File;
import java.net.URL;

/**
 * Overrides narrow return types to GlideRequests and GlideRequest. The request casts below hold
 * only while the superclass builds its requests through k, which always creates a GlideRequest.
 */
public class GlideRequests extends m_2 {

    public GlideRequests(@o0_2 com.bumptech.glide.c_2 glide, @o0_2 com.bumptech.glide.manager.j_2 lifecycle, @o0_2 p_2 requestManagerTreeNode, @o0_2 Context context) {
        super(glide, lifecycle, requestManagerTreeNode, context);
    }

    /**
     * Only a GlideOptions reaches super.R. An instance already of that type passes through
     * unchanged. Any other options object is first handed to m on a fresh GlideOptions, and that
     * result is passed on instead.
     */
    @Override
    public void R(@o0_2 f7.i_2 options) {
        if (options instanceof GlideOptions) {
            super.R(options);
        } else {
            super.R(new GlideOptions().m(options));
        }
    }

    @o0_2
    @Override
    public GlideRequests d(h_2<Object> requestListener) {
        return (GlideRequests) super.d(requestListener);
    }

    /**
     * Like P and s, this holds this manager's lock for the whole superclass call.
     */
    @o0_2
    @Override
    public synchronized GlideRequests i(@o0_2 f7.i_2 options) {
        return (GlideRequests) super.i(options);
    }

    @o0_2
    @Override
    @e.j_2
    public <ResourceType> GlideRequest<ResourceType> k(
            @o0_2 Class<ResourceType> resourceClass) {
        // Passes this manager with fields a and b to the four-argument GlideRequest constructor,
        // so every request built here is a GlideRequest.
        return new GlideRequest<>(this.a, this, resourceClass, this.b);
    }

    @o0_2
    @Override
    @e.j_2
    public GlideRequest<Bitmap> m() {
        return (GlideRequest<Bitmap>) super.m();
    }

    @o0_2
    @Override
    @e.j_2
    public GlideRequest<Drawable> n() {
        return (GlideRequest<Drawable>) super.n();
    }

    @o0_2
    @Override
    @e.j_2
    public GlideRequest<File> o() {
        return (GlideRequest<File>) super.o();
    }

    @o0_2
    @Override
    @e.j_2
    public GlideRequest<b7.c_2> p() {
        return (GlideRequest<b7.c_2>) super.p();
    }

    @o0_2
    @Override
    public synchronized GlideRequests s() {
        return (GlideRequests) super.s();
    }

    @o0_2
    @Override
    @e.j_2
    public GlideRequest<File> u(@q0_2 Object model) {
        return (GlideRequest<File>) super.u(model);
    }

    @o0_2
    @Override
    @e.j_2
    public GlideRequest<File> v() {
        return (GlideRequest<File>) super.v();
    }

    @o0_2
    @Override
    @e.j_2
    public GlideRequest<Drawable> g(@q0_2 Bitmap bitmap) {
        return (GlideRequest<Drawable>) super.g(bitmap);
    }

    @o0_2
    @Override
    @e.j_2
    public GlideRequest<Drawable> f(@q0_2 Drawable drawable) {
        return (GlideRequest<Drawable>) super.f(drawable);
    }


    @o0_2
    @Override
    @e.j_2
    public GlideRequest<Drawable> b(@q0_2 Uri uri) {
        return (GlideRequest<Drawable>) super.b(uri);
    }

    @o0_2
    @Override
    @e.j_2
    public GlideRequest<Drawable> e(@q0_2 File file) {
        return (GlideRequest<Drawable>) super.e(file);
    }

    @o0_2
    @Override
    @e.j_2
    public GlideRequest<Drawable> j(@q0_2 @v0_2 @v_2 Integer resourceId) {
        return (GlideRequest<Drawable>) super.j(resourceId);
    }

    @o0_2
    @Override
    @e.j_2
    public GlideRequest<Drawable> h(@q0_2 Object model) {
        return (GlideRequest<Drawable>) super.h(model);
    }

    @o0_2
    @Override
    @e.j_2
    public GlideRequest<Drawable> l(@q0_2 String string) {
        return (GlideRequest<Drawable>) super.l(string);
    }

    @Deprecated
    @Override
    @e.j_2
    public GlideRequest<Drawable> a(@q0_2 URL url) {
        return (GlideRequest<Drawable>) super.a(url);
    }

    @o0_2
    @Override
    @e.j_2
    public GlideRequest<Drawable> c(@q0_2 byte[] model) {
        return (GlideRequest<Drawable>) super.c(model);
    }

    @o0_2
    @Override
    public synchronized GlideRequests P(@o0_2 f7.i_2 options) {
        return (GlideRequests) super.P(options);
    }
}
