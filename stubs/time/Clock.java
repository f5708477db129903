// Stand-in for datatransport Clock (library): the type only.
package time;

public interface Clock {
}
