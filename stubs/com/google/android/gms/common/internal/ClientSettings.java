// Stand-in for GMS ClientSettings (library), called members only.
package com.google.android.gms.common.internal;

import java.util.Set;

public final class ClientSettings {
    /** The required scopes. */
    public Set b;
}
