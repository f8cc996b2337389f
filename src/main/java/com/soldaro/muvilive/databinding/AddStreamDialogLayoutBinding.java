/*
 * Declares add_stream_dialog_layout's four views as final fields, assigned once in the
 * constructor. With no variables there are no setters, so callers read and wire the views
 * directly.
 */
package com.soldaro.muvilive.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

import com.soldaro.font_views.FontButton;
import com.soldaro.font_views.FontTextView;

/**
 * Binding for add_stream_dialog_layout: the title field, its error line and the two buttons, with
 * no variables.
 */
public abstract class AddStreamDialogLayoutBinding extends ViewDataBinding {

  public final FontButton close;

  public final FontTextView errorMessage;

  public final FontButton save;

  public final EditText streamTitle;

  /**
   * The view parameters follow the alphabetical order of the field names, not their order in the
   * layout.
   */
  protected AddStreamDialogLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FontButton close, FontTextView errorMessage, FontButton save,
      EditText streamTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.errorMessage = errorMessage;
    this.save = save;
    this.streamTitle = streamTitle;
  }
}
