/*
 * Stand-in for RxPaperBook (RxPaper2 over Paper), which no registry serves: a book of values kept
 * under keys, each stored as a Java-serialized file in the app's files folder, read and written on
 * the scheduler the book was opened with.
 */
package com.pacoworks.rxpaper2;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.NoSuchElementException;

import io.reactivex.Completable;
import io.reactivex.Scheduler;
import io.reactivex.Single;

public final class RxPaperBook {

    private static File folder;

    private final Scheduler scheduler;

    private RxPaperBook(Scheduler scheduler) {
        this.scheduler = scheduler;
    }

    public static void init(Context context) {
        folder = new File(context.getFilesDir(), "io.paperdb");
        folder.mkdirs();
    }

    public static RxPaperBook with(Scheduler scheduler) {
        if (folder == null) throw new IllegalStateException("RxPaperBook.init was not called");
        return new RxPaperBook(scheduler);
    }

    @SuppressWarnings("unchecked")
    public <T> Single<T> read(String key) {
        return Single.fromCallable(() -> {
            File file = new File(folder, key);
            if (!file.exists()) throw new NoSuchElementException(key);
            try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
                return (T) in.readObject();
            }
        }).subscribeOn(scheduler);
    }

    public <T> Completable write(String key, T value) {
        return Completable.fromAction(() -> {
            try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(folder, key)))) {
                out.writeObject(value);
            }
        }).subscribeOn(scheduler);
    }
}
