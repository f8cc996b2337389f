/*
 * Signs a user in from an email and password form. The login button's listener checks the fields,
 * then callLoggedInApi checks connectivity, shows the progress dialog and runs a LoginAsync. Its
 * callback either shows an error or stores the token and opens HomeActivity. Checks stop at the
 * first failing field and write their message through the binding, and the shared text watcher
 * clears that message once either field holds text. mBinding must be set in onCreate before any
 * listener fires, since every step reads or writes it.
 */
package com.soldaro.muvilive.login;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.soldaro.muvilive.PrefManager;
import com.soldaro.muvilive.R;
import com.soldaro.muvilive.Validator;
import com.soldaro.muvilive.base.BaseActivity;
import com.soldaro.muvilive.databinding.ActivityLoginBinding;
import com.soldaro.muvilive.home.HomeActivity;
import com.soldaro.muvilive.webservice.login.LoginAsync;
import com.soldaro.muvilive.webservice.login.LoginInput;
import com.soldaro.muvilive.webservice.login.LoginOutput;

/**
 * <p>
 * LoginActivity login with username and password
 * </p>
 */
public class LoginActivity extends BaseActivity {

    private ActivityLoginBinding mBinding;
    /**
     * Holds the latest request so onDestroy can cancel it; each tap that passes the network check
     * replaces it with a new task.
     */
    private LoginAsync loginAsync;
    /**
     * to handle when email and password changed, then it to remove the error message in the
     * field
     */
    private TextWatcher textChangeListener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Clears only when the field is non-empty, so deleting all the text leaves an earlier
            // message on screen.
            if (s.length() > 0) {
                mBinding.errorMessage.setText("");
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
    /**
     * click listener to call webservice to LOGIN
     * on success callback of web service check the token if it empty or not
     * then save the boolean state in the PrefManager
     */
    private View.OnClickListener loggedInListener = v -> {
        String email = mBinding.email.getText().toString();
        String password = mBinding.password.getText().toString();

        // Checks run in order and return at the first failure, so an empty email reports "Enter
        // your email" rather than the format message.
        if (email.isEmpty()) {
            mBinding.setErrorMessage("Enter your email");
            return;
        }
        if (!Validator.isValidEmail(email)) {
            mBinding.setErrorMessage("Enter valid email");
            return;
        }

        // Any password the Validator rejects gets the same "Enter your password" text, whether it
        // is empty or not.
        if (!Validator.isValidPassword(password)) {
            mBinding.setErrorMessage("Enter your password");
            return;
        }

        LoginInput input = new LoginInput(email, password);
        callLoggedInApi(input);
        // The message is cleared and the keyboard hidden even when callLoggedInApi returned early
        // for lack of network, so the toast is then the only feedback.
        mBinding.setErrorMessage("");
        hideKeyboard();
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        mBinding.login.setOnClickListener(loggedInListener);
        mBinding.email.addTextChangedListener(textChangeListener);
        mBinding.password.addTextChangedListener(textChangeListener);
    }

    /**
     * to call the web service to get the LOGIN details
     */
    private void callLoggedInApi(LoginInput input) {
        // With no network, no dialog is shown and no task is created, so loginAsync keeps its
        // previous value.
        if (!isNetworkAvailable()) {
            showToast(getString(R.string.messagesg_no_internet_connection));
            return;
        }
        dialog.showDialog();
        loginAsync = new LoginAsync(input, new LoginAsync.LoginCallback() {
            @Override
            public void onSuccess(LoginOutput output) {
                dialog.dismissDialog();
                // A code other than 200 shows the server's own message; only code 200 reaches the
                // token check.
                if (output.getCode() != 200) {
                    mBinding.setErrorMessage(output.getMessage());
                    return;
                }
                // A 200 response without a non-empty token still counts as a failure, so this code
                // sets the logged-in flag only together with a stored token.
                if (output.getToken() != null && !output.getToken().isEmpty()) {
                    // The splash screen reads this flag back under the same key to choose between
                    // login and home.
                    PrefManager.getInstance(LoginActivity.this).setBoolean("key_is_logged_in", true);
                    PrefManager.getInstance(LoginActivity.this).setString("key_auth_key",
                            output.getToken());
                    nextActivity(HomeActivity.class, true);
                } else {
                    mBinding.setErrorMessage("Login failed");
                }
            }

            @Override
            public void onFailed() {
                dialog.dismissDialog();
                // A failed call shows a toast, while errors reported by the server go to the
                // inline message.
                showToast(getString(R.string.error_message_login_failed));
            }
        });
        loginAsync.execute();
    }

    @Override
    protected void onDestroy() {
        // Null when no request was ever started, for example when every tap failed validation or
        // found no network.
        if (loginAsync != null)
            loginAsync.cancel(true);
        super.onDestroy();
    }
}
