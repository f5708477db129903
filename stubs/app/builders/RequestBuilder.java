// Stand-in for Google Mobile Ads AdRequest.Builder (library, merged class with a kind), called members only.
package app.builders;

public class RequestBuilder {
    public RequestBuilder(int kind) {
    }
}
