package app.dao;

import android.database.Cursor;

import app.converters.Converters;
import app.entity.VehicleEntity;
import app.entity.VideoEntity;

import com.raldator.androidapp.data.dao.AppDatabase_Impl;

import j$.time.LocalDateTime;

import java.util.ArrayList;

/**
 * Maps each cursor row to a VideoEntity with an optional embedded VehicleEntity. The dao is used
 * only to reach its converters.
 */
public final class VideoMessageListQuery extends P3.d_2<VideoEntity> {
    public final MessageDao dao;

    public VideoMessageListQuery(MessageDao dao, N3.p_2 query, AppDatabase_Impl appDatabase_Impl, String... tableNames) {
        super(query, appDatabase_Impl, tableNames);
        this.dao = dao;
    }

    /**
     * Column positions are looked up once by name before the loop, so each row is read by position
     * only. Returns one entity per row in cursor order; an empty cursor gives an empty list.
     */
    @Override
    public final ArrayList b(Cursor cursor) {
        Long customerId;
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
        // Pre-sized to the cursor's row count so adding rows does not regrow the list.
        ArrayList arrayList = new ArrayList(cursor.getCount());
        // Reads from the cursor's current position onward, so rows already moved past are not
        // included.
        while (cursor.moveToNext()) {
            String id = cursor.getString(idColumn);
            String name = cursor.getString(nameColumn);
            long franchiseId = cursor.getLong(franchiseIdColumn);
            String statusStr = cursor.getString(statusStrColumn);
            // Only status gets an explicit null check among the string columns; the others pass
            // the getString result straight through.
            String status = cursor.isNull(statusColumn) ? null : cursor.getString(statusColumn);
            // Any nonzero integer counts as true, so 2 or -1 read as true and only 0 as false.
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
            // The null check keeps a missing customer apart from customer 0, which a primitive
            // getLong cannot express.
            if (cursor.isNull(customerIdColumn)) {
                customerId = null;
            } else {
                customerId = Long.valueOf(cursor.getLong(customerIdColumn));
            }
            String customerName = cursor.getString(customerNameColumn);
            String customerEmail = cursor.getString(customerEmailColumn);
            String customerMobile = cursor.getString(customerMobileColumn);
            long createdAtMillis = cursor.getLong(createdAtColumn);
            MessageDao messageDao = dao;
            // Throws NullPointerException if the dao has no converters, even though
            // toLocalDateTime below is a static call.
            messageDao.converters.getClass();
            LocalDateTime createdAt = Converters.toLocalDateTime(createdAtMillis);
            long updatedAtMillis = cursor.getLong(updatedAtColumn);
            // Kept in a local because toLinkList further down is an instance call on the same
            // converters.
            Converters converters = messageDao.converters;
            converters.getClass();
            LocalDateTime updatedAt = Converters.toLocalDateTime(updatedAtMillis);
            boolean isDeleted = cursor.getInt(isDeletedColumn) != 0;
            long serviceAdvisorId = cursor.getLong(serviceAdvisorIdColumn);
            String serviceAdvisorName = cursor.getString(serviceAdvisorNameColumn);
            long duration = cursor.getLong(durationColumn);
            String language = cursor.getString(languageColumn);
            String shortUrl = cursor.getString(shortUrlColumn);
            boolean isSaveToDeviceEnabled = cursor.getInt(isSaveToDeviceEnabledColumn) != 0;
            // The embedded vehicle stays null only when all of its columns are null
            VehicleEntity vehicleEntity = null;
            // A single non-null vehicle column is enough to build the vehicle. All nine columns
            // are then read, so vehicleId and year are taken as primitives even when only some
            // other vehicle column was set.
            if (!cursor.isNull(vehicleIdColumn) || !cursor.isNull(vehicleNameColumn) || !cursor.isNull(stockCodeColumn) || !cursor.isNull(imageColumn) || !cursor.isNull(brandColumn) || !cursor.isNull(modelColumn) || !cursor.isNull(vinColumn) || !cursor.isNull(yearColumn) || !cursor.isNull(linkListColumn)) {
                vehicleEntity = new VehicleEntity(cursor.getLong(vehicleIdColumn), cursor.getString(vehicleNameColumn), cursor.getString(stockCodeColumn), cursor.getString(imageColumn), cursor.getString(brandColumn), cursor.getString(modelColumn), cursor.getString(vinColumn), cursor.getInt(yearColumn), converters.toLinkList(cursor.getString(linkListColumn)));
            }
            // The vehicle is the 23rd argument, between isDeleted and serviceAdvisorId, not in
            // column order. Keep this order matched to the VideoEntity constructor.
            arrayList.add(new VideoEntity(id, name, franchiseId, statusStr, status, favorite, shared, messageType, whatsAppMessage, videoUrl, thumbUrl, sharedByOtherUser, sentToSocialMedia, pendingApproval, viewCount, customerId, customerName, customerEmail, customerMobile, createdAt, updatedAt, isDeleted, vehicleEntity, serviceAdvisorId, serviceAdvisorName, duration, language, shortUrl, isSaveToDeviceEnabled));
        }
        return arrayList;
    }
}
