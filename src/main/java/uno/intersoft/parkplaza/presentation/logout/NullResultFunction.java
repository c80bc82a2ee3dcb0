/*
 * Stateless zero-argument function; LogoutActivity passes the shared INSTANCE to
 * LogoutViewModelResolver as its defaultResult argument, so no new instance is needed.
 */
package uno.intersoft.parkplaza.presentation.logout;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Function that always yields null.
public final class NullResultFunction extends Lambda implements Function0 {
    public static final NullResultFunction INSTANCE = new NullResultFunction();

    public NullResultFunction() {
        super(0);
    }

    @Override
    public final Void invoke() {
        return null;
    }
}
