/*
 * Shows purchases from one shop and date range in an expandable list grouped by month, narrowed to
 * the category named in the arguments, with single and multi-select deletion. Loading starts in
 * makeShopData, which reads purchase JSON from a database cursor, skips gifts and groups items by
 * category; for each item without a category it posts a 5020 message, and it reloads once the same
 * number of 5010 messages have arrived. When no item is pending, message 1000 runs
 * makeCategoryList. That method totals prices per category, stores the chosen category's items as
 * JSON in shopChartJson and sets isShopChart, so getPurchaseList rebuilds from that JSON and
 * makeExpandableList then builds the month groups and the adapter. The list, adapter, list view
 * and context are static, so every instance shares them and the static methods act on the most
 * recently created view.
 */
package com.melmero.shopping.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.melmero.commonlibrary.presentation.SmartParcelFragment;
import com.melmero.log.SLog;
import com.melmero.shopping.R;
import com.melmero.shopping.ShoppingDiaryManager;
import com.melmero.shopping.commons.ShoppingDiaryUtils;
import com.melmero.shopping.model.CategoryListInfo;
import com.melmero.shopping.model.CategoryMapInfo;
import com.melmero.shopping.model.CouponInfo;
import com.melmero.shopping.model.PurchaseInfo;
import com.melmero.shopping.presentation.shoplist.ShopDiaryConnectActivity;

import app.dashboard.PurchaseExpandableAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import app.shopping.helpers.PurchaseInfoComparator;

/**
* Class : FragmentShopDiaryList
*/
public class FragmentShopDiaryList extends SmartParcelFragment implements ExpandableListView.OnChildClickListener, AdapterView.OnItemLongClickListener {

	/**
	 * Fields
	 */
	public static Context ctx;
	private LinearLayout emptyLayout;
	public static ImageView mImg_no_list;
	/**
	 * Static, so getPurchaseList and makeExpandableList draw into the list view of whichever
	 * instance last ran onCreateView.
	 */
	private static ExpandableListView mShopDiaryListView;

	/**
	 * Items currently listed: makeShopData fills it from the database, getPurchaseList may replace
	 * it from shopChartJson, and deletions remove from it.
	 */
	private static ArrayList<PurchaseInfo> purchaseInfos = new ArrayList<>();
	/**
	 * When true, getPurchaseList rebuilds the list from shopChartJson instead of reading
	 * findAllActive; onActivityCreated sets it from the arguments and makeCategoryList forces it
	 * to true.
	 */
	public static boolean isShopChart = false;
	/**
	 * JSON array of PurchaseInfo for the selected category; when it is empty and isShopChart is
	 * true, getPurchaseList keeps the current list.
	 */
	public static String shopChartJson = "";

	/**
	 * Month keys of the expandable groups, in the same newest-first order as the map handed to the
	 * adapter.
	 */
	public static List<String> mGroupList = new ArrayList<>();
	private static PurchaseExpandableAdapter mAdapter;
	protected static ActionMode mActionMode;

	/**
	 * Records whether select-all last selected everything, so one menu item toggles between
	 * selecting and clearing.
	 */
	private static boolean isAllChecked = false;
	/**
	 * Set in onCreateActionMode; AllChecked and clearAllChecked rename item 0 of this menu, so it
	 * must exist before either runs.
	 */
	public static Menu actionMenu = null;
	private ProgressBar mProgressBar;

	/**
	 * Filter Setting Variable Defined
	 */
	public LinearLayout mFilterView;

	public LinearLayout mActionbarCustomView;
	public ActionBar mActionBar;
	public ImageView btn_toggle;

	/**
	 * True while the filter panel is open or sliding up; it is reset only when the slide-up
	 * animation ends.
	 */
	private boolean isToggleShow = false;
	Animation slide_out;

	/**
	 * Gates the extra clearing in onDestroyActionMode and deleteParcelList.
	 */
	private boolean isModify = false;

	/**
	 * Maps each category name to its purchases and their price strings; makeShopData rebuilds it
	 * and makeCategoryList sums it.
	 */
	private Map<String, List<CategoryMapInfo>> purchaseInfoMap = new HashMap<>();
	private ArrayList<CategoryListInfo> categoryListItems = new ArrayList<>();

	public int mMonth = -1;
	public String mShopCode = "";
	public String mCategory = "";
	/**
	 * Date passed to the range query; when it is null or empty, the pre-tracking query is used
	 * instead.
	 */
	private String mCurrentDate;

	/**
	 * Number of uncategorized purchases sent for lookup in the current load; case 5010 reloads
	 * once tmpPurchaseInfos reaches this size.
	 */
	private int checkDataCount = 0;
	private ArrayList<PurchaseInfo> tmpPurchaseInfos = new ArrayList<>();

	/**
	 * Contextual Action Mode 초기화 처리
	 */
	private ActionMode.Callback mActionModeCallback = new ActionMode.Callback() {
		@Override
		public boolean onActionItemClicked(final ActionMode mode, MenuItem item) {
			
			/*
			 * 선택된 아이템 삭제 버튼
			 */
			if (item.getItemId() == R.id.delete){
				// With nothing selected no dialog appears, but the click is still consumed.
				if (mAdapter.getSelectedCount() > 0) {
					final AlertDialog.Builder alert = new AlertDialog.Builder(ctx);
					alert.setTitle((mAdapter.getSelectedCount()) + " 개 항목이 선택되었습니다.");
					alert.setMessage("선택된 항목을 삭제하시겠습니까?");
					alert.setNegativeButton("취소", null);
					alert.setPositiveButton("확인", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// Removes only the checked items from the in-memory list; no database
							// row is changed here.
							deleteParcelList();
						}
					});
					alert.show();
				}
				return true;
				
			/*
			 * 전체 선택 버튼
			 */
			}else if(item.getItemId() == R.id.all_choice){
				if (!isAllChecked) {
					AllChecked();
				} else {
					clearAllChecked();
				}
				// Redraws so the adapter shows the new selection state.
				mAdapter.notifyDataSetChanged();
				return true;
			}
			return false;
		}

		@Override
		public boolean onCreateActionMode(ActionMode mode, Menu menu) {
			mode.getMenuInflater().inflate(R.menu.shop_menu_action_mode, menu);
			// Kept so the select-all handlers can retitle item 0.
			actionMenu = menu;
			return true;
		}

		@Override
		public void onDestroyActionMode(ActionMode mode) {
			// Cleared first, so the next checked item starts a fresh action mode in
			// onListItemCheck.
			mActionMode = null;
			if(isModify){
				clearAllChecked();
			}
		}

		@Override
		public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
			return false;
		}

	};

	/**
	 *	Handler 초기화 
	 */
	public Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
  			super.handleMessage(msg);


			switch (msg.what) {

				// 카테고리 목록 갱신
				case 1000:
				{
					// Reached only when makeShopData found no item missing a category, either on
					// the first load or on the reload started by case 5010.
					makeCategoryList();
					if(mProgressBar != null)
            		{
                		mProgressBar.setVisibility(View.GONE);
            		}
					break;
				}

				// 구매 정보 저장 후 모두 처리되면 데이터 다시 생성
				case 5010:
				{
					PurchaseInfo info = (PurchaseInfo) msg.obj;
					// Saves the returned category under the row idx, so the reload below finds it
					// and does not request it again.
					ShoppingDiaryManager.getPurchaseDBAdapter().updateAiCategory(info.getIdx(), info.getCategory());
					tmpPurchaseInfos.add(info);

					// Reloads once per batch: with three pending items, the third 5010 message
					// makes both counts 3 and triggers makeShopData; tmpPurchaseInfos is emptied
					// later, by makeCategoryList.
					if(checkDataCount == tmpPurchaseInfos.size())
					{
						checkDataCount = 0;
						makeShopData(mCurrentDate, mShopCode);
					}
					break;
				}

				// 카테고리 요청
				case 5020:
				{
					// Deferred through the message queue, so makeShopData finishes counting
					// checkDataCount before any request is made.
					ShoppingDiaryUtils.requestCategory((PurchaseInfo)msg.obj, mHandler);
					break;
				}
			}
		}
	};

	/**
	 * 전체선택 처리
	 */
	public static void AllChecked() {

		// Adapter selections are indexed by position in purchaseInfos, so both must hold the same
		// items in the same order.
		for (int i = 0; i < purchaseInfos.size(); i++) {
			PurchaseInfo info = purchaseInfos.get(i);
			if (!info.isChecked()) {
				info.setChecked(true);
			}

			mAdapter.setSelected(i, true);
		}

		isAllChecked = true;
		// Relabels the toggle to clear-all; needs actionMenu from onCreateActionMode.
		actionMenu.getItem(0).setTitle("전체해제");
		if (mActionMode != null)
			mActionMode.setTitle(String.valueOf(mAdapter.getSelectedCount()) + " 개 항목선택");
	}

    public static void getPurchaseList(){

        // Does nothing until onCreateView has set the static context.
        if(ctx==null){
            return;
        }

        mGroupList.clear();
        Cursor c = ShoppingDiaryManager.getPurchaseDBAdapter().findAllActive();
        Gson gson = new GsonBuilder().create();

        if(isShopChart == false)
        {

            purchaseInfos.clear();
            while(c.moveToNext()){

                // Column 7 holds the purchase as JSON and column 11 a status, where 1 marks the
                // item as new.
                String purchase = c.getString(7);
                int status = c.getInt(11);
                boolean isNew = status==1?true:false;

                // The JSON is parsed twice: Gson fills the PurchaseInfo, and the tree is read
                // separately to build coupons from couponList.
                JsonObject json = new JsonParser().parse(purchase).getAsJsonObject();

                PurchaseInfo parcel = gson.fromJson(purchase, PurchaseInfo.class);

                // 쿠폰정보가 있으면 업데이트 한다.
                if(json.has("couponList"))
                {
                    JsonArray ja = json.get("couponList").getAsJsonArray();
                    List<CouponInfo> couponInfos = new ArrayList<>();
                    for (JsonElement je : ja) {
                        CouponInfo couponInfo = gson.fromJson(je.toString(), CouponInfo.class);
                        couponInfos.add(couponInfo);
                    }

                    parcel.setCouponInfos(couponInfos);
                }


                parcel.setNew(isNew);

                purchaseInfos.add(parcel);
            }
        }
        else
        {
            // With empty JSON the current purchaseInfos is left unchanged and is still regrouped.
            if(TextUtils.isEmpty(shopChartJson) == false)
                purchaseInfos = (ArrayList<PurchaseInfo>) gson.fromJson(shopChartJson, new TypeToken<List<PurchaseInfo>>() {}.getType());
        }
        makeExpandableList();

    }

	public static void makeExpandableList() {
		mGroupList.clear();
		String groupName = "";
		List<PurchaseInfo> childList = new ArrayList<>();

		// Sorted first so entries of one month sit together; grouping below starts a new list
		// whenever the month changes, and a month seen again later would get a fresh list that
		// replaces the earlier one.
		Collections.sort(purchaseInfos, new PurchaseInfoComparator());

		// Reverse order puts the newest month first, because yyyy-MM strings compare in date
		// order.
		Map<String, List<PurchaseInfo>> childMap = new TreeMap<>(Collections.reverseOrder());

		for (PurchaseInfo info : purchaseInfos) {
			if (!TextUtils.isEmpty(info.getPurchaseDate())) {

				// A six-character date is read as four year digits followed by a one-digit month
				// and a one-digit day, then rewritten as yyyy-MM-dd; if parsing fails, the value
				// stays as it was.
				if (info.getPurchaseDate().length() == 6) {
					try {
						Date date = new SimpleDateFormat("yyyyMd").parse(info.getPurchaseDate());
						info.setPurchaseDate(new SimpleDateFormat("yyyy-MM-dd").format(date));
					}catch(Exception e){
						e.printStackTrace();
					}
				}

				if (TextUtils.isEmpty(groupName)) {
					groupName = String.format("%s-%s", info.getPurchaseDate().substring(0, 4), info.getPurchaseDate().substring(5, 7));
				}

				SLog.d("TAG", "info.getPurchaseDate() : " + info.getPurchaseDate());

				// The key takes characters 0-3 and 5-6, which assumes a separator at index 4 as in
				// yyyy-MM-dd; a date shorter than seven characters throws here.
				String date = String.format("%s-%s", info.getPurchaseDate().substring(0, 4), info.getPurchaseDate().substring(5, 7));
				// An item from the running month is appended; otherwise the finished list is
				// stored and a new group starts with this item.
				if (groupName.equals(date)) {
					childList.add(info);
					childMap.put(groupName, childList);
				} else {
					childMap.put(groupName, childList);
					childList = new ArrayList<>();
					childList.add(info);
					groupName = date;
					childMap.put(groupName, childList);
				}

				if (childMap.isEmpty() && purchaseInfos.size() == childList.size()) {
					childMap.put(groupName, childList);
				}

			}
		}

		mGroupList.addAll(childMap.keySet());

		// A new adapter is built on every rebuild and replaces the shared mAdapter.
		mAdapter = new PurchaseExpandableAdapter(ctx, mGroupList, childMap);
		mShopDiaryListView.setAdapter(mAdapter);

		// 새로 그려지는 부분임
		if (mShopDiaryListView.getCount() > 0) {
			// Expands the first group, and also the second when the list shows more than one row.
			if (mShopDiaryListView.getCount() > 1) {
				mShopDiaryListView.expandGroup(0);
				mShopDiaryListView.expandGroup(1);
			} else if (mShopDiaryListView.getCount() == 1) {
				mShopDiaryListView.expandGroup(0);
			}
		}

		mAdapter.notifyDataSetChanged();
	}

	/**
	 * 선택된 아이템 카운트 표시
	 * @param position
	 */
	private void onListItemCheck(int position) { //리스트에서 하나의 아이템을 선택하였을때	
		// 아이템 카운트 가져오기
		mAdapter.toggleSelected(position);
		// Read after the toggle, so unchecking the last selected item gives false and ends the
		// mode below.
		boolean hasCheckedItems = mAdapter.getSelectedCount() > 0;

		mShopDiaryListView.setItemChecked(position, true);
		if (hasCheckedItems && mActionMode == null) { // 아이템이 선택된 상태이고 모드가 종료된 상태라면 contextual action mode 시작
			mActionMode = ((AppCompatActivity) getActivity()).startSupportActionMode(mActionModeCallback);
		}
		if (!hasCheckedItems && mActionMode != null) { // 선택된 아이템이 해제되었을 경우
			mActionMode.finish();
		}

		if (mActionMode != null) {
			mActionMode.setTitle(String.valueOf(mAdapter.getSelectedCount()) + " 개 항목선택");
		}

		// Selecting the last unselected item switches to select-all so the flag and label agree;
		// the count is compared with purchaseInfos, so selection positions must match that list.
		if(mAdapter.getSelectedCount() == purchaseInfos.size()){
			AllChecked();
		}else{
			isAllChecked = false;
		}
	}

	public static void removeListItem(final View view, final int groupPosition, final int childPosition) {

		// Looked up before the delay, so the tapped item is captured while its positions are still
		// valid.
		final PurchaseInfo purchaseInfo = (PurchaseInfo) mAdapter.getChild(groupPosition, childPosition);

		// The fade-out plays during the 500 ms delay before the data changes.
		final Animation animation = AnimationUtils.loadAnimation(view.getContext(), R.anim.shop_anim_splash_fadeout);
		view.startAnimation(animation);

		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				// The row is marked deleted in the database first, then the same object is removed
				// from the list.
				ShoppingDiaryManager.getPurchaseDBAdapter().markDeleted(purchaseInfo);

				purchaseInfos.remove(purchaseInfo);

				// In chart mode the list is rebuilt from shopChartJson, so it is re-serialized
				// without the item; otherwise getPurchaseList queries the database again.
				if (isShopChart == true) {
					Gson gson = new GsonBuilder().create();
					shopChartJson = gson.toJson(purchaseInfos);
				}

				getPurchaseList();
				animation.cancel();
			}
		}, 500);
	}

	public void clearAllChecked() {

		for (int i = 0; i < purchaseInfos.size(); i++) {
			PurchaseInfo info = purchaseInfos.get(i);
			if (info.isChecked()) {
				info.setChecked(false);
			}

			// Every adapter slot is cleared, not only the checked ones.
			mAdapter.setSelected(i, false);
		}

		isAllChecked = false;
		mAdapter.clearSelections();
		// Retitles the toggle to select-all; requires actionMenu.
		actionMenu.getItem(0).setTitle("전체선택");
		if(mActionMode != null)
			mActionMode.finish();
	}

	public void deleteParcelList() {
		int selectedCount = 0;
		
		for (int i = 0; i < purchaseInfos.size(); i++) {
			if (purchaseInfos.get(i).isChecked()) {
				// Stepping i back rechecks the same index after a removal: with checked items at 2
				// and 3, removing 2 shifts the next one to 2, and i-- keeps it from being skipped.
				purchaseInfos.remove(i);
				selectedCount++;
				i--;
			}
		}
		
		if(isModify && purchaseInfos.size() == 0){
			clearAllChecked();
			if(mActionMode != null)
				mActionMode.finish();
		}
		
		// This finishes the action mode as well.
		clearAllChecked();
		if (mActionMode != null) {
			mActionMode.setTitle(String.valueOf(selectedCount) + "개 항목이 삭제되었습니다.");
		}
		
		mAdapter.notifyDataSetChanged();
	}

	public void makeCategoryList()
	{
		categoryListItems.clear();

		int totalPrice = 0;


		//기존에 있던 카테고리 목록 만들기
		for(String category : purchaseInfoMap.keySet())
		{
			ArrayList<PurchaseInfo> ia = new ArrayList<>();

			int categoryTotalPrice = 0;

			if(purchaseInfoMap.containsKey(category))
			{
				for(CategoryMapInfo info : purchaseInfoMap.get(category))
				{
					// Strips thousands separators and the won sign, so "12,500원" becomes "12500"
					// and adds 12500.
					String priceStr = info.getPrice().replace(",", "").replace("원", "").trim();


					try
					{
						// An empty string passes isDigitsOnly, but parseInt throws on it, as it
						// does on a number beyond int range; both are caught and add 0.
						if(TextUtils.isDigitsOnly(priceStr))
							categoryTotalPrice += Integer.parseInt(priceStr);
						else
							categoryTotalPrice += 0;
					}
					catch(Exception e)
					{
						categoryTotalPrice += 0;
					}


					ia.add(info.getPurchaseInfo());
				}

			}

			if(category != null)
			{
				categoryListItems.add(new CategoryListInfo(category, purchaseInfoMap.get(category).size(), categoryTotalPrice, ia));
				totalPrice += categoryTotalPrice;
			}

		}

		// The total entry goes first and holds every listed purchase and the sum of the category
		// totals.
		categoryListItems.add(0, new CategoryListInfo("전체", purchaseInfos.size(), totalPrice, purchaseInfos));


		Gson gson = new GsonBuilder().create();
		isShopChart = true;
		shopChartJson = "";
		// Picks the entry whose name equals mCategory; if several match, the last one wins, and if
		// none match, the JSON stays empty and getPurchaseList keeps the full list.
		for(CategoryListInfo ci : categoryListItems)
		{
			if(TextUtils.equals(ci.getCategoryName(), mCategory))
			{
				shopChartJson = gson.toJson(ci.getPurchaseInfos());
			}
		}
		getPurchaseList();


		// Resets the categorization batch so the next load counts from zero.
		checkDataCount = 0;
		tmpPurchaseInfos.clear();
	}

	public void makeShopData(String currentDate, String shopCode)
	{
		// Clears both collections before reloading; the progress bar stays visible until case 1000
		// hides it.
		purchaseInfos.clear();
		purchaseInfoMap.clear();

		if(mProgressBar != null)
		{
			mProgressBar.setVisibility(View.VISIBLE);
		}

		Cursor c = null;

		if(TextUtils.isEmpty(currentDate))
			c = ShoppingDiaryManager.getPurchaseDBAdapter().findPreTrackingInfoByPeriod(0, shopCode);
		else
			c = ShoppingDiaryManager.getPurchaseDBAdapter().findPurchasesByDateRange(currentDate, shopCode);


		Gson gson = new GsonBuilder().create();
		while(c.moveToNext()){

			String purchase = c.getString(7);

			JsonObject json = new JsonParser().parse(purchase).getAsJsonObject();

			PurchaseInfo parcel = gson.fromJson(purchase, PurchaseInfo.class);
			// The row id from column 0 becomes idx, which case 5010 uses to save the category.
			parcel.setIdx(c.getLong(0));

			if(ShoppingDiaryManager.isDebug == true)
			{
				Log.e("", "-----------------------------------------------------");
				Log.e("", "" + parcel.getShop());
				Log.e("", "" + parcel.getShopName());
				Log.e("", "" + parcel.getPurchaseDate());
				Log.e("", "" + parcel.getCategory());
				Log.e("", "" + parcel.getEmodelNo());
				Log.e("", "-----------------------------------------------------");
			}


			// 쿠폰정보가 있으면 업데이트 한다.
			if(json.has("couponList"))
			{
				JsonArray ja = json.get("couponList").getAsJsonArray();
				List<CouponInfo> couponInfos = new ArrayList<>();
				for(JsonElement je : ja) {
					CouponInfo couponInfo = gson.fromJson(je.toString(), CouponInfo.class);
					couponInfos.add(couponInfo);
				}

				parcel.setCouponInfos(couponInfos);
			}

			// Gift purchases are neither listed nor counted in any category.
			if(parcel.isGift() == false)
				purchaseInfos.add(parcel);
		}

		c.close();


		for(PurchaseInfo info : purchaseInfos)
		{
			if(TextUtils.isEmpty(info.getCategory()) == true)
			{
				checkDataCount++;
				// An item without a category stays out of purchaseInfoMap; it appears there only
				// after a reload brings it back with a category.
				mHandler.obtainMessage(5020, info).sendToTarget();
				continue;
			}

			if(purchaseInfoMap.containsKey(info.getCategory()))
			{
				purchaseInfoMap.get(info.getCategory()).add(new CategoryMapInfo(info.getCategory(), info.getPrice(), info));
			}
			else
			{
				List<CategoryMapInfo> ia = new ArrayList<>();
				ia.add(new CategoryMapInfo(info.getCategory(), info.getPrice(), info));
				purchaseInfoMap.put(info.getCategory(), ia);
			}
		}

		// With nothing pending, the category list is built right away through the handler.
		if(checkDataCount == 0)
			mHandler.sendEmptyMessage(1000);


	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		if (getArguments() != null) {
			mCategory = getArguments().getString("categoryname");
			isShopChart = getArguments().getBoolean("shopchart");
			mMonth = getArguments().getInt("month");
			mCurrentDate = getArguments().getString("currentDate");
			mShopCode = getArguments().getString("shop");
			getActivity().setTitle(mCategory);
		}

		// Loads even without arguments, in which case the date and shop keep their defaults.
		makeShopData(mCurrentDate, mShopCode);
	}

	@Override
	public boolean canGoBack() {
		return false;
	}
	
	@Override
    public void goBack() {
    }

	@Override
	public void refreshList(int index) {
	}

	@Override
	public void refreshUsingUserID(String userID) {
        
    }
    
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		SLog.e("onActivityResult requestCode : " + requestCode);
		SLog.e("onActivityResult resultCode : " + resultCode);
		SLog.e("onActivityResult data : " + data);

		// Reloads only when the detail screen, opened with request code 100 in onChildClick,
		// returns result code 1000.
		if(requestCode == 100 && resultCode == 1000)
		{
			makeShopData(mCurrentDate, mShopCode);
		}
    }

	@Override
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// Sets the static context that getPurchaseList waits for and that the dialogs and intents
		// use.
		ctx = getActivity();
		View contentView = inflater.inflate(R.layout.shop_fragment_shopdiary_list, null);


		emptyLayout = (LinearLayout) contentView.findViewById(R.id.empty);
		mShopDiaryListView = (ExpandableListView) contentView.findViewById(R.id.shop_diary_listview);
		mShopDiaryListView.setBackgroundColor(Color.WHITE);
		mShopDiaryListView.setOnChildClickListener(this);
		mShopDiaryListView.setOnItemLongClickListener(this);
		mShopDiaryListView.setSelected(false);
		// The empty layout shows whenever the adapter has no groups.
		mShopDiaryListView.setEmptyView(emptyLayout);

		mImg_no_list = (ImageView) contentView.findViewById(R.id.img_no_list);
		mImg_no_list.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(ctx, ShopDiaryConnectActivity.class);
				ctx.startActivity(i);
			}
		});

		mProgressBar = (ProgressBar) contentView.findViewById(R.id.progressbar);

		return contentView;
	}

	@Override
	public void onDetach() {
		super.onDetach();
        // Closes the purchase database adapter obtained from ShoppingDiaryManager.
        ShoppingDiaryManager.getPurchaseDBAdapter().close();
	}
	
	@Override
	public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {

		// mode 상태일때
		if (mActionMode != null) {
            // In selection mode the child row id is cast to int and used as the selection
            // position.
            onListItemCheck((int)id);
			return true;

		} else {
			PurchaseInfo purchaseInfo = (PurchaseInfo) parent.getExpandableListAdapter().getChild(groupPosition, childPosition);

			Intent intent;

			// Coupons open the coupon detail screen; any other purchase opens the delivery detail
			// screen.
			if(purchaseInfo.isCoupon() == false)
				intent = new Intent(ctx, ShopDiaryDetailDelivery.class);
			else
				intent = new Intent(ctx, ShopDiaryDetailCoupon.class);

			
			intent.putExtra("purchase", purchaseInfo);
			startActivityForResult(intent, 100);

			ShoppingDiaryUtils.trackLogEvent(purchaseInfo.getShopName(), "조회", "쇼다 목록 클릭", purchaseInfo.getShopName(), 1);

			// The new flag is cleared in the database and on the adapter's own object, so the
			// marker disappears without a reload.
			ShoppingDiaryManager.getPurchaseDBAdapter().clearNewFlag(purchaseInfo);
			((PurchaseInfo)parent.getExpandableListAdapter().getChild(groupPosition, childPosition)).setNew(false);
			mAdapter.notifyDataSetChanged();
			return false;
		}

	}
	
	@Override
	public boolean onItemLongClick(AdapterView<?> parent, final View view, int position, long id) {
        // Only child rows open the delete prompt; on group rows nothing is shown, but the long
        // press is still consumed by returning true.
        if (ExpandableListView.getPackedPositionType(id) == ExpandableListView.PACKED_POSITION_TYPE_CHILD) {
            final int groupPosition = ExpandableListView.getPackedPositionGroup(id);
            final int childPosition = ExpandableListView.getPackedPositionChild(id);
            AlertDialog.Builder alert = new AlertDialog.Builder(ctx);
            alert.setMessage("선택된 항목을 삭제하시겠습니까?");
            alert.setNegativeButton("취소", null);

            alert.setPositiveButton("확인", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    removeListItem(view, groupPosition, childPosition);
                }
            });

            alert.show();
        }
		return true;
	}
	
	public void setActionBarFilter() {

		// mActionBar must be non-null before this runs, and mFilterView before the toggle is
		// tapped.
		View mCustomView = LayoutInflater.from(ctx).inflate(R.layout.shop_custom_actionbar_view, null);
		
		/* 커스텀 액션바를 적용 */
		mActionBar.setCustomView(mCustomView);
		mActionBar.setDisplayShowCustomEnabled(true);   
		mActionbarCustomView = (LinearLayout) mCustomView.findViewById(R.id.actionbar_custom_view);
		mActionbarCustomView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				/* 토글 이미지 클릭 이벤트 (애니메이션) */
				onShowToggle();
			}
		});

		btn_toggle = (ImageView) mCustomView.findViewById(R.id.btn_toggle);
	}

	public void onShowToggle(){
		// Opening sets the flag at once, while closing clears it only when the animation ends, so
		// a tap during the slide-up starts another slide-up.
		if (isToggleShow == false) {
			btn_toggle.setImageResource(R.drawable.ic_close_filter);
			Animation slideDown = AnimationUtils.loadAnimation(ctx, R.anim.shop_anim_filter_slidedown);
			mFilterView.setAnimation(slideDown);
			mFilterView.startAnimation(slideDown);
			mFilterView.setVisibility(View.VISIBLE);
			mFilterView.bringToFront();
			isToggleShow = true;
    
		} else {
			btn_toggle.setImageResource(R.drawable.ic_open_filter);
			slide_out = AnimationUtils.loadAnimation(ctx, R.anim.shop_anim_filter_slideup);
			slide_out.setAnimationListener(new Animation.AnimationListener() {
    
				@Override
				public void onAnimationStart(Animation animation) {
				}
    
				@Override
				public void onAnimationRepeat(Animation animation) {
				}
    
				@Override
				public void onAnimationEnd(Animation animation) {
					// The panel is hidden only after the slide-up finishes, so the animation stays
					// visible.
					mFilterView.setVisibility(View.GONE);
					isToggleShow = false;
				}
			});
			mFilterView.startAnimation(slide_out);
		}
	}
	
	@Override
	public void showTrackingView(long interval_start) {
		
	}

	@Override
	public void onResume() {
		super.onResume();

		// Logs each time the list screen becomes visible.
		ShoppingDiaryUtils.logEvent("", "쇼핑 다이어리 목록 노출");
	}
	
}
