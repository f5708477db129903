// Stand-in for androidx AppCompatActivity (library), called members only.
package androidx.appcompat.app;

import androidx.fragment.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {
}
