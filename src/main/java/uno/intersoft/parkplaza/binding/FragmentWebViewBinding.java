/*
 * Holds the web page screen's two included bindings, the app bar and the page content, as public
 * final fields that a concrete subclass fills in through the protected constructor. The static
 * inflate call passes the fragment_web_view layout to the data binding mapper and returns the
 * binding it creates, typed as this base.
 */
package uno.intersoft.parkplaza.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uno.intersoft.parkplaza.R;

/**
 * Base for the web page screen: the app bar over the page.
 */
public abstract class FragmentWebViewBinding extends ViewDataBinding {

    public final AppBarBinding2 appBarLayout;
    public final ContentWebViewBinding contentWebView;

    protected FragmentWebViewBinding(final Object bindingComponent, final View root, final int localFieldCount
            , final AppBarBinding2 appBarLayout
            , final ContentWebViewBinding contentWebView) {
        super(bindingComponent, root, localFieldCount);
        this.appBarLayout = appBarLayout;
        this.contentWebView = contentWebView;
    }

    /**
     * Uses the default binding component registered with DataBindingUtil.
     */
    public static FragmentWebViewBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_web_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
