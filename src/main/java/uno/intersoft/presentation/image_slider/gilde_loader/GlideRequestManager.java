package uno.intersoft.presentation.image_slider.gilde_loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

public class GlideRequestManager extends RequestManager {

    public GlideRequestManager(com.bumptech.glide.Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(
                glide,
                lifecycle,
                treeNode,
                context
        );
    }

    // Wraps plain options so that chained calls return GlideRequestOptions.
    @Override
    protected void setRequestOptions(com.bumptech.glide.request.RequestOptions requestOptions) {
        // Options that are not already GlideRequestOptions are passed to a new GlideRequestOptions
        // through apply, so the options stored are always that type.
        super.setRequestOptions(requestOptions instanceof GlideRequestOptions
                ? requestOptions : new GlideRequestOptions().apply(requestOptions)
        );
    }

    @Override
    public <ResourceType> GlideRequestBuilder<ResourceType> as(Class<ResourceType> resourceType) {
        // Every builder made here is a GlideRequestBuilder. The casts in asBitmap, asDrawable and the
        // loads hold only while the inherited versions create their builders through as.
        return new GlideRequestBuilder<>(
                glide,
                this,
                resourceType,
                context
        );
    }

    @Override
    public GlideRequestBuilder<Bitmap> asBitmap() {
        return (GlideRequestBuilder<Bitmap>) super.asBitmap();
    }

    @Override
    public GlideRequestBuilder<Drawable> asDrawable() {
        return (GlideRequestBuilder<Drawable>) super.asDrawable();
    }

    @Override
    public GlideRequestBuilder<Drawable> load(Drawable drawable) {
        return (GlideRequestBuilder<Drawable>) super.load(drawable);
    }

    @Override
    public GlideRequestBuilder<Drawable> load(String path) {
        return (GlideRequestBuilder<Drawable>) super.load(path);
    }
}
