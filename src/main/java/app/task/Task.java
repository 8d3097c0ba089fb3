/*
 * Single-method unit of work run through execute, with no arguments or result.
 */
package app.task;

public interface Task {
    void execute();
}
