/*
 * Abstract callback base whose constructor always passes 3 to TaggedCallback.
 */
package app.ads2;

import app.base.TaggedCallback;

public abstract class AppOpenAdBase extends TaggedCallback {

    public AppOpenAdBase() {
        super(3);
    }

}
