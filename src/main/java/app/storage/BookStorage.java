package app.storage;

import l.a.m_2;

import n.h0.d.l_2;

public final class BookStorage<T> {

    /**
     * Each instance holds its own handle from i.c.a.a.d; instances do not share it.
     */
    private final i.c.a.a book;

    public BookStorage() {
        book = i.c.a.a.d(l.a.w.a.b());
    }

    /**
     * The key must be the same string used with write for a stored value to be read back.
     */
    public final m_2<T> read(String key) {
        l_2.e(key, "key");
        m_2<T> single = book.c(key);
        l_2.d(single, "book.read(key)");
        return single;
    }

    public final m_2<T> write(String key, T anyObject) {
        l_2.e(key, "key");
        m_2<T> single = book
                .e(key, anyObject)
                .l(anyObject);
        l_2.d(single, "book.write(key, anyObjec…oSingleDefault(anyObject)");
        return single;
    }
}
