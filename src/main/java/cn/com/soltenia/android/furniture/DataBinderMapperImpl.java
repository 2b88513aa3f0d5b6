/*
 * Maps the app's layout resources to binding classes for the AndroidX data binding runtime. A
 * layout resource id is first turned into a private ordinal from 1 to 55 through
 * INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then switches on that ordinal, checks the root view's
 * tag against the layout's expected marker string and builds the matching binding. getLayoutId
 * goes the other way, from a marker string back to a resource id, through the lazily built
 * InnerLayoutIdLookup. The ordinal table, the switch cases and the marker map must list the same
 * 55 layouts, and collectDependencies returns two further mappers alongside this one.
 */
package cn.com.soltenia.android.furniture;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.com.soltenia.android.furniture.databinding.ActivityAboutUsBindingImpl;
import cn.com.soltenia.android.furniture.databinding.ActivityAlbumBindingImpl;
import cn.com.soltenia.android.furniture.databinding.ActivityAuthBindingImpl;
import cn.com.soltenia.android.furniture.databinding.ActivityBalanceBindingImpl;
import cn.com.soltenia.android.furniture.databinding.ActivityBondBindingImpl;
import cn.com.soltenia.android.furniture.databinding.ActivityComplainBindingImpl;
import cn.com.soltenia.android.furniture.databinding.ActivityEmergencyBindingImpl;
import cn.com.soltenia.android.furniture.databinding.ActivityHelpBindingImpl;
import cn.com.soltenia.android.furniture.databinding.ActivityHistoryBindingImpl;
import cn.com.soltenia.android.furniture.databinding.ActivityIdentityBindingImpl;
import cn.com.soltenia.android.furniture.databinding.ActivityIntegralBindingImpl;
import cn.com.soltenia.android.furniture.databinding.ActivityLoginBindingImpl;
import cn.com.soltenia.android.furniture.databinding.ActivityMainBindingImpl;
import cn.com.soltenia.android.furniture.databinding.ActivityMinfoBindingImpl;
import cn.com.soltenia.android.furniture.databinding.ActivityMyOrderBindingImpl;
import cn.com.soltenia.android.furniture.databinding.ActivityNoticeBindingImpl;
import cn.com.soltenia.android.furniture.databinding.ActivityPhoneBindingImpl;
import cn.com.soltenia.android.furniture.databinding.ActivityPhotoBindingImpl;
import cn.com.soltenia.android.furniture.databinding.ActivityPwdBindingImpl;
import cn.com.soltenia.android.furniture.databinding.ActivityRegisterBindingImpl;
import cn.com.soltenia.android.furniture.databinding.ActivityRuleBindingImpl;
import cn.com.soltenia.android.furniture.databinding.ActivitySchedulingBindingImpl;
import cn.com.soltenia.android.furniture.databinding.ActivityServiceBindingImpl;
import cn.com.soltenia.android.furniture.databinding.ActivityServiceRangeBindingImpl;
import cn.com.soltenia.android.furniture.databinding.ActivitySettingBindingImpl;
import cn.com.soltenia.android.furniture.databinding.ActivitySettleBindingImpl;
import cn.com.soltenia.android.furniture.databinding.ActivityStarRuleBindingImpl;
import cn.com.soltenia.android.furniture.databinding.ActivityStartBindingImpl;
import cn.com.soltenia.android.furniture.databinding.ActivityWebBindingImpl;
import cn.com.soltenia.android.furniture.databinding.ActivityWithdrawalBindingImpl;
import cn.com.soltenia.android.furniture.databinding.ActivityWxentryBindingImpl;
import cn.com.soltenia.android.furniture.databinding.ActivityWxpayEntryBindingImpl;
import cn.com.soltenia.android.furniture.databinding.FragmentBaseOrderBindingImpl;
import cn.com.soltenia.android.furniture.databinding.FragmentDInstallBindingImpl;
import cn.com.soltenia.android.furniture.databinding.FragmentHomeBindingImpl;
import cn.com.soltenia.android.furniture.databinding.FragmentInstallBindingImpl;
import cn.com.soltenia.android.furniture.databinding.FragmentMineBindingImpl;
import cn.com.soltenia.android.furniture.databinding.FragmentNoticeBindingImpl;
import cn.com.soltenia.android.furniture.databinding.FragmentOrderBindingImpl;
import cn.com.soltenia.android.furniture.databinding.FragmentOrderInfoBindingImpl;
import cn.com.soltenia.android.furniture.databinding.FragmentPInstallBindingImpl;
import cn.com.soltenia.android.furniture.databinding.FragmentTransportBindingImpl;
import cn.com.soltenia.android.furniture.databinding.PopupAlertLayoutBindingImpl;
import cn.com.soltenia.android.furniture.databinding.PopupCompleteLayoutBindingImpl;
import cn.com.soltenia.android.furniture.databinding.PopupLoadLayoutBindingImpl;
import cn.com.soltenia.android.furniture.databinding.PopupOfferLayoutBindingImpl;
import cn.com.soltenia.android.furniture.databinding.PopupPayLayoutBindingImpl;
import cn.com.soltenia.android.furniture.databinding.PopupPermissionLayoutBindingImpl;
import cn.com.soltenia.android.furniture.databinding.PopupPhotoLayoutBindingImpl;
import cn.com.soltenia.android.furniture.databinding.PopupPullDownBindingImpl;
import cn.com.soltenia.android.furniture.databinding.PopupRegionLayoutBindingImpl;
import cn.com.soltenia.android.furniture.databinding.PopupSelectHeadBindingImpl;
import cn.com.soltenia.android.furniture.databinding.PopupShareLayoutBindingImpl;
import cn.com.soltenia.android.furniture.databinding.PopupSignLayoutBindingImpl;
import cn.com.soltenia.android.furniture.databinding.PopupVersionLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance fields. Every answer comes from static tables that are filled once during
 * class initialisation, so separate instances return the same results. Unknown layouts give null
 * or 0 rather than throwing, while known layouts with a missing or mismatched root tag throw.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Private ordinals, one per layout, numbered from 1 in the same order as the imports: activities
   * take 1 to 32, fragments 33 to 42 and popups 43 to 55. Zero is left unused because
   * SparseIntArray.get returns 0 for a missing key, which getDataBinder reads as a layout not
   * handled here. A new layout needs the next free number, a put below, a switch case and a marker
   * entry.
   */
  private static final int LAYOUT_ACTIVITYABOUTUS = 1;

  private static final int LAYOUT_ACTIVITYALBUM = 2;

  private static final int LAYOUT_ACTIVITYAUTH = 3;

  private static final int LAYOUT_ACTIVITYBALANCE = 4;

  private static final int LAYOUT_ACTIVITYBOND = 5;

  private static final int LAYOUT_ACTIVITYCOMPLAIN = 6;

  private static final int LAYOUT_ACTIVITYEMERGENCY = 7;

  private static final int LAYOUT_ACTIVITYHELP = 8;

  private static final int LAYOUT_ACTIVITYHISTORY = 9;

  private static final int LAYOUT_ACTIVITYIDENTITY = 10;

  private static final int LAYOUT_ACTIVITYINTEGRAL = 11;

  private static final int LAYOUT_ACTIVITYLOGIN = 12;

  private static final int LAYOUT_ACTIVITYMAIN = 13;

  private static final int LAYOUT_ACTIVITYMINFO = 14;

  private static final int LAYOUT_ACTIVITYMYORDER = 15;

  private static final int LAYOUT_ACTIVITYNOTICE = 16;

  private static final int LAYOUT_ACTIVITYPHONE = 17;

  private static final int LAYOUT_ACTIVITYPHOTO = 18;

  private static final int LAYOUT_ACTIVITYPWD = 19;

  private static final int LAYOUT_ACTIVITYREGISTER = 20;

  private static final int LAYOUT_ACTIVITYRULE = 21;

  private static final int LAYOUT_ACTIVITYSCHEDULING = 22;

  private static final int LAYOUT_ACTIVITYSERVICE = 23;

  private static final int LAYOUT_ACTIVITYSERVICERANGE = 24;

  private static final int LAYOUT_ACTIVITYSETTING = 25;

  private static final int LAYOUT_ACTIVITYSETTLE = 26;

  private static final int LAYOUT_ACTIVITYSTARRULE = 27;

  private static final int LAYOUT_ACTIVITYSTART = 28;

  private static final int LAYOUT_ACTIVITYWEB = 29;

  private static final int LAYOUT_ACTIVITYWITHDRAWAL = 30;

  private static final int LAYOUT_ACTIVITYWXENTRY = 31;

  private static final int LAYOUT_ACTIVITYWXPAYENTRY = 32;

  /**
   * Fragment layouts start here at 33. The numbering only has to be unique and above zero; nothing
   * in this class relies on the grouping by kind, since the switch matches single constants, not
   * ranges.
   */
  private static final int LAYOUT_FRAGMENTBASEORDER = 33;

  private static final int LAYOUT_FRAGMENTDINSTALL = 34;

  private static final int LAYOUT_FRAGMENTHOME = 35;

  private static final int LAYOUT_FRAGMENTINSTALL = 36;

  private static final int LAYOUT_FRAGMENTMINE = 37;

  private static final int LAYOUT_FRAGMENTNOTICE = 38;

  private static final int LAYOUT_FRAGMENTORDER = 39;

  private static final int LAYOUT_FRAGMENTORDERINFO = 40;

  private static final int LAYOUT_FRAGMENTPINSTALL = 41;

  private static final int LAYOUT_FRAGMENTTRANSPORT = 42;

  /**
   * Popup layouts start here at 43 and end at 55, which is also the count used to size both lookup
   * tables.
   */
  private static final int LAYOUT_POPUPALERTLAYOUT = 43;

  private static final int LAYOUT_POPUPCOMPLETELAYOUT = 44;

  private static final int LAYOUT_POPUPLOADLAYOUT = 45;

  private static final int LAYOUT_POPUPOFFERLAYOUT = 46;

  private static final int LAYOUT_POPUPPAYLAYOUT = 47;

  private static final int LAYOUT_POPUPPERMISSIONLAYOUT = 48;

  private static final int LAYOUT_POPUPPHOTOLAYOUT = 49;

  private static final int LAYOUT_POPUPPULLDOWN = 50;

  private static final int LAYOUT_POPUPREGIONLAYOUT = 51;

  private static final int LAYOUT_POPUPSELECTHEAD = 52;

  private static final int LAYOUT_POPUPSHARELAYOUT = 53;

  private static final int LAYOUT_POPUPSIGNLAYOUT = 54;

  /**
   * Highest ordinal, equal to the number of layouts; a layout added later would take 56, and the
   * case list must grow with it.
   */
  private static final int LAYOUT_POPUPVERSIONLAYOUT = 55;

  /**
   * Maps an R.layout resource id to the private ordinal above, with initial room for all 55 puts.
   * Both getDataBinder overloads read it, and a missing key reads as 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(55);

  static {
    // Filled during class initialisation, after the field above, because Java runs static
    // initialisers in text order. SparseIntArray keeps keys sorted and finds them by binary
    // search, without boxing. Two puts with the same key would leave only the last ordinal, so
    // each resource id must appear once.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_us, LAYOUT_ACTIVITYABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_album, LAYOUT_ACTIVITYALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_auth, LAYOUT_ACTIVITYAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_balance, LAYOUT_ACTIVITYBALANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bond, LAYOUT_ACTIVITYBOND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_complain, LAYOUT_ACTIVITYCOMPLAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_emergency, LAYOUT_ACTIVITYEMERGENCY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_help, LAYOUT_ACTIVITYHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_history, LAYOUT_ACTIVITYHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_identity, LAYOUT_ACTIVITYIDENTITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_integral, LAYOUT_ACTIVITYINTEGRAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_minfo, LAYOUT_ACTIVITYMINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_order, LAYOUT_ACTIVITYMYORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notice, LAYOUT_ACTIVITYNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_phone, LAYOUT_ACTIVITYPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_photo, LAYOUT_ACTIVITYPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pwd, LAYOUT_ACTIVITYPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rule, LAYOUT_ACTIVITYRULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scheduling, LAYOUT_ACTIVITYSCHEDULING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_service, LAYOUT_ACTIVITYSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_service_range, LAYOUT_ACTIVITYSERVICERANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settle, LAYOUT_ACTIVITYSETTLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_star_rule, LAYOUT_ACTIVITYSTARRULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_start, LAYOUT_ACTIVITYSTART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_withdrawal, LAYOUT_ACTIVITYWITHDRAWAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wxentry, LAYOUT_ACTIVITYWXENTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wxpay_entry, LAYOUT_ACTIVITYWXPAYENTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_base_order, LAYOUT_FRAGMENTBASEORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_d_install, LAYOUT_FRAGMENTDINSTALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_install, LAYOUT_FRAGMENTINSTALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notice, LAYOUT_FRAGMENTNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order, LAYOUT_FRAGMENTORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_info, LAYOUT_FRAGMENTORDERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_p_install, LAYOUT_FRAGMENTPINSTALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_transport, LAYOUT_FRAGMENTTRANSPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_alert_layout, LAYOUT_POPUPALERTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_complete_layout, LAYOUT_POPUPCOMPLETELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_load_layout, LAYOUT_POPUPLOADLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_offer_layout, LAYOUT_POPUPOFFERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_pay_layout, LAYOUT_POPUPPAYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_permission_layout, LAYOUT_POPUPPERMISSIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_photo_layout, LAYOUT_POPUPPHOTOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_pull_down, LAYOUT_POPUPPULLDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_region_layout, LAYOUT_POPUPREGIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_select_head, LAYOUT_POPUPSELECTHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_share_layout, LAYOUT_POPUPSHARELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_sign_layout, LAYOUT_POPUPSIGNLAYOUT);
    // Last entry. The put list must stay in step with the switch in getDataBinder, since an
    // ordinal with no case would fall out of the switch and return null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_version_layout, LAYOUT_POPUPVERSIONLAYOUT);
  }

  /**
   * Builds the binding for a single-root layout. Example: passing R.layout.activity_login reads
   * ordinal 12 from the table, the view's tag must then equal the string compared in case
   * LAYOUT_ACTIVITYLOGIN, and a new ActivityLoginBindingImpl wrapping that view is returned. A
   * layout id absent from the table returns null without touching the view, so a null view raises
   * NullPointerException only for known layouts.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Resource id to ordinal; ids that were not put in the table give 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive ordinals are handled, which is why numbering starts at 1; everything else goes
    // straight to the null return at the end.
    if(localizedLayoutId > 0) {
      // The root view's tag carries the marker string naming the layout the view belongs to; it is
      // read once and reused by whichever case matches.
      final Object tag = view.getTag();
      // A known layout whose root has no tag is rejected here with a plain RuntimeException,
      // before the switch, so it never reaches the IllegalArgumentException of the cases.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows one pattern: compare the tag to the layout's marker and build the
      // binding, or throw naming the layout and the tag received. Each case either returns or
      // throws, so none falls into the next. The switch has no default, and an ordinal without a
      // case drops through to the final return null.
      switch(localizedLayoutId) {
        // Ordinal 1: only the exact marker layout/activity_about_us_0 yields an
        // ActivityAboutUsBindingImpl built on the given component and view.
        case  LAYOUT_ACTIVITYABOUTUS: {
          // The literal is the receiver of equals, so a tag that is not a String, or a String with
          // any suffix other than _0, fails the match instead of throwing ClassCastException.
          if ("layout/activity_about_us_0".equals(tag)) {
            return new ActivityAboutUsBindingImpl(component, view);
          }
          // Reaching here means the view was passed for this layout but tagged for another, for
          // example a tag of layout/activity_album_0 with R.layout.activity_about_us; the message
          // includes the received tag to show the mismatch.
          throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYALBUM: {
          if ("layout/activity_album_0".equals(tag)) {
            return new ActivityAlbumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_album is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAUTH: {
          if ("layout/activity_auth_0".equals(tag)) {
            return new ActivityAuthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_auth is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBALANCE: {
          if ("layout/activity_balance_0".equals(tag)) {
            return new ActivityBalanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_balance is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBOND: {
          if ("layout/activity_bond_0".equals(tag)) {
            return new ActivityBondBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bond is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMPLAIN: {
          if ("layout/activity_complain_0".equals(tag)) {
            return new ActivityComplainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_complain is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEMERGENCY: {
          if ("layout/activity_emergency_0".equals(tag)) {
            return new ActivityEmergencyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_emergency is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHELP: {
          if ("layout/activity_help_0".equals(tag)) {
            return new ActivityHelpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_help is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHISTORY: {
          if ("layout/activity_history_0".equals(tag)) {
            return new ActivityHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIDENTITY: {
          if ("layout/activity_identity_0".equals(tag)) {
            return new ActivityIdentityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_identity is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINTEGRAL: {
          if ("layout/activity_integral_0".equals(tag)) {
            return new ActivityIntegralBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_integral is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMINFO: {
          if ("layout/activity_minfo_0".equals(tag)) {
            return new ActivityMinfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_minfo is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYORDER: {
          if ("layout/activity_my_order_0".equals(tag)) {
            return new ActivityMyOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTICE: {
          if ("layout/activity_notice_0".equals(tag)) {
            return new ActivityNoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notice is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPHONE: {
          if ("layout/activity_phone_0".equals(tag)) {
            return new ActivityPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPHOTO: {
          if ("layout/activity_photo_0".equals(tag)) {
            return new ActivityPhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPWD: {
          if ("layout/activity_pwd_0".equals(tag)) {
            return new ActivityPwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pwd is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTER: {
          if ("layout/activity_register_0".equals(tag)) {
            return new ActivityRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRULE: {
          if ("layout/activity_rule_0".equals(tag)) {
            return new ActivityRuleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_rule is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCHEDULING: {
          if ("layout/activity_scheduling_0".equals(tag)) {
            return new ActivitySchedulingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_scheduling is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSERVICE: {
          if ("layout/activity_service_0".equals(tag)) {
            return new ActivityServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_service is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSERVICERANGE: {
          if ("layout/activity_service_range_0".equals(tag)) {
            return new ActivityServiceRangeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_service_range is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTLE: {
          if ("layout/activity_settle_0".equals(tag)) {
            return new ActivitySettleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_settle is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTARRULE: {
          if ("layout/activity_star_rule_0".equals(tag)) {
            return new ActivityStarRuleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_star_rule is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTART: {
          if ("layout/activity_start_0".equals(tag)) {
            return new ActivityStartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_start is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEB: {
          if ("layout/activity_web_0".equals(tag)) {
            return new ActivityWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWITHDRAWAL: {
          if ("layout/activity_withdrawal_0".equals(tag)) {
            return new ActivityWithdrawalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_withdrawal is invalid. Received: " + tag);
        }
        // Same pattern for ordinal 31; the marker is compared exactly as written, with no
        // lower-casing or trimming of the tag.
        case  LAYOUT_ACTIVITYWXENTRY: {
          if ("layout/activity_wxentry_0".equals(tag)) {
            return new ActivityWxentryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wxentry is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWXPAYENTRY: {
          if ("layout/activity_wxpay_entry_0".equals(tag)) {
            return new ActivityWxpayEntryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wxpay_entry is invalid. Received: " + tag);
        }
        // Fragment cases use the same tag check. The binding class is chosen from the layout
        // ordinal alone, so the code does not depend on what inflated the view.
        case  LAYOUT_FRAGMENTBASEORDER: {
          if ("layout/fragment_base_order_0".equals(tag)) {
            return new FragmentBaseOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_base_order is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDINSTALL: {
          if ("layout/fragment_d_install_0".equals(tag)) {
            return new FragmentDInstallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_d_install is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINSTALL: {
          if ("layout/fragment_install_0".equals(tag)) {
            return new FragmentInstallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_install is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTICE: {
          if ("layout/fragment_notice_0".equals(tag)) {
            return new FragmentNoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notice is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORDER: {
          if ("layout/fragment_order_0".equals(tag)) {
            return new FragmentOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORDERINFO: {
          if ("layout/fragment_order_info_0".equals(tag)) {
            return new FragmentOrderInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPINSTALL: {
          if ("layout/fragment_p_install_0".equals(tag)) {
            return new FragmentPInstallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_p_install is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRANSPORT: {
          if ("layout/fragment_transport_0".equals(tag)) {
            return new FragmentTransportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_transport is invalid. Received: " + tag);
        }
        // Popup cases, ordinals 43 to 55, keep the same order of steps: tag check first, then
        // construction.
        case  LAYOUT_POPUPALERTLAYOUT: {
          if ("layout/popup_alert_layout_0".equals(tag)) {
            return new PopupAlertLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_alert_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPCOMPLETELAYOUT: {
          if ("layout/popup_complete_layout_0".equals(tag)) {
            return new PopupCompleteLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_complete_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPLOADLAYOUT: {
          if ("layout/popup_load_layout_0".equals(tag)) {
            return new PopupLoadLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_load_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPOFFERLAYOUT: {
          if ("layout/popup_offer_layout_0".equals(tag)) {
            return new PopupOfferLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_offer_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPPAYLAYOUT: {
          if ("layout/popup_pay_layout_0".equals(tag)) {
            return new PopupPayLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_pay_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPPERMISSIONLAYOUT: {
          if ("layout/popup_permission_layout_0".equals(tag)) {
            return new PopupPermissionLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_permission_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPPHOTOLAYOUT: {
          if ("layout/popup_photo_layout_0".equals(tag)) {
            return new PopupPhotoLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_photo_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPPULLDOWN: {
          if ("layout/popup_pull_down_0".equals(tag)) {
            return new PopupPullDownBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_pull_down is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPREGIONLAYOUT: {
          if ("layout/popup_region_layout_0".equals(tag)) {
            return new PopupRegionLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_region_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPSELECTHEAD: {
          if ("layout/popup_select_head_0".equals(tag)) {
            return new PopupSelectHeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_select_head is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPSHARELAYOUT: {
          if ("layout/popup_share_layout_0".equals(tag)) {
            return new PopupShareLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_share_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPSIGNLAYOUT: {
          if ("layout/popup_sign_layout_0".equals(tag)) {
            return new PopupSignLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_sign_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPVERSIONLAYOUT: {
          if ("layout/popup_version_layout_0".equals(tag)) {
            return new PopupVersionLayoutBindingImpl(component, view);
          }
          // Last case. A new layout's case would go after it with its own marker string, matching
          // the key added to InnerLayoutIdLookup.
          throw new IllegalArgumentException("The tag for popup_version_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached for ordinals of 0 or below, or for an ordinal with no case. Null, not an exception,
    // signals a layout this table does not list.
    return null;
  }

  /**
   * Overload taking several root views as an array. After the null and empty checks, it looks up
   * the ordinal and, for a known layout, requires the first view to carry a tag. No binding is
   * built here, so every call that does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read out of
    // bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same resource-id-to-ordinal step as the single-view overload; 0 means not listed.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // Same message as the single-view overload, so a missing tag on views[0] looks the same in
        // a stack trace.
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached for unknown layouts and also for known layouts whose first view has a tag.
    return null;
  }

  /**
   * Turns a root-view marker string back into its R.layout resource id, the reverse direction of
   * getDataBinder. Example: "layout/fragment_home_0" gives R.layout.fragment_home, while
   * "layout/fragment_home_1" or any other unlisted string gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Null is answered with 0 before the nested class is touched, so this call does not trigger
    // building its map. A HashMap would accept a null key, but it would only give a miss.
    if (tag == null) {
      return 0;
    }
    // First access to InnerLayoutIdLookup.sKeys runs that class's static block, so the 55-entry
    // map is built on the first non-null call rather than when this mapper loads. The result is
    // boxed, and null means the string is not a key.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxes a hit. A miss becomes 0, the same answer as a null tag, so a caller cannot tell the
    // two cases apart from the result.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding-variable id into its name using InnerBrLookup. Only id 0 is listed, giving
   * "_all". Any other id returns null, since SparseArray.get yields null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Touching sKeys here is what first initialises InnerBrLookup.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the other mappers this one lists as dependencies, in a fixed order: the AndroidX
   * base-adapters mapper first, then the mapper of the common package. Each call builds a new list
   * holding new instances, so a caller can change the result without affecting later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two adds below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // Fully qualified because its simple name is the same as this class's own name.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Mapper of the cn.com.soltenia.android.common package.
    result.add(new cn.com.soltenia.android.common.DataBinderMapperImpl());
    // Both entries are always present; the list is never empty.
    return result;
  }

  /**
   * Holds the id-to-name table for convertBrIdToString. As a static nested class, it is
   * initialised only on first use of sKeys, so the table is not built until a name is asked for.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 1 for the single entry below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 maps to "_all", the only name this mapper can return.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holds the marker-to-resource-id table for getLayoutId, built lazily on first access, like
   * InnerBrLookup. Its 55 keys are the same strings compared in the switch of getDataBinder, so a
   * marker changed in one place must change in the other, or the two methods disagree about which
   * tag belongs to which layout.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Boxed Integer values let get return null for an unlisted string, which getLayoutId turns
     * into 0.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(55);

    static {
      // Each key is "layout/" plus the layout name plus "_0" and maps to that layout's R.layout
      // id, which is also the key used in INTERNAL_LAYOUT_ID_LOOKUP. A repeated key would keep
      // only the last value put.
      sKeys.put("layout/activity_about_us_0", R.layout.activity_about_us);
      sKeys.put("layout/activity_album_0", R.layout.activity_album);
      sKeys.put("layout/activity_auth_0", R.layout.activity_auth);
      sKeys.put("layout/activity_balance_0", R.layout.activity_balance);
      sKeys.put("layout/activity_bond_0", R.layout.activity_bond);
      sKeys.put("layout/activity_complain_0", R.layout.activity_complain);
      sKeys.put("layout/activity_emergency_0", R.layout.activity_emergency);
      sKeys.put("layout/activity_help_0", R.layout.activity_help);
      sKeys.put("layout/activity_history_0", R.layout.activity_history);
      sKeys.put("layout/activity_identity_0", R.layout.activity_identity);
      sKeys.put("layout/activity_integral_0", R.layout.activity_integral);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_minfo_0", R.layout.activity_minfo);
      sKeys.put("layout/activity_my_order_0", R.layout.activity_my_order);
      sKeys.put("layout/activity_notice_0", R.layout.activity_notice);
      sKeys.put("layout/activity_phone_0", R.layout.activity_phone);
      sKeys.put("layout/activity_photo_0", R.layout.activity_photo);
      sKeys.put("layout/activity_pwd_0", R.layout.activity_pwd);
      sKeys.put("layout/activity_register_0", R.layout.activity_register);
      sKeys.put("layout/activity_rule_0", R.layout.activity_rule);
      sKeys.put("layout/activity_scheduling_0", R.layout.activity_scheduling);
      sKeys.put("layout/activity_service_0", R.layout.activity_service);
      sKeys.put("layout/activity_service_range_0", R.layout.activity_service_range);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_settle_0", R.layout.activity_settle);
      sKeys.put("layout/activity_star_rule_0", R.layout.activity_star_rule);
      sKeys.put("layout/activity_start_0", R.layout.activity_start);
      sKeys.put("layout/activity_web_0", R.layout.activity_web);
      sKeys.put("layout/activity_withdrawal_0", R.layout.activity_withdrawal);
      sKeys.put("layout/activity_wxentry_0", R.layout.activity_wxentry);
      sKeys.put("layout/activity_wxpay_entry_0", R.layout.activity_wxpay_entry);
      sKeys.put("layout/fragment_base_order_0", R.layout.fragment_base_order);
      sKeys.put("layout/fragment_d_install_0", R.layout.fragment_d_install);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_install_0", R.layout.fragment_install);
      sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
      sKeys.put("layout/fragment_notice_0", R.layout.fragment_notice);
      sKeys.put("layout/fragment_order_0", R.layout.fragment_order);
      sKeys.put("layout/fragment_order_info_0", R.layout.fragment_order_info);
      sKeys.put("layout/fragment_p_install_0", R.layout.fragment_p_install);
      sKeys.put("layout/fragment_transport_0", R.layout.fragment_transport);
      sKeys.put("layout/popup_alert_layout_0", R.layout.popup_alert_layout);
      sKeys.put("layout/popup_complete_layout_0", R.layout.popup_complete_layout);
      sKeys.put("layout/popup_load_layout_0", R.layout.popup_load_layout);
      sKeys.put("layout/popup_offer_layout_0", R.layout.popup_offer_layout);
      sKeys.put("layout/popup_pay_layout_0", R.layout.popup_pay_layout);
      sKeys.put("layout/popup_permission_layout_0", R.layout.popup_permission_layout);
      sKeys.put("layout/popup_photo_layout_0", R.layout.popup_photo_layout);
      sKeys.put("layout/popup_pull_down_0", R.layout.popup_pull_down);
      sKeys.put("layout/popup_region_layout_0", R.layout.popup_region_layout);
      sKeys.put("layout/popup_select_head_0", R.layout.popup_select_head);
      sKeys.put("layout/popup_share_layout_0", R.layout.popup_share_layout);
      sKeys.put("layout/popup_sign_layout_0", R.layout.popup_sign_layout);
      // Last marker; the map's 55 entries match the 55 ordinals and the 55 switch cases above.
      sKeys.put("layout/popup_version_layout_0", R.layout.popup_version_layout);
    }
  }
}
