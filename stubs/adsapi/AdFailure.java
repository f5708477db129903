// Stand-in for Google Mobile Ads AdError (library), called members only.
package adsapi;

public class AdFailure {
    public String message;
}
