package uno.intersoft.presentation.image_slider.gilde_loader;

import android.view.View;

import com.bumptech.glide.Glide;

/**
 * What Glide's annotation processor generates for SliderGlideModule, cut to the one entry point
 * that is called.
 */
public final class GlideApp {

    private GlideApp() {
    }

    public static GlideRequestManager with(View view) {
        return (GlideRequestManager) Glide.with(view);
    }
}
