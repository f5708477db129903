// Stand-in for an R8-merged Kotlin lambda (library, obfuscated name): the safe cast `it as? Element`.
package androidx.lifecycle;

import functions.OneArgFunction;

public class e0_2 implements OneArgFunction {
    @Override
    public Object invoke(Object value) {
        return value instanceof coroutine.ContextElement ? value : null;
    }
}
