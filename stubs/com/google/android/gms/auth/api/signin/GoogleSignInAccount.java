// Stand-in for GMS GoogleSignInAccount (library), called members only; nothing creates one here.
package com.google.android.gms.auth.api.signin;

import android.os.Parcelable;

public abstract class GoogleSignInAccount implements Parcelable {
    /** No sign-in service is bound in this app, so no account is ever read from a parcel. */
    public static final Parcelable.Creator<GoogleSignInAccount> CREATOR = null;
}
