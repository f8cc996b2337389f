package com.soldaro.muvilive.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Binding for activity_home. The three flags decide which state shows: the no-internet and the
 * no-data layouts each while their flag is set, the empty state (linearLayout2) while the list is
 * empty and neither of the two is set.
 */
public abstract class ActivityHomeBinding extends ViewDataBinding {

  public final LinearLayout linearLayout2;

  public final LinearLayout linearLayout3;

  public final NoDataLayoutBinding noDataLayout;

  public final NoInternetLayoutBinding noInternetLayout;

  public final RecyclerView recyclerview;

  public final SwipeRefreshLayout swipeToRefresh;

  @Bindable
  protected boolean mIsEmpty;

  @Bindable
  protected boolean mNoInternet;

  @Bindable
  protected boolean mNoData;

  protected ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearLayout2, LinearLayout linearLayout3, NoDataLayoutBinding noDataLayout,
      NoInternetLayoutBinding noInternetLayout, RecyclerView recyclerview,
      SwipeRefreshLayout swipeToRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.noDataLayout = noDataLayout;
    this.noInternetLayout = noInternetLayout;
    this.recyclerview = recyclerview;
    this.swipeToRefresh = swipeToRefresh;
  }

  public abstract void setIsEmpty(boolean isEmpty);

  public abstract void setNoInternet(boolean noInternet);

  public abstract void setNoData(boolean noData);
}
