/*
 * Turns this module's layout resources into Android data-binding objects. getDataBinder maps an
 * R.layout id to a dense index through layoutIndexById, picks one of four creator methods by
 * blocks of fifty indices, checks the root view's tag against the one string each layout expects,
 * and builds a new binding. getLayoutId does the reverse, from a tag string to an R.layout id, and
 * convertBrIdToString turns a numeric binding-property id into its name. All tables are static,
 * filled once when their class is first used and only read afterwards, so no method keeps per-call
 * state. collectDependencies names five further mappers, so layouts that are not listed here can
 * still be bound.
 */
package com.melmero.smartparcel;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.databinding.AppInfoBinding;
import app.databinding.PermissionDialogBinding;
import app.databinding.ActivityAppSettingBindingImpl;
import app.databinding.ActivityAuthWebBindingImpl;
import app.databinding.AccountInfoBindingImpl;
import app.databinding.ToolbarContainerBindingImpl;
import app.databinding.DashboardBinding;
import app.databinding.RegisterEvidenceBinding;
import app.databinding.ActivityEmoneyConfigBindingImpl;
import app.databinding.PointHomeBinding;
import app.databinding.EclubMissionDetailBinding;
import app.databinding.EmoneyMissionBindingImpl;
import app.databinding.ActivityEmoneyRecommendBindingImpl;
import app.databinding.OnboardingBindingImpl;
import app.databinding.ActivityEmoneyWebBinding;
import app.databinding.AgreeTermsBinding;
import app.databinding.ActivityEtcBindingImpl;
import app.databinding.LottieWebViewBinding;
import app.databinding.LottieWebBindingImpl;
import app.databinding.MainScreenBindingImpl;
import app.databinding.ActivityNotiAccessBinding;
import app.databinding.NotificationListBinding;
import app.databinding.InAppBinding;
import app.databinding.EmptyListBinding;
import app.databinding.TabbedViewPagerBinding;
import app.databinding.AddressListFragmentBinding;
import app.databinding.SearchBindingImpl;
import app.databinding.ActivityParcelTrackingBinding;
import app.databinding.SettingsNotificationBinding;
import app.databinding.AuthBinding;
import app.databinding.ActivityPrizeCheckWebBinding;
import app.databinding.PurchaseListBinding;
import app.databinding.RecentDeletionBindingImpl;
import app.databinding.ActivityRenewelDashboardBindingImpl;
import app.databinding.CameraScanBinding;
import app.databinding.ParcelRegisterBinding;
import app.databinding.ShopCalendarBinding;
import app.databinding.WebViewLoadingBinding;
import app.databinding.ActivitySpecialEventBindingImpl;
import app.databinding.TabbedContentBindingImpl;
import app.databinding.ActivityUserLeaveBinding;
import app.databinding.WithdrawBinding;
import app.databinding.ActivityUserWithdrawBinding;
import app.databinding.AuthNumberInputBinding;
import app.databinding.ProfileInputBinding;
import app.databinding.ActivtyTrackingBindingImpl;
import app.databinding.AlertTypeDialogBindingImpl;
import app.databinding.InfoDialogBinding;
import app.databinding.CellDashboardParcelBinding;
import app.databinding.CellDashboardParcelInfoBindingImpl;
import app.databinding.CellDashboardParcelShimmerBinding;
import app.databinding.ParcelCardBindingImpl;
import app.databinding.ParcelItemBinding;
import app.databinding.CellDiaryPurchaseInfoBindingImpl;
import app.databinding.SlfProductBinding;
import app.databinding.CellDiaryShopRankBinding;
import app.databinding.CellDiaryShopRankSlfBindingImpl;
import databinding.ItemParcelBindingImpl;
import app.databinding.AddParcelButtonBinding;
import app.databinding.ParcelTrackingBinding;
import app.databinding.LogoNameItemBinding;
import app.databinding.CustomerCenterItemBinding;
import app.databinding.CustomerCenterItemHeaderBinding;
import app.databinding.DarkModeSettingDialogBindingImpl;
import app.databinding.PermissionBindingImpl;
import app.databinding.NoticeBinding;
import app.databinding.RouletteBinding;
import app.databinding.MissionBinding;
import app.databinding.MissionPointBinding;
import app.databinding.ImageContentBinding;
import databinding.ActivitySearchFilterBindingImpl;
import app.databinding.MainActivityBinding;
import app.databinding.BottomTabBinding;
import app.databinding.TabContentBinding;
import app.databinding.FragmentTrackingDetailBinding;
import app.databinding.WebPageBinding;
import app.databinding.FragmentWithdrawConfirmBindingImpl;
import app.databinding.EmoneyBannerBinding;
import app.databinding.EmoneyConnectBenefitBinding;
import app.databinding.EmoneyPointBindingImpl;
import app.databinding.EmoneyBinding;
import databinding.ItemTitleImageBindingImpl;
import app.databinding.SingleLayoutBinding;
import app.databinding.IncludeEmoneyRouletteBinding;
import app.databinding.ShopCardBinding;
import app.databinding.MissionScoreBinding;
import app.databinding.IncludeEmoneyTnkAdCellBinding;
import app.databinding.CommentItemBinding;
import app.databinding.EventBinding;
import app.databinding.FilterButtonsBinding;
import app.databinding.CourierServicesBinding;
import app.databinding.ThemeSettingsBinding;
import app.databinding.SettingsNotiAlarmBindingImpl;
import app.databinding.CheckableTextBinding;
import app.databinding.PermissionSettingBinding;
import app.databinding.NotiSettingBinding;
import databinding.ItemUserInfoBindingImpl;
import app.databinding.ShopDetailBinding;
import app.databinding.CautionBinding;
import app.databinding.MissionResultBinding;
import app.databinding.EventShopItemBinding;
import app.databinding.IncludeSpecialEventShopsBinding;
import app.databinding.MissionItemBinding;
import app.databinding.MissionInfoBinding;
import app.databinding.SettingRowBinding;
import app.databinding.PromotionImageBindingImpl;
import app.databinding.ItemParcelListBinding;
import app.databinding.RegisteredItemBinding;
import app.databinding.InvoiceCopyBinding;
import databinding.ItemClipboardBindingImpl;
import app.databinding.FloatingMenuBinding;
import app.databinding.WithdrawDialogBinding;
import app.databinding.NoticePopupBinding;
import app.databinding.NoticeImageBinding;
import app.databinding.ParcelFilterBinding;
import app.databinding.LayoutPopupAutoRestoreBindingImpl;
import app.databinding.ConfirmDialogBinding;
import app.databinding.LayoutPopupClipboardBindingImpl;
import app.databinding.ContentDialogBindingImpl;
import app.databinding.NoticeDialogBinding;
import app.databinding.SimpleLinearBinding;
import app.databinding.ReportMessageBinding;
import databinding.ItemShopEventBindingImpl;
import app.databinding.ActionModeBinding;
import app.databinding.MenuShopDiaryActionModeBinding;
import app.databinding.SponsorItemBinding;
import app.databinding.ToolbarRecyclerBinding;
import app.databinding.PhoneConfirmBindingImpl;
import app.databinding.ReasonListBinding;
import app.databinding.LoadingWebBinding;
import app.databinding.FaqItemBinding;
import app.databinding.HeaderListBindingImpl;
import app.databinding.BubbleItemBinding;
import app.databinding.TitleBinding;
import app.databinding.NewParcelCompanyItemBinding;
import app.databinding.NotiListDetailShimmerBindingImpl;
import app.databinding.WebViewLottieBinding;
import app.databinding.TrackingCycleItemBinding;
import app.databinding.ParcelListItemDBinding;
import app.databinding.PhoneConfirmBirthDialogBindingImpl;
import app.databinding.PopupBackupBindingImpl;
import app.databinding.CarrierButtonsBinding;
import app.databinding.RecentDeletionActionModeBindingImpl;
import app.databinding.ShopDiaryCalendarDialogBindingImpl;
import app.databinding.PriceItemBinding;
import app.databinding.SplashBindingImpl;
import app.databinding.TermsAgreementBinding;
import app.databinding.ToolbarBinding;
import app.databinding.TrackingDetailBindingImpl;
import app.databinding.ItemDescriptionBinding;
import app.databinding.TrackingStatusItemBinding;
import app.databinding.ViewAlarmAccessBinding;
import app.databinding.ViewConnectShopBindingImpl;
import app.databinding.SettingsMenuBinding;
import app.databinding.TrackingHintBinding;
import app.databinding.ImageSliderBinding;
import app.databinding.EmoneyListBindingImpl;
import app.databinding.AmountEmptyBinding;
import app.databinding.ViewNoticeBindingImpl;
import app.databinding.NoticeItemBinding;
import app.databinding.ViewParcelTrackingBinding;
import app.databinding.TitleOnlyBinding;
import app.databinding.InfoBottomSheetBinding;
import app.databinding.PhoneInputBinding;
import app.databinding.ShopListBinding;
import app.databinding.ParcelCountBinding;
import app.databinding.ViewRenewelTrackingBinding;
import app.databinding.ParcelStatusBinding;
import app.databinding.ParcelListBinding;
import app.databinding.CalendarViewBinding;
import app.databinding.GiftBinding;
import app.databinding.DateInputBindingImpl;
import app.databinding.ChartCompareBinding;
import app.databinding.MonthlyAmountBindingImpl;

/**
 * The data-binding library calls these overrides. A layout id that has no entry in
 * layoutIndexById, or whose index has no switch case, gives null here instead of a binding or an
 * exception.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Maps each R.layout resource id to a local index from 1 to 175. SparseIntArray.get returns 0
   * for a missing key, so numbering starts at 1 and getDataBinder reads 0 as "not one of this
   * module's layouts". The initial capacity equals the 175 entries put below. The case labels in
   * the four creator methods and in the View[] overload depend on exactly these numbers, so an
   * index changed here must be changed there too.
   */
  private static final SparseIntArray layoutIndexById = new SparseIntArray(175);

  static {
    // Index 1 opens the first block: (1 - 1) / 50 = 0 routes it to createFirstGroupBinding. If
    // this number and the case label that handles it drift apart, the view reaches the wrong
    // constructor, fails the tag check, or gets null.
    layoutIndexById.put(R.layout.activity_app_info, 1);

    layoutIndexById.put(R.layout.activity_app_permission, 2);

    layoutIndexById.put(R.layout.activity_app_setting, 3);

    layoutIndexById.put(R.layout.activity_auth_web, 4);

    layoutIndexById.put(R.layout.activity_backup, 5);

    layoutIndexById.put(R.layout.activity_customer_center, 6);

    layoutIndexById.put(R.layout.activity_dashboard, 7);

    layoutIndexById.put(R.layout.activity_email_input, 8);

    layoutIndexById.put(R.layout.activity_emoney_config, 9);

    layoutIndexById.put(R.layout.activity_emoney_main, 10);

    layoutIndexById.put(R.layout.activity_emoney_mission_detail, 11);

    layoutIndexById.put(R.layout.activity_emoney_mission_main, 12);

    layoutIndexById.put(R.layout.activity_emoney_recommend, 13);

    layoutIndexById.put(R.layout.activity_emoney_tutorial, 14);

    layoutIndexById.put(R.layout.activity_emoney_web, 15);

    layoutIndexById.put(R.layout.activity_enuri_term, 16);

    layoutIndexById.put(R.layout.activity_etc, 17);

    layoutIndexById.put(R.layout.activity_happytalk_web, 18);

    layoutIndexById.put(R.layout.activity_login_promotion, 19);

    layoutIndexById.put(R.layout.activity_new_emoney_main, 20);

    layoutIndexById.put(R.layout.activity_noti_access, 21);

    layoutIndexById.put(R.layout.activity_noti_box, 22);

    layoutIndexById.put(R.layout.activity_parcel_inapp, 23);

    layoutIndexById.put(R.layout.activity_parcel_inner_list, 24);

    layoutIndexById.put(R.layout.activity_parcel_list, 25);

    layoutIndexById.put(R.layout.activity_parcel_reserve, 26);

    layoutIndexById.put(R.layout.activity_parcel_search, 27);

    layoutIndexById.put(R.layout.activity_parcel_tracking, 28);

    layoutIndexById.put(R.layout.activity_parcelpreference, 29);

    layoutIndexById.put(R.layout.activity_phone_auth, 30);

    layoutIndexById.put(R.layout.activity_prize_check_web, 31);

    layoutIndexById.put(R.layout.activity_purchase_list, 32);

    layoutIndexById.put(R.layout.activity_recent_deletion, 33);

    layoutIndexById.put(R.layout.activity_renewel_dashboard, 34);

    layoutIndexById.put(R.layout.activity_scanner, 35);

    layoutIndexById.put(R.layout.activity_self_input, 36);

    layoutIndexById.put(R.layout.activity_shop_diary, 37);

    layoutIndexById.put(R.layout.activity_smart, 38);

    layoutIndexById.put(R.layout.activity_special_event, 39);

    layoutIndexById.put(R.layout.activity_tab, 40);

    layoutIndexById.put(R.layout.activity_user_leave, 41);

    layoutIndexById.put(R.layout.activity_user_manage, 42);

    layoutIndexById.put(R.layout.activity_user_withdraw, 43);

    layoutIndexById.put(R.layout.activity_verify_number, 44);

    layoutIndexById.put(R.layout.activity_verify_phone, 45);

    // Index 46. Its case builds the binding through a fully qualified class name instead of an
    // import, so renaming that class means editing the case, not the import list.
    layoutIndexById.put(R.layout.activity_verify_user, 46);

    // The resource name activty_tracking is used exactly as spelled. The same spelling appears in
    // the tag check and in InnerLayoutIdLookup, and all three must match character for character.
    layoutIndexById.put(R.layout.activty_tracking, 47);

    layoutIndexById.put(R.layout.alert_type_dialog, 48);

    layoutIndexById.put(R.layout.cell_dashboard_more, 49);

    // Index 49 is still in the first block, because (49 - 1) / 50 = 0.
    layoutIndexById.put(R.layout.cell_dashboard_parcel, 50);

    // Index 50 is the last one in the first block, since (50 - 1) / 50 = 0. The next entry, 51,
    // gives (51 - 1) / 50 = 1 and moves to createSecondGroupBinding.
    layoutIndexById.put(R.layout.cell_dashboard_parcel_info, 51);

    // Index 51 is the first one handled by createSecondGroupBinding.
    layoutIndexById.put(R.layout.cell_dashboard_parcel_shimmer, 52);

    layoutIndexById.put(R.layout.cell_dashboard_reservation, 53);

    layoutIndexById.put(R.layout.cell_dashboard_reservation_shimmer, 54);

    layoutIndexById.put(R.layout.cell_diary_purchase_info, 55);

    layoutIndexById.put(R.layout.cell_diary_purchase_info_slf, 56);

    layoutIndexById.put(R.layout.cell_diary_shop_rank, 57);

    layoutIndexById.put(R.layout.cell_diary_shop_rank_slf, 58);

    layoutIndexById.put(R.layout.cell_on_the_way_dashboard, 59);

    layoutIndexById.put(R.layout.cell_on_the_way_footer, 60);

    layoutIndexById.put(R.layout.cell_parcel_list, 61);

    layoutIndexById.put(R.layout.cell_tab, 62);

    layoutIndexById.put(R.layout.customer_center_item, 63);

    layoutIndexById.put(R.layout.customer_center_item_header, 64);

    layoutIndexById.put(R.layout.dark_mode_setting_dialog, 65);

    layoutIndexById.put(R.layout.dialog_leave_complete, 66);

    layoutIndexById.put(R.layout.dialog_notice, 67);

    layoutIndexById.put(R.layout.eclub_promotion_detail, 68);

    layoutIndexById.put(R.layout.emoney_mission_main_cell, 69);

    layoutIndexById.put(R.layout.emoney_mission_main_header, 70);

    layoutIndexById.put(R.layout.fragment_emoney_tutorial, 71);

    layoutIndexById.put(R.layout.fragment_filter_view, 72);

    layoutIndexById.put(R.layout.fragment_list, 73);

    layoutIndexById.put(R.layout.fragment_list_bottom_menu, 74);

    // Index 75 sits in the middle of the second block: (75 - 1) / 50 = 1.
    layoutIndexById.put(R.layout.fragment_parcel_list, 75);

    layoutIndexById.put(R.layout.fragment_tracking_detail, 76);

    layoutIndexById.put(R.layout.fragment_webview, 77);

    layoutIndexById.put(R.layout.fragment_withdraw_confirm, 78);

    layoutIndexById.put(R.layout.include_emoney_banner, 79);

    layoutIndexById.put(R.layout.include_emoney_connect_benefit, 80);

    layoutIndexById.put(R.layout.include_emoney_connected, 81);

    layoutIndexById.put(R.layout.include_emoney_enable_connect, 82);

    layoutIndexById.put(R.layout.include_emoney_first_connect, 83);

    layoutIndexById.put(R.layout.include_emoney_rectangle_cell, 84);

    layoutIndexById.put(R.layout.include_emoney_roulette, 85);

    layoutIndexById.put(R.layout.include_emoney_shopping_save, 86);

    layoutIndexById.put(R.layout.include_emoney_tnk_ad, 87);

    layoutIndexById.put(R.layout.include_emoney_tnk_ad_cell, 88);

    layoutIndexById.put(R.layout.include_emoney_use, 89);

    layoutIndexById.put(R.layout.include_etc_special_event_card, 90);

    layoutIndexById.put(R.layout.include_parcel_search_filter_btn, 91);

    layoutIndexById.put(R.layout.include_reserve_company_card, 92);

    layoutIndexById.put(R.layout.include_setting_app_theme_card, 93);

    layoutIndexById.put(R.layout.include_setting_auto_sync, 94);

    layoutIndexById.put(R.layout.include_setting_checkbox, 95);

    layoutIndexById.put(R.layout.include_setting_permission, 96);

    layoutIndexById.put(R.layout.include_setting_push_noti, 97);

    layoutIndexById.put(R.layout.include_setting_user_info_card, 98);

    layoutIndexById.put(R.layout.include_shop_connect, 99);

    // Index 100 closes the second block: (100 - 1) / 50 = 1, while 101 on the next entry gives 2.
    layoutIndexById.put(R.layout.include_special_bottom_content, 100);

    // Index 101 opens the third block, handled by createThirdGroupBinding.
    layoutIndexById.put(R.layout.include_special_event_description, 101);

    layoutIndexById.put(R.layout.include_special_event_main_card, 102);

    layoutIndexById.put(R.layout.include_special_event_shops, 103);

    layoutIndexById.put(R.layout.include_special_mission, 104);

    layoutIndexById.put(R.layout.include_special_mission_prize, 105);

    layoutIndexById.put(R.layout.item_customer_center_list, 106);

    layoutIndexById.put(R.layout.item_emoney_promotion, 107);

    layoutIndexById.put(R.layout.item_parcel_list, 108);

    layoutIndexById.put(R.layout.item_tracking_bundle, 109);

    layoutIndexById.put(R.layout.layout_clip_board_dialog, 110);

    layoutIndexById.put(R.layout.layout_clipboard_content, 111);

    layoutIndexById.put(R.layout.layout_floating_menu, 112);

    layoutIndexById.put(R.layout.layout_hangroo_withdraw_term, 113);

    layoutIndexById.put(R.layout.layout_login_promotion_popup, 114);

    layoutIndexById.put(R.layout.layout_notice, 115);

    layoutIndexById.put(R.layout.layout_parcel_search_filter, 116);

    layoutIndexById.put(R.layout.layout_popup_auto_restore, 117);

    layoutIndexById.put(R.layout.layout_popup_backup_delete, 118);

    layoutIndexById.put(R.layout.layout_popup_clipboard, 119);

    layoutIndexById.put(R.layout.layout_popup_event, 120);

    layoutIndexById.put(R.layout.layout_popup_notice, 121);

    layoutIndexById.put(R.layout.layout_progress_dialog, 122);

    layoutIndexById.put(R.layout.layout_relative_message_dialog, 123);

    layoutIndexById.put(R.layout.layout_shop_event_banner, 124);

    layoutIndexById.put(R.layout.menu_parcel_action_mode, 125);

    layoutIndexById.put(R.layout.menu_shop_diary_action_mode, 126);

    layoutIndexById.put(R.layout.native_ad_item, 127);

    layoutIndexById.put(R.layout.new_activity_faq, 128);

    layoutIndexById.put(R.layout.new_activity_phone_confirm, 129);

    layoutIndexById.put(R.layout.new_customer_center, 130);

    layoutIndexById.put(R.layout.new_faq_landing_web_view, 131);

    layoutIndexById.put(R.layout.new_item_faq, 132);

    layoutIndexById.put(R.layout.new_navigation_drawer, 133);

    layoutIndexById.put(R.layout.new_navigation_item, 134);

    layoutIndexById.put(R.layout.new_navigation_item_header, 135);

    layoutIndexById.put(R.layout.new_parcel_company_item, 136);

    // Index 137. Like index 46, its binding class is named with its full package in the case that
    // builds it.
    layoutIndexById.put(R.layout.noti_list_detail, 137);

    layoutIndexById.put(R.layout.noti_list_detail_shimmer, 138);

    layoutIndexById.put(R.layout.notice_webview, 139);

    layoutIndexById.put(R.layout.parcel_list_item_c, 140);

    layoutIndexById.put(R.layout.parcel_list_item_d, 141);

    layoutIndexById.put(R.layout.phone_confirm_birth_dialog, 142);

    layoutIndexById.put(R.layout.popup_backup, 143);

    layoutIndexById.put(R.layout.popup_carrier, 144);

    layoutIndexById.put(R.layout.recent_deletion_action_mode, 145);

    layoutIndexById.put(R.layout.shop_diary_calendar_dialog, 146);

    layoutIndexById.put(R.layout.smart_import_product_item, 147);

    layoutIndexById.put(R.layout.splash, 148);

    layoutIndexById.put(R.layout.terms, 149);

    // Index 150 closes the third block: (150 - 1) / 50 = 2.
    layoutIndexById.put(R.layout.toolbar_actionbar, 150);

    // Index 151 starts the fourth block, (151 - 1) / 50 = 3. It is also the only index the View[]
    // overload of getDataBinder handles, because its binding is built from an array of root views.
    layoutIndexById.put(R.layout.tracking_detail, 151);

    layoutIndexById.put(R.layout.tracking_detail_header, 152);

    layoutIndexById.put(R.layout.tracking_detail_row, 153);

    layoutIndexById.put(R.layout.view_alarm_access, 154);

    layoutIndexById.put(R.layout.view_connect_shop, 155);

    layoutIndexById.put(R.layout.view_dashboard_etc, 156);

    layoutIndexById.put(R.layout.view_dashboard_tracking_cell, 157);

    layoutIndexById.put(R.layout.view_event, 158);

    layoutIndexById.put(R.layout.view_my_emoney, 159);

    layoutIndexById.put(R.layout.view_my_emoney_shimmer, 160);

    layoutIndexById.put(R.layout.view_notice, 161);

    layoutIndexById.put(R.layout.view_notice_shimmer, 162);

    layoutIndexById.put(R.layout.view_parcel_tracking, 163);

    // Index 164 is the only one reached by two different tag strings. The layout-v26 resource
    // folder and the plain layout folder share this R.layout id, so createFourthGroupBinding tells
    // them apart by tag alone.
    layoutIndexById.put(R.layout.view_popup_carrier, 164);

    layoutIndexById.put(R.layout.view_popup_new_phone, 165);

    layoutIndexById.put(R.layout.view_renewel_connect_shop, 166);

    layoutIndexById.put(R.layout.view_renewel_reservation, 167);

    layoutIndexById.put(R.layout.view_renewel_tracking, 168);

    layoutIndexById.put(R.layout.view_report, 169);

    layoutIndexById.put(R.layout.view_reservation, 170);

    layoutIndexById.put(R.layout.view_shop_calendar, 171);

    layoutIndexById.put(R.layout.view_shop_kakao, 172);

    layoutIndexById.put(R.layout.view_shop_purchase, 173);

    layoutIndexById.put(R.layout.view_shop_purchase_amount_list, 174);

    // Index 175 is the highest, and (175 - 1) / 50 = 3, so the fourth block holds only the 25
    // indices from 151 to 175. An index of 201 or more would give (201 - 1) / 50 = 4, which no
    // case in getDataBinder handles, so such a layout would get null.
    layoutIndexById.put(R.layout.view_shopping_amount, 175);
  }

  /**
   * Returns a new list on every call, sized for exactly five entries, each holding a fresh mapper
   * instance. The first is the data-binding library's base-adapters mapper; the other four come
   * from packages under this app's root package. No state is shared between the returned mappers
   * and this one.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 5 equals the number of add calls that follow, so the list never needs to
    // grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.melmero.commonlibrary.DataBinderMapperImpl());
    result.add(new com.melmero.parcelrequest.DataBinderMapperImpl());
    result.add(new com.melmero.shopping.DataBinderMapperImpl());
    result.add(new com.melmero.smartparcel.db.DataBinderMapperImpl());
    return result;
  }

  /**
   * Binds a layout whose root is a single view. The method looks up the dense index, rejects a
   * view without a tag, divides the index into a block and delegates. A layout id missing from
   * layoutIndexById gives 0, and the method then returns null without reading the view, so a
   * layout from another module never raises an exception here. Example: R.layout.view_event maps
   * to 158; (158 - 1) / 50 = 3 sends it to createFourthGroupBinding, whose case 158 requires the
   * tag layout/view_event_0 and returns a new ImageSliderBinding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key. Real indices start at 1, so 0 also serves as
    // the "unknown layout" result.
    int localizedLayoutId = layoutIndexById.get(layoutId);
    // Any positive value is one of this module's indices from 1 to 175; the table holds no
    // negative values.
    if (localizedLayoutId > 0) {
      // The tag is read only after the id is known to belong to this module. Every creator method
      // compares it with a layout-specific string, so the check needs a tag to compare.
      final Object tag = view.getTag();
      // A view that has no tag cannot be matched to any layout variant, so the method stops before
      // choosing a block.
      if (tag == null) {
        // This is a plain RuntimeException, not the IllegalArgumentException of the per-layout
        // checks. It is raised before the layout is identified, so its message names no layout.
        throw new RuntimeException("view must have a tag");
      }
      // Integer division groups the indices in blocks of fifty: 1–50 give 0, 51–100 give 1,
      // 101–150 give 2, and 151–175 give 3. Subtracting 1 first keeps 50, 100 and 150 in the lower
      // block. Without it, 50 / 50 = 1 would send index 50 to createSecondGroupBinding, which has
      // no case 50 and returns null.
      int index = (localizedLayoutId - 1) / 50;
      // Each case must stay in the creator method that matches its block. A case moved to another
      // method is never reached, because routing depends only on this quotient.
      switch(index) {
        case 0: {
          // The dense index is passed on, not the R.layout id, and so is the tag already fetched,
          // so the view's tag is read only once.
          return createFirstGroupBinding(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return createSecondGroupBinding(component, view, localizedLayoutId, tag);
        }
        case 2: {
          return createThirdGroupBinding(component, view, localizedLayoutId, tag);
        }
        case 3: {
          return createFourthGroupBinding(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for an unknown layout id, and for any block value outside 0 to 3.
    return null;
  }

  /**
   * Handles indices 1 to 50. Each case compares the tag with the exact string layout/<layout
   * name>_0, builds a new binding from the component and the single root view, and returns it at
   * once. Nothing is cached, so every call gives a separate object. getDataBinder has already
   * rejected a null tag, so when reached from there, the ternary in each message always takes its
   * tag.toString() branch.
   */
  private final ViewDataBinding createFirstGroupBinding(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // internalId is the dense index, not the R.layout id. Only 1 to 50 have cases here; any other
    // value falls through to return null.
    switch(internalId) {
      case  1: {
        // equals is called on the string literal, so a tag that is not a String is still compared
        // safely and simply fails to match. The suffix _0 is part of the required string; the same
        // name with another suffix is rejected.
        if (!"layout/activity_app_info_0".equals(tag)) {
          // The message names the layout that was expected and the tag that was found, so a view
          // inflated from a different layout than the id passed in is reported with both sides.
          throw new IllegalArgumentException("The tag for activity_app_info is invalid. Received: " + (tag != null ? tag.toString() : "null"));
        }
        // The view passed in becomes the root of the new binding. It is passed as a single View,
        // not wrapped in an array as index 151 is in the fourth group.
        return new AppInfoBinding(component, view);
      }
      case  2: {
        if (!"layout/activity_app_permission_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_app_permission is invalid. Received: " + (tag != null ? tag.toString() : "null"));
        }
        // The binding class is chosen by index, not derived from the layout name, so the class
        // name and the layout name need not match.
        return new PermissionDialogBinding(component, view);
      }
      case  3: {
        if (!"layout/activity_app_setting_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_app_setting is invalid. Received: " + (tag != null ? tag.toString() : "null"));
        }
        // Classes with the Impl suffix and classes without it are built the same way here; the
        // mapper only needs a constructor taking the component and the root view.
        return new ActivityAppSettingBindingImpl(component, view);
      }
      case  4: {
        if (!"layout/activity_auth_web_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_auth_web is invalid. Received: " + (tag != null ? tag.toString() : "null"));
        }
        return new ActivityAuthWebBindingImpl(component, view);
      }
      case  5: {
        if (!"layout/activity_backup_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_backup is invalid. Received: " + (tag != null ? tag.toString() : "null"));
        }
        // Index 5: activity_backup is bound as AccountInfoBindingImpl. Swapping the classes of two
        // cases would still compile, as long as both constructors take (DataBindingComponent,
        // View). The pairing of index and class is therefore checked only by reading the code, not
        // by the compiler.
        return new AccountInfoBindingImpl(component, view);
      }
      case  6: {
        if (!"layout/activity_customer_center_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_customer_center is invalid. Received: " + (tag != null ? tag.toString() : "null"));
        }
        return new ToolbarContainerBindingImpl(component, view);
      }
      case  7: {
        if (!"layout/activity_dashboard_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_dashboard is invalid. Received: " + (tag != null ? tag.toString() : "null"));
        }
        // Index 7 gives (7 - 1) / 50 = 0, so a dashboard root view is built here.
        return new DashboardBinding(component, view);
      }
      case  8: {
        if (!"layout/activity_email_input_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_email_input is invalid. Received: " + (tag != null ? tag.toString() : "null"));
        }
        return new RegisterEvidenceBinding(component, view);
      }
      case  9: {
        if (!"layout/activity_emoney_config_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_emoney_config is invalid. Received: " + (tag != null ? tag.toString() : "null"));
        }
        return new ActivityEmoneyConfigBindingImpl(component, view);
      }
      case  10: {
        if (!"layout/activity_emoney_main_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_emoney_main is invalid. Received: " + (tag != null ? tag.toString() : "null"));
        }
        // Each successful call builds a new instance, so binding the same view twice gives two
        // separate binding objects.
        return new PointHomeBinding(component, view);
      }
      case  11: {
        if (!"layout/activity_emoney_mission_detail_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_emoney_mission_detail is invalid. Received: " + (tag != null ? tag.toString() : "null"));
        }
        return new EclubMissionDetailBinding(component, view);
      }
      case  12: {
        if (!"layout/activity_emoney_mission_main_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_emoney_mission_main is invalid. Received: " + (tag != null ? tag.toString() : "null"));
        }
        return new EmoneyMissionBindingImpl(component, view);
      }
      case  13: {
        if (!"layout/activity_emoney_recommend_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_emoney_recommend is invalid. Received: " + (tag != null ? tag.toString() : "null"));
        }
        return new ActivityEmoneyRecommendBindingImpl(component, view);
      }
      case  14: {
        if (!"layout/activity_emoney_tutorial_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_emoney_tutorial is invalid. Received: " + (tag != null ? tag.toString() : "null"));
        }
        return new OnboardingBindingImpl(component, view);
      }
      case  15: {
        if (!"layout/activity_emoney_web_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_emoney_web is invalid. Received: " + (tag != null ? tag.toString() : "null"));
        }
        return new ActivityEmoneyWebBinding(component, view);
      }
      case  16: {
        if (!"layout/activity_enuri_term_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_enuri_term is invalid. Received: " + (tag != null ? tag.toString() : "null"));
        }
        return new AgreeTermsBinding(component, view);
      }
      case  17: {
        if (!"layout/activity_etc_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_etc is invalid. Received: " + (tag != null ? tag.toString() : "null"));
        }
        return new ActivityEtcBindingImpl(component, view);
      }
      case  18: {
        if (!"layout/activity_happytalk_web_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_happytalk_web is invalid. Received: " + (tag != null ? tag.toString() : "null"));
        }
        return new LottieWebViewBinding(component, view);
      }
      case  19: {
        if (!"layout/activity_login_promotion_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_login_promotion is invalid. Received: " + (tag != null ? tag.toString() : "null"));
        }
        // As with every case, the tag is checked before the constructor runs, so a wrong view
        // never reaches a binding constructor.
        return new LottieWebBindingImpl(component, view);
      }
      case  20: {
        if (!"layout/activity_new_emoney_main_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_new_emoney_main is invalid. Received: " + (tag != null ? tag.toString() : "null"));
        }
        return new MainScreenBindingImpl(component, view);
      }
      case  21: {
        if (!"layout/activity_noti_access_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_noti_access is invalid. Received: " + (tag != null ? tag.toString() : "null"));
        }
        return new ActivityNotiAccessBinding(component, view);
      }
      case  22: {
        if (!"layout/activity_noti_box_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_noti_box is invalid. Received: " + (tag != null ? tag.toString() : "null"));
        }
        return new NotificationListBinding(component, view);
      }
      case  23: {
        if (!"layout/activity_parcel_inapp_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_parcel_inapp is invalid. Received: " + (tag != null ? tag.toString() : "null"));
        }
        return new InAppBinding(component, view);
      }
      case  24: {
        if (!"layout/activity_parcel_inner_list_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_parcel_inner_list is invalid. Received: " + (tag != null ? tag.toString() : "null"));
        }
        return new EmptyListBinding(component, view);
      }
      case  25: {
        if (!"layout/activity_parcel_list_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_parcel_list is invalid. Received: " + (tag != null ? tag.toString() : "null"));
        }
        // Index 25: activity_parcel_list is bound as TabbedViewPagerBinding.
        return new TabbedViewPagerBinding(component, view);
      }
      case  26: {
        if (!"layout/activity_parcel_reserve_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_parcel_reserve is invalid. Received: " + (tag != null ? tag.toString() : "null"));
        }
        return new AddressListFragmentBinding(component, view);
      }
      case  27: {
        if (!"layout/activity_parcel_search_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_parcel_search is invalid. Received: " + (tag != null ? tag.toString() : "null"));
        }
        return new SearchBindingImpl(component, view);
      }
      case  28: {
        if (!"layout/activity_parcel_tracking_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_parcel_tracking is invalid. Received: " + (tag != null ? tag.toString() : "null"));
        }
        return new ActivityParcelTrackingBinding(component, view);
      }
      case  29: {
        if (!"layout/activity_parcelpreference_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_parcelpreference is invalid. Received: " + (tag != null ? tag.toString() : "null"));
        }
        return new SettingsNotificationBinding(component, view);
      }
      case  30: {
        if (!"layout/activity_phone_auth_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_phone_auth is invalid. Received: " + (tag != null ? tag.toString() : "null"));
        }
        return new AuthBinding(component, view);
      }
      case  31: {
        if (!"layout/activity_prize_check_web_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_prize_check_web is invalid. Received: " + (tag != null ? tag.toString() : "null"));
        }
        return new ActivityPrizeCheckWebBinding(component, view);
      }
      case  32: {
        if (!"layout/activity_purchase_list_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_purchase_list is invalid. Received: " + (tag != null ? tag.toString() : "null"));
        }
        return new PurchaseListBinding(component, view);
      }
      case  33: {
        if (!"layout/activity_recent_deletion_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_recent_deletion is invalid. Received: " + (tag != null ? tag.toString() : "null"));
        }
        return new RecentDeletionBindingImpl(component, view);
      }
      case  34: {
        if (!"layout/activity_renewel_dashboard_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_renewel_dashboard is invalid. Received: " + (tag != null ? tag.toString() : "null"));
        }
        // Index 34 gives (34 - 1) / 50 = 0, so it stays in this first block.
        return new ActivityRenewelDashboardBindingImpl(component, view);
      }
      case  35: {
        if (!"layout/activity_scanner_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_scanner is invalid. Received: " + (tag != null ? tag.toString() : "null"));
        }
        return new CameraScanBinding(component, view);
      }
      case  36: {
        if (!"layout/activity_self_input_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_self_input is invalid. Received: " + (tag != null ? tag.toString() : "null"));
        }
        return new ParcelRegisterBinding(component, view);
      }
      case  37: {
        if (!"layout/activity_shop_diary_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_shop_diary is invalid. Received: " + (tag != null ? tag.toString() : "null"));
        }
        return new ShopCalendarBinding(component, view);
      }
      case  38: {
        if (!"layout/activity_smart_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_smart is invalid. Received: " + (tag != null ? tag.toString() : "null"));
        }
        return new WebViewLoadingBinding(component, view);
      }
      case  39: {
        if (!"layout/activity_special_event_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_special_event is invalid. Received: " + (tag != null ? tag.toString() : "null"));
        }
        return new ActivitySpecialEventBindingImpl(component, view);
      }
      case  40: {
        if (!"layout/activity_tab_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_tab is invalid. Received: " + (tag != null ? tag.toString() : "null"));
        }
        // Index 40: activity_tab is bound as TabbedContentBindingImpl.
        return new TabbedContentBindingImpl(component, view);
      }
      case  41: {
        if (!"layout/activity_user_leave_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_user_leave is invalid. Received: " + (tag != null ? tag.toString() : "null"));
        }
        return new ActivityUserLeaveBinding(component, view);
      }
      case  42: {
        if (!"layout/activity_user_manage_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_user_manage is invalid. Received: " + (tag != null ? tag.toString() : "null"));
        }
        return new WithdrawBinding(component, view);
      }
      case  43: {
        if (!"layout/activity_user_withdraw_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_user_withdraw is invalid. Received: " + (tag != null ? tag.toString() : "null"));
        }
        return new ActivityUserWithdrawBinding(component, view);
      }
      case  44: {
        if (!"layout/activity_verify_number_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_verify_number is invalid. Received: " + (tag != null ? tag.toString() : "null"));
        }
        return new AuthNumberInputBinding(component, view);
      }
      case  45: {
        if (!"layout/activity_verify_phone_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_verify_phone is invalid. Received: " + (tag != null ? tag.toString() : "null"));
        }
        return new ProfileInputBinding(component, view);
      }
      case  46: {
        if (!"layout/activity_verify_user_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_verify_user is invalid. Received: " + (tag != null ? tag.toString() : "null"));
        }
        // The class is written with its full package name, databinding, instead of an import, so
        // this case does not depend on the import list.
        return new databinding.ActivityVerifyUserBindingImpl(component, view);
      }
      case  47: {
        if (!"layout/activty_tracking_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activty_tracking is invalid. Received: " + (tag != null ? tag.toString() : "null"));
        }
        // The tag string keeps the resource name exactly as it appears in R.layout and in
        // InnerLayoutIdLookup.
        return new ActivtyTrackingBindingImpl(component, view);
      }
      case  48: {
        if (!"layout/alert_type_dialog_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for alert_type_dialog is invalid. Received: " + (tag != null ? tag.toString() : "null"));
        }
        return new AlertTypeDialogBindingImpl(component, view);
      }
      case  49: {
        if (!"layout/cell_dashboard_more_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for cell_dashboard_more is invalid. Received: " + (tag != null ? tag.toString() : "null"));
        }
        // Index 49: cell_dashboard_more is bound as InfoDialogBinding.
        return new InfoDialogBinding(component, view);
      }
      case  50: {
        if (!"layout/cell_dashboard_parcel_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for cell_dashboard_parcel is invalid. Received: " + (tag != null ? tag.toString() : "null"));
        }
        // Index 50 is the last case in this method. Indices from 51 on reach
        // createSecondGroupBinding instead, and a case for them placed here would never run.
        return new CellDashboardParcelBinding(component, view);
      }
    }
    // With the current table, every index from 1 to 50 has a case. This return is reached only if
    // an index in this block has no matching case.
    return null;
  }

  /**
   * Handles indices 51 to 100 with the same steps as createFirstGroupBinding: check the tag, then
   * construct. Example: cell_parcel_list has index 61; getDataBinder computes (61 - 1) / 50 = 1,
   * and case 61 accepts only the tag layout/cell_parcel_list_0 before returning a new
   * ParcelTrackingBinding.
   */
  private final ViewDataBinding createSecondGroupBinding(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Only indices 51 to 100 have cases; any other value falls through to return null.
    switch(internalId) {
      case  51: {
        if (!"layout/cell_dashboard_parcel_info_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for cell_dashboard_parcel_info is invalid. Received: " + (tag != null ? tag.toString() : "null"));
        }
        // Index 51 is the first case of this block, matching the (51 - 1) / 50 = 1 boundary in
        // getDataBinder.
        return new CellDashboardParcelInfoBindingImpl(component, view);
      }
      case  52: {
        if (!"layout/cell_dashboard_parcel_shimmer_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for cell_dashboard_parcel_shimmer is invalid. Received: " + (tag != null ? tag.toString() : "null"));
        }
        return new CellDashboardParcelShimmerBinding(component, view);
      }
      case  53: {
        if (!"layout/cell_dashboard_reservation_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for cell_dashboard_reservation is invalid. Received: " + (tag != null ? tag.toString() : "null"));
        }
        // Index 53: cell_dashboard_reservation is bound as ParcelCardBindingImpl.
        return new ParcelCardBindingImpl(component, view);
      }
      case  54: {
        if (!"layout/cell_dashboard_reservation_shimmer_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for cell_dashboard_reservation_shimmer is invalid. Received: " + (tag != null ? tag.toString() : "null"));
        }
        // Index 54: the reservation shimmer layout is bound as ParcelItemBinding.
        return new ParcelItemBinding(component, view);
      }
      case  55: {
        if (!"layout/cell_diary_purchase_info_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for cell_diary_purchase_info is invalid. Received: " + (tag != null ? tag.toString() : "null"));
        }
        return new CellDiaryPurchaseInfoBindingImpl(component, view);
      }
      case  56: {
        if (!"layout/cell_diary_purchase_info_slf_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for cell_diary_purchase_info_slf is invalid. Received: " + (tag != null ? tag.toString() : "null"));
        }
        return new SlfProductBinding(component, view);
      }
      case  57: {
        if (!"layout/cell_diary_shop_rank_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for cell_diary_shop_rank is invalid. Received: " + (tag != null ? tag.toString() : "null"));
        }
        return new CellDiaryShopRankBinding(component, view);
      }
      case  58: {
        if (!"layout/cell_diary_shop_rank_slf_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for cell_diary_shop_rank_slf is invalid. Received: " + (tag != null ? tag.toString() : "null"));
        }
        return new CellDiaryShopRankSlfBindingImpl(component, view);
      }
      case  59: {
        if (!"layout/cell_on_the_way_dashboard_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for cell_on_the_way_dashboard is invalid. Received: " + (tag != null ? tag.toString() : "null"));
        }
        // ItemParcelBindingImpl is imported from the databinding package rather than
        // app.databinding, but it is built with the same two arguments.
        return new ItemParcelBindingImpl(component, view);
      }
      case  60: {
        if (!"layout/cell_on_the_way_footer_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for cell_on_the_way_footer is invalid. Received: " + (tag != null ? tag.toString() : "null"));
        }
        return new AddParcelButtonBinding(component, view);
      }
      case  61: {
        if (!"layout/cell_parcel_list_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for cell_parcel_list is invalid. Received: " + (tag != null ? tag.toString() : "null"));
        }
        // The class comes from the index alone: this ParcelTrackingBinding is not the
        // ActivityParcelTrackingBinding built for index 28.
        return new ParcelTrackingBinding(component, view);
      }
      case  62: {
        if (!"layout/cell_tab_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for cell_tab is invalid. Received: " + (tag != null ? tag.toString() : "null"));
        }
        return new LogoNameItemBinding(component, view);
      }
      case  63: {
        if (!"layout/customer_center_item_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for customer_center_item is invalid. Received: " + (tag != null ? tag.toString() : "null"));
        }
        return new CustomerCenterItemBinding(component, view);
      }
      case  64: {
        if (!"layout/customer_center_item_header_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for customer_center_item_header is invalid. Received: " + (tag != null ? tag.toString() : "null"));
        }
        return new CustomerCenterItemHeaderBinding(component, view);
      }
      case  65: {
        if (!"layout/dark_mode_setting_dialog_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for dark_mode_setting_dialog is invalid. Received: " + (tag != null ? tag.toString() : "null"));
        }
        // A dialog layout is bound the same way as an activity or list-cell layout; this mapper
        // does not depend on where the view is shown.
        return new DarkModeSettingDialogBindingImpl(component, view);
      }
      case  66: {
        if (!"layout/dialog_leave_complete_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for dialog_leave_complete is invalid. Received: " + (tag != null ? tag.toString() : "null"));
        }
        return new PermissionBindingImpl(component, view);
      }
      case  67: {
        if (!"layout/dialog_notice_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for dialog_notice is invalid. Received: " + (tag != null ? tag.toString() : "null"));
        }
        return new NoticeBinding(component, view);
      }
      case  68: {
        if (!"layout/eclub_promotion_detail_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for eclub_promotion_detail is invalid. Received: " + (tag != null ? tag.toString() : "null"));
        }
        // Index 68: eclub_promotion_detail is bound as RouletteBinding.
        return new RouletteBinding(component, view);
      }
      case  69: {
        if (!"layout/emoney_mission_main_cell_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for emoney_mission_main_cell is invalid. Received: " + (tag != null ? tag.toString() : "null"));
        }
        return new MissionBinding(component, view);
      }
      case  70: {
        if (!"layout/emoney_mission_main_header_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for emoney_mission_main_header is invalid. Received: " + (tag != null ? tag.toString() : "null"));
        }
        return new MissionPointBinding(component, view);
      }
      case  71: {
        if (!"layout/fragment_emoney_tutorial_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_emoney_tutorial is invalid. Received: " + (tag != null ? tag.toString() : "null"));
        }
        return new ImageContentBinding(component, view);
      }
      case  72: {
        if (!"layout/fragment_filter_view_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_filter_view is invalid. Received: " + (tag != null ? tag.toString() : "null"));
        }
        // This is another binding imported from the databinding package.
        return new ActivitySearchFilterBindingImpl(component, view);
      }
      case  73: {
        if (!"layout/fragment_list_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_list is invalid. Received: " + (tag != null ? tag.toString() : "null"));
        }
        return new MainActivityBinding(component, view);
      }
      case  74: {
        if (!"layout/fragment_list_bottom_menu_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_list_bottom_menu is invalid. Received: " + (tag != null ? tag.toString() : "null"));
        }
        return new BottomTabBinding(component, view);
      }
      case  75: {
        if (!"layout/fragment_parcel_list_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_parcel_list is invalid. Received: " + (tag != null ? tag.toString() : "null"));
        }
        // Index 75: fragment_parcel_list is bound as TabContentBinding.
        return new TabContentBinding(component, view);
      }
      case  76: {
        if (!"layout/fragment_tracking_detail_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_tracking_detail is invalid. Received: " + (tag != null ? tag.toString() : "null"));
        }
        return new FragmentTrackingDetailBinding(component, view);
      }
      case  77: {
        if (!"layout/fragment_webview_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_webview is invalid. Received: " + (tag != null ? tag.toString() : "null"));
        }
        return new WebPageBinding(component, view);
      }
      case  78: {
        if (!"layout/fragment_withdraw_confirm_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_withdraw_confirm is invalid. Received: " + (tag != null ? tag.toString() : "null"));
        }
        // Index 78 gives (78 - 1) / 50 = 1, so it is built in this block.
        return new FragmentWithdrawConfirmBindingImpl(component, view);
      }
      case  79: {
        if (!"layout/include_emoney_banner_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for include_emoney_banner is invalid. Received: " + (tag != null ? tag.toString() : "null"));
        }
        return new EmoneyBannerBinding(component, view);
      }
      case  80: {
        if (!"layout/include_emoney_connect_benefit_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for include_emoney_connect_benefit is invalid. Received: " + (tag != null ? tag.toString() : "null"));
        }
        return new EmoneyConnectBenefitBinding(component, view);
      }
      case  81: {
        if (!"layout/include_emoney_connected_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for include_emoney_connected is invalid. Received: " + (tag != null ? tag.toString() : "null"));
        }
        return new EmoneyPointBindingImpl(component, view);
      }
      case  82: {
        if (!"layout/include_emoney_enable_connect_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for include_emoney_enable_connect is invalid. Received: " + (tag != null ? tag.toString() : "null"));
        }
        return new EmoneyBinding(component, view);
      }
      case  83: {
        if (!"layout/include_emoney_first_connect_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for include_emoney_first_connect is invalid. Received: " + (tag != null ? tag.toString() : "null"));
        }
        // Index 83: include_emoney_first_connect is bound as ItemTitleImageBindingImpl from the
        // databinding package.
        return new ItemTitleImageBindingImpl(component, view);
      }
      case  84: {
        if (!"layout/include_emoney_rectangle_cell_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for include_emoney_rectangle_cell is invalid. Received: " + (tag != null ? tag.toString() : "null"));
        }
        return new SingleLayoutBinding(component, view);
      }
      case  85: {
        if (!"layout/include_emoney_roulette_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for include_emoney_roulette is invalid. Received: " + (tag != null ? tag.toString() : "null"));
        }
        return new IncludeEmoneyRouletteBinding(component, view);
      }
      case  86: {
        if (!"layout/include_emoney_shopping_save_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for include_emoney_shopping_save is invalid. Received: " + (tag != null ? tag.toString() : "null"));
        }
        return new ShopCardBinding(component, view);
      }
      case  87: {
        if (!"layout/include_emoney_tnk_ad_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for include_emoney_tnk_ad is invalid. Received: " + (tag != null ? tag.toString() : "null"));
        }
        return new MissionScoreBinding(component, view);
      }
      case  88: {
        if (!"layout/include_emoney_tnk_ad_cell_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for include_emoney_tnk_ad_cell is invalid. Received: " + (tag != null ? tag.toString() : "null"));
        }
        return new IncludeEmoneyTnkAdCellBinding(component, view);
      }
      case  89: {
        if (!"layout/include_emoney_use_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for include_emoney_use is invalid. Received: " + (tag != null ? tag.toString() : "null"));
        }
        return new CommentItemBinding(component, view);
      }
      case  90: {
        if (!"layout/include_etc_special_event_card_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for include_etc_special_event_card is invalid. Received: " + (tag != null ? tag.toString() : "null"));
        }
        // Index 90: include_etc_special_event_card is bound as EventBinding.
        return new EventBinding(component, view);
      }
      case  91: {
        if (!"layout/include_parcel_search_filter_btn_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for include_parcel_search_filter_btn is invalid. Received: " + (tag != null ? tag.toString() : "null"));
        }
        return new FilterButtonsBinding(component, view);
      }
      case  92: {
        if (!"layout/include_reserve_company_card_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for include_reserve_company_card is invalid. Received: " + (tag != null ? tag.toString() : "null"));
        }
        return new CourierServicesBinding(component, view);
      }
      case  93: {
        if (!"layout/include_setting_app_theme_card_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for include_setting_app_theme_card is invalid. Received: " + (tag != null ? tag.toString() : "null"));
        }
        return new ThemeSettingsBinding(component, view);
      }
      case  94: {
        if (!"layout/include_setting_auto_sync_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for include_setting_auto_sync is invalid. Received: " + (tag != null ? tag.toString() : "null"));
        }
        // Index 94: include_setting_auto_sync is bound as SettingsNotiAlarmBindingImpl.
        return new SettingsNotiAlarmBindingImpl(component, view);
      }
      case  95: {
        if (!"layout/include_setting_checkbox_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for include_setting_checkbox is invalid. Received: " + (tag != null ? tag.toString() : "null"));
        }
        return new CheckableTextBinding(component, view);
      }
      case  96: {
        if (!"layout/include_setting_permission_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for include_setting_permission is invalid. Received: " + (tag != null ? tag.toString() : "null"));
        }
        return new PermissionSettingBinding(component, view);
      }
      case  97: {
        if (!"layout/include_setting_push_noti_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for include_setting_push_noti is invalid. Received: " + (tag != null ? tag.toString() : "null"));
        }
        return new NotiSettingBinding(component, view);
      }
      case  98: {
        if (!"layout/include_setting_user_info_card_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for include_setting_user_info_card is invalid. Received: " + (tag != null ? tag.toString() : "null"));
        }
        // Index 98 uses ItemUserInfoBindingImpl from the databinding package.
        return new ItemUserInfoBindingImpl(component, view);
      }
      case  99: {
        if (!"layout/include_shop_connect_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for include_shop_connect is invalid. Received: " + (tag != null ? tag.toString() : "null"));
        }
        return new ShopDetailBinding(component, view);
      }
      case  100: {
        if (!"layout/include_special_bottom_content_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for include_special_bottom_content is invalid. Received: " + (tag != null ? tag.toString() : "null"));
        }
        // Index 100 is the last case here; (100 - 1) / 50 = 1 keeps it in this method.
        return new CautionBinding(component, view);
      }
    }
    // As in the first block, every index from 51 to 100 has a case. This return is reached only if
    // a case is missing.
    return null;
  }

  /**
   * Handles indices 101 to 150 in the same way. Example: splash has index 148; (148 - 1) / 50 = 2
   * selects this method, and case 148 needs the tag layout/splash_0 to return a new
   * SplashBindingImpl.
   */
  private final ViewDataBinding createThirdGroupBinding(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Only indices 101 to 150 have cases in this switch.
    switch(internalId) {
      case  101: {
        if (!"layout/include_special_event_description_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for include_special_event_description is invalid. Received: " + (tag != null ? tag.toString() : "null"));
        }
        // Index 101 is the first case of this block, matching (101 - 1) / 50 = 2.
        return new MissionResultBinding(component, view);
      }
      case  102: {
        if (!"layout/include_special_event_main_card_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for include_special_event_main_card is invalid. Received: " + (tag != null ? tag.toString() : "null"));
        }
        return new EventShopItemBinding(component, view);
      }
      case  103: {
        if (!"layout/include_special_event_shops_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for include_special_event_shops is invalid. Received: " + (tag != null ? tag.toString() : "null"));
        }
        return new IncludeSpecialEventShopsBinding(component, view);
      }
      case  104: {
        if (!"layout/include_special_mission_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for include_special_mission is invalid. Received: " + (tag != null ? tag.toString() : "null"));
        }
        return new MissionItemBinding(component, view);
      }
      case  105: {
        if (!"layout/include_special_mission_prize_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for include_special_mission_prize is invalid. Received: " + (tag != null ? tag.toString() : "null"));
        }
        return new MissionInfoBinding(component, view);
      }
      case  106: {
        if (!"layout/item_customer_center_list_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_customer_center_list is invalid. Received: " + (tag != null ? tag.toString() : "null"));
        }
        // Index 106: item_customer_center_list is bound as SettingRowBinding.
        return new SettingRowBinding(component, view);
      }
      case  107: {
        if (!"layout/item_emoney_promotion_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_emoney_promotion is invalid. Received: " + (tag != null ? tag.toString() : "null"));
        }
        return new PromotionImageBindingImpl(component, view);
      }
      case  108: {
        if (!"layout/item_parcel_list_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_parcel_list is invalid. Received: " + (tag != null ? tag.toString() : "null"));
        }
        return new ItemParcelListBinding(component, view);
      }
      case  109: {
        if (!"layout/item_tracking_bundle_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_tracking_bundle is invalid. Received: " + (tag != null ? tag.toString() : "null"));
        }
        return new RegisteredItemBinding(component, view);
      }
      case  110: {
        if (!"layout/layout_clip_board_dialog_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for layout_clip_board_dialog is invalid. Received: " + (tag != null ? tag.toString() : "null"));
        }
        return new InvoiceCopyBinding(component, view);
      }
      case  111: {
        if (!"layout/layout_clipboard_content_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for layout_clipboard_content is invalid. Received: " + (tag != null ? tag.toString() : "null"));
        }
        // ItemClipboardBindingImpl comes from the databinding package. The clipboard dialog at
        // index 110 and the popup at index 119 each get their own binding class.
        return new ItemClipboardBindingImpl(component, view);
      }
      case  112: {
        if (!"layout/layout_floating_menu_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for layout_floating_menu is invalid. Received: " + (tag != null ? tag.toString() : "null"));
        }
        return new FloatingMenuBinding(component, view);
      }
      case  113: {
        if (!"layout/layout_hangroo_withdraw_term_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for layout_hangroo_withdraw_term is invalid. Received: " + (tag != null ? tag.toString() : "null"));
        }
        return new WithdrawDialogBinding(component, view);
      }
      case  114: {
        if (!"layout/layout_login_promotion_popup_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for layout_login_promotion_popup is invalid. Received: " + (tag != null ? tag.toString() : "null"));
        }
        return new NoticePopupBinding(component, view);
      }
      case  115: {
        if (!"layout/layout_notice_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for layout_notice is invalid. Received: " + (tag != null ? tag.toString() : "null"));
        }
        return new NoticeImageBinding(component, view);
      }
      case  116: {
        if (!"layout/layout_parcel_search_filter_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for layout_parcel_search_filter is invalid. Received: " + (tag != null ? tag.toString() : "null"));
        }
        return new ParcelFilterBinding(component, view);
      }
      case  117: {
        if (!"layout/layout_popup_auto_restore_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for layout_popup_auto_restore is invalid. Received: " + (tag != null ? tag.toString() : "null"));
        }
        // Index 117 gives (117 - 1) / 50 = 2, so it is handled in this block.
        return new LayoutPopupAutoRestoreBindingImpl(component, view);
      }
      case  118: {
        if (!"layout/layout_popup_backup_delete_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for layout_popup_backup_delete is invalid. Received: " + (tag != null ? tag.toString() : "null"));
        }
        return new ConfirmDialogBinding(component, view);
      }
      case  119: {
        if (!"layout/layout_popup_clipboard_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for layout_popup_clipboard is invalid. Received: " + (tag != null ? tag.toString() : "null"));
        }
        return new LayoutPopupClipboardBindingImpl(component, view);
      }
      case  120: {
        if (!"layout/layout_popup_event_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for layout_popup_event is invalid. Received: " + (tag != null ? tag.toString() : "null"));
        }
        return new ContentDialogBindingImpl(component, view);
      }
      case  121: {
        if (!"layout/layout_popup_notice_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for layout_popup_notice is invalid. Received: " + (tag != null ? tag.toString() : "null"));
        }
        return new NoticeDialogBinding(component, view);
      }
      case  122: {
        if (!"layout/layout_progress_dialog_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for layout_progress_dialog is invalid. Received: " + (tag != null ? tag.toString() : "null"));
        }
        return new SimpleLinearBinding(component, view);
      }
      case  123: {
        if (!"layout/layout_relative_message_dialog_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for layout_relative_message_dialog is invalid. Received: " + (tag != null ? tag.toString() : "null"));
        }
        return new ReportMessageBinding(component, view);
      }
      case  124: {
        if (!"layout/layout_shop_event_banner_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for layout_shop_event_banner is invalid. Received: " + (tag != null ? tag.toString() : "null"));
        }
        // Index 124 uses ItemShopEventBindingImpl from the databinding package.
        return new ItemShopEventBindingImpl(component, view);
      }
      case  125: {
        if (!"layout/menu_parcel_action_mode_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for menu_parcel_action_mode is invalid. Received: " + (tag != null ? tag.toString() : "null"));
        }
        return new ActionModeBinding(component, view);
      }
      case  126: {
        if (!"layout/menu_shop_diary_action_mode_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for menu_shop_diary_action_mode is invalid. Received: " + (tag != null ? tag.toString() : "null"));
        }
        return new MenuShopDiaryActionModeBinding(component, view);
      }
      case  127: {
        if (!"layout/native_ad_item_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for native_ad_item is invalid. Received: " + (tag != null ? tag.toString() : "null"));
        }
        return new SponsorItemBinding(component, view);
      }
      case  128: {
        if (!"layout/new_activity_faq_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for new_activity_faq is invalid. Received: " + (tag != null ? tag.toString() : "null"));
        }
        return new ToolbarRecyclerBinding(component, view);
      }
      case  129: {
        if (!"layout/new_activity_phone_confirm_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for new_activity_phone_confirm is invalid. Received: " + (tag != null ? tag.toString() : "null"));
        }
        return new PhoneConfirmBindingImpl(component, view);
      }
      case  130: {
        if (!"layout/new_customer_center_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for new_customer_center is invalid. Received: " + (tag != null ? tag.toString() : "null"));
        }
        return new ReasonListBinding(component, view);
      }
      case  131: {
        if (!"layout/new_faq_landing_web_view_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for new_faq_landing_web_view is invalid. Received: " + (tag != null ? tag.toString() : "null"));
        }
        return new LoadingWebBinding(component, view);
      }
      case  132: {
        if (!"layout/new_item_faq_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for new_item_faq is invalid. Received: " + (tag != null ? tag.toString() : "null"));
        }
        return new FaqItemBinding(component, view);
      }
      case  133: {
        if (!"layout/new_navigation_drawer_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for new_navigation_drawer is invalid. Received: " + (tag != null ? tag.toString() : "null"));
        }
        // Index 133: new_navigation_drawer is bound as HeaderListBindingImpl.
        return new HeaderListBindingImpl(component, view);
      }
      case  134: {
        if (!"layout/new_navigation_item_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for new_navigation_item is invalid. Received: " + (tag != null ? tag.toString() : "null"));
        }
        return new BubbleItemBinding(component, view);
      }
      case  135: {
        if (!"layout/new_navigation_item_header_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for new_navigation_item_header is invalid. Received: " + (tag != null ? tag.toString() : "null"));
        }
        return new TitleBinding(component, view);
      }
      case  136: {
        if (!"layout/new_parcel_company_item_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for new_parcel_company_item is invalid. Received: " + (tag != null ? tag.toString() : "null"));
        }
        return new NewParcelCompanyItemBinding(component, view);
      }
      case  137: {
        if (!"layout/noti_list_detail_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for noti_list_detail is invalid. Received: " + (tag != null ? tag.toString() : "null"));
        }
        // The class is named with its full package, databinding, so this case does not depend on
        // an import.
        return new databinding.ItemNotiListDetailBindingImpl(component, view);
      }
      case  138: {
        if (!"layout/noti_list_detail_shimmer_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for noti_list_detail_shimmer is invalid. Received: " + (tag != null ? tag.toString() : "null"));
        }
        return new NotiListDetailShimmerBindingImpl(component, view);
      }
      case  139: {
        if (!"layout/notice_webview_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for notice_webview is invalid. Received: " + (tag != null ? tag.toString() : "null"));
        }
        return new WebViewLottieBinding(component, view);
      }
      case  140: {
        if (!"layout/parcel_list_item_c_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for parcel_list_item_c is invalid. Received: " + (tag != null ? tag.toString() : "null"));
        }
        return new TrackingCycleItemBinding(component, view);
      }
      case  141: {
        if (!"layout/parcel_list_item_d_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for parcel_list_item_d is invalid. Received: " + (tag != null ? tag.toString() : "null"));
        }
        // Indices 140 and 141 use different binding classes, TrackingCycleItemBinding and
        // ParcelListItemDBinding.
        return new ParcelListItemDBinding(component, view);
      }
      case  142: {
        if (!"layout/phone_confirm_birth_dialog_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for phone_confirm_birth_dialog is invalid. Received: " + (tag != null ? tag.toString() : "null"));
        }
        return new PhoneConfirmBirthDialogBindingImpl(component, view);
      }
      case  143: {
        if (!"layout/popup_backup_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for popup_backup is invalid. Received: " + (tag != null ? tag.toString() : "null"));
        }
        // Index 143: popup_backup is bound as PopupBackupBindingImpl.
        return new PopupBackupBindingImpl(component, view);
      }
      case  144: {
        if (!"layout/popup_carrier_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for popup_carrier is invalid. Received: " + (tag != null ? tag.toString() : "null"));
        }
        return new CarrierButtonsBinding(component, view);
      }
      case  145: {
        if (!"layout/recent_deletion_action_mode_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for recent_deletion_action_mode is invalid. Received: " + (tag != null ? tag.toString() : "null"));
        }
        return new RecentDeletionActionModeBindingImpl(component, view);
      }
      case  146: {
        if (!"layout/shop_diary_calendar_dialog_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for shop_diary_calendar_dialog is invalid. Received: " + (tag != null ? tag.toString() : "null"));
        }
        return new ShopDiaryCalendarDialogBindingImpl(component, view);
      }
      case  147: {
        if (!"layout/smart_import_product_item_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for smart_import_product_item is invalid. Received: " + (tag != null ? tag.toString() : "null"));
        }
        return new PriceItemBinding(component, view);
      }
      case  148: {
        if (!"layout/splash_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for splash is invalid. Received: " + (tag != null ? tag.toString() : "null"));
        }
        // The tag must be exactly layout/splash_0; a tag of just splash does not match.
        return new SplashBindingImpl(component, view);
      }
      case  149: {
        if (!"layout/terms_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for terms is invalid. Received: " + (tag != null ? tag.toString() : "null"));
        }
        return new TermsAgreementBinding(component, view);
      }
      case  150: {
        if (!"layout/toolbar_actionbar_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for toolbar_actionbar is invalid. Received: " + (tag != null ? tag.toString() : "null"));
        }
        // Index 150 is the last case of this block; index 151 moves to createFourthGroupBinding.
        return new ToolbarBinding(component, view);
      }
    }
    // Reached only when internalId has no case here; with the current table, every index from 101
    // to 150 has one.
    return null;
  }

  /**
   * Handles indices 151 to 175, the only block that is partly filled. Two cases differ from the
   * common steps. Case 151 gives its constructor a one-element View array. Case 164 accepts two
   * different tags and picks a different binding class for each. Example: view_shopping_amount has
   * index 175; (175 - 1) / 50 = 3 selects this method, and the tag layout/view_shopping_amount_0
   * gives a MonthlyAmountBindingImpl.
   */
  private final ViewDataBinding createFourthGroupBinding(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Only indices 151 to 175 have cases.
    switch(internalId) {
      case  151: {
        if (!"layout/tracking_detail_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for tracking_detail is invalid. Received: " + (tag != null ? tag.toString() : "null"));
        }
        // The TrackingDetailBindingImpl constructor takes an array of root views, so the single
        // view is wrapped in a new one-element array. The View[] overload of getDataBinder builds
        // the same class from the caller's own array.
        return new TrackingDetailBindingImpl(component, new View[] {view});
      }
      case  152: {
        if (!"layout/tracking_detail_header_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for tracking_detail_header is invalid. Received: " + (tag != null ? tag.toString() : "null"));
        }
        return new ItemDescriptionBinding(component, view);
      }
      case  153: {
        if (!"layout/tracking_detail_row_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for tracking_detail_row is invalid. Received: " + (tag != null ? tag.toString() : "null"));
        }
        return new TrackingStatusItemBinding(component, view);
      }
      case  154: {
        if (!"layout/view_alarm_access_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for view_alarm_access is invalid. Received: " + (tag != null ? tag.toString() : "null"));
        }
        // Index 154 gives (154 - 1) / 50 = 3.
        return new ViewAlarmAccessBinding(component, view);
      }
      case  155: {
        if (!"layout/view_connect_shop_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for view_connect_shop is invalid. Received: " + (tag != null ? tag.toString() : "null"));
        }
        return new ViewConnectShopBindingImpl(component, view);
      }
      case  156: {
        if (!"layout/view_dashboard_etc_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for view_dashboard_etc is invalid. Received: " + (tag != null ? tag.toString() : "null"));
        }
        // Index 156: view_dashboard_etc is bound as SettingsMenuBinding.
        return new SettingsMenuBinding(component, view);
      }
      case  157: {
        if (!"layout/view_dashboard_tracking_cell_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for view_dashboard_tracking_cell is invalid. Received: " + (tag != null ? tag.toString() : "null"));
        }
        return new TrackingHintBinding(component, view);
      }
      case  158: {
        if (!"layout/view_event_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for view_event is invalid. Received: " + (tag != null ? tag.toString() : "null"));
        }
        return new ImageSliderBinding(component, view);
      }
      case  159: {
        if (!"layout/view_my_emoney_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for view_my_emoney is invalid. Received: " + (tag != null ? tag.toString() : "null"));
        }
        // Index 159: view_my_emoney is bound as EmoneyListBindingImpl, and its shimmer layout at
        // index 160 as AmountEmptyBinding.
        return new EmoneyListBindingImpl(component, view);
      }
      case  160: {
        if (!"layout/view_my_emoney_shimmer_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for view_my_emoney_shimmer is invalid. Received: " + (tag != null ? tag.toString() : "null"));
        }
        return new AmountEmptyBinding(component, view);
      }
      case  161: {
        if (!"layout/view_notice_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for view_notice is invalid. Received: " + (tag != null ? tag.toString() : "null"));
        }
        return new ViewNoticeBindingImpl(component, view);
      }
      case  162: {
        if (!"layout/view_notice_shimmer_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for view_notice_shimmer is invalid. Received: " + (tag != null ? tag.toString() : "null"));
        }
        return new NoticeItemBinding(component, view);
      }
      case  163: {
        if (!"layout/view_parcel_tracking_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for view_parcel_tracking is invalid. Received: " + (tag != null ? tag.toString() : "null"));
        }
        return new ViewParcelTrackingBinding(component, view);
      }
      case  164: {
        // The layout-v26 tag is checked first and returns an InfoBottomSheetBinding. Android picks
        // resources from a layout-v26 folder on API level 26 and above, so which class a device
        // gets depends on the tag its inflated view carries, not on the layout id.
        if ("layout-v26/view_popup_carrier_0".equals(tag)) {
          // This returns at once, so the plain-layout check that follows does not run for a
          // layout-v26 tag.
          return new InfoBottomSheetBinding(component, view);
        }
        // Any tag other than the two accepted strings ends here with the exception, including a
        // tag from another layout.
        if (!"layout/view_popup_carrier_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for view_popup_carrier is invalid. Received: " + (tag != null ? tag.toString() : "null"));
        }
        // A tag from the plain layout folder gives TitleOnlyBinding, a different class from the
        // layout-v26 case. The two results share no type beyond ViewDataBinding as far as this
        // method needs.
        return new TitleOnlyBinding(component, view);
      }
      case  165: {
        if (!"layout/view_popup_new_phone_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for view_popup_new_phone is invalid. Received: " + (tag != null ? tag.toString() : "null"));
        }
        return new PhoneInputBinding(component, view);
      }
      case  166: {
        if (!"layout/view_renewel_connect_shop_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for view_renewel_connect_shop is invalid. Received: " + (tag != null ? tag.toString() : "null"));
        }
        return new ShopListBinding(component, view);
      }
      case  167: {
        if (!"layout/view_renewel_reservation_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for view_renewel_reservation is invalid. Received: " + (tag != null ? tag.toString() : "null"));
        }
        // Index 167: view_renewel_reservation is bound as ParcelCountBinding.
        return new ParcelCountBinding(component, view);
      }
      case  168: {
        if (!"layout/view_renewel_tracking_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for view_renewel_tracking is invalid. Received: " + (tag != null ? tag.toString() : "null"));
        }
        return new ViewRenewelTrackingBinding(component, view);
      }
      case  169: {
        if (!"layout/view_report_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for view_report is invalid. Received: " + (tag != null ? tag.toString() : "null"));
        }
        return new ParcelStatusBinding(component, view);
      }
      case  170: {
        if (!"layout/view_reservation_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for view_reservation is invalid. Received: " + (tag != null ? tag.toString() : "null"));
        }
        // Index 170: view_reservation is bound as ParcelListBinding.
        return new ParcelListBinding(component, view);
      }
      case  171: {
        if (!"layout/view_shop_calendar_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for view_shop_calendar is invalid. Received: " + (tag != null ? tag.toString() : "null"));
        }
        return new CalendarViewBinding(component, view);
      }
      case  172: {
        if (!"layout/view_shop_kakao_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for view_shop_kakao is invalid. Received: " + (tag != null ? tag.toString() : "null"));
        }
        return new GiftBinding(component, view);
      }
      case  173: {
        if (!"layout/view_shop_purchase_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for view_shop_purchase is invalid. Received: " + (tag != null ? tag.toString() : "null"));
        }
        // Index 173: view_shop_purchase is bound as DateInputBindingImpl.
        return new DateInputBindingImpl(component, view);
      }
      case  174: {
        if (!"layout/view_shop_purchase_amount_list_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for view_shop_purchase_amount_list is invalid. Received: " + (tag != null ? tag.toString() : "null"));
        }
        return new ChartCompareBinding(component, view);
      }
      case  175: {
        if (!"layout/view_shopping_amount_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for view_shopping_amount is invalid. Received: " + (tag != null ? tag.toString() : "null"));
        }
        // Index 175 is the highest index in layoutIndexById, so this is the last case any call can
        // reach.
        return new MonthlyAmountBindingImpl(component, view);
      }
    }
    // Reached for any internalId from 151 to 175 that has no case; with the current table, every
    // one has a case.
    return null;
  }

  /**
   * Binds a layout whose root is several views. Only index 151, tracking_detail, is handled; every
   * other layout id, known or unknown, gives null. A null or empty array gives null before any
   * lookup.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // This guard makes sure views[0] exists when the tag is read.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same dense-index lookup as the single-view overload, with 0 meaning the layout does not
    // belong to this module.
    int localizedLayoutId = layoutIndexById.get(layoutId);
    if (localizedLayoutId > 0) {
      // Only the first view's tag is checked; tags on the other views in the array are not read.
      final Object tag = views[0].getTag();
      // A tagless first view is rejected the same way as in the single-view overload.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has one case. Any other index falls through to return null, even though the
      // single-view overload would bind it.
      switch(localizedLayoutId) {
        case  151: {
          if ("layout/tracking_detail_0".equals(tag)) {
            // The caller's array is handed over directly, so the binding receives every root view
            // in it.
            return new TrackingDetailBindingImpl(component, views);
          }
          // Unlike the creator methods, this message appends the tag object directly. The null
          // check above means it can never print "null" here.
          throw new IllegalArgumentException("The tag for tracking_detail is invalid. Received: " + tag);
        }
      }
    }
    // Also reached for an unknown layout id, with no exception.
    return null;
  }

  /**
   * Reverse lookup from a tag string to an R.layout id. It returns 0 for a null tag or a tag not
   * in the map; keys must match exactly, so "layout/splash" without _0 also gives 0. Both
   * layout-v26/view_popup_carrier_0 and layout/view_popup_carrier_0 give
   * R.layout.view_popup_carrier, so this lookup cannot tell the two variants apart.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns early without touching InnerLayoutIdLookup, so the check alone does not
    // trigger that class's static initialization.
    if (tag == null) {
      return 0;
    }
    // Reading sKeys first loads InnerLayoutIdLookup and runs its static block. The returned
    // Integer is null for a key that is not in the map.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing happens only on the non-null branch, so an unknown tag returns 0 instead of
    // throwing a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a numeric binding-property id into its name using InnerBrLookup. Ids 0 to 65 are filled,
   * and SparseArray.get returns null for any other id, which this method returns unchanged.
   * Example: 55 gives "title" and 0 gives "_all".
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call here loads InnerBrLookup and fills its table; later calls only read it.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Holds the property-name table, which is built the first time sKeys is read, not when the outer
   * class loads. The class is abstract, so no instance can be made; only its static field is used.
   */
  private abstract static class InnerBrLookup {
    /**
     * Holds 66 entries, with keys 0 to 65 and no gaps, and the capacity matches that count. The
     * names are sorted by character code, so uppercase letters sort before lowercase, as in
     * userState before userleave.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(66);

    static {
      // In the data-binding library, id 0, _all, stands for every property at once rather than a
      // single one.
      sKeys.put(0, "_all");
      sKeys.put(1, "activity");
      sKeys.put(2, "addedZZim");
      sKeys.put(3, "authDate");
      sKeys.put(4, "authShopList");
      sKeys.put(5, "authShopNumber");
      sKeys.put(6, "bottomSlideAnim");
      sKeys.put(7, "btnType");
      sKeys.put(8, "company");
      sKeys.put(9, "completedAuth");
      sKeys.put(10, "completedReg");
      sKeys.put(11, "confirm");
      sKeys.put(12, "count");
      sKeys.put(13, "ctl");
      sKeys.put(14, "currentMonthSpnDate");
      sKeys.put(15, "data");
      sKeys.put(16, "detailBackgroundAnim");
      sKeys.put(17, "dialog_title");
      sKeys.put(18, "emoney");
      sKeys.put(19, "enableSmart");
      sKeys.put(20, "enuriId");
      sKeys.put(21, "existMemo");
      sKeys.put(22, "firstSpnDate");
      sKeys.put(23, "hideLoading");
      sKeys.put(24, "inappField");
      sKeys.put(25, "inputType");
      sKeys.put(26, "invoice");
      sKeys.put(27, "isBundleList");
      sKeys.put(28, "isCountShow");
      sKeys.put(29, "isEmpty");
      sKeys.put(30, "isEmptyView");
      sKeys.put(31, "isEmptyViewType");
      sKeys.put(32, "isFailedDecision");
      sKeys.put(33, "isHanjin");
      sKeys.put(34, "isOldVersion");
      sKeys.put(35, "isPurchaseCheck");
      sKeys.put(36, "isSecurity");
      sKeys.put(37, "isShow");
      sKeys.put(38, "item");
      sKeys.put(39, "levelCrawling");
      sKeys.put(40, "lottieLoading");
      sKeys.put(41, "nowTab");
      sKeys.put(42, "phoneNumber");
      sKeys.put(43, "purchaseInfoNumber");
      sKeys.put(44, "recentUserTitle");
      sKeys.put(45, "recipient");
      sKeys.put(46, "regDate");
      sKeys.put(47, "searchName");
      sKeys.put(48, "secondSpnDate");
      sKeys.put(49, "selectedDate");
      sKeys.put(50, "showLoading");
      sKeys.put(51, "showNotiView");
      sKeys.put(52, "step");
      sKeys.put(53, "subTitle");
      sKeys.put(54, "supportShopList");
      sKeys.put(55, "title");
      sKeys.put(56, "trackingInfo");
      sKeys.put(57, "trackingItemLayout");
      sKeys.put(58, "trackingItemMemo");
      sKeys.put(59, "type");
      sKeys.put(60, "useAlarmDescription");
      sKeys.put(61, "useNotiReceiverDescrption");
      sKeys.put(62, "userGB");
      sKeys.put(63, "userState");
      sKeys.put(64, "userleave");
      // 65 is the highest id, so convertBrIdToString returns null for 66 and above.
      sKeys.put(65, "viewType");
    }
  }

  /**
   * Holds the tag-to-layout map, built on first access from getLayoutId. It has 176 keys for 175
   * layouts, because view_popup_carrier appears under two tags.
   */
  private abstract static class InnerLayoutIdLookup {
    /**
     * The capacity of 176 equals the number of keys put below.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(176);

    static {
      // Each key is the exact tag string that the matching creator method checks, and each value
      // is the R.layout id that layoutIndexById turns into a dense index. So a tag passed through
      // getLayoutId and then into getDataBinder reaches the case that accepts the same tag.
      sKeys.put("layout/activity_app_info_0", com.melmero.smartparcel.R.layout.activity_app_info);
      sKeys.put("layout/activity_app_permission_0", com.melmero.smartparcel.R.layout.activity_app_permission);
      sKeys.put("layout/activity_app_setting_0", com.melmero.smartparcel.R.layout.activity_app_setting);
      sKeys.put("layout/activity_auth_web_0", com.melmero.smartparcel.R.layout.activity_auth_web);
      sKeys.put("layout/activity_backup_0", com.melmero.smartparcel.R.layout.activity_backup);
      sKeys.put("layout/activity_customer_center_0", com.melmero.smartparcel.R.layout.activity_customer_center);
      sKeys.put("layout/activity_dashboard_0", com.melmero.smartparcel.R.layout.activity_dashboard);
      sKeys.put("layout/activity_email_input_0", com.melmero.smartparcel.R.layout.activity_email_input);
      sKeys.put("layout/activity_emoney_config_0", com.melmero.smartparcel.R.layout.activity_emoney_config);
      sKeys.put("layout/activity_emoney_main_0", com.melmero.smartparcel.R.layout.activity_emoney_main);
      sKeys.put("layout/activity_emoney_mission_detail_0", com.melmero.smartparcel.R.layout.activity_emoney_mission_detail);
      sKeys.put("layout/activity_emoney_mission_main_0", com.melmero.smartparcel.R.layout.activity_emoney_mission_main);
      sKeys.put("layout/activity_emoney_recommend_0", com.melmero.smartparcel.R.layout.activity_emoney_recommend);
      sKeys.put("layout/activity_emoney_tutorial_0", com.melmero.smartparcel.R.layout.activity_emoney_tutorial);
      sKeys.put("layout/activity_emoney_web_0", com.melmero.smartparcel.R.layout.activity_emoney_web);
      sKeys.put("layout/activity_enuri_term_0", com.melmero.smartparcel.R.layout.activity_enuri_term);
      sKeys.put("layout/activity_etc_0", com.melmero.smartparcel.R.layout.activity_etc);
      sKeys.put("layout/activity_happytalk_web_0", com.melmero.smartparcel.R.layout.activity_happytalk_web);
      sKeys.put("layout/activity_login_promotion_0", com.melmero.smartparcel.R.layout.activity_login_promotion);
      sKeys.put("layout/activity_new_emoney_main_0", com.melmero.smartparcel.R.layout.activity_new_emoney_main);
      sKeys.put("layout/activity_noti_access_0", com.melmero.smartparcel.R.layout.activity_noti_access);
      sKeys.put("layout/activity_noti_box_0", com.melmero.smartparcel.R.layout.activity_noti_box);
      sKeys.put("layout/activity_parcel_inapp_0", com.melmero.smartparcel.R.layout.activity_parcel_inapp);
      sKeys.put("layout/activity_parcel_inner_list_0", com.melmero.smartparcel.R.layout.activity_parcel_inner_list);
      sKeys.put("layout/activity_parcel_list_0", com.melmero.smartparcel.R.layout.activity_parcel_list);
      sKeys.put("layout/activity_parcel_reserve_0", com.melmero.smartparcel.R.layout.activity_parcel_reserve);
      sKeys.put("layout/activity_parcel_search_0", com.melmero.smartparcel.R.layout.activity_parcel_search);
      sKeys.put("layout/activity_parcel_tracking_0", com.melmero.smartparcel.R.layout.activity_parcel_tracking);
      sKeys.put("layout/activity_parcelpreference_0", com.melmero.smartparcel.R.layout.activity_parcelpreference);
      sKeys.put("layout/activity_phone_auth_0", com.melmero.smartparcel.R.layout.activity_phone_auth);
      sKeys.put("layout/activity_prize_check_web_0", com.melmero.smartparcel.R.layout.activity_prize_check_web);
      sKeys.put("layout/activity_purchase_list_0", com.melmero.smartparcel.R.layout.activity_purchase_list);
      sKeys.put("layout/activity_recent_deletion_0", com.melmero.smartparcel.R.layout.activity_recent_deletion);
      sKeys.put("layout/activity_renewel_dashboard_0", com.melmero.smartparcel.R.layout.activity_renewel_dashboard);
      sKeys.put("layout/activity_scanner_0", com.melmero.smartparcel.R.layout.activity_scanner);
      sKeys.put("layout/activity_self_input_0", com.melmero.smartparcel.R.layout.activity_self_input);
      sKeys.put("layout/activity_shop_diary_0", com.melmero.smartparcel.R.layout.activity_shop_diary);
      sKeys.put("layout/activity_smart_0", com.melmero.smartparcel.R.layout.activity_smart);
      sKeys.put("layout/activity_special_event_0", com.melmero.smartparcel.R.layout.activity_special_event);
      sKeys.put("layout/activity_tab_0", com.melmero.smartparcel.R.layout.activity_tab);
      sKeys.put("layout/activity_user_leave_0", com.melmero.smartparcel.R.layout.activity_user_leave);
      sKeys.put("layout/activity_user_manage_0", com.melmero.smartparcel.R.layout.activity_user_manage);
      sKeys.put("layout/activity_user_withdraw_0", com.melmero.smartparcel.R.layout.activity_user_withdraw);
      sKeys.put("layout/activity_verify_number_0", com.melmero.smartparcel.R.layout.activity_verify_number);
      sKeys.put("layout/activity_verify_phone_0", com.melmero.smartparcel.R.layout.activity_verify_phone);
      sKeys.put("layout/activity_verify_user_0", com.melmero.smartparcel.R.layout.activity_verify_user);
      // This key uses the same activty_tracking spelling as the resource and its tag check; a
      // different spelling would make getLayoutId return 0 for that tag.
      sKeys.put("layout/activty_tracking_0", com.melmero.smartparcel.R.layout.activty_tracking);
      sKeys.put("layout/alert_type_dialog_0", com.melmero.smartparcel.R.layout.alert_type_dialog);
      sKeys.put("layout/cell_dashboard_more_0", com.melmero.smartparcel.R.layout.cell_dashboard_more);
      sKeys.put("layout/cell_dashboard_parcel_0", com.melmero.smartparcel.R.layout.cell_dashboard_parcel);
      sKeys.put("layout/cell_dashboard_parcel_info_0", com.melmero.smartparcel.R.layout.cell_dashboard_parcel_info);
      sKeys.put("layout/cell_dashboard_parcel_shimmer_0", com.melmero.smartparcel.R.layout.cell_dashboard_parcel_shimmer);
      sKeys.put("layout/cell_dashboard_reservation_0", com.melmero.smartparcel.R.layout.cell_dashboard_reservation);
      sKeys.put("layout/cell_dashboard_reservation_shimmer_0", com.melmero.smartparcel.R.layout.cell_dashboard_reservation_shimmer);
      sKeys.put("layout/cell_diary_purchase_info_0", com.melmero.smartparcel.R.layout.cell_diary_purchase_info);
      sKeys.put("layout/cell_diary_purchase_info_slf_0", com.melmero.smartparcel.R.layout.cell_diary_purchase_info_slf);
      sKeys.put("layout/cell_diary_shop_rank_0", com.melmero.smartparcel.R.layout.cell_diary_shop_rank);
      sKeys.put("layout/cell_diary_shop_rank_slf_0", com.melmero.smartparcel.R.layout.cell_diary_shop_rank_slf);
      sKeys.put("layout/cell_on_the_way_dashboard_0", com.melmero.smartparcel.R.layout.cell_on_the_way_dashboard);
      sKeys.put("layout/cell_on_the_way_footer_0", com.melmero.smartparcel.R.layout.cell_on_the_way_footer);
      sKeys.put("layout/cell_parcel_list_0", com.melmero.smartparcel.R.layout.cell_parcel_list);
      sKeys.put("layout/cell_tab_0", com.melmero.smartparcel.R.layout.cell_tab);
      sKeys.put("layout/customer_center_item_0", com.melmero.smartparcel.R.layout.customer_center_item);
      sKeys.put("layout/customer_center_item_header_0", com.melmero.smartparcel.R.layout.customer_center_item_header);
      sKeys.put("layout/dark_mode_setting_dialog_0", com.melmero.smartparcel.R.layout.dark_mode_setting_dialog);
      sKeys.put("layout/dialog_leave_complete_0", com.melmero.smartparcel.R.layout.dialog_leave_complete);
      sKeys.put("layout/dialog_notice_0", com.melmero.smartparcel.R.layout.dialog_notice);
      sKeys.put("layout/eclub_promotion_detail_0", com.melmero.smartparcel.R.layout.eclub_promotion_detail);
      sKeys.put("layout/emoney_mission_main_cell_0", com.melmero.smartparcel.R.layout.emoney_mission_main_cell);
      sKeys.put("layout/emoney_mission_main_header_0", com.melmero.smartparcel.R.layout.emoney_mission_main_header);
      sKeys.put("layout/fragment_emoney_tutorial_0", com.melmero.smartparcel.R.layout.fragment_emoney_tutorial);
      sKeys.put("layout/fragment_filter_view_0", com.melmero.smartparcel.R.layout.fragment_filter_view);
      sKeys.put("layout/fragment_list_0", com.melmero.smartparcel.R.layout.fragment_list);
      sKeys.put("layout/fragment_list_bottom_menu_0", com.melmero.smartparcel.R.layout.fragment_list_bottom_menu);
      sKeys.put("layout/fragment_parcel_list_0", com.melmero.smartparcel.R.layout.fragment_parcel_list);
      sKeys.put("layout/fragment_tracking_detail_0", com.melmero.smartparcel.R.layout.fragment_tracking_detail);
      sKeys.put("layout/fragment_webview_0", com.melmero.smartparcel.R.layout.fragment_webview);
      sKeys.put("layout/fragment_withdraw_confirm_0", com.melmero.smartparcel.R.layout.fragment_withdraw_confirm);
      sKeys.put("layout/include_emoney_banner_0", com.melmero.smartparcel.R.layout.include_emoney_banner);
      sKeys.put("layout/include_emoney_connect_benefit_0", com.melmero.smartparcel.R.layout.include_emoney_connect_benefit);
      sKeys.put("layout/include_emoney_connected_0", com.melmero.smartparcel.R.layout.include_emoney_connected);
      sKeys.put("layout/include_emoney_enable_connect_0", com.melmero.smartparcel.R.layout.include_emoney_enable_connect);
      sKeys.put("layout/include_emoney_first_connect_0", com.melmero.smartparcel.R.layout.include_emoney_first_connect);
      sKeys.put("layout/include_emoney_rectangle_cell_0", com.melmero.smartparcel.R.layout.include_emoney_rectangle_cell);
      sKeys.put("layout/include_emoney_roulette_0", com.melmero.smartparcel.R.layout.include_emoney_roulette);
      sKeys.put("layout/include_emoney_shopping_save_0", com.melmero.smartparcel.R.layout.include_emoney_shopping_save);
      sKeys.put("layout/include_emoney_tnk_ad_0", com.melmero.smartparcel.R.layout.include_emoney_tnk_ad);
      sKeys.put("layout/include_emoney_tnk_ad_cell_0", com.melmero.smartparcel.R.layout.include_emoney_tnk_ad_cell);
      sKeys.put("layout/include_emoney_use_0", com.melmero.smartparcel.R.layout.include_emoney_use);
      sKeys.put("layout/include_etc_special_event_card_0", com.melmero.smartparcel.R.layout.include_etc_special_event_card);
      sKeys.put("layout/include_parcel_search_filter_btn_0", com.melmero.smartparcel.R.layout.include_parcel_search_filter_btn);
      sKeys.put("layout/include_reserve_company_card_0", com.melmero.smartparcel.R.layout.include_reserve_company_card);
      sKeys.put("layout/include_setting_app_theme_card_0", com.melmero.smartparcel.R.layout.include_setting_app_theme_card);
      sKeys.put("layout/include_setting_auto_sync_0", com.melmero.smartparcel.R.layout.include_setting_auto_sync);
      sKeys.put("layout/include_setting_checkbox_0", com.melmero.smartparcel.R.layout.include_setting_checkbox);
      sKeys.put("layout/include_setting_permission_0", com.melmero.smartparcel.R.layout.include_setting_permission);
      sKeys.put("layout/include_setting_push_noti_0", com.melmero.smartparcel.R.layout.include_setting_push_noti);
      sKeys.put("layout/include_setting_user_info_card_0", com.melmero.smartparcel.R.layout.include_setting_user_info_card);
      sKeys.put("layout/include_shop_connect_0", com.melmero.smartparcel.R.layout.include_shop_connect);
      sKeys.put("layout/include_special_bottom_content_0", com.melmero.smartparcel.R.layout.include_special_bottom_content);
      sKeys.put("layout/include_special_event_description_0", com.melmero.smartparcel.R.layout.include_special_event_description);
      sKeys.put("layout/include_special_event_main_card_0", com.melmero.smartparcel.R.layout.include_special_event_main_card);
      sKeys.put("layout/include_special_event_shops_0", com.melmero.smartparcel.R.layout.include_special_event_shops);
      sKeys.put("layout/include_special_mission_0", com.melmero.smartparcel.R.layout.include_special_mission);
      sKeys.put("layout/include_special_mission_prize_0", com.melmero.smartparcel.R.layout.include_special_mission_prize);
      sKeys.put("layout/item_customer_center_list_0", com.melmero.smartparcel.R.layout.item_customer_center_list);
      sKeys.put("layout/item_emoney_promotion_0", com.melmero.smartparcel.R.layout.item_emoney_promotion);
      sKeys.put("layout/item_parcel_list_0", com.melmero.smartparcel.R.layout.item_parcel_list);
      sKeys.put("layout/item_tracking_bundle_0", com.melmero.smartparcel.R.layout.item_tracking_bundle);
      sKeys.put("layout/layout_clip_board_dialog_0", com.melmero.smartparcel.R.layout.layout_clip_board_dialog);
      sKeys.put("layout/layout_clipboard_content_0", com.melmero.smartparcel.R.layout.layout_clipboard_content);
      sKeys.put("layout/layout_floating_menu_0", com.melmero.smartparcel.R.layout.layout_floating_menu);
      sKeys.put("layout/layout_hangroo_withdraw_term_0", com.melmero.smartparcel.R.layout.layout_hangroo_withdraw_term);
      sKeys.put("layout/layout_login_promotion_popup_0", com.melmero.smartparcel.R.layout.layout_login_promotion_popup);
      sKeys.put("layout/layout_notice_0", com.melmero.smartparcel.R.layout.layout_notice);
      sKeys.put("layout/layout_parcel_search_filter_0", com.melmero.smartparcel.R.layout.layout_parcel_search_filter);
      sKeys.put("layout/layout_popup_auto_restore_0", com.melmero.smartparcel.R.layout.layout_popup_auto_restore);
      sKeys.put("layout/layout_popup_backup_delete_0", com.melmero.smartparcel.R.layout.layout_popup_backup_delete);
      sKeys.put("layout/layout_popup_clipboard_0", com.melmero.smartparcel.R.layout.layout_popup_clipboard);
      sKeys.put("layout/layout_popup_event_0", com.melmero.smartparcel.R.layout.layout_popup_event);
      sKeys.put("layout/layout_popup_notice_0", com.melmero.smartparcel.R.layout.layout_popup_notice);
      sKeys.put("layout/layout_progress_dialog_0", com.melmero.smartparcel.R.layout.layout_progress_dialog);
      sKeys.put("layout/layout_relative_message_dialog_0", com.melmero.smartparcel.R.layout.layout_relative_message_dialog);
      sKeys.put("layout/layout_shop_event_banner_0", com.melmero.smartparcel.R.layout.layout_shop_event_banner);
      sKeys.put("layout/menu_parcel_action_mode_0", com.melmero.smartparcel.R.layout.menu_parcel_action_mode);
      sKeys.put("layout/menu_shop_diary_action_mode_0", com.melmero.smartparcel.R.layout.menu_shop_diary_action_mode);
      sKeys.put("layout/native_ad_item_0", com.melmero.smartparcel.R.layout.native_ad_item);
      sKeys.put("layout/new_activity_faq_0", com.melmero.smartparcel.R.layout.new_activity_faq);
      sKeys.put("layout/new_activity_phone_confirm_0", com.melmero.smartparcel.R.layout.new_activity_phone_confirm);
      sKeys.put("layout/new_customer_center_0", com.melmero.smartparcel.R.layout.new_customer_center);
      sKeys.put("layout/new_faq_landing_web_view_0", com.melmero.smartparcel.R.layout.new_faq_landing_web_view);
      sKeys.put("layout/new_item_faq_0", com.melmero.smartparcel.R.layout.new_item_faq);
      sKeys.put("layout/new_navigation_drawer_0", com.melmero.smartparcel.R.layout.new_navigation_drawer);
      sKeys.put("layout/new_navigation_item_0", com.melmero.smartparcel.R.layout.new_navigation_item);
      sKeys.put("layout/new_navigation_item_header_0", com.melmero.smartparcel.R.layout.new_navigation_item_header);
      sKeys.put("layout/new_parcel_company_item_0", com.melmero.smartparcel.R.layout.new_parcel_company_item);
      sKeys.put("layout/noti_list_detail_0", com.melmero.smartparcel.R.layout.noti_list_detail);
      sKeys.put("layout/noti_list_detail_shimmer_0", com.melmero.smartparcel.R.layout.noti_list_detail_shimmer);
      sKeys.put("layout/notice_webview_0", com.melmero.smartparcel.R.layout.notice_webview);
      sKeys.put("layout/parcel_list_item_c_0", com.melmero.smartparcel.R.layout.parcel_list_item_c);
      sKeys.put("layout/parcel_list_item_d_0", com.melmero.smartparcel.R.layout.parcel_list_item_d);
      sKeys.put("layout/phone_confirm_birth_dialog_0", com.melmero.smartparcel.R.layout.phone_confirm_birth_dialog);
      sKeys.put("layout/popup_backup_0", com.melmero.smartparcel.R.layout.popup_backup);
      sKeys.put("layout/popup_carrier_0", com.melmero.smartparcel.R.layout.popup_carrier);
      sKeys.put("layout/recent_deletion_action_mode_0", com.melmero.smartparcel.R.layout.recent_deletion_action_mode);
      sKeys.put("layout/shop_diary_calendar_dialog_0", com.melmero.smartparcel.R.layout.shop_diary_calendar_dialog);
      sKeys.put("layout/smart_import_product_item_0", com.melmero.smartparcel.R.layout.smart_import_product_item);
      sKeys.put("layout/splash_0", com.melmero.smartparcel.R.layout.splash);
      sKeys.put("layout/terms_0", com.melmero.smartparcel.R.layout.terms);
      sKeys.put("layout/toolbar_actionbar_0", com.melmero.smartparcel.R.layout.toolbar_actionbar);
      // tracking_detail's id becomes index 151 in layoutIndexById, the one layout that both
      // getDataBinder overloads can bind.
      sKeys.put("layout/tracking_detail_0", com.melmero.smartparcel.R.layout.tracking_detail);
      sKeys.put("layout/tracking_detail_header_0", com.melmero.smartparcel.R.layout.tracking_detail_header);
      sKeys.put("layout/tracking_detail_row_0", com.melmero.smartparcel.R.layout.tracking_detail_row);
      sKeys.put("layout/view_alarm_access_0", com.melmero.smartparcel.R.layout.view_alarm_access);
      sKeys.put("layout/view_connect_shop_0", com.melmero.smartparcel.R.layout.view_connect_shop);
      sKeys.put("layout/view_dashboard_etc_0", com.melmero.smartparcel.R.layout.view_dashboard_etc);
      sKeys.put("layout/view_dashboard_tracking_cell_0", com.melmero.smartparcel.R.layout.view_dashboard_tracking_cell);
      sKeys.put("layout/view_event_0", com.melmero.smartparcel.R.layout.view_event);
      sKeys.put("layout/view_my_emoney_0", com.melmero.smartparcel.R.layout.view_my_emoney);
      sKeys.put("layout/view_my_emoney_shimmer_0", com.melmero.smartparcel.R.layout.view_my_emoney_shimmer);
      sKeys.put("layout/view_notice_0", com.melmero.smartparcel.R.layout.view_notice);
      sKeys.put("layout/view_notice_shimmer_0", com.melmero.smartparcel.R.layout.view_notice_shimmer);
      sKeys.put("layout/view_parcel_tracking_0", com.melmero.smartparcel.R.layout.view_parcel_tracking);
      // This key and the next one give the same id. getLayoutId loses the difference between them,
      // while createFourthGroupBinding keeps it because it still sees the tag itself.
      sKeys.put("layout-v26/view_popup_carrier_0", com.melmero.smartparcel.R.layout.view_popup_carrier);
      sKeys.put("layout/view_popup_carrier_0", com.melmero.smartparcel.R.layout.view_popup_carrier);
      sKeys.put("layout/view_popup_new_phone_0", com.melmero.smartparcel.R.layout.view_popup_new_phone);
      sKeys.put("layout/view_renewel_connect_shop_0", com.melmero.smartparcel.R.layout.view_renewel_connect_shop);
      sKeys.put("layout/view_renewel_reservation_0", com.melmero.smartparcel.R.layout.view_renewel_reservation);
      sKeys.put("layout/view_renewel_tracking_0", com.melmero.smartparcel.R.layout.view_renewel_tracking);
      sKeys.put("layout/view_report_0", com.melmero.smartparcel.R.layout.view_report);
      sKeys.put("layout/view_reservation_0", com.melmero.smartparcel.R.layout.view_reservation);
      sKeys.put("layout/view_shop_calendar_0", com.melmero.smartparcel.R.layout.view_shop_calendar);
      sKeys.put("layout/view_shop_kakao_0", com.melmero.smartparcel.R.layout.view_shop_kakao);
      sKeys.put("layout/view_shop_purchase_0", com.melmero.smartparcel.R.layout.view_shop_purchase);
      sKeys.put("layout/view_shop_purchase_amount_list_0", com.melmero.smartparcel.R.layout.view_shop_purchase_amount_list);
      // The last key, paired with index 175, the highest in layoutIndexById.
      sKeys.put("layout/view_shopping_amount_0", com.melmero.smartparcel.R.layout.view_shopping_amount);
    }
  }
}
