// Stand-in for GMS ResolveAccountRequest (library): the type only; nothing creates one here.
package accounts;

import android.os.Parcelable;

public abstract class AccountRequest implements Parcelable {
}
