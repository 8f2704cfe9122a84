/*
 * Resolves this module's data-binding layouts in both directions: a layout resource id plus an
 * inflated root view becomes a concrete binding object, and a view tag string becomes a layout
 * resource id. getDataBinder first narrows the app-wide R.layout id to a local number through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against the one string that layout
 * expects before building its BindingImpl. getLayoutId runs the reverse path through
 * InnerLayoutIdLookup, and convertBrIdToString names binding property ids through InnerBrLookup.
 * All tables are static, filled once at class initialization and only read afterwards; unknown ids
 * yield null or 0.
 */
package com.melmero.parcelrequest;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melmero.parcelrequest.databinding.ActivityAddressInfoBindingImpl;
import com.melmero.parcelrequest.databinding.ActivityReserveApplyBindingImpl;
import com.melmero.parcelrequest.databinding.ActivityReserveCompleteBindingImpl;
import com.melmero.parcelrequest.databinding.ActivityReserveGuideBindingImpl;
import com.melmero.parcelrequest.databinding.ActivityReserveModifyBindingImpl;
import com.melmero.parcelrequest.databinding.ActivityReserveProcessBindingImpl;
import com.melmero.parcelrequest.databinding.ActivitySearchAddressBindingImpl;
import com.melmero.parcelrequest.databinding.ActivityVisitDateBindingImpl;
import com.melmero.parcelrequest.databinding.CardviewCompanyBindingImpl;
import com.melmero.parcelrequest.databinding.CardviewCountBindingImpl;
import com.melmero.parcelrequest.databinding.CardviewDateBindingImpl;
import com.melmero.parcelrequest.databinding.CardviewItemBindingImpl;
import com.melmero.parcelrequest.databinding.CardviewTermsBindingImpl;
import com.melmero.parcelrequest.databinding.CardviewTermsPersonalInfoBindingImpl;
import com.melmero.parcelrequest.databinding.CardviewUserBindingImpl;
import com.melmero.parcelrequest.databinding.CellVisitDateBindingImpl;
import com.melmero.parcelrequest.databinding.FaddressListActivityBindingImpl;
import com.melmero.parcelrequest.databinding.FaddressListHeaderBindingImpl;
import com.melmero.parcelrequest.databinding.FaddressListItemBindingImpl;
import com.melmero.parcelrequest.databinding.FragmentBoxcountBindingImpl;
import com.melmero.parcelrequest.databinding.FragmentInputProductBindingImpl;
import com.melmero.parcelrequest.databinding.FragmentInputUserBindingImpl;
import com.melmero.parcelrequest.databinding.FragmentPastUsedBindingImpl;
import com.melmero.parcelrequest.databinding.FragmentRegistrationBindingImpl;
import com.melmero.parcelrequest.databinding.FragmentRequestBindingImpl;
import com.melmero.parcelrequest.databinding.FragmentReserveApplyBindingImpl;
import com.melmero.parcelrequest.databinding.FragmentVisitDateBindingImpl;
import com.melmero.parcelrequest.databinding.IncludeProductCountBindingImpl;
import com.melmero.parcelrequest.databinding.IncludeProductInfoBindingImpl;
import com.melmero.parcelrequest.databinding.IncludeReserveProcessStepBindingImpl;
import com.melmero.parcelrequest.databinding.IncludeReserveTermsBindingImpl;
import com.melmero.parcelrequest.databinding.IncludeUserInfoBindingImpl;
import com.melmero.parcelrequest.databinding.ListItemHeaderBindingImpl;
import com.melmero.parcelrequest.databinding.NewAddressListBindingImpl;
import com.melmero.parcelrequest.databinding.RequestActivityBindingImpl;
import com.melmero.parcelrequest.databinding.RequestCompanyBindingImpl;
import com.melmero.parcelrequest.databinding.RequestCountBindingImpl;
import com.melmero.parcelrequest.databinding.RequestDateBindingImpl;
import com.melmero.parcelrequest.databinding.RequestItemBindingImpl;
import com.melmero.parcelrequest.databinding.RequestItemPastusedNewBindingImpl;
import com.melmero.parcelrequest.databinding.RequestLatelyBindingImpl;
import com.melmero.parcelrequest.databinding.RequestListItemAddressBindingImpl;
import com.melmero.parcelrequest.databinding.RequestPastUsedFooterBindingImpl;
import com.melmero.parcelrequest.databinding.RequestPopupViewBindingImpl;
import com.melmero.parcelrequest.databinding.RequestReceiverBindingImpl;
import com.melmero.parcelrequest.databinding.RequestSearchAddressHeaderBindingImpl;
import com.melmero.parcelrequest.databinding.RequestSenderBindingImpl;
import com.melmero.parcelrequest.databinding.RequestTermsNoticeBindingImpl;
import com.melmero.parcelrequest.databinding.ReserveCustomDropdownSpinnerBindingImpl;
import com.melmero.parcelrequest.databinding.ReserveLatelyBtnBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance fields, so every instance reads the same static tables. The lookups must stay
 * in step. A layout that is in INTERNAL_LAYOUT_ID_LOOKUP but has no switch case falls out of the
 * switch and returns null. A layout missing from InnerLayoutIdLookup makes getLayoutId return 0
 * for its tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 50 with no gaps. They only need to be distinct and above zero, because
   * 0 is the lookup's "absent" value. A new layout needs four matching entries: a constant here, a
   * put in the static block, a case in getDataBinder, and a tag entry in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYADDRESSINFO = 1;

  /**
   * These numbers never leave the class. Only the static block and the switch in getDataBinder
   * read them, and getLayoutId hands back R.layout ids, not these local values.
   */
  private static final int LAYOUT_ACTIVITYRESERVEAPPLY = 2;

  private static final int LAYOUT_ACTIVITYRESERVECOMPLETE = 3;

  private static final int LAYOUT_ACTIVITYRESERVEGUIDE = 4;

  private static final int LAYOUT_ACTIVITYRESERVEMODIFY = 5;

  private static final int LAYOUT_ACTIVITYRESERVEPROCESS = 6;

  private static final int LAYOUT_ACTIVITYSEARCHADDRESS = 7;

  private static final int LAYOUT_ACTIVITYVISITDATE = 8;

  private static final int LAYOUT_CARDVIEWCOMPANY = 9;

  private static final int LAYOUT_CARDVIEWCOUNT = 10;

  private static final int LAYOUT_CARDVIEWDATE = 11;

  private static final int LAYOUT_CARDVIEWITEM = 12;

  private static final int LAYOUT_CARDVIEWTERMS = 13;

  private static final int LAYOUT_CARDVIEWTERMSPERSONALINFO = 14;

  private static final int LAYOUT_CARDVIEWUSER = 15;

  private static final int LAYOUT_CELLVISITDATE = 16;

  private static final int LAYOUT_FADDRESSLISTACTIVITY = 17;

  private static final int LAYOUT_FADDRESSLISTHEADER = 18;

  private static final int LAYOUT_FADDRESSLISTITEM = 19;

  private static final int LAYOUT_FRAGMENTPASTUSED = 20;

  private static final int LAYOUT_FRAGMENTREGISTRATION = 21;

  private static final int LAYOUT_FRAGMENTREQUEST = 22;

  private static final int LAYOUT_INCLUDEPRODUCTCOUNT = 23;

  private static final int LAYOUT_INCLUDEPRODUCTINFO = 24;

  private static final int LAYOUT_INCLUDERESERVEPROCESSSTEP = 25;

  private static final int LAYOUT_INCLUDERESERVETERMS = 26;

  private static final int LAYOUT_INCLUDEUSERINFO = 27;

  private static final int LAYOUT_LISTITEMHEADER = 28;

  private static final int LAYOUT_NEWADDRESSLIST = 29;

  private static final int LAYOUT_REQUESTACTIVITY = 30;

  private static final int LAYOUT_REQUESTCOMPANY = 31;

  private static final int LAYOUT_REQUESTCOUNT = 32;

  private static final int LAYOUT_REQUESTDATE = 33;

  private static final int LAYOUT_REQUESTITEM = 34;

  private static final int LAYOUT_REQUESTITEMPASTUSEDNEW = 35;

  private static final int LAYOUT_REQUESTLATELY = 36;

  private static final int LAYOUT_REQUESTLISTITEMADDRESS = 37;

  private static final int LAYOUT_REQUESTPASTUSEDFOOTER = 38;

  private static final int LAYOUT_REQUESTPOPUPVIEW = 39;

  private static final int LAYOUT_REQUESTRECEIVER = 40;

  private static final int LAYOUT_REQUESTSEARCHADDRESSHEADER = 41;

  private static final int LAYOUT_REQUESTSENDER = 42;

  private static final int LAYOUT_REQUESTTERMSNOTICE = 43;

  private static final int LAYOUT_RESERVECUSTOMDROPDOWNSPINNER = 44;

  private static final int LAYOUT_RESERVELATELYBTN = 45;

  /**
   * Numbers 46 to 50 belong to fragment_boxcount, fragment_input_product, fragment_input_user,
   * fragment_reserve_apply and fragment_visit_date. They follow reserve_lately_btn rather than
   * sitting beside the other fragment_* constants. Nothing depends on alphabetical order, only on
   * each value being unique and positive.
   */
  private static final int LAYOUT_FRAGMENTBOXCOUNT = 46;

  private static final int LAYOUT_FRAGMENTINPUTPRODUCT = 47;

  private static final int LAYOUT_FRAGMENTINPUTUSER = 48;

  private static final int LAYOUT_FRAGMENTRESERVEAPPLY = 49;

  private static final int LAYOUT_FRAGMENTVISITDATE = 50;

  /**
   * Keyed by R.layout id, valued by the local LAYOUT_* constant. SparseIntArray.get returns 0 for
   * a key it does not hold, so 0 means "not a layout of this module". That is why every local
   * constant starts at 1. The initial capacity of 50 equals the number of entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(50);

  static {
    // Runs once when the class is initialized, before any method can read the table.
    // SparseIntArray.put replaces the value of a key it already holds, so two puts with one key
    // would leave only the later mapping. Each R.layout id here names a different resource, which
    // gives exactly 50 keys.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_address_info, LAYOUT_ACTIVITYADDRESSINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reserve_apply, LAYOUT_ACTIVITYRESERVEAPPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reserve_complete, LAYOUT_ACTIVITYRESERVECOMPLETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reserve_guide, LAYOUT_ACTIVITYRESERVEGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reserve_modify, LAYOUT_ACTIVITYRESERVEMODIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reserve_process, LAYOUT_ACTIVITYRESERVEPROCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_address, LAYOUT_ACTIVITYSEARCHADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_visit_date, LAYOUT_ACTIVITYVISITDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cardview_company, LAYOUT_CARDVIEWCOMPANY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cardview_count, LAYOUT_CARDVIEWCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cardview_date, LAYOUT_CARDVIEWDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cardview_item, LAYOUT_CARDVIEWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cardview_terms, LAYOUT_CARDVIEWTERMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cardview_terms_personal_info, LAYOUT_CARDVIEWTERMSPERSONALINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cardview_user, LAYOUT_CARDVIEWUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_visit_date, LAYOUT_CELLVISITDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.faddress_list_activity, LAYOUT_FADDRESSLISTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.faddress_list_header, LAYOUT_FADDRESSLISTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.faddress_list_item, LAYOUT_FADDRESSLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_past_used, LAYOUT_FRAGMENTPASTUSED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_registration, LAYOUT_FRAGMENTREGISTRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_request, LAYOUT_FRAGMENTREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_product_count, LAYOUT_INCLUDEPRODUCTCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_product_info, LAYOUT_INCLUDEPRODUCTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_reserve_process_step, LAYOUT_INCLUDERESERVEPROCESSSTEP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_reserve_terms, LAYOUT_INCLUDERESERVETERMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_user_info, LAYOUT_INCLUDEUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_header, LAYOUT_LISTITEMHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_address_list, LAYOUT_NEWADDRESSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.request_activity, LAYOUT_REQUESTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.request_company, LAYOUT_REQUESTCOMPANY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.request_count, LAYOUT_REQUESTCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.request_date, LAYOUT_REQUESTDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.request_item, LAYOUT_REQUESTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.request_item_pastused_new, LAYOUT_REQUESTITEMPASTUSEDNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.request_lately, LAYOUT_REQUESTLATELY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.request_list_item_address, LAYOUT_REQUESTLISTITEMADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.request_past_used_footer, LAYOUT_REQUESTPASTUSEDFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.request_popup_view, LAYOUT_REQUESTPOPUPVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.request_receiver, LAYOUT_REQUESTRECEIVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.request_search_address_header, LAYOUT_REQUESTSEARCHADDRESSHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.request_sender, LAYOUT_REQUESTSENDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.request_terms_notice, LAYOUT_REQUESTTERMSNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reserve_custom_dropdown_spinner, LAYOUT_RESERVECUSTOMDROPDOWNSPINNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reserve_lately_btn, LAYOUT_RESERVELATELYBTN);
    // These last five puts pair with the constants 46 to 50 and with the final five switch cases.
    // Dropping one here makes getDataBinder return null for that layout even though its case still
    // exists, because the lookup would give 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_boxcount, LAYOUT_FRAGMENTBOXCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_input_product, LAYOUT_FRAGMENTINPUTPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_input_user, LAYOUT_FRAGMENTINPUTUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reserve_apply, LAYOUT_FRAGMENTRESERVEAPPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_visit_date, LAYOUT_FRAGMENTVISITDATE);
  }

  /**
   * Names the mappers whose layouts and binding ids this one cannot resolve itself. A new list
   * with fresh mapper instances is built on every call. The capacity of 3 matches the three adds,
   * so the list never grows. The first entry is the data binding library's own base adapters
   * mapper, and the other two come from two other packages of the app.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.melmero.commonlibrary.DataBinderMapperImpl());
    result.add(new com.melmero.smartparcel.db.DataBinderMapperImpl());
    return result;
  }

  /**
   * Example: layoutId R.layout.cardview_date gives local id 11, so the LAYOUT_CARDVIEWDATE case
   * runs. If the root view's tag is the String "layout/cardview_date_0", a new
   * CardviewDateBindingImpl wrapping that view is returned. An id not in the lookup gives 0, and
   * the method returns null without touching the view. A known id with a null view throws
   * NullPointerException at getTag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Turns the app-wide resource id into the local 1..50 range used by the switch. An id from
    // another module yields 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only ids of this module pass. For every other id the tag check and the switch are skipped
    // entirely, so a foreign layout never triggers the tag exceptions below.
    if(localizedLayoutId > 0) {
      // Read once and shared by every case. A missing tag fails here with RuntimeException before
      // any case is chosen, so this message does not say which layout was requested.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case ends in a return or a throw, so none falls through to the next. There is no
      // default branch. Because each of the 50 local ids has a case, a positive local id always
      // ends inside the switch.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYADDRESSINFO: {
          // The literal is on the left, so a non-String tag just compares false instead of failing
          // a cast. Such a tag then reaches the throw below, whose message appends the tag through
          // string concatenation, that is, through its toString. The expected string is the same
          // one keyed for this layout in InnerLayoutIdLookup.
          if("layout/activity_address_info_0".equals(tag)) {
            return new ActivityAddressInfoBindingImpl(component, view);
          }
          // A tag that is present but belongs to another layout ends here. For instance,
          // "layout/cardview_user_0" on a view requested as activity_address_info throws
          // IllegalArgumentException, and the message names the requested layout and the received
          // tag.
          throw new IllegalArgumentException("The tag for activity_address_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRESERVEAPPLY: {
          if("layout/activity_reserve_apply_0".equals(tag)) {
            return new ActivityReserveApplyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reserve_apply is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRESERVECOMPLETE: {
          if("layout/activity_reserve_complete_0".equals(tag)) {
            return new ActivityReserveCompleteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reserve_complete is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRESERVEGUIDE: {
          if("layout/activity_reserve_guide_0".equals(tag)) {
            return new ActivityReserveGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reserve_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRESERVEMODIFY: {
          if("layout/activity_reserve_modify_0".equals(tag)) {
            return new ActivityReserveModifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reserve_modify is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRESERVEPROCESS: {
          if("layout/activity_reserve_process_0".equals(tag)) {
            return new ActivityReserveProcessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reserve_process is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHADDRESS: {
          if("layout/activity_search_address_0".equals(tag)) {
            return new ActivitySearchAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_address is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVISITDATE: {
          if("layout/activity_visit_date_0".equals(tag)) {
            return new ActivityVisitDateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_visit_date is invalid. Received: " + tag);
        }
        case  LAYOUT_CARDVIEWCOMPANY: {
          if("layout/cardview_company_0".equals(tag)) {
            return new CardviewCompanyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cardview_company is invalid. Received: " + tag);
        }
        case  LAYOUT_CARDVIEWCOUNT: {
          if("layout/cardview_count_0".equals(tag)) {
            return new CardviewCountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cardview_count is invalid. Received: " + tag);
        }
        case  LAYOUT_CARDVIEWDATE: {
          if("layout/cardview_date_0".equals(tag)) {
            return new CardviewDateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cardview_date is invalid. Received: " + tag);
        }
        case  LAYOUT_CARDVIEWITEM: {
          if("layout/cardview_item_0".equals(tag)) {
            return new CardviewItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cardview_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CARDVIEWTERMS: {
          if("layout/cardview_terms_0".equals(tag)) {
            return new CardviewTermsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cardview_terms is invalid. Received: " + tag);
        }
        case  LAYOUT_CARDVIEWTERMSPERSONALINFO: {
          if("layout/cardview_terms_personal_info_0".equals(tag)) {
            return new CardviewTermsPersonalInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cardview_terms_personal_info is invalid. Received: " + tag);
        }
        case  LAYOUT_CARDVIEWUSER: {
          if("layout/cardview_user_0".equals(tag)) {
            return new CardviewUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cardview_user is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLVISITDATE: {
          if("layout/cell_visit_date_0".equals(tag)) {
            return new CellVisitDateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_visit_date is invalid. Received: " + tag);
        }
        case  LAYOUT_FADDRESSLISTACTIVITY: {
          if("layout/faddress_list_activity_0".equals(tag)) {
            return new FaddressListActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for faddress_list_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_FADDRESSLISTHEADER: {
          if("layout/faddress_list_header_0".equals(tag)) {
            return new FaddressListHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for faddress_list_header is invalid. Received: " + tag);
        }
        case  LAYOUT_FADDRESSLISTITEM: {
          if("layout/faddress_list_item_0".equals(tag)) {
            return new FaddressListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for faddress_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPASTUSED: {
          if("layout/fragment_past_used_0".equals(tag)) {
            return new FragmentPastUsedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_past_used is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREGISTRATION: {
          if("layout/fragment_registration_0".equals(tag)) {
            return new FragmentRegistrationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_registration is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREQUEST: {
          if("layout/fragment_request_0".equals(tag)) {
            return new FragmentRequestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_request is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEPRODUCTCOUNT: {
          if("layout/include_product_count_0".equals(tag)) {
            return new IncludeProductCountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_product_count is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEPRODUCTINFO: {
          if("layout/include_product_info_0".equals(tag)) {
            return new IncludeProductInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_product_info is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDERESERVEPROCESSSTEP: {
          if("layout/include_reserve_process_step_0".equals(tag)) {
            return new IncludeReserveProcessStepBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_reserve_process_step is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDERESERVETERMS: {
          if("layout/include_reserve_terms_0".equals(tag)) {
            return new IncludeReserveTermsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_reserve_terms is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEUSERINFO: {
          if("layout/include_user_info_0".equals(tag)) {
            return new IncludeUserInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_user_info is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMHEADER: {
          if("layout/list_item_header_0".equals(tag)) {
            return new ListItemHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_header is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWADDRESSLIST: {
          if("layout/new_address_list_0".equals(tag)) {
            return new NewAddressListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for new_address_list is invalid. Received: " + tag);
        }
        case  LAYOUT_REQUESTACTIVITY: {
          if("layout/request_activity_0".equals(tag)) {
            return new RequestActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for request_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_REQUESTCOMPANY: {
          if("layout/request_company_0".equals(tag)) {
            return new RequestCompanyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for request_company is invalid. Received: " + tag);
        }
        case  LAYOUT_REQUESTCOUNT: {
          if("layout/request_count_0".equals(tag)) {
            return new RequestCountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for request_count is invalid. Received: " + tag);
        }
        case  LAYOUT_REQUESTDATE: {
          if("layout/request_date_0".equals(tag)) {
            return new RequestDateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for request_date is invalid. Received: " + tag);
        }
        case  LAYOUT_REQUESTITEM: {
          if("layout/request_item_0".equals(tag)) {
            return new RequestItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for request_item is invalid. Received: " + tag);
        }
        case  LAYOUT_REQUESTITEMPASTUSEDNEW: {
          if("layout/request_item_pastused_new_0".equals(tag)) {
            return new RequestItemPastusedNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for request_item_pastused_new is invalid. Received: " + tag);
        }
        case  LAYOUT_REQUESTLATELY: {
          if("layout/request_lately_0".equals(tag)) {
            return new RequestLatelyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for request_lately is invalid. Received: " + tag);
        }
        case  LAYOUT_REQUESTLISTITEMADDRESS: {
          if("layout/request_list_item_address_0".equals(tag)) {
            return new RequestListItemAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for request_list_item_address is invalid. Received: " + tag);
        }
        case  LAYOUT_REQUESTPASTUSEDFOOTER: {
          if("layout/request_past_used_footer_0".equals(tag)) {
            return new RequestPastUsedFooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for request_past_used_footer is invalid. Received: " + tag);
        }
        case  LAYOUT_REQUESTPOPUPVIEW: {
          if("layout/request_popup_view_0".equals(tag)) {
            return new RequestPopupViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for request_popup_view is invalid. Received: " + tag);
        }
        case  LAYOUT_REQUESTRECEIVER: {
          if("layout/request_receiver_0".equals(tag)) {
            return new RequestReceiverBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for request_receiver is invalid. Received: " + tag);
        }
        case  LAYOUT_REQUESTSEARCHADDRESSHEADER: {
          if("layout/request_search_address_header_0".equals(tag)) {
            return new RequestSearchAddressHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for request_search_address_header is invalid. Received: " + tag);
        }
        case  LAYOUT_REQUESTSENDER: {
          if("layout/request_sender_0".equals(tag)) {
            return new RequestSenderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for request_sender is invalid. Received: " + tag);
        }
        case  LAYOUT_REQUESTTERMSNOTICE: {
          if("layout/request_terms_notice_0".equals(tag)) {
            return new RequestTermsNoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for request_terms_notice is invalid. Received: " + tag);
        }
        case  LAYOUT_RESERVECUSTOMDROPDOWNSPINNER: {
          if("layout/reserve_custom_dropdown_spinner_0".equals(tag)) {
            return new ReserveCustomDropdownSpinnerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for reserve_custom_dropdown_spinner is invalid. Received: " + tag);
        }
        case  LAYOUT_RESERVELATELYBTN: {
          if("layout/reserve_lately_btn_0".equals(tag)) {
            return new ReserveLatelyBtnBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for reserve_lately_btn is invalid. Received: " + tag);
        }
        // The switch matches on the constant's value, so the position of a case does not matter.
        // Each case must still pair the tag literal with the BindingImpl of the same layout, since
        // a mismatched pair would build the wrong binding type around the view.
        case  LAYOUT_FRAGMENTBOXCOUNT: {
          if("layout/fragment_boxcount_0".equals(tag)) {
            return new FragmentBoxcountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_boxcount is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINPUTPRODUCT: {
          if("layout/fragment_input_product_0".equals(tag)) {
            return new FragmentInputProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_input_product is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINPUTUSER: {
          if("layout/fragment_input_user_0".equals(tag)) {
            return new FragmentInputUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_input_user is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRESERVEAPPLY: {
          if("layout/fragment_reserve_apply_0".equals(tag)) {
            return new FragmentReserveApplyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_reserve_apply is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVISITDATE: {
          if("layout/fragment_visit_date_0".equals(tag)) {
            return new FragmentVisitDateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_visit_date is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0. Layouts this class does not list get null rather than
    // an exception, so an unknown id is not treated as an error here.
    return null;
  }

  /**
   * The inverse of the tag check in getDataBinder: "layout/request_sender_0" gives
   * R.layout.request_sender, which can be passed straight back as getDataBinder's layoutId. A null
   * tag and any tag not among the 50 keys both give 0. Zero is therefore the single "unknown"
   * answer, and callers cannot tell those two cases apart.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap allows a null key, and none is stored, so the lookup would also give 0. The early
    // return skips the map access and, on a first call, the building of the map.
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for an absent key. Returning that directly would auto-unbox null
    // and throw NullPointerException, hence the explicit 0. The first call here also triggers the
    // initialization of InnerLayoutIdLookup.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Handles a binding spread over several root views, of which only views[0] is examined. A null
   * or empty array gives null at once. For a known layout, a null tag on the first view throws
   * RuntimeException. In every other case, known layout or not, the method returns null, so none
   * of the 50 layouts here yields a binding through this overload.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // The same translation as in the single-view overload; an unknown id skips the tag check and
    // falls through to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read, so later elements may be null or untagged without any
      // effect on the result.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Looks a binding property id up by key; for example, 4 gives "step" and 0 gives "_all".
   * SparseArray.get returns null for a key it does not hold, so any id outside 0..5 yields null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Nested so that its table is built only when convertBrIdToString first runs. Java initializes a
   * nested class on its first active use, not together with the outer class.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 6 equals the six puts below, and the keys run from 0 to 5 with no gaps.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      // Unlike the layout lookup, key 0 is a real entry here, so 0 cannot mark an absent property
      // id. Absence shows as null from SparseArray.get instead.
      sKeys.put(0, "_all");
      sKeys.put(1, "hideLoading");
      sKeys.put(2, "isHanjin");
      sKeys.put(3, "recentUserTitle");
      sKeys.put(4, "step");
      sKeys.put(5, "title");
    }
  }

  /**
   * Built lazily for the same reason as InnerBrLookup. The 50-entry map is created only when
   * getLayoutId first reads sKeys, so code that never calls it never builds the map.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Holds 50 entries, one per local layout constant. The value is the R.layout id, not the local
     * 1..50 number, so it can be passed straight back to getDataBinder.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(50);

    static {
      // Each key must match, character for character, the literal that its switch case compares
      // against. If the two drifted apart, getLayoutId would still return the layout id for the
      // old tag. getDataBinder would then reject a view carrying that tag with
      // IllegalArgumentException.
      sKeys.put("layout/activity_address_info_0", R.layout.activity_address_info);
      sKeys.put("layout/activity_reserve_apply_0", R.layout.activity_reserve_apply);
      sKeys.put("layout/activity_reserve_complete_0", R.layout.activity_reserve_complete);
      sKeys.put("layout/activity_reserve_guide_0", R.layout.activity_reserve_guide);
      sKeys.put("layout/activity_reserve_modify_0", R.layout.activity_reserve_modify);
      sKeys.put("layout/activity_reserve_process_0", R.layout.activity_reserve_process);
      sKeys.put("layout/activity_search_address_0", R.layout.activity_search_address);
      sKeys.put("layout/activity_visit_date_0", R.layout.activity_visit_date);
      sKeys.put("layout/cardview_company_0", R.layout.cardview_company);
      sKeys.put("layout/cardview_count_0", R.layout.cardview_count);
      sKeys.put("layout/cardview_date_0", R.layout.cardview_date);
      sKeys.put("layout/cardview_item_0", R.layout.cardview_item);
      sKeys.put("layout/cardview_terms_0", R.layout.cardview_terms);
      sKeys.put("layout/cardview_terms_personal_info_0", R.layout.cardview_terms_personal_info);
      sKeys.put("layout/cardview_user_0", R.layout.cardview_user);
      sKeys.put("layout/cell_visit_date_0", R.layout.cell_visit_date);
      sKeys.put("layout/faddress_list_activity_0", R.layout.faddress_list_activity);
      sKeys.put("layout/faddress_list_header_0", R.layout.faddress_list_header);
      sKeys.put("layout/faddress_list_item_0", R.layout.faddress_list_item);
      sKeys.put("layout/fragment_past_used_0", R.layout.fragment_past_used);
      sKeys.put("layout/fragment_registration_0", R.layout.fragment_registration);
      sKeys.put("layout/fragment_request_0", R.layout.fragment_request);
      sKeys.put("layout/include_product_count_0", R.layout.include_product_count);
      sKeys.put("layout/include_product_info_0", R.layout.include_product_info);
      sKeys.put("layout/include_reserve_process_step_0", R.layout.include_reserve_process_step);
      sKeys.put("layout/include_reserve_terms_0", R.layout.include_reserve_terms);
      sKeys.put("layout/include_user_info_0", R.layout.include_user_info);
      sKeys.put("layout/list_item_header_0", R.layout.list_item_header);
      sKeys.put("layout/new_address_list_0", R.layout.new_address_list);
      sKeys.put("layout/request_activity_0", R.layout.request_activity);
      sKeys.put("layout/request_company_0", R.layout.request_company);
      sKeys.put("layout/request_count_0", R.layout.request_count);
      sKeys.put("layout/request_date_0", R.layout.request_date);
      sKeys.put("layout/request_item_0", R.layout.request_item);
      sKeys.put("layout/request_item_pastused_new_0", R.layout.request_item_pastused_new);
      sKeys.put("layout/request_lately_0", R.layout.request_lately);
      sKeys.put("layout/request_list_item_address_0", R.layout.request_list_item_address);
      sKeys.put("layout/request_past_used_footer_0", R.layout.request_past_used_footer);
      sKeys.put("layout/request_popup_view_0", R.layout.request_popup_view);
      sKeys.put("layout/request_receiver_0", R.layout.request_receiver);
      sKeys.put("layout/request_search_address_header_0", R.layout.request_search_address_header);
      sKeys.put("layout/request_sender_0", R.layout.request_sender);
      sKeys.put("layout/request_terms_notice_0", R.layout.request_terms_notice);
      sKeys.put("layout/reserve_custom_dropdown_spinner_0", R.layout.reserve_custom_dropdown_spinner);
      sKeys.put("layout/reserve_lately_btn_0", R.layout.reserve_lately_btn);
      // HashMap ignores insertion order, so these five entries behave exactly as if they were
      // listed with the other fragment_* keys. What matters is one key per layout, because a
      // repeated key would replace the earlier value and leave 49 entries.
      sKeys.put("layout/fragment_boxcount_0", R.layout.fragment_boxcount);
      sKeys.put("layout/fragment_input_product_0", R.layout.fragment_input_product);
      sKeys.put("layout/fragment_input_user_0", R.layout.fragment_input_user);
      sKeys.put("layout/fragment_reserve_apply_0", R.layout.fragment_reserve_apply);
      sKeys.put("layout/fragment_visit_date_0", R.layout.fragment_visit_date);
    }
  }
}
