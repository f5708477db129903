// Stand-in for androidx RecyclerView.ItemDecoration (library, obfuscated name; b = onDrawOver), called members only.
package a1;

import android.graphics.Canvas;

import androidx.recyclerview.widget.RecyclerView;

public abstract class n0_2 {
    public void b(Canvas canvas, RecyclerView parent) {
    }
}
