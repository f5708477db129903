// Stand-in for the Google Mobile Ads app-open request type parcel (library), called members only.
package app.adclient;

public class RequestTypeOption {
    public final int type;

    public RequestTypeOption(int type) {
        this.type = type;
    }
}
