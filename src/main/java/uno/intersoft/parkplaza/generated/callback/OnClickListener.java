package uno.intersoft.parkplaza.generated.callback;

import android.view.View;

/**
 * A click listener that hands the click, with the id of its source, to the binding that made it.
 */
public final class OnClickListener implements View.OnClickListener {

    private final Listener listener;
    private final int sourceId;

    public OnClickListener(final Listener listener, final int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(final View callbackArg_0) {
        listener.onClick(sourceId, callbackArg_0);
    }

    public interface Listener {
        void onClick(int sourceId, View callbackArg_0);
    }
}
