package uno.intersoft.presentation.binding;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * What the layouts' bindings set on their views beyond texts and listeners.
 */
public final class BindingAdapters {

    private BindingAdapters() {
    }

    /**
     * Shown or gone; a hidden view takes no room.
     */
    public static void setVisible(final View view, final boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Loads the picture at the address into the view; without an address the view shows none.
     */
    public static void loadImage(final ImageView view, final String url) {
        if (url == null || url.isEmpty()) {
            view.setImageDrawable(null);
        } else {
            Glide.with(view).load(url).into(view);
        }
    }

    public static void setMinWidth(final View view, final int widthDp) {
        view.setMinimumWidth(Math.round(widthDp * view.getResources().getDisplayMetrics().density));
    }

    /**
     * A highlighted view is selected and fully opaque; the others are dimmed.
     */
    public static void setHighlighted(final View view, final boolean highlighted) {
        view.setSelected(highlighted);
        view.setAlpha(highlighted ? 1f : 0.5f);
    }
}
