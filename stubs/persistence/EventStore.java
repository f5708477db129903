// Stand-in for datatransport EventStore (library): the type only.
package persistence;

public interface EventStore {
}
