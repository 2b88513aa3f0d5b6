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
 * Binding for fragment_p_install that exposes its list and its refresh container. Both are final
 * and non-null once the constructor returns.
 */
public abstract class FragmentPInstallBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  protected FragmentPInstallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recycler, SwipeRefreshLayout refreshLayout) {
    // The parent constructor runs first and records the root and the observable field count; only
    // then are the views stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static FragmentPInstallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which stays null if the app never set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent. Application can perform the cast
   * to its own DataBindingComponent implementation.
   */
  @Deprecated
  @NonNull
  public static FragmentPInstallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPInstallBinding>inflateInternal(inflater, cn.com.soltenia.android.furniture.R.layout.fragment_p_install, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPInstallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent. Application can perform the cast
   * to its own DataBindingComponent implementation.
   */
  @Deprecated
  @NonNull
  public static FragmentPInstallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the caller decides where, and
    // whether, the root is added.
    return ViewDataBinding.<FragmentPInstallBinding>inflateInternal(inflater, cn.com.soltenia.android.furniture.R.layout.fragment_p_install, null, false, component);
  }

  @NonNull
  public static FragmentPInstallBinding bind(@NonNull View view) {
    // The same lookup as the two-argument overload, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent. Application can perform the cast
   * to its own DataBindingComponent implementation.
   */
  @Deprecated
  @NonNull
  public static FragmentPInstallBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here must match the layout the view was inflated from.
    return (FragmentPInstallBinding)bind(component, view, cn.com.soltenia.android.furniture.R.layout.fragment_p_install);
  }
}
