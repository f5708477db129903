// Stand-in for Kotlin ContinuationInterceptor.Key (library).
package dispatch;

import coroutine.ContextKey;

public final class InterceptorKey implements ContextKey {
    public static final InterceptorKey INSTANCE = new InterceptorKey();
}
