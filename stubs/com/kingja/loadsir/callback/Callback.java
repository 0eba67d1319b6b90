/*
 * Stand-in for LoadSir (not served here): one page state (loading, empty, error...); a subclass
 * names the layout of its page.
 */
package com.kingja.loadsir.callback;

public abstract class Callback {
    /** The layout of this state's page. */
    protected abstract int onCreateView();
}
