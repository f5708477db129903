// Stand-in for Google Mobile Ads internal AdRequest data (library), called members only; an empty request.
package adclient;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AdRequestParams {
    public Date date;
    public int mode = -1;
    public int tagLevel = -1;
    public boolean restricted;
    public final Set contentUrls = new HashSet();
    public final Set deviceIds = new HashSet();
    public final Set categories = new HashSet();
    public final List extraKeys = new ArrayList();
    public final Bundle networkExtras = new Bundle();
    public final Bundle requestInfo = new Bundle();
    public String extraData;
}
