/*
 * Pages video rows. LimitOffsetPagingSource runs the query with a limit and offset and passes each
 * page's cursor to convertRows, which builds one VideoEntity per row. Column indexes are looked up
 * by name once per page, and each row is then read in a fixed order. The two timestamps go through
 * the static Converters methods. An embedded vehicle is built only when at least one of its
 * columns is non-null, and its link list is parsed by the DAO's Converters instance.
 */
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

public final class CustomerListMapper extends LimitOffsetPagingSource<VideoEntity> {
    /**
     * Supplies the Converters instance that parses the vehicle link list.
     */
    public final VideoDaoImpl dao;

    public CustomerListMapper(VideoDaoImpl messageDao, RoomSQLiteQuery roomSQLiteQuery, AppDatabase_Impl appDatabase_Impl, String... strArr) {
        // strArr names the tables the paging source watches, and an invalidation of any of them
        // triggers a reload.
        super(roomSQLiteQuery, appDatabase_Impl, strArr);
        this.dao = messageDao;
    }

    @Override
    public final ArrayList convertRows(Cursor cursor) {
        Long customerId;
        VehicleEntity vehicle;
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
        // The list is sized from the row count of the page. The loop starts before the first row,
        // so moveToNext visits every row once.
        ArrayList arrayList = new ArrayList(cursor.getCount());
        while (cursor.moveToNext()) {
            String id = cursor.getString(idIndex);
            String name = cursor.getString(nameIndex);
            long franchiseId = cursor.getLong(franchiseIdIndex);
            String statusStr = cursor.getString(statusStrIndex);
            // status is checked for NULL before it is read, so a NULL status becomes a Java null.
            String status = cursor.isNull(statusIndex) ? null : cursor.getString(statusIndex);
            // Booleans are stored as integers, and any non-zero value counts as true, so 1 and 2
            // both give true.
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
            // customerId is kept as a nullable Long, so a NULL column maps to null rather than a
            // number.
            if (cursor.isNull(customerIdIndex)) {
                customerId = null;
            } else {
                customerId = Long.valueOf(cursor.getLong(customerIdIndex));
            }
            String customerName = cursor.getString(customerNameIndex);
            String customerEmail = cursor.getString(customerEmailIndex);
            String customerMobile = cursor.getString(customerMobileIndex);
            // The stored long values are converted with the static Converters.toLocalDateTime, not
            // through the DAO's instance.
            long createdAtMillis = cursor.getLong(createdAtIndex);
            VideoDaoImpl messageDao = this.dao;
            LocalDateTime createdAt = Converters.toLocalDateTime(createdAtMillis);
            long updatedAtMillis = cursor.getLong(updatedAtIndex);
            // Only the link-list conversion below uses this instance.
            Converters converters = messageDao.converters;
            LocalDateTime updatedAt = Converters.toLocalDateTime(updatedAtMillis);
            boolean isDeleted = cursor.getInt(isDeletedIndex) != 0;
            long serviceAdvisorId = cursor.getLong(serviceAdvisorIdIndex);
            String serviceAdvisorName = cursor.getString(serviceAdvisorNameIndex);
            long duration = cursor.getLong(durationIndex);
            String language = cursor.getString(languageIndex);
            String shortUrl = cursor.getString(shortUrlIndex);
            boolean isSaveToDeviceEnabled = cursor.getInt(isSaveToDeviceEnabledIndex) != 0;
            // The embedded vehicle is null only when every one of its columns is null.
            boolean isNull = cursor.isNull(vehicleIdIndex);
            // Example: a row whose vehicleId is NULL but whose brand is set still produces a
            // VehicleEntity. A row where all nine vehicle columns are NULL gets vehicle = null.
            if (!isNull || !cursor.isNull(vehicleNameIndex) || !cursor.isNull(stockCodeIndex) || !cursor.isNull(imageIndex) || !cursor.isNull(brandIndex) || !cursor.isNull(modelIndex) || !cursor.isNull(vinIndex) || !cursor.isNull(yearIndex) || !cursor.isNull(linkListIndex)) {
                long vehicleId = cursor.getLong(vehicleIdIndex);
                String vehicleName = cursor.getString(vehicleNameIndex);
                String stockCode = cursor.getString(stockCodeIndex);
                String image = cursor.getString(imageIndex);
                String brand = cursor.getString(brandIndex);
                String model = cursor.getString(modelIndex);
                String vin = cursor.getString(vinIndex);
                int year = cursor.getInt(yearIndex);
                // The linkList column is stored as one string and parsed into a List of Link.
                List<Link> links = converters.toLinkList(cursor.getString(linkListIndex));
                vehicle = new VehicleEntity(vehicleId, vehicleName, stockCode, image, brand, model, vin, year, links);
            } else {
                vehicle = null;
            }
            // Arguments follow the VideoEntity constructor order, not the column order. The
            // vehicle goes between isDeleted and serviceAdvisorId.
            arrayList.add(new VideoEntity(id, name, franchiseId, statusStr, status, favorite, shared, messageType, whatsAppMessage, videoUrl, thumbUrl, sharedByOtherUser, sentToSocialMedia, pendingApproval, viewCount, customerId, customerName, customerEmail, customerMobile, createdAt, updatedAt, isDeleted, vehicle, serviceAdvisorId, serviceAdvisorName, duration, language, shortUrl, isSaveToDeviceEnabled));
        }
        // A page with no rows gives an empty list.
        return arrayList;
    }
}
