/*
 * Callback for a click on a view, receiving the clicked view.
 */
package app.listener;

import android.view.View;

import dv.d_2;

public interface ViewClickListener {
    void onClick(@d_2 View v);
}
