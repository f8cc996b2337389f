/*
 * Builder-style entry point that collects recording, content and listener settings from the host
 * app and launches LiveStreamActivity with them as intent extras. with() replaces the static
 * instance each time, so chain the setters on the object it returns and call start last.
 * getInstance and getListener let code in this package reach the latest instance and its callback.
 */
package com.soldaro.muvilivestreamsdk.base;

import android.app.Activity;
import android.content.Intent;

import com.soldaro.muvilivestreamsdk.LiveCallback;
import com.soldaro.muvilivestreamsdk.Record;

public class MuviLive {

    private static MuviLive INSTANCE = null;
    private LiveCallback callback;

    private Record isRecording = Record.DISABLE;
    /**
     * deviceType defaults to 2, and its setter is private, so callers outside this class cannot
     * change it.
     */
    private String contentUuid = "", deviceType = "2", contentName = "";

    private String content_category_uuid = "";

    private Activity activity;
    private String packageName = "";
    private final String EXTRA_IS_RECORDING = "extra_is_recording", EXTRA_CONTENT_UUID = "extra_content_uuid",
            EXTRA_CONTENT_CATEGORY_UUID = "extra_content_category_uuid", EXTRA_DEVICE_TYPE = "extra_device_type",
            EXTRA_CONENT_NAME = "extra_content_name", EXTRA_PACKAGE_NAME = "extra_package_name";

    private MuviLive(Activity activity) {
        this.activity = activity;
        packageName = activity.getPackageName();
    }

    /**
     * Any earlier instance and its listener are dropped.
     */
    public static MuviLive with(Activity activity) {
        INSTANCE = new MuviLive(activity);
        return INSTANCE;
    }

    public MuviLive setRecording(Record flag) {
        this.isRecording = flag;

        return this;
    }

    public MuviLive setContentId(String contentId) {
        this.contentUuid = contentId;

        return this;
    }

    public MuviLive setContentCategoryId(String categoryId) {
        this.content_category_uuid = categoryId;

        return this;
    }

    private MuviLive setDeviceType(String deviceType) {
        this.deviceType = deviceType;

        return this;
    }

    public MuviLive setContentName(String contentName) {
        this.contentName = contentName;

        return this;
    }

    public MuviLive setListener(LiveCallback callback) {
        this.callback = callback;

        return this;
    }

    static MuviLive getInstance() {
        return INSTANCE;
    }

    LiveCallback getListener() {
        return this.callback;
    }

    public void start() {
        if (activity != null) {
            Intent intent = new Intent(activity, LiveStreamActivity.class);
            // The recording flag goes out as 1 for DISABLE and 2 for ENABLE; the default case also
            // gives 1.
            switch (isRecording) {
                case DISABLE:
                    intent.putExtra(EXTRA_IS_RECORDING, 1);
                    break;
                case ENABLE:
                    intent.putExtra(EXTRA_IS_RECORDING, 2);
                    break;
                default:
                    intent.putExtra(EXTRA_IS_RECORDING, 1);
                    break;
            }
            intent.putExtra(EXTRA_CONTENT_UUID, contentUuid);
            intent.putExtra(EXTRA_DEVICE_TYPE, deviceType);
            intent.putExtra(EXTRA_CONENT_NAME, contentName);
            intent.putExtra(EXTRA_CONTENT_CATEGORY_UUID, content_category_uuid);
            // Passes the package name read from the activity at construction.
            intent.putExtra(EXTRA_PACKAGE_NAME, packageName);
            // The listener is not put in the intent; it stays on the static instance.
            activity.startActivity(intent);
        }
    }
}
