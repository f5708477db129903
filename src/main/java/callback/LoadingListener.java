package callback;

/** A screen whose list is filled on a LoaderThread. */
public interface LoadingListener {
    void onLoad();
}
