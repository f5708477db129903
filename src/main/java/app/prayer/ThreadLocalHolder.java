/*
 * Holds one process-wide raw ThreadLocal, giving each thread its own separate value.
 */
package app.prayer;

public abstract class ThreadLocalHolder {
    public static final ThreadLocal local = new ThreadLocal();
}
