package callback;

/** A screen whose rows are filled on a LoaderThread. */
public interface OptionSelectListener {
    void loadItems();
}
