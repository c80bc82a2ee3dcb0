/*
 * Holds the binding for the plain app bar: its two buttons, plus the state its layout binds, which
 * is two visibility flags and two click listeners. Each setter is abstract and left to the
 * subclass made for the layout. Each getter returns its protected field, so a caller can read back
 * what it set.
 */
package uno.intersoft.parkplaza.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Base for the plain app bar: a back button and a drawer button, each shown by its flag and wired
 * to its listener.
 */
public abstract class AppBarBinding2 extends ViewDataBinding {

    public final MaterialButton navigateUp;
    public final MaterialButton drawerToggle;

    /**
     * Nothing in this class writes these four fields, so until a subclass does, both flags read
     * false and both listeners read null.
     */
    protected boolean showNavigation;
    protected boolean showMenu;
    protected View.OnClickListener navigateUpListener;
    protected View.OnClickListener drawerToggleListener;

    protected AppBarBinding2(final Object bindingComponent, final View root, final int localFieldCount
            , final MaterialButton navigateUp
            , final MaterialButton drawerToggle) {
        super(bindingComponent, root, localFieldCount);
        this.navigateUp = navigateUp;
        this.drawerToggle = drawerToggle;
    }

    public abstract void setShowNavigation(boolean showNavigation);

    public boolean getShowNavigation() {
        return showNavigation;
    }

    public abstract void setShowMenu(boolean showMenu);

    public boolean getShowMenu() {
        return showMenu;
    }

    public abstract void setNavigateUpListener(View.OnClickListener navigateUpListener);

    public View.OnClickListener getNavigateUpListener() {
        return navigateUpListener;
    }

    public abstract void setDrawerToggleListener(View.OnClickListener drawerToggleListener);

    public View.OnClickListener getDrawerToggleListener() {
        return drawerToggleListener;
    }
}
