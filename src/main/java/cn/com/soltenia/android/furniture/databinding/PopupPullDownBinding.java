/*
 * Gives typed access to the single RecyclerView in the popup_pull_down resource and provides
 * factories that inflate that layout or bind an existing view from it. Overloads without a
 * component use DataBindingUtil's default component and forward to deprecated overloads. Those
 * overloads pass the popup_pull_down layout id to the base class.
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

import cn.com.soltenia.android.furniture.R;

public abstract class PopupPullDownBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView popupRecyclerView;

  /**
   * Only one view is exposed. The local field count is forwarded as given, and
   * PopupPullDownBindingImpl passes zero.
   */
  protected PopupPullDownBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView popupRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.popupRecyclerView = popupRecyclerView;
  }

  @NonNull
  public static PopupPullDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupPullDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The base class inflates popup_pull_down and returns the binding attached to its views.
    return ViewDataBinding.<PopupPullDownBinding>inflateInternal(inflater, R.layout.popup_pull_down, root, attachToRoot, component);
  }

  @NonNull
  public static PopupPullDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupPullDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopupPullDownBinding>inflateInternal(inflater, R.layout.popup_pull_down, null, false, component);
  }

  public static PopupPullDownBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupPullDownBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns the general ViewDataBinding type.
    return (PopupPullDownBinding)bind(component, view, R.layout.popup_pull_down);
  }
}
