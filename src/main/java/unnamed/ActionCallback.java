/*
 * Callback with no arguments and no result, run to perform one action.
 */
package unnamed;

public interface ActionCallback {
    void execute();
}
