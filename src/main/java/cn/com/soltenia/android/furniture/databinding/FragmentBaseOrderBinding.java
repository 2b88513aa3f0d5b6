/*
 * Exposes four views of the fragment_base_order layout as final fields: the swipe-to-refresh
 * container, its RecyclerView, and an error panel with its text view. Static factories build
 * bindings for that layout. Factories without a component use DataBindingUtil's default one and
 * forward to deprecated overloads, which pass R.layout.fragment_base_order to ViewDataBinding's
 * inflate and bind routines. Each field is assigned once in the constructor from views the
 * subclass has located in the inflated tree.
 */
package cn.com.soltenia.android.furniture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.com.soltenia.android.furniture.R;

public abstract class FragmentBaseOrderBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout historyErrorLayout;

  @NonNull
  public final TextView historyErrorTv;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Parameters follow field-name order, not the layout's slot order; the subclass casts each slot
   * to the type expected at each position.
   */
  protected FragmentBaseOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout historyErrorLayout, TextView historyErrorTv, RecyclerView recycler,
      SwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.historyErrorLayout = historyErrorLayout;
    this.historyErrorTv = historyErrorTv;
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static FragmentBaseOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the container only supplies layout parameters, and the caller adds
    // the returned root itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBaseOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBaseOrderBinding>inflateInternal(inflater, R.layout.fragment_base_order, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBaseOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBaseOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBaseOrderBinding>inflateInternal(inflater, R.layout.fragment_base_order, null, false, component);
  }

  /**
   * Binds a view tree already inflated from fragment_base_order instead of inflating a new one.
   */
  public static FragmentBaseOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBaseOrderBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentBaseOrderBinding)bind(component, view, R.layout.fragment_base_order);
  }
}
