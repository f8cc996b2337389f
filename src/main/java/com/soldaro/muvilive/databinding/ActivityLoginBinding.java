/*
 * Declares activity_login's four views as final fields, assigned once in the constructor, plus the
 * errorMessage variable. A generated subclass binds that variable to the error line's text.
 * Callers read the views directly and change the error line's text only through setErrorMessage.
 */
package com.soldaro.muvilive.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.soldaro.font_views.FontButton;
import com.soldaro.font_views.FontTextView;

/**
 * Binding for activity_login: the two fields, the button and the error line, which shows the
 * errorMessage variable.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {

  public final EditText email;

  public final FontTextView errorMessage;

  public final FontButton login;

  public final EditText password;

  @Bindable
  protected String mErrorMessage;

  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText email, FontTextView errorMessage, FontButton login, EditText password) {
    super(_bindingComponent, _root, _localFieldCount);
    this.email = email;
    this.errorMessage = errorMessage;
    this.login = login;
    this.password = password;
  }

  /**
   * Null is accepted, and the subclass passes it unchanged to the text adapter.
   */
  public abstract void setErrorMessage(@Nullable String errorMessage);
}
