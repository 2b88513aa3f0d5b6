/*
 * Exposes the eleven id-bearing views of the activity_login layout, including two EditText inputs,
 * a Button, an ImageView and several TextViews, as public final fields. Static inflate overloads
 * build the layout through ViewDataBinding.inflateInternal with R.layout.activity_login, and bind
 * overloads attach to a view tree already built from it through the base bind. Every overload that
 * takes no component fills in DataBindingUtil.getDefaultComponent(). The fields are set once,
 * through the protected constructor that ActivityLoginBindingImpl calls after finding each view.
 */
package cn.com.soltenia.android.furniture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.soltenia.android.furniture.R;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final TextView loginAgreementTv;

  @NonNull
  public final Button loginBtn;

  /**
   * An input field; the binding only exposes it, so reading and validating its text is left to the
   * caller.
   */
  @NonNull
  public final EditText loginCodeEt;

  @NonNull
  public final TextView loginCodeLabel;

  @NonNull
  public final TextView loginCodeTv;

  @NonNull
  public final TextView loginLawTv;

  /**
   * The second EditText; like every field here it is final and set only in the constructor.
   */
  @NonNull
  public final EditText loginPhoneEt;

  @NonNull
  public final TextView loginRegisterTv;

  /**
   * An ImageView rather than a CheckBox, so any checked state must be tracked outside this class.
   */
  @NonNull
  public final ImageView loginRuleCheckIv;

  @NonNull
  public final TextView loginTypeTv;

  /**
   * A plain View; cast it to reach methods of its real type.
   */
  @NonNull
  public final View titleBarLayout;

  /**
   * Eleven views arrive in alphabetical field order, not layout order, so the subclass must line
   * its array slots up with these parameters one by one.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView loginAgreementTv, Button loginBtn, EditText loginCodeEt, TextView loginCodeLabel,
      TextView loginCodeTv, TextView loginLawTv, EditText loginPhoneEt, TextView loginRegisterTv,
      ImageView loginRuleCheckIv, TextView loginTypeTv, View titleBarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginAgreementTv = loginAgreementTv;
    this.loginBtn = loginBtn;
    this.loginCodeEt = loginCodeEt;
    this.loginCodeLabel = loginCodeLabel;
    this.loginCodeTv = loginCodeTv;
    this.loginLawTv = loginLawTv;
    this.loginPhoneEt = loginPhoneEt;
    this.loginRegisterTv = loginRegisterTv;
    this.loginRuleCheckIv = loginRuleCheckIv;
    this.loginTypeTv = loginTypeTv;
    this.titleBarLayout = titleBarLayout;
  }

  /**
   * A non-null root with attachToRoot false supplies layout params but leaves the view unattached.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  /**
   * Inflates with a null root and attachToRoot false, so no container contributes layout params.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  /**
   * For a tree already inflated from activity_login; the cast in the two-argument overload relies
   * on that.
   */
  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
