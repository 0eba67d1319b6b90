package glide.progress;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.l_2;
import com.bumptech.glide.m_2;
import com.bumptech.glide.n_2;

import e.g0_2;
import e.o0_2;
import e.q0_2;
import e.v0_2;
import e.v_2;
import e.x_2;

import f7.a_2;
import f7.h_2;

import java.io.File;
import java.net.URL;
import java.util.List;

import x6.q_2;

/**
 * Each override calls the superclass method and casts its result to GlideRequest, so chained calls
 * keep this type. The class part of each cast is checked at run time: a superclass result of any
 * other class fails right here with ClassCastException. Only the type argument is unchecked.
 */
public class GlideRequest<TranscodeType> extends l_2<TranscodeType> implements Cloneable {
    /**
     * This constructor takes a new transcode class plus an existing request. q1 uses it to build a
     * File request from this one.
     */
    public GlideRequest(@o0_2 Class<TranscodeType> transcodeClass, @o0_2 l_2<?> other) {
        super(transcodeClass, other);
    }

    @o0_2
    @Override
    @e.j_2
    public GlideRequest<TranscodeType> e(@q0_2 File file) {
        return (GlideRequest<TranscodeType>) super.e(file);
    }

    @o0_2
    @Override
    @e.j_2
    public GlideRequest<TranscodeType> j(
            @q0_2 @v0_2 @v_2 Integer resourceId) {
        return (GlideRequest<TranscodeType>) super.j(resourceId);
    }

    @o0_2
    @Override
    @e.j_2
    public GlideRequest<TranscodeType> h(@q0_2 Object model) {
        return (GlideRequest<TranscodeType>) super.h(model);
    }

    @o0_2
    @Override
    @e.j_2
    public GlideRequest<TranscodeType> l(@q0_2 String s) {
        return (GlideRequest<TranscodeType>) super.l(s);
    }

    @Deprecated
    @Override
    @e.j_2
    public GlideRequest<TranscodeType> a(@q0_2 URL url) {
        return (GlideRequest<TranscodeType>) super.a(url);
    }

    @o0_2
    @Override
    @e.j_2
    public GlideRequest<TranscodeType> c(@q0_2 byte[] model) {
        return (GlideRequest<TranscodeType>) super.c(model);
    }

    @o0_2
    @Override
    public GlideRequest<TranscodeType> t0() {
        return (GlideRequest<TranscodeType>) super.t0();
    }

    @o0_2
    @Override
    @e.j_2
    public GlideRequest<TranscodeType> u0(boolean retain) {
        return (GlideRequest<TranscodeType>) super.u0(retain);
    }

    @o0_2
    @Override
    @e.j_2
    public GlideRequest<TranscodeType> v0() {
        return (GlideRequest<TranscodeType>) super.v0();
    }

    @o0_2
    @Override
    @e.j_2
    public GlideRequest<TranscodeType> w0() {
        return (GlideRequest<TranscodeType>) super.w0();
    }

    @o0_2
    @Override
    @e.j_2
    public GlideRequest<TranscodeType> x0() {
        return (GlideRequest<TranscodeType>) super.x0();
    }

    @o0_2
    @Override
    @e.j_2
    public GlideRequest<TranscodeType> y0() {
        return (GlideRequest<TranscodeType>) super.y0();
    }

    @o0_2
    @Override
    @e.j_2
    public <Y> GlideRequest<TranscodeType> A0(
            @o0_2 Class<Y> resourceClass,
            @o0_2 n6.l_2<Y> transformation) {
        return (GlideRequest<TranscodeType>) super.A0(resourceClass, transformation);
    }

    @o0_2
    @Override
    @e.j_2
    public GlideRequest<TranscodeType> B0(@o0_2 n6.l_2<Bitmap> transformation) {
        return (GlideRequest<TranscodeType>) super.B0(transformation);
    }

    @o0_2
    @Override
    @e.j_2
    public GlideRequest<TranscodeType> D0(int value) {
        return (GlideRequest<TranscodeType>) super.D0(value);
    }

    @o0_2
    @Override
    @e.j_2
    public GlideRequest<TranscodeType> E0(int width, int height) {
        return (GlideRequest<TranscodeType>) super.E0(width, height);
    }

    @o0_2
    @Override
    @e.j_2
    public GlideRequest<TranscodeType> G0(@v_2 int resourceId) {
        return (GlideRequest<TranscodeType>) super.G0(resourceId);
    }

    @o0_2
    @Override
    @e.j_2
    public GlideRequest<TranscodeType> H0(@q0_2 Drawable drawable) {
        return (GlideRequest<TranscodeType>) super.H0(drawable);
    }

    @o0_2
    @Override
    @e.j_2
    public GlideRequest<TranscodeType> I0(@o0_2 com.bumptech.glide.j_2 priority) {
        return (GlideRequest<TranscodeType>) super.I0(priority);
    }

    @o0_2
    @Override
    @e.j_2
    public <Y> GlideRequest<TranscodeType> O0(
            @o0_2 n6.g_2<Y> option,
            @o0_2 Y value) {
        return (GlideRequest<TranscodeType>) super.O0(option, value);
    }

    @o0_2
    @Override
    @e.j_2
    public GlideRequest<TranscodeType> P0(@o0_2 n6.e_2 key) {
        return (GlideRequest<TranscodeType>) super.P0(key);
    }

    /**
     * sizeMultiplier is declared valid only from 0.0 to 1.0.
     */
    @o0_2
    @Override
    @e.j_2
    public GlideRequest<TranscodeType> Q0(@x_2(from = 0.0, to = 1.0) float sizeMultiplier) {
        return (GlideRequest<TranscodeType>) super.Q0(sizeMultiplier);
    }

    @o0_2
    @Override
    @e.j_2
    public GlideRequest<TranscodeType> R0(boolean skipMemoryCache) {
        return (GlideRequest<TranscodeType>) super.R0(skipMemoryCache);
    }

    @o0_2
    @Override
    @e.j_2
    public GlideRequest<TranscodeType> d1(
            @q0_2 h_2<TranscodeType> requestListener) {
        return (GlideRequest<TranscodeType>) super.d1(requestListener);
    }

    @o0_2
    @Override
    @e.j_2
    public GlideRequest<TranscodeType> S0(@q0_2 Resources.Theme theme) {
        return (GlideRequest<TranscodeType>) super.S0(theme);
    }

    @o0_2
    @Override
    @e.j_2
    public GlideRequest<TranscodeType> m(@o0_2 a_2<?> options) {
        return (GlideRequest<TranscodeType>) super.m(options);
    }

    @o0_2
    @Override
    @Deprecated
    @e.j_2
    public GlideRequest<TranscodeType> S1(float sizeMultiplier) {
        return (GlideRequest<TranscodeType>) super.S1(sizeMultiplier);
    }

    @o0_2
    @Override
    public GlideRequest<TranscodeType> n() {
        return (GlideRequest<TranscodeType>) super.n();
    }

    @o0_2
    @Override
    @e.j_2
    public GlideRequest<TranscodeType> T1(
            @q0_2 l_2<TranscodeType> thumbnailRequest) {
        return (GlideRequest<TranscodeType>) super.T1(thumbnailRequest);
    }

    @o0_2
    @Override
    @e.j_2
    public GlideRequest<TranscodeType> o() {
        return (GlideRequest<TranscodeType>) super.o();
    }

    @o0_2
    @Override
    @e.j_2
    public GlideRequest<TranscodeType> U1(@q0_2 List<l_2<TranscodeType>> thumbnailRequests) {
        return (GlideRequest<TranscodeType>) super.U1(thumbnailRequests);
    }

    @o0_2
    @Override
    @e.j_2
    public GlideRequest<TranscodeType> p() {
        return (GlideRequest<TranscodeType>) super.p();
    }

    /**
     * SafeVarargs is accepted only on final, static or private methods. That is why this override
     * is final, and subclasses cannot replace it.
     */
    @SafeVarargs
    @Override
    @e.j_2
    @o0_2
    public final GlideRequest<TranscodeType> V1(@q0_2 l_2<TranscodeType>... thumbnailRequests) {
        return (GlideRequest<TranscodeType>) super.V1(thumbnailRequests);
    }

    @o0_2
    @Override
    @e.j_2
    public GlideRequest<TranscodeType> q() {
        return (GlideRequest<TranscodeType>) super.q();
    }

    /**
     * value is declared non-negative.
     */
    @o0_2
    @Override
    @e.j_2
    public GlideRequest<TranscodeType> T0(@g0_2(from = 0) int value) {
        return (GlideRequest<TranscodeType>) super.T0(value);
    }

    /**
     * Returns the superclass copy cast back to this type. The class itself declares Cloneable.
     */
    @e.j_2
    @Override
    public GlideRequest<TranscodeType> clone() {
        return (GlideRequest<TranscodeType>) super.clone();
    }

    @o0_2
    @Override
    @e.j_2
    public <Y> GlideRequest<TranscodeType> U0(
            @o0_2 Class<Y> resourceClass,
            @o0_2 n6.l_2<Y> transformation) {
        return (GlideRequest<TranscodeType>) super.U0(resourceClass, transformation);
    }

    @o0_2
    @Override
    @e.j_2
    public GlideRequest<TranscodeType> v(@o0_2 Class<?> clazz) {
        return (GlideRequest<TranscodeType>) super.v(clazz);
    }

    @o0_2
    @Override
    @e.j_2
    public GlideRequest<TranscodeType> W0(@o0_2 n6.l_2<Bitmap> transformation) {
        return (GlideRequest<TranscodeType>) super.W0(transformation);
    }

    @o0_2
    @Override
    @e.j_2
    public GlideRequest<TranscodeType> w() {
        return (GlideRequest<TranscodeType>) super.w();
    }

    /**
     * Generic varargs without SafeVarargs cause unchecked warnings at call sites; a1 below behaves
     * the same. Unlike V1, both remain overridable.
     */
    @o0_2
    @Override
    @e.j_2
    public GlideRequest<TranscodeType> Z0(@o0_2 n6.l_2<Bitmap>... transformations) {
        return (GlideRequest<TranscodeType>) super.Z0(transformations);
    }

    @o0_2
    @Override
    @e.j_2
    public GlideRequest<TranscodeType> x(@o0_2 p6.j_2 strategy) {
        return (GlideRequest<TranscodeType>) super.x(strategy);
    }

    @o0_2
    @Override
    @Deprecated
    @e.j_2
    public GlideRequest<TranscodeType> a1(@o0_2 n6.l_2<Bitmap>... transformations) {
        return (GlideRequest<TranscodeType>) super.a1(transformations);
    }

    @o0_2
    @Override
    @e.j_2
    public GlideRequest<TranscodeType> y() {
        return (GlideRequest<TranscodeType>) super.y();
    }

    @o0_2
    @Override
    @e.j_2
    public GlideRequest<TranscodeType> W1(
            @o0_2 n_2<?, ? super TranscodeType> transitionOptions) {
        return (GlideRequest<TranscodeType>) super.W1(transitionOptions);
    }

    @o0_2
    @Override
    @e.j_2
    public GlideRequest<TranscodeType> A() {
        return (GlideRequest<TranscodeType>) super.A();
    }

    @o0_2
    @Override
    @e.j_2
    public GlideRequest<TranscodeType> b1(boolean flag) {
        return (GlideRequest<TranscodeType>) super.b1(flag);
    }

    @o0_2
    @Override
    @e.j_2
    public GlideRequest<TranscodeType> B(@o0_2 q_2 subsampleStrategy) {
        return (GlideRequest<TranscodeType>) super.B(subsampleStrategy);
    }

    @o0_2
    @Override
    @e.j_2
    public GlideRequest<TranscodeType> c1(boolean isRequired) {
        return (GlideRequest<TranscodeType>) super.c1(isRequired);
    }

    @o0_2
    @Override
    @e.j_2
    public GlideRequest<TranscodeType> C(@o0_2 Bitmap.CompressFormat compressFormat) {
        return (GlideRequest<TranscodeType>) super.C(compressFormat);
    }

    /**
     * quality is declared within 0 to 100 inclusive.
     */
    @o0_2
    @Override
    @e.j_2
    public GlideRequest<TranscodeType> D(
            @g0_2(from = 0, to = 100) int quality) {
        return (GlideRequest<TranscodeType>) super.D(quality);
    }

    @o0_2
    @Override
    @e.j_2
    public GlideRequest<TranscodeType> E(@v_2 int resourceId) {
        return (GlideRequest<TranscodeType>) super.E(resourceId);
    }

    @o0_2
    @Override
    @e.j_2
    public GlideRequest<TranscodeType> F(@q0_2 Drawable drawable) {
        return (GlideRequest<TranscodeType>) super.F(drawable);
    }

    @o0_2
    @Override
    public GlideRequest<TranscodeType> o1(@q0_2 l_2<TranscodeType> thumbnailRequest) {
        return (GlideRequest<TranscodeType>) super.o1(thumbnailRequest);
    }

    @o0_2
    @Override
    @e.j_2
    public GlideRequest<TranscodeType> p1(Object resourceId) {
        return (GlideRequest<TranscodeType>) super.p1(resourceId);
    }

    @o0_2
    @Override
    @e.j_2
    public GlideRequest<TranscodeType> G(@v_2 int resourceId) {
        return (GlideRequest<TranscodeType>) super.G(resourceId);
    }

    @o0_2
    @Override
    @e.j_2
    public GlideRequest<TranscodeType> H(@q0_2 Drawable drawable) {
        return (GlideRequest<TranscodeType>) super.H(drawable);
    }

    @o0_2
    @Override
    @e.j_2
    public GlideRequest<TranscodeType> I() {
        return (GlideRequest<TranscodeType>) super.I();
    }

    @o0_2
    @Override
    @e.j_2
    public GlideRequest<TranscodeType> J(@o0_2 n6.b_2 decodeFormat) {
        return (GlideRequest<TranscodeType>) super.J(decodeFormat);
    }

    /**
     * frameTimeMicros is declared non-negative.
     */
    @o0_2
    @Override
    @e.j_2
    public GlideRequest<TranscodeType> K(@g0_2(from = 0) long frameTimeMicros) {
        return (GlideRequest<TranscodeType>) super.K(frameTimeMicros);
    }

    /**
     * This builds a fresh request rather than casting super.q1(), so the result is a
     * GlideRequest<File> whatever the superclass would build. This request's state enters through
     * the copying constructor, and C1 is then applied with m.
     */
    @o0_2
    @Override
    @e.j_2
    public GlideRequest<File> q1() {
        return new GlideRequest<>(File.class, this).m(C1);
    }

    @o0_2
    @Override
    @e.j_2
    public GlideRequest<TranscodeType> B1(@q0_2 h_2<TranscodeType> requestListener) {
        return (GlideRequest<TranscodeType>) super.B1(requestListener);
    }

    @o0_2
    @Override
    @e.j_2
    public GlideRequest<TranscodeType> g(@q0_2 Bitmap bitmap) {
        return (GlideRequest<TranscodeType>) super.g(bitmap);
    }

    @o0_2
    @Override
    @e.j_2
    public GlideRequest<TranscodeType> f(@q0_2 Drawable drawable) {
        return (GlideRequest<TranscodeType>) super.f(drawable);
    }

    @o0_2
    @Override
    @e.j_2
    public GlideRequest<TranscodeType> b(@q0_2 Uri uri) {
        return (GlideRequest<TranscodeType>) super.b(uri);
    }

    /**
     * GlideRequests.k uses this constructor for every request it creates.
     */
    public GlideRequest(@o0_2 com.bumptech.glide.c_2 glide, @o0_2 m_2 requestManager,
            @o0_2 Class<TranscodeType> transcodeClass, @o0_2 Context context) {
        super(glide, requestManager, transcodeClass, context);
    }
}
