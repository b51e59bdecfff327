package com.raldator.androidapp.data.dao;

import app.dao.CustomerAssignmentApi;
import app.dao.CustomerDao;
import app.dao.CustomerDao_Impl;
import dao.CustomerVideoUploadDao;
import app.dao.CustomerVideoUploadDao2;
import app.dao.CustomerVideoUploadDaoImpl;
import app.dao.FranchiseDao;
import app.dao.FranchiseDaoImpl;
import dao.MessageDao;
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

import app.room.support.InvalidationTracker;

import database.SqliteDatabaseHandle;
import sqlite.SupportSqliteOpenHelper;

import util.DBUtil;
import util.TableInfo;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.a_2;
import androidx.room.d_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Every DAO field is volatile because the getters below read it without holding a lock. Each
   * field stays null until its getter first runs.
   */
  public volatile VideoDao userDao;

  public volatile VehicleDao customerVideoUploadDao;

  public volatile VideoDaoImpl remoteKeyDao;

  public volatile FranchiseDaoImpl franchiseDao;

  public volatile CustomerDao_Impl settingsDao;

  public volatile MpiVideoUploadDaoImpl mpiLineDao;

  public volatile UploadDaoImpl2 videoUploadDao;

  public volatile MessageDaoImpl customerDao;

  public volatile CustomerVideoUploadDaoImpl vehicleDao;

  public volatile MpiLineDaoImpl repairOrderDao;

  public volatile UploadDaoImpl uploadDao;

  public volatile CustomerDao videoDao;

  public volatile RepairOrderDaoImpl messageDao;

  @NonNull
  @Override
  public final SupportSqliteOpenHelper e(@NonNull a_2 config) {
    final d_2 givenopenHelper = new d_2(config, new d_2.a_2(27) {
      @Override
      public void a(@NonNull SqliteDatabaseHandle db) {
        // Tables are created in the same order as the drops in b and the checks in f. A table
        // added in one place must be added to all three and to the tracker list in d().
        db.execSQL("CREATE TABLE IF NOT EXISTS `User` (`id` INTEGER NOT NULL, `homeScreenText` TEXT NOT NULL, `videosThisWeek` INTEGER NOT NULL, `weeklyTarget` INTEGER NOT NULL, `liveStreamUrl` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Franchise` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `city` TEXT NOT NULL, `state` TEXT NOT NULL, `requireOptIn` INTEGER NOT NULL, `allowedSocial` TEXT NOT NULL, `messagingEnabled` INTEGER NOT NULL, `liveStreamUrl` TEXT, `facebookEnabled` INTEGER NOT NULL, `whatsAppEnabled` INTEGER NOT NULL, `inventoryEnabled` INTEGER NOT NULL, `videoLanguages` TEXT NOT NULL, `vehicleMandatoryVideoTypeList` TEXT NOT NULL, `talneNoEnabled` INTEGER NOT NULL, `unreadMessagesCount` INTEGER NOT NULL, `mpiEnabled` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Customer` (`id` TEXT NOT NULL, `franchiseId` INTEGER NOT NULL, `name` TEXT NOT NULL, `email` TEXT NOT NULL, `telephone` TEXT NOT NULL, `allowedToMessage` INTEGER NOT NULL, `unreadCount` INTEGER NOT NULL, `canContact` TEXT NOT NULL, `hotProspect` INTEGER NOT NULL, `awaitingPersonalVideo` INTEGER NOT NULL, `livesStreamUrl` TEXT NOT NULL, `lastMessagePreview` TEXT NOT NULL, `lastMessageDatetime` INTEGER NOT NULL, `isDeleted` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Video` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `franchiseId` INTEGER NOT NULL, `statusStr` TEXT NOT NULL, `status` TEXT, `favorite` INTEGER NOT NULL, `shared` INTEGER NOT NULL, `messageType` TEXT NOT NULL, `whatsAppMessage` TEXT NOT NULL, `videoUrl` TEXT NOT NULL, `thumbUrl` TEXT NOT NULL, `sharedByOtherUser` INTEGER NOT NULL, `sentToSocialMedia` INTEGER NOT NULL, `pendingApproval` INTEGER NOT NULL, `viewCount` INTEGER NOT NULL, `customerId` INTEGER, `customerName` TEXT NOT NULL, `customerEmail` TEXT NOT NULL, `customerMobile` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `isDeleted` INTEGER NOT NULL, `serviceAdvisorId` INTEGER NOT NULL, `serviceAdvisorName` TEXT NOT NULL, `duration` INTEGER NOT NULL, `language` TEXT NOT NULL, `shortUrl` TEXT NOT NULL, `isSaveToDeviceEnabled` INTEGER NOT NULL, `vehicleId` INTEGER, `vehicleName` TEXT, `stockCode` TEXT, `image` TEXT, `brand` TEXT, `model` TEXT, `vin` TEXT, `year` INTEGER, `linkList` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Message` (`id` INTEGER NOT NULL, `body` TEXT NOT NULL, `customerId` INTEGER NOT NULL, `sent` INTEGER NOT NULL, `toMe` INTEGER NOT NULL, `read` INTEGER NOT NULL, `date` INTEGER NOT NULL, `senderName` TEXT NOT NULL, `mediaType` TEXT NOT NULL, `mediaUrlList` TEXT, `videoInfoEntity` TEXT, `videoRequest` TEXT, `createdAt` INTEGER NOT NULL, `isDeleted` INTEGER NOT NULL, `pendingToSend` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Vehicle` (`vehicleId` INTEGER NOT NULL, `vehicleName` TEXT NOT NULL, `stockCode` TEXT NOT NULL, `image` TEXT NOT NULL, `brand` TEXT NOT NULL, `model` TEXT NOT NULL, `vin` TEXT NOT NULL, `year` INTEGER NOT NULL, `linkList` TEXT NOT NULL, PRIMARY KEY(`vehicleId`))");
        // The primary key is (category, name), not id. Two lines with the same category and name
        // overwrite or collide even when their id or repairOrderId differ, and id itself is not
        // unique here.
        db.execSQL("CREATE TABLE IF NOT EXISTS `MpiLine` (`id` INTEGER NOT NULL, `repairOrderId` INTEGER NOT NULL, `category` TEXT NOT NULL, `name` TEXT NOT NULL, `workType` TEXT NOT NULL, `comments` TEXT NOT NULL, `videoThumbnail` TEXT NOT NULL, `videoClipUrlList` TEXT NOT NULL, PRIMARY KEY(`category`, `name`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `RepairOrder` (`id` INTEGER NOT NULL, `repairOrderNumber` TEXT NOT NULL, `customerId` INTEGER NOT NULL, `customerName` TEXT NOT NULL, `customerPhone` TEXT NOT NULL, `customerEmail` TEXT NOT NULL, `dateOpened` INTEGER NOT NULL, `franchiseId` INTEGER NOT NULL, `serviceAdvisorId` INTEGER NOT NULL, `status` TEXT NOT NULL, `mpiState` TEXT NOT NULL, `introVideoUrl` TEXT NOT NULL, `outroVideoUrl` TEXT NOT NULL, `introThumbUrl` TEXT NOT NULL, `outroThumbUrl` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // AUTOINCREMENT means SQLite never reuses an id from a deleted Upload, so a stale uploadId
        // cannot later point at a different upload. The column info in f records only key position
        // and nullability, not AUTOINCREMENT.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Upload` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `videoUrl` TEXT NOT NULL, `thumbUrl` TEXT NOT NULL, `videoDuration` INTEGER NOT NULL, `uploadDirPath` TEXT NOT NULL, `videoPathList` TEXT NOT NULL, `videoPath` TEXT NOT NULL, `thumbPath` TEXT NOT NULL, `bucket` TEXT NOT NULL, `videoResolution` INTEGER NOT NULL, `videoOrientation` TEXT NOT NULL, `progress` INTEGER NOT NULL, `type` TEXT NOT NULL, `stage` TEXT NOT NULL, `status` TEXT NOT NULL, `createdAt` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `CustomerVideoUpload` (`uploadId` INTEGER NOT NULL, `name` TEXT NOT NULL, `franchiseId` INTEGER NOT NULL, `category` TEXT NOT NULL, `messageType` TEXT NOT NULL, `language` TEXT NOT NULL, `customerId` INTEGER NOT NULL, `customerName` TEXT NOT NULL, `customerEmail` TEXT NOT NULL, `customerPhoneNumber` TEXT NOT NULL, `serviceAdvisorId` INTEGER NOT NULL, `repairOrderId` INTEGER NOT NULL, `vehicleId` INTEGER NOT NULL, `shared` INTEGER NOT NULL, PRIMARY KEY(`uploadId`), FOREIGN KEY(`uploadId`) REFERENCES `Upload`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // The key is (type, repairOrderId), so a repair order holds at most one upload per type.
        // uploadId is not part of the key, so the same Upload row can be referenced by more than
        // one type.
        db.execSQL("CREATE TABLE IF NOT EXISTS `RepairOrderVideoUpload` (`uploadId` INTEGER NOT NULL, `type` TEXT NOT NULL, `repairOrderId` INTEGER NOT NULL, PRIMARY KEY(`type`, `repairOrderId`), FOREIGN KEY(`uploadId`) REFERENCES `Upload`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // The key is (repairOrderId, name, category), in that order, which is also the key
        // position order checked in f. Unlike MpiLine, the repair order is part of the key, so the
        // same category and name can exist under different repair orders.
        db.execSQL("CREATE TABLE IF NOT EXISTS `MpiLineVideoUpload` (`uploadId` INTEGER NOT NULL, `repairOrderId` INTEGER NOT NULL, `name` TEXT NOT NULL, `category` TEXT NOT NULL, `workType` TEXT NOT NULL, `comments` TEXT NOT NULL, PRIMARY KEY(`repairOrderId`, `name`, `category`), FOREIGN KEY(`uploadId`) REFERENCES `Upload`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // prevKey and nextKey are the only nullable columns in RemoteKey, so rows with either
        // value missing are stored as NULL. The key (type, itemId) allows one row per item for
        // each type.
        db.execSQL("CREATE TABLE IF NOT EXISTS `RemoteKey` (`type` TEXT NOT NULL, `itemId` TEXT NOT NULL, `prevKey` INTEGER, `nextKey` INTEGER, PRIMARY KEY(`type`, `itemId`))");
        // Created with IF NOT EXISTS like the data tables, so running a again on an existing file
        // does not fail. The master table is not dropped in b, so its row survives a drop and
        // recreate.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE with the fixed id 42 keeps room_master_table at a single row. Running
        // this again overwrites the stored hash instead of adding a duplicate row.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9fadee89962477289bfc2fefe2a87f7e')");
      }

      // Drops all 13 data tables. IF EXISTS lets a partially built schema be cleared without
      // error. With foreign keys on, dropping Upload first deletes its rows, which cascades to the
      // three child tables before they are dropped themselves.
      @Override
      public void b(@NonNull SqliteDatabaseHandle db) {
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
        // g may be null, in which case no callback is visited.
        final ArrayList<RoomDatabase.b_2> list = AppDatabase_Impl.this.g;
        if (list != null) {
          for (RoomDatabase.b_2 callback : list) {
            // Only null-checks each registered callback.
            callback.getClass();
          }
        }
      }

      @Override
      public void c(@NonNull SqliteDatabaseHandle db) {
        // Same visit as in b, without touching the schema.
        final ArrayList<RoomDatabase.b_2> list = AppDatabase_Impl.this.g;
        if (list != null) {
          for (RoomDatabase.b_2 callback : list) {
            // Only null-checks each registered callback.
            callback.getClass();
          }
        }
      }

      // Runs when the database is opened. The handle is stored in field a before any other step,
      // so code reached from k(db) or from the callbacks already finds it set.
      @Override
      public void d(@NonNull SqliteDatabaseHandle db) {
        AppDatabase_Impl.this.a = db;
        db.execSQL("PRAGMA foreign_keys = ON");
        AppDatabase_Impl.this.k(db);
        final ArrayList<RoomDatabase.b_2> list = AppDatabase_Impl.this.g;
        if (list != null) {
          for (RoomDatabase.b_2 callback : list) {
            // Callbacks run last and in list order, after foreign keys are enabled.
            callback.a(db);
          }
        }
      }

      // Delegates to DBUtil.prepareForMigration with the handle; nothing else happens here.
      @Override
      public void e(@NonNull SqliteDatabaseHandle db) {
        DBUtil.prepareForMigration(db);
      }

      // Checks each table against the schema this class creates. It returns at the first mismatch
      // with false and a message naming the table and its entity class, followed by expected and
      // found. Later tables are not checked once one fails, and the order of the blocks only
      // decides which mismatch is reported.
      @NonNull
      @Override
      public d_2.b_2 f(@NonNull SqliteDatabaseHandle db) {
        final HashMap<String, TableInfo.TableInfoColumn> _columnsUser = new HashMap<String, TableInfo.TableInfoColumn>(5);
        // The leading int is the column's position in the primary key: 0 means not in the key, and
        // 1, 2, 3 follow the PRIMARY KEY clause order. MpiLine uses category=1 and name=2 to match
        // PRIMARY KEY(`category`, `name`). The boolean must match NOT NULL in the CREATE
        // statement, and a mismatch in either value fails validation.
        _columnsUser.put("id", new TableInfo.TableInfoColumn(1, "id", "INTEGER", null, true, 1));
        _columnsUser.put("homeScreenText", new TableInfo.TableInfoColumn(0, "homeScreenText", "TEXT", null, true, 1));
        _columnsUser.put("videosThisWeek", new TableInfo.TableInfoColumn(0, "videosThisWeek", "INTEGER", null, true, 1));
        _columnsUser.put("weeklyTarget", new TableInfo.TableInfoColumn(0, "weeklyTarget", "INTEGER", null, true, 1));
        _columnsUser.put("liveStreamUrl", new TableInfo.TableInfoColumn(0, "liveStreamUrl", "TEXT", null, true, 1));
        final HashSet<TableInfo.TableInfoForeignKey> _foreignKeysUser = new HashSet<TableInfo.TableInfoForeignKey>(0);
        final HashSet _indicesUser = new HashSet(0);
        final TableInfo _infoUser = new TableInfo("User", _columnsUser, _foreignKeysUser, _indicesUser);
        final TableInfo _existingUser = TableInfo.read(db, "User");
        if (!_infoUser.equals(_existingUser)) {
          return new d_2.b_2("User(com.raldator.androidapp.data.entities.UserEntity).\n"
                  + " Expected:\n" + _infoUser + "\n"
                  + " Found:\n" + _existingUser, false);
        }
        final HashMap<String, TableInfo.TableInfoColumn> _columnsFranchise = new HashMap<String, TableInfo.TableInfoColumn>(16);
        _columnsFranchise.put("id", new TableInfo.TableInfoColumn(1, "id", "INTEGER", null, true, 1));
        _columnsFranchise.put("name", new TableInfo.TableInfoColumn(0, "name", "TEXT", null, true, 1));
        _columnsFranchise.put("city", new TableInfo.TableInfoColumn(0, "city", "TEXT", null, true, 1));
        _columnsFranchise.put("state", new TableInfo.TableInfoColumn(0, "state", "TEXT", null, true, 1));
        _columnsFranchise.put("requireOptIn", new TableInfo.TableInfoColumn(0, "requireOptIn", "INTEGER", null, true, 1));
        _columnsFranchise.put("allowedSocial", new TableInfo.TableInfoColumn(0, "allowedSocial", "TEXT", null, true, 1));
        _columnsFranchise.put("messagingEnabled", new TableInfo.TableInfoColumn(0, "messagingEnabled", "INTEGER", null, true, 1));
        // Nullable here because the Franchise CREATE statement has no NOT NULL on liveStreamUrl,
        // whereas User.liveStreamUrl is NOT NULL. The false must stay in step with the DDL.
        _columnsFranchise.put("liveStreamUrl", new TableInfo.TableInfoColumn(0, "liveStreamUrl", "TEXT", null, false, 1));
        _columnsFranchise.put("facebookEnabled", new TableInfo.TableInfoColumn(0, "facebookEnabled", "INTEGER", null, true, 1));
        _columnsFranchise.put("whatsAppEnabled", new TableInfo.TableInfoColumn(0, "whatsAppEnabled", "INTEGER", null, true, 1));
        _columnsFranchise.put("inventoryEnabled", new TableInfo.TableInfoColumn(0, "inventoryEnabled", "INTEGER", null, true, 1));
        _columnsFranchise.put("videoLanguages", new TableInfo.TableInfoColumn(0, "videoLanguages", "TEXT", null, true, 1));
        _columnsFranchise.put("vehicleMandatoryVideoTypeList", new TableInfo.TableInfoColumn(0, "vehicleMandatoryVideoTypeList", "TEXT", null, true, 1));
        _columnsFranchise.put("talneNoEnabled", new TableInfo.TableInfoColumn(0, "talneNoEnabled", "INTEGER", null, true, 1));
        _columnsFranchise.put("unreadMessagesCount", new TableInfo.TableInfoColumn(0, "unreadMessagesCount", "INTEGER", null, true, 1));
        _columnsFranchise.put("mpiEnabled", new TableInfo.TableInfoColumn(0, "mpiEnabled", "INTEGER", null, true, 1));
        final HashSet<TableInfo.TableInfoForeignKey> _foreignKeysFranchise = new HashSet<TableInfo.TableInfoForeignKey>(0);
        final HashSet _indicesFranchise = new HashSet(0);
        final TableInfo _infoFranchise = new TableInfo("Franchise", _columnsFranchise, _foreignKeysFranchise, _indicesFranchise);
        final TableInfo _existingFranchise = TableInfo.read(db, "Franchise");
        if (!_infoFranchise.equals(_existingFranchise)) {
          return new d_2.b_2("Franchise(com.raldator.androidapp.data.entities.FranchiseEntity).\n"
                  + " Expected:\n" + _infoFranchise + "\n"
                  + " Found:\n" + _existingFranchise, false);
        }
        final HashMap<String, TableInfo.TableInfoColumn> _columnsCustomer = new HashMap<String, TableInfo.TableInfoColumn>(14);
        _columnsCustomer.put("id", new TableInfo.TableInfoColumn(1, "id", "TEXT", null, true, 1));
        _columnsCustomer.put("franchiseId", new TableInfo.TableInfoColumn(0, "franchiseId", "INTEGER", null, true, 1));
        _columnsCustomer.put("name", new TableInfo.TableInfoColumn(0, "name", "TEXT", null, true, 1));
        _columnsCustomer.put("email", new TableInfo.TableInfoColumn(0, "email", "TEXT", null, true, 1));
        _columnsCustomer.put("telephone", new TableInfo.TableInfoColumn(0, "telephone", "TEXT", null, true, 1));
        _columnsCustomer.put("allowedToMessage", new TableInfo.TableInfoColumn(0, "allowedToMessage", "INTEGER", null, true, 1));
        _columnsCustomer.put("unreadCount", new TableInfo.TableInfoColumn(0, "unreadCount", "INTEGER", null, true, 1));
        _columnsCustomer.put("canContact", new TableInfo.TableInfoColumn(0, "canContact", "TEXT", null, true, 1));
        _columnsCustomer.put("hotProspect", new TableInfo.TableInfoColumn(0, "hotProspect", "INTEGER", null, true, 1));
        _columnsCustomer.put("awaitingPersonalVideo", new TableInfo.TableInfoColumn(0, "awaitingPersonalVideo", "INTEGER", null, true, 1));
        // The column is named livesStreamUrl both here and in the CREATE statement. Renaming it on
        // one side only makes validation fail for Customer.
        _columnsCustomer.put("livesStreamUrl", new TableInfo.TableInfoColumn(0, "livesStreamUrl", "TEXT", null, true, 1));
        _columnsCustomer.put("lastMessagePreview", new TableInfo.TableInfoColumn(0, "lastMessagePreview", "TEXT", null, true, 1));
        _columnsCustomer.put("lastMessageDatetime", new TableInfo.TableInfoColumn(0, "lastMessageDatetime", "INTEGER", null, true, 1));
        _columnsCustomer.put("isDeleted", new TableInfo.TableInfoColumn(0, "isDeleted", "INTEGER", null, true, 1));
        final HashSet<TableInfo.TableInfoForeignKey> _foreignKeysCustomer = new HashSet<TableInfo.TableInfoForeignKey>(0);
        final HashSet _indicesCustomer = new HashSet(0);
        final TableInfo _infoCustomer = new TableInfo("Customer", _columnsCustomer, _foreignKeysCustomer, _indicesCustomer);
        final TableInfo _existingCustomer = TableInfo.read(db, "Customer");
        if (!_infoCustomer.equals(_existingCustomer)) {
          return new d_2.b_2("Customer(com.raldator.androidapp.data.entities.CustomerEntity).\n"
                  + " Expected:\n" + _infoCustomer + "\n"
                  + " Found:\n" + _existingCustomer, false);
        }
        // The capacity equals the column count, 37 for Video, but it only sizes the map. A wrong
        // number does not affect validation, which compares the entries themselves.
        final HashMap<String, TableInfo.TableInfoColumn> _columnsVideo = new HashMap<String, TableInfo.TableInfoColumn>(37);
        _columnsVideo.put("id", new TableInfo.TableInfoColumn(1, "id", "TEXT", null, true, 1));
        _columnsVideo.put("name", new TableInfo.TableInfoColumn(0, "name", "TEXT", null, true, 1));
        _columnsVideo.put("franchiseId", new TableInfo.TableInfoColumn(0, "franchiseId", "INTEGER", null, true, 1));
        _columnsVideo.put("statusStr", new TableInfo.TableInfoColumn(0, "statusStr", "TEXT", null, true, 1));
        // status is nullable while statusStr is NOT NULL, matching the DDL.
        _columnsVideo.put("status", new TableInfo.TableInfoColumn(0, "status", "TEXT", null, false, 1));
        _columnsVideo.put("favorite", new TableInfo.TableInfoColumn(0, "favorite", "INTEGER", null, true, 1));
        _columnsVideo.put("shared", new TableInfo.TableInfoColumn(0, "shared", "INTEGER", null, true, 1));
        _columnsVideo.put("messageType", new TableInfo.TableInfoColumn(0, "messageType", "TEXT", null, true, 1));
        _columnsVideo.put("whatsAppMessage", new TableInfo.TableInfoColumn(0, "whatsAppMessage", "TEXT", null, true, 1));
        _columnsVideo.put("videoUrl", new TableInfo.TableInfoColumn(0, "videoUrl", "TEXT", null, true, 1));
        _columnsVideo.put("thumbUrl", new TableInfo.TableInfoColumn(0, "thumbUrl", "TEXT", null, true, 1));
        _columnsVideo.put("sharedByOtherUser", new TableInfo.TableInfoColumn(0, "sharedByOtherUser", "INTEGER", null, true, 1));
        _columnsVideo.put("sentToSocialMedia", new TableInfo.TableInfoColumn(0, "sentToSocialMedia", "INTEGER", null, true, 1));
        _columnsVideo.put("pendingApproval", new TableInfo.TableInfoColumn(0, "pendingApproval", "INTEGER", null, true, 1));
        _columnsVideo.put("viewCount", new TableInfo.TableInfoColumn(0, "viewCount", "INTEGER", null, true, 1));
        // customerId is nullable in Video, unlike Message, RepairOrder and CustomerVideoUpload,
        // where it is NOT NULL.
        _columnsVideo.put("customerId", new TableInfo.TableInfoColumn(0, "customerId", "INTEGER", null, false, 1));
        _columnsVideo.put("customerName", new TableInfo.TableInfoColumn(0, "customerName", "TEXT", null, true, 1));
        _columnsVideo.put("customerEmail", new TableInfo.TableInfoColumn(0, "customerEmail", "TEXT", null, true, 1));
        _columnsVideo.put("customerMobile", new TableInfo.TableInfoColumn(0, "customerMobile", "TEXT", null, true, 1));
        _columnsVideo.put("createdAt", new TableInfo.TableInfoColumn(0, "createdAt", "INTEGER", null, true, 1));
        _columnsVideo.put("updatedAt", new TableInfo.TableInfoColumn(0, "updatedAt", "INTEGER", null, true, 1));
        _columnsVideo.put("isDeleted", new TableInfo.TableInfoColumn(0, "isDeleted", "INTEGER", null, true, 1));
        _columnsVideo.put("serviceAdvisorId", new TableInfo.TableInfoColumn(0, "serviceAdvisorId", "INTEGER", null, true, 1));
        _columnsVideo.put("serviceAdvisorName", new TableInfo.TableInfoColumn(0, "serviceAdvisorName", "TEXT", null, true, 1));
        _columnsVideo.put("duration", new TableInfo.TableInfoColumn(0, "duration", "INTEGER", null, true, 1));
        _columnsVideo.put("language", new TableInfo.TableInfoColumn(0, "language", "TEXT", null, true, 1));
        _columnsVideo.put("shortUrl", new TableInfo.TableInfoColumn(0, "shortUrl", "TEXT", null, true, 1));
        _columnsVideo.put("isSaveToDeviceEnabled", new TableInfo.TableInfoColumn(0, "isSaveToDeviceEnabled", "INTEGER", null, true, 1));
        // The vehicle columns copied into Video, vehicleId through linkList, are all nullable
        // here, though the same names are NOT NULL in the Vehicle table.
        _columnsVideo.put("vehicleId", new TableInfo.TableInfoColumn(0, "vehicleId", "INTEGER", null, false, 1));
        _columnsVideo.put("vehicleName", new TableInfo.TableInfoColumn(0, "vehicleName", "TEXT", null, false, 1));
        _columnsVideo.put("stockCode", new TableInfo.TableInfoColumn(0, "stockCode", "TEXT", null, false, 1));
        _columnsVideo.put("image", new TableInfo.TableInfoColumn(0, "image", "TEXT", null, false, 1));
        _columnsVideo.put("brand", new TableInfo.TableInfoColumn(0, "brand", "TEXT", null, false, 1));
        _columnsVideo.put("model", new TableInfo.TableInfoColumn(0, "model", "TEXT", null, false, 1));
        _columnsVideo.put("vin", new TableInfo.TableInfoColumn(0, "vin", "TEXT", null, false, 1));
        _columnsVideo.put("year", new TableInfo.TableInfoColumn(0, "year", "INTEGER", null, false, 1));
        _columnsVideo.put("linkList", new TableInfo.TableInfoColumn(0, "linkList", "TEXT", null, false, 1));
        final HashSet<TableInfo.TableInfoForeignKey> _foreignKeysVideo = new HashSet<TableInfo.TableInfoForeignKey>(0);
        final HashSet _indicesVideo = new HashSet(0);
        final TableInfo _infoVideo = new TableInfo("Video", _columnsVideo, _foreignKeysVideo, _indicesVideo);
        final TableInfo _existingVideo = TableInfo.read(db, "Video");
        if (!_infoVideo.equals(_existingVideo)) {
          return new d_2.b_2("Video(com.raldator.androidapp.data.entities.VideoEntity).\n"
                  + " Expected:\n" + _infoVideo + "\n"
                  + " Found:\n" + _existingVideo, false);
        }
        final HashMap<String, TableInfo.TableInfoColumn> _columnsMessage = new HashMap<String, TableInfo.TableInfoColumn>(15);
        _columnsMessage.put("id", new TableInfo.TableInfoColumn(1, "id", "INTEGER", null, true, 1));
        _columnsMessage.put("body", new TableInfo.TableInfoColumn(0, "body", "TEXT", null, true, 1));
        _columnsMessage.put("customerId", new TableInfo.TableInfoColumn(0, "customerId", "INTEGER", null, true, 1));
        _columnsMessage.put("sent", new TableInfo.TableInfoColumn(0, "sent", "INTEGER", null, true, 1));
        _columnsMessage.put("toMe", new TableInfo.TableInfoColumn(0, "toMe", "INTEGER", null, true, 1));
        _columnsMessage.put("read", new TableInfo.TableInfoColumn(0, "read", "INTEGER", null, true, 1));
        _columnsMessage.put("date", new TableInfo.TableInfoColumn(0, "date", "INTEGER", null, true, 1));
        _columnsMessage.put("senderName", new TableInfo.TableInfoColumn(0, "senderName", "TEXT", null, true, 1));
        _columnsMessage.put("mediaType", new TableInfo.TableInfoColumn(0, "mediaType", "TEXT", null, true, 1));
        _columnsMessage.put("mediaUrlList", new TableInfo.TableInfoColumn(0, "mediaUrlList", "TEXT", null, false, 1));
        _columnsMessage.put("videoInfoEntity", new TableInfo.TableInfoColumn(0, "videoInfoEntity", "TEXT", null, false, 1));
        _columnsMessage.put("videoRequest", new TableInfo.TableInfoColumn(0, "videoRequest", "TEXT", null, false, 1));
        _columnsMessage.put("createdAt", new TableInfo.TableInfoColumn(0, "createdAt", "INTEGER", null, true, 1));
        _columnsMessage.put("isDeleted", new TableInfo.TableInfoColumn(0, "isDeleted", "INTEGER", null, true, 1));
        _columnsMessage.put("pendingToSend", new TableInfo.TableInfoColumn(0, "pendingToSend", "INTEGER", null, true, 1));
        final HashSet<TableInfo.TableInfoForeignKey> _foreignKeysMessage = new HashSet<TableInfo.TableInfoForeignKey>(0);
        final HashSet _indicesMessage = new HashSet(0);
        final TableInfo _infoMessage = new TableInfo("Message", _columnsMessage, _foreignKeysMessage, _indicesMessage);
        final TableInfo _existingMessage = TableInfo.read(db, "Message");
        if (!_infoMessage.equals(_existingMessage)) {
          return new d_2.b_2("Message(com.raldator.androidapp.data.entities.MessageEntity).\n"
                  + " Expected:\n" + _infoMessage + "\n"
                  + " Found:\n" + _existingMessage, false);
        }
        final HashMap<String, TableInfo.TableInfoColumn> _columnsVehicle = new HashMap<String, TableInfo.TableInfoColumn>(9);
        _columnsVehicle.put("vehicleId", new TableInfo.TableInfoColumn(1, "vehicleId", "INTEGER", null, true, 1));
        _columnsVehicle.put("vehicleName", new TableInfo.TableInfoColumn(0, "vehicleName", "TEXT", null, true, 1));
        _columnsVehicle.put("stockCode", new TableInfo.TableInfoColumn(0, "stockCode", "TEXT", null, true, 1));
        _columnsVehicle.put("image", new TableInfo.TableInfoColumn(0, "image", "TEXT", null, true, 1));
        _columnsVehicle.put("brand", new TableInfo.TableInfoColumn(0, "brand", "TEXT", null, true, 1));
        _columnsVehicle.put("model", new TableInfo.TableInfoColumn(0, "model", "TEXT", null, true, 1));
        _columnsVehicle.put("vin", new TableInfo.TableInfoColumn(0, "vin", "TEXT", null, true, 1));
        _columnsVehicle.put("year", new TableInfo.TableInfoColumn(0, "year", "INTEGER", null, true, 1));
        _columnsVehicle.put("linkList", new TableInfo.TableInfoColumn(0, "linkList", "TEXT", null, true, 1));
        final HashSet<TableInfo.TableInfoForeignKey> _foreignKeysVehicle = new HashSet<TableInfo.TableInfoForeignKey>(0);
        final HashSet _indicesVehicle = new HashSet(0);
        final TableInfo _infoVehicle = new TableInfo("Vehicle", _columnsVehicle, _foreignKeysVehicle, _indicesVehicle);
        final TableInfo _existingVehicle = TableInfo.read(db, "Vehicle");
        if (!_infoVehicle.equals(_existingVehicle)) {
          return new d_2.b_2("Vehicle(com.raldator.androidapp.data.entities.VehicleEntity).\n"
                  + " Expected:\n" + _infoVehicle + "\n"
                  + " Found:\n" + _existingVehicle, false);
        }
        final HashMap<String, TableInfo.TableInfoColumn> _columnsMpiLine = new HashMap<String, TableInfo.TableInfoColumn>(8);
        // id has key position 0 because the MpiLine key is (category, name).
        _columnsMpiLine.put("id", new TableInfo.TableInfoColumn(0, "id", "INTEGER", null, true, 1));
        _columnsMpiLine.put("repairOrderId", new TableInfo.TableInfoColumn(0, "repairOrderId", "INTEGER", null, true, 1));
        _columnsMpiLine.put("category", new TableInfo.TableInfoColumn(1, "category", "TEXT", null, true, 1));
        _columnsMpiLine.put("name", new TableInfo.TableInfoColumn(2, "name", "TEXT", null, true, 1));
        _columnsMpiLine.put("workType", new TableInfo.TableInfoColumn(0, "workType", "TEXT", null, true, 1));
        _columnsMpiLine.put("comments", new TableInfo.TableInfoColumn(0, "comments", "TEXT", null, true, 1));
        _columnsMpiLine.put("videoThumbnail", new TableInfo.TableInfoColumn(0, "videoThumbnail", "TEXT", null, true, 1));
        _columnsMpiLine.put("videoClipUrlList", new TableInfo.TableInfoColumn(0, "videoClipUrlList", "TEXT", null, true, 1));
        final HashSet<TableInfo.TableInfoForeignKey> _foreignKeysMpiLine = new HashSet<TableInfo.TableInfoForeignKey>(0);
        final HashSet _indicesMpiLine = new HashSet(0);
        final TableInfo _infoMpiLine = new TableInfo("MpiLine", _columnsMpiLine, _foreignKeysMpiLine, _indicesMpiLine);
        final TableInfo _existingMpiLine = TableInfo.read(db, "MpiLine");
        if (!_infoMpiLine.equals(_existingMpiLine)) {
          return new d_2.b_2("MpiLine(com.raldator.androidapp.data.entities.MpiLineEntity).\n"
                  + " Expected:\n" + _infoMpiLine + "\n"
                  + " Found:\n" + _existingMpiLine, false);
        }
        final HashMap<String, TableInfo.TableInfoColumn> _columnsRepairOrder = new HashMap<String, TableInfo.TableInfoColumn>(15);
        _columnsRepairOrder.put("id", new TableInfo.TableInfoColumn(1, "id", "INTEGER", null, true, 1));
        _columnsRepairOrder.put("repairOrderNumber", new TableInfo.TableInfoColumn(0, "repairOrderNumber", "TEXT", null, true, 1));
        _columnsRepairOrder.put("customerId", new TableInfo.TableInfoColumn(0, "customerId", "INTEGER", null, true, 1));
        _columnsRepairOrder.put("customerName", new TableInfo.TableInfoColumn(0, "customerName", "TEXT", null, true, 1));
        _columnsRepairOrder.put("customerPhone", new TableInfo.TableInfoColumn(0, "customerPhone", "TEXT", null, true, 1));
        _columnsRepairOrder.put("customerEmail", new TableInfo.TableInfoColumn(0, "customerEmail", "TEXT", null, true, 1));
        _columnsRepairOrder.put("dateOpened", new TableInfo.TableInfoColumn(0, "dateOpened", "INTEGER", null, true, 1));
        _columnsRepairOrder.put("franchiseId", new TableInfo.TableInfoColumn(0, "franchiseId", "INTEGER", null, true, 1));
        _columnsRepairOrder.put("serviceAdvisorId", new TableInfo.TableInfoColumn(0, "serviceAdvisorId", "INTEGER", null, true, 1));
        _columnsRepairOrder.put("status", new TableInfo.TableInfoColumn(0, "status", "TEXT", null, true, 1));
        _columnsRepairOrder.put("mpiState", new TableInfo.TableInfoColumn(0, "mpiState", "TEXT", null, true, 1));
        _columnsRepairOrder.put("introVideoUrl", new TableInfo.TableInfoColumn(0, "introVideoUrl", "TEXT", null, true, 1));
        _columnsRepairOrder.put("outroVideoUrl", new TableInfo.TableInfoColumn(0, "outroVideoUrl", "TEXT", null, true, 1));
        _columnsRepairOrder.put("introThumbUrl", new TableInfo.TableInfoColumn(0, "introThumbUrl", "TEXT", null, true, 1));
        _columnsRepairOrder.put("outroThumbUrl", new TableInfo.TableInfoColumn(0, "outroThumbUrl", "TEXT", null, true, 1));
        final HashSet<TableInfo.TableInfoForeignKey> _foreignKeysRepairOrder = new HashSet<TableInfo.TableInfoForeignKey>(0);
        final HashSet _indicesRepairOrder = new HashSet(0);
        final TableInfo _infoRepairOrder = new TableInfo("RepairOrder", _columnsRepairOrder, _foreignKeysRepairOrder, _indicesRepairOrder);
        final TableInfo _existingRepairOrder = TableInfo.read(db, "RepairOrder");
        if (!_infoRepairOrder.equals(_existingRepairOrder)) {
          return new d_2.b_2("RepairOrder(com.raldator.androidapp.data.entities.RepairOrderEntity).\n"
                  + " Expected:\n" + _infoRepairOrder + "\n"
                  + " Found:\n" + _existingRepairOrder, false);
        }
        final HashMap<String, TableInfo.TableInfoColumn> _columnsUpload = new HashMap<String, TableInfo.TableInfoColumn>(17);
        // Position 1 because the id column is declared inline as INTEGER PRIMARY KEY.
        _columnsUpload.put("id", new TableInfo.TableInfoColumn(1, "id", "INTEGER", null, true, 1));
        _columnsUpload.put("name", new TableInfo.TableInfoColumn(0, "name", "TEXT", null, true, 1));
        _columnsUpload.put("videoUrl", new TableInfo.TableInfoColumn(0, "videoUrl", "TEXT", null, true, 1));
        _columnsUpload.put("thumbUrl", new TableInfo.TableInfoColumn(0, "thumbUrl", "TEXT", null, true, 1));
        _columnsUpload.put("videoDuration", new TableInfo.TableInfoColumn(0, "videoDuration", "INTEGER", null, true, 1));
        _columnsUpload.put("uploadDirPath", new TableInfo.TableInfoColumn(0, "uploadDirPath", "TEXT", null, true, 1));
        _columnsUpload.put("videoPathList", new TableInfo.TableInfoColumn(0, "videoPathList", "TEXT", null, true, 1));
        _columnsUpload.put("videoPath", new TableInfo.TableInfoColumn(0, "videoPath", "TEXT", null, true, 1));
        _columnsUpload.put("thumbPath", new TableInfo.TableInfoColumn(0, "thumbPath", "TEXT", null, true, 1));
        _columnsUpload.put("bucket", new TableInfo.TableInfoColumn(0, "bucket", "TEXT", null, true, 1));
        _columnsUpload.put("videoResolution", new TableInfo.TableInfoColumn(0, "videoResolution", "INTEGER", null, true, 1));
        _columnsUpload.put("videoOrientation", new TableInfo.TableInfoColumn(0, "videoOrientation", "TEXT", null, true, 1));
        _columnsUpload.put("progress", new TableInfo.TableInfoColumn(0, "progress", "INTEGER", null, true, 1));
        _columnsUpload.put("type", new TableInfo.TableInfoColumn(0, "type", "TEXT", null, true, 1));
        _columnsUpload.put("stage", new TableInfo.TableInfoColumn(0, "stage", "TEXT", null, true, 1));
        _columnsUpload.put("status", new TableInfo.TableInfoColumn(0, "status", "TEXT", null, true, 1));
        _columnsUpload.put("createdAt", new TableInfo.TableInfoColumn(0, "createdAt", "INTEGER", null, true, 1));
        final HashSet<TableInfo.TableInfoForeignKey> _foreignKeysUpload = new HashSet<TableInfo.TableInfoForeignKey>(0);
        final HashSet _indicesUpload = new HashSet(0);
        final TableInfo _infoUpload = new TableInfo("Upload", _columnsUpload, _foreignKeysUpload, _indicesUpload);
        final TableInfo _existingUpload = TableInfo.read(db, "Upload");
        if (!_infoUpload.equals(_existingUpload)) {
          return new d_2.b_2("Upload(com.raldator.androidapp.data.entities.UploadEntity).\n"
                  + " Expected:\n" + _infoUpload + "\n"
                  + " Found:\n" + _existingUpload, false);
        }
        final HashMap<String, TableInfo.TableInfoColumn> _columnsCustomerVideoUpload = new HashMap<String, TableInfo.TableInfoColumn>(14);
        _columnsCustomerVideoUpload.put("uploadId", new TableInfo.TableInfoColumn(1, "uploadId", "INTEGER", null, true, 1));
        _columnsCustomerVideoUpload.put("name", new TableInfo.TableInfoColumn(0, "name", "TEXT", null, true, 1));
        _columnsCustomerVideoUpload.put("franchiseId", new TableInfo.TableInfoColumn(0, "franchiseId", "INTEGER", null, true, 1));
        _columnsCustomerVideoUpload.put("category", new TableInfo.TableInfoColumn(0, "category", "TEXT", null, true, 1));
        _columnsCustomerVideoUpload.put("messageType", new TableInfo.TableInfoColumn(0, "messageType", "TEXT", null, true, 1));
        _columnsCustomerVideoUpload.put("language", new TableInfo.TableInfoColumn(0, "language", "TEXT", null, true, 1));
        _columnsCustomerVideoUpload.put("customerId", new TableInfo.TableInfoColumn(0, "customerId", "INTEGER", null, true, 1));
        _columnsCustomerVideoUpload.put("customerName", new TableInfo.TableInfoColumn(0, "customerName", "TEXT", null, true, 1));
        _columnsCustomerVideoUpload.put("customerEmail", new TableInfo.TableInfoColumn(0, "customerEmail", "TEXT", null, true, 1));
        _columnsCustomerVideoUpload.put("customerPhoneNumber", new TableInfo.TableInfoColumn(0, "customerPhoneNumber", "TEXT", null, true, 1));
        _columnsCustomerVideoUpload.put("serviceAdvisorId", new TableInfo.TableInfoColumn(0, "serviceAdvisorId", "INTEGER", null, true, 1));
        _columnsCustomerVideoUpload.put("repairOrderId", new TableInfo.TableInfoColumn(0, "repairOrderId", "INTEGER", null, true, 1));
        _columnsCustomerVideoUpload.put("vehicleId", new TableInfo.TableInfoColumn(0, "vehicleId", "INTEGER", null, true, 1));
        _columnsCustomerVideoUpload.put("shared", new TableInfo.TableInfoColumn(0, "shared", "INTEGER", null, true, 1));
        final HashSet<TableInfo.TableInfoForeignKey> _foreignKeysCustomerVideoUpload = new HashSet<TableInfo.TableInfoForeignKey>(1);
        // The action arguments run on-delete first, then on-update. "CASCADE", "NO ACTION"
        // therefore matches ON UPDATE NO ACTION ON DELETE CASCADE in the CREATE statement.
        // Swapping them makes the expected and found foreign keys differ.
        _foreignKeysCustomerVideoUpload.add(new TableInfo.TableInfoForeignKey("Upload", "CASCADE", "NO ACTION",Arrays.asList("uploadId"), Arrays.asList("id")));
        final HashSet _indicesCustomerVideoUpload = new HashSet(0);
        final TableInfo _infoCustomerVideoUpload = new TableInfo("CustomerVideoUpload", _columnsCustomerVideoUpload, _foreignKeysCustomerVideoUpload, _indicesCustomerVideoUpload);
        final TableInfo _existingCustomerVideoUpload = TableInfo.read(db, "CustomerVideoUpload");
        if (!_infoCustomerVideoUpload.equals(_existingCustomerVideoUpload)) {
          return new d_2.b_2("CustomerVideoUpload(com.raldator.androidapp.data.entities.CustomerVideoUploadEntity).\n"
                  + " Expected:\n" + _infoCustomerVideoUpload + "\n"
                  + " Found:\n" + _existingCustomerVideoUpload, false);
        }
        final HashMap<String, TableInfo.TableInfoColumn> _columnsRepairOrderVideoUpload = new HashMap<String, TableInfo.TableInfoColumn>(3);
        // uploadId has position 0 because the key is (type, repairOrderId), numbered 1 and 2.
        _columnsRepairOrderVideoUpload.put("uploadId", new TableInfo.TableInfoColumn(0, "uploadId", "INTEGER", null, true, 1));
        _columnsRepairOrderVideoUpload.put("type", new TableInfo.TableInfoColumn(1, "type", "TEXT", null, true, 1));
        _columnsRepairOrderVideoUpload.put("repairOrderId", new TableInfo.TableInfoColumn(2, "repairOrderId", "INTEGER", null, true, 1));
        final HashSet<TableInfo.TableInfoForeignKey> _foreignKeysRepairOrderVideoUpload = new HashSet<TableInfo.TableInfoForeignKey>(1);
        _foreignKeysRepairOrderVideoUpload.add(new TableInfo.TableInfoForeignKey("Upload", "CASCADE", "NO ACTION",Arrays.asList("uploadId"), Arrays.asList("id")));
        final HashSet _indicesRepairOrderVideoUpload = new HashSet(0);
        final TableInfo _infoRepairOrderVideoUpload = new TableInfo("RepairOrderVideoUpload", _columnsRepairOrderVideoUpload, _foreignKeysRepairOrderVideoUpload, _indicesRepairOrderVideoUpload);
        final TableInfo _existingRepairOrderVideoUpload = TableInfo.read(db, "RepairOrderVideoUpload");
        if (!_infoRepairOrderVideoUpload.equals(_existingRepairOrderVideoUpload)) {
          return new d_2.b_2("RepairOrderVideoUpload(com.raldator.androidapp.data.entities.RepairOrderVideoUploadEntity).\n"
                  + " Expected:\n" + _infoRepairOrderVideoUpload + "\n"
                  + " Found:\n" + _existingRepairOrderVideoUpload, false);
        }
        final HashMap<String, TableInfo.TableInfoColumn> _columnsMpiLineVideoUpload = new HashMap<String, TableInfo.TableInfoColumn>(6);
        // Key positions 1 to 3 follow PRIMARY KEY(`repairOrderId`, `name`, `category`); uploadId,
        // workType and comments are not in the key.
        _columnsMpiLineVideoUpload.put("uploadId", new TableInfo.TableInfoColumn(0, "uploadId", "INTEGER", null, true, 1));
        _columnsMpiLineVideoUpload.put("repairOrderId", new TableInfo.TableInfoColumn(1, "repairOrderId", "INTEGER", null, true, 1));
        _columnsMpiLineVideoUpload.put("name", new TableInfo.TableInfoColumn(2, "name", "TEXT", null, true, 1));
        _columnsMpiLineVideoUpload.put("category", new TableInfo.TableInfoColumn(3, "category", "TEXT", null, true, 1));
        _columnsMpiLineVideoUpload.put("workType", new TableInfo.TableInfoColumn(0, "workType", "TEXT", null, true, 1));
        _columnsMpiLineVideoUpload.put("comments", new TableInfo.TableInfoColumn(0, "comments", "TEXT", null, true, 1));
        final HashSet<TableInfo.TableInfoForeignKey> _foreignKeysMpiLineVideoUpload = new HashSet<TableInfo.TableInfoForeignKey>(1);
        _foreignKeysMpiLineVideoUpload.add(new TableInfo.TableInfoForeignKey("Upload", "CASCADE", "NO ACTION",Arrays.asList("uploadId"), Arrays.asList("id")));
        final HashSet _indicesMpiLineVideoUpload = new HashSet(0);
        final TableInfo _infoMpiLineVideoUpload = new TableInfo("MpiLineVideoUpload", _columnsMpiLineVideoUpload, _foreignKeysMpiLineVideoUpload, _indicesMpiLineVideoUpload);
        final TableInfo _existingMpiLineVideoUpload = TableInfo.read(db, "MpiLineVideoUpload");
        if (!_infoMpiLineVideoUpload.equals(_existingMpiLineVideoUpload)) {
          return new d_2.b_2("MpiLineVideoUpload(com.raldator.androidapp.data.entities.MpiLineVideoUploadEntity).\n"
                  + " Expected:\n" + _infoMpiLineVideoUpload + "\n"
                  + " Found:\n" + _existingMpiLineVideoUpload, false);
        }
        final HashMap<String, TableInfo.TableInfoColumn> _columnsRemoteKey = new HashMap<String, TableInfo.TableInfoColumn>(4);
        // type=1 and itemId=2 follow PRIMARY KEY(`type`, `itemId`).
        _columnsRemoteKey.put("type", new TableInfo.TableInfoColumn(1, "type", "TEXT", null, true, 1));
        _columnsRemoteKey.put("itemId", new TableInfo.TableInfoColumn(2, "itemId", "TEXT", null, true, 1));
        _columnsRemoteKey.put("prevKey", new TableInfo.TableInfoColumn(0, "prevKey", "INTEGER", null, false, 1));
        _columnsRemoteKey.put("nextKey", new TableInfo.TableInfoColumn(0, "nextKey", "INTEGER", null, false, 1));
        final HashSet<TableInfo.TableInfoForeignKey> _foreignKeysRemoteKey = new HashSet<TableInfo.TableInfoForeignKey>(0);
        final HashSet _indicesRemoteKey = new HashSet(0);
        final TableInfo _infoRemoteKey = new TableInfo("RemoteKey", _columnsRemoteKey, _foreignKeysRemoteKey, _indicesRemoteKey);
        final TableInfo _existingRemoteKey = TableInfo.read(db, "RemoteKey");
        if (!_infoRemoteKey.equals(_existingRemoteKey)) {
          return new d_2.b_2("RemoteKey(com.raldator.androidapp.data.entities.RemoteKeyEntity).\n"
                  + " Expected:\n" + _infoRemoteKey + "\n"
                  + " Found:\n" + _existingRemoteKey, false);
        }
        // Reached only when all 13 tables match exactly: columns, key positions, nullability and
        // foreign keys.
        return new d_2.b_2(null, true);
      }
    }, "9fadee89962477289bfc2fefe2a87f7e", "2ff6bf8ead10ea4cdf5a7cb94fecc0d0");
    final SupportSqliteOpenHelper.SupportOpenHelperConfiguration _sqliteConfig = new SupportSqliteOpenHelper.SupportOpenHelperConfiguration(config.a, config.b, givenopenHelper, false, false);
    return config.c.create(_sqliteConfig);
  }

  @NonNull
  @Override
  public final InvalidationTracker d() {
    // There are no shadow tables or views, so both maps are empty. The trailing names list the
    // same 13 tables that a creates.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "User","Franchise","Customer","Video","Message","Vehicle","MpiLine","RepairOrder","Upload","CustomerVideoUpload","RepairOrderVideoUpload","MpiLineVideoUpload","RemoteKey");
  }

  /**
   * Returns a new empty list whatever specs are passed in.
   */
  @Override
  public final List f(@NonNull LinkedHashMap autoMigrationSpecs) {
    return new ArrayList<>();
  }

  /**
   * Returns a new empty set on each call.
   */
  @Override
  public final Set<Class<Object>> h() {
    return new HashSet<Class<Object>>();
  }

  /**
   * Maps each of the 13 DAO types to an empty list. Every call builds a new map.
   */
  @Override
  public final Map<Class<?>, List<Class<?>>> i() {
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

  /**
   * Lazy creation with double-checked locking. The unlocked read serves every call after the
   * first. The second null check inside synchronized(this) ensures that threads racing on the
   * first call create only one instance. The volatile field makes the fully built instance visible
   * to threads that skip the lock.
   */
  @Override
  public final CustomerAssignmentApi getUserDao() {
    if (settingsDao != null) {
      return settingsDao;
    } else {
      // Locks on this database instance, so every getter shares one monitor.
      synchronized(this) {
        // Rechecked under the lock because another thread may have created the instance after the
        // unlocked read.
        if(settingsDao == null) {
          settingsDao = new CustomerDao_Impl(this);
        }
        return settingsDao;
      }
    }
  }

  @Override
  public final CustomerVideoUploadDao2 getSettingsDao() {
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
  public final FranchiseDao getUploadDao() {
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
  public final MessageDao getTaskDao() {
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
  public final MpiLineDao getCacheDao() {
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
  public final MpiLineDao2 getEventDao() {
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
  public final RemoteKeyDao getLeadDao() {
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
  public final MessageDao3 getSyncDao() {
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
  public final RepairOrderVideoUploadDao getDeviceDao() {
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
  public final UploadDao getAccountDao() {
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
  public final UserDao getVehicleDao() {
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
  public final CustomerVideoUploadDao getVideoDao() {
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
  public final RemoteKeyDao2 getRequestDao() {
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
