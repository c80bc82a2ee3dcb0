/*
 * Loads a path into an ImageView through a GlideRequestBuilder. It adds the optional error and
 * placeholder resources and a center crop before into starts the request.
 */
package uno.intersoft.presentation.image_slider.gilde_loader;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;
import uno.intersoft.presentation.image_slider.ImageLoader;

public final class GlideImageLoader implements ImageLoader {

    private final int placeholderId;
    private final int errorId;

    public GlideImageLoader(final int placeholderId, final int errorId) {
        this.placeholderId = placeholderId;
        this.errorId = errorId;
    }

    @Override
    public void load(final String path, final ImageView imageView) {
        Intrinsics.checkNotNullParameter(path, "path");
        Intrinsics.checkNotNullParameter(imageView, "imageView");

        final GlideRequestBuilder<Drawable> requestBuilder = GlideApp.with(imageView).load(path);

        // Ids of 0 or below are skipped, so 0 means none. The returned builders are dropped, so
        // these settings reach into only while these calls change requestBuilder itself.
        if (errorId > 0) requestBuilder.error(errorId);
        if (placeholderId > 0) requestBuilder.placeholder(placeholderId);
        requestBuilder.centerCrop();

        requestBuilder.into(imageView);
    }
}
