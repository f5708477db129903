package callback;

// Screens whose rows are filled off the UI thread by loader.BackgroundLoader.
public interface OptionSelectListener {
    void loadItems();
}
