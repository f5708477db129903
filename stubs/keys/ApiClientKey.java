// Stand-in for GMS Api.ClientKey (library): the type only.
package keys;

public final class ApiClientKey {
}
