/*
 * Shows the saved address book as a list sorted by name and grouped under initial-letter headings,
 * with an optional header row for the user's own saved info. The list is rebuilt from the database
 * into the shared static faddrItems on view creation, on resume and after an add or edit screen
 * returns. Tapping a row either hands the entry back as JSON to the caller, routes it through the
 * input screen as sender or receiver, or opens it for editing, depending on the intent's "type"
 * extra read into callType.
 */
package com.melmero.parcelrequest.ui;

import com.mobsandgeeks.adapters.Sectionizer;
import com.mobsandgeeks.adapters.SimpleSectionAdapter;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.melmero.parcelrequest.R;
import com.melmero.parcelrequest.RequestManager;
import com.melmero.parcelrequest.adapter.FAddressAdapter;
import com.melmero.parcelrequest.model.RequestInputUserInfo;
import com.melmero.parcelrequest.ui.widget.IndexableListView;
import com.melmero.parcelrequest.util.CommonFunction;
import com.melmero.parcelrequest.util.StringMatcher;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class FragmentFAddressList extends Fragment {

	private String TAG = this.getClass().getSimpleName();
	/**
	 * Set in onCreate and cleared in onDestroy only while it still points at this fragment's
	 * activity; makeFAddressListItem skips all view work while it is null.
	 */
	public static Context ctx;
	/**
	 * Shared by every instance and held by the adapter, so it is cleared and refilled in place
	 * rather than replaced.
	 */
	public static ArrayList<RequestInputUserInfo> faddrItems = new ArrayList<RequestInputUserInfo>();
	public FAddressAdapter adapter;
	public IndexableListView mListView;
	private LinearLayout imgEmptyView;
	private FloatingActionButton btnFloating;
	/**
	 * 1000 returns the tapped entry directly, 3000 and 4000 pass it through the input screen, and
	 * any other value opens it for editing.
	 */
	public int callType;
	public static SimpleSectionAdapter sectionAdapter;
	/**
	 * Only assigned when the header row is built, so onResume uses a non-null value to know a
	 * header exists.
	 */
	public static TextView txtName;

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 0: 보내는 사람, 100: 받는 사람 입력 결과는 호출한 화면으로 전달
		if (requestCode == 0 || requestCode == 100) {
			// With no result intent nothing is forwarded and this screen stays open.
			if (data == null) {
				return;
			}

			// Copies the input screen's info and its result code onto this activity's intent so
			// the original caller receives them.
			String info = data.getStringExtra("info");
			Intent intent = getActivity().getIntent();
			intent.putExtra("info", info);

			getActivity().setResult(resultCode, intent);
			getActivity().finish();
		} else {
			// Other codes, such as 700 from the add and edit screens, reload the list so changes
			// appear.
			makeFAddressListItem();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ctx = getActivity();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.fragment_faddresslist, null);

		callType = getActivity().getIntent().getIntExtra("type", 0);

		adapter = new FAddressAdapter(ctx, R.layout.faddress_list_row,
				faddrItems);

		imgEmptyView = (LinearLayout) view
				.findViewById(R.id.faddress_emptyView);
		mListView = (IndexableListView) view.findViewById(R.id.faddrListView);
		mListView.setFastScrollEnabled(true);
		// set OnClick event
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> adapterView, View clickedView,
					int position, long id) {

				String info = "";
				// The row id is used as an index into faddrItems; a negative id means the header
				// row, which stands for the base_user_info preference.
				int index = (int) id;
				RequestInputUserInfo u = null;
				if (index >= 0) {
					u = faddrItems.get(index);
					info = CommonFunction.getUserInfoToJson(u);

				} else if (index < 0) {
					// 헤더(본인 정보) 선택
					info = RequestManager.getInstance().getPref().getValue("base_user_info", "");
				}

				if (callType == 1000) {
					Intent intent = getActivity().getIntent();
					intent.putExtra("info", info);
					getActivity().setResult(1000, intent);
					getActivity().finish();
				} else if (callType == 3000
						|| callType == 4000) {

					getActivity().getIntent().putExtra("info", info);

					Intent intent = new Intent(ctx, RequestInputUserInfoActivity.class);
					// Request code 0 for 3000 and 100 for 4000 makes onActivityResult forward the
					// input screen's result instead of reloading.
					int code = -1;

					if (callType == 3000) {
						intent.putExtra("inputType", "보내는 사람");
						code = 0;
					} else if (callType == 4000) {
						intent.putExtra("inputType", "받는 사람");
						code = 100;
					}

					intent.putExtra("info", info);
					intent.putExtra("requestCode", code);

					startActivityForResult(intent, code);
				} else {
					Intent intent = new Intent(getActivity(), RequestInputUserInfoActivity.class);

					// Only the header row is marked as base-info editing; address book rows get
					// just the modify flag.
					if (index < 0) {
						// 기본 정보 수정 타입을 넣자
						intent.putExtra("baseModify", true);
					}
					// 주소록에서 수정 타입
					intent.putExtra("ismodify", true);
					intent.putExtra("info", info);
					// Code 700 matches neither 0 nor 100, so returning from this screen reloads
					// the list.
					startActivityForResult(intent, 700);
				}
			}
		});

		// Floating button 터치 이벤트 (주소록 추가 버튼)
		btnFloating = (FloatingActionButton) view.findViewById(R.id.btn_reg_addr);
		btnFloating.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(getActivity(), RequestInputUserInfoActivity.class);
				intent.putExtra("inputType", "주소록 등록");
				startActivityForResult(intent, 700);
			}
		});

		makeFAddressListItem();

		return view;
	}

	/**
	 * Sorts the shared list in place by user name with a default-locale Collator, creating a new
	 * collator on every comparison.
	 */
	public static void setSortArrayList() {
		Comparator<RequestInputUserInfo> noAsc = new Comparator<RequestInputUserInfo>() {
			@Override
			public int compare(RequestInputUserInfo obj1, RequestInputUserInfo obj2) {
				Collator myCollator = Collator.getInstance();
				return myCollator.compare(obj1.getUserName(), obj2.getUserName());
			}
		};
		Collections.sort(faddrItems, noAsc);
	}

	/**
	 * Only rows whose column 8 is 1 are kept; columns 0 to 7 and 9 to 10 fill the entry, with an
	 * empty string and "0" passed as fixed values. An exception while reading ends the load,
	 * leaving the rows already added.
	 */
	public void makeFAddressListItem() {
		faddrItems.clear();
		try {
			Cursor allFAddresses = RequestManager.getInstance().getfAddressDBAdapter().fetchFAddressInfo();

			if (allFAddresses.getCount() > 0) {

				while (allFAddresses.moveToNext()) {
					if (allFAddresses.getInt(8) == 1) {
						int id = allFAddresses.getInt(0);
						String m_UserName = allFAddresses.getString(1);
						String m_TelNo = allFAddresses.getString(2);
						String m_MobileNo = allFAddresses.getString(3);
						String m_Zipcode = allFAddresses.getString(4);
						String m_Address1 = allFAddresses.getString(5);
						String m_Address2 = allFAddresses.getString(6);
						String m_Address3 = allFAddresses.getString(7);
						String m_Address = allFAddresses.getString(9);
						String m_PickupRequestYn = allFAddresses.getString(10);

						RequestInputUserInfo info = new RequestInputUserInfo(
								id, m_UserName, m_TelNo, m_MobileNo, m_Zipcode, m_Address1, m_Address2, m_Address3, "", m_Address, "0", m_PickupRequestYn);

						faddrItems.add(info);

					}
				}
			}

			allFAddresses.close();

		} catch (Exception e) {
		}

		// Before onCreate or after onDestroy only the data is reloaded; sorting, adapters and
		// views are left alone.
		if (ctx != null) {
			setSortArrayList();
			adapter.notifyDataSetChanged();
			// A new adapter wraps the same faddrItems list, which the section adapter below needs.
			adapter = new FAddressAdapter(ctx, R.layout.faddress_list_row,
					faddrItems);

			// 기본 정보 로드
			String baseUserInfoStr = RequestManager.getInstance().getPref().getValue("base_user_info", "");
			RequestInputUserInfo baseuserInfo = null;
			if (!TextUtils.isEmpty(baseUserInfoStr)) {
				Gson gson = new GsonBuilder().create();
				baseuserInfo = gson.fromJson(baseUserInfoStr, RequestInputUserInfo.class);

				// The header is added once per list view; later calls keep it and onResume
				// refreshes its name.
				if (mListView.getHeaderViewsCount() == 0) {
					LinearLayout header = (LinearLayout) LayoutInflater.from(ctx).inflate(R.layout.faddress_list_header_view, null);
					txtName = ((TextView) header.findViewById(R.id.txtUserName));
					String name =  "본인 ("+baseuserInfo.getUserName()+")";
					txtName.setText(name);
					mListView.addHeaderView(header);
					// The empty view shows only when there is neither base info nor any address
					// entry.
					imgEmptyView.setVisibility(View.GONE);
				}

			} else {
				imgEmptyView.setVisibility(View.VISIBLE);
			}

			// 등록된 주소록이 있으면 빈 화면은 숨김
			if (faddrItems.size() > 0) {
				imgEmptyView.setVisibility(View.GONE);
			}

			// Because items are sorted by name first, entries sharing a heading sit next to each
			// other under InitialSectionizer's titles.
			Sectionizer<RequestInputUserInfo> sectionizer = new InitialSectionizer();
			sectionAdapter = new SimpleSectionAdapter(ctx, adapter, R.layout.list_item_header, R.id.txtViewHeader, sectionizer);

			mListView.setAdapter(sectionAdapter);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Drops the shared references that point at this activity and its views.
		if (ctx == getActivity()) {
			ctx = null;
			sectionAdapter = null;
			txtName = null;
		}
	}

	@Override
	public void onResume() {
		super.onResume();

		// The header is never rebuilt once added, so its name is updated here from the saved base
		// info.
		if (txtName != null) {
			String baseuserinfoString = RequestManager.getInstance().getPref().getValue("base_user_info", "");

			Gson gson = new GsonBuilder().create();
			RequestInputUserInfo baseuserInfo = gson.fromJson(baseuserinfoString, RequestInputUserInfo.class);
			String name =  "본인 ("+baseuserInfo.getUserName()+")";
			txtName.setText(name);
		}

		makeFAddressListItem();
	}

	/**
	 * Builds section titles from the first character of a name, uppercased, tested in order
	 * against each label in mSections with StringMatcher.match; the first match wins.
	 */
	public static class InitialSectionizer implements Sectionizer<RequestInputUserInfo> {
		private String mSections = "#ㄱㄴㄷㄹㅁㅂㅅㅇㅈㅊㅋㅌㅍㅎABCDEFGHIJKLMNOPQRSTUVWXYZ";

		@Override
		public String getSectionTitleForItem(RequestInputUserInfo requestuserinfo) {

			String secionname = getSectionsName(requestuserinfo.getUserName());

			// A name matching no label falls back to the "#" heading, the same one a name starting
			// with "#" gets.
			if (TextUtils.isEmpty(secionname)) {
				secionname = "#";
			}

			return secionname;

		}

		public String getSectionsName(String str)
		{
			for(int i=0;i<mSections.length();i++)
			{
				if(i == mSections.length())
				{
					for (int n = 0; n <= 9; n++)
					{
						if(StringMatcher.match(String.valueOf(str.toUpperCase().charAt(0)),String.valueOf(n)))
						{
							return String.valueOf(n);
						}
					}
				}
				else if(StringMatcher.match(String.valueOf(str.toUpperCase().charAt(0)),String.valueOf(mSections.charAt(i))))
				{
					return String.valueOf(mSections.charAt(i));
				}
			}
			// Empty result when no label matched; the caller turns it into "#".
			return "";
		}
	}

}
