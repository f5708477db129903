// Stand-in for GMS ApiException (library), called members only.
package com.google.android.gms.common.api;

public class ApiException extends Exception {
    protected Status mStatus;

    public Status getStatus() {
        return mStatus;
    }
}
