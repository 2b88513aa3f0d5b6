/*
 * Gives typed access to the service layout's add button, RecyclerView and title bar, stored in
 * public final fields that the protected constructor sets once. Instances come from inflate, which
 * builds R.layout.activity_service, or from bind, which wraps a view tree already inflated from
 * that layout. The overloads without a component fetch DataBindingUtil's default and delegate to
 * the deprecated ones.
 */
package cn.com.soltenia.android.furniture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.soltenia.android.furniture.R;

public abstract class ActivityServiceBinding extends ViewDataBinding {
  @NonNull
  public final Button serviceAddBtn;

  @NonNull
  public final RecyclerView serviceRecycler;

  @NonNull
  public final View titleBarLayout;

  protected ActivityServiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button serviceAddBtn, RecyclerView serviceRecycler, View titleBarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.serviceAddBtn = serviceAddBtn;
    this.serviceRecycler = serviceRecycler;
    this.titleBarLayout = titleBarLayout;
  }

  /**
   * When attachToRoot is true the result is added to root. In either case a non-null root supplies
   * layout params for the inflated layout's top view.
   */
  @NonNull
  public static ActivityServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityServiceBinding>inflateInternal(inflater, R.layout.activity_service, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityServiceBinding>inflateInternal(inflater, R.layout.activity_service, null, false, component);
  }

  /**
   * Returns a binding for an existing view rather than inflating one, and unlike inflate it is not
   * marked NonNull.
   */
  public static ActivityServiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityServiceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityServiceBinding)bind(component, view, R.layout.activity_service);
  }
}
