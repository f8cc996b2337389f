/*
 * Callback for success, or for failure with a numeric code and a message.
 */
package com.soldaro.muvilivestreamsdk;

public interface LiveCallback {
    void onSuccess();
    void onFailed(int code, String message);
}
