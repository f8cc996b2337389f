/*
 * Gives access to the logout dialog's five views through public final fields. Static factories
 * either inflate logout_dialog_layout fresh or bind a view already built from it. Each overload
 * without a component passes DataBindingUtil.getDefaultComponent() to its deprecated twin, and the
 * twin calls inflateInternal or the inherited bind with the layout id. The constructor only keeps
 * the view references its subclass passes in.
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

public abstract class LogoutDialogLayoutBinding extends ViewDataBinding {
  public final FontButton cancel;

  public final FontButton logout;

  public final RelativeLayout relativeLayout;

  public final FontTextView streamTitle;

  public final FontTextView textView4;

  /**
   * Receives views already located by the subclass and passes the local field count straight to
   * ViewDataBinding.
   */
  protected LogoutDialogLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FontButton cancel, FontButton logout, RelativeLayout relativeLayout,
      FontTextView streamTitle, FontTextView textView4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.logout = logout;
    this.relativeLayout = relativeLayout;
    this.streamTitle = streamTitle;
    this.textView4 = textView4;
  }

  public static LogoutDialogLayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LogoutDialogLayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // Inflates logout_dialog_layout under root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<LogoutDialogLayoutBinding>inflateInternal(inflater, R.layout.logout_dialog_layout, root, attachToRoot, component);
  }

  public static LogoutDialogLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LogoutDialogLayoutBinding inflate(LayoutInflater inflater, Object component) {
    // Inflates the layout with no parent and without attaching it.
    return ViewDataBinding.<LogoutDialogLayoutBinding>inflateInternal(inflater, R.layout.logout_dialog_layout, null, false, component);
  }

  public static LogoutDialogLayoutBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LogoutDialogLayoutBinding bind(View view, Object component) {
    // Looks up the binding for a view that already holds this layout and casts it to this type.
    return (LogoutDialogLayoutBinding)bind(component, view, R.layout.logout_dialog_layout);
  }
}
