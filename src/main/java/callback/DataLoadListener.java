package callback;

/** A screen whose data is loaded on a LoaderThread. */
public interface DataLoadListener {
    void initData();
}
