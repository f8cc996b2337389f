package com.soldaro.muvilive.webservice.login;

import com.google.gson.annotations.SerializedName;
import com.soldaro.muvilive.webservice.ApiModel;

/**
 * Response of user-login. The token is present only when the code is 200.
 */
public class LoginOutput extends ApiModel {

    @SerializedName("code")
    private int code;
    @SerializedName("status")
    private String status;
    @SerializedName("message")
    private String message;
    @SerializedName("token")
    private String token;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getToken() {
        return token;
    }

    /**
     * Returns null for null or empty input and for a body that does not parse.
     */
    public static LoginOutput parse(String response) {
        try {
            return (LoginOutput) new LoginOutput().getParseData(response);
        } catch (Exception e) {
            return null;
        }
    }
}
