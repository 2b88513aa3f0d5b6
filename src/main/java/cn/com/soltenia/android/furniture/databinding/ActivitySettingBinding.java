/*
 * Exposes the setting layout's views as typed public final fields: two LinearLayouts, four
 * TextViews, a Button and a title bar View. The protected constructor stores the references that
 * the concrete subclass maps out of the inflated tree. inflate builds R.layout.activity_setting,
 * and bind wraps a tree already inflated from it. Each overload without a component passes
 * DataBindingUtil's default component to the deprecated overload that does the work.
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

import cn.com.soltenia.android.furniture.R;

public abstract class ActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout settingCacheLayout;

  @NonNull
  public final TextView settingCacheTv;

  /**
   * Despite the Layout suffix, this field and settingPasswordLayout are TextViews, so code that
   * uses them works against the TextView API.
   */
  @NonNull
  public final TextView settingCancellationLayout;

  @NonNull
  public final Button settingLoginOutBtn;

  @NonNull
  public final LinearLayout settingNoticeLayout;

  @NonNull
  public final TextView settingNoticeTv;

  @NonNull
  public final TextView settingPasswordLayout;

  @NonNull
  public final View titleBarLayout;

  /**
   * Arguments are stored in the order given, so the subclass must pass them in exactly this order.
   * Several share the TextView type, and a swap would not fail.
   */
  protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout settingCacheLayout, TextView settingCacheTv, TextView settingCancellationLayout,
      Button settingLoginOutBtn, LinearLayout settingNoticeLayout, TextView settingNoticeTv,
      TextView settingPasswordLayout, View titleBarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.settingCacheLayout = settingCacheLayout;
    this.settingCacheTv = settingCacheTv;
    this.settingCancellationLayout = settingCancellationLayout;
    this.settingLoginOutBtn = settingLoginOutBtn;
    this.settingNoticeLayout = settingNoticeLayout;
    this.settingNoticeTv = settingNoticeTv;
    this.settingPasswordLayout = settingPasswordLayout;
    this.titleBarLayout = titleBarLayout;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root is detached and carries no
    // parent layout params.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
  }

  public static ActivitySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySettingBinding)bind(component, view, R.layout.activity_setting);
  }
}
