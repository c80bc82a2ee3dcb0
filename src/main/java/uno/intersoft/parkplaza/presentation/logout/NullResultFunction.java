package uno.intersoft.parkplaza.presentation.logout;

import n.h0.d.m_2;

// Function that always yields null.
public final class NullResultFunction extends m_2 implements n.h0.c.a {
    /**
     * The shared instance that LogoutActivity passes to LogoutViewModelResolver as its default
     * result.
     */
    public static final NullResultFunction INSTANCE = new NullResultFunction();

    public NullResultFunction() {
        super(0);
    }

    @Override
    public final Void invoke() {
        return null;
    }
}
