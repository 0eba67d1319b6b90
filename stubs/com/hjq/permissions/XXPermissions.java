/*
 * Stand-in for XXPermissions (not served here): builds a permission request for an activity,
 * answers at once when everything is granted, otherwise lets the interceptor ask the system;
 * checks grants (special permissions through their own system checks) and opens the settings page.
 */
package com.hjq.permissions;

import android.Manifest;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class XXPermissions {
    /**
     * Only these four count as special in this stub; XXPermissions also treats others as special,
     * such as the usage-stats and exact-alarm permissions.
     */
    private static final List<String> SPECIAL = Arrays.asList(
            Manifest.permission.MANAGE_EXTERNAL_STORAGE,
            Manifest.permission.SYSTEM_ALERT_WINDOW,
            Manifest.permission.WRITE_SETTINGS,
            Manifest.permission.REQUEST_INSTALL_PACKAGES);

    private final Context context;
    private final List<String> permissions = new ArrayList<>();
    private IPermissionInterceptor interceptor;

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(String[]... groups) {
        for (String[] group : groups) {
            for (String permission : group) {
                if (!permissions.contains(permission)) {
                    permissions.add(permission);
                }
            }
        }
        return this;
    }

    public XXPermissions interceptor(IPermissionInterceptor interceptor) {
        this.interceptor = interceptor;
        return this;
    }

    public void request(OnPermissionCallback callback) {
        Activity activity = findActivity(context);
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        IPermissionInterceptor steps = interceptor != null ? interceptor : new IPermissionInterceptor() {
        };
        ArrayList<String> all = new ArrayList<>(permissions);
        // With no permissions added, nothing is denied, so the callback hears that all were
        // granted, with an empty list; XXPermissions rejects an empty request instead, throwing in
        // debug mode.
        if (getDenied(activity, all).isEmpty()) {
            steps.grantedPermissionRequest(activity, all, all, true, callback);
            steps.finishPermissionRequest(activity, all, true, callback);
            return;
        }
        steps.launchPermissionRequest(activity, all, callback);
    }

    public static boolean isGranted(Context context, String... permissions) {
        return getDenied(context, Arrays.asList(permissions)).isEmpty();
    }

    public static List<String> getDenied(Context context, List<String> permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (!granted(context, permission)) {
                denied.add(permission);
            }
        }
        return denied;
    }

    /** Special permissions are granted on a settings page, not through the request dialog. */
    public static boolean isSpecial(String permission) {
        return SPECIAL.contains(permission);
    }

    /**
     * Opens the settings page for the permissions (the special one's own page when it is the only
     * one, else the app's details page) and tells the callback on return whether all are granted.
     */
    public static void startPermissionActivity(Activity activity, List<String> permissions,
                                               OnPermissionPageCallback callback) {
        PageFragment fragment = new PageFragment();
        fragment.permissions = new ArrayList<>(permissions);
        fragment.callback = callback;
        activity.getFragmentManager().beginTransaction().add(fragment, "PermissionPageFragment")
                .commitAllowingStateLoss();
    }

    private static boolean granted(Context context, String permission) {
        switch (permission) {
            case Manifest.permission.MANAGE_EXTERNAL_STORAGE:
                // Before Android 11 this stub checks only WRITE_EXTERNAL_STORAGE; XXPermissions
                // requires READ_EXTERNAL_STORAGE to be granted as well.
                return Build.VERSION.SDK_INT < Build.VERSION_CODES.R ? granted(context,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) : Environment.isExternalStorageManager();
            case Manifest.permission.SYSTEM_ALERT_WINDOW:
                return Settings.canDrawOverlays(context);
            case Manifest.permission.WRITE_SETTINGS:
                return Settings.System.canWrite(context);
            case Manifest.permission.REQUEST_INSTALL_PACKAGES:
                return context.getPackageManager().canRequestPackageInstalls();
            default:
                return ContextCompat.checkSelfPermission(context, permission) == 0;
        }
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private static Intent settingsIntent(Context context, List<String> permissions) {
        Uri app = Uri.parse("package:" + context.getPackageName());
        String action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS;
        if (permissions.size() == 1) {
            switch (permissions.get(0)) {
                case Manifest.permission.MANAGE_EXTERNAL_STORAGE:
                    action = Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION;
                    break;
                case Manifest.permission.SYSTEM_ALERT_WINDOW:
                    action = Settings.ACTION_MANAGE_OVERLAY_PERMISSION;
                    break;
                case Manifest.permission.WRITE_SETTINGS:
                    action = Settings.ACTION_MANAGE_WRITE_SETTINGS;
                    break;
                case Manifest.permission.REQUEST_INSTALL_PACKAGES:
                    action = Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES;
                    break;
                default:
                    break;
            }
        }
        return new Intent(action, app);
    }

    /** Starts the settings page once and reports the grants when the user comes back. */
    public static final class PageFragment extends Fragment {
        private static final int REQUEST = 1025;
        private List<String> permissions = Collections.emptyList();
        private OnPermissionPageCallback callback;
        private boolean started;

        @Override
        public void onResume() {
            super.onResume();
            if (callback == null) {
                remove();
                return;
            }
            if (!started) {
                started = true;
                try {
                    startActivityForResult(settingsIntent(getActivity(), permissions), REQUEST);
                } catch (RuntimeException noSettingsApp) {
                    report();
                }
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            if (requestCode == REQUEST) {
                report();
            }
        }

        private void report() {
            if (getDenied(getActivity(), permissions).isEmpty()) {
                callback.onGranted();
            } else {
                callback.onDenied();
            }
            remove();
        }

        private void remove() {
            if (getFragmentManager() != null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }
}
