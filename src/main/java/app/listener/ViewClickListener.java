/*
 * Callback for a click on a view, receiving the clicked view.
 */
package app.listener;

import android.view.View;

import org.jetbrains.annotations.NotNull;

public interface ViewClickListener {
    void onClick(@NotNull View v);
}
