// Stand-in for Google Mobile Ads AdRequestParcel (library), called members only; the stand-in sends it nowhere.
package adclient;

import android.os.Bundle;

import java.util.List;

public class AdRequestData {
    public AdRequestData(int version, long birthday, Bundle extras, int gender, List keywords, boolean testDevice,
            int childDirected, boolean manualImpressions, Object p9, Object p10, Object p11, Object p12,
            Bundle networkExtras, Bundle customTargeting, List categories, Object p16, String requestAgent,
            boolean restricted, Object p19, int underAge, String maxRating, List extraKeys, Object extraData, Object p24) {
    }
}
