/*
 * Holds typed references to the six identified views of the activity_withdrawal layout: two text
 * inputs, two text views, the title bar and a button. Static factories either inflate that layout
 * or bind an existing view tree to it. The inflate and bind calls that take no component fill in
 * DataBindingUtil's default component. They then forward to deprecated overloads that take an
 * explicit component and pass R.layout.activity_withdrawal to ViewDataBinding. Each field is final
 * and is set once in the constructor from views that the subclass has already looked up.
 */
package cn.com.soltenia.android.furniture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.soltenia.android.furniture.R;

public abstract class ActivityWithdrawalBinding extends ViewDataBinding {
  @NonNull
  public final EditText aliNoEt;

  @NonNull
  public final TextView balanceAllTv;

  @NonNull
  public final TextView balanceTv;

  @NonNull
  public final EditText moneyEt;

  @NonNull
  public final View titleBarLayout;

  @NonNull
  public final Button withdrawalBtn;

  /**
   * Parameters follow alphabetical field-name order, not the layout's slot order, so a new view
   * must be added both here and at the matching position in the subclass's super call.
   */
  protected ActivityWithdrawalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText aliNoEt, TextView balanceAllTv, TextView balanceTv, EditText moneyEt,
      View titleBarLayout, Button withdrawalBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aliNoEt = aliNoEt;
    this.balanceAllTv = balanceAllTv;
    this.balanceTv = balanceTv;
    this.moneyEt = moneyEt;
    this.titleBarLayout = titleBarLayout;
    this.withdrawalBtn = withdrawalBtn;
  }

  @NonNull
  public static ActivityWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWithdrawalBinding>inflateInternal(inflater, R.layout.activity_withdrawal, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWithdrawalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a hierarchy itself.
    return ViewDataBinding.<ActivityWithdrawalBinding>inflateInternal(inflater, R.layout.activity_withdrawal, null, false, component);
  }

  public static ActivityWithdrawalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWithdrawalBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityWithdrawalBinding)bind(component, view, R.layout.activity_withdrawal);
  }
}
