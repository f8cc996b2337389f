/*
 * Exposes the four views of the no-data screen as public final fields. Static methods create a
 * binding either by inflating no_data_layout or by wrapping a view already made from it. Each
 * short overload supplies DataBindingUtil.getDefaultComponent() to a deprecated overload that
 * calls into ViewDataBinding with the layout id. The constructor just stores the views that a
 * subclass hands over.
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

public abstract class NoDataLayoutBinding extends ViewDataBinding {
  public final AppCompatImageView appCompatImageView;

  public final FontButton reload;

  public final FontTextView textView5;

  public final FontTextView textView6;

  /**
   * Stores the subclass-supplied views and forwards the local field count to ViewDataBinding.
   */
  protected NoDataLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView appCompatImageView, FontButton reload, FontTextView textView5,
      FontTextView textView6) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appCompatImageView = appCompatImageView;
    this.reload = reload;
    this.textView5 = textView5;
    this.textView6 = textView6;
  }

  public static NoDataLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NoDataLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates no_data_layout under root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<NoDataLayoutBinding>inflateInternal(inflater, R.layout.no_data_layout, root, attachToRoot, component);
  }

  public static NoDataLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NoDataLayoutBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates the layout without a parent, so the result is not attached.
    return ViewDataBinding.<NoDataLayoutBinding>inflateInternal(inflater, R.layout.no_data_layout, null, false, component);
  }

  public static NoDataLayoutBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NoDataLayoutBinding bind(View view, Object component) {
    // Fetches the binding for a view that already holds this layout and casts it to this type.
    return (NoDataLayoutBinding)bind(component, view, R.layout.no_data_layout);
  }
}
