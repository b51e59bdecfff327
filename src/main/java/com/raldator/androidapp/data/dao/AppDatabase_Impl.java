/*
 * Implements a Room database over thirteen SQLite tables. createOpenHelper wraps a RoomOpenHelper
 * delegate that creates, drops and checks those tables, and passes it to the configured SQLite
 * helper factory. When the file opens, the delegate turns on foreign-key enforcement and starts
 * change tracking before running the open callbacks. clearAllTables, createInvalidationTracker and
 * the delegate's create, drop and validate steps all list the same thirteen table names, so a
 * table added in one place has to be added in every one of them. Each DAO accessor builds its
 * object lazily under double-checked locking on this instance and caches it in a volatile field.
 */
package com.raldator.androidapp.data.dao;

import app.dao.CustomerAssignmentApi;
import app.dao.CustomerDao;
import app.dao.CustomerDao_Impl;
import app.dao.CustomerVideoUploadDao;
import app.dao.CustomerVideoUploadDao2;
import app.dao.CustomerVideoUploadDaoImpl;
import app.dao.FranchiseDao;
import app.dao.FranchiseDaoImpl;
import app.dao.MessageDao;
import app.dao.MessageDao3;
import app.dao.MessageDaoImpl;
import app.dao.MpiLineDao;
import app.dao.MpiLineDao2;
import app.dao.MpiLineDaoImpl;
import app.dao.MpiVideoUploadDaoImpl;
import app.dao.RemoteKeyDao;
import app.dao.RemoteKeyDao2;
import app.dao.RepairOrderDaoImpl;
import app.dao.RepairOrderVideoUploadDao;
import app.dao.UploadDao;
import app.dao.UploadDaoImpl;
import app.dao.UploadDaoImpl2;
import app.dao.UserDao;
import app.dao.VehicleDao;
import app.dao.VideoDao;
import app.dao.VideoDaoImpl;


import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete database class that the rest of the app reaches through the abstract AppDatabase
 * accessors. The public volatile fields below are the lazily filled caches behind those accessors.
 * The field names do not follow the accessor names, so each field is tied here to the method that
 * fills it.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Cache for userDao(), which stores a VideoDao in it. It is volatile so that the unlocked first
   * read in userDao() sees either null or a fully constructed object published from inside the
   * synchronized block.
   */
  public volatile VideoDao userDao;

  /**
   * Cache written and returned by vehicleDao(), holding a VehicleDao instance.
   */
  public volatile VehicleDao customerVideoUploadDao;

  /**
   * Cache written and returned by videoDao(), holding a VideoDaoImpl instance.
   */
  public volatile VideoDaoImpl remoteKeyDao;

  /**
   * Cache written and returned by franchiseDao(), holding a FranchiseDaoImpl instance.
   */
  public volatile FranchiseDaoImpl franchiseDao;

  /**
   * Cache written and returned by customerDao(), holding a CustomerDao_Impl instance.
   */
  public volatile CustomerDao_Impl settingsDao;

  /**
   * Cache written and returned by mpiLineVideoUploadDao(), holding an MpiVideoUploadDaoImpl
   * instance.
   */
  public volatile MpiVideoUploadDaoImpl mpiLineDao;

  /**
   * Cache written and returned by uploadDao(), holding an UploadDaoImpl2 instance.
   */
  public volatile UploadDaoImpl2 videoUploadDao;

  /**
   * Cache written and returned by messageDao(), holding a MessageDaoImpl instance.
   */
  public volatile MessageDaoImpl customerDao;

  /**
   * Cache written and returned by customerVideoUploadDao(), holding a CustomerVideoUploadDaoImpl
   * instance.
   */
  public volatile CustomerVideoUploadDaoImpl vehicleDao;

  /**
   * Cache written and returned by mpiLineDao(), holding an MpiLineDaoImpl instance.
   */
  public volatile MpiLineDaoImpl repairOrderDao;

  /**
   * Cache written and returned by repairOrderVideoUploadDao(), holding an UploadDaoImpl instance.
   */
  public volatile UploadDaoImpl uploadDao;

  /**
   * Cache written and returned by remoteKeyDao(), holding a CustomerDao instance.
   */
  public volatile CustomerDao videoDao;

  /**
   * Cache written and returned by repairOrderDao(), holding a RepairOrderDaoImpl instance.
   */
  public volatile RepairOrderDaoImpl messageDao;

  @NonNull
  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
    // The 27 passed to the delegate is the schema version that RoomOpenHelper compares with the
    // file's stored version to decide between creating, migrating or opening as is. The first hash
    // literal after the delegate is the identity hash checked against room_master_table on open.
    // The second is an alternative value the helper also accepts as a match.
    final RoomOpenHelper givenopenHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(27) {
      // Used by RoomOpenHelper when the file has no tables yet. It is used again after
      // dropAllTables when the database is rebuilt destructively. Each statement is guarded with
      // IF NOT EXISTS, so a table that already exists is left untouched rather than causing a
      // failure.
      @Override
      public void createAllTables(@NonNull SupportSQLiteDatabase db) {
        // Tables are created in the same order as the drops in dropAllTables and the checks in onValidateSchema. A table
        // added in one place must be added to all three and to the tracker list in createInvalidationTracker().
        db.execSQL("CREATE TABLE IF NOT EXISTS `User` (`id` INTEGER NOT NULL, `homeScreenText` TEXT NOT NULL, `videosThisWeek` INTEGER NOT NULL, `weeklyTarget` INTEGER NOT NULL, `liveStreamUrl` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Franchise flags such as messagingEnabled and mpiEnabled are INTEGER columns, because
        // SQLite has no boolean type. liveStreamUrl is the one nullable column here, which matches
        // the false not-null flag recorded for it in onValidateSchema.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Franchise` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `city` TEXT NOT NULL, `state` TEXT NOT NULL, `requireOptIn` INTEGER NOT NULL, `allowedSocial` TEXT NOT NULL, `messagingEnabled` INTEGER NOT NULL, `liveStreamUrl` TEXT, `facebookEnabled` INTEGER NOT NULL, `whatsAppEnabled` INTEGER NOT NULL, `inventoryEnabled` INTEGER NOT NULL, `videoLanguages` TEXT NOT NULL, `vehicleMandatoryVideoTypeList` TEXT NOT NULL, `talneNoEnabled` INTEGER NOT NULL, `unreadMessagesCount` INTEGER NOT NULL, `mpiEnabled` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The Customer key is a TEXT id. No other table declares a foreign key to Customer, so
        // deleting a customer row leaves that customer's Message or Video rows in place.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Customer` (`id` TEXT NOT NULL, `franchiseId` INTEGER NOT NULL, `name` TEXT NOT NULL, `email` TEXT NOT NULL, `telephone` TEXT NOT NULL, `allowedToMessage` INTEGER NOT NULL, `unreadCount` INTEGER NOT NULL, `canContact` TEXT NOT NULL, `hotProspect` INTEGER NOT NULL, `awaitingPersonalVideo` INTEGER NOT NULL, `livesStreamUrl` TEXT NOT NULL, `lastMessagePreview` TEXT NOT NULL, `lastMessageDatetime` INTEGER NOT NULL, `isDeleted` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Video has 37 columns, matching the map size used in onValidateSchema. The vehicle
        // columns from vehicleId to linkList are nullable here, whereas the same names are NOT
        // NULL in Vehicle. A video with no vehicle therefore stores nulls in those columns instead
        // of failing the insert.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Video` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `franchiseId` INTEGER NOT NULL, `statusStr` TEXT NOT NULL, `status` TEXT, `favorite` INTEGER NOT NULL, `shared` INTEGER NOT NULL, `messageType` TEXT NOT NULL, `whatsAppMessage` TEXT NOT NULL, `videoUrl` TEXT NOT NULL, `thumbUrl` TEXT NOT NULL, `sharedByOtherUser` INTEGER NOT NULL, `sentToSocialMedia` INTEGER NOT NULL, `pendingApproval` INTEGER NOT NULL, `viewCount` INTEGER NOT NULL, `customerId` INTEGER, `customerName` TEXT NOT NULL, `customerEmail` TEXT NOT NULL, `customerMobile` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `isDeleted` INTEGER NOT NULL, `serviceAdvisorId` INTEGER NOT NULL, `serviceAdvisorName` TEXT NOT NULL, `duration` INTEGER NOT NULL, `language` TEXT NOT NULL, `shortUrl` TEXT NOT NULL, `isSaveToDeviceEnabled` INTEGER NOT NULL, `vehicleId` INTEGER, `vehicleName` TEXT, `stockCode` TEXT, `image` TEXT, `brand` TEXT, `model` TEXT, `vin` TEXT, `year` INTEGER, `linkList` TEXT, PRIMARY KEY(`id`))");
        // The Message id is a plain INTEGER primary key without AUTOINCREMENT, so ids come from
        // whoever inserts the row. mediaUrlList, videoInfoEntity and videoRequest are the only
        // nullable columns.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Message` (`id` INTEGER NOT NULL, `body` TEXT NOT NULL, `customerId` INTEGER NOT NULL, `sent` INTEGER NOT NULL, `toMe` INTEGER NOT NULL, `read` INTEGER NOT NULL, `date` INTEGER NOT NULL, `senderName` TEXT NOT NULL, `mediaType` TEXT NOT NULL, `mediaUrlList` TEXT, `videoInfoEntity` TEXT, `videoRequest` TEXT, `createdAt` INTEGER NOT NULL, `isDeleted` INTEGER NOT NULL, `pendingToSend` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Vehicle` (`vehicleId` INTEGER NOT NULL, `vehicleName` TEXT NOT NULL, `stockCode` TEXT NOT NULL, `image` TEXT NOT NULL, `brand` TEXT NOT NULL, `model` TEXT NOT NULL, `vin` TEXT NOT NULL, `year` INTEGER NOT NULL, `linkList` TEXT NOT NULL, PRIMARY KEY(`vehicleId`))");
        // The MpiLine key is (category, name) and does not include id or repairOrderId. For
        // example, a row with category "Brakes" and name "Front pads" under repair order 5
        // collides with the same pair under repair order 9, and the insert conflicts.
        db.execSQL("CREATE TABLE IF NOT EXISTS `MpiLine` (`id` INTEGER NOT NULL, `repairOrderId` INTEGER NOT NULL, `category` TEXT NOT NULL, `name` TEXT NOT NULL, `workType` TEXT NOT NULL, `comments` TEXT NOT NULL, `videoThumbnail` TEXT NOT NULL, `videoClipUrlList` TEXT NOT NULL, PRIMARY KEY(`category`, `name`))");
        // RepairOrder is keyed by its INTEGER id alone. Every column is NOT NULL, including the
        // intro and outro URLs, so a row without a video needs a non-null value such as an empty
        // string in those columns.
        db.execSQL("CREATE TABLE IF NOT EXISTS `RepairOrder` (`id` INTEGER NOT NULL, `repairOrderNumber` TEXT NOT NULL, `customerId` INTEGER NOT NULL, `customerName` TEXT NOT NULL, `customerPhone` TEXT NOT NULL, `customerEmail` TEXT NOT NULL, `dateOpened` INTEGER NOT NULL, `franchiseId` INTEGER NOT NULL, `serviceAdvisorId` INTEGER NOT NULL, `status` TEXT NOT NULL, `mpiState` TEXT NOT NULL, `introVideoUrl` TEXT NOT NULL, `outroVideoUrl` TEXT NOT NULL, `introThumbUrl` TEXT NOT NULL, `outroThumbUrl` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // AUTOINCREMENT means SQLite never reuses an id from a deleted Upload, so a stale uploadId
        // cannot later point at a different upload. The column info in onValidateSchema records only key position
        // and nullability, not AUTOINCREMENT.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Upload` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `videoUrl` TEXT NOT NULL, `thumbUrl` TEXT NOT NULL, `videoDuration` INTEGER NOT NULL, `uploadDirPath` TEXT NOT NULL, `videoPathList` TEXT NOT NULL, `videoPath` TEXT NOT NULL, `thumbPath` TEXT NOT NULL, `bucket` TEXT NOT NULL, `videoResolution` INTEGER NOT NULL, `videoOrientation` TEXT NOT NULL, `progress` INTEGER NOT NULL, `type` TEXT NOT NULL, `stage` TEXT NOT NULL, `status` TEXT NOT NULL, `createdAt` INTEGER NOT NULL)");
        // Here uploadId is both the primary key and a foreign key to Upload.id, so each upload has
        // at most one customer-video row. ON DELETE CASCADE removes that row when its Upload row
        // is deleted, but only on connections where onOpen has switched foreign_keys on.
        db.execSQL("CREATE TABLE IF NOT EXISTS `CustomerVideoUpload` (`uploadId` INTEGER NOT NULL, `name` TEXT NOT NULL, `franchiseId` INTEGER NOT NULL, `category` TEXT NOT NULL, `messageType` TEXT NOT NULL, `language` TEXT NOT NULL, `customerId` INTEGER NOT NULL, `customerName` TEXT NOT NULL, `customerEmail` TEXT NOT NULL, `customerPhoneNumber` TEXT NOT NULL, `serviceAdvisorId` INTEGER NOT NULL, `repairOrderId` INTEGER NOT NULL, `vehicleId` INTEGER NOT NULL, `shared` INTEGER NOT NULL, PRIMARY KEY(`uploadId`), FOREIGN KEY(`uploadId`) REFERENCES `Upload`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // The key is (type, repairOrderId), not uploadId, so a repair order holds one upload per
        // type. Inserting a second upload of the same type for the same repair order conflicts
        // with the first. The cascade from Upload works as it does for CustomerVideoUpload.
        db.execSQL("CREATE TABLE IF NOT EXISTS `RepairOrderVideoUpload` (`uploadId` INTEGER NOT NULL, `type` TEXT NOT NULL, `repairOrderId` INTEGER NOT NULL, PRIMARY KEY(`type`, `repairOrderId`), FOREIGN KEY(`uploadId`) REFERENCES `Upload`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // The key is (repairOrderId, name, category), in that order, which is also the key
        // position order checked in onValidateSchema. Unlike MpiLine, the repair order is part of the key, so the
        // same category and name can exist under different repair orders.
        db.execSQL("CREATE TABLE IF NOT EXISTS `MpiLineVideoUpload` (`uploadId` INTEGER NOT NULL, `repairOrderId` INTEGER NOT NULL, `name` TEXT NOT NULL, `category` TEXT NOT NULL, `workType` TEXT NOT NULL, `comments` TEXT NOT NULL, PRIMARY KEY(`repairOrderId`, `name`, `category`), FOREIGN KEY(`uploadId`) REFERENCES `Upload`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // RemoteKey rows are keyed by the pair (type, itemId). The same itemId can therefore
        // appear once under each type. prevKey and nextKey are nullable, so either can be absent
        // for a row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `RemoteKey` (`type` TEXT NOT NULL, `itemId` TEXT NOT NULL, `prevKey` INTEGER, `nextKey` INTEGER, PRIMARY KEY(`type`, `itemId`))");
        // Created with IF NOT EXISTS like the data tables, so running createAllTables again on an existing file
        // does not fail. The master table is not dropped in dropAllTables, so its row survives a drop and
        // recreate.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 stores the identity hash as the same literal that is passed as the first hash to
        // RoomOpenHelper below. On each open the helper reads this row and compares it with both
        // literals. If it matches neither, opening fails, so the literal here and the one passed
        // to the helper must be changed together.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9fadee89962477289bfc2fefe2a87f7e')");
      }

      @Override
      public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `User`");
        db.execSQL("DROP TABLE IF EXISTS `Franchise`");
        db.execSQL("DROP TABLE IF EXISTS `Customer`");
        db.execSQL("DROP TABLE IF EXISTS `Video`");
        db.execSQL("DROP TABLE IF EXISTS `Message`");
        db.execSQL("DROP TABLE IF EXISTS `Vehicle`");
        db.execSQL("DROP TABLE IF EXISTS `MpiLine`");
        db.execSQL("DROP TABLE IF EXISTS `RepairOrder`");
        db.execSQL("DROP TABLE IF EXISTS `Upload`");
        db.execSQL("DROP TABLE IF EXISTS `CustomerVideoUpload`");
        db.execSQL("DROP TABLE IF EXISTS `RepairOrderVideoUpload`");
        db.execSQL("DROP TABLE IF EXISTS `MpiLineVideoUpload`");
        db.execSQL("DROP TABLE IF EXISTS `RemoteKey`");
        // mCallbacks may be null, in which case no callback is visited.
        final List<? extends RoomDatabase.Callback> list = AppDatabase_Impl.this.mCallbacks;
        if (list != null) {
          for (RoomDatabase.Callback callback : list) {
            // Only null-checks each registered callback.
            callback.getClass();
          }
        }
      }

      @Override
      public void onCreate(@NonNull SupportSQLiteDatabase db) {
        // Same visit as in dropAllTables, without touching the schema.
        final List<? extends RoomDatabase.Callback> list = AppDatabase_Impl.this.mCallbacks;
        if (list != null) {
          for (RoomDatabase.Callback callback : list) {
            // Only null-checks each registered callback.
            callback.getClass();
          }
        }
      }

      // Runs when the database is opened. The handle is stored in mDatabase before any other step,
      // so code reached from internalInitInvalidationTracker(db) or from the callbacks already finds it set.
      @Override
      public void onOpen(@NonNull SupportSQLiteDatabase db) {
        AppDatabase_Impl.this.mDatabase = db;
        db.execSQL("PRAGMA foreign_keys = ON");
        // Prepares change tracking on this handle for the tables listed in
        // createInvalidationTracker. It must come after mDatabase is set and before user callbacks
        // run, so any queries they issue are already tracked.
        AppDatabase_Impl.this.internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> list = AppDatabase_Impl.this.mCallbacks;
        if (list != null) {
          for (RoomDatabase.Callback callback : list) {
            // Unlike dropAllTables and onCreate, this loop passes the opened handle to every
            // registered callback.
            callback.onOpen(db);
          }
        }
      }

      // Delegates to DBUtil.dropFtsSyncTriggers with the handle; nothing else happens here.
      @Override
      public void onPreMigrate(@NonNull SupportSQLiteDatabase db) {
        // Removes triggers that keep FTS tables in sync before migrations run. None of the
        // statements in createAllTables creates such a trigger.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @NonNull
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(5);
        // TableInfo.Column takes the name, the declared type, the not-null flag, the 1-based
        // primary-key position (0 means the column is outside the key), a default value (null
        // here) and a trailing 1, TableInfo's marker for a column described by the entity. Columns
        // are compared by type affinity, so for example "INTEGER" and "INT" count as equal.
        _columnsUser.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsUser.put("homeScreenText", new TableInfo.Column("homeScreenText", "TEXT", true, 0, null, 1));
        _columnsUser.put("videosThisWeek", new TableInfo.Column("videosThisWeek", "INTEGER", true, 0, null, 1));
        _columnsUser.put("weeklyTarget", new TableInfo.Column("weeklyTarget", "INTEGER", true, 0, null, 1));
        _columnsUser.put("liveStreamUrl", new TableInfo.Column("liveStreamUrl", "TEXT", true, 0, null, 1));
        // An empty set means the expected table declares no foreign keys. A foreign key that
        // exists in the file but is missing here makes the comparison fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet _indicesUser = new HashSet(0);
        final TableInfo _infoUser = new TableInfo("User", _columnsUser, _foreignKeysUser, _indicesUser);
        final TableInfo _existingUser = TableInfo.read(db, "User");
        // TableInfo.equals compares the table name, the column maps and the foreign-key sets. It
        // compares indices only when both sides carry an index set.
        if (!_infoUser.equals(_existingUser)) {
          // The failure message names the table, the entity class and both descriptions. A
          // mismatch on User therefore shows the expected five columns next to whatever read()
          // found.
          return new RoomOpenHelper.ValidationResult(false, "User(com.raldator.androidapp.data.entities.UserEntity).\n"
                  + " Expected:\n" + _infoUser + "\n"
                  + " Found:\n" + _existingUser);
        }
        // The map size passed to each HashMap equals that table's column count: 16 here, and 37
        // for Video. It is only a sizing hint, so a missing or extra put does not fail at this
        // point. The mismatch only surfaces when the maps are compared.
        final HashMap<String, TableInfo.Column> _columnsFranchise = new HashMap<String, TableInfo.Column>(16);
        _columnsFranchise.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsFranchise.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsFranchise.put("city", new TableInfo.Column("city", "TEXT", true, 0, null, 1));
        _columnsFranchise.put("state", new TableInfo.Column("state", "TEXT", true, 0, null, 1));
        _columnsFranchise.put("requireOptIn", new TableInfo.Column("requireOptIn", "INTEGER", true, 0, null, 1));
        _columnsFranchise.put("allowedSocial", new TableInfo.Column("allowedSocial", "TEXT", true, 0, null, 1));
        _columnsFranchise.put("messagingEnabled", new TableInfo.Column("messagingEnabled", "INTEGER", true, 0, null, 1));
        // The false flag matches the nullable liveStreamUrl in the CREATE statement. If the flag
        // were changed to true without changing the DDL, validation would fail.
        _columnsFranchise.put("liveStreamUrl", new TableInfo.Column("liveStreamUrl", "TEXT", false, 0, null, 1));
        _columnsFranchise.put("facebookEnabled", new TableInfo.Column("facebookEnabled", "INTEGER", true, 0, null, 1));
        _columnsFranchise.put("whatsAppEnabled", new TableInfo.Column("whatsAppEnabled", "INTEGER", true, 0, null, 1));
        _columnsFranchise.put("inventoryEnabled", new TableInfo.Column("inventoryEnabled", "INTEGER", true, 0, null, 1));
        _columnsFranchise.put("videoLanguages", new TableInfo.Column("videoLanguages", "TEXT", true, 0, null, 1));
        _columnsFranchise.put("vehicleMandatoryVideoTypeList", new TableInfo.Column("vehicleMandatoryVideoTypeList", "TEXT", true, 0, null, 1));
        _columnsFranchise.put("talneNoEnabled", new TableInfo.Column("talneNoEnabled", "INTEGER", true, 0, null, 1));
        _columnsFranchise.put("unreadMessagesCount", new TableInfo.Column("unreadMessagesCount", "INTEGER", true, 0, null, 1));
        _columnsFranchise.put("mpiEnabled", new TableInfo.Column("mpiEnabled", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFranchise = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet _indicesFranchise = new HashSet(0);
        final TableInfo _infoFranchise = new TableInfo("Franchise", _columnsFranchise, _foreignKeysFranchise, _indicesFranchise);
        final TableInfo _existingFranchise = TableInfo.read(db, "Franchise");
        if (!_infoFranchise.equals(_existingFranchise)) {
          return new RoomOpenHelper.ValidationResult(false, "Franchise(com.raldator.androidapp.data.entities.FranchiseEntity).\n"
                  + " Expected:\n" + _infoFranchise + "\n"
                  + " Found:\n" + _existingFranchise);
        }
        final HashMap<String, TableInfo.Column> _columnsCustomer = new HashMap<String, TableInfo.Column>(14);
        // The Customer key is TEXT with key position 1, which matches PRIMARY KEY(`id`) on a TEXT
        // column.
        _columnsCustomer.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsCustomer.put("franchiseId", new TableInfo.Column("franchiseId", "INTEGER", true, 0, null, 1));
        _columnsCustomer.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsCustomer.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, 1));
        _columnsCustomer.put("telephone", new TableInfo.Column("telephone", "TEXT", true, 0, null, 1));
        _columnsCustomer.put("allowedToMessage", new TableInfo.Column("allowedToMessage", "INTEGER", true, 0, null, 1));
        _columnsCustomer.put("unreadCount", new TableInfo.Column("unreadCount", "INTEGER", true, 0, null, 1));
        _columnsCustomer.put("canContact", new TableInfo.Column("canContact", "TEXT", true, 0, null, 1));
        _columnsCustomer.put("hotProspect", new TableInfo.Column("hotProspect", "INTEGER", true, 0, null, 1));
        _columnsCustomer.put("awaitingPersonalVideo", new TableInfo.Column("awaitingPersonalVideo", "INTEGER", true, 0, null, 1));
        _columnsCustomer.put("livesStreamUrl", new TableInfo.Column("livesStreamUrl", "TEXT", true, 0, null, 1));
        _columnsCustomer.put("lastMessagePreview", new TableInfo.Column("lastMessagePreview", "TEXT", true, 0, null, 1));
        _columnsCustomer.put("lastMessageDatetime", new TableInfo.Column("lastMessageDatetime", "INTEGER", true, 0, null, 1));
        _columnsCustomer.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCustomer = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet _indicesCustomer = new HashSet(0);
        final TableInfo _infoCustomer = new TableInfo("Customer", _columnsCustomer, _foreignKeysCustomer, _indicesCustomer);
        final TableInfo _existingCustomer = TableInfo.read(db, "Customer");
        if (!_infoCustomer.equals(_existingCustomer)) {
          return new RoomOpenHelper.ValidationResult(false, "Customer(com.raldator.androidapp.data.entities.CustomerEntity).\n"
                  + " Expected:\n" + _infoCustomer + "\n"
                  + " Found:\n" + _existingCustomer);
        }
        final HashMap<String, TableInfo.Column> _columnsVideo = new HashMap<String, TableInfo.Column>(37);
        _columnsVideo.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsVideo.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsVideo.put("franchiseId", new TableInfo.Column("franchiseId", "INTEGER", true, 0, null, 1));
        _columnsVideo.put("statusStr", new TableInfo.Column("statusStr", "TEXT", true, 0, null, 1));
        // status is nullable while statusStr is not. Both flags have to agree with the Video
        // CREATE statement.
        _columnsVideo.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, 1));
        _columnsVideo.put("favorite", new TableInfo.Column("favorite", "INTEGER", true, 0, null, 1));
        _columnsVideo.put("shared", new TableInfo.Column("shared", "INTEGER", true, 0, null, 1));
        _columnsVideo.put("messageType", new TableInfo.Column("messageType", "TEXT", true, 0, null, 1));
        _columnsVideo.put("whatsAppMessage", new TableInfo.Column("whatsAppMessage", "TEXT", true, 0, null, 1));
        _columnsVideo.put("videoUrl", new TableInfo.Column("videoUrl", "TEXT", true, 0, null, 1));
        _columnsVideo.put("thumbUrl", new TableInfo.Column("thumbUrl", "TEXT", true, 0, null, 1));
        _columnsVideo.put("sharedByOtherUser", new TableInfo.Column("sharedByOtherUser", "INTEGER", true, 0, null, 1));
        _columnsVideo.put("sentToSocialMedia", new TableInfo.Column("sentToSocialMedia", "INTEGER", true, 0, null, 1));
        _columnsVideo.put("pendingApproval", new TableInfo.Column("pendingApproval", "INTEGER", true, 0, null, 1));
        _columnsVideo.put("viewCount", new TableInfo.Column("viewCount", "INTEGER", true, 0, null, 1));
        // customerId is nullable here, which matches the CREATE statement where it has no NOT NULL
        // clause.
        _columnsVideo.put("customerId", new TableInfo.Column("customerId", "INTEGER", false, 0, null, 1));
        _columnsVideo.put("customerName", new TableInfo.Column("customerName", "TEXT", true, 0, null, 1));
        _columnsVideo.put("customerEmail", new TableInfo.Column("customerEmail", "TEXT", true, 0, null, 1));
        _columnsVideo.put("customerMobile", new TableInfo.Column("customerMobile", "TEXT", true, 0, null, 1));
        _columnsVideo.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1));
        _columnsVideo.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, 1));
        _columnsVideo.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", true, 0, null, 1));
        _columnsVideo.put("serviceAdvisorId", new TableInfo.Column("serviceAdvisorId", "INTEGER", true, 0, null, 1));
        _columnsVideo.put("serviceAdvisorName", new TableInfo.Column("serviceAdvisorName", "TEXT", true, 0, null, 1));
        _columnsVideo.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, 1));
        _columnsVideo.put("language", new TableInfo.Column("language", "TEXT", true, 0, null, 1));
        _columnsVideo.put("shortUrl", new TableInfo.Column("shortUrl", "TEXT", true, 0, null, 1));
        _columnsVideo.put("isSaveToDeviceEnabled", new TableInfo.Column("isSaveToDeviceEnabled", "INTEGER", true, 0, null, 1));
        // This starts the block of vehicle columns, vehicleId to linkList, whose not-null flag is
        // false. The same names are checked as not-null for the Vehicle table further down.
        _columnsVideo.put("vehicleId", new TableInfo.Column("vehicleId", "INTEGER", false, 0, null, 1));
        _columnsVideo.put("vehicleName", new TableInfo.Column("vehicleName", "TEXT", false, 0, null, 1));
        _columnsVideo.put("stockCode", new TableInfo.Column("stockCode", "TEXT", false, 0, null, 1));
        _columnsVideo.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, 1));
        _columnsVideo.put("brand", new TableInfo.Column("brand", "TEXT", false, 0, null, 1));
        _columnsVideo.put("model", new TableInfo.Column("model", "TEXT", false, 0, null, 1));
        _columnsVideo.put("vin", new TableInfo.Column("vin", "TEXT", false, 0, null, 1));
        _columnsVideo.put("year", new TableInfo.Column("year", "INTEGER", false, 0, null, 1));
        _columnsVideo.put("linkList", new TableInfo.Column("linkList", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVideo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet _indicesVideo = new HashSet(0);
        final TableInfo _infoVideo = new TableInfo("Video", _columnsVideo, _foreignKeysVideo, _indicesVideo);
        final TableInfo _existingVideo = TableInfo.read(db, "Video");
        if (!_infoVideo.equals(_existingVideo)) {
          return new RoomOpenHelper.ValidationResult(false, "Video(com.raldator.androidapp.data.entities.VideoEntity).\n"
                  + " Expected:\n" + _infoVideo + "\n"
                  + " Found:\n" + _existingVideo);
        }
        final HashMap<String, TableInfo.Column> _columnsMessage = new HashMap<String, TableInfo.Column>(15);
        _columnsMessage.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsMessage.put("body", new TableInfo.Column("body", "TEXT", true, 0, null, 1));
        _columnsMessage.put("customerId", new TableInfo.Column("customerId", "INTEGER", true, 0, null, 1));
        _columnsMessage.put("sent", new TableInfo.Column("sent", "INTEGER", true, 0, null, 1));
        _columnsMessage.put("toMe", new TableInfo.Column("toMe", "INTEGER", true, 0, null, 1));
        _columnsMessage.put("read", new TableInfo.Column("read", "INTEGER", true, 0, null, 1));
        _columnsMessage.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
        _columnsMessage.put("senderName", new TableInfo.Column("senderName", "TEXT", true, 0, null, 1));
        _columnsMessage.put("mediaType", new TableInfo.Column("mediaType", "TEXT", true, 0, null, 1));
        // These three nullable columns, mediaUrlList, videoInfoEntity and videoRequest, are the
        // only columns of Message without NOT NULL.
        _columnsMessage.put("mediaUrlList", new TableInfo.Column("mediaUrlList", "TEXT", false, 0, null, 1));
        _columnsMessage.put("videoInfoEntity", new TableInfo.Column("videoInfoEntity", "TEXT", false, 0, null, 1));
        _columnsMessage.put("videoRequest", new TableInfo.Column("videoRequest", "TEXT", false, 0, null, 1));
        _columnsMessage.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1));
        _columnsMessage.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", true, 0, null, 1));
        _columnsMessage.put("pendingToSend", new TableInfo.Column("pendingToSend", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMessage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet _indicesMessage = new HashSet(0);
        final TableInfo _infoMessage = new TableInfo("Message", _columnsMessage, _foreignKeysMessage, _indicesMessage);
        final TableInfo _existingMessage = TableInfo.read(db, "Message");
        if (!_infoMessage.equals(_existingMessage)) {
          return new RoomOpenHelper.ValidationResult(false, "Message(com.raldator.androidapp.data.entities.MessageEntity).\n"
                  + " Expected:\n" + _infoMessage + "\n"
                  + " Found:\n" + _existingMessage);
        }
        final HashMap<String, TableInfo.Column> _columnsVehicle = new HashMap<String, TableInfo.Column>(9);
        // vehicleId is the whole Vehicle key, so it has key position 1.
        _columnsVehicle.put("vehicleId", new TableInfo.Column("vehicleId", "INTEGER", true, 1, null, 1));
        _columnsVehicle.put("vehicleName", new TableInfo.Column("vehicleName", "TEXT", true, 0, null, 1));
        _columnsVehicle.put("stockCode", new TableInfo.Column("stockCode", "TEXT", true, 0, null, 1));
        _columnsVehicle.put("image", new TableInfo.Column("image", "TEXT", true, 0, null, 1));
        _columnsVehicle.put("brand", new TableInfo.Column("brand", "TEXT", true, 0, null, 1));
        _columnsVehicle.put("model", new TableInfo.Column("model", "TEXT", true, 0, null, 1));
        _columnsVehicle.put("vin", new TableInfo.Column("vin", "TEXT", true, 0, null, 1));
        _columnsVehicle.put("year", new TableInfo.Column("year", "INTEGER", true, 0, null, 1));
        _columnsVehicle.put("linkList", new TableInfo.Column("linkList", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVehicle = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet _indicesVehicle = new HashSet(0);
        final TableInfo _infoVehicle = new TableInfo("Vehicle", _columnsVehicle, _foreignKeysVehicle, _indicesVehicle);
        final TableInfo _existingVehicle = TableInfo.read(db, "Vehicle");
        if (!_infoVehicle.equals(_existingVehicle)) {
          return new RoomOpenHelper.ValidationResult(false, "Vehicle(com.raldator.androidapp.data.entities.VehicleEntity).\n"
                  + " Expected:\n" + _infoVehicle + "\n"
                  + " Found:\n" + _existingVehicle);
        }
        final HashMap<String, TableInfo.Column> _columnsMpiLine = new HashMap<String, TableInfo.Column>(8);
        // id has key position 0 even though it is named id, because MpiLine's key is (category,
        // name). Giving id a nonzero position would no longer match PRIMARY KEY(`category`,
        // `name`).
        _columnsMpiLine.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, 1));
        _columnsMpiLine.put("repairOrderId", new TableInfo.Column("repairOrderId", "INTEGER", true, 0, null, 1));
        // category and name have key positions 1 and 2 in the same order as the PRIMARY KEY
        // clause. Swapping the two positions would make validation fail against a file created by
        // createAllTables.
        _columnsMpiLine.put("category", new TableInfo.Column("category", "TEXT", true, 1, null, 1));
        _columnsMpiLine.put("name", new TableInfo.Column("name", "TEXT", true, 2, null, 1));
        _columnsMpiLine.put("workType", new TableInfo.Column("workType", "TEXT", true, 0, null, 1));
        _columnsMpiLine.put("comments", new TableInfo.Column("comments", "TEXT", true, 0, null, 1));
        _columnsMpiLine.put("videoThumbnail", new TableInfo.Column("videoThumbnail", "TEXT", true, 0, null, 1));
        _columnsMpiLine.put("videoClipUrlList", new TableInfo.Column("videoClipUrlList", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMpiLine = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet _indicesMpiLine = new HashSet(0);
        final TableInfo _infoMpiLine = new TableInfo("MpiLine", _columnsMpiLine, _foreignKeysMpiLine, _indicesMpiLine);
        final TableInfo _existingMpiLine = TableInfo.read(db, "MpiLine");
        if (!_infoMpiLine.equals(_existingMpiLine)) {
          return new RoomOpenHelper.ValidationResult(false, "MpiLine(com.raldator.androidapp.data.entities.MpiLineEntity).\n"
                  + " Expected:\n" + _infoMpiLine + "\n"
                  + " Found:\n" + _existingMpiLine);
        }
        final HashMap<String, TableInfo.Column> _columnsRepairOrder = new HashMap<String, TableInfo.Column>(15);
        // RepairOrder's id is the single key column, at position 1.
        _columnsRepairOrder.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsRepairOrder.put("repairOrderNumber", new TableInfo.Column("repairOrderNumber", "TEXT", true, 0, null, 1));
        _columnsRepairOrder.put("customerId", new TableInfo.Column("customerId", "INTEGER", true, 0, null, 1));
        _columnsRepairOrder.put("customerName", new TableInfo.Column("customerName", "TEXT", true, 0, null, 1));
        _columnsRepairOrder.put("customerPhone", new TableInfo.Column("customerPhone", "TEXT", true, 0, null, 1));
        _columnsRepairOrder.put("customerEmail", new TableInfo.Column("customerEmail", "TEXT", true, 0, null, 1));
        _columnsRepairOrder.put("dateOpened", new TableInfo.Column("dateOpened", "INTEGER", true, 0, null, 1));
        _columnsRepairOrder.put("franchiseId", new TableInfo.Column("franchiseId", "INTEGER", true, 0, null, 1));
        _columnsRepairOrder.put("serviceAdvisorId", new TableInfo.Column("serviceAdvisorId", "INTEGER", true, 0, null, 1));
        _columnsRepairOrder.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
        _columnsRepairOrder.put("mpiState", new TableInfo.Column("mpiState", "TEXT", true, 0, null, 1));
        _columnsRepairOrder.put("introVideoUrl", new TableInfo.Column("introVideoUrl", "TEXT", true, 0, null, 1));
        _columnsRepairOrder.put("outroVideoUrl", new TableInfo.Column("outroVideoUrl", "TEXT", true, 0, null, 1));
        _columnsRepairOrder.put("introThumbUrl", new TableInfo.Column("introThumbUrl", "TEXT", true, 0, null, 1));
        _columnsRepairOrder.put("outroThumbUrl", new TableInfo.Column("outroThumbUrl", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRepairOrder = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet _indicesRepairOrder = new HashSet(0);
        final TableInfo _infoRepairOrder = new TableInfo("RepairOrder", _columnsRepairOrder, _foreignKeysRepairOrder, _indicesRepairOrder);
        final TableInfo _existingRepairOrder = TableInfo.read(db, "RepairOrder");
        if (!_infoRepairOrder.equals(_existingRepairOrder)) {
          return new RoomOpenHelper.ValidationResult(false, "RepairOrder(com.raldator.androidapp.data.entities.RepairOrderEntity).\n"
                  + " Expected:\n" + _infoRepairOrder + "\n"
                  + " Found:\n" + _existingRepairOrder);
        }
        final HashMap<String, TableInfo.Column> _columnsUpload = new HashMap<String, TableInfo.Column>(17);
        // Position 1 matches the inline PRIMARY KEY on Upload.id. The comparison does not see
        // AUTOINCREMENT.
        _columnsUpload.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsUpload.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsUpload.put("videoUrl", new TableInfo.Column("videoUrl", "TEXT", true, 0, null, 1));
        _columnsUpload.put("thumbUrl", new TableInfo.Column("thumbUrl", "TEXT", true, 0, null, 1));
        _columnsUpload.put("videoDuration", new TableInfo.Column("videoDuration", "INTEGER", true, 0, null, 1));
        _columnsUpload.put("uploadDirPath", new TableInfo.Column("uploadDirPath", "TEXT", true, 0, null, 1));
        _columnsUpload.put("videoPathList", new TableInfo.Column("videoPathList", "TEXT", true, 0, null, 1));
        _columnsUpload.put("videoPath", new TableInfo.Column("videoPath", "TEXT", true, 0, null, 1));
        _columnsUpload.put("thumbPath", new TableInfo.Column("thumbPath", "TEXT", true, 0, null, 1));
        _columnsUpload.put("bucket", new TableInfo.Column("bucket", "TEXT", true, 0, null, 1));
        _columnsUpload.put("videoResolution", new TableInfo.Column("videoResolution", "INTEGER", true, 0, null, 1));
        _columnsUpload.put("videoOrientation", new TableInfo.Column("videoOrientation", "TEXT", true, 0, null, 1));
        _columnsUpload.put("progress", new TableInfo.Column("progress", "INTEGER", true, 0, null, 1));
        _columnsUpload.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        _columnsUpload.put("stage", new TableInfo.Column("stage", "TEXT", true, 0, null, 1));
        _columnsUpload.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
        _columnsUpload.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUpload = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet _indicesUpload = new HashSet(0);
        final TableInfo _infoUpload = new TableInfo("Upload", _columnsUpload, _foreignKeysUpload, _indicesUpload);
        final TableInfo _existingUpload = TableInfo.read(db, "Upload");
        if (!_infoUpload.equals(_existingUpload)) {
          return new RoomOpenHelper.ValidationResult(false, "Upload(com.raldator.androidapp.data.entities.UploadEntity).\n"
                  + " Expected:\n" + _infoUpload + "\n"
                  + " Found:\n" + _existingUpload);
        }
        final HashMap<String, TableInfo.Column> _columnsCustomerVideoUpload = new HashMap<String, TableInfo.Column>(14);
        // uploadId alone is the key of CustomerVideoUpload, at position 1, and is also the
        // foreign-key column declared below.
        _columnsCustomerVideoUpload.put("uploadId", new TableInfo.Column("uploadId", "INTEGER", true, 1, null, 1));
        _columnsCustomerVideoUpload.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsCustomerVideoUpload.put("franchiseId", new TableInfo.Column("franchiseId", "INTEGER", true, 0, null, 1));
        _columnsCustomerVideoUpload.put("category", new TableInfo.Column("category", "TEXT", true, 0, null, 1));
        _columnsCustomerVideoUpload.put("messageType", new TableInfo.Column("messageType", "TEXT", true, 0, null, 1));
        _columnsCustomerVideoUpload.put("language", new TableInfo.Column("language", "TEXT", true, 0, null, 1));
        _columnsCustomerVideoUpload.put("customerId", new TableInfo.Column("customerId", "INTEGER", true, 0, null, 1));
        _columnsCustomerVideoUpload.put("customerName", new TableInfo.Column("customerName", "TEXT", true, 0, null, 1));
        _columnsCustomerVideoUpload.put("customerEmail", new TableInfo.Column("customerEmail", "TEXT", true, 0, null, 1));
        _columnsCustomerVideoUpload.put("customerPhoneNumber", new TableInfo.Column("customerPhoneNumber", "TEXT", true, 0, null, 1));
        _columnsCustomerVideoUpload.put("serviceAdvisorId", new TableInfo.Column("serviceAdvisorId", "INTEGER", true, 0, null, 1));
        _columnsCustomerVideoUpload.put("repairOrderId", new TableInfo.Column("repairOrderId", "INTEGER", true, 0, null, 1));
        _columnsCustomerVideoUpload.put("vehicleId", new TableInfo.Column("vehicleId", "INTEGER", true, 0, null, 1));
        _columnsCustomerVideoUpload.put("shared", new TableInfo.Column("shared", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCustomerVideoUpload = new HashSet<TableInfo.ForeignKey>(1);
        // TableInfo.ForeignKey takes the parent table, the ON DELETE action, the ON UPDATE action,
        // the child columns and the parent columns. These must agree with the clause in the CREATE
        // statement. For example, changing the DDL to ON DELETE SET NULL without changing
        // "CASCADE" here would fail validation.
        _foreignKeysCustomerVideoUpload.add(new TableInfo.ForeignKey("Upload", "CASCADE", "NO ACTION",Arrays.asList("uploadId"), Arrays.asList("id")));
        final HashSet _indicesCustomerVideoUpload = new HashSet(0);
        final TableInfo _infoCustomerVideoUpload = new TableInfo("CustomerVideoUpload", _columnsCustomerVideoUpload, _foreignKeysCustomerVideoUpload, _indicesCustomerVideoUpload);
        final TableInfo _existingCustomerVideoUpload = TableInfo.read(db, "CustomerVideoUpload");
        if (!_infoCustomerVideoUpload.equals(_existingCustomerVideoUpload)) {
          return new RoomOpenHelper.ValidationResult(false, "CustomerVideoUpload(com.raldator.androidapp.data.entities.CustomerVideoUploadEntity).\n"
                  + " Expected:\n" + _infoCustomerVideoUpload + "\n"
                  + " Found:\n" + _existingCustomerVideoUpload);
        }
        final HashMap<String, TableInfo.Column> _columnsRepairOrderVideoUpload = new HashMap<String, TableInfo.Column>(3);
        // In RepairOrderVideoUpload, uploadId has position 0 because the key is (type,
        // repairOrderId). Several rows may therefore point at the same upload.
        _columnsRepairOrderVideoUpload.put("uploadId", new TableInfo.Column("uploadId", "INTEGER", true, 0, null, 1));
        // type at position 1 and repairOrderId at position 2 mirror PRIMARY KEY(`type`,
        // `repairOrderId`).
        _columnsRepairOrderVideoUpload.put("type", new TableInfo.Column("type", "TEXT", true, 1, null, 1));
        _columnsRepairOrderVideoUpload.put("repairOrderId", new TableInfo.Column("repairOrderId", "INTEGER", true, 2, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRepairOrderVideoUpload = new HashSet<TableInfo.ForeignKey>(1);
        // This is the same cascade-on-delete link to Upload.id that is declared for
        // CustomerVideoUpload.
        _foreignKeysRepairOrderVideoUpload.add(new TableInfo.ForeignKey("Upload", "CASCADE", "NO ACTION",Arrays.asList("uploadId"), Arrays.asList("id")));
        final HashSet _indicesRepairOrderVideoUpload = new HashSet(0);
        final TableInfo _infoRepairOrderVideoUpload = new TableInfo("RepairOrderVideoUpload", _columnsRepairOrderVideoUpload, _foreignKeysRepairOrderVideoUpload, _indicesRepairOrderVideoUpload);
        final TableInfo _existingRepairOrderVideoUpload = TableInfo.read(db, "RepairOrderVideoUpload");
        if (!_infoRepairOrderVideoUpload.equals(_existingRepairOrderVideoUpload)) {
          return new RoomOpenHelper.ValidationResult(false, "RepairOrderVideoUpload(com.raldator.androidapp.data.entities.RepairOrderVideoUploadEntity).\n"
                  + " Expected:\n" + _infoRepairOrderVideoUpload + "\n"
                  + " Found:\n" + _existingRepairOrderVideoUpload);
        }
        final HashMap<String, TableInfo.Column> _columnsMpiLineVideoUpload = new HashMap<String, TableInfo.Column>(6);
        // uploadId is outside the key, at position 0. Positions 1 to 3 below follow the order of
        // the key in the CREATE statement.
        _columnsMpiLineVideoUpload.put("uploadId", new TableInfo.Column("uploadId", "INTEGER", true, 0, null, 1));
        _columnsMpiLineVideoUpload.put("repairOrderId", new TableInfo.Column("repairOrderId", "INTEGER", true, 1, null, 1));
        _columnsMpiLineVideoUpload.put("name", new TableInfo.Column("name", "TEXT", true, 2, null, 1));
        _columnsMpiLineVideoUpload.put("category", new TableInfo.Column("category", "TEXT", true, 3, null, 1));
        _columnsMpiLineVideoUpload.put("workType", new TableInfo.Column("workType", "TEXT", true, 0, null, 1));
        _columnsMpiLineVideoUpload.put("comments", new TableInfo.Column("comments", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMpiLineVideoUpload = new HashSet<TableInfo.ForeignKey>(1);
        // This third foreign key to Upload makes MpiLineVideoUpload rows disappear with their
        // upload once foreign keys are on.
        _foreignKeysMpiLineVideoUpload.add(new TableInfo.ForeignKey("Upload", "CASCADE", "NO ACTION",Arrays.asList("uploadId"), Arrays.asList("id")));
        final HashSet _indicesMpiLineVideoUpload = new HashSet(0);
        final TableInfo _infoMpiLineVideoUpload = new TableInfo("MpiLineVideoUpload", _columnsMpiLineVideoUpload, _foreignKeysMpiLineVideoUpload, _indicesMpiLineVideoUpload);
        final TableInfo _existingMpiLineVideoUpload = TableInfo.read(db, "MpiLineVideoUpload");
        if (!_infoMpiLineVideoUpload.equals(_existingMpiLineVideoUpload)) {
          return new RoomOpenHelper.ValidationResult(false, "MpiLineVideoUpload(com.raldator.androidapp.data.entities.MpiLineVideoUploadEntity).\n"
                  + " Expected:\n" + _infoMpiLineVideoUpload + "\n"
                  + " Found:\n" + _existingMpiLineVideoUpload);
        }
        final HashMap<String, TableInfo.Column> _columnsRemoteKey = new HashMap<String, TableInfo.Column>(4);
        // type and itemId take positions 1 and 2 to match PRIMARY KEY(`type`, `itemId`).
        _columnsRemoteKey.put("type", new TableInfo.Column("type", "TEXT", true, 1, null, 1));
        _columnsRemoteKey.put("itemId", new TableInfo.Column("itemId", "TEXT", true, 2, null, 1));
        // prevKey and nextKey are the two nullable columns of RemoteKey.
        _columnsRemoteKey.put("prevKey", new TableInfo.Column("prevKey", "INTEGER", false, 0, null, 1));
        _columnsRemoteKey.put("nextKey", new TableInfo.Column("nextKey", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRemoteKey = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet _indicesRemoteKey = new HashSet(0);
        final TableInfo _infoRemoteKey = new TableInfo("RemoteKey", _columnsRemoteKey, _foreignKeysRemoteKey, _indicesRemoteKey);
        final TableInfo _existingRemoteKey = TableInfo.read(db, "RemoteKey");
        if (!_infoRemoteKey.equals(_existingRemoteKey)) {
          return new RoomOpenHelper.ValidationResult(false, "RemoteKey(com.raldator.androidapp.data.entities.RemoteKeyEntity).\n"
                  + " Expected:\n" + _infoRemoteKey + "\n"
                  + " Found:\n" + _existingRemoteKey);
        }
        // This is reached only after all thirteen tables have compared equal. The null message is
        // used only with a valid result.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "9fadee89962477289bfc2fefe2a87f7e", "2ff6bf8ead10ea4cdf5a7cb94fecc0d0");
    // The Configuration arguments are the context, the database name, the RoomOpenHelper acting as
    // callback, and two false flags: one keeps the file out of the no-backup directory and the
    // other disallows data loss during recovery. A null name yields an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(config.context, config.name, givenopenHelper, false, false);
    // The factory comes from the DatabaseConfiguration. The file is opened, and the delegate hooks
    // run, only when a readable or writable database is first requested.
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    // Getting the writable database may be the first real open, which runs onOpen and turns on
    // foreign keys before the deletes below.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      _db.execSQL("DELETE FROM `User`");
      _db.execSQL("DELETE FROM `Franchise`");
      _db.execSQL("DELETE FROM `Customer`");
      _db.execSQL("DELETE FROM `Video`");
      _db.execSQL("DELETE FROM `Message`");
      _db.execSQL("DELETE FROM `Vehicle`");
      _db.execSQL("DELETE FROM `MpiLine`");
      _db.execSQL("DELETE FROM `RepairOrder`");
      // When foreign keys are on, deleting Upload rows already cascades to the three upload child
      // tables. The DELETE statements that follow then find those tables empty or clear whatever
      // rows remain.
      _db.execSQL("DELETE FROM `Upload`");
      _db.execSQL("DELETE FROM `CustomerVideoUpload`");
      _db.execSQL("DELETE FROM `RepairOrderVideoUpload`");
      _db.execSQL("DELETE FROM `MpiLineVideoUpload`");
      _db.execSQL("DELETE FROM `RemoteKey`");
      // If any DELETE throws, this step is skipped and endTransaction rolls back the whole batch,
      // leaving every table with its previous rows.
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A FULL checkpoint copies the write-ahead log back into the main file. The cursor is closed
      // at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction. If the caller had already opened an outer
      // transaction, endTransaction closes only the inner level, inTransaction() stays true, and
      // the compaction is skipped.
      if (!_db.inTransaction()) {
        // VACUUM rebuilds the file and returns the pages freed by the deletes.
        _db.execSQL("VACUUM");
      }
    }
  }

  @NonNull
  @Override
  public final InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The thirteen names follow the same order as createAllTables and clearAllTables.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "User","Franchise","Customer","Video","Message","Vehicle","MpiLine","RepairOrder","Upload","CustomerVideoUpload","RepairOrderVideoUpload","MpiLineVideoUpload","RemoteKey");
  }

  @Override
  public final List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // A new empty list is returned on each call.
    return new ArrayList<>();
  }

  @Override
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(UserDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(FranchiseDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(CustomerAssignmentApi.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(RemoteKeyDao2.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(MessageDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(UploadDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(CustomerVideoUploadDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(MessageDao3.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(MpiLineDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(CustomerVideoUploadDao2.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(RepairOrderVideoUploadDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(MpiLineDao2.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(RemoteKeyDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final CustomerAssignmentApi customerDao() {
    if (settingsDao != null) {
      return settingsDao;
    } else {
      // The lock is the database object itself. The first-time creation of different DAOs is
      // therefore serialized, as is any other code that synchronizes on this instance.
      synchronized(this) {
        if(settingsDao == null) {
          settingsDao = new CustomerDao_Impl(this);
        }
        return settingsDao;
      }
    }
  }

  @Override
  public final CustomerVideoUploadDao2 customerVideoUploadDao() {
    if (vehicleDao != null) {
      return vehicleDao;
    } else {
      synchronized(this) {
        if(vehicleDao == null) {
          vehicleDao = new CustomerVideoUploadDaoImpl(this);
        }
        return vehicleDao;
      }
    }
  }

  @Override
  public final FranchiseDao franchiseDao() {
    if (franchiseDao != null) {
      return franchiseDao;
    } else {
      synchronized(this) {
        if(franchiseDao == null) {
          franchiseDao = new FranchiseDaoImpl(this);
        }
        return franchiseDao;
      }
    }
  }

  @Override
  public final MessageDao messageDao() {
    if (customerDao != null) {
      return customerDao;
    } else {
      synchronized(this) {
        if(customerDao == null) {
          customerDao = new MessageDaoImpl(this);
        }
        return customerDao;
      }
    }
  }

  @Override
  public final MpiLineDao mpiLineDao() {
    if (repairOrderDao != null) {
      return repairOrderDao;
    } else {
      synchronized(this) {
        if(repairOrderDao == null) {
          repairOrderDao = new MpiLineDaoImpl(this);
        }
        return repairOrderDao;
      }
    }
  }

  @Override
  public final MpiLineDao2 mpiLineVideoUploadDao() {
    if (mpiLineDao != null) {
      return mpiLineDao;
    } else {
      synchronized(this) {
        if(mpiLineDao == null) {
          mpiLineDao = new MpiVideoUploadDaoImpl(this);
        }
        return mpiLineDao;
      }
    }
  }

  @Override
  public final RemoteKeyDao remoteKeyDao() {
    if (videoDao != null) {
      return videoDao;
    } else {
      synchronized(this) {
        if(videoDao == null) {
          videoDao = new CustomerDao(this);
        }
        return videoDao;
      }
    }
  }

  @Override
  public final MessageDao3 repairOrderDao() {
    if (messageDao != null) {
      return messageDao;
    } else {
      synchronized(this) {
        if(messageDao == null) {
          messageDao = new RepairOrderDaoImpl(this);
        }
        return messageDao;
      }
    }
  }

  @Override
  public final RepairOrderVideoUploadDao repairOrderVideoUploadDao() {
    if (uploadDao != null) {
      return uploadDao;
    } else {
      synchronized(this) {
        if(uploadDao == null) {
          uploadDao = new UploadDaoImpl(this);
        }
        return uploadDao;
      }
    }
  }

  @Override
  public final UploadDao uploadDao() {
    if (videoUploadDao != null) {
      return videoUploadDao;
    } else {
      synchronized(this) {
        if(videoUploadDao == null) {
          videoUploadDao = new UploadDaoImpl2(this);
        }
        return videoUploadDao;
      }
    }
  }

  @Override
  public final UserDao userDao() {
    if (userDao != null) {
      return userDao;
    } else {
      synchronized(this) {
        if(userDao == null) {
          userDao = new VideoDao(this);
        }
        return userDao;
      }
    }
  }

  @Override
  public final CustomerVideoUploadDao vehicleDao() {
    if (customerVideoUploadDao != null) {
      return customerVideoUploadDao;
    } else {
      synchronized(this) {
        if(customerVideoUploadDao == null) {
          customerVideoUploadDao = new VehicleDao(this);
        }
        return customerVideoUploadDao;
      }
    }
  }

  @Override
  public final RemoteKeyDao2 videoDao() {
    if (remoteKeyDao != null) {
      return remoteKeyDao;
    } else {
      synchronized(this) {
        if(remoteKeyDao == null) {
          remoteKeyDao = new VideoDaoImpl(this);
        }
        return remoteKeyDao;
      }
    }
  }
}
