package cn.com.soltenia.android.furniture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the price-offer popup's views from popup_offer_layout. The price field is an EditText, so
 * reading the entered value is left to whoever holds the binding.
 */
public abstract class PopupOfferLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout popupOfferAnimLayout;

  @NonNull
  public final Button popupOfferCancelBtn;

  @NonNull
  public final EditText popupOfferPriceEt;

  @NonNull
  public final Button popupOfferSureBtn;

  @NonNull
  public final TextView popupOfferTitleTv;

  /**
   * Parameters follow the field order, which is alphabetical. The two Buttons are adjacent-typed,
   * so passing cancel and confirm in swapped order still compiles.
   */
  protected PopupOfferLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout popupOfferAnimLayout, Button popupOfferCancelBtn, EditText popupOfferPriceEt,
      Button popupOfferSureBtn, TextView popupOfferTitleTv) {
    // The parent must be initialised before the views are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.popupOfferAnimLayout = popupOfferAnimLayout;
    this.popupOfferCancelBtn = popupOfferCancelBtn;
    this.popupOfferPriceEt = popupOfferPriceEt;
    this.popupOfferSureBtn = popupOfferSureBtn;
    this.popupOfferTitleTv = popupOfferTitleTv;
  }

  @NonNull
  public static PopupOfferLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent. Application can perform the cast
   * to its own DataBindingComponent implementation.
   */
  @Deprecated
  @NonNull
  public static PopupOfferLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupOfferLayoutBinding>inflateInternal(inflater, cn.com.soltenia.android.furniture.R.layout.popup_offer_layout, root, attachToRoot, component);
  }

  @NonNull
  public static PopupOfferLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and leaves the root without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent. Application can perform the cast
   * to its own DataBindingComponent implementation.
   */
  @Deprecated
  @NonNull
  public static PopupOfferLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the root's layout params are not resolved. The view is returned unattached
    // for the caller to place.
    return ViewDataBinding.<PopupOfferLayoutBinding>inflateInternal(inflater, cn.com.soltenia.android.furniture.R.layout.popup_offer_layout, null, false, component);
  }

  @NonNull
  public static PopupOfferLayoutBinding bind(@NonNull View view) {
    // Looks up the binding for a view already inflated from popup_offer_layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent. Application can perform the cast
   * to its own DataBindingComponent implementation.
   */
  @Deprecated
  @NonNull
  public static PopupOfferLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id must match the one the view was inflated from.
    return (PopupOfferLayoutBinding)bind(component, view, cn.com.soltenia.android.furniture.R.layout.popup_offer_layout);
  }
}
