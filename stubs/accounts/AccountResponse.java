// Stand-in for GMS ResolveAccountResponse (library): the type only; nothing creates one here.
package accounts;

import android.os.Parcelable;

public abstract class AccountResponse implements Parcelable {
}
