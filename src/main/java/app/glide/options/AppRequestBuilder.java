package app.glide.options;

import android.content.Context;

import c.b.a.g_2;
import c.b.a.j_2;
import c.b.a.o.m;
import c.b.a.o.n;
import c.b.a.o.u.k_2;
import c.b.a.o.w.c.l;
import c.b.a.o.w.g.i_2;
import c.b.a.s.a_2;
import c.b.a.s.d_2;

import java.util.ArrayList;

@SuppressWarnings({"unchecked", "rawtypes"})
public class AppRequestBuilder<TranscodeType> extends j_2<TranscodeType> implements Cloneable {

    @Override
    public a_2 b(a_2 requestOptions) {
        // Routes through B_2, not super.b, and casts the result to this builder type.
        return  (AppRequestBuilder) super.B_2(requestOptions);
    }

    @Override
    public j_2 B_2(@SuppressWarnings("rawtypes") a_2 defaultOptions) {
        return (AppRequestBuilder) super.B_2(defaultOptions);
    }

    public AppRequestBuilder(c.b.a.c_2 glide, c.b.a.k_2 requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }


    // Null listeners are skipped. The list is created on first use, and the same listener added
    // twice is kept twice.
    public AppRequestBuilder<TranscodeType> addListener(d_2<TranscodeType> requestListener) {
        if (requestListener != null) {
            if (H == null) {
                H = new ArrayList<>();
            }
            H.add(requestListener);
        }
        return this;
    }

    @Override
    public AppRequestBuilder<TranscodeType> clone() {
        return (AppRequestBuilder) super.clone();
    }

    @Override
    public a_2 d_6() {
        // The copy comes from clone() and is already of this builder type.
        return clone();
    }

    @Override
    public j_2 A(d_2<TranscodeType> requestListener) {
        addListener(requestListener);
        return this;
    }

    @Override
    public j_2 H(Integer resourceId) {
        return (AppRequestBuilder) super.H(resourceId);
    }

    @Override
    public j_2 I(Object model) {
        G = model;
        L = true;
        return this;
    }

    @Override
    public j_2 J(String string) {
        G = string;
        L = true;
        return this;
    }

    public AppRequestBuilder<TranscodeType> dontAnimate() {
        // Same as t(i_2.b, TRUE). The cast holds because t below returns this builder type.
        return (AppRequestBuilder<TranscodeType>) t(i_2.b, Boolean.TRUE);
    }

    public AppRequestBuilder<TranscodeType> sizeMultiplier(float sizeMultiplier) {
        // Bounds are inclusive: 0 and 1 pass, while 1.5 or -0.1 throw. NaN fails both comparisons
        // and is stored. Unlike v, this writes J directly.
        if (sizeMultiplier < 0f || sizeMultiplier > 1f)
            throw new IllegalArgumentException("sizeMultiplier must be between 0 and 1");

        J = sizeMultiplier;
        return this;
    }

    @Override
    public a_2 e(Class resourceClass) {
        return (AppRequestBuilder) super.e(resourceClass);
    }

    @Override
    public a_2 f(k_2 diskCacheStrategy) {
        return (AppRequestBuilder) super.f(diskCacheStrategy);
    }

    @Override
    public a_2 g(l downsampleStrategy) {
        return (AppRequestBuilder) super.g(downsampleStrategy);
    }

    @Override
    public a_2 h(int resourceId) {
        return (AppRequestBuilder) super.h(resourceId);
    }


    @Override
    public a_2 k() {
        return (AppRequestBuilder) super.k();
    }


    @Override
    public a_2 l() {
        return (AppRequestBuilder) super.l();
    }


    @Override
    public a_2 m() {
        return (AppRequestBuilder) super.m();
    }


    @Override
    public a_2 o(int width, int height) {
        return (AppRequestBuilder) super.o(width, height);
    }


    @Override
    public a_2 q(int resourceId) {
        return (AppRequestBuilder) super.q(resourceId);
    }


    @Override
    public a_2 r(g_2 priority) {
        return (AppRequestBuilder) super.r(priority);
    }

    @Override
    public <Y> a_2 t(n<Y> option, Y value) {
        return (AppRequestBuilder) super.t(option, value);
    }

    @Override
    public a_2 u(m key) {
        return (AppRequestBuilder) super.u(key);
    }

    @Override
    public a_2 v(float sizeMultiplier) {
        return (AppRequestBuilder) super.v(sizeMultiplier);
    }

    @Override
    public a_2 w(boolean skip) {
        return (AppRequestBuilder) super.w(skip);
    }

    @Override
    public a_2 z(boolean toCenter) {
        return (AppRequestBuilder) super.z(toCenter);
    }
}
