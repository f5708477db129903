// Stand-in for datatransport TransportBackend (library): the type only.
package backends;

public interface TransportBackend {
}
