/*
 * Helpers for runtime permissions: a static table maps group ids to permission arrays, and static
 * methods check rationale, location grants and the stored "asked before" flags. The table is
 * filled once in the static initializer, so which groups exist depends on the device API level at
 * class load.
 */
package com.calvizo.consumerappsdk.deprecated.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.calvizo.consumerappsdk.ui.base.BaseActivity;
import com.calvizo.preferences.PreferencesManager;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

public class PermissionUtils {
    public static final int CAMERA_PERMISSION_GROUP_ID = 0;
    public static final int STORAGE_PERMISSION_GROUP_ID = 1;
    public static final int LOCATION_PERMISSION_GROUP_ID = 2;
    public static final int CONTACTS_PERMISSION_GROUP_ID = 4;

    /**
     * Keyed by the *_PERMISSION_GROUP_ID constants; a lookup for an id that was not put returns
     * null.
     */
    public static final HashMap<Integer, String[]> PERMISSION_GROUPS = new HashMap<>();

    static {
        PERMISSION_GROUPS.put(CAMERA_PERMISSION_GROUP_ID, new String[]{Manifest.permission.CAMERA});
        // Below API 33 (TIRAMISU) the storage group holds read and write external storage; on API
        // 33 and above id 1 is never put, so get(1) returns null.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            PERMISSION_GROUPS.put(STORAGE_PERMISSION_GROUP_ID, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE});
        }
        PERMISSION_GROUPS.put(LOCATION_PERMISSION_GROUP_ID, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION});
        PERMISSION_GROUPS.put(CONTACTS_PERMISSION_GROUP_ID, new String[]{Manifest.permission.READ_CONTACTS});
    }

    /**
     * Returns true as soon as any one permission needs a rationale; an empty array returns false.
     */
    public static boolean shouldShowRationale(String[] permissions, BaseActivity activity) {
        for (String permission : permissions) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isLocationPermissionGranted(Context context) {
        if (context == null) {
            // A missing context is treated as granted
            return true;
        }
        // Both fine and coarse must be granted; one denied permission makes the result false.
        String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED)
                return false;
        }
        return true;
    }

    public static Map<Integer, Boolean> getHasAskedBefore() {
        Map<Integer, Boolean> hasAskedBefore = null;
        try {
            // Reads the map stored under "has_asked_before", using a Gson TypeToken to keep the
            // Integer and Boolean types; any exception from the read is swallowed and leaves the
            // map null.
            hasAskedBefore = PreferencesManager.getStore(PreferencesManager.INSTANCE).getObject("has_asked_before", new TypeToken<Map<Integer, Boolean>>() {
            }, null);
        } catch (Exception ignored) {
        }

        // A missing, null or failed read yields a new empty HashMap, so callers never receive
        // null.
        if (hasAskedBefore == null) {
            hasAskedBefore = new HashMap<>();
        }
        return hasAskedBefore;
    }
}
