// Stand-in for Google Mobile Ads AdError (library), called members only.
package com.google.android.gms.ads;

public class AdError {
    String message;

    public String getMessage() {
        return message;
    }
}
