// Stand-in for the Google Mobile Ads init-complete callback binder (library, obfuscated name), called members only.
package x2;

public class h2_2 {
    public h2_2(i2_2 manager) {
    }
}
