// Stand-in for the Google Mobile Ads app-open request type parcel (library), called members only.
package app.adclient;

public class RequestTypeOption {
    public RequestTypeOption(int type) {
    }
}
