package com.soldaro.muvilive;

import android.util.Patterns;

/**
 * <p>
 * Validator checks the text entered in the login and stream title fields
 * </p>
 */
public class Validator {

    /**
     * True when the text has something other than spaces.
     */
    public static boolean isValid(String text) {
        return text != null && !text.trim().isEmpty();
    }

    public static boolean isValidEmail(String email) {
        return isValid(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static boolean isValidPassword(String password) {
        return isValid(password);
    }
}
