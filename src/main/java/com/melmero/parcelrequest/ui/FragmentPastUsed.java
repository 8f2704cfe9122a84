/*
 * Shows the user's past parcel requests, lets them search, delete or track an entry, and opens a
 * new request whose result refreshes the list. The list data, the adapter, the views and the
 * delete subscription are all static, so the static helpers can be called from outside an
 * instance. onCreateView binds the views and loads the rows; the two loaders refill mPastUsedInfos
 * from the favorite database and then call makePastUsedList, which attaches a fresh adapter and
 * switches between list and empty view. onDestroyView clears the static view references, and the
 * helpers skip view work while they are null. onCreateView also stores a base user address taken
 * from the address database in preferences.
 */
package com.melmero.parcelrequest.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.nispok.snackbar.Snackbar;
import com.melmero.commonlibrary.presentation.SmartParcelFragment;
import com.melmero.log.SLog;
import com.melmero.parcelrequest.R;
import com.melmero.parcelrequest.RequestManager;
import com.melmero.parcelrequest.adapter.PastUsedRecyclerAdapter;
import com.melmero.parcelrequest.commons.RequestPreference;
import com.melmero.parcelrequest.domain.model.RequestPastUsedInfo;
import com.melmero.parcelrequest.model.RequestInputUserInfo;
import com.melmero.parcelrequest.model.RequestSendUserinfo;
import com.melmero.parcelrequest.presentation.addresslist.AddressListActivity;
import com.melmero.parcelrequest.ui.widget.RecyclerViewDecoration;
import com.melmero.parcelrequest.util.CommonFunction;
import com.melmero.smartparcel.db.ParcelDatabaseRepository;

import com.nispok.snackbar.enums.SnackbarType;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class FragmentPastUsed extends SmartParcelFragment  {
    public static String TAG = FragmentPastUsed.class.getSimpleName();
    /**
     * Shared by every adapter built over it; loaders clear and refill this same instance rather
     * than replacing it.
     */
    public static ArrayList<RequestPastUsedInfo> mPastUsedInfos = new ArrayList<>();
    private static RecyclerView mPastUsedRecyclerView;
    private static LinearLayout mPastUsedEmptyView;
    public static SearchView searchView;
    public static SearchView.SearchAutoComplete searchAutoComplete;
    private static FrameLayout mEmptyView;
    private static LinearLayout mPastUsedSearchEmptyView;
    private static PastUsedRecyclerAdapter mRecyclerAdapter;
    private static TextView txtSearchResult;
    private static Disposable disposable = null;
    private LinearLayout mFloatingTooltip;
    private FloatingActionButton btnFloating ;
    public String firstPage = "";

    /**
     * The context is cast to Activity, so callers must pass an Activity, not an application
     * context.
     */
    public static void RequestResult(int totalReserve, Context context) {

            String message = String.format( "택배예약 %s건이 등록되었습니다.", totalReserve );

            Snackbar.with(context)
                    .type( SnackbarType.MULTI_LINE)
                    .text( message )
                    .show( (Activity) context );
    }
    /**
     * A new adapter is created on every call. Its click handler deletes an entry: the linked
     * parcel status decides whether deletion is allowed, and only then is the favorite row removed
     * and the list reloaded.
     */
    public static void makePastUsedList(Context context) {
        mRecyclerAdapter = null;
        mRecyclerAdapter = new PastUsedRecyclerAdapter(mPastUsedInfos);
        if (mPastUsedRecyclerView != null) {
            mRecyclerAdapter.setOnItemClickListener(item -> {
                ParcelDatabaseRepository repository
                        = new ParcelDatabaseRepository(context);
                // Each click overwrites this static field, so onDestroy disposes only the latest
                // subscription.
                disposable = repository.getRequestParcel(item.getOrdNum())
                        .subscribeOn(Schedulers.io())
                        .map(parcel -> {
                            // With no linked parcel the map yields 1, so the favorite row is still
                            // deleted.
                            if (!parcel.isEmpty()) {
                                String status = parcel.get(0).getParcelCompleted();
                                // Statuses "O", "I" and "R" block deletion: 100 makes the
                                // subscriber show the cancel-first message instead of deleting
                                // anything.
                                if (TextUtils.equals("O", status) || TextUtils.equals("I", status) || TextUtils.equals("R", status)) {
                                    return 100;
                                }
                                // The result of deleteParcel is passed on: 1 continues to the
                                // favorite delete, 100 shows the blocked message, and any other
                                // value shows the failure message.
                                return repository.deleteParcel(parcel.get(0));
                            }
                            return 1;
                        }).observeOn(AndroidSchedulers.mainThread())
                        .subscribe((number) -> {
                            AlertDialog.Builder dlg = new AlertDialog.Builder(context);
                            if (number == 100) {
                                dlg.setMessage("택배 예약건의 삭제는 예약을 취소한 다음 혹은, 배송완료된 경우에만 삭제가 가능합니다.");
                            } else if (number == 1) {
                                if (RequestManager.getInstance().getFavoriteDBAdapter().deleteItem(item.getIndex())) {
                                    // Message 7000 is sent only after the favorite row was
                                    // removed, and the list is then rebuilt from the database.
                                    RequestManager.mHandler.sendEmptyMessage(7000);

                                    makeRequestPastUsedListItem(context);
                                    dlg.setMessage("삭제되었습니다.");
                                } else {
                                    dlg.setMessage("삭제 실패.\n잠시 후 다시 시도하세요.");
                                }
                            } else {
                                dlg.setMessage("삭제 실패.\n잠시 후 다시 시도하세요.");
                            }
                            dlg.setPositiveButton("확인", null);
                            dlg.show();
                        }, throwable -> {
                            throwable.printStackTrace();
                            AlertDialog.Builder dlg = new AlertDialog.Builder(context);
                            dlg.setMessage("삭제 실패.\n잠시 후 다시 시도하세요.");
                            dlg.setPositiveButton("확인", null);
                            dlg.show();
                        });
            });

            mPastUsedRecyclerView.setAdapter(mRecyclerAdapter);
            mRecyclerAdapter.notifyDataSetChanged();
        }
        // onDestroyView releases the views; the list is shown again when the view is recreated.
        if (mPastUsedRecyclerView == null) return;
        // Zero or one item shows the empty view in place of the list; the list is visible only
        // from two items upward.
        if (mRecyclerAdapter.getItemCount() <= 1) {
            mPastUsedRecyclerView.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.VISIBLE);
        } else {
            mPastUsedRecyclerView.setVisibility(View.VISIBLE);
            mEmptyView.setVisibility(View.GONE);
        }
    }

    /**
     * Reads every favorite row by column position 0 to 8; changing the query's column order would
     * shift these fields. The cursor is closed before the views are rebuilt.
     */
    public static void makeRequestPastUsedListItem(Context context) {
        mPastUsedInfos.clear();

        Cursor c = RequestManager.getInstance().getFavoriteDBAdapter().fetchFavoriteInfo();
        while (c.moveToNext()) {
            int sid = c.getInt(0);
            String ordNum = c.getString(1);
            String regdate = c.getString(2);
            String name = c.getString(3);
            long idx = c.getLong(4);
            String address = c.getString(5);
            int sendTo = c.getInt(6);
            String userDataJson = c.getString(7);
            String historydate = c.getString(8);

            mPastUsedInfos.add(new RequestPastUsedInfo(sid, ordNum, regdate, name, idx, address, sendTo, userDataJson, historydate));
        }

        c.close();
        makePastUsedList(context);
    }

    /**
     * Parses the JSON in column 7 of each row and keeps rows whose receiver or goods name contains
     * the query. The match is case-sensitive, and an empty query matches every row whose names are
     * non-null.
     */
    public static void makeRequestSearchListItem(Context context, String str) {
        mPastUsedInfos.clear();

        Gson gson = new GsonBuilder().create();

        Cursor c = RequestManager.getInstance().getFavoriteDBAdapter().fetchFavoriteInfo();
        if (c.getCount() > 0) {
            while (c.moveToNext()) {
                String userDataJson = c.getString(7);
                RequestSendUserinfo data = gson.fromJson(userDataJson, RequestSendUserinfo.class);
                if (TextUtils.equals(data.getRcv_NAM(), str)
                        || TextUtils.equals(data.getGod_NAM(), str)
                        || data.getRcv_NAM().contains(str)
                        || data.getGod_NAM().contains(str)) {
                    int sid = c.getInt(0);
                    String ordNum = c.getString(1);
                    String regdate = c.getString(2);
                    String name = c.getString(3);
                    long idx = c.getLong(4);
                    String address = c.getString(5);
                    int sendTo = c.getInt(6);
                    String historydate = c.getString(8);
                    mPastUsedInfos.add(new RequestPastUsedInfo(sid, ordNum, regdate, name, idx, address, sendTo, userDataJson, historydate));
                }
            }
        }

        c.close();

        //검색결과 텍스트뷰처리
        if (mPastUsedInfos.size() <= 0) {
            // Setting a movement method makes the TextView keep its text as a Spannable, which the
            // cast below relies on.
            txtSearchResult.setMovementMethod(LinkMovementMethod.getInstance());

            String strResultMessage = String.format("'%s' 에 대한 검색결과가 없습니다 검색어를 확인해 주세요.", str);
            txtSearchResult.setText(strResultMessage);

            Spannable span = (Spannable) txtSearchResult.getText();
            String span_text = span.toString();
            // Only the first occurrence is colored, and the quoted query comes first: for "kim"
            // the message begins "'kim'", so start is 1 and end is 4.
            int start = span_text.indexOf(str);
            int end = span_text.indexOf(str)+str.length();
            span.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.accent_color1)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        makePastUsedList(context);
    }

    /**
     * 0 shows the main empty view; any other value shows the search empty view. Exceptions, such
     * as when the views were cleared in onDestroyView, are caught and logged.
     */
    public static void setEmptyView(int isMainEmpty) {
        try {
            if (isMainEmpty == 0) {
                mPastUsedEmptyView.setVisibility(View.VISIBLE);
                mPastUsedSearchEmptyView.setVisibility(View.GONE);
            } else {
                mPastUsedEmptyView.setVisibility(View.GONE);
                mPastUsedSearchEmptyView.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void showFloatingTooltip() {
        SharedPreferences pref = getActivity().getPreferences(Context.MODE_PRIVATE);
        // The flag is set only when the floating button is tapped while the tooltip is visible, so
        // the tooltip keeps appearing until then.
        if(!pref.getBoolean("PARCELREQUEST_FLOATING_TOOLTIP", false)){
            mFloatingTooltip.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void goBack() {

    }


    @Override
    public boolean canGoBack() {
        return false;
    }




    public void checkUsedGuide(String firstPage){
        RequestPreference requestPreference =  new RequestPreference(getActivity());

        // firstPage starts as "", so the guide opens only when a caller set it before the view was
        // created.
        if(!TextUtils.isEmpty(firstPage)){
            Intent intent = new Intent(getActivity(), RequestUseguideActivity.class);
            intent.putExtra("firstPage", firstPage);
            startActivity(intent);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 500 is the request code used by the floating button. The list is reloaded even when no
        // data comes back, and the snackbar is shown only when there is data.
        if (requestCode == 500) {
            if (data != null) {
                int reserveCnt = data.getIntExtra("reserve_success_cnt",0);
                RequestResult(reserveCnt, getActivity());
            }
            makeRequestPastUsedListItem(getActivity());
        }

    }

    @Override
    public void showTrackingView(long idx) {

    }

    @Override
    public void refreshList(int sendTo) {

    }

    @Override
    public void refreshUsingUserID(String userId) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_past_used, null);
        mFloatingTooltip = (LinearLayout) view.findViewById(R.id.linear_floating_tooltip);

        mEmptyView = (FrameLayout) view.findViewById(R.id.emptyView);

        mPastUsedEmptyView = (LinearLayout) view.findViewById(R.id.pastUsed_emptyView);
        mPastUsedSearchEmptyView = (LinearLayout) view.findViewById(R.id.pastUsed_emptyView_search);

        mPastUsedRecyclerView = (RecyclerView) view.findViewById(R.id.pastUsedListView);
        mPastUsedRecyclerView.setHasFixedSize(true);

        int spacing = getResources().getDimensionPixelSize(R.dimen.recyclerview_margin);
        RecyclerViewDecoration itemDecoration = new RecyclerViewDecoration(spacing);
        mPastUsedRecyclerView.addItemDecoration(itemDecoration);

        txtSearchResult = (TextView) view.findViewById(R.id.txtSearchResultF);

        // Called after the list and empty views are assigned, because makePastUsedList needs both.
        makeRequestPastUsedListItem(getActivity());

        // An empty listener makes the frame clickable, so taps on it are consumed there.
        view.findViewById(R.id.frame_past_used).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // 택배예약 버튼 클릭
        btnFloating = (FloatingActionButton) view.findViewById(R.id.btn_request);

        btnFloating.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent int_request = new Intent(getActivity(), RequestActivity.class);
                startActivityForResult(int_request, 500);

                if(mFloatingTooltip.getVisibility()==View.VISIBLE){
                    // commit writes the flag synchronously before the tooltip is hidden, so the
                    // tooltip stays hidden on later visits.
                    getActivity().getPreferences(Context.MODE_PRIVATE).edit().putBoolean("PARCELREQUEST_FLOATING_TOOLTIP", true).commit();
                    hideTooltip();
                }
            }
        });
        showFloatingTooltip();
        //====================================================================================
        //기본 주소 설정
        //====================================================================================
        try {
            // Every address row whose column 8 is 0 is written to "base_user_info", so when
            // several match, the last row read wins. Any exception here is ignored and the view is
            // still returned.
            Cursor c = RequestManager.getInstance().getfAddressDBAdapter().fetchFAddressInfo();
            SLog.d("c.count : " + c.getCount());
            if (c.getCount() > 0) {
                while (c.moveToNext()) {
                    int send_yn = c.getInt(8);

                    SLog.d("type : " + send_yn );
                    if (send_yn == 0) {
                        int sid = c.getInt(0);
                        String name = c.getString(1);
                        String phone = c.getString(2);
                        String zipcode = c.getString(3);
                        String address1 = c.getString(4);
                        String address2 = c.getString(5);
                        String telno = c.getString(6);
                        String hpno = c.getString(7);
                        String memo = c.getString(9);
                        String defaultFlag = c.getString(10);

                        String userInfoToJson = CommonFunction.getUserInfoToJson(new RequestInputUserInfo(sid, name, phone, zipcode, address1, address2, telno, hpno, "", memo, "0", defaultFlag));
                        SLog.d("baseUserInfo : " + userInfoToJson);
                        RequestManager.getInstance().getPref().put("base_user_info", userInfoToJson);
                    }
                }
            }
            c.close();
        } catch (Exception e) {
        }


        checkUsedGuide(firstPage);

        // The fragment starts with the main empty view, not the search one.
        setEmptyView(0);

        return view;
    }

    @Override
    public void onDestroyView() {
        View root = getView();
        // Statics are cleared only if they still belong to this instance's view; references
        // already replaced by another instance are left alone.
        if (root != null && mPastUsedRecyclerView == root.findViewById(R.id.pastUsedListView)) {
            mPastUsedRecyclerView.setAdapter(null);
            mPastUsedRecyclerView = null;
            mPastUsedEmptyView = null;
            mEmptyView = null;
            mPastUsedSearchEmptyView = null;
            mRecyclerAdapter = null;
            txtSearchResult = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Stops a delete that is still running so its result callback does not show a dialog.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.address_item) {
            Intent address = new Intent(getActivity(), AddressListActivity.class);
            startActivity(address);
        }
        return super.onOptionsItemSelected(item);
    }

    public void nonClick(View v) {
    }
    public void onTracking(RequestPastUsedInfo info) {
        try {
            String orderNo = info.getOrdNum();
            SLog.d("orderNo : " + orderNo);
            // getPackageInfo throws when the package is not installed; the catch then swallows it
            // and no deep link is opened.
            getActivity().getPackageManager().getPackageInfo("com.melmero.smartparcel", 0);
            String url = String.format("smartparcel-internel://request?orderNo=%s", orderNo);
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
        }
    }
    private void hideTooltip(){
        if(mFloatingTooltip != null && mFloatingTooltip.getVisibility()==View.VISIBLE){
            mFloatingTooltip.setVisibility(View.GONE);

        }
    }
    /**
     * Requires an adapter from makePastUsedList that onDestroyView has not cleared.
     */
    public static void notifyDataSetChanged() {
        mRecyclerAdapter.notifyDataSetChanged();
    }
}
