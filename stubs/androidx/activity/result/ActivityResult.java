// Stand-in for androidx ActivityResult (library), called members only.
package androidx.activity.result;

import android.content.Intent;

public final class ActivityResult {
    final int resultCode;
    final Intent data;

    public ActivityResult(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }

    public int getResultCode() {
        return resultCode;
    }

    public Intent getData() {
        return data;
    }
}
