package app.dao;

import android.database.Cursor;

import app.converters.Converters;
import app.entity.VehicleEntity;
import app.entity.VideoEntity;
import com.raldator.androidapp.data.dao.AppDatabase_Impl;
import com.raldator.androidapp.domain.entity.Link;

import j$.time.LocalDateTime;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns every cursor row carrying the video columns into one VideoEntity, keeping cursor order.
 */
public final class RepairOrderListMapper extends P3.d_2<VideoEntity> {
    public final MessageDao dao;

    public RepairOrderListMapper(MessageDao dao, N3.p_2 roomSQLiteQuery, AppDatabase_Impl appDatabase_Impl, String... strArr) {
        super(roomSQLiteQuery, appDatabase_Impl, strArr);
        this.dao = dao;
    }

    @Override
    public final ArrayList b(Cursor cursor) {
        Long customerId;
        VehicleEntity vehicle;
        // All column indexes are computed once before the loop and reused for every row.
        int idIndex = R3.a_2.b(cursor, "id");
        int nameIndex = R3.a_2.b(cursor, "name");
        int franchiseIdIndex = R3.a_2.b(cursor, "franchiseId");
        int statusStrIndex = R3.a_2.b(cursor, "statusStr");
        int statusIndex = R3.a_2.b(cursor, "status");
        int favoriteIndex = R3.a_2.b(cursor, "favorite");
        int sharedIndex = R3.a_2.b(cursor, "shared");
        int messageTypeIndex = R3.a_2.b(cursor, "messageType");
        int whatsAppMessageIndex = R3.a_2.b(cursor, "whatsAppMessage");
        int videoUrlIndex = R3.a_2.b(cursor, "videoUrl");
        int thumbUrlIndex = R3.a_2.b(cursor, "thumbUrl");
        int sharedByOtherUserIndex = R3.a_2.b(cursor, "sharedByOtherUser");
        int sentToSocialMediaIndex = R3.a_2.b(cursor, "sentToSocialMedia");
        int pendingApprovalIndex = R3.a_2.b(cursor, "pendingApproval");
        int viewCountIndex = R3.a_2.b(cursor, "viewCount");
        int customerIdIndex = R3.a_2.b(cursor, "customerId");
        int customerNameIndex = R3.a_2.b(cursor, "customerName");
        int customerEmailIndex = R3.a_2.b(cursor, "customerEmail");
        int customerMobileIndex = R3.a_2.b(cursor, "customerMobile");
        int createdAtIndex = R3.a_2.b(cursor, "createdAt");
        int updatedAtIndex = R3.a_2.b(cursor, "updatedAt");
        int isDeletedIndex = R3.a_2.b(cursor, "isDeleted");
        int serviceAdvisorIdIndex = R3.a_2.b(cursor, "serviceAdvisorId");
        int serviceAdvisorNameIndex = R3.a_2.b(cursor, "serviceAdvisorName");
        int durationIndex = R3.a_2.b(cursor, "duration");
        int languageIndex = R3.a_2.b(cursor, "language");
        int shortUrlIndex = R3.a_2.b(cursor, "shortUrl");
        int isSaveToDeviceEnabledIndex = R3.a_2.b(cursor, "isSaveToDeviceEnabled");
        int vehicleIdIndex = R3.a_2.b(cursor, "vehicleId");
        int vehicleNameIndex = R3.a_2.b(cursor, "vehicleName");
        int stockCodeIndex = R3.a_2.b(cursor, "stockCode");
        int imageIndex = R3.a_2.b(cursor, "image");
        int brandIndex = R3.a_2.b(cursor, "brand");
        int modelIndex = R3.a_2.b(cursor, "model");
        int vinIndex = R3.a_2.b(cursor, "vin");
        int yearIndex = R3.a_2.b(cursor, "year");
        int linkListIndex = R3.a_2.b(cursor, "linkList");
        // Capacity comes from the row count. An empty cursor yields an empty list, never null.
        ArrayList videos = new ArrayList(cursor.getCount());
        // Reads from the cursor's current position until moveToNext returns false.
        while (cursor.moveToNext()) {
            String id = cursor.getString(idIndex);
            String name = cursor.getString(nameIndex);
            long franchiseId = cursor.getLong(franchiseIdIndex);
            String statusStr = cursor.getString(statusStrIndex);
            // status is the only string read behind an explicit null check. The other getString
            // calls return whatever the cursor gives for NULL.
            String status = cursor.isNull(statusIndex) ? null : cursor.getString(statusIndex);
            // Any non-zero integer reads as true, so 2 or -1 are also true.
            boolean favorite = cursor.getInt(favoriteIndex) != 0;
            boolean shared = cursor.getInt(sharedIndex) != 0;
            String messageType = cursor.getString(messageTypeIndex);
            String whatsAppMessage = cursor.getString(whatsAppMessageIndex);
            String videoUrl = cursor.getString(videoUrlIndex);
            String thumbUrl = cursor.getString(thumbUrlIndex);
            boolean sharedByOtherUser = cursor.getInt(sharedByOtherUserIndex) != 0;
            boolean sentToSocialMedia = cursor.getInt(sentToSocialMediaIndex) != 0;
            boolean pendingApproval = cursor.getInt(pendingApprovalIndex) != 0;
            int viewCount = cursor.getInt(viewCountIndex);
            // customerId stays a boxed Long so a NULL column becomes null rather than a number.
            if (cursor.isNull(customerIdIndex)) {
                customerId = null;
            } else {
                customerId = Long.valueOf(cursor.getLong(customerIdIndex));
            }
            String customerName = cursor.getString(customerNameIndex);
            String customerEmail = cursor.getString(customerEmailIndex);
            String customerMobile = cursor.getString(customerMobileIndex);
            // Timestamps go through the static Converters.toLocalDateTime. The DAO's converters
            // instance is used only for linkList.
            long createdAtMillis = cursor.getLong(createdAtIndex);
            MessageDao messageDao = this.dao;
            LocalDateTime createdAt = Converters.toLocalDateTime(createdAtMillis);
            long updatedAtMillis = cursor.getLong(updatedAtIndex);
            Converters converters = messageDao.converters;
            LocalDateTime updatedAt = Converters.toLocalDateTime(updatedAtMillis);
            boolean isDeleted = cursor.getInt(isDeletedIndex) != 0;
            // serviceAdvisorId and duration are read as primitive longs without a null check.
            long serviceAdvisorId = cursor.getLong(serviceAdvisorIdIndex);
            String serviceAdvisorName = cursor.getString(serviceAdvisorNameIndex);
            long duration = cursor.getLong(durationIndex);
            String language = cursor.getString(languageIndex);
            String shortUrl = cursor.getString(shortUrlIndex);
            boolean isSaveToDeviceEnabled = cursor.getInt(isSaveToDeviceEnabledIndex) != 0;
            // The embedded vehicle is null only when every one of its columns is null.
            boolean isNull = cursor.isNull(vehicleIdIndex);
            if (!isNull || !cursor.isNull(vehicleNameIndex) || !cursor.isNull(stockCodeIndex) || !cursor.isNull(imageIndex) || !cursor.isNull(brandIndex) || !cursor.isNull(modelIndex) || !cursor.isNull(vinIndex) || !cursor.isNull(yearIndex) || !cursor.isNull(linkListIndex)) {
                // Once any vehicle column is non-null, all nine are read, so vehicleId and year
                // are primitives even if their own column is NULL.
                long vehicleId = cursor.getLong(vehicleIdIndex);
                String vehicleName = cursor.getString(vehicleNameIndex);
                String stockCode = cursor.getString(stockCodeIndex);
                String image = cursor.getString(imageIndex);
                String brand = cursor.getString(brandIndex);
                String model = cursor.getString(modelIndex);
                String vin = cursor.getString(vinIndex);
                int year = cursor.getInt(yearIndex);
                List<Link> links = converters.toLinkList(cursor.getString(linkListIndex));
                vehicle = new VehicleEntity(vehicleId, vehicleName, stockCode, image, brand, model, vin, year, links);
            } else {
                vehicle = null;
            }
            // Argument order differs from column order: vehicle sits between isDeleted and
            // serviceAdvisorId.
            videos.add(new VideoEntity(id, name, franchiseId, statusStr, status, favorite, shared, messageType, whatsAppMessage, videoUrl, thumbUrl, sharedByOtherUser, sentToSocialMedia, pendingApproval, viewCount, customerId, customerName, customerEmail, customerMobile, createdAt, updatedAt, isDeleted, vehicle, serviceAdvisorId, serviceAdvisorName, duration, language, shortUrl, isSaveToDeviceEnabled));
        }
        return videos;
    }
}
