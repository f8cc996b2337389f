package com.soldaro.muvilive.home.dialog;

import android.view.View;

import com.soldaro.muvilive.R;
import com.soldaro.muvilive.databinding.InAppUpdatetDialogLayoutBinding;

/**
 * <p>
 * InAppUpdateDialog.java DialogFragment that tells of a new version of the app;
 * Update runs the callback, Later closes it
 * </p>
 */
public class InAppUpdateDialog extends ConfirmDialog<InAppUpdatetDialogLayoutBinding> {

    /**
     * Used when the dialog is restored after its activity was recreated.
     */
    public InAppUpdateDialog() {
        this(null);
    }

    public InAppUpdateDialog(Runnable callback) {
        super(R.layout.in_app_updatet_dialog_layout, callback);
    }

    @Override
    protected View getConfirmButton() {
        return mBinding.update;
    }

    @Override
    protected View getCancelButton() {
        return mBinding.later;
    }
}
