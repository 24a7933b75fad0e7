package app.glide.options;

import c.b.a.g_2;
import c.b.a.o.m;
import c.b.a.o.n;
import c.b.a.o.u.k_2;
import c.b.a.o.w.c.l;
import c.b.a.s.a_2;
import c.b.a.s.e_2;

/**
 * Each override casts the superclass result to AppRequestOptions, so chained calls keep this type.
 * A superclass returning any other type would throw ClassCastException here.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class AppRequestOptions extends e_2 implements Cloneable {

    @Override
    public a_2 c() {
        return (AppRequestOptions) super.c();
    }


    // Goes through d_6() instead of Object.clone(), so the copy is cast like the other results.
    public Object clone() throws CloneNotSupportedException {
        return (AppRequestOptions) super.d_6();
    }

    @Override
    public a_2 d_6() {
        return (AppRequestOptions) super.d_6();
    }


    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public a_2 e(Class resourceClass) {
        return (AppRequestOptions) super.e(resourceClass);
    }

    @Override
    public a_2 f(k_2 diskCacheStrategy) {
        return (AppRequestOptions) super.f(diskCacheStrategy);
    }


    @Override
    public a_2 g(l downsampleStrategy) {
        return (AppRequestOptions) super.g(downsampleStrategy);
    }


    @Override
    public a_2 h(int resourceId) {
        return (AppRequestOptions) super.h(resourceId);
    }


    @Override
    public a_2 j() {
        // Sets u directly and returns this, without the superclass call that the other methods
        // make.
        u = true;
        return this;
    }


    @Override
    public a_2 k() {
        return (AppRequestOptions) super.k();
    }


    @Override
    public a_2 l() {
        return (AppRequestOptions) super.l();
    }


    @Override
    public a_2 m() {
        return (AppRequestOptions) super.m();
    }


    @Override
    public a_2 o(int width, int height) {
        return (AppRequestOptions) super.o(width, height);
    }


    @Override
    public a_2 q(int resourceId) {
        return (AppRequestOptions) super.q(resourceId);
    }


    @Override
    public a_2 r(g_2 priority) {
        return (AppRequestOptions) super.r(priority);
    }


    @Override
    public <Y> a_2 t(n<Y> option, Y value) {
        return (AppRequestOptions) super.t(option, value);
    }


    @Override
    public a_2 u(m key) {
        return (AppRequestOptions) super.u(key);

    }

    @Override
    public a_2 v(float sizeMultiplier) {
        return (AppRequestOptions) super.v(sizeMultiplier);
    }


    @Override
    public a_2 w(boolean skip) {
        return (AppRequestOptions) super.w(skip);
    }


    @Override
    public a_2 z(boolean toCenter) {
        return (AppRequestOptions) super.z(toCenter);
    }


    @Override
    public AppRequestOptions b(a_2<?> requestOptions) {
        return (AppRequestOptions) super.b(requestOptions);
    }
}
