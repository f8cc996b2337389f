/*
 * Declares the typed view holder for the stop-stream dialog layout. It exposes the layout's
 * buttons and text views as final fields and holds one bindable string, the message. Callers get
 * an instance through the static inflate or bind methods, which all go to the framework's
 * inflateInternal or bind with the stop_stream_dialog_layout resource. When no component is given,
 * they pass the default binding component. Setting the message is left abstract so the concrete
 * subclass can mark its state dirty and schedule a rebind.
 */
package com.soldaro.muvilive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldaro.font_views.FontButton;
import com.soldaro.font_views.FontTextView;
import com.soldaro.muvilive.R;

public abstract class StopStreamDialogLayoutBinding extends ViewDataBinding {

  public  final FontButton cancel;

  public final RelativeLayout relativeLayout;

  public final FontButton startStream;

  public final FontTextView streamTitle;

  public final FontTextView textView4;

  /**
   * Backing value for the message variable; getMessage reads it, and it is written through the
   * subclass's setMessage so that each change also triggers a rebind.
   */
  @Bindable
  protected String mMessage;

  /**
   * Receives views the subclass has already located; _localFieldCount is the number of observable
   * fields the framework tracks for this binding.
   */
  protected StopStreamDialogLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FontButton cancel, RelativeLayout relativeLayout,
      FontButton startStream, FontTextView streamTitle, FontTextView textView4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.relativeLayout = relativeLayout;
    this.startStream = startStream;
    this.streamTitle = streamTitle;
    this.textView4 = textView4;
  }

  /**
   * Implementations store the value in mMessage and request a rebind, so the view is updated on
   * the next bind pass rather than during this call.
   */
  public abstract void setMessage(@Nullable String message);

  @Nullable
  public String getMessage() {
    return mMessage;
  }

  @NonNull
  public static StopStreamDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the app-wide default component, so a component registered earlier through
    // DataBindingUtil.setDefaultComponent applies here too.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static StopStreamDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StopStreamDialogLayoutBinding>inflateInternal(inflater, R.layout.stop_stream_dialog_layout, root, attachToRoot, component);
  }

  @NonNull
  public static StopStreamDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is not attached, and its layout params are not resolved
    // against a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static StopStreamDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<StopStreamDialogLayoutBinding>inflateInternal(inflater, R.layout.stop_stream_dialog_layout, null, false, component);
  }

  public static StopStreamDialogLayoutBinding bind(@NonNull View view) {
    // The view passed in must be the root of an inflated stop_stream_dialog_layout for the
    // framework to produce this binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static StopStreamDialogLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (StopStreamDialogLayoutBinding)bind(component, view, R.layout.stop_stream_dialog_layout);
  }
}
