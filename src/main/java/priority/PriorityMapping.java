/*
 * Two-way mapping between Priority values and small integers, built once in a static block. The
 * HashMap gives each priority its number, and the SparseArray is filled from it so the reverse
 * lookup agrees. Unknown input throws an exception in either direction.
 */
package priority;

import android.util.SparseArray;

import java.util.HashMap;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

import transport.Priority;

public abstract class PriorityMapping {
    public static final HashMap priorityToValue = new HashMap<>();
    public static final SparseArray valueToPriority = new SparseArray<>();

    static {
        priorityToValue.put(Priority.DEFAULT, 0);
        priorityToValue.put(Priority.VERY_LOW, 1);
        priorityToValue.put(Priority.HIGHEST, 2);
        // The reverse table is derived by iterating the forward map, so adding a priority needs
        // only a new put above. For example, HIGHEST→2 also produces 2→HIGHEST.
        for (Priority priority : (Set<Priority>) priorityToValue.keySet()) {
            valueToPriority.append((Integer) priorityToValue.get(priority), priority);
        }
    }

    public static Priority fromValue(int value) {
        Priority priority = ((Priority)PriorityMapping.valueToPriority.get(value));
        // A value with no entry, such as 3, throws instead of returning null.
        if(priority == null) {
            String message = Intrinsics.stringPlus(
                              "Unknown Priority for value ", value);
            throw new IllegalArgumentException(message);
        }

        return priority;
    }

    public static int toValue(Priority priority) {
        StringBuilder message;
        Integer value = ((Integer)PriorityMapping.priorityToValue.get(priority));
        // A Priority absent from the forward map counts as a broken table, hence
        // IllegalStateException rather than IllegalArgumentException.
        if(value == null) {
            message = new StringBuilder();
            message.append("PriorityMapping is missing known Priority value ");
            message.append(priority);
            throw new IllegalStateException(message.toString());
        }

        return value.intValue();
    }
}
