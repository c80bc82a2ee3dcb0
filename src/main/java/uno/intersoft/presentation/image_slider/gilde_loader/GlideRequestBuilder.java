package uno.intersoft.presentation.image_slider.gilde_loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.g;
import com.bumptech.glide.j;
import com.bumptech.glide.k_2;
import com.bumptech.glide.load.h;
import com.bumptech.glide.load.m_2;
import com.bumptech.glide.load.q.d.l_2;

/**
 * Request builder whose chained calls keep returning this type.
 */
public class GlideRequestBuilder<TranscodeType> extends j<TranscodeType> implements Cloneable {

    /**
     * Package-private, so builders come only from this package, such as GlideRequestManager.l.
     */
    GlideRequestBuilder(com.bumptech.glide.c glide, k_2 requestManager, Class<TranscodeType> hostType, Context context) {
        super(
                glide,
                requestManager,
                hostType,
                context
        );
    }

    @Override
    public GlideRequestBuilder<TranscodeType> r0(com.bumptech.glide.r.e_2<TranscodeType> requestListener) {
        // The inherited result is ignored and this instance is returned, keeping the chain on the
        // same builder. F0 and G0 do the same.
        super.r0(requestListener);
        return this;
    }

    @Override
    public GlideRequestBuilder<TranscodeType> a(com.bumptech.glide.r.a<?> options) {
        // These casts are unchecked. Erasure lets them check only the GlideRequestBuilder class,
        // not TranscodeType, so a wrong type argument shows up later where the result is used.
        // They also assume the inherited call returns a builder of this class, else
        // ClassCastException.
        return (GlideRequestBuilder<TranscodeType>) super.a(options);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> f() {
        return (GlideRequestBuilder<TranscodeType>) super.f();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> clone() {
        // This cast relies on the inherited copy keeping the runtime class of this builder.
        return (GlideRequestBuilder<TranscodeType>) super.clone();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> h(Class<?> resourceClass) {
        return (GlideRequestBuilder<TranscodeType>) super.h(resourceClass);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> j(com.bumptech.glide.load.o.j strategy) {
        return (GlideRequestBuilder<TranscodeType>) super.j(strategy);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> l(l_2 strategy) {
        return (GlideRequestBuilder<TranscodeType>) super.l(strategy);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> m(int resourceId) {
        return (GlideRequestBuilder<TranscodeType>) super.m(resourceId);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> E0(Drawable drawable) {
        return (GlideRequestBuilder<TranscodeType>) super.E0(drawable);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> F0(Object model) {
        super.F0(model);
        return this;
    }

    @Override
    public GlideRequestBuilder<TranscodeType> G0(String path) {
        super.G0(path);
        return this;
    }

    @Override
    public GlideRequestBuilder<TranscodeType> X() {
        return (GlideRequestBuilder<TranscodeType>) super.X();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> Y() {
        return (GlideRequestBuilder<TranscodeType>) super.Y();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> Z() {
        return (GlideRequestBuilder<TranscodeType>) super.Z();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> c0(int width, int height) {
        return (GlideRequestBuilder<TranscodeType>) super.c0(width, height);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> d0(int resourceId) {
        return (GlideRequestBuilder<TranscodeType>) super.d0(resourceId);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> e0(g priority) {
        return (GlideRequestBuilder<TranscodeType>) super.e0(priority);
    }

    @Override
    public <Y> GlideRequestBuilder<TranscodeType> i0(h<Y> option, Y value) {
        return (GlideRequestBuilder<TranscodeType>) super.i0(option, value);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> j0(com.bumptech.glide.load.g signature) {
        return (GlideRequestBuilder<TranscodeType>) super.j0(signature);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> k0(float multiplier) {
        return (GlideRequestBuilder<TranscodeType>) super.k0(multiplier);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> l0(boolean value) {
        return (GlideRequestBuilder<TranscodeType>) super.l0(value);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> m0(m_2<Bitmap> transformation) {
        return (GlideRequestBuilder<TranscodeType>) super.m0(transformation);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> q0(boolean value) {
        return (GlideRequestBuilder<TranscodeType>) super.q0(value);
    }
}
