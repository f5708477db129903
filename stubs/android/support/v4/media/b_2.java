// Stand-in for the Google Mobile Ads client factory (library, obfuscated name).
package android.support.v4.media;

public class b_2 {
}
