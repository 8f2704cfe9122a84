/*
 * Shows stored shopping-diary notifications in a list, lets the user select and delete them
 * through a contextual action mode, and sends a tapped notification to a purchase detail screen, a
 * login screen or a gathering screen. makeNotiList refills notiInfos from the notification DAO on
 * create and on every resume, and the adapter draws that same list. A long press sets isModify and
 * starts selection; onListItemCheck, AllChecked and clearAllChecked keep the item flags, the
 * adapter selections, the action-mode title and the label of the first action-menu item in step.
 * Outside selection mode, onItemClick marks the item read and checks shop info and terms consent.
 * doShoppingDiary then logs in with the stored account and picks the next screen from the login
 * result and the notification status.
 */
package com.melmero.shopping.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ActionMode;
import androidx.appcompat.widget.Toolbar;

import app.dashboard.NotificationListAdapter;

import com.melmero.commons.shopping.model.ShopDiaryCompany;
import com.melmero.shopping.R;
import com.melmero.shopping.ShoppingDiaryManager;
import com.melmero.shopping.commons.AppPreferences;
import com.melmero.shopping.commons.ShoppingDiaryUtils;
import com.melmero.shopping.model.LoginInfo;
import com.melmero.shopping.model.PurchaseInfo;
import com.melmero.shopping.model.ShopDiaryNotiInfo;
import com.melmero.shopping.resolver.ShoppingCoreInfoWrapper;
import com.melmero.shopping.safelogin.PartnerInfo;
import com.melmero.shopping.safelogin.SafeLoginManager;

import listener.LoginResultListener;

import java.util.ArrayList;

import org.json.JSONException;

public class ShopDiaryNotiActivity extends BaseActionBarActivity implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {
    Context mCtx;
    /**
     * Set when the action mode creates its menu and read by AllChecked and clearAllChecked to
     * relabel item 0. Those two methods therefore need the action mode to have been created at
     * least once before they run. It is static, so every instance of this activity shares it.
     */
    public static Menu actionMenu;
    private NotificationListAdapter mAdapter;
    private ListView mShopDiaryNotiListView;
    /**
     * Backing list shared with mAdapter: rows are added, removed and flagged here, and the adapter
     * is told to redraw afterwards.
     */
    private ArrayList<ShopDiaryNotiInfo> notiInfos = new ArrayList<>();
    /**
     * True from a long press until clearAllChecked; while true, taps toggle selection instead of
     * opening the notification.
     */
    private boolean isModify;           //등록된 아이템 수정여부
    private static boolean isAllChecked;    //모두선택했는지
    public Toolbar mToolbar;
    /**
     * Static and non-null only while the contextual bar is shown; onListItemCheck tests it to
     * decide whether to start or finish the mode.
     */
    protected static ActionMode mActionMode;
    /**
     * Drives the contextual bar: it inflates the delete and select-all items, handles their clicks
     * and leaves selection mode when the bar is closed.
     */
    private ActionMode.Callback mActionModeCallback = new ActionMode.Callback() {
        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            MenuInflater inflater = mode.getMenuInflater();
            inflater.inflate(R.menu.shop_menu_action_mode, menu);
            actionMenu = menu;
            return true;
        }

        // Returning false tells the framework the menu was not changed, so the items inflated at
        // creation stay as they are.
        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            int itemId = item.getItemId();
            // Delete asks for confirmation first, with the selected count in the title. Nothing
            // happens when the count is 0, but the click is still reported as handled.
            if (itemId == R.id.delete) {
                if (mAdapter.getSelectedCount() > 0) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(mCtx);
                    builder.setTitle(mAdapter.getSelectedCount() + " 개 항목이 선택되었습니다.");
                    builder.setMessage("선택된 항목을 삭제하시겠습니까?");

                    builder.setNegativeButton("취소", null);
                    builder.setPositiveButton("확인", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            deleteParcelList();
                        }
                    });
                    builder.show();
                }
                return true;
            } else if (itemId == R.id.all_choice) {
                if (!isAllChecked) {
                    AllChecked();
                } else {
                    clearAllChecked();
                }
                mAdapter.notifyDataSetChanged();

                return true;
            }
            return false;
        }


        // mActionMode is nulled before clearAllChecked runs, so clearAllChecked skips its own
        // finish() call instead of finishing the mode that is already being torn down.
        @Override
        public void onDestroyActionMode(ActionMode mode) {
            mActionMode = null;

            if (isModify) {
                clearAllChecked();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCtx = this;

        setContentView(R.layout.shop_diary_noti_activity);

        mToolbar = findViewById(R.id.toolbar);
        setActionBarToolbar(mToolbar);
        setActionBar();
        this.mActionBar.setTitle("알림");

        // The adapter wraps notiInfos itself, so later changes to that list show after
        // notifyDataSetChanged.
        mAdapter = new NotificationListAdapter(this, R.layout.shop_item_notice, notiInfos);
        mShopDiaryNotiListView = findViewById(R.id.shop_noti_listview);
        mShopDiaryNotiListView.setEmptyView(findViewById(R.id.empty));
        mShopDiaryNotiListView.setOnItemClickListener(this);
        mShopDiaryNotiListView.setOnItemLongClickListener(this);

        // Loads the list once here, and onResume loads it again, so it also picks up rows changed
        // while another screen was open.
        makeNotiList();

        ShoppingDiaryUtils.trackName("쇼핑다이어리 알림");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the notification DAO when the activity goes away; makeNotiList and the click
        // handlers all reach it through ShoppingDiaryManager.
        ShoppingDiaryManager.getNotiDao().close();
    }

    @Override
    protected void onResume() {
        super.onResume();
        makeNotiList();
    }

    @Override
    public void onBackPressed() {
        // In selection mode, Back only clears the selection and ends the action mode; a second
        // press leaves the screen.
        if (isModify) {
            clearAllChecked();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Toggles one row, then makes the action mode match the count. It starts when the first item
     * is selected and finishes when the last is deselected. If every row ends up selected, it
     * calls AllChecked so the flag and menu label switch to the "clear all" state.
     */
    private void onListItemCheck(final int position) {
        mAdapter.toggleSelected(position);

        boolean hasCheckedItems = mAdapter.getSelectedCount() > 0;

        // The ListView is always marked checked here, even on a deselect; the adapter's selection
        // count is what decides the mode and the title.
        mShopDiaryNotiListView.setItemChecked(position, true);
        if (hasCheckedItems && mActionMode == null) {
            // there are some selected items, start the actionMode
            mActionMode = startSupportActionMode(mActionModeCallback);
        } else if (!hasCheckedItems && mActionMode != null)
            // there no selected items, finish the actionMode
            mActionMode.finish();

        if (mActionMode != null)
            mActionMode.setTitle(String.valueOf(mAdapter
                    .getSelectedCount()) + " 개 항목선택");
        // Example: with 3 notifications and 3 selected, this calls AllChecked; after one is then
        // deselected, 2 ≠ 3 and only the flag is reset.
        if (mAdapter.getSelectedCount() == notiInfos.size()) {
            AllChecked();
        } else {
            isAllChecked = false;
        }
    }

    /**
     * Marks each notification checked and selected in the adapter, then sets the flag, relabels
     * menu item 0 and refreshes the action-mode title with the new count.
     */
    public void AllChecked() {
        for (int i = 0; i < notiInfos.size(); i++) {
            ShopDiaryNotiInfo list = notiInfos.get(i);
            if (!list.isChecked()) {
                list.setChecked(true);
            }

            mAdapter.setSelected(i, true);
        }

        isAllChecked = true;

        actionMenu.getItem(0).setTitle("전체해제");

        if (mActionMode != null) {
            mActionMode.setTitle(String.valueOf(mAdapter
                    .getSelectedCount()) + " 개 항목선택");
        }
    }

    /**
     * Unchecks and deselects every row, leaves modify mode and resets the select-all label. It
     * finishes the action mode if one is showing, and that calls onDestroyActionMode.
     */
    public void clearAllChecked() {
        for (int i = 0; i < notiInfos.size(); i++) {
            ShopDiaryNotiInfo list = notiInfos.get(i);
            if (list.isChecked()) {
                list.setChecked(false);
            }

            mAdapter.setSelected(i, false);
        }

        isModify = false;

        isAllChecked = false;

        // Called after the per-row setSelected(false) loop, so the adapter also drops any
        // selection it holds for rows no longer in notiInfos.
        mAdapter.clearSelections();

        actionMenu.getItem(0).setTitle("전체선택");

        if (mActionMode != null) {
            mActionMode.finish();
        }
    }

    /**
     * Deletes each checked notification from the DAO and from notiInfos, then leaves selection
     * mode and redraws the list.
     */
    public void deleteParcelList() {
        int count = 0;

        for (int i = 0; i < notiInfos.size(); i++) {
            ShopDiaryNotiInfo lData = notiInfos.get(i);

            if (lData.isChecked()) {
                ShoppingDiaryManager.getNotiDao().deleteNotificationByIdx(lData.getIdx());
                notiInfos.remove(i);
                // Stepping back one re-examines the element that slid into slot i. Example: rows
                // A, B and C with A and B checked. At i=0, A is removed and i becomes -1, then 0
                // again, so B is now at slot 0 and is removed too. count ends at 2 and C remains.
                i--;

                count++;
            }
        }

        if (isModify && notiInfos.size() == 0) {
            isModify = false;
            clearAllChecked();
            if (mActionMode != null) mActionMode.finish();
        }

        // clearAllChecked finishes the action mode, which sets mActionMode to null, so the title
        // below is set only if the mode is still present.
        clearAllChecked();
        if (mActionMode != null) {
            mActionMode.setTitle(String.valueOf(count + "개 항목이 삭제되었습니다."));
        }
        mAdapter.notifyDataSetChanged();
    }

    //알림 아이템들 만들기
    public void makeNotiList() {
        // Rebuilds from scratch each time, so rows deleted elsewhere disappear and the read flags
        // reflect the database.
        notiInfos.clear();
        Cursor cursor = ShoppingDiaryManager.getNotiDao().fetchNotifications();
        while (cursor.moveToNext()) {
            // The cursor columns are read by position. 0 is the row index, 6 the date, 7 the
            // new/read flag (1 means new) and 8 the serialized notification that
            // parseShopDiaryNotiInfo turns into the info object.
            int idx = cursor.getInt(0);                   //ID index

            String deliveryData = cursor.getString(8);
            String date = cursor.getString(6);
            ShopDiaryNotiInfo parcelDeliveryData = ShoppingDiaryUtils.parseShopDiaryNotiInfo(deliveryData);

            parcelDeliveryData.setDate(date);
            boolean isNew = cursor.getInt(7) == 1;
            parcelDeliveryData.setNew(isNew);
            parcelDeliveryData.setIdx(idx);

            notiInfos.add(parcelDeliveryData);
        }
        cursor.close();

        mShopDiaryNotiListView.setBackgroundColor(Color.WHITE);
        // The adapter is set again on every reload, so the ListView binds to the refreshed
        // notiInfos.
        mShopDiaryNotiListView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // In selection mode a tap only toggles the row; the row id is used as the index into
        // notiInfos.
        if (isModify) {
            onListItemCheck((int) id);
        } else {
            final ShopDiaryNotiInfo lData = notiInfos.get((int) id);
            boolean isNew = lData.isNew();

            //새소식 다시표시안함
            if (isNew) {
                // Clears the new flag in memory and in the DAO, so the row redraws as read now and
                // stays read after the next reload.
                lData.setNew(!isNew);

                ShoppingDiaryManager.getNotiDao().markAsRead(lData.getIdx(), lData.getShop());
                mAdapter.notifyDataSetChanged();
            }

            // Notifications that carry both a company and an invoice open nothing further here;
            // the screen may close, depending on the manager's shouldFinish.
            if (!TextUtils.isEmpty(lData.getCompany()) && !TextUtils.isEmpty(lData.getInvoice())) {
                if (ShoppingDiaryManager.getInstance().shouldFinish()) {
                    finish();
                }
                return;
            }

            // Non-tracking, completed and cancelled orders open the stored purchase directly, with
            // no login. The purchase is looked up by shop, order number, product and option, and
            // the tap is dropped if no purchase matches.
            if (lData.isNonTracking() || lData.isComplete() || lData.isCancel()) {
                String shopCode = lData.getShop();
                String shopOrderNo = lData.getOrderNo();
                String productId = lData.getProductNo();
                String optionCode = lData.getOption();

                PurchaseInfo purchaseInfo = ShoppingDiaryManager.getPurchaseDBAdapter().findPurchaseByProductKey(shopCode, shopOrderNo, productId, optionCode);
                if (purchaseInfo == null) return;
                Intent intent;
                // Coupon purchases and delivery purchases have separate detail screens; both get
                // the purchase under the "purchase" extra.
                if (!purchaseInfo.isCoupon()) {
                    intent = new Intent(this, ShopDiaryDetailDelivery.class);
                } else {
                    intent = new Intent(this, ShopDiaryDetailCoupon.class);
                }
                intent.putExtra("purchase", purchaseInfo);
                startActivity(intent);
            } else {
                ShopDiaryCompany shopDiaryCompany = ShoppingCoreInfoWrapper.getInstance(false).getShop(mCtx, lData.getShop());
                if (shopDiaryCompany == null) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(mCtx);
                    builder.setMessage("쇼핑몰 정보를 정상적으로 수신하지 못했습니다.\n잠시 후 다시 이용해주세요");
                    builder.setPositiveButton("확인", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                    builder.show();
                    return;
                }
                // Returns without going further when showConstructionDialog returns true for this
                // shop.
                if (ShoppingDiaryUtils.showConstructionDialog(mCtx, shopDiaryCompany)) return;

                AppPreferences appPreferences = new AppPreferences(mCtx);
                // Without stored consent the agreement dialog runs first. agree and
                // cancelBeforLimitDay both continue to doShoppingDiary, and cancelAfterLimitDay
                // does nothing.
                boolean isAgree = appPreferences.getBoolean("SHOPPING_DIARY_TERM", false);
                if (!isAgree) {
                    ShoppingDiaryUtils.showAgreementDialog(mCtx, new ShoppingDiaryUtils.AgreementCallback() {
                        @Override
                        public void agree() {
                            doShoppingDiary(lData);
                        }

                        @Override
                        public void cancelBeforLimitDay() {
                            doShoppingDiary(lData);
                        }

                        @Override
                        public void cancelAfterLimitDay() {

                        }
                    });
                } else {
                    doShoppingDiary(lData);
                }
            }
        }
    }

    /**
     * Looks up the stored account for the notification's shop and logs in, then opens the
     * gathering screen or the login screen. With no stored account it goes straight to the login
     * screen. The shop is fetched again here because the agreement dialog may have delayed the
     * call.
     */
    private void doShoppingDiary(final ShopDiaryNotiInfo lData) {
        final ShopDiaryCompany shopDiaryCompany = ShoppingCoreInfoWrapper.getInstance(false).getShop(mCtx, lData.getShop());
        if (shopDiaryCompany == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(mCtx);
            builder.setMessage("쇼핑몰 정보를 정상적으로 수신하지 못했습니다.\n잠시 후 다시 이용해주세요");
            builder.setPositiveButton("확인", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });
            builder.show();
            return;
        }

        Cursor cursor = ShoppingDiaryManager.getAccountDBAdapter().fetchAccountsByShop(lData.getShop());
        // Only the first account row for the shop is used. The cursor is closed before any login
        // starts, because the login callbacks run later.
        if (cursor.getCount() > 0 && cursor.moveToNext()) {
            final String loginId = cursor.getString(1);
            final String routePassword = cursor.getString(2);
            final boolean isAutoLogin = cursor.getInt(3) == 1;
            final String syncId = cursor.getString(6);
            boolean isUseSecureLogin = cursor.getInt(4) == 1;
            final boolean isChangePassword = cursor.getInt(8) == 1;
            cursor.close();

            // Accounts with column 4 set to 1 get their credentials from SafeLoginManager through
            // a message callback; otherwise the stored id and password from the cursor are used
            // directly.
            if (isUseSecureLogin) {
                try {
                    SafeLoginManager.getInstance(mCtx).getAccount(mCtx, syncId, new Handler.Callback() {
                        @Override
                        public boolean handleMessage(Message msg) {
                            // arg1: 1 = account received, 3 = secure login app not installed, 4 = app update needed
                            if (msg.arg1 == 1) {
                                final PartnerInfo pInfo = (PartnerInfo) msg.obj;

                                ShoppingDiaryManager.getInstance().login(mCtx, new LoginInfo(pInfo.getUserId(), pInfo.getUserPwd(), isAutoLogin, shopDiaryCompany, false, isChangePassword), new LoginResultListener() {
                                    @Override
                                    public void onFinished(LoginInfo result) {
                                        if (result != null && result.getException() == null) {
                                            // After a successful login, a "FAIL" notification goes
                                            // to gathering and a "LOGIN_FAIL" one goes to the
                                            // login screen. Any other status goes to gathering
                                            // when auto-login is on and the notification has
                                            // neither company nor invoice. With auto-login off, it
                                            // goes to the login screen.
                                            if (TextUtils.equals("FAIL", lData.getStatus())) {
                                                goGathering(result);
                                            } else if (TextUtils.equals("LOGIN_FAIL", lData.getStatus())) {
                                                goLogin(shopDiaryCompany);
                                            } else {
                                                if (isAutoLogin) {
                                                    if (TextUtils.isEmpty(lData.getCompany()) && TextUtils.isEmpty(lData.getInvoice())) {
                                                        goGathering(result);
                                                    }
                                                } else {
                                                    goLogin(shopDiaryCompany);
                                                }
                                            }
                                        } else {
                                            // A failed login leads to the login screen only when
                                            // the result status is "LOGIN_ERROR"; other failures,
                                            // or a null result, do nothing.
                                            if (result != null && TextUtils.equals("LOGIN_ERROR", result.getStatus())) {
                                                goLogin(shopDiaryCompany);
                                            }
                                        }
                                    }
                                });
                            } else if (msg.arg1 == 3) {
                                if (SafeLoginManager.isLogcat)
                                    Log.d("TAG", "ShopDiaryNotiActivity not install SafeApplication!!");
                                // The message includes the security join date from
                                // ShoppingDiaryUtils, and the positive button opens the store page
                                // of the secure-login app.
                                AlertDialog dialog = new AlertDialog.Builder(ShopDiaryNotiActivity.this)
                                        .setMessage("보안연결(유료) 서비스에 가입하셨습니다.\n(" + ShoppingDiaryUtils.getSecurityJoinDate(ShopDiaryNotiActivity.this) + "가입)\n\n전화번호 안심로그인 앱을 설치하셔야 보안연결 기능을 이용하실 수 있습니다. \n지금 앱을 설치하시겠습니까?")
                                        .setPositiveButton("설치하기", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                                intent.setData(Uri.parse("market://details?id=com.VeltaVio.safecon"));
                                                startActivity(intent);
                                            }
                                        })
                                        .setNegativeButton(android.R.string.cancel, null)
                                        .create();
                                dialog.show();
                            } else if (msg.arg1 == 4) {
                                Intent i = new Intent(Intent.ACTION_VIEW);
                                // For an update, the callback gives the package name in msg.obj,
                                // and this opens that app's store page.
                                i.setData(Uri.parse(String.format("market://details?id=%s", (String) msg.obj)));
                                startActivity(i);
                            }
                            return false;
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                // Same result handling as the secure-login branch, but the LoginInfo is built from
                // the id and password stored in the account row.
                ShoppingDiaryManager.getInstance().login(mCtx, new LoginInfo(loginId, routePassword, isAutoLogin, shopDiaryCompany, false, isChangePassword), new LoginResultListener() {
                    @Override
                    public void onFinished(LoginInfo result) {
                        if (result != null && result.getException() == null) {
                            if (TextUtils.equals("FAIL", lData.getStatus())) {
                                goGathering(result);
                            } else if (TextUtils.equals("LOGIN_FAIL", lData.getStatus())) {
                                goLogin(shopDiaryCompany);
                            } else {
                                if (isAutoLogin) {
                                    if (TextUtils.isEmpty(lData.getCompany()) && TextUtils.isEmpty(lData.getInvoice())) {
                                        goGathering(result);
                                    }
                                } else {
                                    goLogin(shopDiaryCompany);
                                }
                            }
                        } else {
                            if (result != null && TextUtils.equals("LOGIN_ERROR", result.getStatus())) {
                                goLogin(shopDiaryCompany);
                            }
                        }
                    }
                });
            }
        } else {
            cursor.close();
            goLogin(shopDiaryCompany);
        }
    }

    /**
     * Starts the gathering flow with the login result. Every target gets the same "login", "type"
     * = "gathering" and "tracking" extras.
     */
    private void goGathering(LoginInfo result) {
        Intent intent;
        // Shop code "41" goes to one of two auth screens, chosen by the COMPLETE_MAKESHOP_AUTH
        // preference; all other shops go to ShopDiaryProcessActivity.
        if (result.getShopDiaryCompany().getCode().equals("41")) {
            AppPreferences mAppPreferences = new AppPreferences(ShopDiaryNotiActivity.this);
            boolean isCompleteAuth = mAppPreferences.getBoolean("COMPLETE_MAKESHOP_AUTH", false);
            if (isCompleteAuth) {
                intent = new Intent(ShopDiaryNotiActivity.this, CrawlingAuthShopActivity.class);
            } else {
                intent = new Intent(ShopDiaryNotiActivity.this, MainAuthActivity.class);
            }
        } else {
            intent = new Intent(ShopDiaryNotiActivity.this, ShopDiaryProcessActivity.class);
        }
        intent.putExtra("login", result);
        intent.putExtra("type", "gathering");
        intent.putExtra("tracking", true);
        startActivity(intent);
    }

    /**
     * Opens the login screen in "choice" mode and passes the shop as JSON from
     * shopDiaryCompanyToJson.
     */
    private void goLogin(ShopDiaryCompany shopDiaryCompany) {
        String json = ShoppingDiaryUtils.shopDiaryCompanyToJson(shopDiaryCompany);
        Intent intent = new Intent(this, NewLoginActivity.class);
        intent.putExtra("type", "choice");
        intent.putExtra("shopDiaryCompany", json);
        intent.putExtra("tracking", true);
        startActivity(intent);
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // A long press during selection is consumed without toggling the row again.
        if (isModify) {
            return true;
        }

        isModify = true;

        onListItemCheck((int) id);

        // Returning true consumes the long press, so the framework does not also send it as a
        // click to onItemClick.
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu m) {
        return true;
    }
}
