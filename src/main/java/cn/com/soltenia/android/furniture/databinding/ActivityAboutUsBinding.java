/*
 * Gives typed access to the about-us layout's views: seven final fields point at text views and
 * the title bar view, and the constructor sets each of them once. Callers get an instance through
 * the static inflate or bind methods. These pass R.layout.activity_about_us to the data binding
 * library, which builds the concrete subclass.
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

public abstract class ActivityAboutUsBinding extends ViewDataBinding {
  @NonNull
  public final TextView aboutUsAddressTv;

  @NonNull
  public final TextView aboutUsContentTv;

  @NonNull
  public final TextView aboutUsTelTv;

  @NonNull
  public final TextView aboutUsTitleTv;

  @NonNull
  public final View titleBarLayout;

  @NonNull
  public final TextView usPrivacyPolicyTv;

  @NonNull
  public final TextView usUserAgreementTv;

  /**
   * Only subclasses call this. Each view argument must be the view the library matched to that
   * field, and the three base arguments go straight to ViewDataBinding.
   */
  protected ActivityAboutUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView aboutUsAddressTv, TextView aboutUsContentTv, TextView aboutUsTelTv,
      TextView aboutUsTitleTv, View titleBarLayout, TextView usPrivacyPolicyTv,
      TextView usUserAgreementTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutUsAddressTv = aboutUsAddressTv;
    this.aboutUsContentTv = aboutUsContentTv;
    this.aboutUsTelTv = aboutUsTelTv;
    this.aboutUsTitleTv = aboutUsTitleTv;
    this.titleBarLayout = titleBarLayout;
    this.usPrivacyPolicyTv = usPrivacyPolicyTv;
    this.usUserAgreementTv = usUserAgreementTv;
  }

  /**
   * Uses the default binding component. With attachToRoot true the inflated tree is added to root;
   * with false, root only supplies layout parameters.
   */
  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAboutUsBinding>inflateInternal(inflater, R.layout.activity_about_us, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the returned root is detached and gets no
   * parent layout parameters.
   */
  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAboutUsBinding>inflateInternal(inflater, R.layout.activity_about_us, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutUsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAboutUsBinding)bind(component, view, R.layout.activity_about_us);
  }
}
