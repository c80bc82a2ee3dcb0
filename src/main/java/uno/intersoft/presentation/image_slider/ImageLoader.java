/*
 * Loads a picture path into an ImageView, and Factory builds a loader of one type.
 */
package uno.intersoft.presentation.image_slider;

import android.widget.ImageView;

public interface ImageLoader {

    void load(String path, ImageView imageView);

    abstract class Factory<T extends ImageLoader> {

        public abstract T build();
    }
}
