package glide.progress;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.l_2;
import com.bumptech.glide.m_2;
import com.bumptech.glide.n_2;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;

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
    public GlideRequest(@NonNull Class<TranscodeType> transcodeClass, @NonNull l_2<?> other) {
        super(transcodeClass, other);
    }

    @NonNull
    @Override
    @e.j_2
    public GlideRequest<TranscodeType> e(@Nullable File file) {
        return (GlideRequest<TranscodeType>) super.e(file);
    }

    @NonNull
    @Override
    @e.j_2
    public GlideRequest<TranscodeType> j(
            @Nullable @RawRes @DrawableRes Integer resourceId) {
        return (GlideRequest<TranscodeType>) super.j(resourceId);
    }

    @NonNull
    @Override
    @e.j_2
    public GlideRequest<TranscodeType> h(@Nullable Object model) {
        return (GlideRequest<TranscodeType>) super.h(model);
    }

    @NonNull
    @Override
    @e.j_2
    public GlideRequest<TranscodeType> l(@Nullable String s) {
        return (GlideRequest<TranscodeType>) super.l(s);
    }

    @Deprecated
    @Override
    @e.j_2
    public GlideRequest<TranscodeType> a(@Nullable URL url) {
        return (GlideRequest<TranscodeType>) super.a(url);
    }

    @NonNull
    @Override
    @e.j_2
    public GlideRequest<TranscodeType> c(@Nullable byte[] model) {
        return (GlideRequest<TranscodeType>) super.c(model);
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> t0() {
        return (GlideRequest<TranscodeType>) super.t0();
    }

    @NonNull
    @Override
    @e.j_2
    public GlideRequest<TranscodeType> u0(boolean retain) {
        return (GlideRequest<TranscodeType>) super.u0(retain);
    }

    @NonNull
    @Override
    @e.j_2
    public GlideRequest<TranscodeType> v0() {
        return (GlideRequest<TranscodeType>) super.v0();
    }

    @NonNull
    @Override
    @e.j_2
    public GlideRequest<TranscodeType> w0() {
        return (GlideRequest<TranscodeType>) super.w0();
    }

    @NonNull
    @Override
    @e.j_2
    public GlideRequest<TranscodeType> x0() {
        return (GlideRequest<TranscodeType>) super.x0();
    }

    @NonNull
    @Override
    @e.j_2
    public GlideRequest<TranscodeType> y0() {
        return (GlideRequest<TranscodeType>) super.y0();
    }

    @NonNull
    @Override
    @e.j_2
    public <Y> GlideRequest<TranscodeType> A0(
            @NonNull Class<Y> resourceClass,
            @NonNull n6.l_2<Y> transformation) {
        return (GlideRequest<TranscodeType>) super.A0(resourceClass, transformation);
    }

    @NonNull
    @Override
    @e.j_2
    public GlideRequest<TranscodeType> B0(@NonNull n6.l_2<Bitmap> transformation) {
        return (GlideRequest<TranscodeType>) super.B0(transformation);
    }

    @NonNull
    @Override
    @e.j_2
    public GlideRequest<TranscodeType> D0(int value) {
        return (GlideRequest<TranscodeType>) super.D0(value);
    }

    @NonNull
    @Override
    @e.j_2
    public GlideRequest<TranscodeType> E0(int width, int height) {
        return (GlideRequest<TranscodeType>) super.E0(width, height);
    }

    @NonNull
    @Override
    @e.j_2
    public GlideRequest<TranscodeType> G0(@DrawableRes int resourceId) {
        return (GlideRequest<TranscodeType>) super.G0(resourceId);
    }

    @NonNull
    @Override
    @e.j_2
    public GlideRequest<TranscodeType> H0(@Nullable Drawable drawable) {
        return (GlideRequest<TranscodeType>) super.H0(drawable);
    }

    @NonNull
    @Override
    @e.j_2
    public GlideRequest<TranscodeType> I0(@NonNull com.bumptech.glide.j_2 priority) {
        return (GlideRequest<TranscodeType>) super.I0(priority);
    }

    @NonNull
    @Override
    @e.j_2
    public <Y> GlideRequest<TranscodeType> O0(
            @NonNull n6.g_2<Y> option,
            @NonNull Y value) {
        return (GlideRequest<TranscodeType>) super.O0(option, value);
    }

    @NonNull
    @Override
    @e.j_2
    public GlideRequest<TranscodeType> P0(@NonNull n6.e_2 key) {
        return (GlideRequest<TranscodeType>) super.P0(key);
    }

    /**
     * sizeMultiplier is declared valid only from 0.0 to 1.0.
     */
    @NonNull
    @Override
    @e.j_2
    public GlideRequest<TranscodeType> Q0(@FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
        return (GlideRequest<TranscodeType>) super.Q0(sizeMultiplier);
    }

    @NonNull
    @Override
    @e.j_2
    public GlideRequest<TranscodeType> R0(boolean skipMemoryCache) {
        return (GlideRequest<TranscodeType>) super.R0(skipMemoryCache);
    }

    @NonNull
    @Override
    @e.j_2
    public GlideRequest<TranscodeType> d1(
            @Nullable h_2<TranscodeType> requestListener) {
        return (GlideRequest<TranscodeType>) super.d1(requestListener);
    }

    @NonNull
    @Override
    @e.j_2
    public GlideRequest<TranscodeType> S0(@Nullable Resources.Theme theme) {
        return (GlideRequest<TranscodeType>) super.S0(theme);
    }

    @NonNull
    @Override
    @e.j_2
    public GlideRequest<TranscodeType> m(@NonNull a_2<?> options) {
        return (GlideRequest<TranscodeType>) super.m(options);
    }

    @NonNull
    @Override
    @Deprecated
    @e.j_2
    public GlideRequest<TranscodeType> S1(float sizeMultiplier) {
        return (GlideRequest<TranscodeType>) super.S1(sizeMultiplier);
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> n() {
        return (GlideRequest<TranscodeType>) super.n();
    }

    @NonNull
    @Override
    @e.j_2
    public GlideRequest<TranscodeType> T1(
            @Nullable l_2<TranscodeType> thumbnailRequest) {
        return (GlideRequest<TranscodeType>) super.T1(thumbnailRequest);
    }

    @NonNull
    @Override
    @e.j_2
    public GlideRequest<TranscodeType> o() {
        return (GlideRequest<TranscodeType>) super.o();
    }

    @NonNull
    @Override
    @e.j_2
    public GlideRequest<TranscodeType> U1(@Nullable List<l_2<TranscodeType>> thumbnailRequests) {
        return (GlideRequest<TranscodeType>) super.U1(thumbnailRequests);
    }

    @NonNull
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
    @NonNull
    public final GlideRequest<TranscodeType> V1(@Nullable l_2<TranscodeType>... thumbnailRequests) {
        return (GlideRequest<TranscodeType>) super.V1(thumbnailRequests);
    }

    @NonNull
    @Override
    @e.j_2
    public GlideRequest<TranscodeType> q() {
        return (GlideRequest<TranscodeType>) super.q();
    }

    /**
     * value is declared non-negative.
     */
    @NonNull
    @Override
    @e.j_2
    public GlideRequest<TranscodeType> T0(@IntRange(from = 0) int value) {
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

    @NonNull
    @Override
    @e.j_2
    public <Y> GlideRequest<TranscodeType> U0(
            @NonNull Class<Y> resourceClass,
            @NonNull n6.l_2<Y> transformation) {
        return (GlideRequest<TranscodeType>) super.U0(resourceClass, transformation);
    }

    @NonNull
    @Override
    @e.j_2
    public GlideRequest<TranscodeType> v(@NonNull Class<?> clazz) {
        return (GlideRequest<TranscodeType>) super.v(clazz);
    }

    @NonNull
    @Override
    @e.j_2
    public GlideRequest<TranscodeType> W0(@NonNull n6.l_2<Bitmap> transformation) {
        return (GlideRequest<TranscodeType>) super.W0(transformation);
    }

    @NonNull
    @Override
    @e.j_2
    public GlideRequest<TranscodeType> w() {
        return (GlideRequest<TranscodeType>) super.w();
    }

    /**
     * Generic varargs without SafeVarargs cause unchecked warnings at call sites; a1 below behaves
     * the same. Unlike V1, both remain overridable.
     */
    @NonNull
    @Override
    @e.j_2
    public GlideRequest<TranscodeType> Z0(@NonNull n6.l_2<Bitmap>... transformations) {
        return (GlideRequest<TranscodeType>) super.Z0(transformations);
    }

    @NonNull
    @Override
    @e.j_2
    public GlideRequest<TranscodeType> x(@NonNull p6.j_2 strategy) {
        return (GlideRequest<TranscodeType>) super.x(strategy);
    }

    @NonNull
    @Override
    @Deprecated
    @e.j_2
    public GlideRequest<TranscodeType> a1(@NonNull n6.l_2<Bitmap>... transformations) {
        return (GlideRequest<TranscodeType>) super.a1(transformations);
    }

    @NonNull
    @Override
    @e.j_2
    public GlideRequest<TranscodeType> y() {
        return (GlideRequest<TranscodeType>) super.y();
    }

    @NonNull
    @Override
    @e.j_2
    public GlideRequest<TranscodeType> W1(
            @NonNull n_2<?, ? super TranscodeType> transitionOptions) {
        return (GlideRequest<TranscodeType>) super.W1(transitionOptions);
    }

    @NonNull
    @Override
    @e.j_2
    public GlideRequest<TranscodeType> A() {
        return (GlideRequest<TranscodeType>) super.A();
    }

    @NonNull
    @Override
    @e.j_2
    public GlideRequest<TranscodeType> b1(boolean flag) {
        return (GlideRequest<TranscodeType>) super.b1(flag);
    }

    @NonNull
    @Override
    @e.j_2
    public GlideRequest<TranscodeType> B(@NonNull q_2 subsampleStrategy) {
        return (GlideRequest<TranscodeType>) super.B(subsampleStrategy);
    }

    @NonNull
    @Override
    @e.j_2
    public GlideRequest<TranscodeType> c1(boolean isRequired) {
        return (GlideRequest<TranscodeType>) super.c1(isRequired);
    }

    @NonNull
    @Override
    @e.j_2
    public GlideRequest<TranscodeType> C(@NonNull Bitmap.CompressFormat compressFormat) {
        return (GlideRequest<TranscodeType>) super.C(compressFormat);
    }

    /**
     * quality is declared within 0 to 100 inclusive.
     */
    @NonNull
    @Override
    @e.j_2
    public GlideRequest<TranscodeType> D(
            @IntRange(from = 0, to = 100) int quality) {
        return (GlideRequest<TranscodeType>) super.D(quality);
    }

    @NonNull
    @Override
    @e.j_2
    public GlideRequest<TranscodeType> E(@DrawableRes int resourceId) {
        return (GlideRequest<TranscodeType>) super.E(resourceId);
    }

    @NonNull
    @Override
    @e.j_2
    public GlideRequest<TranscodeType> F(@Nullable Drawable drawable) {
        return (GlideRequest<TranscodeType>) super.F(drawable);
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> o1(@Nullable l_2<TranscodeType> thumbnailRequest) {
        return (GlideRequest<TranscodeType>) super.o1(thumbnailRequest);
    }

    @NonNull
    @Override
    @e.j_2
    public GlideRequest<TranscodeType> p1(Object resourceId) {
        return (GlideRequest<TranscodeType>) super.p1(resourceId);
    }

    @NonNull
    @Override
    @e.j_2
    public GlideRequest<TranscodeType> G(@DrawableRes int resourceId) {
        return (GlideRequest<TranscodeType>) super.G(resourceId);
    }

    @NonNull
    @Override
    @e.j_2
    public GlideRequest<TranscodeType> H(@Nullable Drawable drawable) {
        return (GlideRequest<TranscodeType>) super.H(drawable);
    }

    @NonNull
    @Override
    @e.j_2
    public GlideRequest<TranscodeType> I() {
        return (GlideRequest<TranscodeType>) super.I();
    }

    @NonNull
    @Override
    @e.j_2
    public GlideRequest<TranscodeType> J(@NonNull n6.b_2 decodeFormat) {
        return (GlideRequest<TranscodeType>) super.J(decodeFormat);
    }

    /**
     * frameTimeMicros is declared non-negative.
     */
    @NonNull
    @Override
    @e.j_2
    public GlideRequest<TranscodeType> K(@IntRange(from = 0) long frameTimeMicros) {
        return (GlideRequest<TranscodeType>) super.K(frameTimeMicros);
    }

    /**
     * This builds a fresh request rather than casting super.q1(), so the result is a
     * GlideRequest<File> whatever the superclass would build. This request's state enters through
     * the copying constructor, and C1 is then applied with m.
     */
    @NonNull
    @Override
    @e.j_2
    public GlideRequest<File> q1() {
        return new GlideRequest<>(File.class, this).m(C1);
    }

    @NonNull
    @Override
    @e.j_2
    public GlideRequest<TranscodeType> B1(@Nullable h_2<TranscodeType> requestListener) {
        return (GlideRequest<TranscodeType>) super.B1(requestListener);
    }

    @NonNull
    @Override
    @e.j_2
    public GlideRequest<TranscodeType> g(@Nullable Bitmap bitmap) {
        return (GlideRequest<TranscodeType>) super.g(bitmap);
    }

    @NonNull
    @Override
    @e.j_2
    public GlideRequest<TranscodeType> f(@Nullable Drawable drawable) {
        return (GlideRequest<TranscodeType>) super.f(drawable);
    }

    @NonNull
    @Override
    @e.j_2
    public GlideRequest<TranscodeType> b(@Nullable Uri uri) {
        return (GlideRequest<TranscodeType>) super.b(uri);
    }

    /**
     * GlideRequests.k uses this constructor for every request it creates.
     */
    public GlideRequest(@NonNull com.bumptech.glide.c_2 glide, @NonNull m_2 requestManager,
            @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }
}
