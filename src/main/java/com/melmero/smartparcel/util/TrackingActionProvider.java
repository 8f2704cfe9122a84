/*
 * Builds the overflow submenu for one tracked parcel and carries out the entry the user picks. The
 * host sets the parcel fields, the activity and the listener through the setters before the menu
 * opens. onPrepareSubMenu then rebuilds the entries from those fields, and onMenuItemClick
 * dispatches on the same numeric ids, 1 to 7. Viewing on the carrier site, calling, sharing,
 * editing and pinning go to WebViewActivity, CommonDialog or the listener. Deletion and forced
 * completion do database and network work on the io scheduler and return to the main thread. When
 * they succeed they publish a RefreshData event and finish the host activity, and all of their
 * subscriptions go into one CompositeDisposable.
 */
package com.melmero.smartparcel.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.ActionProvider;

import com.melmero.commonlibrary.R;
import com.melmero.commonlibrary.common.CommonRxBus;
import com.melmero.commonlibrary.common.CommonRxEvent;
import com.melmero.commonlibrary.http.ErrorRepository;
import com.melmero.commons.resolver.model.TrackingInfo;
import com.melmero.log.SLog;
import com.melmero.parcelrequest.RequestManager;
import com.melmero.parcelrequest.dao.RequestFavoriteDBAdapter;
import com.melmero.shopping.ShoppingDiaryManager;
import com.melmero.smartparcel.SmartParcel;
import com.melmero.smartparcel.data.HamaRepository;
import com.melmero.smartparcel.db.ParcelDatabaseRepository;
import com.melmero.smartparcel.db.TrackingDatabaseRepository;
import com.melmero.smartparcel.db.parcel.ParcelEntity;
import com.melmero.smartparcel.domain.usecase.ParcelListUsecase;
import com.melmero.smartparcel.ui.WebViewActivity;

import app.db.PurchaseDao;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import listener.TrackingActionProviderListener;

public class TrackingActionProvider extends ActionProvider implements MenuItem.OnMenuItemClickListener {

    static  final int LIST_LENGTH=3;
    String TAG=TrackingActionProvider.class.getSimpleName();
    /**
     * Host screen set through setActivity; it is finished after a successful delete or completion
     * and checked with isFinishing before most dialogs, so it must be set before items 5 or 6 are
     * used.
     */
    Activity activity;
    /**
     * Together with a non-empty company and number, decides whether the share entry (id 3) is
     * offered.
     */
    boolean mEnableSharedData;

    /*!
     * @brief ActionProvider Menu
     */
    SubMenu submenu;

    /*!
     * @brief Parcel information(company, number ....)
     */
    String strParcelCompany;
    String strParcelShoppingCompany;
    String strParcelNumber;
    /**
     * Order value paired with idx to find the parcel for forced completion when company or number
     * is empty.
     */
    String order;
    String item;
    /**
     * Local parcel index used to reload the entity for deletion (item 5) and as the fallback
     * lookup key for forced completion.
     */
    int idx;
    /**
     * Optional; share, edit and pin do nothing when it is null, and the pin entry is then not
     * added at all.
     */
    TrackingActionProviderListener mTrackingActionProviderListener;
    /**
     * Holds the most recently clicked item, overwritten on every click.
     */
    MenuItem menuItem;
    /**
     * When set to 2, the edit entry (id 4) is left out of the submenu.
     */
    int type = 0;
    /**
     * When true, the forced-completion entry (id 6) is not added.
     */
    boolean removeForceComplete;
    /**
     * When true, the carrier web page and carrier call entries (ids 1 and 2) are omitted.
     */
    private boolean mIsDirectTracking;

    public TrackingActionProvider(Context context) {
        super(context);
        mDisposable = new CompositeDisposable();
    }

    /**
     * Collects the subscriptions from the delete, completion and lookup chains.
     */
    private CompositeDisposable mDisposable;

    @Override
    public View onCreateActionView() {
        // Inflates the chat list item layout; no action view is returned
        LayoutInflater inflater = (LayoutInflater) getContext().
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(com.melmero.smartparcel.R.layout.item_chatlist, null);

        return null;
    }

    @Override
    public View onCreateActionView(MenuItem forItem) {
        // Returning null leaves the item without an action view, so the submenu declared by
        // hasSubMenu is used instead.
        return null;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // The ids handled below must match the ids assigned to entries in onPrepareSubMenu.
        menuItem = item;
        switch (item.getItemId()) {
            case 1: {
                // Tracking info is handed over through a static setter before the activity starts,
                // because the intent carries no extras.
                WebViewActivity.setTrackingInfo(strParcelCompany, strParcelShoppingCompany, strParcelNumber);

                Intent homepage = new Intent(getContext(), WebViewActivity.class);
                getContext().startActivity(homepage);
                break;
            }

            case 2: {
                CommonDialog.callParcelCompany(getContext(), strParcelCompany);
                break;
            }

            case 3: {
                if (mTrackingActionProviderListener != null) mTrackingActionProviderListener.sharingShortUrl();
                break;
            }

            case 4: {
                if (mTrackingActionProviderListener != null) mTrackingActionProviderListener.startModifyActivity();
                break;
            }

            case 5: {
                ParcelDatabaseRepository parcelDatabaseRepository = ParcelDatabaseRepository.Companion.getInstance(getContext());
                // The parcel is reloaded by idx so that its current completion status decides
                // which dialog appears.
                mDisposable.add(parcelDatabaseRepository.getParcelToObservable(idx)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(parcelEntity -> {
                            // An empty result means there is nothing to delete, so no dialog is
                            // shown.
                            if (parcelEntity == null)
                                return;
                            AlertDialog.Builder dialog = new AlertDialog.Builder(getContext());
                            if (TextUtils.equals("O", parcelEntity.getParcelCompleted())
                                    || TextUtils.equals("R", parcelEntity.getParcelCompleted())
                                    || TextUtils.equals("I", parcelEntity.getParcelCompleted())) {
                                dialog.setMessage("택배 예약건의 삭제는 예약을 취소한 다음 혹은, 배송완료된 경우에만 삭제가 가능합니다.");
                                dialog.setPositiveButton("확인", null);
                                dialog.show();
                                return;
                            }

                            if (!activity.isFinishing()) {
                                dialog.setTitle(getContext().getString(R.string.action_mode_delete_title));
                                dialog.setMessage(getContext().getString(R.string.action_mode_delete_msg));
                                dialog.setNegativeButton("취소", null);
                                dialog.setPositiveButton("네", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Deletion starts only after the user confirms with the
                                        // positive button.
                                        deleteParcelTemporarily(parcelEntity);
                                    }
                                });
                                dialog.show();
                            }
                        }, throwable -> {
                            // A failed lookup is logged and reported with a retry-later dialog if
                            // the screen is still open.
                            SLog.e(TAG, "getParcelToObservable Throwable: " + throwable);
                            if (!activity.isFinishing()) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                                builder.setMessage("삭제 실패\n잠시 후 다시 시도하세요.");
                                builder.setPositiveButton("확인", null);
                                builder.show();
                            }
                        }));
                break;
            }

            case 6: {
                // Forced completion runs at once, with no confirmation dialog.
                parcelItemComplete();
                break;
            }

            case 7: {
                if (mTrackingActionProviderListener != null)
                    mTrackingActionProviderListener.pegItem();
                break;
            }

            default:
                break;
        }

        // Returns true for every id, including unknown ones, so the click always counts as
        // handled.
        return true;
    }

    /*!
     * @brief 강제 수령완료
     */
    public void parcelItemComplete() {
        SLog.d("++parcelItemComplete++");

        // Field values are copied into finals so the background lambda can use them.
        final String company = getStrParcelCompany();
        final String number = getStrParcelNumber();
        final String shoppingCompany = getStrParcelShoppingCompany();

        TrackingDatabaseRepository trackingDatabaseRepository = new TrackingDatabaseRepository(getContext());

        ParcelDatabaseRepository parcelDatabaseRepository = ParcelDatabaseRepository.Companion.getInstance(getContext());
        Single<ParcelEntity> parcelSingle;
        // With both company and number present, the parcel is found by number, company and
        // shopping company. Otherwise it is found by idx and order, so idx must be set in that
        // case.
        if (!TextUtils.isEmpty(company) && !TextUtils.isEmpty(number)) {
            parcelSingle = parcelDatabaseRepository.getParcelUsingShoppingCompany(number, company, shoppingCompany);
        } else {
            parcelSingle = parcelDatabaseRepository.getParcelUsingShoppingCompany(getIdx().longValue(), getOrder());
        }

        mDisposable.add(parcelSingle.subscribeOn(Schedulers.io())
                .map(parcelEntity -> {
                    String jsonRead = "";
                    String parcelCompleted = parcelEntity.getParcelCompleted();
                    if (TextUtils.equals("O", parcelCompleted)
                            || TextUtils.equals("R", parcelCompleted)
                            || TextUtils.equals("I", parcelCompleted)) {
                        // A sentinel that the subscriber checks to show the reservation notice
                        // instead of finishing; nothing is written for reserved parcels.
                        return "reserve";
                    }

                    // This index feeds both the tracking JSON lookup and the index-based status
                    // update below.
                    long nIndex = parcelEntity.getIndex().intValue();
                    String parcel_date = parcelEntity.getParcelDate();
                    jsonRead = trackingDatabaseRepository.getTrackingJson(nIndex, parcelEntity.getParcelCompany(), parcelEntity.getInvoice());

                    String strAddress = "";
                    String strParcelCompleteDateTime = "";
                    String strParcelStartDateTime = "";
                    // When no tracking JSON is stored, the tracking row is left untouched and only
                    // the shipping status changes.
                    if (!TextUtils.isEmpty(jsonRead)) {
                        TrackingInfo trackingInfo = CommonFunction.getTrackingInfofromJson(jsonRead, company);
                        if (trackingInfo != null) {
                            strAddress = trackingInfo.getReceiverAddr();
                            // The start time is the parcel's stored date reformatted, and the
                            // completion time is the current time, so a forced completion is
                            // stamped with the moment of the tap.
                            java.util.Date dateStr = CommonFunction.getSuitableDate(parcel_date);
                            strParcelStartDateTime = CommonFunction.getTimetoDateTimeString(dateStr);
                            strParcelCompleteDateTime = CommonFunction.getCurrentDateTime();

                            SLog.e(TAG, "tempParcelCompleteDateTime : " + strParcelCompleteDateTime);
                            SLog.e(TAG, "tempParcelStartDateTime : " + strParcelStartDateTime);
                        }

                        // Runs whenever JSON exists, even if parsing yields null; address and both
                        // times are then written as empty strings.
                        trackingDatabaseRepository.updateTrackingCompleted(company, number, shoppingCompany, strAddress, jsonRead, strParcelStartDateTime, strParcelCompleteDateTime);
                    }

                    // Uses the same key choice as the lookup above: the index when company or
                    // number is missing, otherwise company, shopping company and number, with C as
                    // the completion code.
                    if (TextUtils.isEmpty(company) || TextUtils.isEmpty(number)) {
                        parcelDatabaseRepository.updateShippingStatus(nIndex, "배송완료", "C");
                    } else {
                        parcelDatabaseRepository.updateShippingStatus(company, shoppingCompany, number, "배송완료", "C");
                    }
                    // Returns the JSON, possibly empty, which only has to differ from the reserve
                    // sentinel.
                    return jsonRead;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    if (TextUtils.equals("reserve", s)) {
                        new AlertDialog.Builder(getContext())
                                .setMessage("택배 예약건의 수정은 예약을 취소한 다음 혹은, 배송완료된 경우에만 수정이 가능합니다.")
                                .setPositiveButton("확인", null)
                                .show();
                        return;
                    }

                    // RefreshData(-1) asks subscribers to reload, and then the detail screen
                    // closes.
                    CommonRxBus.INSTANCE.publish(new CommonRxEvent.RefreshData(-1));
                    activity.finish();
                }, e -> {
                    // Errors here are only logged; the user sees no dialog.
                    SLog.e(TAG, "getParcelUsingShoppingCompany Throwable: " + e);
                }));
    }

    /**
     * Permanently removes a parcel in order: the matching shopping-diary purchase, the invoice on
     * the server, the favorite entry, and then the local row. An error ends the chain, so later
     * steps are skipped; for example, a failed server delete leaves the favorite and local row in
     * place.
     */
    public void deleteParceItem(final ParcelEntity parcelEntity) {
        // The user id from alarm preferences defaults to an empty string when unset and is sent
        // with the phone number to the server delete.
        String o_code = ((SmartParcel)getContext().getApplicationContext()).getAlarmPreferences().getString("USER_ID", "");
        String phoneNo = com.melmero.commonlibrary.CommonFunction.Companion.getPhoneNo(getContext());

        ParcelDatabaseRepository parcelDatabaseRepository = ParcelDatabaseRepository.Companion.getInstance(getContext());
        mDisposable.add(Single.just(parcelEntity)
                .subscribeOn(Schedulers.io())
                .map(entity -> {
                    String productNo = entity.getProductNo();
                    String orderNo = entity.getOrderNo();
                    String shoppingCompany = entity.getShoppingCompany();
                    String option = entity.getOption();
                    // The purchase record is removed only when product number, order number and
                    // shopping company are all non-empty; option and invoice are passed along as
                    // well.
                    if (!TextUtils.isEmpty(productNo) && !TextUtils.isEmpty(orderNo) && !TextUtils.isEmpty(shoppingCompany)) {
                        PurchaseDao purchaseDao = new PurchaseDao(getContext());
                        purchaseDao.open();
                        purchaseDao.deleteInList(productNo, orderNo, shoppingCompany, option, entity.getInvoice());
                    }
                    return entity;
                })
                .flatMap(entity -> HamaRepository.Companion.getInstance()
                        .deleteInvoice(entity.getParcelCompany(), entity.getInvoice(), o_code, phoneNo))
                .flatMap(result -> {
                    // Runs only after the server delete emits; the favorite entry is keyed by the
                    // order number.
                    RequestManager.getInstance().getFavoriteDBAdapter().deleteItem(parcelEntity.getOrderNo());
                    // The emission from deleting the local row by index triggers the success
                    // branch.
                    return parcelDatabaseRepository.deleteParcel(parcelEntity.getIndex().longValue());
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(count -> {
                    CommonRxBus.INSTANCE.publish(new CommonRxEvent.RefreshData(-1));
                    activity.finish();
                }, throwable -> {
                    throwable.printStackTrace();
                    if (!activity.isFinishing()) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                        builder.setMessage("삭제 실패\n잠시 후 다시 시도하세요.");
                        builder.setPositiveButton("확인", null);
                        builder.show();
                    }
                }));
    }

    /**
     * Builds a ParcelListUsecase from the repositories and DAOs and hands the removal to it. Its
     * deleteParcelTemporarily emits a success flag, and this is the path that confirmed deletion
     * from item 5 takes.
     */
    public void deleteParcelTemporarily(final ParcelEntity parcelEntity ) {
        String o_code = ((SmartParcel)getContext().getApplicationContext()).getAlarmPreferences().getString("USER_ID", "");

        PurchaseDao purchaseDao = ShoppingDiaryManager.getPurchaseDBAdapter();
        ParcelDatabaseRepository parcelDatabaseRepository = ParcelDatabaseRepository.Companion.getInstance(getContext());
        TrackingDatabaseRepository trackingDatabaseRepository = new TrackingDatabaseRepository(getContext());
        ErrorRepository errorRepository = ErrorRepository.Companion.getInstance();
        RequestFavoriteDBAdapter requestFavoriteDBAdapter = new RequestFavoriteDBAdapter(getContext());
        ParcelListUsecase parcelListUsecase = new ParcelListUsecase(HamaRepository.Companion.getInstance(), parcelDatabaseRepository, trackingDatabaseRepository, purchaseDao, errorRepository, requestFavoriteDBAdapter);
        mDisposable.add(parcelListUsecase.deleteParcelTemporarily(parcelEntity, o_code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aBoolean -> {
                    // A false result shows a failure dialog while the activity is open; the else
                    // branch publishes the refresh and closes the screen.
                    if (!aBoolean && !activity.isFinishing()) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                        builder.setMessage("삭제 실패\n잠시 후 다시 시도하세요.");
                        builder.setPositiveButton("확인", null);
                        builder.show();
                    } else {
                        CommonRxBus.INSTANCE.publish(new CommonRxEvent.RefreshData(-1));
                        activity.finish();
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    if (!activity.isFinishing()) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                        builder.setMessage("삭제 실패\n잠시 후 다시 시도하세요.");
                        builder.setPositiveButton("확인", null);
                        builder.show();
                    }
                }));
    }

    @Override
    public boolean hasSubMenu() {
        // Always true, so the menu shows the submenu filled by onPrepareSubMenu.
        return true;
    }

    @Override
    public void onPrepareSubMenu(SubMenu subMenu) {
        // Cleared first because this runs each time the submenu opens; without it, entries would
        // pile up.
        subMenu.clear();

        if (!mIsDirectTracking) {
            String url = CommonFunction.makeWebURL(getContext(), strParcelCompany, strParcelNumber);
            // Item 1 appears only when a carrier web URL can be built from the company and number.
            if (!TextUtils.isEmpty(url))
                subMenu.add(Menu.NONE, 1, Menu.NONE, "택배사에서 보기")
                        .setIcon(com.melmero.smartparcel.R.drawable.ic_baseline_local_shipping)
                        .setOnMenuItemClickListener(this);

            subMenu.add(Menu.NONE, 2, Menu.NONE, "택배사 문의")
                    .setIcon(com.melmero.smartparcel.R.drawable.ic_baseline_call_24)
                    .setOnMenuItemClickListener(this);
        }

        if (mEnableSharedData && !TextUtils.isEmpty(strParcelCompany) && !TextUtils.isEmpty(strParcelNumber))
            subMenu.add(Menu.NONE, 3, Menu.NONE, "공유")
                    .setIcon(com.melmero.smartparcel.R.drawable.ic_baseline_share_24)
                    .setOnMenuItemClickListener(this);

        // Edit is hidden only for type 2; every other type, including the default 0, shows it.
        if (type != 2) {
            subMenu.add(Menu.NONE, 4, Menu.NONE, "수정")
                    .setIcon(com.melmero.smartparcel.R.drawable.ic_baseline_edit_757575)
                    .setOnMenuItemClickListener(this);
        }

        // Delete is always offered; whether it proceeds is decided later from the parcel's status.
        subMenu.add(Menu.NONE, 5, Menu.NONE, "삭제")
                .setIcon(com.melmero.smartparcel.R.drawable.ic_baseline_delete_24)
                .setOnMenuItemClickListener(this);

        if (!removeForceComplete) {
            subMenu.add(Menu.NONE, 6, Menu.NONE, "배송완료 처리")
                    .setIcon(com.melmero.smartparcel.R.drawable.ic_baseline_done_24)
                    .setOnMenuItemClickListener(this);
        }
        // Item 7 toggles pinning: its label and icon follow the listener's current pin state, and
        // pegItem is called on click either way.
        if (mTrackingActionProviderListener != null) {
            if(mTrackingActionProviderListener.isPegItem()){
                subMenu.add(Menu.NONE, 7, Menu.NONE, "즐겨찾기 해제")
                        .setIcon(com.melmero.smartparcel.R.drawable.ic_cancel_pin)
                        .setOnMenuItemClickListener(this);
            }else {
                subMenu.add(Menu.NONE, 7, Menu.NONE, "즐겨찾기 추가")
                        .setIcon(com.melmero.smartparcel.R.drawable.ic_pin)
                        .setOnMenuItemClickListener(this);
            }
        }

        // Kept so toString can report the last prepared submenu.
        submenu = subMenu;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public boolean enableSharedData() {
        return mEnableSharedData;
    }

    /**
     * Returns a boxed value so parcelItemComplete can call longValue on it.
     */
    public Integer getIdx() {
        return this.idx;
    }

    public String getItem() {
        return item;
    }

    public String getOrder() {
        return order;
    }

    public String getStrParcelCompany() {
        return this.strParcelCompany;
    }

    public String getStrParcelNumber() {
        return this.strParcelNumber;
    }

    public String getStrParcelShoppingCompany() {
        return this.strParcelShoppingCompany;
    }

    public boolean isRemoveForceComplete() {
        return removeForceComplete;
    }

    @Override
    public boolean onPerformDefaultAction() {
        return super.onPerformDefaultAction();
    }

    public void setEnableSharedData(boolean enableSharedData) {
        this.mEnableSharedData = enableSharedData;
    }

    public void setIdx(int idx) {
        this.idx = idx;
    }

    /**
     * The argument is unboxed on assignment, so passing null throws a NullPointerException.
     */
    public void setIsDirectTracking(Boolean isDirectTracking) {
        this.mIsDirectTracking = isDirectTracking;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public void setListener(TrackingActionProviderListener listener) {
        this.mTrackingActionProviderListener = listener;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public void setRemoveForceComplete(boolean enable) {
        this.removeForceComplete = enable;
    }

    public void setStrParcelCompany(String company) {
        this.strParcelCompany = company;
    }

    public void setStrParcelNumber(String number) {
        this.strParcelNumber = number;
    }

    public void setStrParcelShoppingCompany(String company) {
        this.strParcelShoppingCompany = company;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Lists the parcel identifiers only; idx, type and the boolean flags are not included.
        return "TrackingActionProvider{" +
                "submenu=" + submenu +
                ", strParcelCompany='" + strParcelCompany + '\'' +
                ", strParcelShoppingCompany='" + strParcelShoppingCompany + '\'' +
                ", strParcelNumber='" + strParcelNumber + '\'' +
                ", order='" + order + '\'' +
                ", item='" + item + '\'' +
                '}';
    }
}
