// Stand-in for androidx ActivityResultLauncher (library), called members only.
package androidx.activity.result;

public abstract class ActivityResultLauncher<I> {
    public abstract void launch(I input);
}
