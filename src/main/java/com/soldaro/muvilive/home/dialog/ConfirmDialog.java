package com.soldaro.muvilive.home.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;

/**
 * <p>
 * ConfirmDialog.java DialogFragment that asks the user to confirm an action:
 * the confirming button closes it and runs the callback, the other button only closes it
 * </p>
 */
public abstract class ConfirmDialog<T extends ViewDataBinding> extends DialogFragment implements View.OnClickListener {

    private final int layoutId;
    private final Runnable callback;
    protected T mBinding;

    ConfirmDialog(int layoutId, Runnable callback) {
        this.layoutId = layoutId;
        this.callback = callback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A dialog restored after its activity was recreated has lost its callback, so it closes.
        if (callback == null)
            dismiss();
    }

    protected abstract View getConfirmButton();

    /**
     * Null when the dialog has no button that only closes it.
     */
    protected abstract View getCancelButton();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, layoutId, container, false);
        // The inflated layout supplies the visible shape.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getConfirmButton().setOnClickListener(this);
        if (getCancelButton() != null)
            getCancelButton().setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        dismiss();
        if (v == getConfirmButton())
            callback.run();
    }
}
