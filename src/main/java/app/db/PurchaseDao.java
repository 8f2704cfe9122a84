/*
 * Stores purchase records in a local SQLite table named purchase, plus a small alarm table, and
 * converts rows to and from PurchaseInfo objects whose full state is kept as JSON in the
 * json_string column. Callers must call open() first. It creates the nested helper and keeps one
 * writable database in the db field, which most other methods use. Rows are matched either by idx
 * or by the four-part key shop, order_no, product_no and option. savePurchaseInfo and
 * insertPurchaseInfo merge incoming data into an existing row or insert a new one. Some saves also
 * queue a gift record on a background scheduler or post a Message to the manager's handler. Soft
 * deletion uses the is_delete flag and the delete_date text, which most finders check.
 */
package app.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.melmero.log.SLog;
import com.melmero.shopping.ShoppingDiaryManager;
import com.melmero.shopping.commons.AppPreferences;
import com.melmero.shopping.commons.ShoppingDiaryUtils;
import com.melmero.shopping.domain.model.PurchaseInfoStatusData;
import com.melmero.shopping.model.PurchaseInfo;
import com.melmero.shopping.model.PurchaseInfoDataStatus;
import com.melmero.smartparcel.db.GiftDatabaseRepository;
import com.melmero.smartparcel.db.gift.GiftEntity;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class PurchaseDao {
	private static final String TAG = "f";

	/**
	 * Used by open() to build the helper and by saveGiftInfo to reach the gift repository.
	 */
	private final Context context;

	/**
	 * Both stay null until open() runs, so any method that touches db fails before that call;
	 * close() also needs dbHelper to exist.
	 */
	private DatabaseHelper dbHelper;
	private SQLiteDatabase db;

	public PurchaseDao(Context context) {
        this.context = context;
    }

	/**
	 * 선물 정보를 DB에 저장
	 * 
	 * @param purchaseInfo 저장할 PurchaseInfo 객체
	 * @param purchaseInfoIdx 선물 정보와 연관된 구매 정보의 IDX
	 */
	private void saveGiftInfo(PurchaseInfo purchaseInfo, long purchaseInfoIdx) {
		// 구매 상태 변환 (C: 취소, Y: 완료, U: 미완료)
		String state = purchaseInfo.isCancel() ? "C" : (purchaseInfo.isComplete() ? "Y" : "U");

		// A null or empty login ID both become "", so the gift record never receives null for this
		// field.
		String shopLoginId = "";
		// 로그인 ID가 비어있지 않으면 설정
		if (!TextUtils.isEmpty(purchaseInfo.getShopLoginId())) {
			shopLoginId = purchaseInfo.getShopLoginId();
		}
		SLog.e("shopLoginId : " + shopLoginId);

		// 선물 정보 생성
		GiftEntity giftInfo = new GiftEntity(
				null, 
				purchaseInfoIdx, 
				purchaseInfo.getItem(), 
				purchaseInfo.getShop(),
				purchaseInfo.getBrand(), 
				purchaseInfo.getPrice(), 
				purchaseInfo.getProductImg(), 
				purchaseInfo.getExpireDate(), 
				state,
				purchaseInfo.isGift() ? 1 : 0, 
				shopLoginId
		);

		// 선물 정보를 DB에 삽입
		GiftDatabaseRepository.Companion.getInstance(context).insertGiftInfo(giftInfo)
				// I/O 스레드에서 구독
		.subscribeOn(Schedulers.io()).subscribe(
				// 성공 시 콜백 함수 호출
				PurchaseDao::onGiftSaved,
				// 오류 발생 시 콜백 함수 호출
				PurchaseDao::onGiftError
		);
	}

	/**
	 * 저장 성공 시 호출되는 메서드
	 * 
	 * @param ids 저장 결과 목록
	 */
	private static void onGiftSaved(List ids) {
		// 처리할 작업 없음
	}

	/**
	 * 저장 실패 시 호출되는 메서드
	 * 
	 * @param e 발생한 예외
	 */
	private static void onGiftError(Throwable e) {
		// Errors from the background insert arrive here on a scheduler thread and are only logged,
		// so a failed gift insert does not change the purchase save or its return value.
		SLog.e(e.getMessage());
	}

	// 값을 SQL 문자열 리터럴로 변환
	private static String quote(String value) {
		// String.valueOf turns null into the text "null", so a null key part is compared with the
		// literal 'null', never with SQL NULL. sqlEscapeString wraps the value in single quotes
		// and doubles any inner quote, e.g. O'K becomes 'O''K'.
		return DatabaseUtils.sqlEscapeString(String.valueOf(value));
	}

	/**
	 * 인덱스로 구매 정보 조회
	 * 
	 * @param itemNum 구매 정보의 인덱스
	 * @return 조회된 PurchaseInfo 객체 또는 null
	 */
	public PurchaseInfo findPurchaseByIdx(long itemNum) {
		// Returns null when no active row has this idx. Column positions follow the onCreate
		// layout: 4 company, 5 invoice, 7 json_string, 8 memo, 9 tracking_status, 16 e_category.
		// The JSON supplies the base object, and these separate columns then override the parsed
		// values.
		PurchaseInfo item = null;
		// 인덱스로 활성 상태의 구매 정보 조회
		Cursor c = findActiveByIdx(itemNum);
		if (c != null) {
			// idx is the primary key, so at most one row arrives; if several did, the last would
			// win.
			while (c.moveToNext()) {
				// 커서에서 각 열의 데이터 추출
				int idx = c.getInt(0);
				String company = c.getString(4);
				String invoice = c.getString(5);
				String memo = c.getString(8);
				String status = c.getString(9);
				String purchasejson = c.getString(7);
				String category = c.getString(16);

				// JSON 문자열을 PurchaseInfo 객체로 파싱
				item = ShoppingDiaryUtils.parsePurchaseInfo(purchasejson);
				// 각 필드 값 설정
				item.setIdx(idx);
				item.setCategory(category);
				item.setCompany(company);
				item.setInvoice(invoice);
				item.setCompanyName(item.getCompanyName());
				item.setMemo(memo);
				item.setTrackingStatus(ShoppingDiaryUtils.parseTrackingLastState(status));
			}
		}
		// 커서 닫기
		c.close();
		return item;
	}

	/**
	 * 주문 정보로 구매 정보 조회
	 * 
	 * @param item PurchaseInfo 객체
	 * @return 조회 결과가 반영된 PurchaseInfo 객체
	 */
	public PurchaseInfo findPurchaseByOrder(PurchaseInfo item) {
		// 주문 정보로 구매 정보 조회
		Cursor c = findByOrderKey(item.getShop(), item.getOrderNo(), item.getProductNum(), item.getOrderOption());
		// The loop runs at most once: either moveToNext fails or the first row is copied and break
		// exits. The passed object is changed in place and returned, and with no match it comes
		// back untouched. Unlike the idx lookup, this query does not skip deleted rows.
		while (c.getCount() > 0) {
			if (!c.moveToNext()) {
				break;
			}

			// 커서에서 각 열의 데이터 추출
			int idx = c.getInt(0);
			String company = c.getString(4);
			String invoice = c.getString(5);
			String memo = c.getString(8);
			String status = c.getString(9);
			String category = c.getString(16);

			// PurchaseInfo 객체 필드 값 설정
			item.setIdx(idx);
			item.setCategory(category);
			item.setCompany(company);
			item.setInvoice(invoice);
			item.setCompanyName(item.getCompanyName());
			item.setMemo(memo);
			item.setTrackingStatus(ShoppingDiaryUtils.parseTrackingLastState(status));
			break;
		}
		// 커서 닫기
		c.close();
		return item;
	}

	/**
	 * 상품 키 정보로 구매 정보 조회
	 * 
	 * @param shop 상점
	 * @param orderNo 주문 번호
	 * @param productNo 상품 번호
	 * @param orderOption 주문 옵션
	 * @return 조회된 PurchaseInfo 객체 또는 null
	 */
	public PurchaseInfo findPurchaseByProductKey(String shop, String orderNo, String productNo, String orderOption) {
		// Limits the match to active rows (is_delete 0 and no delete_date). It is appended after
		// the four-key condition, so it begins with its own AND.
		String selectionClause =  " AND is_delete=0 AND (delete_date = '' OR delete_date IS NULL)";
		if (orderOption == null) {
			orderOption = "";
		}
		// 상품 키 정보로 구매 정보 조회
		Cursor c = findByOrderKeyWithClause(shop, orderNo, productNo, orderOption, selectionClause);
		PurchaseInfo item = null;
		// Only the first matching row is used. When the parsed JSON has no purchase date, the
		// method returns null, so callers see such a row the same way as no match.
		if (c.getCount() > 0 && c.moveToNext()) {
			// 커서에서 각 열의 데이터 추출
			int idx = c.getInt(0);
			String company = c.getString(4);
			String invoice = c.getString(5);
			String memo = c.getString(8);
			String status = c.getString(9);
			String purchasejson = c.getString(7);
			item = ShoppingDiaryUtils.parsePurchaseInfo(purchasejson);
			// 구매 날짜가 없으면 null 반환
			if (TextUtils.isEmpty(item.getPurchaseDate())) {
				return null;
			}
			String category = c.getString(16);

			// PurchaseInfo 객체 필드 값 설정
			item.setIdx(idx);
			item.setCategory(category);
			item.setCompany(company);
			item.setInvoice(invoice);
			item.setCompanyName(item.getCompanyName());
			item.setMemo(memo);
			item.setTrackingStatus(ShoppingDiaryUtils.parseTrackingLastState(status));
		}
		// 커서 닫기
		c.close();
		return item;
	}

	/**
	 * 송장 번호로 모든 구매 정보 조회
	 * 
	 * @param invoiceNum 송장 번호
	 * @return PurchaseInfo 객체 목록
	 */
	public ArrayList<PurchaseInfo> findPurchasesByInvoice(String invoiceNum) {
		// 송장 번호로 활성 상태의 구매 정보 조회
		Cursor c = findActiveByInvoice(invoiceNum);
		// Rows whose JSON lacks a purchase date are skipped. Each kept item takes its invoice from
		// the argument rather than column 5, and its category is not refreshed from column 16.
		ArrayList<PurchaseInfo> purchaseInfoList = new ArrayList<PurchaseInfo>();

		if (c != null) {
			while (c.moveToNext()) {
				// 커서에서 각 열의 데이터 추출
				int idx = c.getInt(0);
				String company = c.getString(4);
				String memo = c.getString(8);
				String status = c.getString(9);
				String purchasejson = c.getString(7);

				// JSON 문자열을 PurchaseInfo 객체로 파싱
				PurchaseInfo item = ShoppingDiaryUtils.parsePurchaseInfo(purchasejson);
				// 구매 날짜가 있는 경우에만 목록에 추가
				if (!TextUtils.isEmpty(item.getPurchaseDate())) {
					// PurchaseInfo 객체 필드 값 설정
					item.setIdx(idx);
					item.setCompany(company);
					item.setInvoice(invoiceNum);
					item.setCompanyName(item.getCompanyName());
					item.setMemo(memo);
					item.setTrackingStatus(ShoppingDiaryUtils.parseTrackingLastState(status));

					purchaseInfoList.add(item);
				}
			}
		}

		// 커서 닫기
		c.close();
		return purchaseInfoList;
	}

	// 송장번호로 구매 정보 조회 (회사별 필터)
	public ArrayList findPurchasesByInvoiceAndCompany(String invoiceNum, String company) {
		// Same steps as findPurchasesByInvoice, but the query also requires the company column to
		// equal the given company.
		Cursor c = findActiveByInvoiceAndCompany(invoiceNum, company);
		ArrayList<PurchaseInfo> purchaseInfoList = new ArrayList<PurchaseInfo>();

		if (c != null) {
			while (c.moveToNext()) {
				int idx = c.getInt(0);
				String companyData = c.getString(4);
				String memo = c.getString(8);
				String status = c.getString(9);
				String purchasejson = c.getString(7);

				PurchaseInfo item = ShoppingDiaryUtils.parsePurchaseInfo(purchasejson);
				if (!TextUtils.isEmpty(item.getPurchaseDate())) {
					item.setIdx(idx);
					item.setCompany(companyData);
					item.setInvoice(invoiceNum);
					item.setCompanyName(item.getCompanyName());
					item.setMemo(memo);
					item.setTrackingStatus(ShoppingDiaryUtils.parseTrackingLastState(status));

					purchaseInfoList.add(item);
				}
			}
		}

		c.close();
		return purchaseInfoList;
	}

	/**
	 * 직접 추적 가능한 구매 정보 조회
	 * 
	 * @param shop 상점
	 * @param orderNo 주문 번호
	 * @return PurchaseInfo 객체 목록
	 */
	public ArrayList findDirectTrackingPurchases(String shop, String orderNo) {
		// The query ignores the deletion flags. The items are the parsed JSON only, so idx, memo,
		// invoice and tracking state from the columns are not applied.
		ArrayList<PurchaseInfo> result = new ArrayList<PurchaseInfo>();
		// 상점과 주문 번호로 구매 정보 조회
		Cursor c = findByShopAndOrder(shop, orderNo);
		if (c.getCount() > 0) {
			while (c.moveToNext()) {
				// JSON 문자열을 PurchaseInfo 객체로 파싱
				PurchaseInfo purchaseInfo = ShoppingDiaryUtils.parsePurchaseInfo(c.getString(7));
				// 직접 추적 가능한 경우에만 목록에 추가
				if (purchaseInfo.isDirectTracking()) {
					result.add(purchaseInfo);
				}
			}
		}
		// 커서 닫기
		c.close();
		return result;
	}

	/**
	 * 필터링된 구매 정보 조회
	 * 
	 * @param itemName 상품 이름
	 * @param shopList 상점 목록
	 * @param companyList 회사 목록
	 * @param tdtype 완료 필터 (2: 미완료만, 3: 완료만, 그 외: 전체)
	 * @return PurchaseInfo 객체 목록
	 */
	public ArrayList<PurchaseInfo> findPurchasesFiltered(String itemName, ArrayList shopList, ArrayList companyList, int tdtype) {
		ArrayList<PurchaseInfo> data = new ArrayList<PurchaseInfo>();
		// 필터 조건에 맞는 구매 정보 조회
		Cursor c = findByItemAndFilters(itemName, shopList, companyList);
		boolean isDeleteInList = false;
		if (c.getCount() > 0) {
			while (c.moveToNext()) {
				// Column 12 is is_complete in the onCreate layout, although the local is named
				// isDeleteInList.
				isDeleteInList = c.getInt(12) == 1 ? true : false;

				// Example: tdtype 3 skips rows whose column 12 is 0 and keeps those with 1; tdtype
				// 2 does the reverse; any other value keeps both. Only the invoice column is
				// copied over the parsed JSON.
				if (tdtype == 3 && !isDeleteInList) {
					continue;
				} else if (tdtype == 2 && isDeleteInList) {
					continue;
				}

				// JSON 문자열을 PurchaseInfo 객체로 파싱
				PurchaseInfo info = ShoppingDiaryUtils.parsePurchaseInfo(c.getString(7));
				// 송장 번호 설정
				info.setInvoice(c.getString(5));
				data.add(info);
			}
		}
		// 커서 닫기
		c.close();
		return data;
	}

	/**
	 * 구매 정보 저장 또는 업데이트
	 * 
	 * @param info 구매 정보 객체
	 * @return 구매 정보 상태 데이터
	 */
	public PurchaseInfoStatusData savePurchaseInfo(PurchaseInfo info) {
		// 상태 초기화
		PurchaseInfoDataStatus purchaseInfoDatastatus = PurchaseInfoDataStatus.NONE;

		// 기본 구매 정보 얻기
		String shop = info.getShop();  // 상점
		// These locals keep the values the caller sent even after info is later filled from the
		// stored row, so the final message check sees the incoming company, invoice and order
		// number.
		String orderNo = info.getOrderNo();  // 주문 번호
		String item = info.getItem();  // 상품 이름
		String company = info.getCompany();  // 회사
		String invoice = info.getInvoice();  // 송장 번호
		String date = info.getPurchaseDate();  // 구매 날짜
		String orderOption = info.getOrderOption();  // 주문 옵션
		boolean isComplete = info.isComplete();  // 완료 여부
		boolean isCancel = info.isCancel();  // 취소 여부
		String status = info.getStatus();  // 상태
		String productNum = info.getProductNum();  // 상품 번호
		String memo = info.getMemo();  // 메모
		String category = info.getCategory();  // 카테고리
		String eModelNo = info.getEmodelNo();  // 모델 번호

		// 첫 번째 알림 지우기
		ShoppingDiaryUtils.clearNotification(41);

		// 취소된 경우 완료 상태로 설정
		if (info.isCancel()) {
			// A cancelled purchase is saved as complete. That also forces the status update below,
			// because that branch runs whenever isComplete is true.
			isComplete = true;
		}

		// 주문 정보로 기존 항목 조회
		Cursor purchaseCursor = findByOrderKey(shop, orderNo, productNum, orderOption);

		// Ends up as the row idx: the existing row's idx on update, or db.insert's result on
		// insert, which is -1 when the insert fails. It is passed to saveGiftInfo and returned in
		// the status data.
		long isDatabase = 0;
		// 두 번째 알림 지우기
		ShoppingDiaryUtils.clearNotification(42);
		
		// An empty order number always takes the insert branch, so such purchases are never merged
		// and each save adds a new row. Only the first row matching the four-part key is examined.
		if (purchaseCursor.getCount() > 0 && purchaseCursor.moveToNext() && !orderNo.isEmpty()) {
			// 기존 항목이 있는 경우 업데이트
			// 기존 구매 정보 가져오기
			isDatabase = purchaseCursor.getLong(0);
			String orgCompany = purchaseCursor.getString(4);
			String orgInvoice = purchaseCursor.getString(5);
			// Column 12 is is_complete, column 14 status, column 18 is_delete_list and column 21
			// is_modify in the onCreate layout.
			int isDeleteInList = purchaseCursor.getInt(12) == 1 ? 1 : 0;
			boolean isDeleteListSelected = (isDeleteInList == 1) ? true : false;
			String orgStatus = purchaseCursor.getString(14);
			String orgCategory = purchaseCursor.getString(16);

			boolean isDelete = (purchaseCursor.getInt(18) == 1) ? true : false;
			// When is_modify is 1, updateStatus and updateTrackingInfo patch only their own fields
			// into the stored JSON, and updateOriginJson leaves json_string as it is.
			boolean isModify = (purchaseCursor.getInt(21) == 1) ? true : false;
			SLog.e("product : " + item + " isModify: " + isModify);

			String purchaseJson = purchaseCursor.getString(7);
			SLog.d("ORDER_NO : " + purchaseCursor.getString(2));
			SLog.d("ITEM : " + purchaseCursor.getString(3));
			SLog.d("isDeleteInList : " + isDelete);

			// 상태가 변경된 경우 업데이트
			if (!TextUtils.equals(orgStatus, status) || isComplete) {
				updateStatus(info, isComplete, isModify, purchaseJson);
				if (!TextUtils.equals(purchaseCursor.getString(6), date)) {
					purchaseInfoDatastatus = PurchaseInfoDataStatus.UPDATE_PURCHASE_DATE;
				}
			}

			PurchaseInfo originInfo = ShoppingDiaryUtils.parsePurchaseInfo(purchaseJson);
			boolean isOriginDirect = originInfo.isDirectTracking();
			isDelete = info.isDirectTracking();

			ShoppingDiaryUtils.clearNotification(43);
			// 추적 정보가 변경된 경우 업데이트
			if ((!TextUtils.isEmpty(company) && !TextUtils.isEmpty(invoice)) || !ShoppingDiaryUtils.isCancelledOrCoupon(info)) {
				// Update 회사 && 송장
				if (isChanged(orgCompany, orgInvoice, company, invoice)) {
					updateTrackingInfo(info, isModify, purchaseJson);
					ShoppingDiaryUtils.trackLogEvent(shop, "정보업데이트", "배송정보 추가", String.valueOf(Calendar.getInstance().get(Calendar.HOUR_OF_DAY)), 1);
					purchaseInfoDatastatus = PurchaseInfoDataStatus.UPDATE_TRACKING_INFO;
				}
				// 택배사 코드 36인 경우
				else if (!TextUtils.isEmpty(info.getCompany()) && info.getCompany().equals("36")) {
					// 기존 항목이 미완료이고 현재 완료 상태면 송장 변경이 없어도 업데이트
					if (isDeleteInList == 0 && info.isComplete()) {
						updateTrackingInfo(info, isModify, purchaseJson);
						ShoppingDiaryUtils.trackLogEvent(shop, "정보업데이트", "배송정보 추가", String.valueOf(Calendar.getInstance().get(Calendar.HOUR_OF_DAY)), 1);
						purchaseInfoDatastatus = PurchaseInfoDataStatus.UPDATE_STATUS;
					 }
				}
			}

			// 새 정보에 택배사/송장이 없으면 기존 값 사용
			if (!TextUtils.isEmpty(orgInvoice) && !TextUtils.isEmpty(orgCompany)) {
				if (TextUtils.isEmpty(invoice) && TextUtils.isEmpty(company)) {
					info.setCompany(orgCompany);
					info.setInvoice(orgInvoice);
				}
			}

			// 송장 번호가 없고 미완료 항목이 완료된 경우 상태 업데이트
			if (TextUtils.isEmpty(orgInvoice) && TextUtils.isEmpty(invoice)) {
				if (isDeleteListSelected != true && isComplete) {
					purchaseInfoDatastatus = PurchaseInfoDataStatus.UPDATE_STATUS;
					info.setDoChangedComplete(true);
				}
			}

			// 기존 JSON 업데이트
			String json = ShoppingDiaryUtils.purchaseInfoToJson(info);
			updateOriginJson(info, json, isModify);
		} else {
			// 새 항목 삽입
			String data = ShoppingDiaryUtils.purchaseInfoToJson(info);
			// A new row starts with is_new 1 and is_modify 0, and origin_json equals json_string.
			// is_delete, delete_date and is_delete_list take the table defaults from onCreate.
			ContentValues values = new ContentValues();
			// 값 설정
			values.put("shop", shop);
			values.put("order_no", orderNo);
			values.put("item", item);
			values.put("company", company);
			values.put("invoice", invoice);
			values.put("purchase_date", date);
			values.put("json_string", data);
			values.put("is_new", 1);
			values.put("is_complete", isComplete);
			values.put("option", orderOption);
			values.put("status", status);
			values.put("product_no", productNum);
			values.put("e_category", category);
			values.put("e_model_no", eModelNo);
			// 스크랩 초기 설정 - 모든 값 Origin
			values.put("origin_json", data);
			values.put("memo", memo);
			values.put("is_modify", 0);

			ShoppingDiaryUtils.clearNotification(44);
			purchaseInfoDatastatus = PurchaseInfoDataStatus.INSERT_ITEM;
			isDatabase = db.insert("purchase", null, values);
		}

		// 선물 정보 저장
		if (info.getShop().equals("52") && info.isGift()) {
			saveGiftInfo(info, isDatabase);
		}

		// 쿠폰이면 복귀
		if (info.isCoupon()) {
			ShoppingDiaryUtils.clearNotification(45);
			purchaseCursor.close();
			return new PurchaseInfoStatusData(purchaseInfoDatastatus, isDatabase);
		}

		// 신규 등록, 추적정보/상태/구매일 변경 시 매니저에 메시지 전송
		if (purchaseInfoDatastatus == PurchaseInfoDataStatus.INSERT_ITEM ||
				purchaseInfoDatastatus == PurchaseInfoDataStatus.UPDATE_TRACKING_INFO ||
				purchaseInfoDatastatus == PurchaseInfoDataStatus.UPDATE_STATUS ||
				purchaseInfoDatastatus == PurchaseInfoDataStatus.UPDATE_PURCHASE_DATE) {
			SLog.e("purchaseDB purchaseInfo : "+info);

			// 추가 상품이면 메시지 전송 없이 반환
			if (info.isAddGoods()) {
				return new PurchaseInfoStatusData(purchaseInfoDatastatus, isDatabase);
			} else if (TextUtils.isEmpty(invoice) && TextUtils.isEmpty(company) && TextUtils.isEmpty(orderNo)) {
				// 송장번호, 택배사, 주문번호 3가지가 모두 비어있으면 메시지 전송 없이 반환
				return new PurchaseInfoStatusData(purchaseInfoDatastatus, isDatabase);
			}

			// The handler receives what 1000, the status code in arg1 and the merged PurchaseInfo
			// in obj. sendMessage queues it on the thread that owns that handler.
			Message msg = new Message();
			msg.what = ((short)1000);
			msg.arg1 = purchaseInfoDatastatus.getValue();
			msg.obj = info;
			SLog.d("쇼핑다이어리에서 DB instert!! msg.what = 5000!!!!");
			ShoppingDiaryManager.getHandler().sendMessage(msg);
			ShoppingDiaryUtils.clearNotification(45);
		}

		// 리소스 해제
		purchaseCursor.close();
		return new PurchaseInfoStatusData(purchaseInfoDatastatus, isDatabase);
	}

	/**
	 * PurchaseInfo 객체를 DB에 삽입하는 메서드
	 * 기존에 동일한 키가 있을 경우 업데이트 조건을 검사
	 *
	 * @param purchaseInfo 삽입하려는 구매 정보
	 * @param isDelete 삭제 여부
	 * @param originJson 원본 JSON 문자열
	 * @param isModify 수정 여부
	 * @return 삽입 작업의 상태 반환
	 */
	public PurchaseInfoDataStatus insertPurchaseInfo(PurchaseInfo purchaseInfo, int isDelete, String originJson, boolean isModify) {
		// Follows the same merge-or-insert steps as savePurchaseInfo, but the deletion flag,
		// origin JSON and modified flag come from the caller. It sends no handler message, skips
		// the stored-value fill-in, and returns only the status, which is never
		// UPDATE_PURCHASE_DATE.
		PurchaseInfoDataStatus purchaseInfoDatastatus = PurchaseInfoDataStatus.NONE;

		// 구매 정보 값 추출
		String shop = purchaseInfo.getShop();
		String orderNo = purchaseInfo.getOrderNo();
		String item = purchaseInfo.getItem();
		String company = purchaseInfo.getCompany();
		String invoice = purchaseInfo.getInvoice();
		String date = purchaseInfo.getPurchaseDate();
		String orderOption = purchaseInfo.getOrderOption();
		boolean isComplete = purchaseInfo.isComplete();
		boolean isCancel = purchaseInfo.isCancel();
		String status = purchaseInfo.getStatus();
		String productNum = purchaseInfo.getProductNum();
		String deleteDate = purchaseInfo.getDeleteDate();
		String category = purchaseInfo.getCategory();
		String eModelNo = purchaseInfo.getEmodelNo();

		// 1번 알림 닫기
		ShoppingDiaryUtils.clearNotification(41);

		if (purchaseInfo.isCancel()) isComplete = true;

		String data = ShoppingDiaryUtils.purchaseInfoToJson(purchaseInfo);
		Cursor c = findByOrderKey(shop, orderNo, productNum, orderOption);

		// Debug-only dump of the lookup count and incoming fields; nothing here affects the save.
		if (ShoppingDiaryManager.isDebug) {
			Log.e("", "-----------------------------------------------------");
			Log.e(TAG, "insertItem");
			Log.e(TAG, "" + c.getCount());
			Log.e(TAG, "" + shop);
			Log.e(TAG, "" + orderNo);
			Log.e(TAG, "" + item);
			Log.e(TAG, "" + company);
			Log.e(TAG, "" + invoice);
			Log.e(TAG, "" + date);
			Log.e(TAG, "" + data);
			Log.e(TAG, "" + isComplete);
			Log.e(TAG, "" + category);
			Log.e(TAG, "" + eModelNo);
			Log.e("", "-----------------------------------------------------");
		}

		// 2번 알림 클리어
		ShoppingDiaryUtils.clearNotification(42);

		long isDatabase = 0;

		// As in savePurchaseInfo, an empty order number always inserts a new row instead of
		// merging.
		if (c.getCount() > 0 && c.moveToNext() && !orderNo.isEmpty()) {
			// 기존 아이템 업데이트 처리
			isDatabase = c.getLong(0);
			String orgCompany = c.getString(4);
			String orgInvoice = c.getString(5);
			int isDeleteInList = c.getInt(12) == 1 ? 1 : 0;
			String orgStatus = c.getString(14);
			String orgCategory = c.getString(16);
			String orginJsonStr = c.getString(7);

			// 상태 업데이트
			if (!TextUtils.equals(orgStatus, status) || isComplete) {
				updateStatus(purchaseInfo, isComplete, isModify, orginJsonStr);
			}

			ShoppingDiaryUtils.clearNotification(43);

			// 회사 및 송장 번호 업데이트
			if ((!TextUtils.isEmpty(company) && !TextUtils.isEmpty(invoice)) || !ShoppingDiaryUtils.isCancelledOrCoupon(purchaseInfo)) {
				if (isChanged(orgCompany, orgInvoice, company, invoice)) {
					updateTrackingInfo(purchaseInfo, isModify, orginJsonStr);
					ShoppingDiaryUtils.trackLogEvent(shop, "정보업데이트", "배송정보 추가", String.valueOf(Calendar.getInstance().get(Calendar.HOUR_OF_DAY)), 1);
					purchaseInfoDatastatus = PurchaseInfoDataStatus.UPDATE_TRACKING_INFO;
				} else if (!TextUtils.isEmpty(purchaseInfo.getCompany()) && purchaseInfo.getCompany().equals("36")) {
					if (isDeleteInList == 0 && purchaseInfo.isComplete()) {
						updateTrackingInfo(purchaseInfo, isModify, orginJsonStr);
						ShoppingDiaryUtils.trackLogEvent(shop, "정보업데이트", "배송정보 추가", String.valueOf(Calendar.getInstance().get(Calendar.HOUR_OF_DAY)), 1);
						purchaseInfoDatastatus = PurchaseInfoDataStatus.UPDATE_STATUS;
					}
				}
			}

			// 업데이트 후 JSON 저장
			updateOriginJson(purchaseInfo, originJson, isModify);
		} else {
			// 새 아이템 삽입
			ContentValues values = new ContentValues();
			values.put("shop", shop);
			values.put("order_no", orderNo);
			values.put("item", item);
			values.put("company", company);
			values.put("invoice", invoice);
			values.put("purchase_date", date);
			values.put("json_string", data);
			values.put("is_new", 1);
			values.put("is_complete", isComplete);
			values.put("option", orderOption);
			values.put("status", status);
			values.put("product_no", productNum);
			values.put("e_category", category);
			values.put("e_model_no", eModelNo);
			values.put("is_delete", isDelete);
			values.put("delete_date", deleteDate);
			// An empty or null originJson falls back to the JSON just built from purchaseInfo.
			if (TextUtils.isEmpty(originJson)) {
				values.put("origin_json", data);
			} else {
				values.put("origin_json", originJson);
			}
			values.put("is_modify", isModify);
			purchaseInfoDatastatus = PurchaseInfoDataStatus.INSERT_ITEM;
			isDatabase = db.insert("purchase", null, values);
		}

		// 선물 정보 저장
		if (purchaseInfo.getShop().equals("52") && purchaseInfo.isGift()) {
			saveGiftInfo(purchaseInfo, isDatabase);
		}

		c.close();
		return purchaseInfoDatastatus;
	}

	/**
	 * Returns false when no active row has this idx or its column 21 (is_modify) is not 1.
	 */
	public boolean isModifiedByIdx(long activeIdx) {
		Cursor c = findActiveByIdx(activeIdx);
		boolean bRet = false;
		if (c == null) {
			return bRet;
		}

		if (c.getCount() > 0) {
			// 마지막 행의 수정 여부를 반환
			while (c.moveToNext()) {
				bRet = (c.getInt(21) == 1) ? true : false;
			}
		}
		
		c.close();
		return bRet;
	}
	
	/**
	 * Example: stored company "" and invoice "", new "04" and "123" gives true. Stored "04" and
	 * "111", new "04" and "222" gives false, since neither stored value is empty. Both new values
	 * empty always gives false.
	 */
	public boolean isChanged(String originCompany, String originInvoice, String newCompany, String newInvoice) {
		// 새 택배사나 송장번호 중 하나라도 있을 때만 검사
		if (!TextUtils.isEmpty(newCompany) || !TextUtils.isEmpty(newInvoice)) {
			// 기존 값이 비어 있고 새 값과 다를 때만 업데이트
			return (!TextUtils.equals(originCompany, newCompany) && TextUtils.isEmpty(originCompany)) ||
					(!TextUtils.equals(originInvoice, newInvoice) && TextUtils.isEmpty(originInvoice));
		} else {
			return false;
		}
	}

	/**
	 * getWritableDatabase runs onCreate or onUpgrade when the file is new or older than version 8.
	 * The method returns this so the call can be chained after the constructor.
	 */
	public PurchaseDao open() {
		dbHelper = new DatabaseHelper(context);
		db = dbHelper.getWritableDatabase();
		return this;
	}

	/**
	 * Closes the helper's database while db still refers to it, so further queries need another
	 * open() first.
	 */
	public void close() {
		dbHelper.close();
	}

	/**
	 * True only if at least one alarm row was removed.
	 */
	public boolean deleteAllAlarms() {
		return db.delete("alarm", null, null) > 0;
	}

	public long deleteAllPurchases() {
		return db.delete("purchase", null, null);
	}

	/**
	 * Works on the database passed in, not the db field, because onUpgrade calls it inside
	 * getWritableDatabase before open() assigns db. For each row it passes the idx and parsed JSON
	 * to cleanDuplicateRows. Any exception is printed and ends the pass, leaving later rows
	 * untouched.
	 */
	public void migrateProductNo(SQLiteDatabase sqLiteDatabase) {
		Cursor c = null;
		try {
			c = sqLiteDatabase.query("purchase", null, null, null, null, null, null);
			if (c.getCount() > 0) {
				while (c.moveToNext()) {
					PurchaseInfo obj = ShoppingDiaryUtils.parsePurchaseInfo(c.getString(7));
					cleanDuplicateRows(sqLiteDatabase, c.getInt(0), obj);
				}
			}
			c.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public boolean restoreDeleted(PurchaseInfo obj) {
		String shop = obj.getShop();
		String orderNo = obj.getOrderNo();
		String productNum = obj.getProductNum();
		String orderOption = obj.getOrderOption();
		String selection = "";

		// 주문번호가 없으면 상품명까지 조건에 포함
		if (TextUtils.isEmpty(orderNo)) {
			String itemName = obj.getItem();
			selection = String.format("shop=%s AND order_no=%s AND product_no=%s AND option=%s AND item=%s", quote(shop), quote(orderNo), quote(productNum), DatabaseUtils.sqlEscapeString(orderOption), DatabaseUtils.sqlEscapeString(String.valueOf(itemName)));
		} else {
			selection = String.format("shop=%s AND order_no=%s AND product_no=%s AND option=%s", quote(shop), quote(orderNo), quote(productNum), DatabaseUtils.sqlEscapeString(orderOption));
		}

		ContentValues values = new ContentValues();
		// Clears delete_date only and leaves is_delete as it is. Matching rows count as active
		// again in the finders that check delete_date, and findDeleted no longer lists them.
		values.put("delete_date", "");
		return db.update("purchase", values, selection, null) > 0;
	}

	public Cursor findPreTrackingInfo() {
		// Selects incomplete, undeleted rows with no invoice whose purchase_date is later than
		// fiveDaysAgoDate(). The comparison is on text, so both values must share one sortable
		// format. Grouping by shop yields one row per shop. Returns null if the query throws.
		String selection = String.format("is_complete=0 AND is_delete=0 AND (invoice='' OR invoice is null) AND purchase_date > '%s'", ShoppingDiaryUtils.fiveDaysAgoDate());
		Cursor c = null;
		try {
			c = db.query("purchase", null, selection, null, "shop", null, null, null);
			if (ShoppingDiaryManager.isDebug) {
				Log.d(TAG, "selectPreTrackingInfo / c.getCount() : " + c.getCount());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return c;
	}

	public Cursor findPreTrackingInfoByShop(String shop) {
		// Same filter and grouping as findPreTrackingInfo, limited to one shop.
		String selection = String.format("shop=%s AND is_complete=0 AND is_delete=0 AND (invoice='' OR invoice is null) AND purchase_date > '%s'", quote(shop), ShoppingDiaryUtils.fiveDaysAgoDate());
		Cursor c = null;
		try {
			c = db.query("purchase", null, selection, null, "shop", null, null, null);
			if (ShoppingDiaryManager.isDebug) {
				Log.d(TAG, "selectPreTrackingInfo / c.getCount() : " + c.getCount());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return c;
	}

	public Cursor findPreTrackingInfoByPeriod(int months, String shop) {
		String selection;
		// shop 값이 00이면 전체 쇼핑몰 대상 조회
		if (TextUtils.equals(shop, "00")) {
			selection = String.format("is_delete=0 AND purchase_date > '%s'", ShoppingDiaryUtils.monthsAgoDate(months));

			if (months == 0) {
				// 기간 조건 없음
				selection = String.format("is_delete=0");
			}
		} else { //shop 검색 조건 들어올 때
			if (months == 0) {
				selection = String.format("is_delete=0 AND shop=%s", quote(shop));
			} else {
				selection = String.format("is_delete=0 AND shop=%s AND purchase_date > '%s'", quote(shop), ShoppingDiaryUtils.monthsAgoDate(months));
			}
		}
		Cursor c = null;

		try {
			// The delete_date condition is added in every branch, so rows in the deleted list are
			// excluded. Here "shop" is the orderBy argument, so results are sorted rather than
			// grouped as in findPreTrackingInfo.
			selection = selection + " AND (delete_date = '' OR delete_date IS NULL)";
			c = db.query("purchase", null, selection, null, null, null, "shop", null);
			SLog.d(TAG, "selectPreTrackingInfo / c.getCount() : " + c.getCount());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return c;
	}

	public Cursor findPurchasesByDateRange(String startDate, String shop) {
		String selection;
		// shop 값이 00이면 전체 쇼핑몰 대상 조회
		if (TextUtils.equals(shop, "00")) {
			// The range runs from getFirstDayOfMonth(startDate) through startDate inclusive,
			// compared as text. It skips rows with a null or empty purchase_date, is_delete set,
			// or a delete_date.
			selection = String.format("purchase_date IS NOT NULL AND purchase_date != '' AND is_delete=0 AND purchase_date >= %s AND purchase_date <= %s AND (delete_date = '' OR delete_date IS NULL)",
					quote(ShoppingDiaryUtils.getFirstDayOfMonth(startDate)), quote(startDate));
		} else { //shop 검색 조건 들어올 때
			selection = String.format("purchase_date IS NOT NULL AND purchase_date != '' AND is_delete=0 AND shop=%s AND purchase_date >= %s AND purchase_date <= %s AND (delete_date = '' OR delete_date IS NULL)",
					quote(shop), quote(ShoppingDiaryUtils.getFirstDayOfMonth(startDate)), quote(startDate));
		}
		Cursor c = null;
		SLog.d("selectPreTrackingInfo / selection : " + selection);
		try {
			c = db.query("purchase", null, selection, null, null, null, "shop", null);
			SLog.d("selectPreTrackingInfo / c.getCount() : " + c.getCount());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return c;
	}

	/**
	 * Resets is_new on every row currently flagged as new.
	 */
	public void clearNewFlags() {
		ContentValues values = new ContentValues();
		values.put("is_new", 0);
		db.update("purchase", values, "is_new=1", null);
	}

	/**
	 * Goes through findPurchaseByIdx, so only active rows can be updated. Both the JSON and the
	 * e_category column get the new category, which keeps them in step for readers such as
	 * findPurchaseByIdx that override the JSON with column 16. Returns the updated object, or null
	 * when the row is missing or nothing changed.
	 */
	public PurchaseInfo updateAiCategory(long idx, String aiCateg) {
		PurchaseInfo purchaseInfo = findPurchaseByIdx(idx);
		if (purchaseInfo == null) {
			return null;
		}

		purchaseInfo.setAiCategory(true);
		purchaseInfo.setCategory(aiCateg);
		String json = ShoppingDiaryUtils.purchaseInfoToJson(purchaseInfo);
		String selection = String.format("idx='%d'", idx);
		ContentValues values = new ContentValues();
		values.put("json_string", json);
		values.put("e_category", aiCateg);
		if (db.update("purchase", values, selection, null) > 0) {
			return purchaseInfo;
		} else {
			return null;
		}
	}

	/**
	 * Clears only the AI flag; the category already on the object is written back to both JSON and
	 * e_category. Matching uses the four-part key, so every row sharing that key is updated.
	 */
	public boolean resetAiCategory(PurchaseInfo purchaseInfo) {
		boolean bRet = false;

		String shop = purchaseInfo.getShop();
		String orderNo = purchaseInfo.getOrderNo();
		String productNum = purchaseInfo.getProductNum();
		String orderOption = purchaseInfo.getOrderOption();
		String eCateg = purchaseInfo.getCategory();

		purchaseInfo.setAiCategory(false);
		String json = ShoppingDiaryUtils.purchaseInfoToJson(purchaseInfo);

		String selection = String.format("shop=%s AND order_no=%s AND product_no=%s AND option=%s", quote(shop), quote(orderNo), quote(productNum), DatabaseUtils.sqlEscapeString(orderOption));
		ContentValues values = new ContentValues();
		values.put("json_string", json);
		values.put("e_category", eCateg);
		if (db.update("purchase", values, selection, null) > 0) {
			bRet = true;
		}
		return bRet;
	}

	/**
	 * A one-time pass guarded by the FORCE_COUPANG_JSON_UPDATE preference. For shop '14' rows
	 * whose JSON has both cancelled and completed set, both flags are cleared in the JSON only,
	 * and the is_complete and status columns stay as they are. The preference is set afterwards,
	 * so later calls skip the pass.
	 */
	public void fixCoupangJson(Context context) {
		AppPreferences appPreferences = new AppPreferences(context);

		boolean isRefresh = appPreferences.getBoolean("FORCE_COUPANG_JSON_UPDATE", false);
		if (!isRefresh) {
			String selection = String.format("shop='14'");
			Cursor cur = db.query("purchase", null, selection, null, null, null, null);
			if (cur.getCount() > 0) {
				while (cur.moveToNext()) {
					int idx = cur.getInt(0);
					PurchaseInfo purchaseInfo = ShoppingDiaryUtils.parsePurchaseInfo(cur.getString(7));

					if (purchaseInfo.isCancel() && purchaseInfo.isComplete()) {
						purchaseInfo.setCanceled(false);
						purchaseInfo.setCompleted(false);

						ContentValues values = new ContentValues();
						values.put("json_string", ShoppingDiaryUtils.purchaseInfoToJson(purchaseInfo));

						String where = String.format("idx='%d'", idx);
						db.update("purchase", values, where, null);
					}
				}
			}
			appPreferences.putBoolean("FORCE_COUPANG_JSON_UPDATE", true);
		}
	}

	/**
	 * The pass runs only while FORCE_COUPANG_JSON_PURCHASE reads true. It rewrites the purchase
	 * date inside the JSON of shop '14' rows and leaves the purchase_date column unchanged.
	 */
	public void fixCoupangPurchaseDates(Context context) {
		AppPreferences appPreferences = new AppPreferences(context);

		boolean isRefresh = appPreferences.getBoolean("FORCE_COUPANG_JSON_PURCHASE", false);
		if (isRefresh) {
			String selection = String.format("shop='14'");
			Cursor cur = db.query("purchase", null, selection, null, null, null, null);
			if (cur.getCount() > 0) {
				while (cur.moveToNext()) {
					int idx = cur.getInt(0);
					PurchaseInfo purchaseInfo = ShoppingDiaryUtils.parsePurchaseInfo(cur.getString(7));

					String orgPurchaseDate = purchaseInfo.getPurchaseDate();
					if (ShoppingDiaryManager.isDebug) {
						Log.e("TAG", "purchaseDate  ; " + orgPurchaseDate);
					}

					if (!TextUtils.isEmpty(orgPurchaseDate)) {
						String yyyy = "";
						String mm = "";
						String dd = "";
						// Lengths are split this way: 6 is year plus one-digit month and one-digit
						// day; 7 is year plus one-digit month and two-digit day; 8 is year plus
						// two-digit month and two-digit day. Any other length skips the row.
						// Example: a 7-character value whose month digit is 9 and whose day digits
						// are 24 becomes year-09-24.
						if (orgPurchaseDate.length() == 6) {
							// 202102
							yyyy = orgPurchaseDate.substring(0,4);
							mm = orgPurchaseDate.substring(4,5);
							dd = orgPurchaseDate.substring(5,6);
						} else if (orgPurchaseDate.length() == 7) {
							// 2021024
							yyyy = orgPurchaseDate.substring(0,4);
							mm = orgPurchaseDate.substring(4,5);
							dd = orgPurchaseDate.substring(5,7);
						} else if (orgPurchaseDate.length() == 8) {
							// 20210204
							yyyy = orgPurchaseDate.substring(0,4);
							mm = orgPurchaseDate.substring(4,6);
							dd = orgPurchaseDate.substring(6,8);
						} else {
							continue;
						}

						if (ShoppingDiaryManager.isDebug) {
							Log.e("TAG", "yy  ; " + yyyy);
							Log.e("TAG", "mm  ; " + mm);
							Log.e("TAG", "dd  ; " + dd);
						}

						// %02d pads month and day to two digits. A non-numeric part makes
						// Integer.parseInt throw NumberFormatException, which ends the method
						// before the preference is written.
						String editedPurchaseDate = String.format("%s-%02d-%02d", yyyy, Integer.parseInt(mm), Integer.parseInt(dd));
						if (ShoppingDiaryManager.isDebug) {
							Log.e("TAG", "editedPurchaseDate  ; " + editedPurchaseDate);
						}

						purchaseInfo.setPurchaseDate(editedPurchaseDate);

						ContentValues values = new ContentValues();
						values.put("json_string", ShoppingDiaryUtils.purchaseInfoToJson(purchaseInfo));

						String where = String.format("idx='%d'", idx);
						db.update("purchase", values, where, null);
					}
				}
			}
			appPreferences.putBoolean("FORCE_COUPANG_JSON_PURCHASE", true);
		}
	}

	/**
	 * With isModify, the stored JSON passed in is kept and only status and completed are replaced;
	 * otherwise the whole incoming object is serialized. Writes status, json_string and
	 * is_complete to every row matching the four-part key, and returns true if any row changed.
	 */
	public boolean updateStatus(PurchaseInfo item, boolean isComplete, boolean isModify, String json) {
		String shop = item.getShop();
		String orderNo = item.getOrderNo();
		String productNum = item.getProductNum();
		String orderOption = item.getOrderOption();
		String status = item.getStatus();
		String data;
		if (isModify) {
			PurchaseInfo purchaseInfo = ShoppingDiaryUtils.parsePurchaseInfo(json);
			purchaseInfo.setStatus(status);
			purchaseInfo.setCompleted(isComplete);
			data = ShoppingDiaryUtils.purchaseInfoToJson(purchaseInfo);
		} else {
			data = ShoppingDiaryUtils.purchaseInfoToJson(item);
		}

		String selection = String.format("shop=%s AND order_no=%s AND product_no=%s AND option=%s", quote(shop), quote(orderNo), quote(productNum), DatabaseUtils.sqlEscapeString(orderOption));
		ContentValues values = new ContentValues();

		values.put("status", status);
		values.put("json_string", data);
		values.put("is_complete", isComplete);
		return db.update("purchase", values, selection, null) > 0;
	}

	/**
	 * For shop "02", the row's order_no becomes the pack number and the parsed object is posted to
	 * the handler with what 5050. Each row then takes product_no from its JSON. The DELETE keeps,
	 * for this shop and order number, only the smallest idx in each group of equal shop, order_no,
	 * product_no and option. Example: rows 5 and 9 with equal keys leave only 5.
	 */
	public void cleanDuplicateRows(SQLiteDatabase sqLiteDatabase, int idx, PurchaseInfo purchaseInfo) {
		String selection = String.format("idx='%d'", idx);
		ContentValues values = new ContentValues();
		if (TextUtils.equals("02", purchaseInfo.getShop())) {

			values.put("order_no", purchaseInfo.getPackNo());

			Message msg = new Message();
			msg.what = ((short) 5050);
			msg.obj = purchaseInfo;
			ShoppingDiaryManager.getHandler().sendMessage(msg);
		}
		values.put("product_no", purchaseInfo.getProductNum());
		sqLiteDatabase.update("purchase", values, selection, null);
		String purchaseSQL = String.format("DELETE FROM purchase WHERE shop=%s and order_no=%s and idx NOT IN(SELECT MIN(idx) FROM purchase where shop=%s and order_no=%s GROUP BY shop, order_no, product_no, option);", quote(purchaseInfo.getShop()), quote(purchaseInfo.getOrderNo()), quote(purchaseInfo.getShop()), quote(purchaseInfo.getOrderNo()));
		sqLiteDatabase.execSQL(purchaseSQL);
	}

	public boolean deleteAlarm(String shop) {
		// Removes every alarm row for the shop and returns true if any were removed.
		String selection = String.format("shop=%s", quote(shop));
		return db.delete("alarm", selection, null) > 0;
	}

	/**
	 * origin_json takes the json argument and purchase_date takes the item's date. json_string is
	 * replaced with the item's JSON only when the row is not marked modified. Returns the number
	 * of rows changed.
	 */
	public long updateOriginJson(PurchaseInfo item, String json, boolean isModify) {
		String shop = item.getShop();
		String orderNo = item.getOrderNo();
		String productNum = item.getProductNum();
		String orderOption = item.getOrderOption();
		String purchaseDate = item.getPurchaseDate();
		String data = ShoppingDiaryUtils.purchaseInfoToJson(item);

		String selection = String.format("shop=%s AND order_no=%s AND product_no=%s AND option=%s", quote(shop), quote(orderNo), quote(productNum), DatabaseUtils.sqlEscapeString(orderOption));
		ContentValues values = new ContentValues();
		if(!isModify){
			values.put("json_string", data);
		}
		values.put("origin_json", json);
		values.put("purchase_date", purchaseDate);
		return db.update("purchase", values, selection, null);
	}

	public boolean updateMemo(PurchaseInfo item) {
		String shop = item.getShop();
		String orderNo = item.getOrderNo();
		String memo = item.getMemo();
		String productNum = item.getProductNum();
		String orderOption = item.getOrderOption();
		String data = ShoppingDiaryUtils.purchaseInfoToJson(item);

		String selection = String.format("shop=%s AND order_no=%s AND product_no=%s AND option=%s", quote(shop), quote(orderNo), quote(productNum), DatabaseUtils.sqlEscapeString(orderOption));
		ContentValues values = new ContentValues();
		// shop and order_no are written with the same values used to match, so they stay the same;
		// the real changes are memo and json_string.
		values.put("shop", shop);
		values.put("order_no", orderNo);
		values.put("memo", memo);
		values.put("json_string", data);
		return db.update("purchase", values, selection, null) > 0;
	}

	public long clearCompanyAndInvoice(long idx) {
		// Blanks only the company and invoice columns of this idx; json_string is not rewritten.
		// Returns the row count.
		String where = String.format("idx=%d", idx);
		ContentValues values = new ContentValues();
		values.put("company", "");
		values.put("invoice", "");
		return db.update("purchase", values, where, null);
	}

	public void clearNewFlag(PurchaseInfo purchaseInfo) {
		// Clears is_new only for rows matching this item's four-part key.
		String selection = String.format("shop=%s AND order_no=%s AND product_no=%s AND option=%s", quote(purchaseInfo.getShop()), quote(purchaseInfo.getOrderNo()), quote(purchaseInfo.getProductNum()), DatabaseUtils.sqlEscapeString(purchaseInfo.getOrderOption()));
		ContentValues values = new ContentValues();
		values.put("is_new", 0);
		db.update("purchase", values, selection, null);
	}

	public boolean markDeleted(PurchaseInfo purchaseInfo) {
		String shop = purchaseInfo.getShop();
		String orderNo = purchaseInfo.getOrderNo();
		String productNum = purchaseInfo.getProductNum();
		String orderOption = purchaseInfo.getOrderOption();
		String selection = "";

		// 주문번호가 없으면 상품명까지 조건에 포함
		if (TextUtils.isEmpty(orderNo)) {
			String itemName = purchaseInfo.getItem();
			selection = String.format("shop=%s AND order_no=%s AND product_no=%s AND option=%s AND item=%s", quote(shop), quote(orderNo), quote(productNum), DatabaseUtils.sqlEscapeString(orderOption), DatabaseUtils.sqlEscapeString(String.valueOf(itemName)));
		} else {
			selection = String.format("shop=%s AND order_no=%s AND product_no=%s AND option=%s", quote(shop), quote(orderNo), quote(productNum), DatabaseUtils.sqlEscapeString(orderOption));
		}

		ContentValues values = new ContentValues();
		// Setting is_delete to 1 hides the row from every finder that requires is_delete=0,
		// including findDeleted; delete_date is left unchanged.
		values.put("is_delete", 1);
		return db.update("purchase", values, selection, null) > 0;
	}

	public void clearBuyDecisionTag(PurchaseInfo obj) {
		String shop = obj.getShop();
		String orderNo = obj.getOrderNo();
		String productNum = obj.getProductNum();
		String orderOption = obj.getOrderOption();

		// The tag is cleared on the passed object itself, so the caller sees the change, and that
		// object's JSON then replaces json_string.
		obj.setBuyDecisionTag("");
		String item = ShoppingDiaryUtils.purchaseInfoToJson(obj);
		String selection = String.format("shop=%s AND order_no=%s AND product_no=%s AND option=%s", quote(shop), quote(orderNo), quote(productNum), DatabaseUtils.sqlEscapeString(orderOption));
		ContentValues values = new ContentValues();
		values.put("json_string", item);
		db.update("purchase", values, selection, null);
	}

	public boolean updateTrackingInfo(PurchaseInfo item, boolean isModify, String json) {
		String shop = item.getShop();
		String orderNo = item.getOrderNo();
		String productNum = item.getProductNum();
		String orderOption = item.getOrderOption();
		String company = item.getCompany();
		String invoice = item.getInvoice();
		String data;
		// As in updateStatus, a modified row keeps its stored JSON with only invoice and company
		// replaced. Company and invoice columns are written as given, even when empty.
		if (isModify) {
			PurchaseInfo purchaseInfo = ShoppingDiaryUtils.parsePurchaseInfo(json);
			purchaseInfo.setInvoice(invoice);
			purchaseInfo.setCompany(company);
			data = ShoppingDiaryUtils.purchaseInfoToJson(purchaseInfo);
		} else {
			data = ShoppingDiaryUtils.purchaseInfoToJson(item);
		}

		String selection = String.format("shop=%s AND order_no=%s AND product_no=%s AND option=%s", quote(shop), quote(orderNo), quote(productNum), DatabaseUtils.sqlEscapeString(orderOption));
		ContentValues values = new ContentValues();
		values.put("company", company);
		values.put("invoice", invoice);
		values.put("json_string", data);

		// Before the row update, every alarm row for this shop is removed.
		deleteAlarm(shop);
		return db.update("purchase", values, selection, null) > 0;
	}

	public void deleteInList(String productNum, String orderNo, String shop, String orderOption, String invoice) {
		SLog.d("++deletePurchaseItemInList++");

		Cursor cur = null;
		SLog.d("productNum : " + productNum);
		SLog.d("orderNo : " + orderNo);
		SLog.d("shopCode : " + shop);
		SLog.d("option : " + orderOption);
		SLog.d("invoice : " + invoice);

		// A non-empty invoice selects all active rows with that invoice and ignores the other
		// arguments. Otherwise the four-part key selects rows regardless of deletion. Each
		// selected row gets is_delete_list 1, which savePurchaseInfo reads as column 18.
		if (!TextUtils.isEmpty(invoice)) {
			cur = findActiveByInvoice(invoice);
		} else {
			cur = findByOrderKey(shop, orderNo, productNum, orderOption);
		}
		if (cur == null) {
			return;
		}

		if (cur.getCount() > 0) {
			while (cur.moveToNext()) {
				int idx = cur.getInt(0);
				SLog.d("tempIndex : " + idx);

				ContentValues values = new ContentValues();
				values.put("is_delete_list", 1);

				String where = String.format("idx='%d'", idx);
				db.update("purchase", values, where, null);
			}
		}
		cur.close();
	}
	
	public boolean updateTrackingStatus(PurchaseInfo purchaseInfo) {
		String shop = purchaseInfo.getShop();
		String orderNo = purchaseInfo.getOrderNo();
		String productNum = purchaseInfo.getProductNum();
		String orderOption = purchaseInfo.getOrderOption();
		// tracking_status holds the serialized tracking state that the finders read back from
		// column 9 through parseTrackingLastState; the full object is also written to json_string.
		String data = ShoppingDiaryUtils.trackingLastStateToJson(purchaseInfo.getTrackingStatus());
		String item = ShoppingDiaryUtils.purchaseInfoToJson(purchaseInfo);
		
		String selection = String.format("shop=%s AND order_no=%s AND product_no=%s AND option=%s", quote(shop), quote(orderNo), quote(productNum), DatabaseUtils.sqlEscapeString(orderOption));
		ContentValues values = new ContentValues();
		values.put("tracking_status", data);
		values.put("json_string", item);
		return (db.update("purchase", values, selection, null) > 0);
	}

	/**
	 * A non-empty date moves matching rows out of the active finders and into findDeleted, and
	 * restoreDeleted sets it back to "". The item name narrows the match when the order number is
	 * empty.
	 */
	public boolean updateDeleteDate(PurchaseInfo purchaseInfo, String deleteDate) {
		boolean bRet = false;

		String shop = purchaseInfo.getShop();
		String orderNo = purchaseInfo.getOrderNo();
		String productNum = purchaseInfo.getProductNum();
		String orderOption = purchaseInfo.getOrderOption();
		String selection = "";

		// 주문번호가 없으면 상품명까지 조건에 포함
		if (TextUtils.isEmpty(orderNo)) {
			String itemName = purchaseInfo.getItem();
			selection = String.format("shop=%s AND order_no=%s AND product_no=%s AND option=%s AND item=%s", quote(shop), quote(orderNo), quote(productNum), DatabaseUtils.sqlEscapeString(orderOption), DatabaseUtils.sqlEscapeString(String.valueOf(itemName)));
		} else {
			selection = String.format("shop=%s AND order_no=%s AND product_no=%s AND option=%s", quote(shop), quote(orderNo), quote(productNum), DatabaseUtils.sqlEscapeString(orderOption));
		}

		ContentValues values = new ContentValues();
		values.put("delete_date", deleteDate);
		if (db.update("purchase", values, selection, null) > 0) {
			bRet = true;
		}
		return bRet;
	}

	/**
	 * Returns the image from the first matching row's JSON, or "" when none match. The projection
	 * holds only json_string, so it is index 0 here.
	 */
	public String findProductImg(String shop, String orderNo, String productNum, String orderOption) {   
		String selection = String.format("shop=%s AND order_no=%s AND product_no=%s AND option=%s", quote(shop), quote(orderNo), quote(productNum), DatabaseUtils.sqlEscapeString(orderOption));
		if (ShoppingDiaryManager.isDebug) {
			Log.e(TAG, "fetchProductImg");
			Log.e(TAG, selection);
		}
		String[] columns = new String[] { "json_string" };
		Cursor c = db.query("purchase", columns, selection, null, null, null, null);
		if (c.getCount() > 0) {
			while (c.moveToNext()) {
				PurchaseInfo item = ShoppingDiaryUtils.parsePurchaseInfo(c.getString(0));
				return item.getProductImg();
			}
		}
		return "";
	}

	/**
	 * Filters on is_delete only, so rows in the deleted list (non-empty delete_date) are included.
	 * Newest purchase_date comes first, by text order.
	 */
	public Cursor findAllActive() {
		if (ShoppingDiaryManager.isDebug) {
			Log.e(TAG, "fetchWherePurchaseInfo");
			Log.e(TAG, "is_delete=0");
		}
		return db.query("purchase", null, "is_delete=0", null, null, null, "purchase_date desc");
	}

	/**
	 * An empty invoice drops the invoice condition, and invoice must be non-null for isEmpty.
	 * Neither option nor the deletion flags are checked.
	 */
	public Cursor findByProductAndInvoice(String shop, String orderNo, String productNum, String invoice) {
		String selection;
		if (invoice.isEmpty()) {
			selection = String.format("shop=%s AND order_no=%s AND product_no=%s", quote(shop), quote(orderNo), quote(productNum));
		} else {
			selection = String.format("shop=%s AND order_no=%s AND product_no=%s AND invoice=%s", quote(shop), quote(orderNo), quote(productNum), quote(invoice));
		}
		if (ShoppingDiaryManager.isDebug) {
			Log.e(TAG, "fetchWherePurchaseInfo");
			Log.e(TAG, selection);
		}
		return db.query("purchase", null, selection, null, null, null, null);
	}

	/**
	 * In this class "active" means is_delete 0 and delete_date empty or NULL. idx is formatted
	 * with %d, so it needs no quoting.
	 */
	public Cursor findActiveByIdx(long idx) {
		String selection = String.format("idx=%d AND is_delete = 0 AND (delete_date = '' OR delete_date IS NULL)", idx);
		return db.query("purchase", null, selection, null, null, null, null);
	}

	public Cursor findActiveByInvoice(String invoiceNum) {
		String selection = String.format("invoice=%s AND is_delete = 0 AND (delete_date = '' OR delete_date IS NULL)", quote(invoiceNum));
		if (ShoppingDiaryManager.isDebug) {
			Log.e(TAG, "fetchWherePurchaseInfo");
			Log.e(TAG, selection);
		}
		return db.query("purchase", null, selection, null, null, null, null);
	}

	// 송장번호 + 회사 조합으로 활성 구매 데이터 조회
	public Cursor findActiveByInvoiceAndCompany(String invoiceNum, String company) {
		String selection = String.format("invoice=%s AND company=%s AND is_delete = 0 AND (delete_date = '' OR delete_date IS NULL)", quote(invoiceNum), quote(company));
		if (ShoppingDiaryManager.isDebug) {
			Log.e(TAG, "fetchWherePurchaseInfo");
			Log.e(TAG, selection);
		}
		return db.query("purchase", null, selection, null, null, null, null);
	}

	/**
	 * The four-part key used throughout the class. A null option becomes "" so it matches rows
	 * stored with an empty option. The deletion flags are not checked.
	 */
	public Cursor findByOrderKey(String shop, String orderNo, String productNum, String orderOption) {
		if (orderOption == null) orderOption = "";
		String selection = String.format("shop=%s AND order_no=%s AND product_no=%s AND option=%s", quote(shop), quote(orderNo), quote(productNum), DatabaseUtils.sqlEscapeString(orderOption));
		if (ShoppingDiaryManager.isDebug) {
			Log.e(TAG, "fetchWherePurchaseInfo");
			Log.e(TAG, selection);
		}
		return db.query("purchase", null, selection, null, null, null, null);
	}

	public Cursor findByOrderKeyWithClause(String shop, String orderNo, String productNum, String orderOption, String selectionClause) {
		if (orderOption == null) orderOption = "";
		// The clause is appended to the format string itself and ends up verbatim in the WHERE
		// text, so it must start with its own connector such as " AND".
		String selection = String.format("shop=%s AND order_no=%s AND product_no=%s AND option=%s" + selectionClause, quote(shop), quote(orderNo), quote(productNum), DatabaseUtils.sqlEscapeString(orderOption));
		if (ShoppingDiaryManager.isDebug) {
			Log.e(TAG, "fetchWherePurchaseInfo");
			Log.e(TAG, selection);
		}
		return db.query("purchase", null, selection, null, null, null, null);
	}

	public Cursor findByShopAndOrder(String shop, String orderNo) {
		String selection = String.format("shop=%s AND order_no=%s", quote(shop), quote(orderNo));
		if (ShoppingDiaryManager.isDebug) {
			Log.e(TAG, "fetchWherePurchaseInfo");
			Log.e(TAG, selection);
		}
		return db.query("purchase", null, selection, null, null, null, null);
	}

	/**
	 * Builds OR groups from the lists. Example: item "cup", shops ["A","B"] and no companies give
	 * the active condition plus AND item LIKE '%cup%' AND (shop = 'A' OR shop = 'B'). Empty lists
	 * add nothing, and elements must be Strings because of the cast.
	 */
	public Cursor findByItemAndFilters(String item, ArrayList shopRule, ArrayList companyRule) {
		String selection = "is_delete = 0 AND (delete_date = '' OR delete_date IS NULL)";
		if (!TextUtils.isEmpty(item)) {
			selection += " AND item LIKE " + DatabaseUtils.sqlEscapeString("%" + item + "%");
		}

		if (!shopRule.isEmpty()) {
			String tempSelection = " AND (";
			for (Object o : shopRule) {
				String tempItem = (String) o;
				tempSelection += "shop = " + quote(tempItem);
				if ((shopRule.indexOf(tempItem)) == shopRule.size() - 1) {
					tempSelection += ")";
				} else {
					tempSelection += " OR ";
				}
			}
			selection += tempSelection;
		}
		if (!companyRule.isEmpty()) {
			String tempSelection = " AND (";
			for (Object o : companyRule) {
				String tempItem = (String) o;
				tempSelection += "company = " + quote(tempItem);
				if ((companyRule.indexOf(tempItem)) == companyRule.size() - 1) {
					tempSelection += ")";
				} else {
					tempSelection += " OR ";
				}
			}
			selection += tempSelection;
		}

		SLog.d("fetchWherePurchaseInfoWithItem query : " + selection);
		return db.query("purchase", null, selection, null, null, null, null);
	}

	public Cursor findDeleted() {
		// Lists the deleted-list rows, which have is_delete still 0 but a delete_date set. The
		// newest delete_date comes first, with idx descending for ties.
		String selection = String.format("is_delete = 0 AND (delete_date != '' AND delete_date IS NOT NULL)");
		return db.query("purchase", null, selection, null, null, null, "delete_date DESC, idx DESC");
	}

	/**
	 * Keeps active rows on the same invoice whose addPrdNo equals the given product number.
	 * Returns null rather than an empty list when nothing matches, and idx is not set on the
	 * items.
	 */
	public ArrayList findSameInvoiceMatching(PurchaseInfo purchaseInfo) {
		Cursor c = findActiveByInvoice(purchaseInfo.getInvoice());
		ArrayList<PurchaseInfo> purchaseInfoList = new ArrayList<PurchaseInfo>();

		if (c != null) {
			while (c.moveToNext()) {
				String companyData = c.getString(4);
				String memo = c.getString(8);
				String status = c.getString(9);
				String purchasejson = c.getString(7);

				PurchaseInfo item = ShoppingDiaryUtils.parsePurchaseInfo(purchasejson);
				if (TextUtils.equals(purchaseInfo.getProductNum(), item.getAddPrdNo())) {

					item.setCompany(companyData);
					item.setInvoice(purchaseInfo.getInvoice());
					item.setCompanyName(item.getCompanyName());
					item.setMemo(memo);
					item.setTrackingStatus(ShoppingDiaryUtils.parseTrackingLastState(status));

					purchaseInfoList.add(item);
				}
			}
			c.close();
		}
		return (purchaseInfoList.size() != 0) ? purchaseInfoList : null;
	}

	/**
	 * Column 1 is shop, so the list holds the shop codes of rows without an order number, newest
	 * idx first, duplicates included. On an error the exception is printed and the values read so
	 * far are returned.
	 */
	public ArrayList<String> findNoOrderNoList() {
		ArrayList<String> data = new ArrayList<String>();
		
		try {
			Cursor c = db.query("purchase", null, "order_no IS NULL OR order_no = ''", null, null, null, "idx desc"); 
			if (c.getCount() > 0) {
				while (c.moveToNext()) {
					data.add(c.getString(1));
				}
			}
			c.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return data;
	}


	/**
	 * The complement of findSameInvoiceMatching over the same active invoice rows: addPrdNo
	 * differs from the product number. Returns null when nothing is left.
	 */
	public ArrayList findSameInvoiceOther(PurchaseInfo purchaseInfo) {
		Cursor c = findActiveByInvoice(purchaseInfo.getInvoice());
		ArrayList<PurchaseInfo> purchaseInfoList = new ArrayList<PurchaseInfo>();

		if (c != null) {
			while (c.moveToNext()) {
				String companyData = c.getString(4);
				String memo = c.getString(8);
				String status = c.getString(9);
				String purchasejson = c.getString(7);

				PurchaseInfo item = ShoppingDiaryUtils.parsePurchaseInfo(purchasejson);
				if (!TextUtils.equals(purchaseInfo.getProductNum(),item.getAddPrdNo())) {

					item.setCompany(companyData);
					item.setInvoice(purchaseInfo.getInvoice());
					item.setCompanyName(item.getCompanyName());
					item.setMemo(memo);
					item.setTrackingStatus(ShoppingDiaryUtils.parseTrackingLastState(status));

					purchaseInfoList.add(item);
				}
			}
			c.close();
		}
		return (purchaseInfoList.size() != 0) ? purchaseInfoList : null;
	}

	/**
	 * Parses origin_json (column 20) rather than json_string. Returns null when no active row has
	 * this idx.
	 */
	public PurchaseInfo findRawInfoByIdx(long idx) {
		Cursor c = findActiveByIdx(idx);
		PurchaseInfo item = null;
		if (c != null) {
			while (c.moveToNext()) {
				String rawJson = c.getString(20);
				item = ShoppingDiaryUtils.parsePurchaseInfo(rawJson);
			}
			c.close();
		}
		return item;
	}

	/**
	 * The projection lists eight columns, so index 6 is purchase_date. The deletion flags are
	 * ignored, and "" comes back when no row matches.
	 */
	public String findPurchaseDateByIdx(Long idx) {
		String selection = String.format("idx='%d'", idx);
		String[] columns = new String[] { "idx", "shop", "order_no", "item", "company", "invoice", "purchase_date", "json_string" };
		Cursor c = db.query("purchase", columns, selection, null, null, null, null);
		String purchaseDate = "";
		if (c.getCount() > 0 && c.moveToNext()) {
			purchaseDate = c.getString(6);
		}
		return purchaseDate;
	}

	public boolean isDatabaseOpen() {
		if (db.isOpen()) {
            return true;
		} else {
            return false;
		}
	}

	/**
	 * Opens the file ".purchase" at schema version 8. onCreate builds the current layout directly,
	 * and onUpgrade applies one step for each version in between.
	 */
	private class DatabaseHelper extends SQLiteOpenHelper {

		public DatabaseHelper(Context context) {
			super(context, ".purchase", null, 8);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			// This column order fixes the indexes read throughout the class: 0 idx, 1 shop, 2
			// order_no, 3 item, 4 company, 5 invoice, 6 purchase_date, 7 json_string, 8 memo, 9
			// tracking_status, 10 is_delete, 11 is_new, 12 is_complete, 13 option, 14 status, 15
			// product_no, 16 e_category, 17 e_model_no, 18 is_delete_list, 19 delete_date, 20
			// origin_json, 21 is_modify.
			db.execSQL(
					"create table purchase (idx INTEGER PRIMARY KEY AUTOINCREMENT, shop, order_no, item, company, invoice, purchase_date, json_string"
							+ " TEXT, memo TEXT, tracking_status TEXT, is_delete INTEGER default 0, is_new default 1, is_complete default 0, option TEXT, "
							+ "status TEXT, product_no, e_category TEXT, e_model_no TEXT, is_delete_list default 0, delete_date TEXT default '', origin_json TEXT default '', is_modify default 0);");

			db.execSQL("create table alarm (shop, alarm_time, hour)");
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			Log.w("DatabaseHelper", "Upgrading database from version " +
					oldVersion + " to " + newVersion + ", which will destroy all old data");

			// Case i moves the schema from version i to i+1, and the loop walks every step from
			// oldVersion up. For example, a version 3 file runs cases 3 through 7 in order. The
			// ALTER steps append columns in the same order that onCreate lists them.
			for (int i = oldVersion; i < newVersion; i++) {
				switch (i) {
					case 1: // 스키마 버전 1 upgrade
						db.execSQL("ALTER TABLE purchase ADD COLUMN option TEXT");
						break;
					case 2: // 스키마 버전2 upgrade
						db.execSQL("ALTER TABLE purchase ADD COLUMN status TEXT");
						db.execSQL("create table alarm (shop, alarm_time, hour)");
						break;
					case 3: // 개별 상품 번호 추가
						db.execSQL("ALTER TABLE purchase ADD COLUMN product_no");
						// Runs right after product_no exists. It fills that column from each row's
						// JSON and removes duplicate rows before later steps add more columns.
						migrateProductNo(db);
						break;
					case 4: // 개별 상품 카테고리, 모델번호 추가
						db.execSQL("ALTER TABLE purchase ADD COLUMN e_category TEXT");
						db.execSQL("ALTER TABLE purchase ADD COLUMN e_model_no TEXT");
						break;
					case 5:// 리스트 목록에서 수동 삭제 필드
						db.execSQL("ALTER TABLE purchase ADD COLUMN is_delete_list default 0");
						break;
					case 6:// 삭제 날짜 필드
						db.execSQL("ALTER TABLE purchase ADD COLUMN delete_date TEXT default ''");
						break;
					case 7:// 원본 정보, 수정 여부 필드
						db.execSQL("ALTER TABLE purchase ADD COLUMN origin_json TEXT default ''");
						// Copies each row's current JSON into the new origin_json, so existing
						// rows start with matching origin and current data; is_modify then
						// defaults to 0.
						db.execSQL("UPDATE purchase SET origin_json = json_string");
						db.execSQL("ALTER TABLE purchase ADD COLUMN is_modify default 0");
						break;
				}
			}
		}

	}

}
