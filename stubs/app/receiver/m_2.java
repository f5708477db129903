// Stand-in for androidx AppCompatActivity (library, obfuscated name), called members only.
package app.receiver;

import android.app.Activity;

import androidx.fragment.app.x_2;

public class m_2 extends x_2 {
    /** The fragment controller; its host h is this activity. */
    public final Controller v = new Controller(this);

    public static final class Controller {
        public final Activity h;

        Controller(Activity host) {
            h = host;
        }
    }
}
