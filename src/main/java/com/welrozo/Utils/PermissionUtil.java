/*
 * Collects each entry of PERMISSIONS that ContextCompat reports as not granted, then asks for all
 * of them in one system request. The answer comes back to the activity's
 * onRequestPermissionsResult tagged with REQUEST_CODE; this class does not read it.
 */
package com.welrozo.Utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks at start for the runtime permissions the app uses: location (weather), camera and
 * storage (photos). Only those not yet granted are requested.
 */
public class PermissionUtil {
    private static final int REQUEST_CODE = 1;
    private static final String[] PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    public static void requestPermissions(Activity activity) {
        List<String> missing = new ArrayList<>();
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        // An empty list skips the request, so nothing is shown when every permission is already
        // granted, and the method can run at every start.
        if (!missing.isEmpty()) {
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
        }
    }
}
