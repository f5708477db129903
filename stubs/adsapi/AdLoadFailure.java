// Stand-in for Google Mobile Ads LoadAdError (library), called members only.
package adsapi;

public class AdLoadFailure extends AdFailure {
}
