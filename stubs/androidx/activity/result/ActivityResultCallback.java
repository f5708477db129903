// Stand-in for androidx ActivityResultCallback (library), called members only.
package androidx.activity.result;

public interface ActivityResultCallback<O> {
    void onActivityResult(O result);
}
