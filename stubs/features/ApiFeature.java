// Stand-in for GMS Feature (library): the type only.
package features;

public final class ApiFeature {
}
