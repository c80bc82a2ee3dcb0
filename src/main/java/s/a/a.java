/*
 * Static logging facade: its four methods forward to c, an anonymous b whose matching method loops
 * over the volatile array b and calls the same method on each element in order. The array starts
 * as the shared empty array a_4, so calls reach no element until b is replaced.
 */
package s.a;

import java.util.ArrayList;

public final class a {

    private static final b c;
    private static final b[] a_4 = new b[0];
    /**
     * Each loop reads this field once, so replacing the whole array mid-call leaves that call on
     * the old array.
     */
    static volatile b[] b = a_4;

    public static void a(String message, Object... args) {
        c.a(message, args);
    }

    public static void b(String message, Object... args) {
        c.b(message, args);
    }

    public static void c(Throwable t) {
        c.c(t);
    }

    public static void d(String message, Object... args) {
        c.d(message, args);
    }

    static {
        new ArrayList<>();
        c = new b() {
            @Override
            public void a(String message, Object... args) {
                for (b tree : a.b) tree.a(message, args);
            }

            @Override
            public void b(String message, Object... args) {
                for (b tree : a.b) tree.b(message, args);
            }

            @Override
            public void c(Throwable t) {
                for (b tree : a.b) tree.c(t);
            }

            @Override
            public void d(String message, Object... args) {
                for (b tree : a.b) tree.d(message, args);
            }
        };
    }

    public static abstract class b {

        public b() {
            new ThreadLocal<>();
        }

        public abstract void a(String message, Object... args);

        public abstract void b(String message, Object... args);

        public abstract void c(Throwable t);

        public abstract void d(String message, Object... args);

    }
}
