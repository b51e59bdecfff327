package app.dao;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.paging.LimitOffsetPagingSource;

import android.database.Cursor;

import app.converters.Converters;
import app.entity.VehicleEntity;
import app.entity.VideoEntity;
import com.raldator.androidapp.data.dao.AppDatabase_Impl;
import com.raldator.androidapp.domain.entity.Link;

import java.time.LocalDateTime;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns every cursor row carrying the video columns into one VideoEntity, keeping cursor order.
 */
public final class RepairOrderListMapper extends LimitOffsetPagingSource<VideoEntity> {
    public final VideoDaoImpl dao;

    public RepairOrderListMapper(VideoDaoImpl dao, RoomSQLiteQuery roomSQLiteQuery, AppDatabase_Impl appDatabase_Impl, String... strArr) {
        super(roomSQLiteQuery, appDatabase_Impl, strArr);
        this.dao = dao;
    }

    @Override
    public final ArrayList convertRows(Cursor cursor) {
        Long customerId;
        VehicleEntity vehicle;
        // All column indexes are computed once before the loop and reused for every row.
        int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
        int franchiseIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "franchiseId");
        int statusStrIndex = CursorUtil.getColumnIndexOrThrow(cursor, "statusStr");
        int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
        int favoriteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "favorite");
        int sharedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "shared");
        int messageTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "messageType");
        int whatsAppMessageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "whatsAppMessage");
        int videoUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "videoUrl");
        int thumbUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "thumbUrl");
        int sharedByOtherUserIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sharedByOtherUser");
        int sentToSocialMediaIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sentToSocialMedia");
        int pendingApprovalIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pendingApproval");
        int viewCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "viewCount");
        int customerIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "customerId");
        int customerNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "customerName");
        int customerEmailIndex = CursorUtil.getColumnIndexOrThrow(cursor, "customerEmail");
        int customerMobileIndex = CursorUtil.getColumnIndexOrThrow(cursor, "customerMobile");
        int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
        int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
        int isDeletedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isDeleted");
        int serviceAdvisorIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "serviceAdvisorId");
        int serviceAdvisorNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "serviceAdvisorName");
        int durationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
        int languageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "language");
        int shortUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "shortUrl");
        int isSaveToDeviceEnabledIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isSaveToDeviceEnabled");
        int vehicleIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "vehicleId");
        int vehicleNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "vehicleName");
        int stockCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "stockCode");
        int imageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "image");
        int brandIndex = CursorUtil.getColumnIndexOrThrow(cursor, "brand");
        int modelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "model");
        int vinIndex = CursorUtil.getColumnIndexOrThrow(cursor, "vin");
        int yearIndex = CursorUtil.getColumnIndexOrThrow(cursor, "year");
        int linkListIndex = CursorUtil.getColumnIndexOrThrow(cursor, "linkList");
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
            VideoDaoImpl messageDao = this.dao;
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
