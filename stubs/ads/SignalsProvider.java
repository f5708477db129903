// Stand-in for the Google Mobile Ads signal generator (library), called members only.
package ads;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.google.android.gms.internal.ads.f8;
import com.google.android.gms.internal.ads.j8;

import java.util.List;

public class SignalsProvider {
    public SignalHelper signalHelper;
    public Context context;
    public List<String> allowedHosts;
    public List<String> allowedPaths;

    public static boolean isGoogleUrl(Uri uri, List<String> hosts, List<String> paths) {
        return hosts != null && hosts.contains(uri.getHost());
    }

    public static Uri addQueryParameter(Uri uri, String name, String value) {
        return uri.buildUpon().appendQueryParameter(name, value).build();
    }

    public static class SignalHelper {
        public f8 b;

        public Uri a(Uri uri, Context context, View view, Activity activity) throws j8 {
            return uri;
        }
    }
}
