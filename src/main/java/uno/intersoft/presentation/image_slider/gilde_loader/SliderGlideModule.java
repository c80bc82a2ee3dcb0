package uno.intersoft.presentation.image_slider.gilde_loader;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * The app's Glide module: GlideApp and the generated request types belong to it.
 */
@GlideModule
public final class SliderGlideModule extends AppGlideModule {
}
