// Stand-in for GMS TaskApiCall.Builder (library), called members only.
package calls;

import features.ApiFeature;

public final class ApiCallBuilder {
    public ApiFeature[] features;
    public boolean autoResolveMissingFeatures = true;
    /** The remote call to run. */
    public Object executor;

    public Object build() {
        return this;
    }
}
