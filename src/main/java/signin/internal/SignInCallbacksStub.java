/*
 * Receives sign-in callbacks over Binder under the ISignInCallbacks descriptor. onTransact hands
 * every call to dispatchTransact, which checks the interface token, unparcels the arguments for
 * known codes and writes an empty reply. Only code 8 does any work, passing its AuthResponse to
 * the AuthClient subclass. Codes 3, 4, 6, 7 and 9 are read and dropped, and unknown codes return
 * false.
 */
package signin.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.appcompat.widget.j_2;

import binder.ParcelHelper;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

import common.ConnectionOutcome;

import app.connection.AuthClient;

public abstract class SignInCallbacksStub extends Binder implements SignInCallbacks, IInterface {
    public final boolean dispatchTransact(int action, Parcel request, Parcel result, int flags) throws RemoteException {
        String str = "com.google.android.gms.signin.internal.ISignInCallbacks";

        // Codes up to IBinder.LAST_CALL_TRANSACTION must carry this interface token. Higher system
        // codes go to Binder first and reach the switch only if Binder did not handle them.
        if (action <= 16777215) {
            request.enforceInterface(str);
        } else if (super.onTransact(action, request, result, flags)) {
            return true;
        }

        switch (action) {
            case 3:
                ConnectionOutcome connectionOutcome = (ConnectionOutcome) ParcelHelper.readParcelable(request, ConnectionOutcome.CREATOR);
                ResolutionResult resolutionResult = (ResolutionResult) ParcelHelper.readParcelable(request, ResolutionResult.CREATOR);
                break;
            case 4:
            case 6:
                Status status = (Status) ParcelHelper.readParcelable(request, Status.CREATOR);
                break;
            case 7:
                Status capsule = (Status) ParcelHelper.readParcelable(request, Status.CREATOR);
                GoogleSignInAccount googleSignInAccount = (GoogleSignInAccount) ParcelHelper.readParcelable(request, GoogleSignInAccount.CREATOR);
                break;
            case 8:
                AuthResponse authResponse = (AuthResponse) ParcelHelper.readParcelable(request, AuthResponse.CREATOR);
                // Assumes the object is an AuthClient. The work is posted to the client's handler
                // rather than run inside this transaction.
                AuthClient authClient = (AuthClient) this;
                j_2 runnable = new j_2(authClient, 20, authResponse);
                authClient.handler.post(runnable);
                break;
            case 9:
                ListResult listResult = (ListResult) ParcelHelper.readParcelable(request, ListResult.CREATOR);
                break;
            default:
                return false;
        }

        // Every handled code, including those whose arguments are dropped, answers with a reply
        // that reports no exception.
        result.writeNoException();
        return true;
    }

    public SignInCallbacksStub() {
        super();
        // Registering the descriptor lets queryLocalInterface return this object to callers in the
        // same process.
        attachInterface(this, "com.google.android.gms.signin.internal.ISignInCallbacks");
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this;
    }

    @Override // android.os.Binder
    public final boolean onTransact(int action, Parcel request, Parcel result, int flags) throws RemoteException {
        return dispatchTransact(action, request, result, flags);
    }
}
