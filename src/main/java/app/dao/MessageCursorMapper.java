package app.dao;

import android.database.Cursor;

import app.converter.Converters;
import app.entity.VehicleEntity;
import app.entity.VideoEntity;
import com.raldator.androidapp.data.dao.AppDatabase_Impl;
import com.raldator.androidapp.domain.entity.Link;

import j$.time.LocalDateTime;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps each cursor row, in cursor order, to one VideoEntity.
 */
public final class MessageCursorMapper extends P3.d_2<VideoEntity> {

    public final VideoDaoImpl videoDao;

    public MessageCursorMapper(VideoDaoImpl videoDaoImpl, N3.p_2 roomSQLiteQuery, AppDatabase_Impl appDatabase_Impl, String... observedTables) {
        super(roomSQLiteQuery, appDatabase_Impl, observedTables);
        this.videoDao = videoDaoImpl;
    }

    @Override
    public final ArrayList<VideoEntity> b(Cursor cursor) {
        int idColumn = R3.a_2.b(cursor, "id");
        int nameColumn = R3.a_2.b(cursor, "name");
        int franchiseIdColumn = R3.a_2.b(cursor, "franchiseId");
        int statusStrColumn = R3.a_2.b(cursor, "statusStr");
        int statusColumn = R3.a_2.b(cursor, "status");
        int favoriteColumn = R3.a_2.b(cursor, "favorite");
        int sharedColumn = R3.a_2.b(cursor, "shared");
        int messageTypeColumn = R3.a_2.b(cursor, "messageType");
        int whatsAppMessageColumn = R3.a_2.b(cursor, "whatsAppMessage");
        int videoUrlColumn = R3.a_2.b(cursor, "videoUrl");
        int thumbUrlColumn = R3.a_2.b(cursor, "thumbUrl");
        int sharedByOtherUserColumn = R3.a_2.b(cursor, "sharedByOtherUser");
        int sentToSocialMediaColumn = R3.a_2.b(cursor, "sentToSocialMedia");
        int pendingApprovalColumn = R3.a_2.b(cursor, "pendingApproval");
        int viewCountColumn = R3.a_2.b(cursor, "viewCount");
        int customerIdColumn = R3.a_2.b(cursor, "customerId");
        int customerNameColumn = R3.a_2.b(cursor, "customerName");
        int customerEmailColumn = R3.a_2.b(cursor, "customerEmail");
        int customerMobileColumn = R3.a_2.b(cursor, "customerMobile");
        int createdAtColumn = R3.a_2.b(cursor, "createdAt");
        int updatedAtColumn = R3.a_2.b(cursor, "updatedAt");
        int isDeletedColumn = R3.a_2.b(cursor, "isDeleted");
        int serviceAdvisorIdColumn = R3.a_2.b(cursor, "serviceAdvisorId");
        int serviceAdvisorNameColumn = R3.a_2.b(cursor, "serviceAdvisorName");
        int durationColumn = R3.a_2.b(cursor, "duration");
        int languageColumn = R3.a_2.b(cursor, "language");
        int shortUrlColumn = R3.a_2.b(cursor, "shortUrl");
        int isSaveToDeviceEnabledColumn = R3.a_2.b(cursor, "isSaveToDeviceEnabled");
        int vehicleIdColumn = R3.a_2.b(cursor, "vehicleId");
        int vehicleNameColumn = R3.a_2.b(cursor, "vehicleName");
        int stockCodeColumn = R3.a_2.b(cursor, "stockCode");
        int imageColumn = R3.a_2.b(cursor, "image");
        int brandColumn = R3.a_2.b(cursor, "brand");
        int modelColumn = R3.a_2.b(cursor, "model");
        int vinColumn = R3.a_2.b(cursor, "vin");
        int yearColumn = R3.a_2.b(cursor, "year");
        int linkListColumn = R3.a_2.b(cursor, "linkList");
        // The list is presized from getCount, so it holds one slot per row.
        ArrayList<VideoEntity> arrayList = new ArrayList<>(cursor.getCount());
        while (cursor.moveToNext()) {
            String id = cursor.getString(idColumn);
            String name = cursor.getString(nameColumn);
            long franchiseId = cursor.getLong(franchiseIdColumn);
            String statusStr = cursor.getString(statusStrColumn);
            // Of the top-level columns, only status and customerId keep SQL NULL as null. The
            // others are read directly.
            String status = cursor.isNull(statusColumn) ? null : cursor.getString(statusColumn);
            boolean favorite = cursor.getInt(favoriteColumn) != 0;
            boolean shared = cursor.getInt(sharedColumn) != 0;
            String messageType = cursor.getString(messageTypeColumn);
            String whatsAppMessage = cursor.getString(whatsAppMessageColumn);
            String videoUrl = cursor.getString(videoUrlColumn);
            String thumbUrl = cursor.getString(thumbUrlColumn);
            boolean sharedByOtherUser = cursor.getInt(sharedByOtherUserColumn) != 0;
            boolean sentToSocialMedia = cursor.getInt(sentToSocialMediaColumn) != 0;
            boolean pendingApproval = cursor.getInt(pendingApprovalColumn) != 0;
            int viewCount = cursor.getInt(viewCountColumn);
            // customerId is boxed so that a NULL stays distinct from 0.
            Long customerId;
            if (cursor.isNull(customerIdColumn)) {
                customerId = null;
            } else {
                customerId = cursor.getLong(customerIdColumn);
            }
            String customerName = cursor.getString(customerNameColumn);
            String customerEmail = cursor.getString(customerEmailColumn);
            String customerMobile = cursor.getString(customerMobileColumn);
            long createdAtMillis = cursor.getLong(createdAtColumn);
            VideoDaoImpl videoDaoImpl = this.videoDao;
            // The timestamps are stored as longs and converted statically. The converters instance
            // is only needed for linkList.
            LocalDateTime createdAt = Converters.toLocalDateTime(createdAtMillis);
            long updatedAtMillis = cursor.getLong(updatedAtColumn);
            Converters converters = videoDaoImpl.converters;
            LocalDateTime updatedAt = Converters.toLocalDateTime(updatedAtMillis);
            boolean isDeleted;
            if (cursor.getInt(isDeletedColumn) != 0) {
                isDeleted = true;
            } else {
                isDeleted = false;
            }
            long serviceAdvisorId = cursor.getLong(serviceAdvisorIdColumn);
            String serviceAdvisorName = cursor.getString(serviceAdvisorNameColumn);
            long duration = cursor.getLong(durationColumn);
            String language = cursor.getString(languageColumn);
            String shortUrl = cursor.getString(shortUrlColumn);
            boolean isSaveToDeviceEnabled;
            if (cursor.getInt(isSaveToDeviceEnabledColumn) != 0) {
                isSaveToDeviceEnabled = true;
            } else {
                isSaveToDeviceEnabled = false;
            }
            // The embedded vehicle is absent only when all of its columns are null.
            VehicleEntity vehicleEntity;
            // One non-null vehicle column is enough to build a VehicleEntity. Any NULL numeric
            // vehicle columns then read as 0 through the Android cursor.
            if (cursor.isNull(vehicleIdColumn) && cursor.isNull(vehicleNameColumn) && cursor.isNull(stockCodeColumn) && cursor.isNull(imageColumn) && cursor.isNull(brandColumn) && cursor.isNull(modelColumn) && cursor.isNull(vinColumn) && cursor.isNull(yearColumn) && cursor.isNull(linkListColumn)) {
                vehicleEntity = null;
            } else {
                long vehicleId = cursor.getLong(vehicleIdColumn);
                String vehicleName = cursor.getString(vehicleNameColumn);
                String stockCode = cursor.getString(stockCodeColumn);
                String image = cursor.getString(imageColumn);
                String brand = cursor.getString(brandColumn);
                String model = cursor.getString(modelColumn);
                String vin = cursor.getString(vinColumn);
                int year = cursor.getInt(yearColumn);
                // linkList text is decoded only inside this branch, never for rows without a
                // vehicle.
                List<Link> linkList = converters.toLinkList(cursor.getString(linkListColumn));
                vehicleEntity = new VehicleEntity(vehicleId, vehicleName, stockCode, image, brand, model, vin, year, linkList);
            }
            // The argument order follows the VideoEntity constructor, which puts vehicleEntity
            // after isDeleted rather than in column order.
            arrayList.add(new VideoEntity(id, name, franchiseId, statusStr, status, favorite, shared, messageType, whatsAppMessage, videoUrl, thumbUrl, sharedByOtherUser, sentToSocialMedia, pendingApproval, viewCount, customerId, customerName, customerEmail, customerMobile, createdAt, updatedAt, isDeleted, vehicleEntity, serviceAdvisorId, serviceAdvisorName, duration, language, shortUrl, isSaveToDeviceEnabled));
        }
        return arrayList;
    }
}
