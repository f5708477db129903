// Stand-in for UMP OnConsentFormLoadSuccessListener (library).
package g5;

public interface c_2 {
    void a(z3.i_2 form);
}
