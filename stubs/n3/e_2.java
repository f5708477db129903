// Stand-in for GMS BaseGmsClient (library), called members only.
package n3;

public abstract class e_2 {
    /** The GMS service id. */
    public int q;
    /** Connection info, null until connected. */
    public d0_2 v;

    /** disconnect(reason) */
    public abstract void e(String reason);

    /** isConnecting */
    public abstract boolean u();
}
