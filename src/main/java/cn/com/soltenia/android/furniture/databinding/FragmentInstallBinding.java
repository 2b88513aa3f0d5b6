/*
 * Gives typed access to the fragment_install layout: the recycler and the swipe-refresh container
 * sit in final fields that the concrete subclass fills once at construction. The static inflate
 * and bind factories either build the view tree from the layout or wrap a tree that already
 * exists. Each overload without a component argument adds DataBindingUtil's default component and
 * forwards to its deprecated counterpart, which passes the fixed layout id to ViewDataBinding.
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

public abstract class FragmentInstallBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView installRecycler;

  @NonNull
  public final SwipeRefreshLayout installRefreshLayout;

  /**
   * The views arrive already located and are stored as given, so a subclass must pass them in this
   * parameter order.
   */
  protected FragmentInstallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView installRecycler, SwipeRefreshLayout installRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.installRecycler = installRecycler;
    this.installRefreshLayout = installRefreshLayout;
  }

  @NonNull
  public static FragmentInstallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInstallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go straight to the inflater, so with attachToRoot false the new tree
    // is not added to root.
    return ViewDataBinding.<FragmentInstallBinding>inflateInternal(inflater, R.layout.fragment_install, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInstallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInstallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentInstallBinding>inflateInternal(inflater, R.layout.fragment_install, null, false, component);
  }

  public static FragmentInstallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInstallBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentInstallBinding)bind(component, view, R.layout.fragment_install);
  }
}
