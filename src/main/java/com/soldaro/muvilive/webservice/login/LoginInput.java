/*
 * A value holder whose email and password are set once in the constructor; having no setters, an
 * instance keeps those values.
 */
package com.soldaro.muvilive.webservice.login;

/**
 * The email and password that LoginAsync posts.
 */
public class LoginInput {

    private String email;
    private String password;

    public LoginInput(String email, String password) {
        this.email = email;
        this.password = password;
    }

    public String getEmail() {
        return email;
    }

    public String getPassword() {
        return password;
    }
}
