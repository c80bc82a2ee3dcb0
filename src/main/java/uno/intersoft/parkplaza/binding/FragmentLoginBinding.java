/*
 * Binds the login layout. It maps six tagged views, an included progress binding and four input
 * views found by id, and binds four variables onto them. Each setter stores its value, ORs in one
 * dirty bit and requests a rebind. executeBindings then reads the bits and updates only the views
 * whose variable changed, with bit 0x10 standing for a full rebind. The forgot-password and
 * register buttons get fixed listeners that pass clicks through onClick to whatever view model is
 * set at click time, so replacing the view model needs no view update.
 */
package uno.intersoft.parkplaza.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import uno.intersoft.parkplaza.BR;
import uno.intersoft.parkplaza.R;
import uno.intersoft.parkplaza.generated.callback.OnClickListener;
import uno.intersoft.parkplaza.presentation.login.login.LoginViewModel;

/**
 * The login screen: cover picture, e-mail and password fields, the log-in button
 * (validateClickListener), the links to password recovery and to registration (view model), and
 * the progress panel.
 */
public class FragmentLoginBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eleven slots: 0 to 5 are the tagged views, 6 is the included progress layout and 7 to 10
        // are the input views found by id. These match the casts by index in the private
        // constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0,
            new String[] {"content_progress"},
            new int[] {6},
            new int[] {R.layout.content_progress});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tilEmail, 7);
        sViewsWithIds.put(R.id.etEmail, 8);
        sViewsWithIds.put(R.id.tilPassword, 9);
        sViewsWithIds.put(R.id.etPassword, 10);
    }

    public final FrameLayout rootLayout;
    public final ImageView cover;
    public final MaterialButton backButton;
    public final MaterialButton loginButton;
    public final MaterialButton forgotPassword;
    public final MaterialButton registerLink;
    public final FragmentProgressBinding contentProgress;
    public final TextInputLayout tilEmail;
    public final TextInputEditText etEmail;
    public final TextInputLayout tilPassword;
    public final TextInputEditText etPassword;
    /**
     * Variable values are held here between a setter call and the pass that applies them.
     */
    private View.OnClickListener backClickListener;
    private int coverDrawable;
    private LoginViewModel viewModel;
    private View.OnClickListener validateClickListener;
    /**
     * Each binding creates these once, with source ids 1 and 2, and onClick uses those ids to tell
     * the two buttons apart.
     */
    private final View.OnClickListener callback1;
    private final View.OnClickListener callback2;
    private long mDirtyFlags = -1L;

    public FragmentLoginBinding(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11, sIncludes, sViewsWithIds));
    }

    private FragmentLoginBinding(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        super(bindingComponent, view, 0);
        this.rootLayout = (FrameLayout) bindings[0];
        this.cover = (ImageView) bindings[1];
        this.backButton = (MaterialButton) bindings[2];
        this.loginButton = (MaterialButton) bindings[3];
        this.forgotPassword = (MaterialButton) bindings[4];
        this.registerLink = (MaterialButton) bindings[5];
        this.contentProgress = (FragmentProgressBinding) bindings[6];
        this.tilEmail = (TextInputLayout) bindings[7];
        this.etEmail = (TextInputEditText) bindings[8];
        this.tilPassword = (TextInputLayout) bindings[9];
        this.etPassword = (TextInputEditText) bindings[10];
        setContainedBinding(this.contentProgress);
        // Clears the mapping tags on the tagged views; the input views found by id keep theirs.
        this.rootLayout.setTag(null);
        this.cover.setTag(null);
        this.backButton.setTag(null);
        this.loginButton.setTag(null);
        this.forgotPassword.setTag(null);
        this.registerLink.setTag(null);
        setRootTag(view);
        // The callbacks are final fields built before invalidateAll requests the first pass, which
        // attaches them.
        callback1 = new OnClickListener(this, 1);
        callback2 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x10 is the full-rebind bit, and every mask in executeBindings includes it. The
            // first pass therefore applies all four variables even if none has been set.
            mDirtyFlags = 0x10L;
        }
        contentProgress.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (contentProgress.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // Dispatches by BR id and returns true only for the four known variables, so the caller
        // can tell that an unknown id was ignored. A null coverDrawable fails when the Integer is
        // unboxed.
        if (BR.backClickListener == variableId) {
            setBackClickListener((View.OnClickListener) variable);
        } else if (BR.coverDrawable == variableId) {
            setCoverDrawable((Integer) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((LoginViewModel) variable);
        } else if (BR.validateClickListener == variableId) {
            setValidateClickListener((View.OnClickListener) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setBackClickListener(final View.OnClickListener backClickListener) {
        this.backClickListener = backClickListener;
        synchronized (this) {
            // Bit layout: 0x1 is the back listener, 0x2 the cover, 0x4 the view model, 0x8 the
            // validate listener and 0x10 a full rebind.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding are notified before the rebind that applies the value is
        // scheduled.
        notifyPropertyChanged(BR.backClickListener);
        super.requestRebind();
    }

    public void setCoverDrawable(final int coverDrawable) {
        this.coverDrawable = coverDrawable;
        synchronized (this) {
            // Any int is accepted and handed unchanged to setImageResource on the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.coverDrawable);
        super.requestRebind();
    }

    public void setViewModel(final LoginViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // executeBindings never tests bit 0x4. The view model is read only when a click
            // arrives.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public void setValidateClickListener(final View.OnClickListener validateClickListener) {
        this.validateClickListener = validateClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        // The log-in button's listener is replaced on the next pass, and a null value removes it.
        notifyPropertyChanged(BR.validateClickListener);
        super.requestRebind();
    }

    public View.OnClickListener getBackClickListener() {
        return backClickListener;
    }

    public int getCoverDrawable() {
        return coverDrawable;
    }

    public LoginViewModel getViewModel() {
        return viewModel;
    }

    public View.OnClickListener getValidateClickListener() {
        return validateClickListener;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The flags are read and cleared under the lock, so a setter that runs after this
            // point keeps its bit for the next pass.
            mDirtyFlags = 0;
        }
        final View.OnClickListener backClickListener = this.backClickListener;
        final int coverDrawable = this.coverDrawable;
        final View.OnClickListener validateClickListener = this.validateClickListener;
        // Example: after setBackClickListener alone the flags are 0x1, and 0x1 & 0x11 is non-zero,
        // so only the back button is rebound. The cover check (0x12) and the log-in check (0x18)
        // both give zero.
        if ((dirtyFlags & 0x11L) != 0) {
            this.backButton.setOnClickListener(backClickListener);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.cover.setImageResource(coverDrawable);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.loginButton.setOnClickListener(validateClickListener);
        }
        // The fixed callbacks never change, so they need attaching only on a full rebind.
        if ((dirtyFlags & 0x10L) != 0) {
            this.forgotPassword.setOnClickListener(callback1);
            this.registerLink.setOnClickListener(callback2);
        }
        // The progress child runs after this binding's own views.
        executeBindingsOn(contentProgress);
    }

    @Override
    public final void onClick(final int sourceId, final View callbackArg_0) {
        // Source ids other than 1 and 2 fall through without any action.
        switch (sourceId) {
            case 1: {
                final LoginViewModel viewModel = this.viewModel;
                // A click before any view model is set, or after it was set to null, does nothing.
                if (viewModel != null) {
                    viewModel.onForgotPasswordClick();
                }
                break;
            }
            case 2: {
                final LoginViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.navigateToRegister();
                }
                break;
            }
        }
    }

    /**
     * Uses the default binding component registered with DataBindingUtil.
     */
    public static FragmentLoginBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
        // Inflates fragment_login with the default binding component.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_login, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
