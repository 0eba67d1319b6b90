/*
 * Callback with no arguments, fired once something has been dismissed.
 */
package app.listener;

public interface DismissListener {
    void onDismiss();
}
