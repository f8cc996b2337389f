package com.soldaro.muvilive.home.dialog;

import com.soldaro.muvilive.R;

/**
 * <p>
 * StopStreamDialog.java DialogFragment to confirm the stop of the stream
 * on the content named in the argument "extra_content_name"
 * </p>
 */
public class StopStreamDialog extends ConfirmStreamDialog {

    /**
     * Used when the dialog is restored after its activity was recreated.
     */
    public StopStreamDialog() {
        this(null);
    }

    public StopStreamDialog(Runnable callback) {
        super(R.string.message_stop_stream, callback);
    }
}
