// Stand-in for datatransport EventInternal (library): the type only.
package runtime;

public class Event {
}
