/*
 * Per-thread boolean flag that starts as false in every thread.
 */
package app.gms.connection;

public final class ThreadLocalFlag extends ThreadLocal {
    public ThreadLocalFlag() {
    }

    @Override
    public final Object initialValue() {
        return Boolean.FALSE;
    }
}
