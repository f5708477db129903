// Stand-in for a Google Mobile Ads broadcast handler (library), called members only.
package tracker;

import android.content.Intent;

public interface IntentHandler {
    void handleIntent(Intent intent);
}
