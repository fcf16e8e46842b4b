/*
 * Picks the concrete ViewDataBinding class to build for an inflated layout, acting as an androidx
 * DataBinderMapper. A request arrives as a layout resource ID. INTERNAL_LAYOUT_ID_LOOKUP turns it
 * into a dense internal ID from 1 to 65, and getDataBinder reads the root view's tag. The value
 * (id - 1) / 50 then picks one of two switch methods, which check the tag string and construct the
 * matching BindingImpl. getLayoutId runs the other way, from a tag string to a resource ID through
 * InnerLayoutIdLookup, and convertBrIdToString turns a numeric binding property ID into its name
 * through InnerBrLookup. All tables are static, filled once in static initializers and never
 * written afterwards.
 */
package com.eltazo.herren_dell1.eltazo;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eltazo.herren_dell1.eltazo.databinding.ActivityAddGroupReservationBindingImpl;
import com.eltazo.herren_dell1.eltazo.databinding.ActivityAddTicket2BindingImpl;
import com.eltazo.herren_dell1.eltazo.databinding.ActivityAlarmBindingImpl;
import com.eltazo.herren_dell1.eltazo.databinding.ActivityEventWebViewBindingImpl;
import com.eltazo.herren_dell1.eltazo.databinding.ActivityGroupClassAddBindingImpl;
import com.eltazo.herren_dell1.eltazo.databinding.ActivityGroupClassManageBindingImpl;
import com.eltazo.herren_dell1.eltazo.databinding.ActivityImageDetailBindingImpl;
import com.eltazo.herren_dell1.eltazo.databinding.ActivityIntroBindingImpl;
import com.eltazo.herren_dell1.eltazo.databinding.ActivityMainBindingImpl;
import com.eltazo.herren_dell1.eltazo.databinding.ActivityModifyGroupReservationBindingImpl;
import com.eltazo.herren_dell1.eltazo.databinding.ActivityNotificationListBindingImpl;
import com.eltazo.herren_dell1.eltazo.databinding.ActivityShopInformationBindingImpl;
import com.eltazo.herren_dell1.eltazo.databinding.CustomCountPlusMinusBindingImpl;
import com.eltazo.herren_dell1.eltazo.databinding.CustomDatePresetViewBindingImpl;
import com.eltazo.herren_dell1.eltazo.databinding.CustomPlusOrDiscountBindingImpl;
import com.eltazo.herren_dell1.eltazo.databinding.CustomSearchEdittextBindingImpl;
import com.eltazo.herren_dell1.eltazo.databinding.CustomSearchViewBindingImpl;
import com.eltazo.herren_dell1.eltazo.databinding.DialogAddReservationGroupBindingImpl;
import com.eltazo.herren_dell1.eltazo.databinding.DialogAlertBaseBindingImpl;
import com.eltazo.herren_dell1.eltazo.databinding.DialogCommonListBindingImpl;
import com.eltazo.herren_dell1.eltazo.databinding.DialogCommonListRowBindingImpl;
import com.eltazo.herren_dell1.eltazo.databinding.DialogReservationTypeSelectBindingImpl;
import com.eltazo.herren_dell1.eltazo.databinding.DialogSalesDeleteBindingImpl;
import com.eltazo.herren_dell1.eltazo.databinding.FragmentChatBindingImpl;
import com.eltazo.herren_dell1.eltazo.databinding.FragmentChatRoomBindingImpl;
import com.eltazo.herren_dell1.eltazo.databinding.FragmentGroupReservationNewBindingImpl;
import com.eltazo.herren_dell1.eltazo.databinding.FragmentGroupReservationOriginBindingImpl;
import com.eltazo.herren_dell1.eltazo.databinding.FragmentMainCustomerManageBindingImpl;
import com.eltazo.herren_dell1.eltazo.databinding.FragmentMainMenuBindingImpl;
import com.eltazo.herren_dell1.eltazo.databinding.FragmentMainReservationManageBindingImpl;
import com.eltazo.herren_dell1.eltazo.databinding.FragmentMainReservationManageByTimeBindingImpl;
import com.eltazo.herren_dell1.eltazo.databinding.FragmentPopupDialogBindingImpl;
import com.eltazo.herren_dell1.eltazo.databinding.FragmentRegisteredSalesListBindingImpl;
import com.eltazo.herren_dell1.eltazo.databinding.FragmentReservationOriginal2BindingImpl;
import com.eltazo.herren_dell1.eltazo.databinding.FragmentSalesBindingImpl;
import com.eltazo.herren_dell1.eltazo.databinding.FragmentShopRegisterInfoBindingImpl;
import com.eltazo.herren_dell1.eltazo.databinding.FragmentUnregisteredSalesListBindingImpl;
import com.eltazo.herren_dell1.eltazo.databinding.GridViewCalendarBindingImpl;
import com.eltazo.herren_dell1.eltazo.databinding.ItemChatListBindingImpl;
import com.eltazo.herren_dell1.eltazo.databinding.ItemDayMarkerBindingImpl;
import com.eltazo.herren_dell1.eltazo.databinding.ItemGroupClassBindingImpl;
import com.eltazo.herren_dell1.eltazo.databinding.ItemGroupCustBindingImpl;
import com.eltazo.herren_dell1.eltazo.databinding.ItemGroupCustSelectedBindingImpl;
import com.eltazo.herren_dell1.eltazo.databinding.ItemGroupReservationOriginBindingImpl;
import com.eltazo.herren_dell1.eltazo.databinding.ItemGroupSelectedBindingImpl;
import com.eltazo.herren_dell1.eltazo.databinding.ItemMenuBindingImpl;
import com.eltazo.herren_dell1.eltazo.databinding.ItemMenuCategoryBindingImpl;
import com.eltazo.herren_dell1.eltazo.databinding.ItemMenuFooterBindingImpl;
import com.eltazo.herren_dell1.eltazo.databinding.ItemMenuHeaderBindingImpl;
import com.eltazo.herren_dell1.eltazo.databinding.ItemMonthReservationBindingImpl;
import com.eltazo.herren_dell1.eltazo.databinding.ItemNotificationBindingImpl;
import com.eltazo.herren_dell1.eltazo.databinding.ItemReceivedImageBindingImpl;
import com.eltazo.herren_dell1.eltazo.databinding.ItemReceivedMessageBindingImpl;
import com.eltazo.herren_dell1.eltazo.databinding.ItemRegisteredSalesBindingImpl;
import com.eltazo.herren_dell1.eltazo.databinding.ItemReservationManageBindingImpl;
import com.eltazo.herren_dell1.eltazo.databinding.ItemReservationManageWorkerBindingImpl;
import com.eltazo.herren_dell1.eltazo.databinding.ItemReservationOriginalBindingImpl;
import com.eltazo.herren_dell1.eltazo.databinding.ItemReservationOriginalPetBindingImpl;
import com.eltazo.herren_dell1.eltazo.databinding.ItemReservationTimeBindingImpl;
import com.eltazo.herren_dell1.eltazo.databinding.ItemSentImageBindingImpl;
import com.eltazo.herren_dell1.eltazo.databinding.ItemSentMessageBindingImpl;
import com.eltazo.herren_dell1.eltazo.databinding.ItemShopRegisterInfoBindingImpl;
import com.eltazo.herren_dell1.eltazo.databinding.ItemTextBindingImpl;
import com.eltazo.herren_dell1.eltazo.databinding.ItemUnregisteredSalesBindingImpl;
import com.eltazo.herren_dell1.eltazo.databinding.ItemViewpagerBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The overrides return null or 0 when a layout, tag or ID does not belong to this mapper. They
 * throw only when a layout is known but its view's tag is missing or does not match that layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal IDs run without gaps from 1 to 65, in the same order as the cases of the two switch
   * methods. No constant uses 0, because SparseIntArray.get returns 0 for a missing key and
   * getDataBinder reads 0 as "not a layout of this mapper". Renumbering or inserting a constant
   * can move it to the other switch method, since routing is by (id - 1) / 50.
   */
  private static final int LAYOUT_ACTIVITYADDGROUPRESERVATION = 1;

  private static final int LAYOUT_ACTIVITYADDTICKET2 = 2;

  private static final int LAYOUT_ACTIVITYALARM = 3;

  private static final int LAYOUT_ACTIVITYEVENTWEBVIEW = 4;

  private static final int LAYOUT_ACTIVITYGROUPCLASSADD = 5;

  private static final int LAYOUT_ACTIVITYGROUPCLASSMANAGE = 6;

  private static final int LAYOUT_ACTIVITYIMAGEDETAIL = 7;

  private static final int LAYOUT_ACTIVITYINTRO = 8;

  private static final int LAYOUT_ACTIVITYMAIN = 9;

  private static final int LAYOUT_ACTIVITYMODIFYGROUPRESERVATION = 10;

  private static final int LAYOUT_ACTIVITYNOTIFICATIONLIST = 11;

  private static final int LAYOUT_ACTIVITYSHOPINFORMATION = 12;

  private static final int LAYOUT_CUSTOMCOUNTPLUSMINUS = 13;

  private static final int LAYOUT_CUSTOMDATEPRESETVIEW = 14;

  private static final int LAYOUT_CUSTOMPLUSORDISCOUNT = 15;

  private static final int LAYOUT_CUSTOMSEARCHEDITTEXT = 16;

  private static final int LAYOUT_CUSTOMSEARCHVIEW = 17;

  private static final int LAYOUT_DIALOGADDRESERVATIONGROUP = 18;

  private static final int LAYOUT_DIALOGALERTBASE = 19;

  private static final int LAYOUT_DIALOGCOMMONLIST = 20;

  private static final int LAYOUT_DIALOGCOMMONLISTROW = 21;

  private static final int LAYOUT_DIALOGRESERVATIONTYPESELECT = 22;

  private static final int LAYOUT_DIALOGSALESDELETE = 23;

  private static final int LAYOUT_FRAGMENTCHAT = 24;

  private static final int LAYOUT_FRAGMENTCHATROOM = 25;

  private static final int LAYOUT_FRAGMENTGROUPRESERVATIONNEW = 26;

  private static final int LAYOUT_FRAGMENTGROUPRESERVATIONORIGIN = 27;

  private static final int LAYOUT_FRAGMENTMAINCUSTOMERMANAGE = 28;

  private static final int LAYOUT_FRAGMENTMAINMENU = 29;

  private static final int LAYOUT_FRAGMENTMAINRESERVATIONMANAGE = 30;

  private static final int LAYOUT_FRAGMENTMAINRESERVATIONMANAGEBYTIME = 31;

  private static final int LAYOUT_FRAGMENTPOPUPDIALOG = 32;

  private static final int LAYOUT_FRAGMENTREGISTEREDSALESLIST = 33;

  private static final int LAYOUT_FRAGMENTRESERVATIONORIGINAL2 = 34;

  private static final int LAYOUT_FRAGMENTSALES = 35;

  private static final int LAYOUT_FRAGMENTSHOPREGISTERINFO = 36;

  private static final int LAYOUT_FRAGMENTUNREGISTEREDSALESLIST = 37;

  private static final int LAYOUT_GRIDVIEWCALENDAR = 38;

  private static final int LAYOUT_ITEMCHATLIST = 39;

  private static final int LAYOUT_ITEMDAYMARKER = 40;

  private static final int LAYOUT_ITEMGROUPCLASS = 41;

  private static final int LAYOUT_ITEMGROUPCUST = 42;

  private static final int LAYOUT_ITEMGROUPCUSTSELECTED = 43;

  private static final int LAYOUT_ITEMGROUPRESERVATIONORIGIN = 44;

  private static final int LAYOUT_ITEMGROUPSELECTED = 45;

  private static final int LAYOUT_ITEMMENU = 46;

  private static final int LAYOUT_ITEMMENUCATEGORY = 47;

  private static final int LAYOUT_ITEMMENUFOOTER = 48;

  private static final int LAYOUT_ITEMMENUHEADER = 49;

  /**
   * ID 50 is the last one routed to internalGetViewDataBinding0: (50 - 1) / 50 = 0 in integer
   * division.
   */
  private static final int LAYOUT_ITEMMONTHRESERVATION = 50;

  /**
   * ID 51 is the first one routed to internalGetViewDataBinding1: (51 - 1) / 50 = 1.
   */
  private static final int LAYOUT_ITEMNOTIFICATION = 51;

  private static final int LAYOUT_ITEMRECEIVEDIMAGE = 52;

  private static final int LAYOUT_ITEMRECEIVEDMESSAGE = 53;

  private static final int LAYOUT_ITEMREGISTEREDSALES = 54;

  private static final int LAYOUT_ITEMRESERVATIONMANAGE = 55;

  private static final int LAYOUT_ITEMRESERVATIONMANAGEWORKER = 56;

  private static final int LAYOUT_ITEMRESERVATIONORIGINAL = 57;

  private static final int LAYOUT_ITEMRESERVATIONORIGINALPET = 58;

  private static final int LAYOUT_ITEMRESERVATIONTIME = 59;

  private static final int LAYOUT_ITEMSENTIMAGE = 60;

  private static final int LAYOUT_ITEMSENTMESSAGE = 61;

  private static final int LAYOUT_ITEMSHOPREGISTERINFO = 62;

  private static final int LAYOUT_ITEMTEXT = 63;

  private static final int LAYOUT_ITEMUNREGISTEREDSALES = 64;

  /**
   * 65 is the highest internal ID and matches the capacities given to INTERNAL_LAYOUT_ID_LOOKUP
   * and InnerLayoutIdLookup.sKeys. IDs up to 100 would still route to internalGetViewDataBinding1.
   * An ID of 101 gives (101 - 1) / 50 = 2, which no case in getDataBinder handles, so it would
   * come back as null.
   */
  private static final int LAYOUT_ITEMVIEWPAGER = 65;

  /**
   * Maps an R.layout resource ID, which need not be small or contiguous, to the dense internal ID.
   * The capacity 65 equals the number of puts in the static block below. Looking up any ID not put
   * there yields 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(65);

  static {
    // Each put pairs one layout resource with its internal constant. getDataBinder never binds a
    // layout left out of this block and returns null for it, even if a switch method has a case
    // for its constant. A layout put here with a constant that no switch case handles also returns
    // null, from the end of the switch method.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_group_reservation, LAYOUT_ACTIVITYADDGROUPRESERVATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_ticket2, LAYOUT_ACTIVITYADDTICKET2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_alarm, LAYOUT_ACTIVITYALARM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_event_web_view, LAYOUT_ACTIVITYEVENTWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_group_class_add, LAYOUT_ACTIVITYGROUPCLASSADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_group_class_manage, LAYOUT_ACTIVITYGROUPCLASSMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_detail, LAYOUT_ACTIVITYIMAGEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_intro, LAYOUT_ACTIVITYINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_modify_group_reservation, LAYOUT_ACTIVITYMODIFYGROUPRESERVATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notification_list, LAYOUT_ACTIVITYNOTIFICATIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shop_information, LAYOUT_ACTIVITYSHOPINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_count_plus_minus, LAYOUT_CUSTOMCOUNTPLUSMINUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_date_preset_view, LAYOUT_CUSTOMDATEPRESETVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_plus_or_discount, LAYOUT_CUSTOMPLUSORDISCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_search_edittext, LAYOUT_CUSTOMSEARCHEDITTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_search_view, LAYOUT_CUSTOMSEARCHVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_add_reservation_group, LAYOUT_DIALOGADDRESERVATIONGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_alert_base, LAYOUT_DIALOGALERTBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_common_list, LAYOUT_DIALOGCOMMONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_common_list_row, LAYOUT_DIALOGCOMMONLISTROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_reservation_type_select, LAYOUT_DIALOGRESERVATIONTYPESELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sales_delete, LAYOUT_DIALOGSALESDELETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chat, LAYOUT_FRAGMENTCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chat_room, LAYOUT_FRAGMENTCHATROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_group_reservation_new, LAYOUT_FRAGMENTGROUPRESERVATIONNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_group_reservation_origin, LAYOUT_FRAGMENTGROUPRESERVATIONORIGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_customer_manage, LAYOUT_FRAGMENTMAINCUSTOMERMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_menu, LAYOUT_FRAGMENTMAINMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_reservation_manage, LAYOUT_FRAGMENTMAINRESERVATIONMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_reservation_manage_by_time, LAYOUT_FRAGMENTMAINRESERVATIONMANAGEBYTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_popup_dialog, LAYOUT_FRAGMENTPOPUPDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_registered_sales_list, LAYOUT_FRAGMENTREGISTEREDSALESLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reservation_original2, LAYOUT_FRAGMENTRESERVATIONORIGINAL2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sales, LAYOUT_FRAGMENTSALES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shop_register_info, LAYOUT_FRAGMENTSHOPREGISTERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_unregistered_sales_list, LAYOUT_FRAGMENTUNREGISTEREDSALESLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.grid_view_calendar, LAYOUT_GRIDVIEWCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_list, LAYOUT_ITEMCHATLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_day_marker, LAYOUT_ITEMDAYMARKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_group_class, LAYOUT_ITEMGROUPCLASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_group_cust, LAYOUT_ITEMGROUPCUST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_group_cust_selected, LAYOUT_ITEMGROUPCUSTSELECTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_group_reservation_origin, LAYOUT_ITEMGROUPRESERVATIONORIGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_group_selected, LAYOUT_ITEMGROUPSELECTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_menu, LAYOUT_ITEMMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_menu_category, LAYOUT_ITEMMENUCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_menu_footer, LAYOUT_ITEMMENUFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_menu_header, LAYOUT_ITEMMENUHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_month_reservation, LAYOUT_ITEMMONTHRESERVATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_notification, LAYOUT_ITEMNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_received_image, LAYOUT_ITEMRECEIVEDIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_received_message, LAYOUT_ITEMRECEIVEDMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_registered_sales, LAYOUT_ITEMREGISTEREDSALES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_reservation_manage, LAYOUT_ITEMRESERVATIONMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_reservation_manage_worker, LAYOUT_ITEMRESERVATIONMANAGEWORKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_reservation_original, LAYOUT_ITEMRESERVATIONORIGINAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_reservation_original_pet, LAYOUT_ITEMRESERVATIONORIGINALPET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_reservation_time, LAYOUT_ITEMRESERVATIONTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sent_image, LAYOUT_ITEMSENTIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sent_message, LAYOUT_ITEMSENTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shop_register_info, LAYOUT_ITEMSHOPREGISTERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_text, LAYOUT_ITEMTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_unregistered_sales, LAYOUT_ITEMUNREGISTEREDSALES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_viewpager, LAYOUT_ITEMVIEWPAGER);
  }

  /**
   * Builds bindings for internal IDs 1 to 50. Each case accepts the view only if its tag equals
   * the exact string for that layout; a mismatched tag throws IllegalArgumentException rather than
   * returning null, so a view inflated from one layout cannot be bound as another. For example,
   * internal ID 9 with tag "layout/activity_main_0" yields an ActivityMainBindingImpl, while the
   * same ID with tag "layout/activity_intro_0" throws.
   */
  private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view, int internalId,
      Object tag) {
    // Every case block either returns or throws, so control never falls through into the next case
    // even though there are no break statements.
    switch(internalId) {
      case  LAYOUT_ACTIVITYADDGROUPRESERVATION: {
        // The string literal is the receiver of equals, so the comparison cannot throw on a null
        // tag; a null would just reach the throw below. The match is exact and case-sensitive:
        // "layout/activity_add_group_reservation" without the trailing "_0" is rejected.
        if ("layout/activity_add_group_reservation_0".equals(tag)) {
          // The component and view go straight to the binding constructor. The new binding is
          // returned without being stored here, so each call builds a fresh instance.
          return new ActivityAddGroupReservationBindingImpl(component, view);
        }
        // The message embeds the received tag, so a failure shows which layout the view really
        // came from. For example, it ends with "Received: layout/activity_main_0" when a
        // main-layout view arrives under this ID.
        throw new IllegalArgumentException("The tag for activity_add_group_reservation is invalid. Received: " + tag);
      }
      // The constant name drops the underscores but the tag keeps them. Only the tag string
      // decides acceptance, and "layout/activity_add_ticket2_0" is the one value taken here.
      case  LAYOUT_ACTIVITYADDTICKET2: {
        if ("layout/activity_add_ticket2_0".equals(tag)) {
          return new ActivityAddTicket2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_ticket2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYALARM: {
        if ("layout/activity_alarm_0".equals(tag)) {
          return new ActivityAlarmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_alarm is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEVENTWEBVIEW: {
        if ("layout/activity_event_web_view_0".equals(tag)) {
          return new ActivityEventWebViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_event_web_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGROUPCLASSADD: {
        if ("layout/activity_group_class_add_0".equals(tag)) {
          return new ActivityGroupClassAddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_group_class_add is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGROUPCLASSMANAGE: {
        if ("layout/activity_group_class_manage_0".equals(tag)) {
          return new ActivityGroupClassManageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_group_class_manage is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYIMAGEDETAIL: {
        if ("layout/activity_image_detail_0".equals(tag)) {
          return new ActivityImageDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_image_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINTRO: {
        if ("layout/activity_intro_0".equals(tag)) {
          return new ActivityIntroBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_intro is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMODIFYGROUPRESERVATION: {
        if ("layout/activity_modify_group_reservation_0".equals(tag)) {
          return new ActivityModifyGroupReservationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_modify_group_reservation is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNOTIFICATIONLIST: {
        if ("layout/activity_notification_list_0".equals(tag)) {
          return new ActivityNotificationListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_notification_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSHOPINFORMATION: {
        if ("layout/activity_shop_information_0".equals(tag)) {
          return new ActivityShopInformationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_shop_information is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMCOUNTPLUSMINUS: {
        if ("layout/custom_count_plus_minus_0".equals(tag)) {
          return new CustomCountPlusMinusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_count_plus_minus is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMDATEPRESETVIEW: {
        if ("layout/custom_date_preset_view_0".equals(tag)) {
          return new CustomDatePresetViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_date_preset_view is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMPLUSORDISCOUNT: {
        if ("layout/custom_plus_or_discount_0".equals(tag)) {
          return new CustomPlusOrDiscountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_plus_or_discount is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMSEARCHEDITTEXT: {
        if ("layout/custom_search_edittext_0".equals(tag)) {
          return new CustomSearchEdittextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_search_edittext is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMSEARCHVIEW: {
        if ("layout/custom_search_view_0".equals(tag)) {
          return new CustomSearchViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_search_view is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGADDRESERVATIONGROUP: {
        if ("layout/dialog_add_reservation_group_0".equals(tag)) {
          return new DialogAddReservationGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_add_reservation_group is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGALERTBASE: {
        if ("layout/dialog_alert_base_0".equals(tag)) {
          return new DialogAlertBaseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_alert_base is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCOMMONLIST: {
        if ("layout/dialog_common_list_0".equals(tag)) {
          return new DialogCommonListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_common_list is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCOMMONLISTROW: {
        if ("layout/dialog_common_list_row_0".equals(tag)) {
          return new DialogCommonListRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_common_list_row is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGRESERVATIONTYPESELECT: {
        if ("layout/dialog_reservation_type_select_0".equals(tag)) {
          return new DialogReservationTypeSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_reservation_type_select is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSALESDELETE: {
        if ("layout/dialog_sales_delete_0".equals(tag)) {
          return new DialogSalesDeleteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_sales_delete is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHAT: {
        if ("layout/fragment_chat_0".equals(tag)) {
          return new FragmentChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_chat is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHATROOM: {
        if ("layout/fragment_chat_room_0".equals(tag)) {
          return new FragmentChatRoomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_chat_room is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGROUPRESERVATIONNEW: {
        if ("layout/fragment_group_reservation_new_0".equals(tag)) {
          return new FragmentGroupReservationNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_group_reservation_new is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGROUPRESERVATIONORIGIN: {
        if ("layout/fragment_group_reservation_origin_0".equals(tag)) {
          return new FragmentGroupReservationOriginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_group_reservation_origin is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMAINCUSTOMERMANAGE: {
        if ("layout/fragment_main_customer_manage_0".equals(tag)) {
          return new FragmentMainCustomerManageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main_customer_manage is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMAINMENU: {
        if ("layout/fragment_main_menu_0".equals(tag)) {
          return new FragmentMainMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMAINRESERVATIONMANAGE: {
        if ("layout/fragment_main_reservation_manage_0".equals(tag)) {
          return new FragmentMainReservationManageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main_reservation_manage is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMAINRESERVATIONMANAGEBYTIME: {
        if ("layout/fragment_main_reservation_manage_by_time_0".equals(tag)) {
          return new FragmentMainReservationManageByTimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main_reservation_manage_by_time is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPOPUPDIALOG: {
        if ("layout/fragment_popup_dialog_0".equals(tag)) {
          return new FragmentPopupDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_popup_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREGISTEREDSALESLIST: {
        if ("layout/fragment_registered_sales_list_0".equals(tag)) {
          return new FragmentRegisteredSalesListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_registered_sales_list is invalid. Received: " + tag);
      }
      // The trailing 2 is part of the layout name, so the accepted tag is
      // "layout/fragment_reservation_original2_0", with the "_0" after the digit.
      case  LAYOUT_FRAGMENTRESERVATIONORIGINAL2: {
        if ("layout/fragment_reservation_original2_0".equals(tag)) {
          return new FragmentReservationOriginal2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_reservation_original2 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSALES: {
        if ("layout/fragment_sales_0".equals(tag)) {
          return new FragmentSalesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sales is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSHOPREGISTERINFO: {
        if ("layout/fragment_shop_register_info_0".equals(tag)) {
          return new FragmentShopRegisterInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shop_register_info is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUNREGISTEREDSALESLIST: {
        if ("layout/fragment_unregistered_sales_list_0".equals(tag)) {
          return new FragmentUnregisteredSalesListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_unregistered_sales_list is invalid. Received: " + tag);
      }
      case  LAYOUT_GRIDVIEWCALENDAR: {
        if ("layout/grid_view_calendar_0".equals(tag)) {
          return new GridViewCalendarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for grid_view_calendar is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATLIST: {
        if ("layout/item_chat_list_0".equals(tag)) {
          return new ItemChatListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDAYMARKER: {
        if ("layout/item_day_marker_0".equals(tag)) {
          return new ItemDayMarkerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_day_marker is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGROUPCLASS: {
        if ("layout/item_group_class_0".equals(tag)) {
          return new ItemGroupClassBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_group_class is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGROUPCUST: {
        if ("layout/item_group_cust_0".equals(tag)) {
          return new ItemGroupCustBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_group_cust is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGROUPCUSTSELECTED: {
        if ("layout/item_group_cust_selected_0".equals(tag)) {
          return new ItemGroupCustSelectedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_group_cust_selected is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGROUPRESERVATIONORIGIN: {
        if ("layout/item_group_reservation_origin_0".equals(tag)) {
          return new ItemGroupReservationOriginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_group_reservation_origin is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGROUPSELECTED: {
        if ("layout/item_group_selected_0".equals(tag)) {
          return new ItemGroupSelectedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_group_selected is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMENU: {
        if ("layout/item_menu_0".equals(tag)) {
          return new ItemMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMENUCATEGORY: {
        if ("layout/item_menu_category_0".equals(tag)) {
          return new ItemMenuCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_menu_category is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMENUFOOTER: {
        if ("layout/item_menu_footer_0".equals(tag)) {
          return new ItemMenuFooterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_menu_footer is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMENUHEADER: {
        if ("layout/item_menu_header_0".equals(tag)) {
          return new ItemMenuHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_menu_header is invalid. Received: " + tag);
      }
      // This is the last case of the first method, internal ID 50. ID 51 is routed to
      // internalGetViewDataBinding1, so a case for it added here would never be reached.
      case  LAYOUT_ITEMMONTHRESERVATION: {
        if ("layout/item_month_reservation_0".equals(tag)) {
          return new ItemMonthReservationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_month_reservation is invalid. Received: " + tag);
      }
    }
    // Reached only for an ID with no case above. getDataBinder routes only 1 to 50 here, and all
    // of them have cases, so it does not get here for any layout in the lookup table.
    return null;
  }

  /**
   * Builds bindings for internal IDs 51 to 65, with the same exact-tag check and exceptions as
   * internalGetViewDataBinding0. For example, internal ID 61 with tag "layout/item_sent_message_0"
   * gives an ItemSentMessageBindingImpl, while any other tag for ID 61 throws
   * IllegalArgumentException.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view, int internalId,
      Object tag) {
    switch(internalId) {
      // ID 51 belongs in this method rather than the first because (51 - 1) / 50 = 1.
      case  LAYOUT_ITEMNOTIFICATION: {
        if ("layout/item_notification_0".equals(tag)) {
          return new ItemNotificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_notification is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECEIVEDIMAGE: {
        if ("layout/item_received_image_0".equals(tag)) {
          return new ItemReceivedImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_received_image is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECEIVEDMESSAGE: {
        if ("layout/item_received_message_0".equals(tag)) {
          return new ItemReceivedMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_received_message is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREGISTEREDSALES: {
        if ("layout/item_registered_sales_0".equals(tag)) {
          return new ItemRegisteredSalesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_registered_sales is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRESERVATIONMANAGE: {
        if ("layout/item_reservation_manage_0".equals(tag)) {
          return new ItemReservationManageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_reservation_manage is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRESERVATIONMANAGEWORKER: {
        if ("layout/item_reservation_manage_worker_0".equals(tag)) {
          return new ItemReservationManageWorkerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_reservation_manage_worker is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRESERVATIONORIGINAL: {
        if ("layout/item_reservation_original_0".equals(tag)) {
          return new ItemReservationOriginalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_reservation_original is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRESERVATIONORIGINALPET: {
        if ("layout/item_reservation_original_pet_0".equals(tag)) {
          return new ItemReservationOriginalPetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_reservation_original_pet is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRESERVATIONTIME: {
        if ("layout/item_reservation_time_0".equals(tag)) {
          return new ItemReservationTimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_reservation_time is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSENTIMAGE: {
        if ("layout/item_sent_image_0".equals(tag)) {
          return new ItemSentImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sent_image is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSENTMESSAGE: {
        if ("layout/item_sent_message_0".equals(tag)) {
          return new ItemSentMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sent_message is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSHOPREGISTERINFO: {
        if ("layout/item_shop_register_info_0".equals(tag)) {
          return new ItemShopRegisterInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_shop_register_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTEXT: {
        if ("layout/item_text_0".equals(tag)) {
          return new ItemTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_text is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMUNREGISTEREDSALES: {
        if ("layout/item_unregistered_sales_0".equals(tag)) {
          return new ItemUnregisteredSalesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_unregistered_sales is invalid. Received: " + tag);
      }
      // 65 is the highest internal ID, and (65 - 1) / 50 = 1 still routes it here.
      case  LAYOUT_ITEMVIEWPAGER: {
        if ("layout/item_viewpager_0".equals(tag)) {
          return new ItemViewpagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_viewpager is invalid. Received: " + tag);
      }
    }
    // Returned for an ID this method has no case for. The lookup table holds no ID above 65, so
    // getDataBinder does not reach this line.
    return null;
  }

  /**
   * Entry point for a layout with a single root view. The resource ID is translated first; a
   * layout this mapper does not know gives 0, and the method returns null without reading the tag.
   * Trace for R.layout.item_menu: the lookup gives 46, the tag is read, (46 - 1) / 50 = 0, and
   * internalGetViewDataBinding0 compares the tag with "layout/item_menu_0".
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 when the key is absent, which is why no internal constant uses
    // 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong to this mapper, so views of
      // unrelated layouts are never checked for a tag.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root view has no tag is an error, not a miss: it throws a plain
        // RuntimeException instead of returning null. This differs from the
        // IllegalArgumentException thrown for a wrong tag.
        throw new RuntimeException("view must have a tag");
      }
      // Integer division splits the IDs into blocks of 50: IDs 1 to 50 give 0 and IDs 51 to 65
      // give 1. Subtracting 1 first keeps ID 50 in block 0. Without it, 50 / 50 = 1 would send
      // that ID to the second method, which has no case for it, and null would come back.
      switch((localizedLayoutId-1)/50) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for unknown layouts, and for any block number other than 0 or 1, which only an
    // internal ID above 100 could produce.
    return null;
  }

  /**
   * Overload for a layout given as several root views; only the first view's tag is checked. A
   * null or empty array returns null before any lookup. For a known layout, views[0] must carry a
   * tag or a RuntimeException is thrown. The switch after that check has no cases, so every layout
   * of this mapper ends at return null in this overload.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is read here; the tags of the other views are never looked at.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch((localizedLayoutId-1)/50) {
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a view tag to its R.layout ID; both a null tag and an unlisted tag yield
   * 0. Example: "layout/item_text_0" returns R.layout.item_text, while "layout/item_text" or
   * "layout/item_text_1" returns 0, because keys must match exactly.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Reading InnerLayoutIdLookup.sKeys here first initializes that nested class and fills its
    // map, so the table is not built until the first reverse lookup.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so the null test must stay ahead
    // of the conversion to int.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding property ID into its property name through InnerBrLookup: 6 gives "item" and 0
   * gives "_all". SparseArray.get returns null for an ID not in the table, and that null is passed
   * back as is. Callers must handle it for any ID outside 0 to 10.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Declares the data binding library's base adapters mapper as this mapper's only dependency. A
   * new list and a new mapper instance are created on every call, and the list is sized for
   * exactly that one entry.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The fully qualified name is required because this class has the same simple name,
    // DataBinderMapperImpl; an import of the library class would clash with it.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keeps the property-name table in its own nested class, so by Java's class initialization rules
   * it is built only when convertBrIdToString first reads sKeys. Keys run without gaps from 0 to
   * 10, matching the capacity of 11.
   */
  private static class InnerBrLookup {
    /**
     * SparseArray keys on a primitive int, so a lookup does not box the property ID.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(11);

    static {
      // "_all" takes ID 0; the other ten names follow in alphabetical order with consecutive IDs.
      sKeys.put(0, "_all");
      sKeys.put(1, "activity");
      sKeys.put(2, "dataMenu");
      sKeys.put(3, "fragment");
      sKeys.put(4, "group");
      sKeys.put(5, "isDateChanged");
      sKeys.put(6, "item");
      sKeys.put(7, "message");
      sKeys.put(8, "model");
      sKeys.put(9, "needsDayMarker");
      sKeys.put(10, "profileImgUrl");
    }
  }

  /**
   * Maps each tag string accepted by the switch methods to its resource ID. Like InnerBrLookup, it
   * is filled only when getLayoutId first reads sKeys. Each key must equal the literal in the
   * matching switch case. If it did not, getLayoutId would resolve a tag that getDataBinder then
   * rejects with IllegalArgumentException.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the capacity 65 up to a table of 128 buckets. At the default load factor of
     * 0.75 that table resizes only past 96 entries, so filling it with 65 entries never rehashes.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(65);

    static {
      // Every R.layout value here is also a key in INTERNAL_LAYOUT_ID_LOOKUP. So a resource ID
      // that getLayoutId returns for a tag can be passed straight to getDataBinder as its
      // layoutId, and routing plus the tag check then accept a view carrying that same tag.
      sKeys.put("layout/activity_add_group_reservation_0", R.layout.activity_add_group_reservation);
      sKeys.put("layout/activity_add_ticket2_0", R.layout.activity_add_ticket2);
      sKeys.put("layout/activity_alarm_0", R.layout.activity_alarm);
      sKeys.put("layout/activity_event_web_view_0", R.layout.activity_event_web_view);
      sKeys.put("layout/activity_group_class_add_0", R.layout.activity_group_class_add);
      sKeys.put("layout/activity_group_class_manage_0", R.layout.activity_group_class_manage);
      sKeys.put("layout/activity_image_detail_0", R.layout.activity_image_detail);
      sKeys.put("layout/activity_intro_0", R.layout.activity_intro);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_modify_group_reservation_0", R.layout.activity_modify_group_reservation);
      sKeys.put("layout/activity_notification_list_0", R.layout.activity_notification_list);
      sKeys.put("layout/activity_shop_information_0", R.layout.activity_shop_information);
      sKeys.put("layout/custom_count_plus_minus_0", R.layout.custom_count_plus_minus);
      sKeys.put("layout/custom_date_preset_view_0", R.layout.custom_date_preset_view);
      sKeys.put("layout/custom_plus_or_discount_0", R.layout.custom_plus_or_discount);
      sKeys.put("layout/custom_search_edittext_0", R.layout.custom_search_edittext);
      sKeys.put("layout/custom_search_view_0", R.layout.custom_search_view);
      sKeys.put("layout/dialog_add_reservation_group_0", R.layout.dialog_add_reservation_group);
      sKeys.put("layout/dialog_alert_base_0", R.layout.dialog_alert_base);
      sKeys.put("layout/dialog_common_list_0", R.layout.dialog_common_list);
      sKeys.put("layout/dialog_common_list_row_0", R.layout.dialog_common_list_row);
      sKeys.put("layout/dialog_reservation_type_select_0", R.layout.dialog_reservation_type_select);
      sKeys.put("layout/dialog_sales_delete_0", R.layout.dialog_sales_delete);
      sKeys.put("layout/fragment_chat_0", R.layout.fragment_chat);
      sKeys.put("layout/fragment_chat_room_0", R.layout.fragment_chat_room);
      sKeys.put("layout/fragment_group_reservation_new_0", R.layout.fragment_group_reservation_new);
      sKeys.put("layout/fragment_group_reservation_origin_0", R.layout.fragment_group_reservation_origin);
      sKeys.put("layout/fragment_main_customer_manage_0", R.layout.fragment_main_customer_manage);
      sKeys.put("layout/fragment_main_menu_0", R.layout.fragment_main_menu);
      sKeys.put("layout/fragment_main_reservation_manage_0", R.layout.fragment_main_reservation_manage);
      sKeys.put("layout/fragment_main_reservation_manage_by_time_0", R.layout.fragment_main_reservation_manage_by_time);
      sKeys.put("layout/fragment_popup_dialog_0", R.layout.fragment_popup_dialog);
      sKeys.put("layout/fragment_registered_sales_list_0", R.layout.fragment_registered_sales_list);
      sKeys.put("layout/fragment_reservation_original2_0", R.layout.fragment_reservation_original2);
      sKeys.put("layout/fragment_sales_0", R.layout.fragment_sales);
      sKeys.put("layout/fragment_shop_register_info_0", R.layout.fragment_shop_register_info);
      sKeys.put("layout/fragment_unregistered_sales_list_0", R.layout.fragment_unregistered_sales_list);
      sKeys.put("layout/grid_view_calendar_0", R.layout.grid_view_calendar);
      sKeys.put("layout/item_chat_list_0", R.layout.item_chat_list);
      sKeys.put("layout/item_day_marker_0", R.layout.item_day_marker);
      sKeys.put("layout/item_group_class_0", R.layout.item_group_class);
      sKeys.put("layout/item_group_cust_0", R.layout.item_group_cust);
      sKeys.put("layout/item_group_cust_selected_0", R.layout.item_group_cust_selected);
      sKeys.put("layout/item_group_reservation_origin_0", R.layout.item_group_reservation_origin);
      sKeys.put("layout/item_group_selected_0", R.layout.item_group_selected);
      sKeys.put("layout/item_menu_0", R.layout.item_menu);
      sKeys.put("layout/item_menu_category_0", R.layout.item_menu_category);
      sKeys.put("layout/item_menu_footer_0", R.layout.item_menu_footer);
      sKeys.put("layout/item_menu_header_0", R.layout.item_menu_header);
      sKeys.put("layout/item_month_reservation_0", R.layout.item_month_reservation);
      sKeys.put("layout/item_notification_0", R.layout.item_notification);
      sKeys.put("layout/item_received_image_0", R.layout.item_received_image);
      sKeys.put("layout/item_received_message_0", R.layout.item_received_message);
      sKeys.put("layout/item_registered_sales_0", R.layout.item_registered_sales);
      sKeys.put("layout/item_reservation_manage_0", R.layout.item_reservation_manage);
      sKeys.put("layout/item_reservation_manage_worker_0", R.layout.item_reservation_manage_worker);
      sKeys.put("layout/item_reservation_original_0", R.layout.item_reservation_original);
      sKeys.put("layout/item_reservation_original_pet_0", R.layout.item_reservation_original_pet);
      sKeys.put("layout/item_reservation_time_0", R.layout.item_reservation_time);
      sKeys.put("layout/item_sent_image_0", R.layout.item_sent_image);
      sKeys.put("layout/item_sent_message_0", R.layout.item_sent_message);
      sKeys.put("layout/item_shop_register_info_0", R.layout.item_shop_register_info);
      sKeys.put("layout/item_text_0", R.layout.item_text);
      sKeys.put("layout/item_unregistered_sales_0", R.layout.item_unregistered_sales);
      sKeys.put("layout/item_viewpager_0", R.layout.item_viewpager);
    }
  }
}
