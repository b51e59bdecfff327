package app.dao;

import android.database.Cursor;

import app.converters.Converters;
import app.entity.VehicleEntity;
import app.entity.VideoEntity;

import com.raldator.androidapp.data.dao.AppDatabase_Impl;

import j$.time.LocalDateTime;

import java.util.ArrayList;

/**
 * Maps the same columns to VideoEntity as the other two video message queries do. The dao supplies
 * only its converters.
 */
public final class VideoMessageListQueryC extends P3.d_2<VideoEntity> {
    public final MessageDao dao;

    public VideoMessageListQueryC(MessageDao messageDao, N3.p_2 roomSQLiteQuery, AppDatabase_Impl appDatabase_Impl, String... tableNames) {
        super(roomSQLiteQuery, appDatabase_Impl, tableNames);
        this.dao = messageDao;
    }

    /**
     * Looks up every column position by name once, then reads rows by position. One entity per row
     * in cursor order; an empty cursor yields an empty list.
     */
    @Override
    public final ArrayList b(Cursor cursor) {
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
        // Sized from the cursor's row count before any rows are added.
        ArrayList arrayList = new ArrayList(cursor.getCount());
        // Continues from wherever the cursor is, so any rows it has already moved past are
        // skipped.
        while (cursor.moveToNext()) {
            String id = cursor.getString(idColumn);
            String name = cursor.getString(nameColumn);
            long franchiseId = cursor.getLong(franchiseIdColumn);
            String statusStr = cursor.getString(statusStrColumn);
            // Only status among the string columns is checked for null first; the rest use
            // getString's result directly.
            String status = cursor.isNull(statusColumn) ? null : cursor.getString(statusColumn);
            // Every nonzero integer maps to true, for example 2 or -1; only 0 maps to false.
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
            // The isNull check keeps a missing customer as null rather than letting it become 0
            // from the primitive read.
            Long customerId = cursor.isNull(customerIdColumn) ? null : Long.valueOf(cursor.getLong(customerIdColumn));
            String customerName = cursor.getString(customerNameColumn);
            String customerEmail = cursor.getString(customerEmailColumn);
            String customerMobile = cursor.getString(customerMobileColumn);
            long createdAtMillis = cursor.getLong(createdAtColumn);
            MessageDao messageDao = this.dao;
            // Throws NullPointerException if the dao's converters are null, even though
            // toLocalDateTime is invoked statically.
            messageDao.converters.getClass();
            LocalDateTime createdAt = Converters.toLocalDateTime(createdAtMillis);
            long updatedAtMillis = cursor.getLong(updatedAtColumn);
            // The local is needed for the instance call toLinkList when the vehicle is built.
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
            // The vehicle is created when at least one of its nine columns is non-null. All nine
            // are then read, including vehicleId and year as primitives, even if they are NULL.
            if (!cursor.isNull(vehicleIdColumn) || !cursor.isNull(vehicleNameColumn) || !cursor.isNull(stockCodeColumn) || !cursor.isNull(imageColumn) || !cursor.isNull(brandColumn) || !cursor.isNull(modelColumn) || !cursor.isNull(vinColumn) || !cursor.isNull(yearColumn) || !cursor.isNull(linkListColumn)) {
                vehicleEntity = new VehicleEntity(cursor.getLong(vehicleIdColumn), cursor.getString(vehicleNameColumn), cursor.getString(stockCodeColumn), cursor.getString(imageColumn), cursor.getString(brandColumn), cursor.getString(modelColumn), cursor.getString(vinColumn), cursor.getInt(yearColumn), converters.toLinkList(cursor.getString(linkListColumn)));
            }
            // vehicleEntity is the 23rd constructor argument, placed after isDeleted and before
            // serviceAdvisorId, so do not reorder these arguments to follow the column order.
            arrayList.add(new VideoEntity(id, name, franchiseId, statusStr, status, favorite, shared, messageType, whatsAppMessage, videoUrl, thumbUrl, sharedByOtherUser, sentToSocialMedia, pendingApproval, viewCount, customerId, customerName, customerEmail, customerMobile, createdAt, updatedAt, isDeleted, vehicleEntity, serviceAdvisorId, serviceAdvisorName, duration, language, shortUrl, isSaveToDeviceEnabled));
        }
        return arrayList;
    }
}
