// Stand-in for firebase-encoders FieldDescriptor (library): the type only.
package writer;

public interface ValueOutput {
}
