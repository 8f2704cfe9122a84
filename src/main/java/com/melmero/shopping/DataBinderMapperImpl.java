/*
 * Turns a layout resource id and its inflated root view into that layout's binding object, and
 * answers reverse lookups from root tag to layout id and from property index to name. A static
 * table maps 82 layout ids to local numbers 1 to 82, which getDataBinder splits between two switch
 * helpers. Each helper checks that the root's tag names the expected layout before building the
 * binding, and throws otherwise. Two lazily built nested tables serve getLayoutId and
 * convertBrIdToString, and collectDependencies returns three more mappers for the library to
 * consult. Tables are filled only in static initializers.
 */
package com.melmero.shopping;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.binding.AddPurchaseBindingImpl;
import app.binding.ActivityGetBasketListBindingImpl;
import app.binding.CalendarBinding;
import app.binding.CaptchaBindingImpl;
import app.binding.CaptchaWebBindingImpl;
import app.binding.CategoryBindingImpl;
import app.binding.CategoryPriceBindingImpl;
import app.binding.CellExistInvoiceBindingImpl;
import app.binding.ChartStatsBindingImpl;
import app.binding.CompanyCodeBindingImpl;
import app.binding.PopupDisconnectShopBinding;
import app.binding.PurchaseDecisionsDialogBinding;
import app.binding.ConfirmDialogBindingImpl;
import app.binding.LayoutPopupDisconnectBinding;
import app.binding.ConnectShopBindingImpl;
import app.binding.CouponListBindingImpl;
import app.binding.DialogBindingImpl;
import app.binding.DialogConfirmBindingImpl;
import app.binding.DialogContentBindingImpl;
import app.binding.GiftBindingImpl;
import app.binding.GiftItemBindingImpl;
import app.binding.GiftSettingLayoutBinding;
import app.binding.ImageContentBinding;
import app.binding.InformLayoutBinding;
import app.binding.InvoiceInputBindingImpl;
import app.binding.InvoiceListBindingImpl;
import app.binding.ItemCountBindingImpl;
import app.binding.ItemGetBasketBindingImpl;
import app.binding.KakaoConnectBindingImpl;
import app.binding.KeypadBindingImpl;
import app.binding.ActivityCategoryBindingImpl;
import app.binding.ListDialogBinding;
import app.binding.LoginBindingImpl;
import app.binding.LoginErrorBinding;
import app.binding.LoginFormBindingImpl;
import app.binding.LoadingScreenBinding;
import app.binding.LogoLayoutBindingImpl;
import app.binding.LottieProcessBindingImpl;
import app.binding.MainListBindingImpl;
import app.binding.MallMainBindingImpl;
import app.binding.MemoBinding;
import app.binding.NoticeBindingImpl;
import app.binding.OkDialogBindingImpl;
import app.binding.ParcelStatusBindingImpl;
import app.binding.ShopActivityProcessBinding;
import app.binding.PasswordInputBinding;
import app.binding.PhoneAuthBinding;
import app.binding.PinInputBindingImpl;
import app.binding.ProductItemBinding;
import app.binding.ShopDiaryDetailHeaderBinding;
import app.binding.PurchaseOptionBindingImpl;
import app.binding.RadioSettingBindingImpl;
import app.binding.ReportBinding;
import app.binding.RootLayoutBindingImpl;
import app.binding.SearchResultBinding;
import app.binding.SearchShopBindingImpl;
import app.binding.ItemShopConnectBindingImpl;
import app.binding.ShopConnectedBindingImpl;
import app.binding.ShopDiaryDetailBinding;
import app.binding.ActivityShoppingInfoBindingImpl;
import app.binding.ShopInfoBindingImpl;
import app.binding.ItemAuthBindingImpl;
import app.binding.ItemBasketShopBinding;
import app.binding.ShopItemLayoutBinding;
import app.binding.ShopListBinding;
import app.binding.ViewMyConnectedShopBinding;
import app.binding.ShopLoginBindingImpl;
import app.binding.ShopMainBindingImpl;
import app.binding.ShopModifyPopupBindingImpl;
import app.binding.ShopRegisterBinding;
import app.binding.ShopSearchBinding;
import app.binding.ShoppingNoticeBinding;
import app.binding.SingleRelativeBindingImpl;
import app.binding.SnsLoginBindingImpl;
import app.binding.SplashLayoutBindingImpl;
import app.binding.TitleBindingImpl;
import app.binding.ToolbarActionbarShopLoginBinding;
import app.binding.BasketToolbarBinding;
import app.binding.ToolbarBindingImpl;
import app.binding.TutorialBindingImpl;
import app.binding.LayoutImageDialogBinding;
import app.binding.WebViewBindingImpl;

/**
 * Holds no instance state. Every table is a static final field written only inside a static
 * initializer, so all instances share the same tables. Java class initialization runs each static
 * block to completion before its table can be read, including when several threads arrive at once.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not
   * hold, and getDataBinder treats 0 as a layout not handled here. A constant of 0 would make its
   * layout unreachable. Each constant must stay unique and no higher than 100 for the two-group
   * split in getDataBinder to cover it.
   */
  private static final int LAYOUT_ACTIVITYADDCART = 1;

  private static final int LAYOUT_ACTIVITYAUTH = 2;

  private static final int LAYOUT_ACTIVITYAUTHCRAWLING = 3;

  private static final int LAYOUT_ACTIVITYAUTHDIALOG = 4;

  private static final int LAYOUT_ACTIVITYAUTHPHONE = 5;

  private static final int LAYOUT_ACTIVITYCATEGORY = 6;

  private static final int LAYOUT_ACTIVITYCHAMELEONV2 = 7;

  private static final int LAYOUT_ACTIVITYDIARYSEARCH = 8;

  private static final int LAYOUT_ACTIVITYGETBASKET = 9;

  private static final int LAYOUT_ACTIVITYGETBASKETLIST = 10;

  private static final int LAYOUT_ACTIVITYGETBASKETLOADING = 11;

  private static final int LAYOUT_ACTIVITYINVOICEINPUT = 12;

  private static final int LAYOUT_ACTIVITYLOGINBROWSER = 13;

  private static final int LAYOUT_ACTIVITYLOGINSHOPLIST = 14;

  private static final int LAYOUT_ACTIVITYLOGINWEB = 15;

  private static final int LAYOUT_ACTIVITYMEMO = 16;

  private static final int LAYOUT_ACTIVITYNEWCHOICE = 17;

  private static final int LAYOUT_ACTIVITYPURCHASEDECISION = 18;

  private static final int LAYOUT_ACTIVITYPURCHASEINPUT = 19;

  private static final int LAYOUT_ACTIVITYREFSERVICE = 20;

  private static final int LAYOUT_ACTIVITYSEARCHAUTH = 21;

  private static final int LAYOUT_ACTIVITYSHOPSUPPORTREQUEST = 22;

  private static final int LAYOUT_ACTIVITYSHOPDIARYPROCESS = 23;

  private static final int LAYOUT_ACTIVITYSHOPPINGINFO = 24;

  private static final int LAYOUT_ACTIVITYSNSLOGIN = 25;

  private static final int LAYOUT_BASKETTOOLBAR = 26;

  private static final int LAYOUT_CELLCATEGORY = 27;

  private static final int LAYOUT_CELLEXISTINVOICE = 28;

  private static final int LAYOUT_CELLLOADSHOP = 29;

  private static final int LAYOUT_CONFIRMVIEW = 30;

  private static final int LAYOUT_FRAGMENTSHOPLISTTUTORIAL = 31;

  private static final int LAYOUT_GIFTDETAIL = 32;

  private static final int LAYOUT_INCLUDEPRICECATEGORYCELL = 33;

  private static final int LAYOUT_ITEMAUTH = 34;

  private static final int LAYOUT_ITEMBASKETSHOP = 35;

  private static final int LAYOUT_ITEMCONNECTSHOPCATEGORY = 36;

  private static final int LAYOUT_ITEMGETBASKETLIST = 37;

  private static final int LAYOUT_ITEMGETBASKETMAIN = 38;

  private static final int LAYOUT_ITEMSHOPCONNECT = 39;

  private static final int LAYOUT_ITEMSHOPCONNECTED = 40;

  private static final int LAYOUT_KAKAOGIFTACTIVITYMAIN = 41;

  private static final int LAYOUT_KAKAOGIFTSETTINGACTIVITY = 42;

  private static final int LAYOUT_KAKAOGIFTSETTINGDIALOG = 43;

  private static final int LAYOUT_LAYOUTACCOUNTCHECKDIALOG = 44;

  private static final int LAYOUT_LAYOUTCAPTCHA = 45;

  private static final int LAYOUT_LAYOUTDECISIONCELL = 46;

  private static final int LAYOUT_LAYOUTHANGROOPOPUP = 47;

  private static final int LAYOUT_LAYOUTIMAGEDIALOG = 48;

  private static final int LAYOUT_LAYOUTLOGINFAILED = 49;

  /**
   * 50 is the last number of group one: (50 - 1) / 50 is 0, so this layout goes to
   * createGroupOneBinding.
   */
  private static final int LAYOUT_LAYOUTLOGININFODIALOG = 50;

  /**
   * 51 opens group two: (51 - 1) / 50 is 1, so this constant and every one after it up to 82 go to
   * createGroupTwoBinding. Moving a constant across the 50/51 line means moving its case to the
   * other helper as well.
   */
  private static final int LAYOUT_LAYOUTPOPUPDISCONNECT = 51;

  private static final int LAYOUT_LAYOUTREPORT = 52;

  private static final int LAYOUT_LAYOUTSECURITYLOGINDIALOG = 53;

  private static final int LAYOUT_LAYOUTSHOPLISTTUTORIAL = 54;

  private static final int LAYOUT_LAYOUTSMARTPOPUP = 55;

  private static final int LAYOUT_PININPUTLAYOUT = 56;

  private static final int LAYOUT_POPUPDISCONNECTSHOP = 57;

  private static final int LAYOUT_POPUPSHARE = 58;

  private static final int LAYOUT_POPUPSHOPPINGDIARYTUTORIAL = 59;

  private static final int LAYOUT_PURCHASEDECISIONSDIALOG = 60;

  private static final int LAYOUT_SHOPACTIVITYLOGINNEW = 61;

  private static final int LAYOUT_SHOPACTIVITYLOGINONLYSNS = 62;

  private static final int LAYOUT_SHOPACTIVITYPININPUT = 63;

  private static final int LAYOUT_SHOPACTIVITYPROCESS = 64;

  private static final int LAYOUT_SHOPDIARYDETAIL = 65;

  private static final int LAYOUT_SHOPDIARYDETAILCOUP = 66;

  private static final int LAYOUT_SHOPDIARYDETAILHEADER = 67;

  private static final int LAYOUT_SHOPDIARYDETAILNEWHEADER = 68;

  private static final int LAYOUT_SHOPFRAGMENTSHOPDIARYCHART = 69;

  private static final int LAYOUT_SHOPLOGINERROR = 70;

  private static final int LAYOUT_SHOPWEBVIEW = 71;

  private static final int LAYOUT_TOOLBARACTIONBARBINDING = 72;

  private static final int LAYOUT_TOOLBARACTIONBARSHOPLOGIN = 73;

  private static final int LAYOUT_VIEWKAKAOCHART = 74;

  private static final int LAYOUT_VIEWMAKESHOP = 75;

  private static final int LAYOUT_VIEWMALLADDRESEARCH = 76;

  private static final int LAYOUT_VIEWMYCONNECTEDSHOP = 77;

  private static final int LAYOUT_VIEWPOPUPCALENDAR = 78;

  private static final int LAYOUT_VIEWPOPUPINPUTINVOICE = 79;

  private static final int LAYOUT_VIEWSHOPLIST = 80;

  private static final int LAYOUT_VIEWSHOPMODIFYPOPUP = 81;

  /**
   * The highest number, 82, equals the count of constants and the capacities given to both layout
   * tables. A new layout would take 83 and need an entry in INTERNAL_LAYOUT_ID_LOOKUP, in
   * InnerLayoutIdLookup and in the group two switch. Numbers 83 to 100 still fall in group two,
   * while 101 would give group index 2, which getDataBinder has no branch for.
   */
  private static final int LAYOUT_VIEWSHOPNOTICE = 82;

  /**
   * Keys are the app's R.layout resource ids and values are the local numbers above.
   * SparseIntArray stores unboxed ints with sorted keys, so get is a binary search over the 82
   * entries. The initial capacity of 82 matches the number of put calls in the static block, so
   * the arrays never grow.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(82);

  static {
    // Runs once, when the class is initialized. Each local number must appear exactly once here.
    // If two resource ids shared a number, both layouts would reach the same case, and one of them
    // would always fail its tag check.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_addcart, LAYOUT_ACTIVITYADDCART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_auth, LAYOUT_ACTIVITYAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_auth_crawling, LAYOUT_ACTIVITYAUTHCRAWLING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_auth_dialog, LAYOUT_ACTIVITYAUTHDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_auth_phone, LAYOUT_ACTIVITYAUTHPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_category, LAYOUT_ACTIVITYCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chameleon_v2, LAYOUT_ACTIVITYCHAMELEONV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_diary_search, LAYOUT_ACTIVITYDIARYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_get_basket, LAYOUT_ACTIVITYGETBASKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_get_basket_list, LAYOUT_ACTIVITYGETBASKETLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_get_basket_loading, LAYOUT_ACTIVITYGETBASKETLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invoice_input, LAYOUT_ACTIVITYINVOICEINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_browser, LAYOUT_ACTIVITYLOGINBROWSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_shop_list, LAYOUT_ACTIVITYLOGINSHOPLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_web, LAYOUT_ACTIVITYLOGINWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_memo, LAYOUT_ACTIVITYMEMO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_choice, LAYOUT_ACTIVITYNEWCHOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_purchase_decision, LAYOUT_ACTIVITYPURCHASEDECISION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_purchase_input, LAYOUT_ACTIVITYPURCHASEINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ref_service, LAYOUT_ACTIVITYREFSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_auth, LAYOUT_ACTIVITYSEARCHAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shop_support_request, LAYOUT_ACTIVITYSHOPSUPPORTREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shopdiary_process, LAYOUT_ACTIVITYSHOPDIARYPROCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shopping_info, LAYOUT_ACTIVITYSHOPPINGINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_snslogin, LAYOUT_ACTIVITYSNSLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.basket_toolbar, LAYOUT_BASKETTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_category, LAYOUT_CELLCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_exist_invoice, LAYOUT_CELLEXISTINVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_load_shop, LAYOUT_CELLLOADSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.confirm_view, LAYOUT_CONFIRMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shop_list_tutorial, LAYOUT_FRAGMENTSHOPLISTTUTORIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gift_detail, LAYOUT_GIFTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_price_category_cell, LAYOUT_INCLUDEPRICECATEGORYCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_auth, LAYOUT_ITEMAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_basket_shop, LAYOUT_ITEMBASKETSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_connect_shop_category, LAYOUT_ITEMCONNECTSHOPCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_get_basket_list, LAYOUT_ITEMGETBASKETLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_get_basket_main, LAYOUT_ITEMGETBASKETMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shop_connect, LAYOUT_ITEMSHOPCONNECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shop_connected, LAYOUT_ITEMSHOPCONNECTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.kakao_gift_activity_main, LAYOUT_KAKAOGIFTACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.kakao_gift_setting_activity, LAYOUT_KAKAOGIFTSETTINGACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.kakao_gift_setting_dialog, LAYOUT_KAKAOGIFTSETTINGDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_account_check_dialog, LAYOUT_LAYOUTACCOUNTCHECKDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_captcha, LAYOUT_LAYOUTCAPTCHA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_decision_cell, LAYOUT_LAYOUTDECISIONCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_hangroo_popup, LAYOUT_LAYOUTHANGROOPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_image_dialog, LAYOUT_LAYOUTIMAGEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_login_failed, LAYOUT_LAYOUTLOGINFAILED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_login_info_dialog, LAYOUT_LAYOUTLOGININFODIALOG);
    // From this entry on the values are 51 or more, so these layouts resolve to
    // createGroupTwoBinding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_popup_disconnect, LAYOUT_LAYOUTPOPUPDISCONNECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_report, LAYOUT_LAYOUTREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_security_login_dialog, LAYOUT_LAYOUTSECURITYLOGINDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_shop_list_tutorial, LAYOUT_LAYOUTSHOPLISTTUTORIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_smart_popup, LAYOUT_LAYOUTSMARTPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pin_input_layout, LAYOUT_PININPUTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_disconnect_shop, LAYOUT_POPUPDISCONNECTSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_share, LAYOUT_POPUPSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_shopping_diary_tutorial, LAYOUT_POPUPSHOPPINGDIARYTUTORIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.purchase_decisions_dialog, LAYOUT_PURCHASEDECISIONSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shop_activity_login_new, LAYOUT_SHOPACTIVITYLOGINNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shop_activity_login_only_sns, LAYOUT_SHOPACTIVITYLOGINONLYSNS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shop_activity_pin_input, LAYOUT_SHOPACTIVITYPININPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shop_activity_process, LAYOUT_SHOPACTIVITYPROCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shop_diary_detail, LAYOUT_SHOPDIARYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shop_diary_detail_coup, LAYOUT_SHOPDIARYDETAILCOUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shop_diary_detail_header, LAYOUT_SHOPDIARYDETAILHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shop_diary_detail_new_header, LAYOUT_SHOPDIARYDETAILNEWHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shop_fragment_shopdiary_chart, LAYOUT_SHOPFRAGMENTSHOPDIARYCHART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shop_login_error, LAYOUT_SHOPLOGINERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shop_webview, LAYOUT_SHOPWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_actionbar_binding, LAYOUT_TOOLBARACTIONBARBINDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_actionbar_shop_login, LAYOUT_TOOLBARACTIONBARSHOPLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_kakao_chart, LAYOUT_VIEWKAKAOCHART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_makeshop, LAYOUT_VIEWMAKESHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_mall_add_research, LAYOUT_VIEWMALLADDRESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_my_connected_shop, LAYOUT_VIEWMYCONNECTEDSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_popup_calendar, LAYOUT_VIEWPOPUPCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_popup_input_invoice, LAYOUT_VIEWPOPUPINPUTINVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_shop_list, LAYOUT_VIEWSHOPLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_shop_modify_popup, LAYOUT_VIEWSHOPMODIFYPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_shop_notice, LAYOUT_VIEWSHOPNOTICE);
  }

  /**
   * Returns three other mappers for the data binding library to consult together with this one:
   * the base adapters mapper from the androidx data binding library and two mappers from other
   * packages. A fresh list and fresh mapper objects are built on every call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 3 matches the three add calls below, so the list never resizes.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.melmero.commonlibrary.DataBinderMapperImpl());
    result.add(new com.melmero.smartparcel.db.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a single-root layout. It maps layoutId to a local number, requires the
   * root view to carry a tag, picks a group from the number, and lets that group's helper check
   * the tag and construct the binding. For example, R.layout.activity_memo maps to 16 and (16 - 1)
   * / 50 is 0, so createGroupOneBinding matches the tag "layout/activity_memo_0" and returns a
   * MemoBinding. A layout id missing from the table yields 0, and the method returns null without
   * touching the view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Layout ids that are not in the table, such as those from other packages' R classes, come
    // back as 0 from this lookup.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive numbers are local ones. A result of 0 skips the tag read entirely and leads
    // straight to the null return.
    if(localizedLayoutId > 0) {
      // Calling getTag on a null view throws NullPointerException, so callers must pass a real
      // root view for any layout this table knows.
      final Object tag = view.getTag();
      // The helpers use the tag to confirm that the view came from the expected layout. A missing
      // tag is reported here as a plain RuntimeException, while a wrong tag later becomes an
      // IllegalArgumentException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Integer division splits the numbers into blocks of 50: 1 to 50 give 0, and 51 to 82 give
      // 1. For example, R.layout.shop_webview maps to 71, and (71 - 1) / 50 = 1 sends it to
      // createGroupTwoBinding. Subtracting 1 first keeps 50 in group zero. Without it, 50 / 50
      // would be 1, and layout_login_info_dialog would reach the group two helper, which has no
      // case for 50 and returns null.
      final int groupIndex = (localizedLayoutId - 1) / 50;
      // Only group indexes 0 and 1 have branches. Any other value falls past both to the null
      // return below.
      if(groupIndex == 0) {
        return createGroupOneBinding(component, view, localizedLayoutId, tag);
      } else if(groupIndex == 1) {
        return createGroupTwoBinding(component, view, localizedLayoutId, tag);
      }
    }
    // Reached for layout ids this mapper does not know and for any local number outside both
    // groups. Null means that no binding was produced here.
    return null;
  }

  /**
   * Handles local numbers 1 to 50. Each case compares the view tag with the one string its layout
   * is expected to carry: "layout/", then the layout name, then "_0". On a match it constructs
   * that layout's binding class. On a mismatch it throws IllegalArgumentException naming the
   * layout and quoting the received tag. equals is called on the literal, so a tag that is not a
   * String fails to match and also throws. Every case block ends in a return or a throw, so cases
   * never fall through.
   */
  final private ViewDataBinding createGroupOneBinding(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // The value of each LAYOUT_ constant decides the branch, not the order of the cases in the
    // switch.
    switch(localizedLayoutId) {
      // Binding class names do not follow layout names in this mapper; activity_addcart, for
      // instance, builds LottieProcessBindingImpl. To find or change the class used for a layout,
      // read its case here rather than deriving the class name from the layout file.
      case  LAYOUT_ACTIVITYADDCART: {
        // Example: a root inflated from activity_addcart carries "layout/activity_addcart_0" and
        // gets its binding. A root tagged "layout/activity_auth_0" but passed with
        // R.layout.activity_addcart fails this test and reaches the throw.
        if ("layout/activity_addcart_0".equals(tag)) {
          return new LottieProcessBindingImpl(component, view);
        }
        // The received tag is joined into the message by string concatenation, so a tag that is
        // not a String appears through its toString.
        throw new IllegalArgumentException("The tag for activity_addcart is invalid. Received: " + tag);
      }
      // activity_auth builds ShopSearchBinding, while activity_search_auth (number 21) builds
      // SearchShopBindingImpl. These similar names are separate classes, so an edit to one does
      // not reach the other layout.
      case  LAYOUT_ACTIVITYAUTH: {
        if ("layout/activity_auth_0".equals(tag)) {
          return new ShopSearchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_auth is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAUTHCRAWLING: {
        if ("layout/activity_auth_crawling_0".equals(tag)) {
          return new LoadingScreenBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_auth_crawling is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAUTHDIALOG: {
        if ("layout/activity_auth_dialog_0".equals(tag)) {
          // ConfirmDialogBindingImpl is used only for activity_auth_dialog.
          // LayoutPopupDisconnectBinding, PopupDisconnectShopBinding and PurchaseDecisionsDialogBinding serve three
          // other layouts in group two.
          return new ConfirmDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_auth_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAUTHPHONE: {
        if ("layout/activity_auth_phone_0".equals(tag)) {
          return new PhoneAuthBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_auth_phone is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCATEGORY: {
        if ("layout/activity_category_0".equals(tag)) {
          return new ActivityCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_category is invalid. Received: " + tag);
      }
      // activity_chameleon_v2 builds LoginBindingImpl. Other layouts use the similarly named
      // LoginFormBindingImpl (activity_snslogin), ShopLoginBindingImpl (shop_activity_login_new),
      // SnsLoginBindingImpl (shop_activity_login_only_sns) and LoginErrorBinding
      // (shop_login_error). Each of these layouts has its own class.
      case  LAYOUT_ACTIVITYCHAMELEONV2: {
        if ("layout/activity_chameleon_v2_0".equals(tag)) {
          return new LoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_chameleon_v2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDIARYSEARCH: {
        if ("layout/activity_diary_search_0".equals(tag)) {
          return new SearchResultBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_diary_search is invalid. Received: " + tag);
      }
      // activity_get_basket builds MainListBindingImpl. activity_get_basket_list (number 10)
      // builds ActivityGetBasketListBindingImpl, and activity_get_basket_loading (number 11)
      // builds SplashLayoutBindingImpl. The three basket layouts share no binding class.
      case  LAYOUT_ACTIVITYGETBASKET: {
        if ("layout/activity_get_basket_0".equals(tag)) {
          return new MainListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_get_basket is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGETBASKETLIST: {
        if ("layout/activity_get_basket_list_0".equals(tag)) {
          return new ActivityGetBasketListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_get_basket_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGETBASKETLOADING: {
        if ("layout/activity_get_basket_loading_0".equals(tag)) {
          return new SplashLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_get_basket_loading is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINVOICEINPUT: {
        if ("layout/activity_invoice_input_0".equals(tag)) {
          return new InvoiceInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_invoice_input is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGINBROWSER: {
        if ("layout/activity_login_browser_0".equals(tag)) {
          return new ShoppingNoticeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login_browser is invalid. Received: " + tag);
      }
      // activity_login_shop_list builds ShopMainBindingImpl, while view_shop_list in group two
      // builds ShopListBinding, a different class.
      case  LAYOUT_ACTIVITYLOGINSHOPLIST: {
        if ("layout/activity_login_shop_list_0".equals(tag)) {
          return new ShopMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login_shop_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGINWEB: {
        if ("layout/activity_login_web_0".equals(tag)) {
          return new RootLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login_web is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMEMO: {
        if ("layout/activity_memo_0".equals(tag)) {
          return new MemoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_memo is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNEWCHOICE: {
        if ("layout/activity_new_choice_0".equals(tag)) {
          return new MallMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_new_choice is invalid. Received: " + tag);
      }
      // activity_purchase_decision builds ListDialogBinding, while purchase_decisions_dialog in
      // group two builds PurchaseDecisionsDialogBinding. layout_decision_cell (number 46) adds a
      // third class, PurchaseOptionBindingImpl.
      case  LAYOUT_ACTIVITYPURCHASEDECISION: {
        if ("layout/activity_purchase_decision_0".equals(tag)) {
          return new ListDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_purchase_decision is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPURCHASEINPUT: {
        if ("layout/activity_purchase_input_0".equals(tag)) {
          return new AddPurchaseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_purchase_input is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREFSERVICE: {
        if ("layout/activity_ref_service_0".equals(tag)) {
          return new SingleRelativeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ref_service is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEARCHAUTH: {
        if ("layout/activity_search_auth_0".equals(tag)) {
          return new SearchShopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search_auth is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSHOPSUPPORTREQUEST: {
        if ("layout/activity_shop_support_request_0".equals(tag)) {
          return new ShopRegisterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_shop_support_request is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSHOPDIARYPROCESS: {
        if ("layout/activity_shopdiary_process_0".equals(tag)) {
          // ParcelStatusBindingImpl belongs to activity_shopdiary_process only.
          // shop_activity_process uses ShopActivityProcessBinding in group two.
          return new ParcelStatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_shopdiary_process is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSHOPPINGINFO: {
        if ("layout/activity_shopping_info_0".equals(tag)) {
          // activity_shopping_info yields ActivityShoppingInfoBindingImpl, while shop_diary_detail in
          // group two yields ShopDiaryDetailBinding. These are two separate classes, so a change
          // to one does not reach the other layout.
          return new ActivityShoppingInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_shopping_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSNSLOGIN: {
        if ("layout/activity_snslogin_0".equals(tag)) {
          return new LoginFormBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_snslogin is invalid. Received: " + tag);
      }
      case  LAYOUT_BASKETTOOLBAR: {
        if ("layout/basket_toolbar_0".equals(tag)) {
          // basket_toolbar yields BasketToolbarBinding. The two toolbar_actionbar layouts use
          // ToolbarBindingImpl and ToolbarActionbarShopLoginBinding.
          return new BasketToolbarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for basket_toolbar is invalid. Received: " + tag);
      }
      // cell_category builds CategoryBindingImpl, and include_price_category_cell (number 33)
      // builds CategoryPriceBindingImpl. item_connect_shop_category (number 36) uses
      // ItemCountBindingImpl rather than a class with Category in its name.
      case  LAYOUT_CELLCATEGORY: {
        if ("layout/cell_category_0".equals(tag)) {
          return new CategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_category is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLEXISTINVOICE: {
        if ("layout/cell_exist_invoice_0".equals(tag)) {
          return new CellExistInvoiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_exist_invoice is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLLOADSHOP: {
        if ("layout/cell_load_shop_0".equals(tag)) {
          return new ShopItemLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_load_shop is invalid. Received: " + tag);
      }
      // confirm_view builds CaptchaWebBindingImpl, whereas layout_captcha (number 45) builds
      // CaptchaBindingImpl. The two classes are distinct, so changes to one layout's bindings stay
      // with that layout.
      case  LAYOUT_CONFIRMVIEW: {
        if ("layout/confirm_view_0".equals(tag)) {
          return new CaptchaWebBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for confirm_view is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSHOPLISTTUTORIAL: {
        if ("layout/fragment_shop_list_tutorial_0".equals(tag)) {
          return new ImageContentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shop_list_tutorial is invalid. Received: " + tag);
      }
      // gift_detail builds GiftItemBindingImpl. The two gift setting layouts at numbers 42 and 43
      // use GiftSettingLayoutBinding and RadioSettingBindingImpl, and number 41 uses
      // GiftBindingImpl.
      case  LAYOUT_GIFTDETAIL: {
        if ("layout/gift_detail_0".equals(tag)) {
          return new GiftItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gift_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEPRICECATEGORYCELL: {
        if ("layout/include_price_category_cell_0".equals(tag)) {
          return new CategoryPriceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_price_category_cell is invalid. Received: " + tag);
      }
      // The Impl suffix is not uniform. item_auth gets ItemAuthBindingImpl, but item_basket_shop,
      // just below, gets ItemBasketShopBinding. The class written in each case is the one that
      // must exist.
      case  LAYOUT_ITEMAUTH: {
        if ("layout/item_auth_0".equals(tag)) {
          return new ItemAuthBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_auth is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBASKETSHOP: {
        if ("layout/item_basket_shop_0".equals(tag)) {
          return new ItemBasketShopBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_basket_shop is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCONNECTSHOPCATEGORY: {
        if ("layout/item_connect_shop_category_0".equals(tag)) {
          return new ItemCountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_connect_shop_category is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGETBASKETLIST: {
        if ("layout/item_get_basket_list_0".equals(tag)) {
          return new ItemGetBasketBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_get_basket_list is invalid. Received: " + tag);
      }
      // item_get_basket_main builds LogoLayoutBindingImpl, while item_get_basket_list, just above,
      // builds ItemGetBasketBindingImpl.
      case  LAYOUT_ITEMGETBASKETMAIN: {
        if ("layout/item_get_basket_main_0".equals(tag)) {
          return new LogoLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_get_basket_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSHOPCONNECT: {
        if ("layout/item_shop_connect_0".equals(tag)) {
          return new ItemShopConnectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_shop_connect is invalid. Received: " + tag);
      }
      // item_shop_connected builds ShopConnectedBindingImpl, which is separate from
      // ViewMyConnectedShopBinding, the class used by view_my_connected_shop in group two.
      case  LAYOUT_ITEMSHOPCONNECTED: {
        if ("layout/item_shop_connected_0".equals(tag)) {
          return new ShopConnectedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_shop_connected is invalid. Received: " + tag);
      }
      case  LAYOUT_KAKAOGIFTACTIVITYMAIN: {
        if ("layout/kakao_gift_activity_main_0".equals(tag)) {
          return new GiftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for kakao_gift_activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_KAKAOGIFTSETTINGACTIVITY: {
        if ("layout/kakao_gift_setting_activity_0".equals(tag)) {
          return new GiftSettingLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for kakao_gift_setting_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_KAKAOGIFTSETTINGDIALOG: {
        if ("layout/kakao_gift_setting_dialog_0".equals(tag)) {
          return new RadioSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for kakao_gift_setting_dialog is invalid. Received: " + tag);
      }
      // layout_account_check_dialog builds PasswordInputBinding, a class whose name differs from
      // its layout's.
      case  LAYOUT_LAYOUTACCOUNTCHECKDIALOG: {
        if ("layout/layout_account_check_dialog_0".equals(tag)) {
          return new PasswordInputBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_account_check_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCAPTCHA: {
        if ("layout/layout_captcha_0".equals(tag)) {
          return new CaptchaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_captcha is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDECISIONCELL: {
        if ("layout/layout_decision_cell_0".equals(tag)) {
          return new PurchaseOptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_decision_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTHANGROOPOPUP: {
        if ("layout/layout_hangroo_popup_0".equals(tag)) {
          return new CompanyCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_hangroo_popup is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTIMAGEDIALOG: {
        if ("layout/layout_image_dialog_0".equals(tag)) {
          return new LayoutImageDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_image_dialog is invalid. Received: " + tag);
      }
      // layout_login_failed builds DialogConfirmBindingImpl, while shop_login_error in group two
      // uses LoginErrorBinding for a layout with a similar name.
      case  LAYOUT_LAYOUTLOGINFAILED: {
        if ("layout/layout_login_failed_0".equals(tag)) {
          return new DialogConfirmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_login_failed is invalid. Received: " + tag);
      }
      // Number 50 is the highest number this helper accepts. The next layout in order, number 51,
      // is handled by createGroupTwoBinding.
      case  LAYOUT_LAYOUTLOGININFODIALOG: {
        if ("layout/layout_login_info_dialog_0".equals(tag)) {
          return new DialogContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_login_info_dialog is invalid. Received: " + tag);
      }
    }
    // getDataBinder sends only numbers 1 to 50 here, and each of them has a case above, so this
    // return is not reached from that caller. It answers for any other number passed in.
    return null;
  }

  /**
   * Handles local numbers 51 to 82 by the same rule as createGroupOneBinding. A tag equal to
   * "layout/<name>_0" yields that layout's binding. Any other tag throws IllegalArgumentException
   * quoting it, and a number without a case returns null. A new layout numbered 51 to 100 belongs
   * in this switch.
   */
  final private ViewDataBinding createGroupTwoBinding(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      case  LAYOUT_LAYOUTPOPUPDISCONNECT: {
        if ("layout/layout_popup_disconnect_0".equals(tag)) {
          return new LayoutPopupDisconnectBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_popup_disconnect is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTREPORT: {
        if ("layout/layout_report_0".equals(tag)) {
          return new ReportBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_report is invalid. Received: " + tag);
      }
      // layout_security_login_dialog builds TitleBindingImpl, a class whose name differs from its
      // layout's.
      case  LAYOUT_LAYOUTSECURITYLOGINDIALOG: {
        if ("layout/layout_security_login_dialog_0".equals(tag)) {
          return new TitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_security_login_dialog is invalid. Received: " + tag);
      }
      // layout_shop_list_tutorial builds TutorialBindingImpl. fragment_shop_list_tutorial in group
      // one builds ImageContentBinding, and popup_shopping_diary_tutorial (number 59) builds
      // OkDialogBindingImpl.
      case  LAYOUT_LAYOUTSHOPLISTTUTORIAL: {
        if ("layout/layout_shop_list_tutorial_0".equals(tag)) {
          return new TutorialBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_shop_list_tutorial is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSMARTPOPUP: {
        if ("layout/layout_smart_popup_0".equals(tag)) {
          return new InformLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_smart_popup is invalid. Received: " + tag);
      }
      // pin_input_layout builds KeypadBindingImpl, while shop_activity_pin_input (number 63)
      // builds PinInputBindingImpl. The class named after pin input belongs to the second layout,
      // not this one.
      case  LAYOUT_PININPUTLAYOUT: {
        if ("layout/pin_input_layout_0".equals(tag)) {
          return new KeypadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pin_input_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPDISCONNECTSHOP: {
        if ("layout/popup_disconnect_shop_0".equals(tag)) {
          return new PopupDisconnectShopBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_disconnect_shop is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPSHARE: {
        if ("layout/popup_share_0".equals(tag)) {
          return new DialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_share is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPSHOPPINGDIARYTUTORIAL: {
        if ("layout/popup_shopping_diary_tutorial_0".equals(tag)) {
          return new OkDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_shopping_diary_tutorial is invalid. Received: " + tag);
      }
      case  LAYOUT_PURCHASEDECISIONSDIALOG: {
        if ("layout/purchase_decisions_dialog_0".equals(tag)) {
          return new PurchaseDecisionsDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for purchase_decisions_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_SHOPACTIVITYLOGINNEW: {
        if ("layout/shop_activity_login_new_0".equals(tag)) {
          return new ShopLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for shop_activity_login_new is invalid. Received: " + tag);
      }
      case  LAYOUT_SHOPACTIVITYLOGINONLYSNS: {
        if ("layout/shop_activity_login_only_sns_0".equals(tag)) {
          return new SnsLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for shop_activity_login_only_sns is invalid. Received: " + tag);
      }
      case  LAYOUT_SHOPACTIVITYPININPUT: {
        if ("layout/shop_activity_pin_input_0".equals(tag)) {
          return new PinInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for shop_activity_pin_input is invalid. Received: " + tag);
      }
      case  LAYOUT_SHOPACTIVITYPROCESS: {
        if ("layout/shop_activity_process_0".equals(tag)) {
          return new ShopActivityProcessBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for shop_activity_process is invalid. Received: " + tag);
      }
      case  LAYOUT_SHOPDIARYDETAIL: {
        if ("layout/shop_diary_detail_0".equals(tag)) {
          return new ShopDiaryDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for shop_diary_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_SHOPDIARYDETAILCOUP: {
        if ("layout/shop_diary_detail_coup_0".equals(tag)) {
          return new CouponListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for shop_diary_detail_coup is invalid. Received: " + tag);
      }
      case  LAYOUT_SHOPDIARYDETAILHEADER: {
        if ("layout/shop_diary_detail_header_0".equals(tag)) {
          // shop_diary_detail_header yields ShopDiaryDetailHeaderBinding, and
          // shop_diary_detail_new_header, just below, yields ProductItemBinding; the two headers
          // do not share a class.
          return new ShopDiaryDetailHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for shop_diary_detail_header is invalid. Received: " + tag);
      }
      case  LAYOUT_SHOPDIARYDETAILNEWHEADER: {
        if ("layout/shop_diary_detail_new_header_0".equals(tag)) {
          return new ProductItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for shop_diary_detail_new_header is invalid. Received: " + tag);
      }
      // shop_fragment_shopdiary_chart builds ChartStatsBindingImpl. The other layout with chart in
      // its name, number 74, builds a class of its own.
      case  LAYOUT_SHOPFRAGMENTSHOPDIARYCHART: {
        if ("layout/shop_fragment_shopdiary_chart_0".equals(tag)) {
          return new ChartStatsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for shop_fragment_shopdiary_chart is invalid. Received: " + tag);
      }
      case  LAYOUT_SHOPLOGINERROR: {
        if ("layout/shop_login_error_0".equals(tag)) {
          return new LoginErrorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for shop_login_error is invalid. Received: " + tag);
      }
      case  LAYOUT_SHOPWEBVIEW: {
        if ("layout/shop_webview_0".equals(tag)) {
          return new WebViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for shop_webview is invalid. Received: " + tag);
      }
      case  LAYOUT_TOOLBARACTIONBARBINDING: {
        if ("layout/toolbar_actionbar_binding_0".equals(tag)) {
          return new ToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_actionbar_binding is invalid. Received: " + tag);
      }
      case  LAYOUT_TOOLBARACTIONBARSHOPLOGIN: {
        if ("layout/toolbar_actionbar_shop_login_0".equals(tag)) {
          return new ToolbarActionbarShopLoginBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_actionbar_shop_login is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWKAKAOCHART: {
        if ("layout/view_kakao_chart_0".equals(tag)) {
          return new KakaoConnectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_kakao_chart is invalid. Received: " + tag);
      }
      // view_makeshop builds ConnectShopBindingImpl, and view_mall_add_research builds
      // ShopInfoBindingImpl. item_shop_connect in group one uses yet another class,
      // ItemShopConnectBindingImpl.
      case  LAYOUT_VIEWMAKESHOP: {
        if ("layout/view_makeshop_0".equals(tag)) {
          return new ConnectShopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_makeshop is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMALLADDRESEARCH: {
        if ("layout/view_mall_add_research_0".equals(tag)) {
          return new ShopInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_mall_add_research is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMYCONNECTEDSHOP: {
        if ("layout/view_my_connected_shop_0".equals(tag)) {
          return new ViewMyConnectedShopBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_my_connected_shop is invalid. Received: " + tag);
      }
      // view_popup_calendar builds CalendarBinding, and view_popup_input_invoice builds
      // InvoiceListBindingImpl. activity_invoice_input in group one builds
      // InvoiceInputBindingImpl.
      case  LAYOUT_VIEWPOPUPCALENDAR: {
        if ("layout/view_popup_calendar_0".equals(tag)) {
          return new CalendarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_popup_calendar is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWPOPUPINPUTINVOICE: {
        if ("layout/view_popup_input_invoice_0".equals(tag)) {
          return new InvoiceListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_popup_input_invoice is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSHOPLIST: {
        if ("layout/view_shop_list_0".equals(tag)) {
          return new ShopListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_shop_list is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSHOPMODIFYPOPUP: {
        if ("layout/view_shop_modify_popup_0".equals(tag)) {
          return new ShopModifyPopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_shop_modify_popup is invalid. Received: " + tag);
      }
      // view_shop_notice, number 82, is the last case. Its NoticeBindingImpl is distinct from
      // ShoppingNoticeBinding, which activity_login_browser uses.
      case  LAYOUT_VIEWSHOPNOTICE: {
        if ("layout/view_shop_notice_0".equals(tag)) {
          return new NoticeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_shop_notice is invalid. Received: " + tag);
      }
    }
    // getDataBinder sends only numbers 51 to 82 here, and each has a case above, so this return is
    // not reached from that caller.
    return null;
  }

  /**
   * Entry point for a binding given several root views. It returns null at once for a null or
   * empty array. For a known layout it reads only the first view's tag and throws if that tag is
   * missing. No binding is constructed on any path, so every call that does not throw returns
   * null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // These checks come first so that views[0] below cannot throw NullPointerException or
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // This is the same lookup as in the single-view overload. An unknown layout id gives 0 and
    // skips the tag check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is read, and the other elements of the array are never examined.
      // A null first element would throw NullPointerException here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached both after a passing tag check and for layouts this mapper does not know.
    return null;
  }

  /**
   * Reverses the tag check, turning a root tag such as "layout/view_shop_list_0" into
   * R.layout.view_shop_list. The string must match a key exactly, so "view_shop_list" without the
   * prefix and suffix gives 0, and so does null. Since Android resource ids are never 0, a result
   * of 0 always means not found.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before InnerLayoutIdLookup is touched, so that class is not initialized
    // for this case.
    if (tag == null) {
      return 0;
    }
    // The first access here initializes InnerLayoutIdLookup, which fills its map.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only after the null test. Unboxing the result of a missing key
    // directly would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding property index into its name, for example 9 into "hideLoading" and 0 into
   * "_all". Indexes outside 0 to 23 are not in the table; for them the lookup gives null, which
   * the method returns unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call initializes InnerBrLookup. SparseArray.get returns null for a missing key
    // rather than throwing.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * A private nested holder, so the 24 names are built only when convertBrIdToString first runs.
   * Java initializes a nested class on the first use of its static field, not when the outer class
   * loads.
   */
  private static class InnerBrLookup {
    /**
     * A capacity of 24 equals the number of entries put below, indexes 0 through 23 with no gaps.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(24);

    static {
      // Index 0 holds "_all", and indexes 1 to 23 follow the remaining names in alphabetical
      // order.
      sKeys.put(0, "_all");
      sKeys.put(1, "activity");
      sKeys.put(2, "addedZZim");
      sKeys.put(3, "authDate");
      sKeys.put(4, "authShopList");
      sKeys.put(5, "authShopNumber");
      sKeys.put(6, "completedAuth");
      sKeys.put(7, "dialog_title");
      sKeys.put(8, "existMemo");
      sKeys.put(9, "hideLoading");
      sKeys.put(10, "isEmpty");
      sKeys.put(11, "isFailedDecision");
      sKeys.put(12, "isPurchaseCheck");
      sKeys.put(13, "isSecurity");
      sKeys.put(14, "levelCrawling");
      sKeys.put(15, "phoneNumber");
      sKeys.put(16, "purchaseInfoNumber");
      sKeys.put(17, "searchName");
      sKeys.put(18, "selectedDate");
      sKeys.put(19, "showLoading");
      sKeys.put(20, "showNotiView");
      sKeys.put(21, "supportShopList");
      sKeys.put(22, "type");
      sKeys.put(23, "viewType");
    }
  }

  /**
   * Holds the tag-to-layout map used by getLayoutId. Like InnerBrLookup, it is initialized on
   * first use.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap(82) rounds its table up to 128 buckets, with a resize threshold of 0.75 × 128 = 96,
     * so all 82 entries fit without rehashing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(82);

    static {
      // Each key must match, character for character, the tag its case compares against in the
      // create helpers. A key that differed from its case would make getLayoutId and getDataBinder
      // disagree about the same root view.
      sKeys.put("layout/activity_addcart_0", R.layout.activity_addcart);
      sKeys.put("layout/activity_auth_0", R.layout.activity_auth);
      sKeys.put("layout/activity_auth_crawling_0", R.layout.activity_auth_crawling);
      sKeys.put("layout/activity_auth_dialog_0", R.layout.activity_auth_dialog);
      sKeys.put("layout/activity_auth_phone_0", R.layout.activity_auth_phone);
      sKeys.put("layout/activity_category_0", R.layout.activity_category);
      sKeys.put("layout/activity_chameleon_v2_0", R.layout.activity_chameleon_v2);
      sKeys.put("layout/activity_diary_search_0", R.layout.activity_diary_search);
      sKeys.put("layout/activity_get_basket_0", R.layout.activity_get_basket);
      sKeys.put("layout/activity_get_basket_list_0", R.layout.activity_get_basket_list);
      sKeys.put("layout/activity_get_basket_loading_0", R.layout.activity_get_basket_loading);
      sKeys.put("layout/activity_invoice_input_0", R.layout.activity_invoice_input);
      sKeys.put("layout/activity_login_browser_0", R.layout.activity_login_browser);
      sKeys.put("layout/activity_login_shop_list_0", R.layout.activity_login_shop_list);
      sKeys.put("layout/activity_login_web_0", R.layout.activity_login_web);
      sKeys.put("layout/activity_memo_0", R.layout.activity_memo);
      sKeys.put("layout/activity_new_choice_0", R.layout.activity_new_choice);
      sKeys.put("layout/activity_purchase_decision_0", R.layout.activity_purchase_decision);
      sKeys.put("layout/activity_purchase_input_0", R.layout.activity_purchase_input);
      sKeys.put("layout/activity_ref_service_0", R.layout.activity_ref_service);
      sKeys.put("layout/activity_search_auth_0", R.layout.activity_search_auth);
      sKeys.put("layout/activity_shop_support_request_0", R.layout.activity_shop_support_request);
      sKeys.put("layout/activity_shopdiary_process_0", R.layout.activity_shopdiary_process);
      sKeys.put("layout/activity_shopping_info_0", R.layout.activity_shopping_info);
      sKeys.put("layout/activity_snslogin_0", R.layout.activity_snslogin);
      sKeys.put("layout/basket_toolbar_0", R.layout.basket_toolbar);
      sKeys.put("layout/cell_category_0", R.layout.cell_category);
      sKeys.put("layout/cell_exist_invoice_0", R.layout.cell_exist_invoice);
      sKeys.put("layout/cell_load_shop_0", R.layout.cell_load_shop);
      sKeys.put("layout/confirm_view_0", R.layout.confirm_view);
      sKeys.put("layout/fragment_shop_list_tutorial_0", R.layout.fragment_shop_list_tutorial);
      sKeys.put("layout/gift_detail_0", R.layout.gift_detail);
      sKeys.put("layout/include_price_category_cell_0", R.layout.include_price_category_cell);
      sKeys.put("layout/item_auth_0", R.layout.item_auth);
      sKeys.put("layout/item_basket_shop_0", R.layout.item_basket_shop);
      sKeys.put("layout/item_connect_shop_category_0", R.layout.item_connect_shop_category);
      sKeys.put("layout/item_get_basket_list_0", R.layout.item_get_basket_list);
      sKeys.put("layout/item_get_basket_main_0", R.layout.item_get_basket_main);
      sKeys.put("layout/item_shop_connect_0", R.layout.item_shop_connect);
      sKeys.put("layout/item_shop_connected_0", R.layout.item_shop_connected);
      sKeys.put("layout/kakao_gift_activity_main_0", R.layout.kakao_gift_activity_main);
      sKeys.put("layout/kakao_gift_setting_activity_0", R.layout.kakao_gift_setting_activity);
      sKeys.put("layout/kakao_gift_setting_dialog_0", R.layout.kakao_gift_setting_dialog);
      sKeys.put("layout/layout_account_check_dialog_0", R.layout.layout_account_check_dialog);
      sKeys.put("layout/layout_captcha_0", R.layout.layout_captcha);
      sKeys.put("layout/layout_decision_cell_0", R.layout.layout_decision_cell);
      sKeys.put("layout/layout_hangroo_popup_0", R.layout.layout_hangroo_popup);
      sKeys.put("layout/layout_image_dialog_0", R.layout.layout_image_dialog);
      sKeys.put("layout/layout_login_failed_0", R.layout.layout_login_failed);
      sKeys.put("layout/layout_login_info_dialog_0", R.layout.layout_login_info_dialog);
      sKeys.put("layout/layout_popup_disconnect_0", R.layout.layout_popup_disconnect);
      sKeys.put("layout/layout_report_0", R.layout.layout_report);
      sKeys.put("layout/layout_security_login_dialog_0", R.layout.layout_security_login_dialog);
      sKeys.put("layout/layout_shop_list_tutorial_0", R.layout.layout_shop_list_tutorial);
      sKeys.put("layout/layout_smart_popup_0", R.layout.layout_smart_popup);
      sKeys.put("layout/pin_input_layout_0", R.layout.pin_input_layout);
      sKeys.put("layout/popup_disconnect_shop_0", R.layout.popup_disconnect_shop);
      sKeys.put("layout/popup_share_0", R.layout.popup_share);
      sKeys.put("layout/popup_shopping_diary_tutorial_0", R.layout.popup_shopping_diary_tutorial);
      sKeys.put("layout/purchase_decisions_dialog_0", R.layout.purchase_decisions_dialog);
      sKeys.put("layout/shop_activity_login_new_0", R.layout.shop_activity_login_new);
      sKeys.put("layout/shop_activity_login_only_sns_0", R.layout.shop_activity_login_only_sns);
      sKeys.put("layout/shop_activity_pin_input_0", R.layout.shop_activity_pin_input);
      sKeys.put("layout/shop_activity_process_0", R.layout.shop_activity_process);
      sKeys.put("layout/shop_diary_detail_0", R.layout.shop_diary_detail);
      sKeys.put("layout/shop_diary_detail_coup_0", R.layout.shop_diary_detail_coup);
      sKeys.put("layout/shop_diary_detail_header_0", R.layout.shop_diary_detail_header);
      sKeys.put("layout/shop_diary_detail_new_header_0", R.layout.shop_diary_detail_new_header);
      sKeys.put("layout/shop_fragment_shopdiary_chart_0", R.layout.shop_fragment_shopdiary_chart);
      sKeys.put("layout/shop_login_error_0", R.layout.shop_login_error);
      sKeys.put("layout/shop_webview_0", R.layout.shop_webview);
      sKeys.put("layout/toolbar_actionbar_binding_0", R.layout.toolbar_actionbar_binding);
      sKeys.put("layout/toolbar_actionbar_shop_login_0", R.layout.toolbar_actionbar_shop_login);
      sKeys.put("layout/view_kakao_chart_0", R.layout.view_kakao_chart);
      sKeys.put("layout/view_makeshop_0", R.layout.view_makeshop);
      sKeys.put("layout/view_mall_add_research_0", R.layout.view_mall_add_research);
      sKeys.put("layout/view_my_connected_shop_0", R.layout.view_my_connected_shop);
      sKeys.put("layout/view_popup_calendar_0", R.layout.view_popup_calendar);
      sKeys.put("layout/view_popup_input_invoice_0", R.layout.view_popup_input_invoice);
      sKeys.put("layout/view_shop_list_0", R.layout.view_shop_list);
      sKeys.put("layout/view_shop_modify_popup_0", R.layout.view_shop_modify_popup);
      // The 82 entries here pair one to one with the 82 entries of INTERNAL_LAYOUT_ID_LOOKUP, in
      // the same order, so a new layout needs a line in both tables.
      sKeys.put("layout/view_shop_notice_0", R.layout.view_shop_notice);
    }
  }
}
