/*
 * Gives typed access to the fragment_notice layout: a recycler, its swipe-refresh container and
 * two views kept as plain View. The concrete subclass fills these final fields once at
 * construction. The static factories inflate the layout or wrap an existing tree. The overloads
 * without a component add DataBindingUtil's default component before delegating to the deprecated
 * ones, which pass the fixed layout id to ViewDataBinding.
 */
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

import cn.com.soltenia.android.furniture.R;

public abstract class FragmentNoticeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView noticeRecycler;

  @NonNull
  public final SwipeRefreshLayout noticeRefreshLayout;

  /**
   * This field and titleBarLayout are both typed as plain View, so anything beyond View methods
   * needs a cast.
   */
  @NonNull
  public final View statusBarView;

  @NonNull
  public final View titleBarLayout;

  protected FragmentNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView noticeRecycler, SwipeRefreshLayout noticeRefreshLayout, View statusBarView,
      View titleBarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noticeRecycler = noticeRecycler;
    this.noticeRefreshLayout = noticeRefreshLayout;
    this.statusBarView = statusBarView;
    this.titleBarLayout = titleBarLayout;
  }

  @NonNull
  public static FragmentNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot pass to the inflater unchanged, so attachToRoot true adds the new tree
    // to root.
    return ViewDataBinding.<FragmentNoticeBinding>inflateInternal(inflater, R.layout.fragment_notice, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentNoticeBinding>inflateInternal(inflater, R.layout.fragment_notice, null, false, component);
  }

  public static FragmentNoticeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNoticeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class for view, and the result is narrowed to this type.
    return (FragmentNoticeBinding)bind(component, view, R.layout.fragment_notice);
  }
}
