package com.soldaro.muvilivestreamsdk.base;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Permissions utils class
 */
class PermissionUtils {

    /**
     * @return true if permission for camera and microphone granted or if device is below marshmallow, else return false
     */
    static boolean permissionGranted(Activity context) {
        // Before Android 6.0 permissions are granted at install time, so nothing is checked.
        if (!isMarshmallow()) {
            return true;
        }

        boolean isCameraPermissionGranted = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) ==
                PackageManager.PERMISSION_GRANTED;
        boolean isMicPermissionGranted = ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) ==
                PackageManager.PERMISSION_GRANTED;

        // Streaming needs both camera and microphone; one alone is not enough.
        return isCameraPermissionGranted && isMicPermissionGranted;
    }

    /**
     * @return true if device os is marshmallow and above
     */
    private static boolean isMarshmallow() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /**
     * Request required permissions for live stream
     */
    static void requestRequiredPermissions(Activity context, int PERMISSION_CAMERA_REQUEST_CODE) {
        // Unlike permissionGranted, this runs without a version check.
        boolean isCameraPermissionGranted = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) ==
                PackageManager.PERMISSION_GRANTED;
        boolean isMicPermissionGranted = ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) ==
                PackageManager.PERMISSION_GRANTED;

        // Both permissions are requested even if one is already granted; the answer comes back to
        // the activity's onRequestPermissionsResult under the given request code.
        if (!isCameraPermissionGranted || !isMicPermissionGranted) {
            ActivityCompat.requestPermissions(context,
                    new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO},
                    PERMISSION_CAMERA_REQUEST_CODE);
        }
    }
}
