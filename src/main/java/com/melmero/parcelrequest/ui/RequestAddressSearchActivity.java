/*
 * Lets the user search addresses by free text and return the chosen one to the caller. onSearch
 * reads the query, hides the keyboard and runs getAddressList on a worker thread; that method
 * builds a query URL from the stored carrier setting, downloads the JSON and passes it to
 * parseAddressInfo. The parser posts the hit counts to mHandler for the header row and returns the
 * rows, which are copied into searchAddressInfos on the UI thread. Tapping a row either shows a
 * notice dialog or puts the AddressInfo under "addressSeq" and finishes with requestCode as the
 * result code. searchAddressInfos backs both the adapter and the click handler and is changed only
 * on the UI thread.
 */
package com.melmero.parcelrequest.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.google.gson.Gson;
import com.melmero.parcelrequest.commons.IConstant;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melmero.parcelrequest.R;
import com.melmero.parcelrequest.RequestManager;
import com.melmero.parcelrequest.adapter.AddressInfo;
import com.melmero.parcelrequest.adapter.SearchAddressAdapter;
import com.melmero.parcelrequest.util.CommonFunction;
import com.melmero.parcelrequest.util.StringDeserializer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class RequestAddressSearchActivity extends RequestBaseActivity {
    Context ctx;
    private String TAG = this.getClass().getSimpleName();

    private ListView searchList;
    EditText edtAddress;

    /**
     * Adapter backed directly by searchAddressInfos, so refreshing the list means changing that
     * list and then calling notifyDataSetChanged.
     */
    private SearchAddressAdapter searchdapter;
    List<AddressInfo> searchAddressInfos = new ArrayList<AddressInfo>();

    /**
     * Inflated header holding the result-count row; it takes list position 0, so every list
     * position is one ahead of its index in searchAddressInfos.
     */
    private View headerView;
    private FrameLayout btn_delete;
    private ProgressBar loading_pb;

    private LinearLayout linearSearchResult;
    private TextView txtViewSearchResult;

    /**
     * Taken from the launching intent and echoed back as the result code; it is -1 when the extra
     * is absent, which equals Activity.RESULT_OK.
     */
    int requestCode;

    /**
     * Created while the activity is constructed on the main thread, so messages sent from the
     * search worker are handled there and may touch views. What 0 carries the total hit count in
     * arg1 and the returned count in arg2.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 0:
                    int totalCount = msg.arg1;
                    int currentCount = msg.arg2;

                    String strMsg ="";
                    // Example: total 250 shows 250 with the only-100-shown suffix; total 40 with
                    // count 40 shows 40 alone. At exactly 100 the else branch shows the returned
                    // count.
                    if(totalCount > 100){
                        strMsg += String.format("검색결과 총 %d건", totalCount);
                        strMsg += "중 100건만 보여집니다.";
                    }
                    else{
                        strMsg += String.format("검색결과 총 %d건", currentCount);
                    }

                    txtViewSearchResult.setText(strMsg);
                    linearSearchResult.setVisibility(View.VISIBLE);
                    break;

            }
        }
    };

    /**
     * Blocking network call, so it must run off the main thread. Carrier setting 1 selects
     * addressQuery and any other value addressQuery_CU; the query is URI-encoded first so spaces
     * and non-ASCII text survive. Returns null when the response reports no hits or cannot be
     * parsed, and an IOException from the download propagates to the caller.
     */
    public List<AddressInfo> getAddressList(String query) throws IOException {
        String uri = null;
        if(CommonFunction.getRequestCompany() == 1){
            uri = String.format(IConstant.addressQuery, Uri.encode(query));
        }
        else{
            uri = String.format(IConstant.addressQuery_CU, Uri.encode(query));
        }

        if (RequestManager.isDebug) {
            Log.d(TAG, "getAddressList uri : " + uri);
        }

        String result = CommonFunction.DownloadHtml_Old(uri, "UTF-8");

        if (RequestManager.isDebug) {
            Log.d(TAG, "getAddressList result : " + result);
        }

        return parseAddressInfo(result);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.request_address_search);
        this.ctx = this;

        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setToolbar(mToolbar);

        requestCode = getIntent().getIntExtra("requestCode", -1);

        btn_delete = (FrameLayout) findViewById(R.id.btn_delete);

        edtAddress = (EditText) findViewById(R.id.edtAddress);
        // Only toggles the clear button: hidden for empty text, shown otherwise.
        edtAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                if (s.length() <= 0)
                    btn_delete.setVisibility(View.GONE);
                else
                    btn_delete.setVisibility(View.VISIBLE);

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        edtAddress.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Enter is consumed on both down and up so the field never handles it itself; only
                // a down event with non-empty text starts a search, so one key press searches
                // once.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    if (event.getAction() == KeyEvent.ACTION_DOWN && !TextUtils.isEmpty(edtAddress.getText().toString())) {
                        findViewById(R.id.btnAddressSearch).performClick();
                    }
                    return true;
                }
                return false;
            }
        });

        loading_pb = (ProgressBar) findViewById(R.id.loading_pb);

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        headerView = inflater.inflate(R.layout.request_search_address_header, null);
        linearSearchResult = (LinearLayout)headerView.findViewById(R.id.linear_search_result);
        txtViewSearchResult = (TextView)headerView.findViewById(R.id.text_search_result);

        searchList = (ListView) findViewById(R.id.searchList);
        // The header is added before setAdapter, which older Android versions require.
        searchList.addHeaderView(headerView);

        searchdapter = new SearchAddressAdapter(ctx, R.layout.request_list_item_address, searchAddressInfos);
        searchList.setAdapter(searchdapter);

        searchList.setDivider(null);
        searchList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(final AdapterView<?> parent, View view, final int position, long id) {

                if (RequestManager.isDebug) {
                    Log.d(TAG, "position : " + position);
                }
                // position 0 is the header view
                if (position == 0) {
                    return;
                }

                // Subtract the header row to index the backing list; tapping the first address
                // gives position 1 and index 0.
                int rgn_position = position - 1;
                String rgn = searchAddressInfos.get(rgn_position).getRgn();

                // Boolean.parseBoolean is true only for "true" in any letter case, so a null or
                // other use value counts as not deliverable and the dialog blocks the selection.
                // This check and the fare notice below apply only while the carrier setting is
                // below 2.
                if (!Boolean.parseBoolean(searchAddressInfos.get(rgn_position).getUse()) &&
                        CommonFunction.getRequestCompany() < 2) {
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(ctx);
                    alertDialog.setMessage("배송불가란 한진택배에서 배송이 불가한 지역을 의미합니다.");
                    alertDialog.setPositiveButton("확인", null);
                    alertDialog.show();
                    return;
                }

                // For rgn "9" or "7" an extra-fare notice comes first; the address is returned
                // only when the user confirms, and dismissing the dialog otherwise leaves the
                // screen open.
                if ((TextUtils.equals("9", rgn)
                        || TextUtils.equals("7", rgn)) && CommonFunction.getRequestCompany() < 2) {

                    String strMsg = "";
                    if (TextUtils.equals("9", rgn)) {
                        strMsg = "해당지역은 도서지역입니다. 4000원의 운임이 추가 발생됩니다.";
                    }
                    else if (TextUtils.equals("7", rgn)) {
                        strMsg = "해당지역은 제주권역입니다. 3000원의 운임이 추가 발생됩니다.";
                    }

                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(ctx);
                    alertDialog.setMessage(strMsg);
                    alertDialog.setPositiveButton("확인", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // getItemAtPosition takes the raw list position and the header-aware
                            // adapter maps it past the header, so position is used here rather
                            // than rgn_position.
                            AddressInfo item = (AddressInfo) parent.getItemAtPosition(position);
                            Intent intent = new Intent();
                            intent.putExtra("addressSeq", item);
                            setResult(requestCode, intent);
                            finish();
                        }
                    });
                    alertDialog.show();

                }
                else{
                    AddressInfo item = (AddressInfo) parent.getItemAtPosition(position);
                    // A row lacking its code or full address is refused with the network-error
                    // text instead of being returned.
                    if (TextUtils.isEmpty(item.getCode()) || TextUtils.isEmpty(item.getFull())) {
                        String msg = ctx.getString(R.string.app_network_error);
                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(ctx);
                        alertDialog.setMessage(msg);
                        alertDialog.setPositiveButton("확인", null);
                        alertDialog.show();
                        return;
                    }

                    Intent intent = new Intent();
                    intent.putExtra("addressSeq", item);
                    setResult(requestCode, intent);
                    finish();
                }
            }
        });

        // Runs a search at once if the field already holds text when the screen is built.
        if (!TextUtils.isEmpty(edtAddress.getText().toString())) {
            findViewById(R.id.btnAddressSearch).performClick();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;

        }
        return super.onOptionsItemSelected(item);
    }

    public boolean onSearch(View view) {
        // The query is read before the thread starts, so the worker never touches the EditText.
        String query = edtAddress.getText().toString();

        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(edtAddress.getWindowToken(), 0);
        // The search runs off the main thread; its rows replace the list's.
        loading_pb.setVisibility(View.VISIBLE);
        new Thread(() -> {
            List<AddressInfo> found = null;
            try {
                found = getAddressList(query);
            } catch (IOException e) {
                e.printStackTrace();
                runOnUiThread(() -> Toast.makeText(ctx, R.string.app_network_error, Toast.LENGTH_SHORT).show());
            }
            final List<AddressInfo> rows = found;
            runOnUiThread(() -> {
                loading_pb.setVisibility(View.GONE);
                // Clearing first means a failed or empty search leaves no stale rows behind.
                searchAddressInfos.clear();
                if (rows != null) searchAddressInfos.addAll(rows);
                notifyDataSetChanged();
            });
        }).start();
        return false;
    }
    /**
     * Expects an object with has, total_count, count and data; each data element becomes an
     * AddressInfo through Gson, with StringDeserializer handling every String field, and keeps its
     * raw JSON via setData. It runs on the search worker, so view updates go through runOnUiThread
     * or mHandler.
     */
    public List<AddressInfo> parseAddressInfo(String input){
        List<AddressInfo> addresslist = new ArrayList<AddressInfo>();
        GsonBuilder builder = new GsonBuilder();
        builder.registerTypeAdapter(String.class, new StringDeserializer());
        Gson gson = builder.create();

        try {
            JsonParser process = new JsonParser();

            JsonObject collection = process.parse(input).getAsJsonObject();

            // A false has hides the count header and falls through to return null.
            if (collection.get("has").getAsBoolean()) {

                int totalCount = collection.get("total_count").getAsInt();
                int currentCount = collection.get("count").getAsInt();

                if (RequestManager.isDebug) {
                    Log.d(TAG, "parseAddressInfo total count : " + totalCount);
                    Log.d(TAG, "parseAddressInfo cur count : " + currentCount);
                }

                // Counts go through mHandler because this code runs on the worker thread.
                Message message = new Message();
                message.what = 0;
                message.arg1 = totalCount;
                message.arg2 = currentCount;
                mHandler.sendMessage(message);

                JsonArray jsonElements = (JsonArray) collection.get("data").getAsJsonArray();
                addresslist.clear();

                for(JsonElement el:jsonElements){

                    AddressInfo item = gson.fromJson(el.toString(), AddressInfo.class);
                    item.setData(el.toString());
                    addresslist.add(item);
                }

                return addresslist;
            }
            else{
                runOnUiThread(() -> linearSearchResult.setVisibility(View.GONE));
            }
        } catch (Exception ex) {

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    loading_pb.setVisibility(View.GONE);
                }
            });

            if (RequestManager.isDebug) {
                Log.d(TAG, "parseAddressInfo e : " + ex.getMessage());
            }
        }

        return null;
    }

    /**
     * Clearing the text also hides the clear button through the text watcher.
     */
    public void delQuery(View view){
        edtAddress.setText("");
    }

    /**
     * Must be called on the UI thread, as onSearch does.
     */
    public void notifyDataSetChanged(){
        searchdapter.notifyDataSetChanged();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
