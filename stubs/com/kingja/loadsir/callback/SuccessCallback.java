/*
 * Stand-in for LoadSir (not served here): the state in which a page's own content shows.
 */
package com.kingja.loadsir.callback;

public final class SuccessCallback extends Callback {
    @Override
    protected int onCreateView() {
        return 0;
    }
}
