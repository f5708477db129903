// Stand-in for an R8-merged Runnable (library, obfuscated name): the billing query timeout and a sign-in callback.
package androidx.appcompat.widget;

public class j_2 implements Runnable {
    public final Object a;
    public final Object b;
    public final int kind;

    public j_2(Object a, Object b, int kind) {
        this.a = a;
        this.b = b;
        this.kind = kind;
    }

    public j_2(Object a, int kind, Object b) {
        this(a, b, kind);
    }

    @Override
    public void run() {
    }
}
