// Stand-in for GMS Status (library), called members only; nothing creates one here.
package com.google.android.gms.common.api;

import android.os.Parcelable;

import common.ConnectionOutcome;

public abstract class Status implements Parcelable {
    /** No sign-in service is bound in this app, so no Status is ever read from a parcel. */
    public static final Parcelable.Creator<Status> CREATOR = null;

    public int i;
    public ConnectionOutcome l;
}
