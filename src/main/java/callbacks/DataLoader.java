package callbacks;

/** A screen whose items are loaded on a LoaderThread. */
public interface DataLoader {
    void loadNames();

    default void onDataLoaded() {
    }
}
