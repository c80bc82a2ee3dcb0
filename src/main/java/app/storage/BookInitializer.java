package app.storage;

import android.content.Context;

import n.h0.d.l_2;

public final class BookInitializer {

    public static final BookInitializer INSTANCE = new BookInitializer();

    private BookInitializer() { }

    public final void init(Context context) {
        l_2.e(context, "context");
        // App.onCreate calls this before any other setup step.
        i.c.a.a.b(context);
    }
}
