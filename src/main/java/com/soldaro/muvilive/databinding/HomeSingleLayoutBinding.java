/*
 * Declares one home-list row's four views as final fields, assigned once in the constructor, plus
 * a stream variable of type ContentListOutput.ContentListDetails. A generated subclass uses that
 * variable to bind the row.
 */
package com.soldaro.muvilive.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.soldaro.font_views.FontButton;
import com.soldaro.font_views.FontTextView;
import com.soldaro.muvilive.webservice.contentList.ContentListOutput;

/**
 * Binding for home_single_layout, one row of the home list. The stream variable drives everything
 * the row shows.
 */
public abstract class HomeSingleLayoutBinding extends ViewDataBinding {

  public final AppCompatImageView copy;

  public final FontTextView email;

  public final LinearLayout root;

  public final FontButton startStream;

  /**
   * Protected so that the generated subclass can read it while binding. Callers change it only
   * through setStream.
   */
  @Bindable
  protected ContentListOutput.ContentListDetails mStream;

  protected HomeSingleLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView copy, FontTextView email, LinearLayout root, FontButton startStream) {
    super(_bindingComponent, _root, _localFieldCount);
    this.copy = copy;
    this.email = email;
    this.root = root;
    this.startStream = startStream;
  }

  /**
   * Null is accepted, for example when a row has not been given its item yet.
   */
  public abstract void setStream(@Nullable ContentListOutput.ContentListDetails stream);
}
