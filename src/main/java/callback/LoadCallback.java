package callback;

/** A screen whose lists are filled on a LoaderThread. */
public interface LoadCallback {
    void loadInBackground();
}
