/*
 * Holds typed, final references to the views of the scheduling layout: a LinearLayout, five
 * TextViews, a ViewPager, a Button and two plain Views. Callers get an instance from inflate,
 * which builds R.layout.activity_scheduling, or from bind, which wraps a tree already inflated
 * from that layout. The concrete subclass supplies the view references to the protected
 * constructor. The overloads without a component argument pass DataBindingUtil's default component
 * on to the deprecated ones that do the work.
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
import androidx.viewpager.widget.ViewPager;

import cn.com.soltenia.android.furniture.R;

public abstract class ActivitySchedulingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout historyErrorLayout;

  @NonNull
  public final TextView historyErrorTv;

  @NonNull
  public final ViewPager historyPager;

  @NonNull
  public final Button historyRefreshBtn;

  @NonNull
  public final TextView historyTabFourTv;

  @NonNull
  public final TextView historyTabInstallTv;

  /**
   * Typed as plain View, so only View methods are available without a cast; titleBarLayout is the
   * same.
   */
  @NonNull
  public final View historyTabLine;

  @NonNull
  public final TextView historyTabRepairTv;

  @NonNull
  public final TextView historyTabTransportTv;

  @NonNull
  public final View titleBarLayout;

  /**
   * The count goes straight to ViewDataBinding, and each view argument is stored as given, with no
   * null checks.
   */
  protected ActivitySchedulingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout historyErrorLayout, TextView historyErrorTv, ViewPager historyPager,
      Button historyRefreshBtn, TextView historyTabFourTv, TextView historyTabInstallTv,
      View historyTabLine, TextView historyTabRepairTv, TextView historyTabTransportTv,
      View titleBarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.historyErrorLayout = historyErrorLayout;
    this.historyErrorTv = historyErrorTv;
    this.historyPager = historyPager;
    this.historyRefreshBtn = historyRefreshBtn;
    this.historyTabFourTv = historyTabFourTv;
    this.historyTabInstallTv = historyTabInstallTv;
    this.historyTabLine = historyTabLine;
    this.historyTabRepairTv = historyTabRepairTv;
    this.historyTabTransportTv = historyTabTransportTv;
    this.titleBarLayout = titleBarLayout;
  }

  @NonNull
  public static ActivitySchedulingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySchedulingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySchedulingBinding>inflateInternal(inflater, R.layout.activity_scheduling, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the root gets no layout params from a
   * parent and the caller must add it somewhere.
   */
  @NonNull
  public static ActivitySchedulingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySchedulingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySchedulingBinding>inflateInternal(inflater, R.layout.activity_scheduling, null, false, component);
  }

  /**
   * Wraps a view already inflated from the scheduling layout instead of inflating a new one.
   */
  public static ActivitySchedulingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySchedulingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySchedulingBinding)bind(component, view, R.layout.activity_scheduling);
  }
}
