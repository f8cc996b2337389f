package com.soldaro.muvilive.home.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.soldaro.muvilive.R;
import com.soldaro.muvilive.Validator;
import com.soldaro.muvilive.databinding.AddStreamDialogLayoutBinding;

/**
 * <p>
 * AddStreamDialog.java DialogFragment to enter the title
 * of a new stream
 * </p>
 */
public class AddStreamDialog extends DialogFragment implements View.OnClickListener, TextWatcher {

    private AddStreamCallback callback;
    private AddStreamDialogLayoutBinding mBinding;

    /**
     * The callback is kept only in this field. If it is null, Save validates the title but neither
     * closes the dialog nor reports it.
     */
    public AddStreamDialog(AddStreamCallback addStreamCallback) {
        this.callback = addStreamCallback;
    }

    /**
     * Used when the dialog is restored after its activity was recreated.
     */
    public AddStreamDialog() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(true);
        // A restored dialog has lost its callback, so it closes.
        if (callback == null)
            dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.add_stream_dialog_layout,
                container, false);
        // A transparent window background lets the inflated layout supply the visible shape. The
        // resize mode keeps the fields above the soft keyboard, and 0.8 is a heavy dim behind the
        // dialog.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        getDialog().getWindow().setDimAmount(0.8f);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mBinding.close.setOnClickListener(this);
        mBinding.save.setOnClickListener(this);
        mBinding.streamTitle.addTextChangedListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.close) {
            dismiss();
        }
        // Checks run in order, so an empty title always shows the empty-title message rather than
        // the special-character one.
        if (v.getId() == R.id.save) {
            String title = mBinding.streamTitle.getText().toString();
            if (!Validator.isValid(title)) {
                mBinding.errorMessage.setText(R.string.error_message_empty_stream_title);
                return;
            }
            if (!isValidWord(title)) {
                mBinding.errorMessage.setText(R.string.error_msg_special_character);
                return;
            }
            if (callback != null) {
                // The dialog is dismissed before the callback runs, so the callback sees it
                // already closing.
                dismiss();
                callback.onCreateStream(title);
            }
        }
    }

    /**
     * to validate that the stream title starts with a letter and contains no dots
     *
     * @param text the stream title
     * @return true when the #text is valid
     */
    public boolean isValidWord(String text) {
        // matches() needs the whole string to fit. The first character must be an ASCII letter and
        // no '.' may follow: "Live show" passes, "1st show" and "v1.2" fail.
        return text.matches("[A-Za-z][^.]*");
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Any non-empty text clears the error. Deleting everything leaves the last message shown.
        if (s.length() > 0) {
            mBinding.errorMessage.setText("");
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Callback to be invoked when the stream is created
     */
    public interface AddStreamCallback {
        void onCreateStream(String title);
    }
}
