/*
 * Declares the typed view holder for the subscription dialog layout, exposing its logout button,
 * container and two text views as final fields. It has no bindable variables, so callers fill the
 * layout only through these views. The static inflate and bind overloads all go to the framework's
 * inflateInternal or bind with the subscription_dialog_layout resource. When the caller gives no
 * binding component, they substitute the default one.
 */
package com.soldaro.muvilive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldaro.font_views.FontButton;
import com.soldaro.font_views.FontTextView;
import com.soldaro.muvilive.R;

public abstract class SubscriptionDialogLayoutBinding extends ViewDataBinding {

  public  final FontButton logout;

  public final RelativeLayout relativeLayout;

  public final FontTextView streamTitle;

  public final FontTextView textView4;

  /**
   * The subclass locates these views and passes them in; the base class receives the count of
   * observable fields it tracks.
   */
  protected SubscriptionDialogLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FontButton logout, RelativeLayout relativeLayout,
      FontTextView streamTitle, FontTextView textView4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logout = logout;
    this.relativeLayout = relativeLayout;
    this.streamTitle = streamTitle;
    this.textView4 = textView4;
  }

  @NonNull
  public static SubscriptionDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static SubscriptionDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // LayoutInflater uses root for layout params, and it attaches the new view only when
    // attachToRoot is true and root is non-null.
    return ViewDataBinding.<SubscriptionDialogLayoutBinding>inflateInternal(inflater, R.layout.subscription_dialog_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SubscriptionDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static SubscriptionDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must add the returned root to a container itself.
    return ViewDataBinding.<SubscriptionDialogLayoutBinding>inflateInternal(inflater, R.layout.subscription_dialog_layout, null, false, component);
  }

  public static SubscriptionDialogLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static SubscriptionDialogLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated subscription_dialog_layout for the framework to
    // produce this binding.
    return (SubscriptionDialogLayoutBinding)bind(component, view, R.layout.subscription_dialog_layout);
  }
}
