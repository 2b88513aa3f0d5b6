/*
 * Exposes the sixteen identified views of the fragment_home layout as final fields. Among them are
 * a BannerView, a ScrollTextView, a ViewPager, four tab labels with their container and an
 * indicator line, and the status bar and title bar views. Static factories build bindings for that
 * layout. Factories without a component fill in DataBindingUtil's default component and forward to
 * deprecated overloads, which pass R.layout.fragment_home to ViewDataBinding's inflate and bind
 * routines. Each field is set once in the constructor from views the subclass has already found in
 * the inflated tree.
 */
package cn.com.soltenia.android.furniture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import cn.com.soltenia.android.furniture.R;
import cn.com.soltenia.android.furniture.view.widget.BannerView;
import cn.com.soltenia.android.furniture.view.widget.ScrollTextView;

public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final BannerView homeBanner;

  @NonNull
  public final TextView homeLocationTv;

  @NonNull
  public final LinearLayout homeNoOrderLayout;

  @NonNull
  public final ImageButton homeNoticeIb;

  @NonNull
  public final ScrollTextView homeNoticeTv;

  @NonNull
  public final ViewPager homePager;

  @NonNull
  public final Button homeSettleInBtn;

  @NonNull
  public final TextView homeSystemNotice;

  @NonNull
  public final TextView homeTabFourTv;

  @NonNull
  public final TextView homeTabInstallTv;

  @NonNull
  public final LinearLayout homeTabLayout;

  @NonNull
  public final View homeTabLine;

  @NonNull
  public final TextView homeTabThreeTv;

  @NonNull
  public final TextView homeTabTransportTv;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final View titleBarLayout;

  /**
   * Sixteen view parameters in alphabetical field-name order, which differs from the subclass's
   * slot order. Several parameters share the TextView or View type, so a swapped argument still
   * compiles but binds the wrong view to a field.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BannerView homeBanner, TextView homeLocationTv, LinearLayout homeNoOrderLayout,
      ImageButton homeNoticeIb, ScrollTextView homeNoticeTv, ViewPager homePager,
      Button homeSettleInBtn, TextView homeSystemNotice, TextView homeTabFourTv,
      TextView homeTabInstallTv, LinearLayout homeTabLayout, View homeTabLine,
      TextView homeTabThreeTv, TextView homeTabTransportTv, View statusBarView,
      View titleBarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeBanner = homeBanner;
    this.homeLocationTv = homeLocationTv;
    this.homeNoOrderLayout = homeNoOrderLayout;
    this.homeNoticeIb = homeNoticeIb;
    this.homeNoticeTv = homeNoticeTv;
    this.homePager = homePager;
    this.homeSettleInBtn = homeSettleInBtn;
    this.homeSystemNotice = homeSystemNotice;
    this.homeTabFourTv = homeTabFourTv;
    this.homeTabInstallTv = homeTabInstallTv;
    this.homeTabLayout = homeTabLayout;
    this.homeTabLine = homeTabLine;
    this.homeTabThreeTv = homeTabThreeTv;
    this.homeTabTransportTv = homeTabTransportTv;
    this.statusBarView = statusBarView;
    this.titleBarLayout = titleBarLayout;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the root detached, and the inflater does not
    // apply its XML layout parameters.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found or created for this view; bind(View) above reaches here with the
    // default component.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
