// Stand-in for an R8-merged Kotlin lambda (library, obfuscated name): the type only (nothing creates or calls one).
package androidx.lifecycle;

import functions.OneArgFunction;

public class e0_2 implements OneArgFunction {
}
