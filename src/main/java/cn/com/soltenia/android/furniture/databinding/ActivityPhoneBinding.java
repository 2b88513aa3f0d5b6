/*
 * Exposes the phone-change screen's button, three text inputs, a text view and a title bar as
 * public fields, plus factories that inflate activity_phone or attach to an already inflated tree.
 * The overloads without a component fetch DataBindingUtil's default component and forward to the
 * overloads that accept one, which pass the layout id to ViewDataBinding. The fields are set only
 * through the protected constructor by the concrete subclass.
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

public abstract class ActivityPhoneBinding extends ViewDataBinding {
  /**
   * The form's only button; callers attach their own listener, as this class sets none.
   */
  @NonNull
  public final Button phoneBtn;

  /**
   * Three EditText fields are held here: phoneCodeEt, phoneEt and phoneNewEt; only the id each was
   * found under tells them apart.
   */
  @NonNull
  public final EditText phoneCodeEt;

  /**
   * A TextView beside the code field; no click or text behaviour is set on it here.
   */
  @NonNull
  public final TextView phoneCodeTv;

  @NonNull
  public final EditText phoneEt;

  @NonNull
  public final EditText phoneNewEt;

  /**
   * Held as a plain View, so callers cast it for anything more specific.
   */
  @NonNull
  public final View titleBarLayout;

  /**
   * The parameter order is the alphabetical order of the field names, which the subclass must
   * follow when passing slots.
   */
  protected ActivityPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button phoneBtn, EditText phoneCodeEt, TextView phoneCodeTv, EditText phoneEt,
      EditText phoneNewEt, View titleBarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.phoneBtn = phoneBtn;
    this.phoneCodeEt = phoneCodeEt;
    this.phoneCodeTv = phoneCodeTv;
    this.phoneEt = phoneEt;
    this.phoneNewEt = phoneNewEt;
    this.titleBarLayout = titleBarLayout;
  }

  @NonNull
  public static ActivityPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so the four-argument overload is the one doing the work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPhoneBinding>inflateInternal(inflater, R.layout.activity_phone, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the returned tree has no layout parameters until it is added
    // somewhere.
    return ViewDataBinding.<ActivityPhoneBinding>inflateInternal(inflater, R.layout.activity_phone, null, false, component);
  }

  public static ActivityPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view inflated from activity_phone, otherwise the cast fails.
    return (ActivityPhoneBinding)bind(component, view, R.layout.activity_phone);
  }
}
