package uno.intersoft.presentation.image_slider.gilde_loader;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import n.h0.d.l_2;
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
        l_2.e(path, "path");
        l_2.e(imageView, "imageView");

        final GlideRequestBuilder<Drawable> requestBuilder = GlideApp.with(imageView).t(path);

        // Ids of zero or less count as unset and are not applied. 0 is never a valid Android
        // resource id.
        if (errorId > 0) requestBuilder.d0(errorId);
        if (placeholderId > 0) requestBuilder.m(placeholderId);
        requestBuilder.f();

        requestBuilder.C0(imageView);
    }
}
