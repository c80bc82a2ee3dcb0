package uno.intersoft.presentation.image_slider.gilde_loader;

import android.graphics.Bitmap;

import com.bumptech.glide.g;
import com.bumptech.glide.load.h;
import com.bumptech.glide.load.m_2;
import com.bumptech.glide.load.o.j;
import com.bumptech.glide.load.q.d.l_2;

/**
 * Request options whose chained calls keep returning this type.
 */
public final class GlideRequestOptions extends com.bumptech.glide.r.f_2 implements Cloneable {

    @Override
    public GlideRequestOptions m(int resourceId) {
        // Each override below only narrows the return type. The cast assumes the inherited call
        // returns an instance of this class; otherwise it throws ClassCastException.
        return (GlideRequestOptions) super.m(resourceId);
    }

    @Override
    public GlideRequestOptions W() {
        // The inherited result is dropped and this is returned, so the chain always continues on
        // this instance.
        super.W();
        return this;
    }

    @Override
    public GlideRequestOptions X() {
        return (GlideRequestOptions) super.X();
    }

    @Override
    public GlideRequestOptions Y() {
        return (GlideRequestOptions) super.Y();
    }

    @Override
    public GlideRequestOptions Z() {
        return (GlideRequestOptions) super.Z();
    }

    @Override
    public GlideRequestOptions c0(int width, int height) {
        return (GlideRequestOptions) super.c0(width, height);
    }

    @Override
    public GlideRequestOptions d0(int resourceId) {
        return (GlideRequestOptions) super.d0(resourceId);
    }

    @Override
    public GlideRequestOptions e0(g priority) {
        return (GlideRequestOptions) super.e0(priority);
    }

    @Override
    public <Y> GlideRequestOptions i0(h<Y> option, Y value) {
        return (GlideRequestOptions) super.i0(option, value);
    }

    @Override
    public GlideRequestOptions j0(com.bumptech.glide.load.g signature) {
        return (GlideRequestOptions) super.j0(signature);
    }

    @Override
    public GlideRequestOptions k0(float multiplier) {
        return (GlideRequestOptions) super.k0(multiplier);
    }

    @Override
    public GlideRequestOptions l0(boolean value) {
        return (GlideRequestOptions) super.l0(value);
    }

    @Override
    public GlideRequestOptions m0(m_2<Bitmap> transformation) {
        return (GlideRequestOptions) super.m0(transformation);
    }

    @Override
    public GlideRequestOptions q0(boolean value) {
        return (GlideRequestOptions) super.q0(value);
    }

    @Override
    public GlideRequestOptions a(com.bumptech.glide.r.a<?> options) {
        return (GlideRequestOptions) super.a(options);
    }

    @Override
    public GlideRequestOptions b() {
        return (GlideRequestOptions) super.b();
    }

    @Override
    public GlideRequestOptions clone() {
        // The cast holds only if the inherited copy has this runtime class.
        return (GlideRequestOptions) super.clone();
    }

    @Override
    public GlideRequestOptions h(Class<?> resourceClass) {
        return (GlideRequestOptions) super.h(resourceClass);
    }

    @Override
    public GlideRequestOptions j(j strategy) {
        return (GlideRequestOptions) super.j(strategy);
    }

    @Override
    public GlideRequestOptions l(l_2 strategy) {
        return (GlideRequestOptions) super.l(strategy);
    }
}
