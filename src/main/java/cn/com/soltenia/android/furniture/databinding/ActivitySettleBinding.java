/*
 * Gives an activity typed access to the 48 views of the activity_settle layout. Among them are
 * buttons, a progress bar, a recycler, image views, edit texts and many text views and containers.
 * The constructor receives every view once and stores it in a public final field. Each static
 * inflate and bind method routes through ViewDataBinding for the single layout id
 * R.layout.activity_settle and returns the concrete binding built for it. The fields never change
 * after construction, so callers can keep them for the life of the binding.
 */
package cn.com.soltenia.android.furniture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.soltenia.android.furniture.R;

/**
 * Abstract with a protected constructor, so instances come only from the static factories below,
 * which return the concrete binding for activity_settle.
 */
public abstract class ActivitySettleBinding extends ViewDataBinding {
  /**
   * Filled from slot 10 of the mapped views, the view with id settle_auth_tv. It is the first
   * parameter even though its slot is not the lowest.
   */
  @NonNull
  public final TextView settleAuthTv;

  @NonNull
  public final Button settleBackBtn;

  /**
   * A LinearLayoutCompat from slot 2; the back and next buttons take slots 3 and 4.
   */
  @NonNull
  public final LinearLayoutCompat settleBtnLayout;

  @NonNull
  public final TextView settleCitySettledCountTv;

  @NonNull
  public final TextView settleCityTv;

  @NonNull
  public final ImageView settleDriversLicenseIv;

  /**
   * ConstraintLayout from slot 38; the other driver's licence views use slots 37, 39 and 40, and
   * the driving licence group uses slots 41 to 44.
   */
  @NonNull
  public final ConstraintLayout settleDriversLicenseLayout;

  @NonNull
  public final TextView settleDriversLicenseReference;

  @NonNull
  public final TextView settleDriversLicenseTv;

  @NonNull
  public final ImageView settleDrivingLicenseIv;

  @NonNull
  public final ConstraintLayout settleDrivingLicenseLayout;

  @NonNull
  public final TextView settleDrivingLicenseReference;

  @NonNull
  public final TextView settleDrivingLicenseTv;

  @NonNull
  public final ImageView settleIdentifyBackIv;

  @NonNull
  public final TextView settleIdentifyBackLabel;

  @NonNull
  public final ConstraintLayout settleIdentifyBackLayout;

  /**
   * Typed ScrollView and filled from slot 29; the identity labels, layouts, images and text views
   * use slots 30 to 36.
   */
  @NonNull
  public final ScrollView settleIdentifyLayout;

  @NonNull
  public final ImageView settleIdentifyPositiveIv;

  @NonNull
  public final TextView settleIdentifyPositiveLabel;

  @NonNull
  public final ConstraintLayout settleIdentifyPositiveLayout;

  @NonNull
  public final TextView settleIdentifyPositiveTv;

  @NonNull
  public final LinearLayout settleInstallLayout;

  @NonNull
  public final TextView settleInstallTv;

  @NonNull
  public final Button settleNextBtn;

  @NonNull
  public final TextView settleProcess1Tv;

  @NonNull
  public final TextView settleProcess2Tv;

  @NonNull
  public final TextView settleProcess3Tv;

  /**
   * ProgressBar from slot 5. The binding never sets its progress, so any value shown comes from
   * the layout or from code holding this field.
   */
  @NonNull
  public final ProgressBar settleProgress;

  @NonNull
  public final TextView settleRangeTv;

  @NonNull
  public final LinearLayout settleRepairLayout;

  @NonNull
  public final TextView settleRepairTv;

  @NonNull
  public final TextView settleServiceCodeCityTv;

  @NonNull
  public final TextView settleServiceCodeLabel;

  @NonNull
  public final TextView settleServiceKeynoteCityTv;

  @NonNull
  public final TextView settleServiceKeynoteLabel;

  @NonNull
  public final LinearLayout settleServiceRangeLayout;

  @NonNull
  public final TextView settleServiceTv;

  @NonNull
  public final LinearLayout settleServiceTypeLayout;

  /**
   * RecyclerView from slot 14. The binding sets no adapter or layout manager on it, so code
   * holding this field must supply them before items appear.
   */
  @NonNull
  public final RecyclerView settleServiceTypeRecycler;

  @NonNull
  public final TextView settleServiceTypeTv;

  @NonNull
  public final LinearLayout settleTransportCarLayout;

  /**
   * EditText from slot 47. The Load, Model and Size edit texts take slots 47, 46 and 48, so their
   * parameter order differs from their slot order.
   */
  @NonNull
  public final EditText settleTransportCarLoadEt;

  @NonNull
  public final EditText settleTransportCarModelEt;

  @NonNull
  public final EditText settleTransportCarSizeEt;

  @NonNull
  public final LinearLayout settleTransportLayout;

  @NonNull
  public final TextView settleTransportTv;

  @NonNull
  public final TextView settleTypeTv;

  /**
   * Plain View filled from slot 1, so any view class with id title_bar_layout fits; a caller
   * needing a narrower type must cast.
   */
  @NonNull
  public final View titleBarLayout;

  /**
   * The Impl constructor passes 48 views in exactly this order, which is alphabetical by field
   * name. Many neighbouring parameters share a type, such as TextView, ImageView, ConstraintLayout
   * and EditText. A reordering here still compiles but crosses the fields, so this list and the
   * super call must change together.
   */
  protected ActivitySettleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView settleAuthTv, Button settleBackBtn, LinearLayoutCompat settleBtnLayout,
      TextView settleCitySettledCountTv, TextView settleCityTv, ImageView settleDriversLicenseIv,
      ConstraintLayout settleDriversLicenseLayout, TextView settleDriversLicenseReference,
      TextView settleDriversLicenseTv, ImageView settleDrivingLicenseIv,
      ConstraintLayout settleDrivingLicenseLayout, TextView settleDrivingLicenseReference,
      TextView settleDrivingLicenseTv, ImageView settleIdentifyBackIv,
      TextView settleIdentifyBackLabel, ConstraintLayout settleIdentifyBackLayout,
      ScrollView settleIdentifyLayout, ImageView settleIdentifyPositiveIv,
      TextView settleIdentifyPositiveLabel, ConstraintLayout settleIdentifyPositiveLayout,
      TextView settleIdentifyPositiveTv, LinearLayout settleInstallLayout,
      TextView settleInstallTv, Button settleNextBtn, TextView settleProcess1Tv,
      TextView settleProcess2Tv, TextView settleProcess3Tv, ProgressBar settleProgress,
      TextView settleRangeTv, LinearLayout settleRepairLayout, TextView settleRepairTv,
      TextView settleServiceCodeCityTv, TextView settleServiceCodeLabel,
      TextView settleServiceKeynoteCityTv, TextView settleServiceKeynoteLabel,
      LinearLayout settleServiceRangeLayout, TextView settleServiceTv,
      LinearLayout settleServiceTypeLayout, RecyclerView settleServiceTypeRecycler,
      TextView settleServiceTypeTv, LinearLayout settleTransportCarLayout,
      EditText settleTransportCarLoadEt, EditText settleTransportCarModelEt,
      EditText settleTransportCarSizeEt, LinearLayout settleTransportLayout,
      TextView settleTransportTv, TextView settleTypeTv, View titleBarLayout) {
    // The concrete binding passes _localFieldCount as 0, so the parent keeps no observer slots.
    super(_bindingComponent, _root, _localFieldCount);
    this.settleAuthTv = settleAuthTv;
    this.settleBackBtn = settleBackBtn;
    this.settleBtnLayout = settleBtnLayout;
    this.settleCitySettledCountTv = settleCitySettledCountTv;
    this.settleCityTv = settleCityTv;
    this.settleDriversLicenseIv = settleDriversLicenseIv;
    this.settleDriversLicenseLayout = settleDriversLicenseLayout;
    this.settleDriversLicenseReference = settleDriversLicenseReference;
    this.settleDriversLicenseTv = settleDriversLicenseTv;
    this.settleDrivingLicenseIv = settleDrivingLicenseIv;
    this.settleDrivingLicenseLayout = settleDrivingLicenseLayout;
    this.settleDrivingLicenseReference = settleDrivingLicenseReference;
    this.settleDrivingLicenseTv = settleDrivingLicenseTv;
    this.settleIdentifyBackIv = settleIdentifyBackIv;
    this.settleIdentifyBackLabel = settleIdentifyBackLabel;
    this.settleIdentifyBackLayout = settleIdentifyBackLayout;
    this.settleIdentifyLayout = settleIdentifyLayout;
    this.settleIdentifyPositiveIv = settleIdentifyPositiveIv;
    this.settleIdentifyPositiveLabel = settleIdentifyPositiveLabel;
    this.settleIdentifyPositiveLayout = settleIdentifyPositiveLayout;
    this.settleIdentifyPositiveTv = settleIdentifyPositiveTv;
    this.settleInstallLayout = settleInstallLayout;
    this.settleInstallTv = settleInstallTv;
    this.settleNextBtn = settleNextBtn;
    this.settleProcess1Tv = settleProcess1Tv;
    this.settleProcess2Tv = settleProcess2Tv;
    this.settleProcess3Tv = settleProcess3Tv;
    this.settleProgress = settleProgress;
    this.settleRangeTv = settleRangeTv;
    this.settleRepairLayout = settleRepairLayout;
    this.settleRepairTv = settleRepairTv;
    this.settleServiceCodeCityTv = settleServiceCodeCityTv;
    this.settleServiceCodeLabel = settleServiceCodeLabel;
    this.settleServiceKeynoteCityTv = settleServiceKeynoteCityTv;
    this.settleServiceKeynoteLabel = settleServiceKeynoteLabel;
    this.settleServiceRangeLayout = settleServiceRangeLayout;
    this.settleServiceTv = settleServiceTv;
    this.settleServiceTypeLayout = settleServiceTypeLayout;
    this.settleServiceTypeRecycler = settleServiceTypeRecycler;
    this.settleServiceTypeTv = settleServiceTypeTv;
    this.settleTransportCarLayout = settleTransportCarLayout;
    this.settleTransportCarLoadEt = settleTransportCarLoadEt;
    this.settleTransportCarModelEt = settleTransportCarModelEt;
    this.settleTransportCarSizeEt = settleTransportCarSizeEt;
    this.settleTransportLayout = settleTransportLayout;
    this.settleTransportTv = settleTransportTv;
    this.settleTypeTv = settleTypeTv;
    this.titleBarLayout = titleBarLayout;
  }

  @NonNull
  public static ActivitySettleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which may be null. With attachToRoot false,
    // root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_settle and builds its binding in one call; the result is the concrete
    // subclass, returned under this type.
    return ViewDataBinding.<ActivitySettleBinding>inflateInternal(inflater, R.layout.activity_settle, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettleBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToRoot false, as the overload below shows.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySettleBinding>inflateInternal(inflater, R.layout.activity_settle, null, false, component);
  }

  public static ActivitySettleBinding bind(@NonNull View view) {
    // Wraps an already inflated activity_settle root in a new binding, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettleBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds a new binding from the view's tagged children. A binding already tagged on the view
    // is not looked up.
    return (ActivitySettleBinding)bind(component, view, R.layout.activity_settle);
  }
}
