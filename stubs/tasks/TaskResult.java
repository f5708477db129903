// Stand-in for GMS Task (library): the type only.
package tasks;

public abstract class TaskResult {
}
