// Stand-in for the Google Mobile Ads AdMob adapter (library); only its class name is used.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
