// Stand-in for a library's local broadcast registry (library, renamed), called members only.
package broadcast;

import java.util.HashMap;
import java.util.Map;

public class ReceiverRegistry {
    public final Map receivers = new HashMap();
}
