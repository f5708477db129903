// Stand-in for GMS Api (library): compile only.
package descriptors;

import keys.ApiClientKey;

public final class ApiDescriptor {
    public ApiDescriptor(String name, p3.b_2 builder, ApiClientKey key) {
    }
}
