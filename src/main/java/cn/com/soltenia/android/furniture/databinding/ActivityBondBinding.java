/*
 * Wraps the bond screen's button, three text views and title bar view in final fields, all set
 * once through the protected constructor. The static inflate and bind methods create instances for
 * R.layout.activity_bond. Overloads without a component fetch DataBindingUtil's default one and
 * forward; the deprecated ones reach ViewDataBinding's inflateInternal or bind with the layout id.
 */
package cn.com.soltenia.android.furniture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.soltenia.android.furniture.R;

public abstract class ActivityBondBinding extends ViewDataBinding {
  @NonNull
  public final Button bondBtn;

  @NonNull
  public final TextView bondExplainTv;

  @NonNull
  public final TextView bondPhoneTv;

  @NonNull
  public final TextView bondPriceTv;

  @NonNull
  public final View titleBarLayout;

  /**
   * A plain TextView passed in bondBtn's slot fails to compile. The three TextView slots accept
   * each other's views, however, so their order must be kept by hand.
   */
  protected ActivityBondBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button bondBtn, TextView bondExplainTv, TextView bondPhoneTv, TextView bondPriceTv,
      View titleBarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bondBtn = bondBtn;
    this.bondExplainTv = bondExplainTv;
    this.bondPhoneTv = bondPhoneTv;
    this.bondPriceTv = bondPriceTv;
    this.titleBarLayout = titleBarLayout;
  }

  @NonNull
  public static ActivityBondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBondBinding>inflateInternal(inflater, R.layout.activity_bond, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent and attachToRoot false, using the given component.
   */
  @NonNull
  @Deprecated
  public static ActivityBondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBondBinding>inflateInternal(inflater, R.layout.activity_bond, null, false, component);
  }

  @NonNull
  public static ActivityBondBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an existing view of this layout and casts the base result to this type.
   */
  @NonNull
  @Deprecated
  public static ActivityBondBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBondBinding)bind(component, view, R.layout.activity_bond);
  }
}
