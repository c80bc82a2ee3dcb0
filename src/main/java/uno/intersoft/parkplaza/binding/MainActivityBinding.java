package uno.intersoft.parkplaza.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

/**
 * Base for the main activity layout: the drawer (on the END side) around the main navigation host,
 * the drawer menu and the footer under it.
 */
public abstract class MainActivityBinding extends ViewDataBinding {

    public final DrawerLayout drawerLayout;
    public final NavigationView navigationView;
    public final NavFooterMainBinding navFooterRoot;

    protected MainActivityBinding(final Object bindingComponent, final View root, final int localFieldCount
            , final DrawerLayout drawerLayout
            , final NavigationView navigationView
            , final NavFooterMainBinding navFooterRoot) {
        super(bindingComponent, root, localFieldCount);
        this.drawerLayout = drawerLayout;
        this.navigationView = navigationView;
        this.navFooterRoot = navFooterRoot;
    }
}
