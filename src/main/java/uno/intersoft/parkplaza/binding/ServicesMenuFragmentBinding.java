/*
 * Concrete binding for the services menu. The SwipeRefreshLayout is the root in slot 0, with the
 * list, empty text and button in slots 1 to 3, all found without an id table. The enabled flag
 * decides whether the list or the empty text is visible. A click on the button calls onButtonClick
 * on whichever ServicesMenuViewModel is set at that moment. The dirty bits are 0x1 for enabled,
 * 0x2 for services and 0x4 for a full rebind, and a full rebind also attaches the click listener.
 */
package uno.intersoft.parkplaza.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;

import uno.intersoft.parkplaza.presentation.main.services_menu.ServicesMenuViewModel;

public class ServicesMenuFragmentBinding extends ServicesMenuBinding implements uno.intersoft.parkplaza.generated.callback.OnClickListener.Listener  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1L;
    /**
     * Built once with source id 1 and attached to the button on full rebinds only.
     */
    private final View.OnClickListener clickListener;
    
    public ServicesMenuFragmentBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }
    
    private ServicesMenuFragmentBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        super(bindingComponent, view, 0
            , (MaterialButton) bindings[3]
            , (RecyclerView) bindings[1]
            , (SwipeRefreshLayout) bindings[0]
            , (TextView) bindings[2]
            );
        this.button.setTag(null);
        this.list.setTag(null);
        this.refreshLayout.setTag(null);
        this.emptyText.setTag(null);
        setRootTag(view);
        // listeners
        clickListener = new uno.intersoft.parkplaza.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }
    
    @Override
    public void setEnabled(boolean enabled) {
        // Bit 0x1 lies inside the 0x5 visibility mask, so toggling enabled reapplies both
        // visibilities on the next pass.
        this.enabled = enabled;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(uno.intersoft.parkplaza.BR.enabled);
        super.requestRebind();
    }
    @Override
    public void setServices(ServicesMenuViewModel services) {
        // Bit 0x2 affects no view. onClick reads this field at click time, so the next click uses
        // the new model.
        this.services = services;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(uno.intersoft.parkplaza.BR.services);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // With no model set, the click does nothing.
        ServicesMenuViewModel services = this.services;
        boolean servicesJavaLangObjectNull = false;



        servicesJavaLangObjectNull = (services) != (null);
        if (servicesJavaLangObjectNull) {




            services.onButtonClick();
        }
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        if (uno.intersoft.parkplaza.BR.enabled == variableId) {
            // The value is cast to Boolean and unboxed, so passing null for this id throws
            // NullPointerException.
            setEnabled((Boolean) variable);
        } else if (uno.intersoft.parkplaza.BR.services == variableId) {
            setServices((ServicesMenuViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        boolean enabled = this.enabled;
        boolean enabledNot = false;


        // enabledNot is computed only when a visibility update will follow, under the same 0x5
        // mask.
        if ((dirtyFlags & 0x5L) != 0) {

                enabledNot = !enabled;
        }

        // Example: invalidateAll leaves 0x4, so the first pass attaches the listener, and because
        // 0x4 & 0x5 is nonzero it also sets both visibilities. A later setEnabled yields 0x1,
        // which updates visibility only.
        if ((dirtyFlags & 0x4L) != 0) {

            this.button.setOnClickListener(clickListener);
        }
        // the list and the empty text are shown alternately
        if ((dirtyFlags & 0x5L) != 0) {

            // Example: with enabled true, the list gets true and the empty text gets false. With
            // enabled false it is the reverse.
            uno.intersoft.presentation.binding.BindingAdapters.setVisible(this.list, enabled);
            uno.intersoft.presentation.binding.BindingAdapters.setVisible(this.emptyText, enabledNot);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

}
