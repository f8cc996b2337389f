/*
 * Receives the outcome of a stop-stream request: a parsed model, or a failure.
 */
package com.soldaro.muvilive.webservice.stopStream;

public interface StopStreamInterface {
    void onSuccess(StopStreamOutputModel model);

    void onFailed();
}
