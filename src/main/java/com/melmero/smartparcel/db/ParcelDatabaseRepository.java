package com.melmero.smartparcel.db;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import androidx.sqlite.db.SimpleSQLiteQuery;

import com.melmero.smartparcel.db.common.ParcelDAOException;
import com.melmero.smartparcel.db.common.ParcelDatabase;
import com.melmero.smartparcel.db.parcel.ParcelDAO;
import com.melmero.smartparcel.db.parcel.ParcelEntity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import io.reactivex.Single;

/**
 * The Parcel table as the screens, use cases and receivers see it, over ParcelDatabase's ParcelDAO.
 * Shared through getInstance (Companion.getInstance from Java). Dates are stored as
 * "yyyy/MM/dd HH:mm:ss" text; a parcel with a non-empty deleteDate is deleted temporarily and stays
 * out of the lists until it is restored or, 15 days later, deleted for good.
 * parcelCompleted: "N" or "" on the way, "Y"/"C" completed, "T" direct tracking, "R"/"RC"/"O"/"I"
 * pickup reservations.
 */
public class ParcelDatabaseRepository {
    public static final Companion Companion = new Companion();

    private static final String NOT_DELETED = "(deleteDate is null OR deleteDate = '')";
    private static final String ORDER = " ORDER BY parcelDate DESC, `index` DESC";
    private static final int DELETION_KEEP_DAYS = 15;

    private static volatile ParcelDatabaseRepository instance;

    private final ParcelDAO parcelDAO;

    public ParcelDatabaseRepository(Context context) {
        parcelDAO = ParcelDatabase.getInstance(context).getParcelDAO();
    }

    public static ParcelDatabaseRepository getInstance(Context context) {
        if (instance == null) {
            synchronized (ParcelDatabaseRepository.class) {
                if (instance == null) {
                    instance = new ParcelDatabaseRepository(context);
                }
            }
        }
        return instance;
    }

    public static final class Companion {
        private Companion() {
        }

        public ParcelDatabaseRepository getInstance(Context context) {
            return ParcelDatabaseRepository.getInstance(context);
        }
    }

    // ---- reads ----

    public ParcelEntity getParcel(long index) {
        return parcelDAO.getParcel(index);
    }

    public Single<ParcelEntity> getParcelToObservable(long index) {
        return Single.fromCallable(() -> orThrow(parcelDAO.getParcel(index), "ParcelEntity is null"));
    }

    public Single<List<ParcelEntity>> getParcelList(String invoice, String company) {
        return Single.fromCallable(() -> parcelDAO.getParcelDefault(invoice, company));
    }

    public List<ParcelEntity> getParcelListWithInvoice(String invoice) {
        return parcelDAO.getParcelDefault(invoice);
    }

    public Single<List<ParcelEntity>> getAllList(int appType) {
        return query("SELECT * FROM Parcel WHERE " + NOT_DELETED + ORDER);
    }

    public Single<List<ParcelEntity>> getParcelListForBackupObservable() {
        return Single.fromCallable(parcelDAO::getParcelListForBackup);
    }

    public Cursor getCursorForBackup() {
        return parcelDAO.getCursorForBackup();
    }

    /** Parcels on the way: with an invoice and a carrier, not completed, not deleted. */
    public Single<List<ParcelEntity>> getProcessedParcelList(boolean isShowCompany) {
        return query("SELECT * FROM Parcel WHERE " + onTheWay()
                + (isShowCompany ? "" : " AND (shoppingCompany is null OR shoppingCompany = '')") + ORDER);
    }

    public Single<List<ParcelEntity>> getProcessedParcelList(int isAcceptSatisfaction) {
        return query("SELECT * FROM Parcel WHERE " + onTheWay() + ORDER);
    }

    public Single<Integer> isSendParcel() {
        return getProcessedParcelList(true).map(List::size);
    }

    public Single<List<ParcelEntity>> getCompletedParcelList(int parcelCompletedUse) {
        return query("SELECT * FROM Parcel WHERE (parcelCompleted = 'Y' OR parcelCompleted = 'C') AND "
                + NOT_DELETED + ORDER);
    }

    public Single<List<ParcelEntity>> getLimitedCompletedParcelList(int count) {
        return query("SELECT * FROM Parcel WHERE (parcelCompleted = 'Y' OR parcelCompleted = 'C') AND "
                + NOT_DELETED + ORDER + " LIMIT ?", count);
    }

    public Single<List<ParcelEntity>> getDirectTrackingParcelList(int parcelCompletedUse) {
        return query("SELECT * FROM Parcel WHERE parcelCompleted = 'T' AND " + NOT_DELETED + ORDER);
    }

    public Single<List<ParcelEntity>> getNewOrderParcelList() {
        return Single.fromCallable(() -> parcelDAO.getNewOrderParcelList(""));
    }

    public Single<List<ParcelEntity>> getNewOrderParcelList(int option) {
        return getNewOrderParcelList();
    }

    public Single<List<ParcelEntity>> getExistInvoiceParcelList() {
        return query("SELECT * FROM Parcel WHERE invoice != '' AND parcelCompany != '' AND " + NOT_DELETED + ORDER);
    }

    public Single<List<ParcelEntity>> getPegParcelList() {
        return Single.fromCallable(parcelDAO::getPegParcelList);
    }

    public Single<List<ParcelEntity>> getIsNewList() {
        return query("SELECT * FROM Parcel WHERE isNew = 1 AND " + NOT_DELETED + ORDER);
    }

    public Single<List<ParcelEntity>> getRequestParcel(String orderNo) {
        return Single.fromCallable(() -> parcelDAO.getRequestParcel(orderNo));
    }

    /** Parcels whose invoice the server has not yet taken. */
    public Single<List<ParcelEntity>> getParcelForAddList() {
        return Single.fromCallable(() -> {
            List<ParcelEntity> result = new ArrayList<>();
            for (ParcelEntity entity : parcelDAO.getParcelForAddInvoice("N")) {
                if (!Boolean.TRUE.equals(entity.getSuccessAddInvoice()) && TextUtils.isEmpty(entity.getDeleteDate())
                        && !TextUtils.isEmpty(entity.getInvoice()) && !TextUtils.isEmpty(entity.getParcelCompany())) {
                    result.add(entity);
                }
            }
            return result;
        });
    }

    /** The search's filters, as PurchaseDao.findPurchasesFiltered takes them: receiveType 1 received, 2 sent;
     *  completeType 2 on the way, 3 completed; any other value keeps all. */
    public Single<List<ParcelEntity>> getParcelListWithFilter(int receiveType, int completeType, List<String> companyList,
                                                              List<String> shopList, String searchText) {
        List<Object> args = new ArrayList<>();
        StringBuilder sql = new StringBuilder("SELECT * FROM Parcel WHERE ").append(NOT_DELETED);
        if (receiveType == 1 || receiveType == 2) {
            sql.append(" AND isReceive = ?");
            args.add(receiveType == 1 ? 1 : 0);
        }
        if (completeType == 2 || completeType == 3) {
            sql.append(completeType == 3 ? " AND" : " AND NOT").append(" IFNULL(parcelCompleted, '') IN ('Y', 'C')");
        }
        appendIn(sql, args, "parcelCompany", companyList);
        appendIn(sql, args, "shoppingCompany", shopList);
        if (!TextUtils.isEmpty(searchText)) {
            sql.append(" AND (parcelName LIKE ? OR product LIKE ? OR invoice LIKE ? OR memo LIKE ?)");
            for (int i = 0; i < 4; i++) args.add("%" + searchText + "%");
        }
        sql.append(ORDER);
        return query(sql.toString(), args.toArray());
    }

    public Single<List<ParcelEntity>> getParcelListWithFilter(int receiveType, int completeType, List<String> companyList,
                                                              List<String> shopList, String searchText,
                                                              int isAcceptSatisfaction) {
        return getParcelListWithFilter(receiveType, completeType, companyList, shopList, searchText);
    }

    public Single<List<ParcelEntity>> getParcelWithTemporaryDeletion() {
        return Single.fromCallable(() -> parcelDAO.getParcelWithTemporaryDeletion(deletionLimit()));
    }

    public Single<List<ParcelEntity>> getOldParcelWithTemporaryDeletion() {
        return Single.fromCallable(() -> parcelDAO.getOldParcelWithTemporaryDeletion(deletionLimit()));
    }

    public Single<ParcelEntity> getParcelUsingShoppingCompany(String invoice, String company, String shoppingCompany) {
        return Single.fromCallable(() -> first(parcelDAO.getParcelWithShop(invoice, company, shoppingCompany)));
    }

    public Single<ParcelEntity> getParcelUsingShoppingCompany(long index, String orderNo) {
        return Single.fromCallable(() -> first(parcelDAO.getParcelWithShop(orderNo, index)));
    }

    public Single<ParcelEntity> getParcelUsingProduct(String productNo, String shoppingCompany, String orderNo) {
        return Single.fromCallable(() -> first(parcelDAO.getParcelWithProduct(productNo, shoppingCompany, orderNo)));
    }

    public boolean isChangedName(long index) {
        ParcelEntity entity = parcelDAO.getParcel(index);
        return entity != null && Boolean.TRUE.equals(entity.isChangedName());
    }

    public Single<Boolean> isExistParcelInfo(String company, String invoice, String shoppingCompany) {
        return Single.fromCallable(() -> !parcelDAO.getParcelWithShop(invoice, company, shoppingCompany).isEmpty());
    }

    public boolean isExistParcelInfo(String company, String invoice) {
        return !parcelDAO.getParcelDefault(invoice, company).isEmpty();
    }

    /** Like isExistParcelInfo, but a temporarily deleted parcel does not count. */
    public boolean isExistParcel(String company, String invoice) {
        return !parcelDAO.getParcelForReserve(invoice, company).isEmpty();
    }

    // ---- inserts ----

    public long insertOneParcel(ParcelEntity entity) {
        return parcelDAO.insertOneParcel(entity);
    }

    public Single<List<Long>> insertParcel(ParcelEntity entity) {
        return Single.fromCallable(() -> parcelDAO.insertParcel(entity));
    }

    /**
     * Registers a parcel by invoice (SMS, manual input). Emits the new row id, or -1 when a parcel
     * with this invoice and carrier is already listed.
     */
    public Single<Long> insertParcel(String parcelName, String parcelCompany, String shoppingCompany, String invoice,
                                     String msgBody, String estimate, String parcelDate, boolean isReceive,
                                     String productNo, String productName, String insertAction, String companyName,
                                     String packageName) {
        return insertParcel(parcelName, parcelCompany, shoppingCompany, invoice, msgBody, estimate, parcelDate,
                isReceive, productNo, productName, insertAction, companyName, packageName, false, "");
    }

    public Single<Long> insertParcel(String parcelName, String parcelCompany, String shoppingCompany, String invoice,
                                     String msgBody, String estimate, String parcelDate, boolean isReceive,
                                     String productNo, String productName, String insertAction, String companyName,
                                     String packageName, boolean isUnipass, String memo) {
        return Single.fromCallable(() -> {
            if (!TextUtils.isEmpty(invoice) && !parcelDAO.getParcelForReserve(invoice, parcelCompany).isEmpty()) {
                return -1L;
            }
            ParcelEntity entity = new ParcelEntity();
            entity.setParcelName(parcelName);
            entity.setParcelCompany(parcelCompany);
            entity.setShoppingCompany(shoppingCompany);
            entity.setInvoice(invoice);
            entity.setMsgBody(msgBody);
            entity.setEstimateDate(estimate);
            entity.setParcelDate(parcelDate);
            entity.setReceive(isReceive);
            entity.setProductNo(productNo);
            entity.setProduct(productName);
            entity.setUnipass(isUnipass);
            entity.setMemo(memo);
            entity.setNew(true);
            return parcelDAO.insertOneParcel(entity);
        });
    }

    /**
     * Adds or updates the parcel of one shopping-diary purchase, matched by product, shop, order
     * and option, else by its invoice and courier. Emits the row id when there is something to
     * track (a new row, or a new invoice on a known one), else -1. Cancelled purchases and coupons
     * are not listed.
     */
    public Single<Long> insertPurchaseItem(String item, String company, String invoice, String shop, String orderNo,
                                           String option, String productNo, String purchaseDate,
                                           boolean isDirectTracking, boolean isCancel, boolean isComplete,
                                           boolean isCoupon, String companyName, boolean isUnipass) {
        return Single.fromCallable(() -> {
            if (isCancel || isCoupon) return -1L;
            List<ParcelEntity> found = parcelDAO.getParcelWithProduct(productNo, shop, orderNo, option);
            if (found.isEmpty() && TextUtils.isEmpty(orderNo)) {
                found = parcelDAO.selectItemEmptyOrder(shop, item, option, productNo);
            }
            if (found.isEmpty() && !TextUtils.isEmpty(invoice)) {
                found = parcelDAO.getParcelForReserve(invoice, company);
            }
            String completed = isComplete ? "Y" : isDirectTracking ? "T" : "N";
            if (!found.isEmpty()) {
                ParcelEntity entity = found.get(0);
                boolean newInvoice = !TextUtils.isEmpty(invoice) && !TextUtils.equals(invoice, entity.getInvoice());
                if (newInvoice) {
                    entity.setInvoice(invoice);
                    entity.setParcelCompany(company);
                    entity.setSuccessAddInvoice(false);
                }
                if (isComplete) entity.setParcelCompleted(completed);
                parcelDAO.updateParcel(entity);
                return newInvoice ? entity.getIndex() : -1L;
            }
            ParcelEntity entity = new ParcelEntity();
            entity.setParcelName(item);
            entity.setProduct(item);
            entity.setParcelCompany(company);
            entity.setInvoice(invoice);
            entity.setShoppingCompany(shop);
            entity.setOrderNo(orderNo);
            entity.setOption(option);
            entity.setProductNo(productNo);
            entity.setParcelDate(purchaseDate.replace('-', '/') + " 00:00:00"); // the diary keeps "yyyy-MM-dd"
            entity.setParcelCompleted(completed);
            entity.setDirectTracking(isDirectTracking);
            entity.setUnipass(isUnipass);
            entity.setNew(true);
            return parcelDAO.insertOneParcel(entity);
        });
    }

    /** A pickup reservation without an invoice yet; status is "R", "RC", "O" or "N". */
    public Single<Long> insertRequestEmptyInvoiceParcel(String parcelDate, String estimate, String parcelCompany,
                                                        String orderNo, String invoice, String shoppingCompany,
                                                        String msgBody, String productName, String memo,
                                                        String status) {
        return Single.fromCallable(() -> {
            List<ParcelEntity> found = parcelDAO.getRequestParcel(orderNo);
            ParcelEntity entity = found.isEmpty() ? new ParcelEntity() : found.get(0);
            entity.setParcelDate(parcelDate);
            entity.setEstimateDate(estimate);
            entity.setParcelCompany(parcelCompany);
            entity.setOrderNo(orderNo);
            entity.setInvoice(invoice);
            entity.setShoppingCompany(shoppingCompany);
            entity.setMsgBody(msgBody);
            entity.setParcelName(productName);
            entity.setProduct(productName);
            entity.setMemo(memo);
            entity.setParcelCompleted(status);
            entity.setNew(true);
            return parcelDAO.insertOneParcel(entity);
        });
    }

    /**
     * A reservation pushed by the server (types "N" issued, "O", "R"): updates the reservation
     * row of this order or adds one, and emits its id.
     */
    public Single<Long> insertRequestParcel(String orderNo, String message, String parcelCompany, String shopCode,
                                            String invoice, String request, String date, boolean isNew,
                                            String receiverCode, String typeCode, String parcelCompanyName) {
        return Single.fromCallable(() -> {
            List<ParcelEntity> found = parcelDAO.getRequestParcel(orderNo);
            ParcelEntity entity = found.isEmpty() ? new ParcelEntity() : found.get(0);
            if (found.isEmpty()) {
                entity.setOrderNo(orderNo);
                entity.setParcelDate(date);
            }
            entity.setMsgBody(message);
            entity.setParcelCompany(parcelCompany);
            entity.setShoppingCompany(shopCode);
            entity.setInvoice(invoice);
            entity.setStatusChangeDate(date);
            entity.setNew(isNew);
            entity.setParcelCompleted(typeCode);
            return parcelDAO.insertOneParcel(entity);
        });
    }

    // ---- updates ----

    public Single<Integer> updateParcelToObservable(ParcelEntity entity) {
        return Single.fromCallable(() -> parcelDAO.updateParcel(entity));
    }

    public boolean updateParcelForChangeInvoice(ParcelEntity entity) {
        entity.setSuccessAddInvoice(false);
        return parcelDAO.updateParcel(entity) > 0;
    }

    public int updateSuccessAddInvoiceStatus(long index) {
        return update(index, entity -> entity.setSuccessAddInvoice(true));
    }

    public int updateFailedAddInvoiceStatus(long index) {
        return update(index, entity -> entity.setSuccessAddInvoice(false));
    }

    public int updateEstimate(long index, String estimate) {
        return update(index, entity -> entity.setEstimateDate(estimate));
    }

    public int updateIsChangedName(long index) {
        return update(index, entity -> entity.setChangedName(true));
    }

    public Single<Boolean> updateNameToObservable(long index, String parcelName) {
        return Single.fromCallable(() -> update(index, entity -> entity.setParcelName(parcelName)) > 0);
    }

    /** Marks the parcel as seen. */
    public Single<Boolean> updateIsNew(long index) {
        return Single.fromCallable(() -> update(index, entity -> entity.setNew(false)) > 0);
    }

    /** An empty date takes the parcel off the favourites. */
    public Single<Boolean> pegItem(long index, String date) {
        return Single.fromCallable(() -> update(index, entity -> entity.setPegDate(date)) > 0);
    }

    public boolean updateShippingStatus(long index, String status, String completed) {
        ParcelEntity entity = parcelDAO.getParcel(index);
        return entity != null && setStatus(entity, status, completed, null, null);
    }

    public boolean updateShippingStatus(int index, String status, String completed) {
        return updateShippingStatus((long) index, status, completed);
    }

    public boolean updateShippingStatus(String company, String shoppingCompany, String invoice, String status,
                                        String completed) {
        return updateShippingStatus(company, shoppingCompany, invoice, status, completed, null, null);
    }

    /** The latest tracking step of every parcel with this carrier, shop and invoice. */
    public boolean updateShippingStatus(String company, String shoppingCompany, String invoice, String status,
                                        String completed, String statusChangeDate, Integer level) {
        boolean updated = false;
        for (ParcelEntity entity : parcelDAO.getParcelWithShop(invoice, company, shoppingCompany)) {
            updated |= setStatus(entity, status, completed, statusChangeDate, level);
        }
        return updated;
    }

    /** A status push for this parcel: shows it as new again when it is shipped. */
    public Single<Boolean> updateShippingStatus(String company, String shoppingCompany, String invoice,
                                                boolean isShipped) {
        return Single.fromCallable(() -> {
            boolean updated = false;
            for (ParcelEntity entity : parcelDAO.getParcelWithShop(invoice, company, shoppingCompany)) {
                if (isShipped) entity.setNew(true);
                updated |= parcelDAO.updateParcel(entity) > 0;
            }
            return updated;
        });
    }

    /** The shopping diary learned the order number of a package: its parcels take it over. */
    public Single<Boolean> updateOrderNo(String orderNo, String packNo) {
        return Single.fromCallable(() -> {
            List<ParcelEntity> found = parcelDAO.getParcelWithOrderNo(packNo);
            for (ParcelEntity entity : found) entity.setOrderNo(orderNo);
            return !found.isEmpty() && parcelDAO.updateParcelArray(found) > 0;
        });
    }

    /** The reservation of this order got its invoice: it becomes a parcel on the way. */
    public Single<Long> updateReserveParcel(String orderNo, String shoppingCompany, String invoice, String company) {
        return Single.fromCallable(() -> {
            List<ParcelEntity> found = parcelDAO.getRequestParcel(orderNo);
            if (found.isEmpty()) return -1L;
            ParcelEntity entity = found.get(0);
            if (shoppingCompany != null) entity.setShoppingCompany(shoppingCompany);
            entity.setInvoice(invoice);
            entity.setParcelCompany(company);
            entity.setParcelCompleted("N");
            entity.setSuccessAddInvoice(false);
            return parcelDAO.updateParcel(entity) > 0 ? entity.getIndex() : -1L;
        });
    }

    // ---- deletes ----

    public Single<Integer> deleteParcel(long index) {
        return Single.fromCallable(() -> parcelDAO.deleteParcel(index));
    }

    public int deleteParcel(ParcelEntity entity) {
        return parcelDAO.deleteParcel(entity);
    }

    public int deleteParcelTemporarily(ParcelEntity entity, String date) {
        entity.setDeleteDate(date);
        return parcelDAO.updateParcel(entity);
    }

    public int restoreParcel(ParcelEntity entity) {
        entity.setDeleteDate("");
        return parcelDAO.updateParcel(entity);
    }

    public Single<Boolean> deleteAllToObservable() {
        return Single.fromCallable(() -> {
            parcelDAO.deleteALL();
            return true;
        });
    }

    /** Keeps the newest parcel of each carrier and invoice and deletes the older copies. */
    public Single<Boolean> distinctParcel() {
        return Single.fromCallable(() -> {
            List<Long> duplicates = new ArrayList<>();
            try (Cursor cursor = parcelDAO.getDistinctList(new SimpleSQLiteQuery(
                    "SELECT `index` FROM Parcel WHERE invoice != '' AND `index` NOT IN "
                            + "(SELECT MAX(`index`) FROM Parcel WHERE invoice != '' GROUP BY parcelCompany, invoice)"))) {
                while (cursor.moveToNext()) duplicates.add(cursor.getLong(0));
            }
            for (long index : duplicates) parcelDAO.deleteParcel(index);
            return true;
        });
    }

    // ---- helpers ----

    private interface Change {
        void apply(ParcelEntity entity);
    }

    /** Returns the number of rows changed, or -1 when there is no parcel with this index. */
    private int update(long index, Change change) {
        ParcelEntity entity = parcelDAO.getParcel(index);
        if (entity == null) return -1;
        change.apply(entity);
        return parcelDAO.updateParcel(entity);
    }

    private boolean setStatus(ParcelEntity entity, String status, String completed, String statusChangeDate,
                              Integer level) {
        entity.setParcelStatus(status);
        boolean isCompleted = "Y".equals(completed) || "C".equals(completed);
        if (isCompleted && TextUtils.isEmpty(entity.getParcelCompletedDate())) {
            entity.setParcelCompletedDate(format(Calendar.getInstance()));
        }
        entity.setParcelCompleted(completed);
        if (statusChangeDate != null) entity.setStatusChangeDate(statusChangeDate);
        if (level != null) entity.setLevel(level);
        return parcelDAO.updateParcel(entity) > 0;
    }

    private static String onTheWay() {
        return "invoice != '' AND parcelCompany != '' AND (parcelCompleted is null OR parcelCompleted = '' "
                + "OR parcelCompleted = 'N' OR parcelCompleted = 'D') AND " + NOT_DELETED;
    }

    private Single<List<ParcelEntity>> query(String sql, Object... args) {
        return Single.fromCallable(() -> parcelDAO.getParcel(new SimpleSQLiteQuery(sql, args)));
    }

    private static void appendIn(StringBuilder sql, List<Object> args, String column, List<String> values) {
        if (values == null || values.isEmpty()) return;
        sql.append(" AND ").append(column).append(" IN (");
        for (int i = 0; i < values.size(); i++) {
            sql.append(i == 0 ? "?" : ",?");
            args.add(values.get(i));
        }
        sql.append(")");
    }

    private static ParcelEntity first(List<ParcelEntity> list) throws ParcelDAOException {
        return orThrow(list.isEmpty() ? null : list.get(0), "ParcelEntity is null");
    }

    private static ParcelEntity orThrow(ParcelEntity entity, String message) throws ParcelDAOException {
        if (entity == null) throw new ParcelDAOException(message);
        return entity;
    }

    private static String deletionLimit() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -DELETION_KEEP_DAYS);
        return format(calendar);
    }

    private static String format(Calendar calendar) {
        return new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.KOREA).format(calendar.getTime());
    }
}
