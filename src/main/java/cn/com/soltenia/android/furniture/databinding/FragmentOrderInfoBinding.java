package cn.com.soltenia.android.furniture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Holds the id-bearing views of fragment_order_info. Each field is assigned once in the
 * constructor and is declared non-null, so callers never need null checks.
 */
public abstract class FragmentOrderInfoBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView orderRecycler;

  @NonNull
  public final SwipeRefreshLayout orderRefreshLayout;

  protected FragmentOrderInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView orderRecycler, SwipeRefreshLayout orderRefreshLayout) {
    // The parent must be built before any field is set. The local field count tells it how many
    // observable fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.orderRecycler = orderRecycler;
    this.orderRefreshLayout = orderRefreshLayout;
  }

  @NonNull
  public static FragmentOrderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the app-wide default component, which is null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent. Application can perform the cast
   * to its own DataBindingComponent implementation.
   */
  @Deprecated
  @NonNull
  public static FragmentOrderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOrderInfoBinding>inflateInternal(inflater, cn.com.soltenia.android.furniture.R.layout.fragment_order_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOrderInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent. Application can perform the cast
   * to its own DataBindingComponent implementation.
   */
  @Deprecated
  @NonNull
  public static FragmentOrderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout params are not resolved against a container, and the view
    // is returned unattached.
    return ViewDataBinding.<FragmentOrderInfoBinding>inflateInternal(inflater, cn.com.soltenia.android.furniture.R.layout.fragment_order_info, null, false, component);
  }

  @NonNull
  public static FragmentOrderInfoBinding bind(@NonNull View view) {
    // The view must come from fragment_order_info, because the lookup below is keyed by that
    // layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent. Application can perform the cast
   * to its own DataBindingComponent implementation.
   */
  @Deprecated
  @NonNull
  public static FragmentOrderInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentOrderInfoBinding)bind(component, view, cn.com.soltenia.android.furniture.R.layout.fragment_order_info);
  }
}
