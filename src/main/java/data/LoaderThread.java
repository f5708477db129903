package data;

import app.callbacks.ItemsLoader;
import callback.DataLoadListener;
import callback.LoadCallback;
import callback.LoadingListener;
import callback.OptionSelectListener;
import callbacks.DataLoader;

/** Runs a screen's load method off the UI thread; the screen posts its results back itself. */
public class LoaderThread extends Thread {

    public LoaderThread(DataLoadListener host) {
        super(host::initData);
    }

    public LoaderThread(LoadingListener host) {
        super(host::onLoad);
    }

    public LoaderThread(LoadCallback host) {
        super(host::loadInBackground);
    }

    public LoaderThread(OptionSelectListener host) {
        super(host::loadItems);
    }

    public LoaderThread(ItemsLoader host) {
        super(host::populateItems);
    }

    public LoaderThread(DataLoader host) {
        super(host::loadNames);
    }
}
