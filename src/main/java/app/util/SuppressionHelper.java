/*
 * Adds a suppressed exception by calling the Throwable.addSuppressed method found by
 * ThrowableReflection, and does nothing when that lookup gave null. Any failure from the
 * reflective call is rethrown unchecked. It also supplies Kotlin's default Random.
 */
package app.util;

import java.lang.reflect.Method;

import kotlin.random.Random;

public class SuppressionHelper {

    public void addSuppressed(Throwable ex1, Throwable ex2)  {
        Method method = ThrowableReflection.addSuppressedMethod;
        if (method != null) {
            try {
                method.invoke(ex1, ex2);
            } catch (Throwable thrown) {
                // Reflection failures, including InvocationTargetException, are rethrown as they
                // are, without wrapping or a throws clause.
                throw sneakyThrow(thrown);
            }
        }
    }

    public Random createStrategy() {
        return Random.Default;
    }

    // Rethrows checked exceptions from the reflective call without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
