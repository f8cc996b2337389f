package com.soldaro.muvilive.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for activity_splash_screen, which has neither variables nor views with an id.
 */
public abstract class ActivitySplashScreenBinding extends ViewDataBinding {

  protected ActivitySplashScreenBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
