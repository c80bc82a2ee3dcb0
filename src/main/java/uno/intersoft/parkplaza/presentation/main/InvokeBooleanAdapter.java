package uno.intersoft.parkplaza.presentation.main;

import n.h0.d.l_2;

/**
 * Adapts a no-argument function to a boolean answer. The function must return a Boolean.
 */
public final class InvokeBooleanAdapter implements e.o.a0.a.c {
    private final n.h0.c.a action;

    public InvokeBooleanAdapter(n.h0.c.a action) {
        this.action = action;
    }

    @Override
    public final boolean a() {
        Object invoke = this.action.invoke();
        l_2.b(invoke, "invoke(...)");
        // A result that is not a Boolean throws ClassCastException here.
        return ((Boolean) invoke).booleanValue();
    }
}
