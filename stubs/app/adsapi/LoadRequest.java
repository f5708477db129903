// Stand-in for Google Mobile Ads AdRequest (library), called members only.
package app.adsapi;

import adclient.AdRequestParams;
import app.builders.RequestBuilder;

public class LoadRequest {
    public final AdRequestParams info = new AdRequestParams();

    public LoadRequest(RequestBuilder builder) {
    }
}
