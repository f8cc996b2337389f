/*
 * Holds the no-internet screen's four views as public final fields and provides static factories
 * for it. The inflate methods build no_internet_layout anew, and the bind methods wrap a view
 * already inflated from it. Short overloads pass DataBindingUtil.getDefaultComponent() on to a
 * deprecated overload that calls ViewDataBinding with the layout id. The constructor only assigns
 * the views that a subclass provides.
 */
package com.soldaro.muvilive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldaro.font_views.FontButton;
import com.soldaro.font_views.FontTextView;
import com.soldaro.muvilive.R;

public abstract class NoInternetLayoutBinding extends ViewDataBinding {
  public final AppCompatImageView appCompatImageView;

  public final FontButton reload;

  public final FontTextView textView5;

  public final FontTextView textView6;

  /**
   * Assigns the views located by the subclass and hands the local field count to ViewDataBinding
   * unchanged.
   */
  protected NoInternetLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView appCompatImageView, FontButton reload, FontTextView textView5,
      FontTextView textView6) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appCompatImageView = appCompatImageView;
    this.reload = reload;
    this.textView5 = textView5;
    this.textView6 = textView6;
  }

  public static NoInternetLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NoInternetLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates no_internet_layout under root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<NoInternetLayoutBinding>inflateInternal(inflater, R.layout.no_internet_layout, root, attachToRoot, component);
  }

  public static NoInternetLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NoInternetLayoutBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates the layout with a null parent and no attaching.
    return ViewDataBinding.<NoInternetLayoutBinding>inflateInternal(inflater, R.layout.no_internet_layout, null, false, component);
  }

  public static NoInternetLayoutBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NoInternetLayoutBinding bind(View view, Object component) {
    // Returns the binding of a view that already holds this layout, cast to this type.
    return (NoInternetLayoutBinding)bind(component, view, R.layout.no_internet_layout);
  }
}
