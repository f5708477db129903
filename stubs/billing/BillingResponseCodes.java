// Stand-in for Play Billing's constant BillingResults (library), called members only.
package billing;

public final class BillingResponseCodes {
    public static final BillingResult OK = BillingResult.of(0, "");
    public static final BillingResult CONNECTED = BillingResult.of(0, "Service connection is valid.");
    public static final BillingResult ALREADY_CONNECTING = BillingResult.of(5, "Client is already connecting.");
    public static final BillingResult BILLING_UNAVAILABLE = BillingResult.of(3, "Billing service unavailable on device.");
    public static final BillingResult CLIENT_CLOSED = BillingResult.of(-1, "Client was already closed.");
    public static final BillingResult SERVICE_DISCONNECTED = BillingResult.of(-1, "Service connection is disconnected.");
    public static final BillingResult FEATURE_NOT_SUPPORTED = BillingResult.of(-2, "Feature not supported.");
    public static final BillingResult QUERY_FAILED = BillingResult.of(6, "Query failed.");
    public static final BillingResult ERROR = BillingResult.of(6, "An internal error occurred.");
}
