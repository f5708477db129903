// Stand-in for datatransport BackendRegistry (library), called members only.
package backends;

public interface BackendRegistry {
    TransportBackend get(String name);
}
