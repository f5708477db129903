/*
 * Finds Throwable's public addSuppressed(Throwable) once, when the class loads, and stores it in a
 * static field for SuppressionHelper to invoke. The field is null when no such method exists.
 */
package app.util;

import java.lang.reflect.Method;

public abstract class ThrowableReflection {
    public static final Method addSuppressedMethod;

    static {
        Method[] throwableMethods = Throwable.class.getMethods();
        Method found = null;

        int i = 0;
        int length = throwableMethods.length;

        while (true) {
            if (i >= length) break;

            Method it = throwableMethods[i];

            boolean matches = false;

            if (it.getName().equals("addSuppressed")) {
                Class<?>[] parameterTypes = it.getParameterTypes();
                // Overloads with any other number of parameters give a null param here, so they
                // fail the Throwable check below.
                Class<?> param = parameterTypes.length == 1 ? parameterTypes[0] : null;
                if (Throwable.class.equals(param)) {
                    matches = true;
                }
            }

            if (matches) {
                found = it;
                // The first matching method wins and the scan stops.
                break;
            }

            i++;
        }

        // getSuppressed is looked up, but the result is not kept.
        for (Method it : throwableMethods) {
            if (it.getName().equals("getSuppressed")) {
                break;
            }
        }

        // Stays null when the scan found nothing, so callers must check before invoking.
        addSuppressedMethod = found;
    }
}
