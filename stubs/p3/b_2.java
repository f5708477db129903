// Stand-in for GMS Api.AbstractClientBuilder (library): the type only.
package p3;

public class b_2 {
}
