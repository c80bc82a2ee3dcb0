/*
 * Supplies a ViewPager with one centre-cropped ImageView per URL. The factory is asked for a
 * loader once, in the constructor, and that loader fills each page as it is created. Each page's
 * view is also the key object the pager tracks, so isViewFromObject compares identity and
 * destroyItem removes that same view.
 */
package uno.intersoft.presentation.image_slider;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * The pages of an ImageSlider: one image per URL, each loaded by a loader from the factory.
 */
public class ImageSliderAdapter extends PagerAdapter {

    private final Context context;
    private final ImageLoader imageLoader;
    private final List<String> urls;

    public ImageSliderAdapter(final Context context, final ImageLoader.Factory<?> factory, final List<String> urls) {
        this.context = context;
        this.imageLoader = factory.build();
        this.urls = urls;
    }

    @Override
    public int getCount() {
        return urls.size();
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        final ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The loader runs whenever a page is created, so a page rebuilt after destroyItem loads
        // its URL again.
        imageLoader.load(urls.get(position), imageView);
        return imageView;
    }

    @Override
    public void destroyItem(final ViewGroup container, final int position, final Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(final View view, final Object object) {
        return view == object;
    }
}
