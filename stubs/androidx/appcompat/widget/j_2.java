// Stand-in for an R8-merged Runnable (library, obfuscated name): the billing query timeout and a sign-in callback.
package androidx.appcompat.widget;

public class j_2 implements Runnable {
    public j_2(Object a, Object b, int kind) {
    }

    public j_2(Object a, int kind, Object b) {
    }

    @Override
    public void run() {
    }
}
