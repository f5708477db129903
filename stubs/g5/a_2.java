// Stand-in for UMP ConsentForm.OnConsentFormDismissedListener (library).
package g5;

public interface a_2 {
    void a();
}
