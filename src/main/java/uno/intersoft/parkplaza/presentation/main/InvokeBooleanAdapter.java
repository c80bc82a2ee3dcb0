/*
 * Lets a Kotlin zero-argument function serve as AppBarConfiguration's navigate-up listener:
 * onNavigateUp runs the function and returns its result as a primitive boolean.
 */
package uno.intersoft.parkplaza.presentation.main;

import androidx.navigation.ui.AppBarConfiguration;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class InvokeBooleanAdapter implements AppBarConfiguration.OnNavigateUpListener {
    private final Function0 action;

    public InvokeBooleanAdapter(Function0 action) {
        this.action = action;
    }

    @Override
    public final boolean onNavigateUp() {
        Object invoke = this.action.invoke();
        // A null result fails here.
        Intrinsics.checkNotNullExpressionValue(invoke, "invoke(...)");
        return ((Boolean) invoke).booleanValue();
    }
}
