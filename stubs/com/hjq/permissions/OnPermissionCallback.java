/*
 * Stand-in for XXPermissions (not served here): the result of a permission request.
 */
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    /** permissions: those granted; allGranted: whether every requested one is. */
    void onGranted(List<String> permissions, boolean allGranted);

    /** permissions: those denied; doNotAskAgain: the system won't ask again for some of them. */
    default void onDenied(List<String> permissions, boolean doNotAskAgain) {
    }
}
