// Stand-in for the Google Mobile Ads ad-manager creator (library), called members only.
package adsinternal;

import android.content.Context;
import android.support.v4.media.b_2;

import com.google.android.gms.internal.ads.el;

import display.DisplaySettings;

public class LoaderBuilder {
    public LoaderBuilder(b_2 factory, Context context, DisplaySettings displaySettings, String adUnitId, el adapterCreator) {
    }

    public Object build(Context context, boolean local) {
        return new AdLoaderClient();
    }
}
