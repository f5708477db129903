// Stand-in for UMP OnConsentInfoUpdateSuccessListener (library).
package g5;

public interface f_2 {
    void b();
}
