package uno.intersoft.presentation.image_slider.gilde_loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.k_2;
import com.bumptech.glide.o.h;
import com.bumptech.glide.o.m_2;

public class GlideRequestManager extends k_2 {

    public GlideRequestManager(com.bumptech.glide.c glide, h lifecycle, m_2 treeNode, Context context) {
        super(
                glide,
                lifecycle,
                treeNode,
                context
        );
    }

    // Wraps plain options so that chained calls return GlideRequestOptions.
    @Override
    protected void y(com.bumptech.glide.r.f_2 requestOptions) {
        // Options that are not already GlideRequestOptions are passed to a new GlideRequestOptions
        // through a, so the options stored are always that type.
        super.y(requestOptions instanceof GlideRequestOptions
                ? requestOptions : new GlideRequestOptions().a(requestOptions)
        );
    }

    @Override
    public <ResourceType> GlideRequestBuilder<ResourceType> l(Class<ResourceType> resourceType) {
        // Every builder made here is a GlideRequestBuilder. The casts in m, n, s and t hold only
        // while the inherited versions create their builders through l.
        return new GlideRequestBuilder<>(
                y,
                this,
                resourceType,
                z
        );
    }

    @Override
    public GlideRequestBuilder<Bitmap> m() {
        return (GlideRequestBuilder<Bitmap>) super.m();
    }

    @Override
    public GlideRequestBuilder<Drawable> n() {
        return (GlideRequestBuilder<Drawable>) super.n();
    }

    @Override
    public GlideRequestBuilder<Drawable> s(Drawable drawable) {
        return (GlideRequestBuilder<Drawable>) super.s(drawable);
    }

    @Override
    public GlideRequestBuilder<Drawable> t(String path) {
        return (GlideRequestBuilder<Drawable>) super.t(path);
    }
}
