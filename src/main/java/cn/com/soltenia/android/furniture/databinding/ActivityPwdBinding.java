/*
 * Exposes the password screen's four text inputs, code text view, button and title bar as public
 * fields, plus factories that inflate activity_pwd or attach to a tree already inflated from it.
 * Overloads without a component fetch DataBindingUtil's default component and forward to the ones
 * taking it, which give the layout id to ViewDataBinding. The fields are set once by a concrete
 * subclass through the protected constructor.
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

public abstract class ActivityPwdBinding extends ViewDataBinding {
  /**
   * Four EditText fields are held here (pwdAgainEt, pwdCodeEt, pwdEt, pwdPhoneEt); they differ
   * only by the id each was found under.
   */
  @NonNull
  public final EditText pwdAgainEt;

  /**
   * The screen's only button; this class attaches no listener to it.
   */
  @NonNull
  public final Button pwdBtn;

  @NonNull
  public final EditText pwdCodeEt;

  /**
   * The one TextView on the form; no text or click handling is set here.
   */
  @NonNull
  public final TextView pwdCodeTv;

  @NonNull
  public final EditText pwdEt;

  @NonNull
  public final EditText pwdPhoneEt;

  /**
   * Held as a plain View, so a cast is needed for anything more specific.
   */
  @NonNull
  public final View titleBarLayout;

  /**
   * Parameters follow the alphabetical order of the field names, and the subclass passes its slots
   * to match.
   */
  protected ActivityPwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText pwdAgainEt, Button pwdBtn, EditText pwdCodeEt, TextView pwdCodeTv, EditText pwdEt,
      EditText pwdPhoneEt, View titleBarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pwdAgainEt = pwdAgainEt;
    this.pwdBtn = pwdBtn;
    this.pwdCodeEt = pwdCodeEt;
    this.pwdCodeTv = pwdCodeTv;
    this.pwdEt = pwdEt;
    this.pwdPhoneEt = pwdPhoneEt;
    this.titleBarLayout = titleBarLayout;
  }

  @NonNull
  public static ActivityPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPwdBinding>inflateInternal(inflater, R.layout.activity_pwd, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach: the returned tree is detached until a caller adds it.
    return ViewDataBinding.<ActivityPwdBinding>inflateInternal(inflater, R.layout.activity_pwd, null, false, component);
  }

  public static ActivityPwdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPwdBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from activity_pwd, otherwise the cast fails.
    return (ActivityPwdBinding)bind(component, view, R.layout.activity_pwd);
  }
}
