/*
 * Zero-argument function that LogoutActivity wraps with LazyKt.lazy. invoke asks Koin's
 * getViewModel for a LogoutViewModel tied to the stored lifecycle owner, passing the stored
 * qualifier and parameters; LogoutActivity passes null for both.
 */
package uno.intersoft.parkplaza.presentation.logout;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.androidx.viewmodel.ext.android.LifecycleOwnerExtKt;
import org.koin.core.qualifier.Qualifier;

public final class LogoutViewModelResolver extends Lambda implements Function0 {
    final LifecycleOwner owner;
    final Function0 parameters;
    final Qualifier qualifier;
    final Function0 defaultResult;

    public LogoutViewModelResolver(LifecycleOwner owner, Qualifier qualifier, Function0 defaultResult, Function0 parameters) {
        super(0);
        this.owner = owner;
        this.qualifier = qualifier;
        this.defaultResult = defaultResult;
        this.parameters = parameters;
    }

    @Override
    public final ViewModel invoke() {
        // The lazy delegate calls this once, on first access.
        return LifecycleOwnerExtKt.getViewModel(this.owner, Reflection.getOrCreateKotlinClass(LogoutViewModel.class), this.qualifier, this.parameters);
    }
}
