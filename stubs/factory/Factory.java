// Stand-in for Dagger's internal Factory (library).
package factory;

import inject.Provider;

public interface Factory extends Provider {
}
