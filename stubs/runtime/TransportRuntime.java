// Stand-in for datatransport TransportRuntime (library): the class name only.
package runtime;

public final class TransportRuntime {
}
