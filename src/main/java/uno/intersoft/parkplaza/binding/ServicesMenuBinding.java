/*
 * Abstract binding for the services menu. It holds a button, a RecyclerView list, the
 * SwipeRefreshLayout and an empty-state text view, and declares setters for an enabled flag and a
 * ServicesMenuViewModel. The getters return the values last stored in the protected fields by a
 * subclass's setters. Before any set, enabled is false and services is null.
 */
package uno.intersoft.parkplaza.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;

import uno.intersoft.parkplaza.presentation.main.services_menu.ServicesMenuViewModel;

public abstract class ServicesMenuBinding extends ViewDataBinding {

    public final MaterialButton button;
    public final RecyclerView list;
    public final SwipeRefreshLayout refreshLayout;
    public final TextView emptyText;
    protected boolean enabled;
    protected ServicesMenuViewModel services;
protected ServicesMenuBinding(final Object bindingComponent, final View root, final int localFieldCount
        , final MaterialButton button, final RecyclerView list, final SwipeRefreshLayout refreshLayout
        , final TextView emptyText) {
    super(bindingComponent, root, localFieldCount);
    this.button = button;
    this.list = list;
    this.refreshLayout = refreshLayout;
    this.emptyText = emptyText;
}


public abstract void setEnabled(boolean enabled);

public boolean getEnabled() {
    return enabled;
}

public abstract void setServices(ServicesMenuViewModel services);

public ServicesMenuViewModel getServices() {
    return services;
}

}
