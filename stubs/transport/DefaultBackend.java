// Stand-in for datatransport's CCT backend (library), called members only.
package transport;

import backends.TransportBackend;

import runtime.Event;

public class DefaultBackend implements TransportBackend {
    public Event decorate(Event event) {
        return event;
    }
}
