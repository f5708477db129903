// Stand-in for datatransport TransportContext (library), called members only.
package runtime;

public class TransportContext {
    public String backendName;
}
