// Stand-in for the Google Mobile Ads content-rating order (library), called members only.
package adclient;

import java.util.Comparator;

public class OptionOrder {
    public static final Comparator<String> comparator = Comparator.nullsFirst(Comparator.<String>naturalOrder());
}
