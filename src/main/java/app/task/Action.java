/*
 * Single-method callback that performs some work, taking and returning nothing.
 */
package app.task;

public interface Action {
    void perform();
}
