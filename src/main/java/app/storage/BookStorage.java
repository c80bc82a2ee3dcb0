/*
 * Typed key-value access to an RxPaperBook handle bound to the io scheduler: read returns a Single
 * of the value stored under a key, and write returns a Single that emits the same object once the
 * write completes.
 */
package app.storage;

import com.pacoworks.rxpaper2.RxPaperBook;
import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

public final class BookStorage<T> {

    /**
     * Each instance holds its own handle from RxPaperBook.with; instances do not share it.
     */
    private final RxPaperBook book;

    public BookStorage() {
        book = RxPaperBook.with(io.reactivex.schedulers.Schedulers.io());
    }

    public final Single<T> read(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        Single<T> single = book.read(key);
        Intrinsics.checkNotNullExpressionValue(single, "book.read(key)");
        return single;
    }

    public final Single<T> write(String key, T anyObject) {
        Intrinsics.checkNotNullParameter(key, "key");
        // toSingleDefault turns the write's completion into the written value, so callers can
        // chain on it.
        Single<T> single = book
                .write(key, anyObject)
                .toSingleDefault(anyObject);
        Intrinsics.checkNotNullExpressionValue(single, "book.write(key, anyObjec…oSingleDefault(anyObject)");
        return single;
    }
}
