/*
 * Main parcel-request screen: it initialises the RequestManager singleton, shows a toolbar with
 * back navigation, and offers a search field and an address-book menu entry. Submitting a search
 * and detaching the search view both reload the list through FragmentPastUsed, switching it
 * between search results and past-used entries. onResume also reloads the past-used list. A static
 * reference to the live instance lets RequestResult post a snackbar from outside the activity.
 */
package com.melmero.parcelrequest.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;

import com.nispok.snackbar.Snackbar;
import com.nispok.snackbar.enums.SnackbarType;
import com.melmero.parcelrequest.R;
import com.melmero.parcelrequest.RequestManager;

public class RequestMainActivity_New extends RequestBaseActivity {
    /**
     * Set in onCreate and cleared in onDestroy; RequestResult does nothing while it is null.
     */
    private static Context mContext;
    String TAG = RequestMainActivity_New.class.getSimpleName();
    private SearchView searchView;
    private SearchView.SearchAutoComplete searchAutoComplete;


    /**
     * Puts the count into the message in place of %s, so 3 appears as "3" in the text, and shows
     * it as a multi-line snackbar on the stored activity.
     */
    public static void RequestResult(int resultCounts) {
        if (mContext == null) {
            return;
        }
        String msg  = String.format("택배예약 %s건이 등록되었습니다.", resultCounts );

        Snackbar snackbar = Snackbar.with(mContext).type(SnackbarType.MULTI_LINE).text(msg);
        snackbar.show((Activity) mContext);
    }


    private final SearchView.OnQueryTextListener mOnQueryTextListener = new SearchView.OnQueryTextListener() {

        @Override
        public boolean onQueryTextChange(String newText) {
            // Typing alone triggers nothing; the list changes only on submit.
            return true;
        }

        @Override
        public boolean onQueryTextSubmit(String query) {

            // 검색실행 위한 코드
            FragmentPastUsed.makeRequestSearchListItem(RequestMainActivity_New.this, query);
            // Clears the field without resubmitting it (false), then hides the keyboard from the
            // text field's window.
            searchView.setQuery("", false);

            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(searchAutoComplete.getWindowToken(), 0);
            return true;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Initialises the RequestManager singleton with this activity, a handler, the phone number
        // and the user id before the layout is built.
        RequestManager.getInstance().init(this, com.melmero.smartparcel.SmartParcel.requestHandler, com.melmero.commonlibrary.CommonFunction.Companion.getPhoneNo(this), com.melmero.commonlibrary.CommonFunction.Companion.getUserId(this), "", "",  true, true);
        mContext = this;

        setContentView(R.layout.request_main_new);
        mToolbar = (Toolbar)findViewById(R.id.toolbar);
        setToolbar(mToolbar);
        mToolbar.setNavigationIcon(R.drawable.ic_toolbar_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });



    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.request_main_activity_menu, menu);

        MenuItem searchMenuItem = menu.findItem(R.id.action_search);
        searchView = (SearchView) MenuItemCompat.getActionView(searchMenuItem);

        searchView.setQueryHint("받는 분 이름 혹은 물품명 검색");

        // The inner text field is looked up so its colors and size can be set, and so the keyboard
        // can be hidden from its window on submit.
        searchAutoComplete = (SearchView.SearchAutoComplete) searchView.findViewById(androidx.appcompat.R.id.search_src_text);
        searchAutoComplete.setTextColor(Color.WHITE);
        searchAutoComplete.setHintTextColor(getResources().getColor(R.color.strong_divider));
        searchAutoComplete.setTextSize(15);
        searchView.setOnQueryTextListener(mOnQueryTextListener);

        // 검색창 닫힘에 대한 Callback 생성
        searchView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) { }
            // Detaching the search view, as when the search is closed, restores the past-used list
            // in place of search results.
            @Override
            public void onViewDetachedFromWindow(View v) {
                FragmentPastUsed.makeRequestPastUsedListItem(RequestMainActivity_New.this);

            }
        });

        return true;
    }

    @Override
    protected void onDestroy() {
        // Clears the static reference only if it still points at this instance, so a newer
        // instance that has already replaced it keeps its reference.
        if (mContext == this) {
            mContext = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.address_item) {
            Intent addressIntent = new Intent(this, FAddressListActivity.class);
            startActivity(addressIntent);
        }



        // The address item opens the address list and still falls through to the default handling.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloads the past-used list each time the screen returns to the foreground.
        FragmentPastUsed.makeRequestPastUsedListItem(RequestMainActivity_New.this);

    }
}
