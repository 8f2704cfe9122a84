package com.melmero.smartparcel.db.common;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import com.melmero.smartparcel.db.parcel.ParcelDAO;
import com.melmero.smartparcel.db.parcel.ParcelDAO_Impl;
import com.melmero.smartparcel.db.tracking.TrackingDAO;
import com.melmero.smartparcel.db.tracking.TrackingDAO_Impl;
import com.melmero.smartparcel.db.product.ProductDAO;
import com.melmero.smartparcel.db.product.ProductDAO_Impl;
import com.melmero.smartparcel.db.message.MessageDAO;
import com.melmero.smartparcel.db.message.MessageDAO_Impl;
import com.melmero.smartparcel.db.gift.GiftDAO;
import com.melmero.smartparcel.db.gift.GiftDAO_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The ParcelDatabase that Room builds, kept by hand in the form Room 2.4 generates: it creates and
 * checks the tables Parcel, Tracking, Product, Message, GiftInfo and hands out one instance of each DAO.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ParcelDatabase_Impl extends ParcelDatabase {
  private volatile ParcelDAO _parcelDAO;

  private volatile TrackingDAO _trackingDAO;

  private volatile ProductDAO _productDAO;

  private volatile MessageDAO _messageDAO;

  private volatile GiftDAO _giftDAO;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Parcel` (`index` INTEGER PRIMARY KEY AUTOINCREMENT, `parcelDate` TEXT, `parcelName` TEXT, `parcelCompany` TEXT, `invoice` TEXT, `isNew` INTEGER NOT NULL, `parcelStatus` TEXT, `estimateDate` TEXT, `parcelCompleted` TEXT, `parcelCompletedDate` TEXT, `shoppingCompany` TEXT, `product` TEXT, `orderNo` TEXT, `productNo` TEXT, `option` TEXT, `statusChangeDate` TEXT, `level` INTEGER, `isTracking` INTEGER, `msgBody` TEXT, `isReceive` INTEGER, `successAddInvoice` INTEGER, `isUnipass` INTEGER, `memo` TEXT, `pegDate` TEXT, `isAddGoods` INTEGER, `deleteDate` TEXT, `isChangedName` INTEGER, `isDirectTracking` INTEGER)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Tracking` (`index` INTEGER PRIMARY KEY AUTOINCREMENT, `parcelCompany` TEXT, `invoice` TEXT, `shoppingCompany` TEXT, `item` TEXT, `address` TEXT, `startedDate` TEXT, `completedDate` TEXT, `trackingJson` TEXT, `parcelIndex` INTEGER)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Product` (`index` INTEGER PRIMARY KEY AUTOINCREMENT, `parcelCompany` TEXT, `invoice` TEXT, `shoppingCompany` TEXT, `productNo` TEXT, `name` TEXT, `imageUrl` TEXT, `infoUrl` TEXT, `price` TEXT, `memo` TEXT, `parcelIndex` INTEGER)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Message` (`index` INTEGER PRIMARY KEY AUTOINCREMENT, `parcelCompany` TEXT, `invoice` TEXT, `shoppingCompany` TEXT, `message` TEXT, `messageDate` TEXT, `messageType` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `GiftInfo` (`idx` INTEGER PRIMARY KEY AUTOINCREMENT, `purchaseIndex` INTEGER, `giftName` TEXT, `shopCode` TEXT, `brandName` TEXT, `giftPrice` TEXT, `giftImage` TEXT, `expirationDate` TEXT, `status` TEXT, `isGift` INTEGER, `loginId` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '774906511493a5c9dd8ec0124f46b7d4')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `Parcel`");
        _db.execSQL("DROP TABLE IF EXISTS `Tracking`");
        _db.execSQL("DROP TABLE IF EXISTS `Product`");
        _db.execSQL("DROP TABLE IF EXISTS `Message`");
        _db.execSQL("DROP TABLE IF EXISTS `GiftInfo`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsParcel = new HashMap<String, TableInfo.Column>(28);
        _columnsParcel.put("index", new TableInfo.Column("index", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParcel.put("parcelDate", new TableInfo.Column("parcelDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParcel.put("parcelName", new TableInfo.Column("parcelName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParcel.put("parcelCompany", new TableInfo.Column("parcelCompany", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParcel.put("invoice", new TableInfo.Column("invoice", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParcel.put("isNew", new TableInfo.Column("isNew", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParcel.put("parcelStatus", new TableInfo.Column("parcelStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParcel.put("estimateDate", new TableInfo.Column("estimateDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParcel.put("parcelCompleted", new TableInfo.Column("parcelCompleted", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParcel.put("parcelCompletedDate", new TableInfo.Column("parcelCompletedDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParcel.put("shoppingCompany", new TableInfo.Column("shoppingCompany", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParcel.put("product", new TableInfo.Column("product", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParcel.put("orderNo", new TableInfo.Column("orderNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParcel.put("productNo", new TableInfo.Column("productNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParcel.put("option", new TableInfo.Column("option", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParcel.put("statusChangeDate", new TableInfo.Column("statusChangeDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParcel.put("level", new TableInfo.Column("level", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParcel.put("isTracking", new TableInfo.Column("isTracking", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParcel.put("msgBody", new TableInfo.Column("msgBody", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParcel.put("isReceive", new TableInfo.Column("isReceive", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParcel.put("successAddInvoice", new TableInfo.Column("successAddInvoice", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParcel.put("isUnipass", new TableInfo.Column("isUnipass", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParcel.put("memo", new TableInfo.Column("memo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParcel.put("pegDate", new TableInfo.Column("pegDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParcel.put("isAddGoods", new TableInfo.Column("isAddGoods", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParcel.put("deleteDate", new TableInfo.Column("deleteDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParcel.put("isChangedName", new TableInfo.Column("isChangedName", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParcel.put("isDirectTracking", new TableInfo.Column("isDirectTracking", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysParcel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesParcel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoParcel = new TableInfo("Parcel", _columnsParcel, _foreignKeysParcel, _indicesParcel);
        final TableInfo _existingParcel = TableInfo.read(_db, "Parcel");
        if (! _infoParcel.equals(_existingParcel)) {
          return new RoomOpenHelper.ValidationResult(false, "Parcel(com.melmero.smartparcel.db.parcel.ParcelEntity).\n"
                  + " Expected:\n" + _infoParcel + "\n"
                  + " Found:\n" + _existingParcel);
        }
        final HashMap<String, TableInfo.Column> _columnsTracking = new HashMap<String, TableInfo.Column>(10);
        _columnsTracking.put("index", new TableInfo.Column("index", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTracking.put("parcelCompany", new TableInfo.Column("parcelCompany", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTracking.put("invoice", new TableInfo.Column("invoice", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTracking.put("shoppingCompany", new TableInfo.Column("shoppingCompany", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTracking.put("item", new TableInfo.Column("item", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTracking.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTracking.put("startedDate", new TableInfo.Column("startedDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTracking.put("completedDate", new TableInfo.Column("completedDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTracking.put("trackingJson", new TableInfo.Column("trackingJson", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTracking.put("parcelIndex", new TableInfo.Column("parcelIndex", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTracking = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTracking = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTracking = new TableInfo("Tracking", _columnsTracking, _foreignKeysTracking, _indicesTracking);
        final TableInfo _existingTracking = TableInfo.read(_db, "Tracking");
        if (! _infoTracking.equals(_existingTracking)) {
          return new RoomOpenHelper.ValidationResult(false, "Tracking(com.melmero.smartparcel.db.tracking.TrackingEntity).\n"
                  + " Expected:\n" + _infoTracking + "\n"
                  + " Found:\n" + _existingTracking);
        }
        final HashMap<String, TableInfo.Column> _columnsProduct = new HashMap<String, TableInfo.Column>(11);
        _columnsProduct.put("index", new TableInfo.Column("index", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("parcelCompany", new TableInfo.Column("parcelCompany", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("invoice", new TableInfo.Column("invoice", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("shoppingCompany", new TableInfo.Column("shoppingCompany", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("productNo", new TableInfo.Column("productNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("infoUrl", new TableInfo.Column("infoUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("price", new TableInfo.Column("price", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("memo", new TableInfo.Column("memo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("parcelIndex", new TableInfo.Column("parcelIndex", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProduct = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProduct = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProduct = new TableInfo("Product", _columnsProduct, _foreignKeysProduct, _indicesProduct);
        final TableInfo _existingProduct = TableInfo.read(_db, "Product");
        if (! _infoProduct.equals(_existingProduct)) {
          return new RoomOpenHelper.ValidationResult(false, "Product(com.melmero.smartparcel.db.product.ProductEntity).\n"
                  + " Expected:\n" + _infoProduct + "\n"
                  + " Found:\n" + _existingProduct);
        }
        final HashMap<String, TableInfo.Column> _columnsMessage = new HashMap<String, TableInfo.Column>(7);
        _columnsMessage.put("index", new TableInfo.Column("index", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("parcelCompany", new TableInfo.Column("parcelCompany", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("invoice", new TableInfo.Column("invoice", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("shoppingCompany", new TableInfo.Column("shoppingCompany", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("messageDate", new TableInfo.Column("messageDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("messageType", new TableInfo.Column("messageType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMessage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMessage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMessage = new TableInfo("Message", _columnsMessage, _foreignKeysMessage, _indicesMessage);
        final TableInfo _existingMessage = TableInfo.read(_db, "Message");
        if (! _infoMessage.equals(_existingMessage)) {
          return new RoomOpenHelper.ValidationResult(false, "Message(com.melmero.smartparcel.db.message.MessageEntity).\n"
                  + " Expected:\n" + _infoMessage + "\n"
                  + " Found:\n" + _existingMessage);
        }
        final HashMap<String, TableInfo.Column> _columnsGiftInfo = new HashMap<String, TableInfo.Column>(11);
        _columnsGiftInfo.put("idx", new TableInfo.Column("idx", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGiftInfo.put("purchaseIndex", new TableInfo.Column("purchaseIndex", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGiftInfo.put("giftName", new TableInfo.Column("giftName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGiftInfo.put("shopCode", new TableInfo.Column("shopCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGiftInfo.put("brandName", new TableInfo.Column("brandName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGiftInfo.put("giftPrice", new TableInfo.Column("giftPrice", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGiftInfo.put("giftImage", new TableInfo.Column("giftImage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGiftInfo.put("expirationDate", new TableInfo.Column("expirationDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGiftInfo.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGiftInfo.put("isGift", new TableInfo.Column("isGift", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGiftInfo.put("loginId", new TableInfo.Column("loginId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGiftInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGiftInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGiftInfo = new TableInfo("GiftInfo", _columnsGiftInfo, _foreignKeysGiftInfo, _indicesGiftInfo);
        final TableInfo _existingGiftInfo = TableInfo.read(_db, "GiftInfo");
        if (! _infoGiftInfo.equals(_existingGiftInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "GiftInfo(com.melmero.smartparcel.db.gift.GiftEntity).\n"
                  + " Expected:\n" + _infoGiftInfo + "\n"
                  + " Found:\n" + _existingGiftInfo);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "774906511493a5c9dd8ec0124f46b7d4", "b2e490bff19ec61cde0d35a7d112c365");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Parcel","Tracking","Product","Message","GiftInfo");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Parcel`");
      _db.execSQL("DELETE FROM `Tracking`");
      _db.execSQL("DELETE FROM `Product`");
      _db.execSQL("DELETE FROM `Message`");
      _db.execSQL("DELETE FROM `GiftInfo`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ParcelDAO.class, ParcelDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(TrackingDAO.class, TrackingDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(ProductDAO.class, ProductDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(MessageDAO.class, MessageDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(GiftDAO.class, GiftDAO_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  @Override
  public ParcelDAO getParcelDAO() {
    if (_parcelDAO != null) {
      return _parcelDAO;
    } else {
      synchronized(this) {
        if(_parcelDAO == null) {
          _parcelDAO = new ParcelDAO_Impl(this);
        }
        return _parcelDAO;
      }
    }
  }

  @Override
  public TrackingDAO getTrackingDAO() {
    if (_trackingDAO != null) {
      return _trackingDAO;
    } else {
      synchronized(this) {
        if(_trackingDAO == null) {
          _trackingDAO = new TrackingDAO_Impl(this);
        }
        return _trackingDAO;
      }
    }
  }

  @Override
  public ProductDAO getProductDAO() {
    if (_productDAO != null) {
      return _productDAO;
    } else {
      synchronized(this) {
        if(_productDAO == null) {
          _productDAO = new ProductDAO_Impl(this);
        }
        return _productDAO;
      }
    }
  }

  @Override
  public MessageDAO getMessageDAO() {
    if (_messageDAO != null) {
      return _messageDAO;
    } else {
      synchronized(this) {
        if(_messageDAO == null) {
          _messageDAO = new MessageDAO_Impl(this);
        }
        return _messageDAO;
      }
    }
  }

  @Override
  public GiftDAO getGiftDAO() {
    if (_giftDAO != null) {
      return _giftDAO;
    } else {
      synchronized(this) {
        if(_giftDAO == null) {
          _giftDAO = new GiftDAO_Impl(this);
        }
        return _giftDAO;
      }
    }
  }
}
