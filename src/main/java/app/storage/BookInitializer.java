/*
 * Singleton that hands the given context to RxPaperBook.init; App.onCreate calls it first, before
 * Koin starts or any other setup runs.
 */
package app.storage;

import android.content.Context;

import com.pacoworks.rxpaper2.RxPaperBook;
import kotlin.jvm.internal.Intrinsics;

public final class BookInitializer {

    public static final BookInitializer INSTANCE = new BookInitializer();

    private BookInitializer() { }

    public final void init(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        RxPaperBook.init(context);
    }
}
