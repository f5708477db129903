// Stand-in for Google Mobile Ads AdRequest and its Builder (library), called members only.
package com.google.android.gms.ads;

import adclient.AdRequestParams;

public class AdRequest {
    public final AdRequestParams info = new AdRequestParams();

    protected AdRequest(Builder builder) {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
