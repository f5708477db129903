package app.callbacks;

/** A screen whose items are filled on a LoaderThread. */
public interface ItemsLoader {
    void populateItems();
}
