// Stand-in for Google Mobile Ads RequestConfiguration (library), called members only: nothing is ever set.
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

public class RequestConfiguration {
    /** -1: unspecified. */
    public int getTagForChildDirectedTreatment() {
        return -1;
    }

    /** -1: unspecified. */
    public int getTagForUnderAgeOfConsent() {
        return -1;
    }

    public String getMaxAdContentRating() {
        return null;
    }

    public List<String> getTestDeviceIds() {
        return new ArrayList<>();
    }
}
