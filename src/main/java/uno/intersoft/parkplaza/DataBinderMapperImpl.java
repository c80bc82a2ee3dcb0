/*
 * Turns a layout resource id plus an already inflated root view into the data binding object for
 * that layout. A static SparseIntArray maps each of 85 registered R.layout ids to a private code
 * from 1 to 85. getDataBinder looks up that code, requires the root view to carry a tag, and
 * passes control to one of two switch methods split at code 50. Each switch method checks that the
 * tag equals the layout's expected "layout/<name>_0" string and then constructs the matching
 * binding class on the given view. Unregistered ids give null, and collectDependencies returns two
 * further mappers that the data binding library also consults. getLayoutId and convertBrIdToString
 * do the reverse lookups by reflection over R.layout and BR.
 */
package uno.intersoft.parkplaza;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import uno.intersoft.parkplaza.binding.ActivityErrorBinding;
import uno.intersoft.parkplaza.binding.ActivityLoginBinding;
import uno.intersoft.parkplaza.binding.ActivityLogoutBinding;
import uno.intersoft.parkplaza.binding.ActivityMainBinding;
import uno.intersoft.parkplaza.binding.ActivityWelcomeBinding2;
import uno.intersoft.parkplaza.binding.AlertDialogDateTimePickerBinding;
import uno.intersoft.parkplaza.binding.CompanyListFragmentBinding;
import uno.intersoft.parkplaza.binding.ContentCategoriesBinding;
import uno.intersoft.parkplaza.binding.ContentChatBinding;
import uno.intersoft.parkplaza.binding.ContentCheckoutBinding2;
import uno.intersoft.parkplaza.binding.ContentCompanyListBinding;
import uno.intersoft.parkplaza.binding.ContentCountryListBinding;
import uno.intersoft.parkplaza.binding.ContentEndpointSetupBinding;
import uno.intersoft.parkplaza.binding.ContentNotificationDetailsBinding;
import uno.intersoft.parkplaza.binding.ContentNotificationsBinding2;
import uno.intersoft.parkplaza.binding.ContentOrderDetailsBinding2;
import uno.intersoft.parkplaza.binding.ContentOrderListBinding;
import uno.intersoft.parkplaza.binding.ContentPdfViewBinding;
import uno.intersoft.parkplaza.binding.ContentProgressBinding;
import uno.intersoft.parkplaza.binding.ContentProgressMobileKeyBinding;
import uno.intersoft.parkplaza.binding.ContentRegisterBinding;
import uno.intersoft.parkplaza.binding.ContentRegisterSuccessBinding;
import uno.intersoft.parkplaza.binding.ContentSelfCheckInBinding;
import uno.intersoft.parkplaza.binding.ContentServiceDetailsBinding;
import uno.intersoft.parkplaza.binding.ContentServiceListBinding;
import uno.intersoft.parkplaza.binding.ContentServiceReservationBinding;
import uno.intersoft.parkplaza.binding.ContentServiceReservationPredefinedBinding2;
import uno.intersoft.parkplaza.binding.ContentStartupBinding;
import uno.intersoft.parkplaza.binding.ContentWebViewBinding;
import uno.intersoft.parkplaza.binding.CustomCollapsingToolbarBinding;
import uno.intersoft.parkplaza.binding.CustomCollapsingToolbarTitleBinding;
import uno.intersoft.parkplaza.binding.CustomCollapsingToolbarWithSliderBinding;
import uno.intersoft.parkplaza.binding.CustomToolbarBinding;
import uno.intersoft.parkplaza.binding.FragmentCategoryListBinding;
import uno.intersoft.parkplaza.binding.FragmentChatBinding;
import uno.intersoft.parkplaza.binding.FragmentCheckoutBinding2;
import uno.intersoft.parkplaza.binding.FragmentCheckoutSuccessBinding;
import uno.intersoft.parkplaza.binding.FragmentCountryListBinding;
import uno.intersoft.parkplaza.binding.FragmentEndpointSetupBinding;
import uno.intersoft.parkplaza.binding.FragmentLoginBinding;
import uno.intersoft.parkplaza.binding.FragmentLoginNeedBinding;
import uno.intersoft.parkplaza.binding.FragmentMobileKeyBinding;
import uno.intersoft.parkplaza.binding.FragmentMobileKeyListBinding;
import uno.intersoft.parkplaza.binding.FragmentNotificationDetailsBinding;
import uno.intersoft.parkplaza.binding.FragmentNotificationsBinding2;
import uno.intersoft.parkplaza.binding.FragmentOrderDetailsBinding2;
import uno.intersoft.parkplaza.binding.FragmentOrderListBinding;
import uno.intersoft.parkplaza.binding.FragmentPdfViewBinding;
import uno.intersoft.parkplaza.binding.RegisterFragmentBinding;
import uno.intersoft.parkplaza.binding.SelfCheckInFragmentBinding;
import uno.intersoft.parkplaza.binding.FragmentServiceDetailsBinding;
import uno.intersoft.parkplaza.binding.FragmentServiceListBinding2;
import uno.intersoft.parkplaza.binding.FragmentServiceMenuBinding2;
import uno.intersoft.parkplaza.binding.FragmentServiceReservationBinding;
import uno.intersoft.parkplaza.binding.FragmentServiceReservationPredefinedBinding2;
import uno.intersoft.parkplaza.binding.FragmentSplashBinding;
import uno.intersoft.parkplaza.binding.FragmentStartupBinding;
import uno.intersoft.parkplaza.binding.FragmentWebViewBinding2;
import uno.intersoft.parkplaza.binding.HeaderItemServiceBinding2;
import uno.intersoft.parkplaza.binding.HeaderItemServiceMenuBinding2;
import uno.intersoft.parkplaza.binding.NotificationIconBinding;
import uno.intersoft.parkplaza.binding.ItemMenuNotificationBellBinding;
import uno.intersoft.parkplaza.binding.ListItemCategoryBinding;
import uno.intersoft.parkplaza.binding.ListItemCategoryFooterBinding;
import uno.intersoft.parkplaza.binding.ListItemChatHeaderBinding;
import uno.intersoft.parkplaza.binding.ListItemChatMessageBinding;
import uno.intersoft.parkplaza.binding.ListItemCheckoutBinding;
import uno.intersoft.parkplaza.binding.ListItemCompanyBinding;
import uno.intersoft.parkplaza.binding.ListItemCountryBinding2;
import uno.intersoft.parkplaza.binding.ListItemDateBinding;
import uno.intersoft.parkplaza.binding.ListItemDateTimeBinding2;
import uno.intersoft.parkplaza.binding.ListItemFilterBinding2;
import uno.intersoft.parkplaza.binding.ListItemMobileKeyDateBinding;
import uno.intersoft.parkplaza.binding.ListItemMobileKeyTimeBinding;
import uno.intersoft.parkplaza.binding.NotificationItemBinding;
import uno.intersoft.parkplaza.binding.ListItemOrderBinding;
import uno.intersoft.parkplaza.binding.ListItemServiceBinding2;
import uno.intersoft.parkplaza.binding.ListItemServiceMenuBinding2;
import uno.intersoft.parkplaza.binding.ListItemServicePurchasedBinding;
import uno.intersoft.parkplaza.binding.ListItemTimeBinding2;
import uno.intersoft.parkplaza.binding.NavFooterMainBinding;
import uno.intersoft.parkplaza.binding.NavHeaderMainBinding;
import uno.intersoft.parkplaza.binding.ServicesMenuFragmentBinding;
import uno.intersoft.parkplaza.binding.MobileKeyFragmentBinding;
import uno.intersoft.parkplaza.binding.ToolbarWithMobileIncludedBinding;

/**
 * Has no instance fields. Every lookup reads the static layoutCodes table, so any number of
 * instances behave the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Codes run densely from 1 to 85 and follow the layout names alphabetically. Code 0 is never
   * used, because SparseIntArray.get returns 0 for an id it does not hold; getDataBinder relies on
   * this to tell registered layouts from all others. Adding a layout means adding a constant, a
   * put in the static block and a case in the switch method whose range holds the new code.
   */
  private static final int LAYOUT_ACTIVITYERROR = 1;

  private static final int LAYOUT_ACTIVITYLOGIN = 2;

  private static final int LAYOUT_ACTIVITYLOGOUT = 3;

  private static final int LAYOUT_ACTIVITYMAIN = 4;

  private static final int LAYOUT_ACTIVITYWELCOME = 5;

  private static final int LAYOUT_ALERTDIALOGDATETIMEPICKER = 6;

  private static final int LAYOUT_CONTENTCATEGORIES = 7;

  private static final int LAYOUT_CONTENTCHAT = 8;

  private static final int LAYOUT_CONTENTCHECKOUT = 9;

  private static final int LAYOUT_CONTENTCOMPANYLIST = 10;

  private static final int LAYOUT_CONTENTCOUNTRYLIST = 11;

  private static final int LAYOUT_CONTENTENDPOINTSETUP = 12;

  /**
   * This code is registered for R.layout.content_mobile_key, but bindFirstLayoutGroup builds a
   * MobileKeyFragmentBinding for it, not a class named after that layout.
   */
  private static final int LAYOUT_CONTENTMOBILEKEY = 13;

  private static final int LAYOUT_CONTENTNOTIFICATIONDETAILS = 14;

  private static final int LAYOUT_CONTENTNOTIFICATIONS = 15;

  private static final int LAYOUT_CONTENTORDERDETAILS = 16;

  private static final int LAYOUT_CONTENTORDERLIST = 17;

  private static final int LAYOUT_CONTENTPDFVIEW = 18;

  private static final int LAYOUT_CONTENTPROGRESS = 19;

  private static final int LAYOUT_CONTENTPROGRESSMOBILEKEY = 20;

  private static final int LAYOUT_CONTENTREGISTER = 21;

  private static final int LAYOUT_CONTENTREGISTERSUCCESS = 22;

  private static final int LAYOUT_CONTENTSELFCHECKIN = 23;

  private static final int LAYOUT_CONTENTSERVICEDETAILS = 24;

  private static final int LAYOUT_CONTENTSERVICELIST = 25;

  /**
   * Registered for R.layout.content_service_menu. The binding built for it is
   * ServicesMenuFragmentBinding.
   */
  private static final int LAYOUT_CONTENTSERVICEMENU = 26;

  private static final int LAYOUT_CONTENTSERVICERESERVATION = 27;

  private static final int LAYOUT_CONTENTSERVICERESERVATIONPREDEFINED = 28;

  private static final int LAYOUT_CONTENTSTARTUP = 29;

  private static final int LAYOUT_CONTENTWEBVIEW = 30;

  private static final int LAYOUT_CUSTOMCOLLAPSINGTOOLBAR = 31;

  private static final int LAYOUT_CUSTOMCOLLAPSINGTOOLBARTITLE = 32;

  private static final int LAYOUT_CUSTOMCOLLAPSINGTOOLBARWITHSLIDER = 33;

  private static final int LAYOUT_CUSTOMTOOLBAR = 34;

  private static final int LAYOUT_FRAGMENTCATEGORYLIST = 35;

  private static final int LAYOUT_FRAGMENTCHAT = 36;

  private static final int LAYOUT_FRAGMENTCHECKOUT = 37;

  private static final int LAYOUT_FRAGMENTCHECKOUTSUCCESS = 38;

  /**
   * Registered for R.layout.fragment_company_list. The binding built for it is
   * CompanyListFragmentBinding.
   */
  private static final int LAYOUT_FRAGMENTCOMPANYLIST = 39;

  private static final int LAYOUT_FRAGMENTCOUNTRYLIST = 40;

  private static final int LAYOUT_FRAGMENTENDPOINTSETUP = 41;

  private static final int LAYOUT_FRAGMENTLOGIN = 42;

  private static final int LAYOUT_FRAGMENTLOGINNEED = 43;

  private static final int LAYOUT_FRAGMENTMOBILEKEY = 44;

  private static final int LAYOUT_FRAGMENTMOBILEKEYLIST = 45;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONDETAILS = 46;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONS = 47;

  private static final int LAYOUT_FRAGMENTORDERDETAILS = 48;

  private static final int LAYOUT_FRAGMENTORDERLIST = 49;

  /**
   * This is the last code served by bindFirstLayoutGroup: (50 - 1) / 50 = 0.
   */
  private static final int LAYOUT_FRAGMENTPDFVIEW = 50;

  /**
   * This is the first code sent to bindSecondLayoutGroup: (51 - 1) / 50 = 1. Inserting a constant
   * earlier in the sequence shifts every later code, so cases may have to move between the two
   * switch methods to stay in line with the split at 50.
   */
  private static final int LAYOUT_FRAGMENTREGISTER = 51;

  private static final int LAYOUT_FRAGMENTSELFCHECKIN = 52;

  private static final int LAYOUT_FRAGMENTSERVICEDETAILS = 53;

  private static final int LAYOUT_FRAGMENTSERVICELIST = 54;

  private static final int LAYOUT_FRAGMENTSERVICEMENU = 55;

  private static final int LAYOUT_FRAGMENTSERVICERESERVATION = 56;

  private static final int LAYOUT_FRAGMENTSERVICERESERVATIONPREDEFINED = 57;

  private static final int LAYOUT_FRAGMENTSPLASH = 58;

  private static final int LAYOUT_FRAGMENTSTARTUP = 59;

  private static final int LAYOUT_FRAGMENTWEBVIEW = 60;

  private static final int LAYOUT_HEADERITEMSERVICE = 61;

  private static final int LAYOUT_HEADERITEMSERVICEMENU = 62;

  /**
   * Registered for R.layout.item_menu_notification. The binding built for it is
   * NotificationIconBinding.
   */
  private static final int LAYOUT_ITEMMENUNOTIFICATION = 63;

  private static final int LAYOUT_ITEMMENUNOTIFICATIONBELL = 64;

  private static final int LAYOUT_LISTITEMCATEGORY = 65;

  private static final int LAYOUT_LISTITEMCATEGORYFOOTER = 66;

  private static final int LAYOUT_LISTITEMCHATHEADER = 67;

  private static final int LAYOUT_LISTITEMCHATMESSAGE = 68;

  private static final int LAYOUT_LISTITEMCHECKOUT = 69;

  private static final int LAYOUT_LISTITEMCOMPANY = 70;

  private static final int LAYOUT_LISTITEMCOUNTRY = 71;

  private static final int LAYOUT_LISTITEMDATE = 72;

  private static final int LAYOUT_LISTITEMDATETIME = 73;

  private static final int LAYOUT_LISTITEMFILTER = 74;

  private static final int LAYOUT_LISTITEMMOBILEKEYDATE = 75;

  private static final int LAYOUT_LISTITEMMOBILEKEYTIME = 76;

  /**
   * Registered for R.layout.list_item_notifications. The binding built for it is
   * NotificationItemBinding.
   */
  private static final int LAYOUT_LISTITEMNOTIFICATIONS = 77;

  private static final int LAYOUT_LISTITEMORDER = 78;

  private static final int LAYOUT_LISTITEMSERVICE = 79;

  private static final int LAYOUT_LISTITEMSERVICEMENU = 80;

  private static final int LAYOUT_LISTITEMSERVICEPURCHASED = 81;

  private static final int LAYOUT_LISTITEMTIME = 82;

  private static final int LAYOUT_NAVFOOTERMAIN = 83;

  private static final int LAYOUT_NAVHEADERMAIN = 84;

  /**
   * This is the highest code, and (85 - 1) / 50 = 1 keeps it in the second group. A code above
   * 100, for example 101, would give 100 / 50 = 2, which getDataBinder has no case for, so it
   * would return null.
   */
  private static final int LAYOUT_TOOLBARWITHMOBILEINCLUDED = 85;

  /**
   * Keyed by R.layout resource id, with the codes above as values. It is filled once in the static
   * initializer and only read after that, by getDataBinder, the View[] overload and getLayoutId.
   */
  private static final SparseIntArray layoutCodes;

  static  {
    // The initial capacity of 85 equals the number of put calls below, so the array has room for
    // every entry while it is filled.
    SparseIntArray codes = new SparseIntArray(85);
    // Assigning the field before the puts does no harm. The JVM finishes this static initializer
    // before any other thread can use the class, so readers always see the full table.
    layoutCodes = codes;
    // Keys are resource ids, which are neither small nor contiguous, so a sparse map is used
    // instead of an array indexed by id. If a key were repeated, put would replace the earlier
    // code, so each layout must appear exactly once.
    codes.put(R.layout.activity_error, LAYOUT_ACTIVITYERROR);
    codes.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    codes.put(R.layout.activity_logout, LAYOUT_ACTIVITYLOGOUT);
    codes.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    codes.put(R.layout.activity_welcome, LAYOUT_ACTIVITYWELCOME);
    codes.put(R.layout.alert_dialog_date_time_picker, LAYOUT_ALERTDIALOGDATETIMEPICKER);
    codes.put(R.layout.content_categories, LAYOUT_CONTENTCATEGORIES);
    codes.put(R.layout.content_chat, LAYOUT_CONTENTCHAT);
    codes.put(R.layout.content_checkout, LAYOUT_CONTENTCHECKOUT);
    codes.put(R.layout.content_company_list, LAYOUT_CONTENTCOMPANYLIST);
    codes.put(R.layout.content_country_list, LAYOUT_CONTENTCOUNTRYLIST);
    codes.put(R.layout.content_endpoint_setup, LAYOUT_CONTENTENDPOINTSETUP);
    // content_mobile_key is registered under a code that leads to MobileKeyFragmentBinding, as the
    // LAYOUT_CONTENTMOBILEKEY case shows.
    codes.put(R.layout.content_mobile_key, LAYOUT_CONTENTMOBILEKEY);
    codes.put(R.layout.content_notification_details, LAYOUT_CONTENTNOTIFICATIONDETAILS);
    codes.put(R.layout.content_notifications, LAYOUT_CONTENTNOTIFICATIONS);
    codes.put(R.layout.content_order_details, LAYOUT_CONTENTORDERDETAILS);
    codes.put(R.layout.content_order_list, LAYOUT_CONTENTORDERLIST);
    codes.put(R.layout.content_pdf_view, LAYOUT_CONTENTPDFVIEW);
    codes.put(R.layout.content_progress, LAYOUT_CONTENTPROGRESS);
    codes.put(R.layout.content_progress_mobile_key, LAYOUT_CONTENTPROGRESSMOBILEKEY);
    codes.put(R.layout.content_register, LAYOUT_CONTENTREGISTER);
    codes.put(R.layout.content_register_success, LAYOUT_CONTENTREGISTERSUCCESS);
    codes.put(R.layout.content_self_check_in, LAYOUT_CONTENTSELFCHECKIN);
    codes.put(R.layout.content_service_details, LAYOUT_CONTENTSERVICEDETAILS);
    codes.put(R.layout.content_service_list, LAYOUT_CONTENTSERVICELIST);
    codes.put(R.layout.content_service_menu, LAYOUT_CONTENTSERVICEMENU);
    codes.put(R.layout.content_service_reservation, LAYOUT_CONTENTSERVICERESERVATION);
    codes.put(R.layout.content_service_reservation_predefined, LAYOUT_CONTENTSERVICERESERVATIONPREDEFINED);
    codes.put(R.layout.content_startup, LAYOUT_CONTENTSTARTUP);
    codes.put(R.layout.content_web_view, LAYOUT_CONTENTWEBVIEW);
    codes.put(R.layout.custom_collapsing_toolbar, LAYOUT_CUSTOMCOLLAPSINGTOOLBAR);
    codes.put(R.layout.custom_collapsing_toolbar_title, LAYOUT_CUSTOMCOLLAPSINGTOOLBARTITLE);
    codes.put(R.layout.custom_collapsing_toolbar_with_slider, LAYOUT_CUSTOMCOLLAPSINGTOOLBARWITHSLIDER);
    codes.put(R.layout.custom_toolbar, LAYOUT_CUSTOMTOOLBAR);
    codes.put(R.layout.fragment_category_list, LAYOUT_FRAGMENTCATEGORYLIST);
    codes.put(R.layout.fragment_chat, LAYOUT_FRAGMENTCHAT);
    codes.put(R.layout.fragment_checkout, LAYOUT_FRAGMENTCHECKOUT);
    codes.put(R.layout.fragment_checkout_success, LAYOUT_FRAGMENTCHECKOUTSUCCESS);
    codes.put(R.layout.fragment_company_list, LAYOUT_FRAGMENTCOMPANYLIST);
    codes.put(R.layout.fragment_country_list, LAYOUT_FRAGMENTCOUNTRYLIST);
    codes.put(R.layout.fragment_endpoint_setup, LAYOUT_FRAGMENTENDPOINTSETUP);
    codes.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    codes.put(R.layout.fragment_login_need, LAYOUT_FRAGMENTLOGINNEED);
    codes.put(R.layout.fragment_mobile_key, LAYOUT_FRAGMENTMOBILEKEY);
    codes.put(R.layout.fragment_mobile_key_list, LAYOUT_FRAGMENTMOBILEKEYLIST);
    codes.put(R.layout.fragment_notification_details, LAYOUT_FRAGMENTNOTIFICATIONDETAILS);
    codes.put(R.layout.fragment_notifications, LAYOUT_FRAGMENTNOTIFICATIONS);
    codes.put(R.layout.fragment_order_details, LAYOUT_FRAGMENTORDERDETAILS);
    codes.put(R.layout.fragment_order_list, LAYOUT_FRAGMENTORDERLIST);
    codes.put(R.layout.fragment_pdf_view, LAYOUT_FRAGMENTPDFVIEW);
    // fragment_register gets code 51, the first code handled by bindSecondLayoutGroup.
    codes.put(R.layout.fragment_register, LAYOUT_FRAGMENTREGISTER);
    codes.put(R.layout.fragment_self_check_in, LAYOUT_FRAGMENTSELFCHECKIN);
    codes.put(R.layout.fragment_service_details, LAYOUT_FRAGMENTSERVICEDETAILS);
    codes.put(R.layout.fragment_service_list, LAYOUT_FRAGMENTSERVICELIST);
    codes.put(R.layout.fragment_service_menu, LAYOUT_FRAGMENTSERVICEMENU);
    codes.put(R.layout.fragment_service_reservation, LAYOUT_FRAGMENTSERVICERESERVATION);
    codes.put(R.layout.fragment_service_reservation_predefined, LAYOUT_FRAGMENTSERVICERESERVATIONPREDEFINED);
    codes.put(R.layout.fragment_splash, LAYOUT_FRAGMENTSPLASH);
    codes.put(R.layout.fragment_startup, LAYOUT_FRAGMENTSTARTUP);
    codes.put(R.layout.fragment_web_view, LAYOUT_FRAGMENTWEBVIEW);
    codes.put(R.layout.header_item_service, LAYOUT_HEADERITEMSERVICE);
    codes.put(R.layout.header_item_service_menu, LAYOUT_HEADERITEMSERVICEMENU);
    codes.put(R.layout.item_menu_notification, LAYOUT_ITEMMENUNOTIFICATION);
    codes.put(R.layout.item_menu_notification_bell, LAYOUT_ITEMMENUNOTIFICATIONBELL);
    codes.put(R.layout.list_item_category, LAYOUT_LISTITEMCATEGORY);
    codes.put(R.layout.list_item_category_footer, LAYOUT_LISTITEMCATEGORYFOOTER);
    codes.put(R.layout.list_item_chat_header, LAYOUT_LISTITEMCHATHEADER);
    codes.put(R.layout.list_item_chat_message, LAYOUT_LISTITEMCHATMESSAGE);
    codes.put(R.layout.list_item_checkout, LAYOUT_LISTITEMCHECKOUT);
    codes.put(R.layout.list_item_company, LAYOUT_LISTITEMCOMPANY);
    codes.put(R.layout.list_item_country, LAYOUT_LISTITEMCOUNTRY);
    codes.put(R.layout.list_item_date, LAYOUT_LISTITEMDATE);
    codes.put(R.layout.list_item_date_time, LAYOUT_LISTITEMDATETIME);
    codes.put(R.layout.list_item_filter, LAYOUT_LISTITEMFILTER);
    codes.put(R.layout.list_item_mobile_key_date, LAYOUT_LISTITEMMOBILEKEYDATE);
    codes.put(R.layout.list_item_mobile_key_time, LAYOUT_LISTITEMMOBILEKEYTIME);
    codes.put(R.layout.list_item_notifications, LAYOUT_LISTITEMNOTIFICATIONS);
    codes.put(R.layout.list_item_order, LAYOUT_LISTITEMORDER);
    codes.put(R.layout.list_item_service, LAYOUT_LISTITEMSERVICE);
    codes.put(R.layout.list_item_service_menu, LAYOUT_LISTITEMSERVICEMENU);
    codes.put(R.layout.list_item_service_purchased, LAYOUT_LISTITEMSERVICEPURCHASED);
    codes.put(R.layout.list_item_time, LAYOUT_LISTITEMTIME);
    codes.put(R.layout.nav_footer_main, LAYOUT_NAVFOOTERMAIN);
    codes.put(R.layout.nav_header_main, LAYOUT_NAVHEADERMAIN);
    // This last put gives code 85, so all values in the table lie in 1..85 and none is 0.
    codes.put(R.layout.toolbar_with_mobile_included, LAYOUT_TOOLBARWITHMOBILEINCLUDED);
  }

  /**
   * Builds the binding for codes 1 to 50. In the matching case it compares the view's tag with
   * that layout's root tag string and constructs the binding around the given view; any other tag
   * throws an IllegalArgumentException naming the layout and the tag received. The tag is never
   * null here, because getDataBinder rejects a null tag before calling this method.
   */
  private final ViewDataBinding bindFirstLayoutGroup(final DataBindingComponent component, final View view, final int layoutPart, final Object tagObj) {
    switch (layoutPart) {
      // Every case has the same shape: a tag comparison, then construction on success, otherwise
      // an IllegalArgumentException. This method only wraps the view it receives and inflates
      // nothing itself.
      case LAYOUT_ACTIVITYERROR : {
        // The literal is on the left so the comparison works whatever type the tag object has. A
        // non-String tag, such as an Integer, is simply unequal and leads to the exception below.
        // Only the string with the "_0" suffix is accepted.
        if("layout/activity_error_0".equals(tagObj)) {
          return new ActivityErrorBinding(component, view);
        }
        // The message includes the received tag. For example, passing a view inflated from
        // activity_login together with the id of activity_error gives "The tag for activity_error
        // is invalid. Received: layout/activity_login_0".
        throw new IllegalArgumentException("The tag for activity_error is invalid. Received: " + tagObj);
      }
      case LAYOUT_ACTIVITYLOGIN : {
        if("layout/activity_login_0".equals(tagObj)) {
          return new ActivityLoginBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tagObj);
      }
      case LAYOUT_ACTIVITYLOGOUT : {
        if("layout/activity_logout_0".equals(tagObj)) {
          return new ActivityLogoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_logout is invalid. Received: " + tagObj);
      }
      case LAYOUT_ACTIVITYMAIN : {
        if("layout/activity_main_0".equals(tagObj)) {
          return new ActivityMainBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tagObj);
      }
      // The class built here, ActivityWelcomeBinding2, is named differently from the layout, so
      // renaming either one means updating this case.
      case LAYOUT_ACTIVITYWELCOME : {
        if("layout/activity_welcome_0".equals(tagObj)) {
          return new ActivityWelcomeBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tagObj);
      }
      case LAYOUT_ALERTDIALOGDATETIMEPICKER : {
        if("layout/alert_dialog_date_time_picker_0".equals(tagObj)) {
          return new AlertDialogDateTimePickerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for alert_dialog_date_time_picker is invalid. Received: " + tagObj);
      }
      case LAYOUT_CONTENTCATEGORIES : {
        if("layout/content_categories_0".equals(tagObj)) {
          return new ContentCategoriesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for content_categories is invalid. Received: " + tagObj);
      }
      case LAYOUT_CONTENTCHAT : {
        if("layout/content_chat_0".equals(tagObj)) {
          return new ContentChatBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for content_chat is invalid. Received: " + tagObj);
      }
      case LAYOUT_CONTENTCHECKOUT : {
        if("layout/content_checkout_0".equals(tagObj)) {
          return new ContentCheckoutBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for content_checkout is invalid. Received: " + tagObj);
      }
      case LAYOUT_CONTENTCOMPANYLIST : {
        if("layout/content_company_list_0".equals(tagObj)) {
          return new ContentCompanyListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for content_company_list is invalid. Received: " + tagObj);
      }
      case LAYOUT_CONTENTCOUNTRYLIST : {
        if("layout/content_country_list_0".equals(tagObj)) {
          return new ContentCountryListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for content_country_list is invalid. Received: " + tagObj);
      }
      case LAYOUT_CONTENTENDPOINTSETUP : {
        if("layout/content_endpoint_setup_0".equals(tagObj)) {
          return new ContentEndpointSetupBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for content_endpoint_setup is invalid. Received: " + tagObj);
      }
      // The layout is content_mobile_key, but the object built is a MobileKeyFragmentBinding. The
      // tag check still uses the content_mobile_key string.
      case LAYOUT_CONTENTMOBILEKEY : {
        if("layout/content_mobile_key_0".equals(tagObj)) {
          // Both the component and the view are passed through unchanged, as in every other case.
          return new MobileKeyFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for content_mobile_key is invalid. Received: " + tagObj);
      }
      case LAYOUT_CONTENTNOTIFICATIONDETAILS : {
        if("layout/content_notification_details_0".equals(tagObj)) {
          return new ContentNotificationDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for content_notification_details is invalid. Received: " + tagObj);
      }
      case LAYOUT_CONTENTNOTIFICATIONS : {
        if("layout/content_notifications_0".equals(tagObj)) {
          return new ContentNotificationsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for content_notifications is invalid. Received: " + tagObj);
      }
      case LAYOUT_CONTENTORDERDETAILS : {
        if("layout/content_order_details_0".equals(tagObj)) {
          return new ContentOrderDetailsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for content_order_details is invalid. Received: " + tagObj);
      }
      case LAYOUT_CONTENTORDERLIST : {
        if("layout/content_order_list_0".equals(tagObj)) {
          return new ContentOrderListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for content_order_list is invalid. Received: " + tagObj);
      }
      case LAYOUT_CONTENTPDFVIEW : {
        if("layout/content_pdf_view_0".equals(tagObj)) {
          return new ContentPdfViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for content_pdf_view is invalid. Received: " + tagObj);
      }
      case LAYOUT_CONTENTPROGRESS : {
        if("layout/content_progress_0".equals(tagObj)) {
          return new ContentProgressBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for content_progress is invalid. Received: " + tagObj);
      }
      case LAYOUT_CONTENTPROGRESSMOBILEKEY : {
        if("layout/content_progress_mobile_key_0".equals(tagObj)) {
          return new ContentProgressMobileKeyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for content_progress_mobile_key is invalid. Received: " + tagObj);
      }
      case LAYOUT_CONTENTREGISTER : {
        if("layout/content_register_0".equals(tagObj)) {
          return new ContentRegisterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for content_register is invalid. Received: " + tagObj);
      }
      case LAYOUT_CONTENTREGISTERSUCCESS : {
        if("layout/content_register_success_0".equals(tagObj)) {
          return new ContentRegisterSuccessBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for content_register_success is invalid. Received: " + tagObj);
      }
      case LAYOUT_CONTENTSELFCHECKIN : {
        if("layout/content_self_check_in_0".equals(tagObj)) {
          return new ContentSelfCheckInBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for content_self_check_in is invalid. Received: " + tagObj);
      }
      case LAYOUT_CONTENTSERVICEDETAILS : {
        if("layout/content_service_details_0".equals(tagObj)) {
          return new ContentServiceDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for content_service_details is invalid. Received: " + tagObj);
      }
      case LAYOUT_CONTENTSERVICELIST : {
        if("layout/content_service_list_0".equals(tagObj)) {
          return new ContentServiceListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for content_service_list is invalid. Received: " + tagObj);
      }
      // The layout is content_service_menu, and its tag is checked against
      // "layout/content_service_menu_0" even though the class built is
      // ServicesMenuFragmentBinding.
      case LAYOUT_CONTENTSERVICEMENU : {
        if("layout/content_service_menu_0".equals(tagObj)) {
          return new ServicesMenuFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for content_service_menu is invalid. Received: " + tagObj);
      }
      case LAYOUT_CONTENTSERVICERESERVATION : {
        if("layout/content_service_reservation_0".equals(tagObj)) {
          return new ContentServiceReservationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for content_service_reservation is invalid. Received: " + tagObj);
      }
      case LAYOUT_CONTENTSERVICERESERVATIONPREDEFINED : {
        if("layout/content_service_reservation_predefined_0".equals(tagObj)) {
          return new ContentServiceReservationPredefinedBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for content_service_reservation_predefined is invalid. Received: " + tagObj);
      }
      case LAYOUT_CONTENTSTARTUP : {
        if("layout/content_startup_0".equals(tagObj)) {
          return new ContentStartupBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for content_startup is invalid. Received: " + tagObj);
      }
      case LAYOUT_CONTENTWEBVIEW : {
        if("layout/content_web_view_0".equals(tagObj)) {
          return new ContentWebViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for content_web_view is invalid. Received: " + tagObj);
      }
      case LAYOUT_CUSTOMCOLLAPSINGTOOLBAR : {
        if("layout/custom_collapsing_toolbar_0".equals(tagObj)) {
          return new CustomCollapsingToolbarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_collapsing_toolbar is invalid. Received: " + tagObj);
      }
      case LAYOUT_CUSTOMCOLLAPSINGTOOLBARTITLE : {
        if("layout/custom_collapsing_toolbar_title_0".equals(tagObj)) {
          return new CustomCollapsingToolbarTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_collapsing_toolbar_title is invalid. Received: " + tagObj);
      }
      case LAYOUT_CUSTOMCOLLAPSINGTOOLBARWITHSLIDER : {
        if("layout/custom_collapsing_toolbar_with_slider_0".equals(tagObj)) {
          return new CustomCollapsingToolbarWithSliderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_collapsing_toolbar_with_slider is invalid. Received: " + tagObj);
      }
      case LAYOUT_CUSTOMTOOLBAR : {
        if("layout/custom_toolbar_0".equals(tagObj)) {
          return new CustomToolbarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_toolbar is invalid. Received: " + tagObj);
      }
      case LAYOUT_FRAGMENTCATEGORYLIST : {
        if("layout/fragment_category_list_0".equals(tagObj)) {
          return new FragmentCategoryListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_category_list is invalid. Received: " + tagObj);
      }
      case LAYOUT_FRAGMENTCHAT : {
        if("layout/fragment_chat_0".equals(tagObj)) {
          return new FragmentChatBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_chat is invalid. Received: " + tagObj);
      }
      case LAYOUT_FRAGMENTCHECKOUT : {
        if("layout/fragment_checkout_0".equals(tagObj)) {
          return new FragmentCheckoutBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_checkout is invalid. Received: " + tagObj);
      }
      case LAYOUT_FRAGMENTCHECKOUTSUCCESS : {
        if("layout/fragment_checkout_success_0".equals(tagObj)) {
          return new FragmentCheckoutSuccessBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_checkout_success is invalid. Received: " + tagObj);
      }
      // Code 39 belongs to fragment_company_list, and the binding constructed is
      // CompanyListFragmentBinding.
      case LAYOUT_FRAGMENTCOMPANYLIST : {
        if("layout/fragment_company_list_0".equals(tagObj)) {
          return new CompanyListFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_company_list is invalid. Received: " + tagObj);
      }
      case LAYOUT_FRAGMENTCOUNTRYLIST : {
        if("layout/fragment_country_list_0".equals(tagObj)) {
          return new FragmentCountryListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_country_list is invalid. Received: " + tagObj);
      }
      case LAYOUT_FRAGMENTENDPOINTSETUP : {
        if("layout/fragment_endpoint_setup_0".equals(tagObj)) {
          return new FragmentEndpointSetupBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_endpoint_setup is invalid. Received: " + tagObj);
      }
      case LAYOUT_FRAGMENTLOGIN : {
        if("layout/fragment_login_0".equals(tagObj)) {
          return new FragmentLoginBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tagObj);
      }
      case LAYOUT_FRAGMENTLOGINNEED : {
        if("layout/fragment_login_need_0".equals(tagObj)) {
          return new FragmentLoginNeedBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login_need is invalid. Received: " + tagObj);
      }
      case LAYOUT_FRAGMENTMOBILEKEY : {
        if("layout/fragment_mobile_key_0".equals(tagObj)) {
          return new FragmentMobileKeyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mobile_key is invalid. Received: " + tagObj);
      }
      case LAYOUT_FRAGMENTMOBILEKEYLIST : {
        if("layout/fragment_mobile_key_list_0".equals(tagObj)) {
          return new FragmentMobileKeyListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mobile_key_list is invalid. Received: " + tagObj);
      }
      case LAYOUT_FRAGMENTNOTIFICATIONDETAILS : {
        if("layout/fragment_notification_details_0".equals(tagObj)) {
          return new FragmentNotificationDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_notification_details is invalid. Received: " + tagObj);
      }
      case LAYOUT_FRAGMENTNOTIFICATIONS : {
        if("layout/fragment_notifications_0".equals(tagObj)) {
          return new FragmentNotificationsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_notifications is invalid. Received: " + tagObj);
      }
      case LAYOUT_FRAGMENTORDERDETAILS : {
        if("layout/fragment_order_details_0".equals(tagObj)) {
          return new FragmentOrderDetailsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_details is invalid. Received: " + tagObj);
      }
      case LAYOUT_FRAGMENTORDERLIST : {
        if("layout/fragment_order_list_0".equals(tagObj)) {
          return new FragmentOrderListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_list is invalid. Received: " + tagObj);
      }
      // Code 50, the last case this method can receive from getDataBinder.
      case LAYOUT_FRAGMENTPDFVIEW : {
        if("layout/fragment_pdf_view_0".equals(tagObj)) {
          return new FragmentPdfViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pdf_view is invalid. Received: " + tagObj);
      }
    }
    // Reached only for a code that has no case here, meaning one outside 1 to 50. getDataBinder
    // never sends such a code, because it calls this method only when (code - 1) / 50 is 0.
    return null;
  }

  /**
   * Builds the binding for codes 51 to 85. It uses the same tag check and exception as
   * bindFirstLayoutGroup, and, like that method, it receives only non-null tags from
   * getDataBinder.
   */
  private final ViewDataBinding bindSecondLayoutGroup(final DataBindingComponent component, final View view, final int layoutPart, final Object tagObj) {
    switch (layoutPart) {
      // Code 51 (fragment_register) builds a RegisterFragmentBinding, whose name does not follow
      // the layout name.
      case LAYOUT_FRAGMENTREGISTER : {
        if("layout/fragment_register_0".equals(tagObj)) {
          return new RegisterFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_register is invalid. Received: " + tagObj);
      }
      // Code 52 (fragment_self_check_in) builds a SelfCheckInFragmentBinding.
      case LAYOUT_FRAGMENTSELFCHECKIN : {
        if("layout/fragment_self_check_in_0".equals(tagObj)) {
          return new SelfCheckInFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_self_check_in is invalid. Received: " + tagObj);
      }
      case LAYOUT_FRAGMENTSERVICEDETAILS : {
        if("layout/fragment_service_details_0".equals(tagObj)) {
          return new FragmentServiceDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_service_details is invalid. Received: " + tagObj);
      }
      case LAYOUT_FRAGMENTSERVICELIST : {
        if("layout/fragment_service_list_0".equals(tagObj)) {
          return new FragmentServiceListBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_service_list is invalid. Received: " + tagObj);
      }
      case LAYOUT_FRAGMENTSERVICEMENU : {
        if("layout/fragment_service_menu_0".equals(tagObj)) {
          return new FragmentServiceMenuBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_service_menu is invalid. Received: " + tagObj);
      }
      case LAYOUT_FRAGMENTSERVICERESERVATION : {
        if("layout/fragment_service_reservation_0".equals(tagObj)) {
          return new FragmentServiceReservationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_service_reservation is invalid. Received: " + tagObj);
      }
      case LAYOUT_FRAGMENTSERVICERESERVATIONPREDEFINED : {
        if("layout/fragment_service_reservation_predefined_0".equals(tagObj)) {
          return new FragmentServiceReservationPredefinedBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_service_reservation_predefined is invalid. Received: " + tagObj);
      }
      case LAYOUT_FRAGMENTSPLASH : {
        if("layout/fragment_splash_0".equals(tagObj)) {
          return new FragmentSplashBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_splash is invalid. Received: " + tagObj);
      }
      case LAYOUT_FRAGMENTSTARTUP : {
        if("layout/fragment_startup_0".equals(tagObj)) {
          return new FragmentStartupBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_startup is invalid. Received: " + tagObj);
      }
      case LAYOUT_FRAGMENTWEBVIEW : {
        if("layout/fragment_web_view_0".equals(tagObj)) {
          return new FragmentWebViewBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_web_view is invalid. Received: " + tagObj);
      }
      case LAYOUT_HEADERITEMSERVICE : {
        if("layout/header_item_service_0".equals(tagObj)) {
          return new HeaderItemServiceBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for header_item_service is invalid. Received: " + tagObj);
      }
      case LAYOUT_HEADERITEMSERVICEMENU : {
        if("layout/header_item_service_menu_0".equals(tagObj)) {
          return new HeaderItemServiceMenuBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for header_item_service_menu is invalid. Received: " + tagObj);
      }
      // Code 63 (item_menu_notification) builds a NotificationIconBinding. Code 64
      // (item_menu_notification_bell), just below, uses ItemMenuNotificationBellBinding instead.
      case LAYOUT_ITEMMENUNOTIFICATION : {
        if("layout/item_menu_notification_0".equals(tagObj)) {
          return new NotificationIconBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_menu_notification is invalid. Received: " + tagObj);
      }
      case LAYOUT_ITEMMENUNOTIFICATIONBELL : {
        if("layout/item_menu_notification_bell_0".equals(tagObj)) {
          return new ItemMenuNotificationBellBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_menu_notification_bell is invalid. Received: " + tagObj);
      }
      case LAYOUT_LISTITEMCATEGORY : {
        if("layout/list_item_category_0".equals(tagObj)) {
          return new ListItemCategoryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_category is invalid. Received: " + tagObj);
      }
      case LAYOUT_LISTITEMCATEGORYFOOTER : {
        if("layout/list_item_category_footer_0".equals(tagObj)) {
          return new ListItemCategoryFooterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_category_footer is invalid. Received: " + tagObj);
      }
      case LAYOUT_LISTITEMCHATHEADER : {
        if("layout/list_item_chat_header_0".equals(tagObj)) {
          return new ListItemChatHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_chat_header is invalid. Received: " + tagObj);
      }
      case LAYOUT_LISTITEMCHATMESSAGE : {
        if("layout/list_item_chat_message_0".equals(tagObj)) {
          return new ListItemChatMessageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_chat_message is invalid. Received: " + tagObj);
      }
      case LAYOUT_LISTITEMCHECKOUT : {
        if("layout/list_item_checkout_0".equals(tagObj)) {
          return new ListItemCheckoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_checkout is invalid. Received: " + tagObj);
      }
      case LAYOUT_LISTITEMCOMPANY : {
        if("layout/list_item_company_0".equals(tagObj)) {
          return new ListItemCompanyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_company is invalid. Received: " + tagObj);
      }
      case LAYOUT_LISTITEMCOUNTRY : {
        if("layout/list_item_country_0".equals(tagObj)) {
          return new ListItemCountryBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_country is invalid. Received: " + tagObj);
      }
      case LAYOUT_LISTITEMDATE : {
        if("layout/list_item_date_0".equals(tagObj)) {
          return new ListItemDateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_date is invalid. Received: " + tagObj);
      }
      case LAYOUT_LISTITEMDATETIME : {
        if("layout/list_item_date_time_0".equals(tagObj)) {
          return new ListItemDateTimeBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_date_time is invalid. Received: " + tagObj);
      }
      case LAYOUT_LISTITEMFILTER : {
        if("layout/list_item_filter_0".equals(tagObj)) {
          return new ListItemFilterBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_filter is invalid. Received: " + tagObj);
      }
      case LAYOUT_LISTITEMMOBILEKEYDATE : {
        if("layout/list_item_mobile_key_date_0".equals(tagObj)) {
          return new ListItemMobileKeyDateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_mobile_key_date is invalid. Received: " + tagObj);
      }
      case LAYOUT_LISTITEMMOBILEKEYTIME : {
        if("layout/list_item_mobile_key_time_0".equals(tagObj)) {
          return new ListItemMobileKeyTimeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_mobile_key_time is invalid. Received: " + tagObj);
      }
      // Code 77 (list_item_notifications) builds a NotificationItemBinding. The tag checked is
      // still the one derived from the layout name.
      case LAYOUT_LISTITEMNOTIFICATIONS : {
        if("layout/list_item_notifications_0".equals(tagObj)) {
          return new NotificationItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_notifications is invalid. Received: " + tagObj);
      }
      case LAYOUT_LISTITEMORDER : {
        if("layout/list_item_order_0".equals(tagObj)) {
          return new ListItemOrderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_order is invalid. Received: " + tagObj);
      }
      case LAYOUT_LISTITEMSERVICE : {
        if("layout/list_item_service_0".equals(tagObj)) {
          return new ListItemServiceBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_service is invalid. Received: " + tagObj);
      }
      case LAYOUT_LISTITEMSERVICEMENU : {
        if("layout/list_item_service_menu_0".equals(tagObj)) {
          return new ListItemServiceMenuBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_service_menu is invalid. Received: " + tagObj);
      }
      case LAYOUT_LISTITEMSERVICEPURCHASED : {
        if("layout/list_item_service_purchased_0".equals(tagObj)) {
          return new ListItemServicePurchasedBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_service_purchased is invalid. Received: " + tagObj);
      }
      case LAYOUT_LISTITEMTIME : {
        if("layout/list_item_time_0".equals(tagObj)) {
          return new ListItemTimeBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_time is invalid. Received: " + tagObj);
      }
      case LAYOUT_NAVFOOTERMAIN : {
        if("layout/nav_footer_main_0".equals(tagObj)) {
          return new NavFooterMainBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for nav_footer_main is invalid. Received: " + tagObj);
      }
      case LAYOUT_NAVHEADERMAIN : {
        if("layout/nav_header_main_0".equals(tagObj)) {
          return new NavHeaderMainBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for nav_header_main is invalid. Received: " + tagObj);
      }
      // Code 85, the highest one registered, is the last case either method holds.
      case LAYOUT_TOOLBARWITHMOBILEINCLUDED : {
        if("layout/toolbar_with_mobile_included_0".equals(tagObj)) {
          return new ToolbarWithMobileIncludedBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_with_mobile_included is invalid. Received: " + tagObj);
      }
    }
    // Reached only for a code outside 51 to 85. getDataBinder sends this method only codes whose
    // quotient (code - 1) / 50 is 1, which among the registered codes means 51 to 85.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(final DataBindingComponent component, final View view, final int layoutId) {
    // For a layout id that was never put, such as one bound by a dependency mapper,
    // SparseIntArray.get gives 0. So localizedLayoutId is either 0 or one of the codes 1 to 85.
    int localizedLayoutId = layoutCodes.get(layoutId);
    // Unregistered ids skip the tag check entirely and fall through to the null at the end of the
    // method.
    if(localizedLayoutId > 0) {
      // The tag is read once and handed to the group method, so both group methods compare against
      // this same object.
      final Object tag = view.getTag();
      // Checked here so that neither group method ever sees a null tag. For a registered layout, a
      // view without a tag fails with this RuntimeException instead of a tag-mismatch message.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // layouts are handled in groups of 50 per binder method
      switch((localizedLayoutId - 1) / 50) {
        // For example, code 13 gives (13 - 1) / 50 = 0 and goes to the first group, while code 77
        // gives 76 / 50 = 1 and goes to the second. Codes 50 and 51 sit on either side of the
        // split.
        case 0:  {
          return bindFirstLayoutGroup(component, view, localizedLayoutId, tag);
        }
        case 1:  {
          return bindSecondLayoutGroup(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Null means this mapper has no binding for the layout id. It is reached for an unregistered
    // id, or for a quotient other than 0 or 1, which no code from 1 to 85 produces.
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each call builds a new list and new mapper instances, so callers do not share state through
    // the returned list. A capacity of 2 matches the two entries added.
    ArrayList<DataBinderMapper> mappers = new ArrayList<>(2);
    // The base-adapters mapper of the androidx data binding library. Returning it here lets that
    // library's layouts and ids be resolved alongside the ones in this table.
    mappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The mapper of the uno.intersoft.presentation package. Layouts bound there do not need
    // entries in layoutCodes.
    mappers.add(new uno.intersoft.presentation.DataBinderMapperImpl());
    return mappers;
  }

  @Override
  public ViewDataBinding getDataBinder(final DataBindingComponent component, final View[] view, final int layoutId) {
    // This overload takes several root views for a single layout id, and this mapper never builds
    // a binding from such an array. It returns null when the array is null or empty, when the
    // layout is not registered, or when the first view has a tag. The checks run left to right, so
    // view[0] is read only after the null and length tests pass.
    if(view == null || view.length == 0 || layoutCodes.get(layoutId) <= 0 || view[0].getTag() != null) {
      return null;
    }
    // Reached only for a registered layout whose first view has no tag, which matches the message
    // the single-view getDataBinder uses.
    throw new RuntimeException("view must have a tag");
  }

  /**
   * Maps a root tag such as "layout/fragment_login_0" back to the id of its layout. Returns 0 for a
   * tag of a layout this mapper does not register.
   */
  @Override
  public int getLayoutId(final String tag) {
    // A null tag, or one without both the "layout/" prefix and the "_0" suffix, gives 0 without
    // any reflection. For example, "layout-land/fragment_login_0" fails the prefix test.
    if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
      return 0;
    }
    try {
      // The substring drops 7 leading and 2 trailing characters, so "layout/fragment_login_0"
      // becomes "fragment_login". That name is read as the public static int field
      // R.layout.fragment_login; getInt(null) works because the field is static and needs no
      // instance.
      final int layoutId = R.layout.class.getField(tag.substring("layout/".length(), tag.length() - 2)).getInt(null);
      // R.layout can hold ids for layouts that are not in this table. Those ids still map to 0,
      // which keeps this method consistent with getDataBinder, which also returns nothing for
      // them.
      return layoutCodes.get(layoutId) > 0 ? layoutId : 0;
    } catch (ReflectiveOperationException e) {
      // Both NoSuchFieldException, for a name with no R.layout field, and IllegalAccessException
      // are ReflectiveOperationExceptions. Either one ends as 0 instead of propagating to the
      // caller.
      return 0;
    }
  }

  /**
   * The name of a layout variable, looked up among the ids of BR. Returns null for an unknown id.
   */
  @Override
  public String convertBrIdToString(final int localId) {
    // Scans every public field of BR, including inherited ones, and returns the name of the first
    // field whose int value equals localId. The order of getFields is not specified, so if two
    // fields shared a value, either name could be returned. Each call repeats the whole linear
    // scan.
    for (java.lang.reflect.Field field : BR.class.getFields()) {
      try {
        // getInt(null) reads each field as a static value, so no BR instance is needed.
        if (field.getInt(null) == localId) {
          return field.getName();
        }
      } catch (IllegalAccessException e) {
        // An inaccessible field ends the whole search with null at once, and the remaining fields
        // are not examined.
        return null;
      }
    }
    // No public field of BR holds localId, so the id has no name to report.
    return null;
  }
}
