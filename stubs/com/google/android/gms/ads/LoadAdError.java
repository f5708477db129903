// Stand-in for Google Mobile Ads LoadAdError (library), called members only.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
}
