// Stand-in for UMP's requestConsentInfoUpdate job (library): the update always succeeds.
package task;

import android.app.Activity;

import params.ConsentParams;

import request.ConsentRequester;

public final class ConsentUpdateTask implements Runnable {
    private final ConsentRequester requester;
    private final g5.f_2 onSuccess;

    public ConsentUpdateTask(ConsentRequester requester, Activity activity, ConsentParams params, g5.f_2 onSuccess, callback.EmptyCallback onFailure) {
        this.requester = requester;
        this.onSuccess = onSuccess;
    }

    @Override
    public void run() {
        // The stored consent status is kept; a consent form is reported available.
        requester.information.c.b.set(Boolean.TRUE);
        onSuccess.b();
    }
}
