/*
 * Holds the five views of the in-app update dialog as public final fields and offers static ways
 * to get a binding for it. The inflate methods create a new in_app_updatet_dialog_layout, and the
 * bind methods wrap a view of that layout that already exists. Each short overload passes
 * DataBindingUtil.getDefaultComponent() to the deprecated overload that takes an Object component,
 * and that overload calls into ViewDataBinding. The constructor only stores the views that a
 * subclass supplies.
 */
package com.soldaro.muvilive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldaro.font_views.FontButton;
import com.soldaro.font_views.FontTextView;
import com.soldaro.muvilive.R;

public abstract class InAppUpdatetDialogLayoutBinding extends ViewDataBinding {
  public final FontButton later;

  public final RelativeLayout relativeLayout;

  public final FontTextView streamTitle;

  public final FontTextView textView4;

  public final FontButton update;

  /**
   * Subclasses pass in views already found in the layout. The local field count is passed
   * unchanged to ViewDataBinding.
   */
  protected InAppUpdatetDialogLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FontButton later, RelativeLayout relativeLayout, FontTextView streamTitle,
      FontTextView textView4, FontButton update) {
    super(_bindingComponent, _root, _localFieldCount);
    this.later = later;
    this.relativeLayout = relativeLayout;
    this.streamTitle = streamTitle;
    this.textView4 = textView4;
    this.update = update;
  }

  public static InAppUpdatetDialogLayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InAppUpdatetDialogLayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // Inflates the layout under root, attaching it only when attachToRoot is true, and returns the
    // binding typed as this class.
    return ViewDataBinding.<InAppUpdatetDialogLayoutBinding>inflateInternal(inflater, R.layout.in_app_updatet_dialog_layout, root, attachToRoot, component);
  }

  public static InAppUpdatetDialogLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InAppUpdatetDialogLayoutBinding inflate(LayoutInflater inflater, Object component) {
    // Works like the overload above with a null parent and no attaching, so the layout is inflated
    // on its own.
    return ViewDataBinding.<InAppUpdatetDialogLayoutBinding>inflateInternal(inflater, R.layout.in_app_updatet_dialog_layout, null, false, component);
  }

  public static InAppUpdatetDialogLayoutBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InAppUpdatetDialogLayoutBinding bind(View view, Object component) {
    // Wraps a view that already holds this layout and casts the binding returned for it to this
    // type.
    return (InAppUpdatetDialogLayoutBinding)bind(component, view, R.layout.in_app_updatet_dialog_layout);
  }
}
