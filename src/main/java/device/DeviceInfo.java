package device;

import android.annotation.SuppressLint;
import android.os.Build;
import android.provider.Settings;

import com.zt.commonlib.base.BaseApplication;

/**
 * The device facts every request and the log-in send: the model (pfDevice), the device code and
 * the platform the app runs on.
 */
public final class DeviceInfo {
    public static final String DEVICE = Build.MANUFACTURER + " " + Build.MODEL;

    private DeviceInfo() {
    }

    /**
     * The Android ID, stable for this app on this device; "" when the system gives none.
     */
    @SuppressLint("HardwareIds")
    public static String deviceCode() {
        String id = Settings.Secure.getString(BaseApplication.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /**
     * The platform the app is used on.
     */
    public static String usePl() {
        return "Android";
    }
}
