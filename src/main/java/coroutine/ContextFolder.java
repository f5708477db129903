/*
 * Holds the two folding functions used over context elements, with the kind field choosing the
 * branch in invoke. Kind 0 joins element strings with commas. Any other kind merges an element
 * into an accumulated context and keeps an interceptor element at the outer position. The two
 * static instances are the only ones created in this file.
 */
package coroutine;

import dispatch.InterceptorKey;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

public final class ContextFolder extends Lambda implements Function2 {
    public static final ContextFolder STRING_FOLDER;
    public static final ContextFolder COMBINE_FOLDER;
    public final int kind;

    static {
        ContextFolder stringFolder = new ContextFolder(0);
        STRING_FOLDER = stringFolder;
        ContextFolder combineFolder = new ContextFolder(1);
        COMBINE_FOLDER = combineFolder;
    }

    public ContextFolder(int kind) {
        super(2);
        this.kind = kind;
    }

    @Override
    public Object invoke(Object accumulator, Object value) {
        switch(this.kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(((String)accumulator), "acc");
                Intrinsics.checkNotNullParameter(((ContextElement)value), "element");
                // An empty accumulator means this is the first element, so it is printed alone;
                // later elements are appended after a comma. For example, "" then A gives "A", and
                // then B gives "A, B".
                int isEmpty = 1;
                if(((String)accumulator).length() != 0) {
                    isEmpty = 0;
                }

                String result = isEmpty != 0 ? ((ContextElement)value).toString() : ((String)accumulator) + ", " + value;
                return result;
            }
            default: {
                CoroutineContext acc = (CoroutineContext) accumulator;
                ContextElement element = (ContextElement) value;
                Intrinsics.checkNotNullParameter(acc, "acc");
                Intrinsics.checkNotNullParameter(element, "element");
                // Dropping the element's own key first makes a later element with the same key
                // replace the earlier one instead of appearing twice.
                CoroutineContext remaining = acc.minusKey(element.getKey());
                EmptyCoroutineContext empty = EmptyCoroutineContext.INSTANCE;
                // If nothing else remains, the element alone is the result, with no wrapping.
                if(remaining == empty) {
                    return element;
                }

                // The interceptor is kept as the outermost element
                InterceptorKey interceptorKey = InterceptorKey.INSTANCE;
                ContextInterceptor interceptor = (ContextInterceptor) remaining.get(interceptorKey);
                if(interceptor == null) {
                    return new CombinedContext(element, remaining);
                }

                // The interceptor is pulled out and wrapped around everything else. For example,
                // accumulator {interceptor, A} plus B gives CombinedContext(interceptor,
                // CombinedContext(B, A)).
                CoroutineContext rest = remaining.minusKey(interceptorKey);
                if(rest == empty) {
                    return new CombinedContext(interceptor, element);
                }

                return new CombinedContext(interceptor, new CombinedContext(element, rest));
            }
        }
    }
}
