package host;

// Host of the stream-type radio list (RadioAdapter).
public interface RadioHost {
}
