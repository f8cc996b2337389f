package com.soldaro.muvilive.home.dialog;

import android.view.View;

import com.soldaro.muvilive.R;
import com.soldaro.muvilive.databinding.SubscriptionDialogLayoutBinding;

/**
 * <p>
 * SubscriptionEndDialog.java DialogFragment that tells that the subscription has ended;
 * its button runs the callback
 * </p>
 */
public class SubscriptionEndDialog extends ConfirmDialog<SubscriptionDialogLayoutBinding> {

    /**
     * Used when the dialog is restored after its activity was recreated.
     */
    public SubscriptionEndDialog() {
        this(null);
    }

    public SubscriptionEndDialog(Runnable callback) {
        super(R.layout.subscription_dialog_layout, callback);
    }

    @Override
    protected View getConfirmButton() {
        return mBinding.logout;
    }

    @Override
    protected View getCancelButton() {
        return null;
    }
}
