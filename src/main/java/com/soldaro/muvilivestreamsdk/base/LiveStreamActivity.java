package com.soldaro.muvilivestreamsdk.base;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.soldaro.muvilivestreamsdk.LiveCallback;
import com.soldaro.muvilivestreamsdk.R;
import com.soldaro.muvilivestreamsdk.net.CreateContentAsync;
import com.soldaro.muvilivestreamsdk.net.CreateContentOutputModel;

/**
 * Streaming screen opened by MuviLive.start. Checks permissions, creates the content when
 * LiveConfig asks for it, and reports the result to the MuviLive listener. A plain view stands
 * where the camera preview would be.
 */
public class LiveStreamActivity extends AppCompatActivity {

    private static final int REQUEST_CODE = 101;
    /**
     * Reported through onFailed when camera or microphone permission is denied.
     */
    public static final int PERMISSION_DENIED_CODE = 403;

    private final String EXTRA_IS_RECORDING = "extra_is_recording", EXTRA_CONTENT_UUID = "extra_content_uuid",
            EXTRA_CONTENT_CATEGORY_UUID = "extra_content_category_uuid", EXTRA_DEVICE_TYPE = "extra_device_type",
            EXTRA_CONENT_NAME = "extra_content_name", EXTRA_PACKAGE_NAME = "extra_package_name";

    /**
     * 1 for recording disabled, 2 for enabled, as MuviLive sends it.
     */
    private int isRecording = 1;
    private String contentUuid = "", contentCategoryUuid = "", deviceType = "", contentName = "", packageName = "";

    private TextView contentNameView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_stream);

        Intent intent = getIntent();
        isRecording = intent.getIntExtra(EXTRA_IS_RECORDING, 1);
        contentUuid = getExtra(intent, EXTRA_CONTENT_UUID);
        contentCategoryUuid = getExtra(intent, EXTRA_CONTENT_CATEGORY_UUID);
        deviceType = getExtra(intent, EXTRA_DEVICE_TYPE);
        contentName = getExtra(intent, EXTRA_CONENT_NAME);
        packageName = getExtra(intent, EXTRA_PACKAGE_NAME);

        contentNameView = findViewById(R.id.live_content_name);
        contentNameView.setText(contentName);
        findViewById(R.id.live_end_stream).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        if (PermissionUtils.permissionGranted(this)) {
            prepare();
        } else {
            PermissionUtils.requestRequiredPermissions(this, REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CODE) return;

        // An empty result means the request was cancelled, which counts as denied.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) granted = false;
        }
        if (granted) {
            prepare();
        } else {
            reportFailed(PERMISSION_DENIED_CODE, "Camera and microphone permission required");
            finish();
        }
    }

    /**
     * Creates the content first when LiveConfig asks for it, otherwise the screen is ready at once.
     */
    private void prepare() {
        if (!LiveConfig.getInstance().getCreateContent()) {
            onReady();
            return;
        }
        CreateContentAsync createContentAsync = new CreateContentAsync(new CreateContentAsync.CreateContentCallback() {
            @Override
            public void onPostContentCreate(int code, String message, CreateContentOutputModel outputModel) {
                // The screen may have been closed while the request ran.
                if (isDestroyed()) return;
                if (outputModel == null) {
                    // The server's code, such as 910, goes to the app as is.
                    reportFailed(code, message);
                    finish();
                    return;
                }
                contentUuid = outputModel.getContentId();
                contentCategoryUuid = outputModel.getCategoryId();
                contentName = outputModel.getContentName();
                contentNameView.setText(contentName);
                onReady();
            }
        });
        createContentAsync.setData(contentName, packageName);
        createContentAsync.execute();
    }

    private void onReady() {
        LiveCallback listener = getListener();
        if (listener != null) {
            listener.onSuccess();
        }
    }

    private void reportFailed(int code, String message) {
        LiveCallback listener = getListener();
        if (listener != null) {
            listener.onFailed(code, message);
        }
    }

    /**
     * Null when MuviLive.with was never called or no listener was set.
     */
    private LiveCallback getListener() {
        MuviLive muviLive = MuviLive.getInstance();
        return muviLive == null ? null : muviLive.getListener();
    }

    private String getExtra(Intent intent, String key) {
        String value = intent.getStringExtra(key);
        return value == null ? "" : value;
    }
}
