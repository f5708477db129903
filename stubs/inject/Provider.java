// Stand-in for javax.inject.Provider as shaded by datatransport (library).
package inject;

public interface Provider {
    Object get();
}
