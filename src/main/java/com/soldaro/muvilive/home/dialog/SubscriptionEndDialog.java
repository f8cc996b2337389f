package com.soldaro.muvilive.home.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.soldaro.muvilive.R;
import com.soldaro.muvilive.databinding.SubscriptionDialogLayoutBinding;

/**
 * <p>
 * SubscriptionEndDialog.java DialogFragment that tells that the subscription has ended;
 * it closes only through its button, which runs the callback
 * </p>
 */
public class SubscriptionEndDialog extends ConfirmDialog<SubscriptionDialogLayoutBinding> {

    public SubscriptionEndDialog(Runnable callback) {
        super(R.layout.subscription_dialog_layout, callback);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(false);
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
