/*
 * Exposes the registration screen's fourteen views as public fields: seven text inputs, four text
 * views, a button, an image view and the title bar. Factories inflate activity_register or attach
 * to a tree already inflated from it; overloads without a component fetch DataBindingUtil's
 * default component and forward to the ones taking it, which pass the layout id to
 * ViewDataBinding. A concrete subclass fills every field once through the protected constructor,
 * so the set of views is fixed for the life of the binding.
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

public abstract class ActivityRegisterBinding extends ViewDataBinding {
  /**
   * Four TextView fields are held (registerAgreementTv, registerCodeTv, registerLawTv,
   * registerLoginTv); this class sets no text or click handling on any of them.
   */
  @NonNull
  public final TextView registerAgreementTv;

  /**
   * The screen's only button; its listener comes from the caller.
   */
  @NonNull
  public final Button registerBtn;

  /**
   * Seven EditText fields are held: registerCodeEt, registerEmergencyEt, registerNameEt,
   * registerPhoneEt, registerPwdAgainEt, registerPwdEt and registerReferencesEt; only the id each
   * was found under tells them apart.
   */
  @NonNull
  public final EditText registerCodeEt;

  @NonNull
  public final TextView registerCodeTv;

  @NonNull
  public final EditText registerEmergencyEt;

  @NonNull
  public final TextView registerLawTv;

  @NonNull
  public final TextView registerLoginTv;

  @NonNull
  public final EditText registerNameEt;

  @NonNull
  public final EditText registerPhoneEt;

  @NonNull
  public final EditText registerPwdAgainEt;

  @NonNull
  public final EditText registerPwdEt;

  @NonNull
  public final EditText registerReferencesEt;

  /**
   * The only ImageView; any checked or unchecked image is set by callers, not here.
   */
  @NonNull
  public final ImageView registerRuleCheckIv;

  /**
   * Held as a plain View, so a cast is needed for more specific members.
   */
  @NonNull
  public final View titleBarLayout;

  /**
   * The fourteen view parameters are in the alphabetical order of the field names; the subclass
   * passes its slots to match this order, not the order the ids appear in the layout.
   */
  protected ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView registerAgreementTv, Button registerBtn, EditText registerCodeEt,
      TextView registerCodeTv, EditText registerEmergencyEt, TextView registerLawTv,
      TextView registerLoginTv, EditText registerNameEt, EditText registerPhoneEt,
      EditText registerPwdAgainEt, EditText registerPwdEt, EditText registerReferencesEt,
      ImageView registerRuleCheckIv, View titleBarLayout) {
    // The local field count comes from the subclass; the fields below are plain assignments with
    // no null checks.
    super(_bindingComponent, _root, _localFieldCount);
    this.registerAgreementTv = registerAgreementTv;
    this.registerBtn = registerBtn;
    this.registerCodeEt = registerCodeEt;
    this.registerCodeTv = registerCodeTv;
    this.registerEmergencyEt = registerEmergencyEt;
    this.registerLawTv = registerLawTv;
    this.registerLoginTv = registerLoginTv;
    this.registerNameEt = registerNameEt;
    this.registerPhoneEt = registerPhoneEt;
    this.registerPwdAgainEt = registerPwdAgainEt;
    this.registerPwdEt = registerPwdEt;
    this.registerReferencesEt = registerReferencesEt;
    this.registerRuleCheckIv = registerRuleCheckIv;
    this.titleBarLayout = titleBarLayout;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component so the four-argument overload does the work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a parent, the inflater can build the root's layout parameters; attachToRoot decides
    // whether the new tree is also added to it.
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached tree: no parent is given, so the root has no parent-built layout
    // parameters.
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, null, false, component);
  }

  public static ActivityRegisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    // Only a view inflated from activity_register passes the cast.
    return (ActivityRegisterBinding)bind(component, view, R.layout.activity_register);
  }
}
