/*
 * Exposes the ten id-bearing views of the activity_minfo layout, a mix of LinearLayout rows,
 * TextViews and one ImageView, as public final fields. Static inflate overloads build the layout
 * through ViewDataBinding.inflateInternal with R.layout.activity_minfo, and bind overloads attach
 * to a tree already inflated from it through the base bind. Any overload given no component uses
 * DataBindingUtil.getDefaultComponent(). ActivityMinfoBindingImpl sets every field once, through
 * the protected constructor.
 */
package cn.com.soltenia.android.furniture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.soltenia.android.furniture.R;

public abstract class ActivityMinfoBinding extends ViewDataBinding {
  /**
   * A row container; click handling on rows such as this is attached outside the binding.
   */
  @NonNull
  public final LinearLayout infoEmergencyLayout;

  @NonNull
  public final TextView infoEmergencyTv;

  /**
   * An image slot; loading the image into it is up to the caller.
   */
  @NonNull
  public final ImageView infoImgHead;

  @NonNull
  public final LinearLayout infoNameLayout;

  @NonNull
  public final TextView infoNameTv;

  @NonNull
  public final LinearLayout infoPhoneLayout;

  @NonNull
  public final TextView infoPhoneTv;

  /**
   * Despite its name this field is typed TextView, so treat it as text, not as a layout group.
   */
  @NonNull
  public final TextView infoPwdUpdateLayout;

  @NonNull
  public final TextView infoSexTv;

  /**
   * A plain View; cast it before calling container-specific methods.
   */
  @NonNull
  public final View titleBarLayout;

  /**
   * Ten views come in alphabetical field order, so the subclass must match each parameter to the
   * right array slot; the only caller shown passes 0 local fields.
   */
  protected ActivityMinfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout infoEmergencyLayout, TextView infoEmergencyTv, ImageView infoImgHead,
      LinearLayout infoNameLayout, TextView infoNameTv, LinearLayout infoPhoneLayout,
      TextView infoPhoneTv, TextView infoPwdUpdateLayout, TextView infoSexTv, View titleBarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.infoEmergencyLayout = infoEmergencyLayout;
    this.infoEmergencyTv = infoEmergencyTv;
    this.infoImgHead = infoImgHead;
    this.infoNameLayout = infoNameLayout;
    this.infoNameTv = infoNameTv;
    this.infoPhoneLayout = infoPhoneLayout;
    this.infoPhoneTv = infoPhoneTv;
    this.infoPwdUpdateLayout = infoPwdUpdateLayout;
    this.infoSexTv = infoSexTv;
    this.titleBarLayout = titleBarLayout;
  }

  /**
   * A non-null root with attachToRoot false lends layout params without adding the view.
   */
  @NonNull
  public static ActivityMinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMinfoBinding>inflateInternal(inflater, R.layout.activity_minfo, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, through the two-argument overload.
   */
  @NonNull
  public static ActivityMinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMinfoBinding>inflateInternal(inflater, R.layout.activity_minfo, null, false, component);
  }

  /**
   * The cast in the two-argument overload needs a view inflated from activity_minfo.
   */
  public static ActivityMinfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMinfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMinfoBinding)bind(component, view, R.layout.activity_minfo);
  }
}
