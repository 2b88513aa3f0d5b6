/*
 * Holds typed view references for the star rule layout: a RecyclerView, a StarProgress widget from
 * this app, a title bar View and seven TextViews. The protected constructor stores what the
 * concrete subclass maps out of the inflated tree, and the fields never change after that. Callers
 * get an instance either by inflating R.layout.activity_star_rule or by binding a tree already
 * inflated from it. The overloads without a component pass DataBindingUtil's default on to the
 * deprecated ones.
 */
package cn.com.soltenia.android.furniture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.soltenia.android.furniture.R;
import cn.com.soltenia.android.furniture.view.widget.StarProgress;

public abstract class ActivityStarRuleBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView ruleRecyclerView;

  /**
   * Declared with the app's own widget type, so the view with this id in the layout must be a
   * StarProgress or the subclass's cast fails during construction.
   */
  @NonNull
  public final StarProgress starProgress;

  @NonNull
  public final View titleBarLayout;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvFive;

  @NonNull
  public final TextView tvFour;

  @NonNull
  public final TextView tvNumberAll;

  @NonNull
  public final TextView tvOne;

  @NonNull
  public final TextView tvThree;

  @NonNull
  public final TextView tvTwo;

  /**
   * Seven TextView parameters run in a row, so callers must keep this order. A swap still compiles
   * and puts the wrong label behind a field.
   */
  protected ActivityStarRuleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView ruleRecyclerView, StarProgress starProgress, View titleBarLayout,
      TextView tvCoin, TextView tvFive, TextView tvFour, TextView tvNumberAll, TextView tvOne,
      TextView tvThree, TextView tvTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ruleRecyclerView = ruleRecyclerView;
    this.starProgress = starProgress;
    this.titleBarLayout = titleBarLayout;
    this.tvCoin = tvCoin;
    this.tvFive = tvFive;
    this.tvFour = tvFour;
    this.tvNumberAll = tvNumberAll;
    this.tvOne = tvOne;
    this.tvThree = tvThree;
    this.tvTwo = tvTwo;
  }

  @NonNull
  public static ActivityStarRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStarRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityStarRuleBinding>inflateInternal(inflater, R.layout.activity_star_rule, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStarRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStarRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityStarRuleBinding>inflateInternal(inflater, R.layout.activity_star_rule, null, false, component);
  }

  /**
   * Binds rather than inflates, so the view passed in must come from the star rule layout.
   */
  public static ActivityStarRuleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStarRuleBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityStarRuleBinding)bind(component, view, R.layout.activity_star_rule);
  }
}
