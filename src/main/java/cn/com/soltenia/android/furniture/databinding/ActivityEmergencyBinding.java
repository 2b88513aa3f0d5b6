/*
 * Exposes the emergency layout's button, phone EditText and title bar view through final fields,
 * which the constructor sets once. Instances come from the static inflate and bind methods, which
 * all end in ViewDataBinding calls given R.layout.activity_emergency. The overloads without a
 * component argument pass DataBindingUtil's default component.
 */
package cn.com.soltenia.android.furniture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.soltenia.android.furniture.R;

public abstract class ActivityEmergencyBinding extends ViewDataBinding {
  @NonNull
  public final Button emergencyBtn;

  @NonNull
  public final EditText emergencyPhoneEt;

  @NonNull
  public final View titleBarLayout;

  /**
   * Views arrive in field-name order: button, phone input, then title bar.
   */
  protected ActivityEmergencyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button emergencyBtn, EditText emergencyPhoneEt, View titleBarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emergencyBtn = emergencyBtn;
    this.emergencyPhoneEt = emergencyPhoneEt;
    this.titleBarLayout = titleBarLayout;
  }

  /**
   * With attachToRoot true the tree is added to root; with false, root only shapes the layout
   * parameters.
   */
  @NonNull
  public static ActivityEmergencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEmergencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEmergencyBinding>inflateInternal(inflater, R.layout.activity_emergency, root, attachToRoot, component);
  }

  /**
   * Inflates standalone, with a null root and attachToRoot false.
   */
  @NonNull
  public static ActivityEmergencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the component explicitly and applies the same null root and false flag.
   */
  @NonNull
  @Deprecated
  public static ActivityEmergencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityEmergencyBinding>inflateInternal(inflater, R.layout.activity_emergency, null, false, component);
  }

  /**
   * Binds an existing activity_emergency view tree using the default component.
   */
  @NonNull
  public static ActivityEmergencyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEmergencyBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityEmergencyBinding)bind(component, view, R.layout.activity_emergency);
  }
}
