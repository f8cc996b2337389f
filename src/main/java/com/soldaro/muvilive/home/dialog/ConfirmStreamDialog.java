package com.soldaro.muvilive.home.dialog;

import android.os.Bundle;
import android.view.View;

import com.soldaro.muvilive.R;
import com.soldaro.muvilive.databinding.StopStreamDialogLayoutBinding;

/**
 * <p>
 * ConfirmStreamDialog.java DialogFragment to confirm the start of a stream
 * on the content named in the argument "extra_content_name"
 * </p>
 */
public class ConfirmStreamDialog extends ConfirmDialog<StopStreamDialogLayoutBinding> {

    private final int messageId;

    /**
     * Used when the dialog is restored after its activity was recreated.
     */
    public ConfirmStreamDialog() {
        this(null);
    }

    public ConfirmStreamDialog(Runnable callback) {
        this(R.string.message_start_stream, callback);
    }

    ConfirmStreamDialog(int messageId, Runnable callback) {
        super(R.layout.stop_stream_dialog_layout, callback);
        this.messageId = messageId;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mBinding.setMessage(getString(messageId, getArguments().getString("extra_content_name")));
    }

    @Override
    protected View getConfirmButton() {
        return mBinding.startStream;
    }

    @Override
    protected View getCancelButton() {
        return mBinding.cancel;
    }
}
