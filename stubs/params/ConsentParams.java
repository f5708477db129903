// Stand-in for UMP ConsentRequestParameters and its Builder (library), called members only.
package params;

public final class ConsentParams {
    public ConsentParams() {
    }

    public ConsentParams(ConsentParams builder) {
    }
}
