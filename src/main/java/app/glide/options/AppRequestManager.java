package app.glide.options;

import android.content.Context;
import android.graphics.drawable.Drawable;

import c.b.a.j_2;
import c.b.a.k_2;
import c.b.a.p.h_2;
import c.b.a.p.m;
import c.b.a.s.e_2;

public class AppRequestManager extends k_2 {

    @Override
    public j_2 i(Class c) {
        // Every builder created here is an AppRequestBuilder.
        return new AppRequestBuilder(b_4, this, c, c_4);
    }

    @Override
    public j_2 j() {
        return (AppRequestBuilder) super.j();
    }

    @Override
    public j_2 k() {
        return (AppRequestBuilder) super.k();
    }

    @Override
    public j_2 m(Integer resourceId) {
        return (AppRequestBuilder) k().H(resourceId);
    }

    public AppRequestBuilder<Drawable> useStringRequest(String string) {
        j_2 request = k();
        // The request itself is cast, not the value J returns. J returns the same object.
        request.J(string);
        return (AppRequestBuilder) request;
    }

    public AppRequestManager(c.b.a.c_2 component, h_2 treeNode, m connectivityMonitorFactory, Context context) {
        super(component, treeNode, connectivityMonitorFactory, context);
    }

    @Override
    public void p(e_2 requestOptions) {
        // Options of another type are wrapped in a new AppRequestOptions, so super.p always
        // receives this type.
        if (!(requestOptions instanceof AppRequestOptions)) {
            requestOptions = new AppRequestOptions().b(requestOptions);
        }
        super.p(requestOptions);
    }
}
