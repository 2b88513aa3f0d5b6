/*
 * Declares typed fields for the eleven id'd views of the history layout: a header with two
 * selector rows, a swipe-refresh list, and an error panel with its text and retry button. It also
 * provides the static inflate and bind entry points. The non-deprecated overloads pass
 * DataBindingUtil's default component to the deprecated ones. Those end in
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_history, which builds the
 * concrete subclass.
 */
package cn.com.soltenia.android.furniture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.com.soltenia.android.furniture.R;

/**
 * Abstract: the concrete binding is created by the inflate or bind calls below, never directly.
 */
public abstract class ActivityHistoryBinding extends ViewDataBinding {
  /**
   * Final and assigned only in the constructor, so the field keeps pointing at the same view; the
   * same holds for every field here.
   */
  @NonNull
  public final LinearLayout historyErrorLayout;

  @NonNull
  public final TextView historyErrorTv;

  @NonNull
  public final RecyclerView historyPager;

  @NonNull
  public final Button historyRefreshBtn;

  @NonNull
  public final LinearLayout layoutAllStates;

  @NonNull
  public final LinearLayout layoutAllType;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Declared as a plain View, unlike the other fields, so callers must cast it to use any specific
   * widget API.
   */
  @NonNull
  public final View titleBarLayout;

  @NonNull
  public final TextView tvSelectState;

  @NonNull
  public final TextView tvSelectType;

  /**
   * Parameters are in field-name order. The subclass casts each mapped view to the type declared
   * here, and passes 0 for _localFieldCount.
   */
  protected ActivityHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout historyErrorLayout, TextView historyErrorTv, RecyclerView historyPager,
      Button historyRefreshBtn, LinearLayout layoutAllStates, LinearLayout layoutAllType,
      LinearLayout layoutTop, SwipeRefreshLayout refreshLayout, View titleBarLayout,
      TextView tvSelectState, TextView tvSelectType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.historyErrorLayout = historyErrorLayout;
    this.historyErrorTv = historyErrorTv;
    this.historyPager = historyPager;
    this.historyRefreshBtn = historyRefreshBtn;
    this.layoutAllStates = layoutAllStates;
    this.layoutAllType = layoutAllType;
    this.layoutTop = layoutTop;
    this.refreshLayout = refreshLayout;
    this.titleBarLayout = titleBarLayout;
    this.tvSelectState = tvSelectState;
    this.tvSelectType = tvSelectType;
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root; false uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_history and returns the binding created for it, cast to this type.
    return ViewDataBinding.<ActivityHistoryBinding>inflateInternal(inflater, R.layout.activity_history, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so parent layout parameters are not applied and nothing is attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityHistoryBinding>inflateInternal(inflater, R.layout.activity_history, null, false, component);
  }

  public static ActivityHistoryBinding bind(@NonNull View view) {
    // For a view already inflated from activity_history, for example in an activity's content
    // view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the mapper producing this layout's binding for the given view.
    return (ActivityHistoryBinding)bind(component, view, R.layout.activity_history);
  }
}
