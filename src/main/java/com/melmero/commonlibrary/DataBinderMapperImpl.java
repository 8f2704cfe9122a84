/*
 * Maps Android layout resource ids to binding classes, so that a data-binding inflate of any of 31
 * layouts becomes the matching binding object. A layout id is first translated through
 * INTERNAL_LAYOUT_ID_LOOKUP into a local number from 1 to 31, which selects a switch case. That
 * case checks the root view's tag against the expected "layout/<name>_0" string before it
 * constructs the binding. getLayoutId runs the reverse path, from a tag string back to the
 * resource id, through InnerLayoutIdLookup, and convertBrIdToString resolves binding-variable ids
 * through InnerBrLookup. All tables are static and filled once in static initializers, and
 * instances hold no fields of their own.
 */
package com.melmero.commonlibrary;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melmero.commonlibrary.databinding.ActivityClipboardBindingImpl;
import com.melmero.commonlibrary.databinding.ActivityParcelCompanySearchBindingImpl;
import com.melmero.commonlibrary.databinding.ActivityParcelSelectBindingImpl;
import com.melmero.commonlibrary.databinding.CellCommonListTabBindingImpl;
import com.melmero.commonlibrary.databinding.CellCommonParcelListBindingImpl;
import com.melmero.commonlibrary.databinding.CellCommonParcelListShimmerBindingImpl;
import com.melmero.commonlibrary.databinding.CellCommonReserveListBindingImpl;
import com.melmero.commonlibrary.databinding.CellCommonReserveListNewBindingImpl;
import com.melmero.commonlibrary.databinding.CellDashboardInsertBindingImpl;
import com.melmero.commonlibrary.databinding.CellDashboardShopBindingImpl;
import com.melmero.commonlibrary.databinding.CellImageSliderBindingImpl;
import com.melmero.commonlibrary.databinding.CellParcelProgressListBindingImpl;
import com.melmero.commonlibrary.databinding.CellParcelProgressListShimmerBindingImpl;
import com.melmero.commonlibrary.databinding.CommonFilterFlowLayoutCellBindingImpl;
import com.melmero.commonlibrary.databinding.CommonFlowLayoutCellBindingImpl;
import com.melmero.commonlibrary.databinding.FragmentInboundParcelBindingImpl;
import com.melmero.commonlibrary.databinding.FragmentSlidePopupBindingImpl;
import com.melmero.commonlibrary.databinding.ItemCompanySearchDividerBindingImpl;
import com.melmero.commonlibrary.databinding.ItemCompanySearchResultBindingImpl;
import com.melmero.commonlibrary.databinding.ItemParcelInputTopBindingImpl;
import com.melmero.commonlibrary.databinding.ItemShopDiaryAdCellBindingImpl;
import com.melmero.commonlibrary.databinding.LayoutLottieBindingImpl;
import com.melmero.commonlibrary.databinding.LayoutNotificationDialogBindingImpl;
import com.melmero.commonlibrary.databinding.LayoutShopDiaryAdBindingImpl;
import com.melmero.commonlibrary.databinding.ViewAddPopupBindingImpl;
import com.melmero.commonlibrary.databinding.ViewBigtitleBarBindingImpl;
import com.melmero.commonlibrary.databinding.ViewCustomSpinnerBindingImpl;
import com.melmero.commonlibrary.databinding.ViewDropboxSpinnerBindingImpl;
import com.melmero.commonlibrary.databinding.ViewProgressSectionTitleBindingImpl;
import com.melmero.commonlibrary.databinding.ViewSectionTitleBindingImpl;
import com.melmero.commonlibrary.databinding.ViewTabListBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each supported layout appears in four places that must agree: a LAYOUT_ constant, an
 * INTERNAL_LAYOUT_ID_LOOKUP entry, a switch case in the single-view getDataBinder, and a tag entry
 * in InnerLayoutIdLookup. Adding or removing a layout means editing all four, or a lookup in one
 * direction will miss it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1, not 0, because SparseIntArray.get returns 0 for an absent key and
   * getDataBinder treats 0 as "not a layout of this mapper", so a constant of 0 could never be
   * selected. The values must also be distinct, since each one labels its own switch case.
   */
  private static final int LAYOUT_ACTIVITYCLIPBOARD = 1;

  private static final int LAYOUT_ACTIVITYPARCELCOMPANYSEARCH = 2;

  private static final int LAYOUT_ACTIVITYPARCELSELECT = 3;

  private static final int LAYOUT_CELLCOMMONLISTTAB = 4;

  private static final int LAYOUT_CELLCOMMONPARCELLIST = 5;

  private static final int LAYOUT_CELLCOMMONPARCELLISTSHIMMER = 6;

  private static final int LAYOUT_CELLCOMMONRESERVELIST = 7;

  private static final int LAYOUT_CELLCOMMONRESERVELISTNEW = 8;

  private static final int LAYOUT_CELLDASHBOARDINSERT = 9;

  private static final int LAYOUT_CELLDASHBOARDSHOP = 10;

  private static final int LAYOUT_CELLIMAGESLIDER = 11;

  private static final int LAYOUT_CELLPARCELPROGRESSLIST = 12;

  private static final int LAYOUT_CELLPARCELPROGRESSLISTSHIMMER = 13;

  private static final int LAYOUT_COMMONFILTERFLOWLAYOUTCELL = 14;

  private static final int LAYOUT_COMMONFLOWLAYOUTCELL = 15;

  private static final int LAYOUT_FRAGMENTINBOUNDPARCEL = 16;

  private static final int LAYOUT_FRAGMENTSLIDEPOPUP = 17;

  private static final int LAYOUT_ITEMCOMPANYSEARCHDIVIDER = 18;

  private static final int LAYOUT_ITEMCOMPANYSEARCHRESULT = 19;

  private static final int LAYOUT_ITEMPARCELINPUTTOP = 20;

  private static final int LAYOUT_ITEMSHOPDIARYADCELL = 21;

  private static final int LAYOUT_LAYOUTLOTTIE = 22;

  private static final int LAYOUT_LAYOUTNOTIFICATIONDIALOG = 23;

  private static final int LAYOUT_LAYOUTSHOPDIARYAD = 24;

  private static final int LAYOUT_VIEWADDPOPUP = 25;

  private static final int LAYOUT_VIEWBIGTITLEBAR = 26;

  private static final int LAYOUT_VIEWCUSTOMSPINNER = 27;

  private static final int LAYOUT_VIEWDROPBOXSPINNER = 28;

  private static final int LAYOUT_VIEWPROGRESSSECTIONTITLE = 29;

  private static final int LAYOUT_VIEWSECTIONTITLE = 30;

  private static final int LAYOUT_VIEWTABLIST = 31;

  /**
   * Keyed by R.layout resource id and valued by the local LAYOUT_ constants; the capacity of 31
   * matches the number of entries added below. Lookups use int keys without boxing, and a missing
   * key reads back as 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(31);

  static {
    // Filled once when the class is initialized, before any method can read it. Example:
    // R.layout.view_tab_list maps to 31, which later selects the LAYOUT_VIEWTABLIST case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_clipboard, LAYOUT_ACTIVITYCLIPBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_parcel_company_search, LAYOUT_ACTIVITYPARCELCOMPANYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_parcel_select, LAYOUT_ACTIVITYPARCELSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_common_list_tab, LAYOUT_CELLCOMMONLISTTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_common_parcel_list, LAYOUT_CELLCOMMONPARCELLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_common_parcel_list_shimmer, LAYOUT_CELLCOMMONPARCELLISTSHIMMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_common_reserve_list, LAYOUT_CELLCOMMONRESERVELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_common_reserve_list_new, LAYOUT_CELLCOMMONRESERVELISTNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_dashboard_insert, LAYOUT_CELLDASHBOARDINSERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_dashboard_shop, LAYOUT_CELLDASHBOARDSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_image_slider, LAYOUT_CELLIMAGESLIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_parcel_progress_list, LAYOUT_CELLPARCELPROGRESSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_parcel_progress_list_shimmer, LAYOUT_CELLPARCELPROGRESSLISTSHIMMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_filter_flow_layout_cell, LAYOUT_COMMONFILTERFLOWLAYOUTCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_flow_layout_cell, LAYOUT_COMMONFLOWLAYOUTCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_inbound_parcel, LAYOUT_FRAGMENTINBOUNDPARCEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_slide_popup, LAYOUT_FRAGMENTSLIDEPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_company_search_divider, LAYOUT_ITEMCOMPANYSEARCHDIVIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_company_search_result, LAYOUT_ITEMCOMPANYSEARCHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_parcel_input_top, LAYOUT_ITEMPARCELINPUTTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shop_diary_ad_cell, LAYOUT_ITEMSHOPDIARYADCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_lottie, LAYOUT_LAYOUTLOTTIE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_notification_dialog, LAYOUT_LAYOUTNOTIFICATIONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_shop_diary_ad, LAYOUT_LAYOUTSHOPDIARYAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_add_popup, LAYOUT_VIEWADDPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_bigtitle_bar, LAYOUT_VIEWBIGTITLEBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_custom_spinner, LAYOUT_VIEWCUSTOMSPINNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_dropbox_spinner, LAYOUT_VIEWDROPBOXSPINNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_progress_section_title, LAYOUT_VIEWPROGRESSSECTIONTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_section_title, LAYOUT_VIEWSECTIONTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_tab_list, LAYOUT_VIEWTABLIST);
  }

  /**
   * Returns a new single-element list that holds a fresh base-adapters mapper from the androidx
   * data-binding library; each call builds both a new list and a new mapper instance.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a single inflated root view. The resource id is first mapped to a local
   * id; an unknown id gives 0 and falls through to the final return null without touching the
   * view. For a known id the root view's tag must equal the exact string for that layout. Example:
   * layoutId R.layout.cell_image_slider gives 11, which selects case LAYOUT_CELLIMAGESLIDER, and a
   * tag of "layout/cell_image_slider_0" yields a new CellImageSliderBindingImpl built from
   * component and view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only ids registered in INTERNAL_LAYOUT_ID_LOOKUP pass, because every local id is 1 or more.
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to belong here, so this method never requires
      // views of other layouts to carry a tag.
      final Object tag = view.getTag();
      // A known layout whose root has no tag cannot be checked against its expected string, so the
      // method fails loudly instead of returning a binding for an unverified view.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a binding or throws, so no case falls through to the next. A
      // local id added to the lookup without a matching case here would silently reach the final
      // return null.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCLIPBOARD: {
          // equals is called on the literal, so a tag that is not a String, or that belongs to a
          // different layout, just fails the comparison rather than throwing.
          if ("layout/activity_clipboard_0".equals(tag)) {
            return new ActivityClipboardBindingImpl(component, view);
          }
          // A mismatched tag, such as "layout/activity_clipboard_1" or another layout's tag, means
          // the view and layoutId disagree; the received tag goes into the message to help trace
          // the mix-up.
          throw new IllegalArgumentException("The tag for activity_clipboard is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPARCELCOMPANYSEARCH: {
          if ("layout/activity_parcel_company_search_0".equals(tag)) {
            return new ActivityParcelCompanySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_parcel_company_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPARCELSELECT: {
          if ("layout/activity_parcel_select_0".equals(tag)) {
            return new ActivityParcelSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_parcel_select is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLCOMMONLISTTAB: {
          if ("layout/cell_common_list_tab_0".equals(tag)) {
            return new CellCommonListTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_common_list_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLCOMMONPARCELLIST: {
          if ("layout/cell_common_parcel_list_0".equals(tag)) {
            return new CellCommonParcelListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_common_parcel_list is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLCOMMONPARCELLISTSHIMMER: {
          if ("layout/cell_common_parcel_list_shimmer_0".equals(tag)) {
            return new CellCommonParcelListShimmerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_common_parcel_list_shimmer is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLCOMMONRESERVELIST: {
          if ("layout/cell_common_reserve_list_0".equals(tag)) {
            return new CellCommonReserveListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_common_reserve_list is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLCOMMONRESERVELISTNEW: {
          if ("layout/cell_common_reserve_list_new_0".equals(tag)) {
            return new CellCommonReserveListNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_common_reserve_list_new is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLDASHBOARDINSERT: {
          if ("layout/cell_dashboard_insert_0".equals(tag)) {
            return new CellDashboardInsertBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_dashboard_insert is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLDASHBOARDSHOP: {
          if ("layout/cell_dashboard_shop_0".equals(tag)) {
            return new CellDashboardShopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_dashboard_shop is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLIMAGESLIDER: {
          if ("layout/cell_image_slider_0".equals(tag)) {
            return new CellImageSliderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_image_slider is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLPARCELPROGRESSLIST: {
          if ("layout/cell_parcel_progress_list_0".equals(tag)) {
            return new CellParcelProgressListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_parcel_progress_list is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLPARCELPROGRESSLISTSHIMMER: {
          if ("layout/cell_parcel_progress_list_shimmer_0".equals(tag)) {
            return new CellParcelProgressListShimmerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_parcel_progress_list_shimmer is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONFILTERFLOWLAYOUTCELL: {
          if ("layout/common_filter_flow_layout_cell_0".equals(tag)) {
            return new CommonFilterFlowLayoutCellBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_filter_flow_layout_cell is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONFLOWLAYOUTCELL: {
          if ("layout/common_flow_layout_cell_0".equals(tag)) {
            return new CommonFlowLayoutCellBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_flow_layout_cell is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINBOUNDPARCEL: {
          if ("layout/fragment_inbound_parcel_0".equals(tag)) {
            return new FragmentInboundParcelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_inbound_parcel is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSLIDEPOPUP: {
          if ("layout/fragment_slide_popup_0".equals(tag)) {
            return new FragmentSlidePopupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_slide_popup is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMPANYSEARCHDIVIDER: {
          if ("layout/item_company_search_divider_0".equals(tag)) {
            return new ItemCompanySearchDividerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_company_search_divider is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMPANYSEARCHRESULT: {
          if ("layout/item_company_search_result_0".equals(tag)) {
            return new ItemCompanySearchResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_company_search_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPARCELINPUTTOP: {
          if ("layout/item_parcel_input_top_0".equals(tag)) {
            return new ItemParcelInputTopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_parcel_input_top is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHOPDIARYADCELL: {
          if ("layout/item_shop_diary_ad_cell_0".equals(tag)) {
            return new ItemShopDiaryAdCellBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_shop_diary_ad_cell is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLOTTIE: {
          if ("layout/layout_lottie_0".equals(tag)) {
            return new LayoutLottieBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_lottie is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTNOTIFICATIONDIALOG: {
          if ("layout/layout_notification_dialog_0".equals(tag)) {
            return new LayoutNotificationDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_notification_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSHOPDIARYAD: {
          if ("layout/layout_shop_diary_ad_0".equals(tag)) {
            return new LayoutShopDiaryAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_shop_diary_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWADDPOPUP: {
          if ("layout/view_add_popup_0".equals(tag)) {
            return new ViewAddPopupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_add_popup is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWBIGTITLEBAR: {
          if ("layout/view_bigtitle_bar_0".equals(tag)) {
            return new ViewBigtitleBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_bigtitle_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCUSTOMSPINNER: {
          if ("layout/view_custom_spinner_0".equals(tag)) {
            return new ViewCustomSpinnerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_custom_spinner is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWDROPBOXSPINNER: {
          if ("layout/view_dropbox_spinner_0".equals(tag)) {
            return new ViewDropboxSpinnerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_dropbox_spinner is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPROGRESSSECTIONTITLE: {
          if ("layout/view_progress_section_title_0".equals(tag)) {
            return new ViewProgressSectionTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_progress_section_title is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSECTIONTITLE: {
          if ("layout/view_section_title_0".equals(tag)) {
            return new ViewSectionTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_section_title is invalid. Received: " + tag);
        }
        // Last of the 31 cases; it follows the same check-tag-then-construct shape as every case
        // above.
        case  LAYOUT_VIEWTABLIST: {
          if ("layout/view_tab_list_0".equals(tag)) {
            return new ViewTabListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_tab_list is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not one of this mapper's layouts; null tells the caller that
    // this mapper has no binding for it.
    return null;
  }

  /**
   * Reverse lookup from a root view tag to its R.layout id. Example: "layout/view_section_title_0"
   * returns R.layout.view_section_title, while "layout/view_section_title_1", any other
   * unregistered string and null each return 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once, the same value as a tag that is not found.
    if (tag == null) {
      return 0;
    }
    // Touching InnerLayoutIdLookup here is the first point that loads its table, so the HashMap is
    // built only once a tag lookup is needed.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check stops a missing key from being auto-unboxed, which would throw a
    // NullPointerException; 0 is returned instead.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Overload for a layout whose inflation produced several root views. It returns null for a null
   * or empty array, and for any layout not in INTERNAL_LAYOUT_ID_LOOKUP. For a registered layout
   * it still requires the first view to carry a tag and throws otherwise, yet every path that does
   * not throw ends in return null, so this overload never produces a binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checking the array first keeps views[0] below from failing on a null or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same resource-to-local translation as in the single-view overload; 0 means the layout is not
    // one of these 31.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other views in the array are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No layout in this module uses merge-root bindings
    return null;
  }

  /**
   * Turns a binding-variable id into its name using InnerBrLookup. Only id 0 is registered, giving
   * "_all"; any other id returns null, since SparseArray.get yields null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Referencing InnerBrLookup here first loads that nested class, which runs its static block
    // and fills the table before get runs.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Holder class whose static table is built the first time it is referenced, which keeps that
   * work out of the outer class's own initialization.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 1 for the single entry below; keys are binding-variable ids and values are their
     * names.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is the only entry, so convertBrIdToString has exactly one non-null result.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holder for the tag-to-resource table used by getLayoutId; like InnerBrLookup, its static block
   * runs on first use rather than when DataBinderMapperImpl loads.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the exact tag strings that getDataBinder compares against, and values are R.layout
     * ids; the map is sized for the 31 entries below. A layout added to the switch above needs its
     * tag listed here too, or getLayoutId returns 0 for it.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(31);

    static {
      // Each key is "layout/" plus the layout name plus "_0", the same literal used in the
      // matching switch case, so both methods agree on what a valid tag looks like.
      sKeys.put("layout/activity_clipboard_0", R.layout.activity_clipboard);
      sKeys.put("layout/activity_parcel_company_search_0", R.layout.activity_parcel_company_search);
      sKeys.put("layout/activity_parcel_select_0", R.layout.activity_parcel_select);
      sKeys.put("layout/cell_common_list_tab_0", R.layout.cell_common_list_tab);
      sKeys.put("layout/cell_common_parcel_list_0", R.layout.cell_common_parcel_list);
      sKeys.put("layout/cell_common_parcel_list_shimmer_0", R.layout.cell_common_parcel_list_shimmer);
      sKeys.put("layout/cell_common_reserve_list_0", R.layout.cell_common_reserve_list);
      sKeys.put("layout/cell_common_reserve_list_new_0", R.layout.cell_common_reserve_list_new);
      sKeys.put("layout/cell_dashboard_insert_0", R.layout.cell_dashboard_insert);
      sKeys.put("layout/cell_dashboard_shop_0", R.layout.cell_dashboard_shop);
      sKeys.put("layout/cell_image_slider_0", R.layout.cell_image_slider);
      sKeys.put("layout/cell_parcel_progress_list_0", R.layout.cell_parcel_progress_list);
      sKeys.put("layout/cell_parcel_progress_list_shimmer_0", R.layout.cell_parcel_progress_list_shimmer);
      sKeys.put("layout/common_filter_flow_layout_cell_0", R.layout.common_filter_flow_layout_cell);
      sKeys.put("layout/common_flow_layout_cell_0", R.layout.common_flow_layout_cell);
      sKeys.put("layout/fragment_inbound_parcel_0", R.layout.fragment_inbound_parcel);
      sKeys.put("layout/fragment_slide_popup_0", R.layout.fragment_slide_popup);
      sKeys.put("layout/item_company_search_divider_0", R.layout.item_company_search_divider);
      sKeys.put("layout/item_company_search_result_0", R.layout.item_company_search_result);
      sKeys.put("layout/item_parcel_input_top_0", R.layout.item_parcel_input_top);
      sKeys.put("layout/item_shop_diary_ad_cell_0", R.layout.item_shop_diary_ad_cell);
      sKeys.put("layout/layout_lottie_0", R.layout.layout_lottie);
      sKeys.put("layout/layout_notification_dialog_0", R.layout.layout_notification_dialog);
      sKeys.put("layout/layout_shop_diary_ad_0", R.layout.layout_shop_diary_ad);
      sKeys.put("layout/view_add_popup_0", R.layout.view_add_popup);
      sKeys.put("layout/view_bigtitle_bar_0", R.layout.view_bigtitle_bar);
      sKeys.put("layout/view_custom_spinner_0", R.layout.view_custom_spinner);
      sKeys.put("layout/view_dropbox_spinner_0", R.layout.view_dropbox_spinner);
      sKeys.put("layout/view_progress_section_title_0", R.layout.view_progress_section_title);
      sKeys.put("layout/view_section_title_0", R.layout.view_section_title);
      // Last entry; with it the table holds one tag per case in getDataBinder, 31 in all.
      sKeys.put("layout/view_tab_list_0", R.layout.view_tab_list);
    }
  }
}
