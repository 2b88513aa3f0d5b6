/*
 * Exposes the rule screen's two text views and title bar as public fields, with factories that
 * inflate activity_rule or attach to an already inflated tree. Overloads without a component fetch
 * DataBindingUtil's default component and forward to the versions that take one, which pass the
 * layout id to ViewDataBinding. The fields are set once through the protected constructor.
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

import cn.com.soltenia.android.furniture.R;

public abstract class ActivityRuleBinding extends ViewDataBinding {
  /**
   * Two TextView fields are held, ruleContentTv and rulePhoneTv; callers supply their text, as
   * this class sets none.
   */
  @NonNull
  public final TextView ruleContentTv;

  @NonNull
  public final TextView rulePhoneTv;

  /**
   * Held as a plain View, so a cast is needed for anything more specific.
   */
  @NonNull
  public final View titleBarLayout;

  /**
   * Subclasses pass the views in this order: content, phone, title bar.
   */
  protected ActivityRuleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ruleContentTv, TextView rulePhoneTv, View titleBarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ruleContentTv = ruleContentTv;
    this.rulePhoneTv = rulePhoneTv;
    this.titleBarLayout = titleBarLayout;
  }

  @NonNull
  public static ActivityRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRuleBinding>inflateInternal(inflater, R.layout.activity_rule, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the tree is returned detached.
    return ViewDataBinding.<ActivityRuleBinding>inflateInternal(inflater, R.layout.activity_rule, null, false, component);
  }

  public static ActivityRuleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRuleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_rule; the component is passed through
    // as given.
    return (ActivityRuleBinding)bind(component, view, R.layout.activity_rule);
  }
}
