// Stand-in for UMP ConsentRequestParameters and its Builder (library), called members only.
package com.google.android.ump;

public final class ConsentRequestParameters {
    private ConsentRequestParameters(Builder builder) {
    }

    public static final class Builder {
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters(this);
        }
    }
}
