// Stand-in for Play Billing BillingResult and its builder (library), called members only.
package billing;

public class BillingResult {
    public int responseCode;
    public String debugMessage = "";

    public static BillingResult newBuilder() {
        return new BillingResult();
    }

    public static BillingResult of(int responseCode, String debugMessage) {
        BillingResult result = new BillingResult();
        result.responseCode = responseCode;
        result.debugMessage = debugMessage;
        return result;
    }

    public BillingResult build() {
        return of(responseCode, debugMessage);
    }
}
