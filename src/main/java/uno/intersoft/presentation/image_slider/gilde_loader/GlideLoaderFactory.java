/*
 * Hands out GlideImageLoader instances that all share the placeholder and error ids given here.
 */
package uno.intersoft.presentation.image_slider.gilde_loader;

import uno.intersoft.presentation.image_slider.ImageLoader;

public final class GlideLoaderFactory extends ImageLoader.Factory<GlideImageLoader> {

    private final int placeholderId;
    private final int errorId;

    public GlideLoaderFactory(final int placeholderId, final int errorId) {
        this.placeholderId = placeholderId;
        this.errorId = errorId;
    }

    @Override
    public GlideImageLoader build() {
        // Each call builds a new loader rather than reusing one.
        return new GlideImageLoader(
                placeholderId,
                errorId
        );
    }
}
