/*
 * Contract for writing an object or a long to a ValueOutput, returning a ValueWriter.
 */
package writer;

import java.io.IOException;

public interface ValueWriter {
    ValueWriter writeObject(ValueOutput valueOutput, Object obj) throws IOException;

    ValueWriter writeLong(ValueOutput valueOutput, long value) throws IOException;
}
