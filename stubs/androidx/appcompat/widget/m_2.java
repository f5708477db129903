// Stand-in for an R8-merged billing state listener holder (library, obfuscated name), called members only.
package androidx.appcompat.widget;

public class m_2 {
    public final Object a;

    public m_2(Object a) {
        this.a = a;
    }
}
