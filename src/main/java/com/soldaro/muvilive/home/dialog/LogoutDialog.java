package com.soldaro.muvilive.home.dialog;

import android.view.View;

import com.soldaro.muvilive.R;
import com.soldaro.muvilive.databinding.LogoutDialogLayoutBinding;

/**
 * <p>
 * LogoutDialog.java DialogFragment to confirm the logout
 * </p>
 */
public class LogoutDialog extends ConfirmDialog<LogoutDialogLayoutBinding> {

    /**
     * Used when the dialog is restored after its activity was recreated.
     */
    public LogoutDialog() {
        this(null);
    }

    public LogoutDialog(Runnable callback) {
        super(R.layout.logout_dialog_layout, callback);
    }

    @Override
    protected View getConfirmButton() {
        return mBinding.logout;
    }

    @Override
    protected View getCancelButton() {
        return mBinding.cancel;
    }
}
