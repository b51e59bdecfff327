/*
 * Serves pages of VideoEntity rows for Room's LIMIT/OFFSET paging: the constructor hands the
 * query, database and watched table names to LimitOffsetPagingSource, and convertRows turns each
 * page's cursor into entities. Each row fills twenty-nine constructor arguments, with customerId
 * and status kept nullable through explicit null checks and integer flags turned into booleans.
 * Two long columns become LocalDateTime through Converters, and an embedded VehicleEntity is built
 * only when one of its nine columns holds a value. The dao field is read only for its converters.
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

import java.time.LocalDateTime;

import java.util.ArrayList;

public final class VideoMessageListQuery extends LimitOffsetPagingSource<VideoEntity> {
    /**
     * Only its converters field is used, during row conversion.
     */
    public final VideoDaoImpl dao;

    public VideoMessageListQuery(VideoDaoImpl dao, RoomSQLiteQuery query, AppDatabase_Impl appDatabase_Impl, String... tableNames) {
        // The table names are the ones whose changes make Room invalidate this paging source.
        super(query, appDatabase_Impl, tableNames);
        this.dao = dao;
    }

    @Override
    public final ArrayList convertRows(Cursor cursor) {
        Long customerId;
        // All thirty-seven indices are resolved by name before any row is read; a page cursor
        // missing one of these columns throws IllegalArgumentException and no rows are converted.
        int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        int nameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "name");
        int franchiseIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "franchiseId");
        int statusStrColumn = CursorUtil.getColumnIndexOrThrow(cursor, "statusStr");
        int statusColumn = CursorUtil.getColumnIndexOrThrow(cursor, "status");
        int favoriteColumn = CursorUtil.getColumnIndexOrThrow(cursor, "favorite");
        int sharedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "shared");
        int messageTypeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "messageType");
        int whatsAppMessageColumn = CursorUtil.getColumnIndexOrThrow(cursor, "whatsAppMessage");
        int videoUrlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "videoUrl");
        int thumbUrlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "thumbUrl");
        int sharedByOtherUserColumn = CursorUtil.getColumnIndexOrThrow(cursor, "sharedByOtherUser");
        int sentToSocialMediaColumn = CursorUtil.getColumnIndexOrThrow(cursor, "sentToSocialMedia");
        int pendingApprovalColumn = CursorUtil.getColumnIndexOrThrow(cursor, "pendingApproval");
        int viewCountColumn = CursorUtil.getColumnIndexOrThrow(cursor, "viewCount");
        int customerIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "customerId");
        int customerNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "customerName");
        int customerEmailColumn = CursorUtil.getColumnIndexOrThrow(cursor, "customerEmail");
        int customerMobileColumn = CursorUtil.getColumnIndexOrThrow(cursor, "customerMobile");
        int createdAtColumn = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
        int updatedAtColumn = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
        int isDeletedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isDeleted");
        int serviceAdvisorIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "serviceAdvisorId");
        int serviceAdvisorNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "serviceAdvisorName");
        int durationColumn = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
        int languageColumn = CursorUtil.getColumnIndexOrThrow(cursor, "language");
        int shortUrlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "shortUrl");
        int isSaveToDeviceEnabledColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isSaveToDeviceEnabled");
        int vehicleIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "vehicleId");
        int vehicleNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "vehicleName");
        int stockCodeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "stockCode");
        int imageColumn = CursorUtil.getColumnIndexOrThrow(cursor, "image");
        int brandColumn = CursorUtil.getColumnIndexOrThrow(cursor, "brand");
        int modelColumn = CursorUtil.getColumnIndexOrThrow(cursor, "model");
        int vinColumn = CursorUtil.getColumnIndexOrThrow(cursor, "vin");
        int yearColumn = CursorUtil.getColumnIndexOrThrow(cursor, "year");
        int linkListColumn = CursorUtil.getColumnIndexOrThrow(cursor, "linkList");
        // Sized from the page's row count; a page with no rows returns an empty list.
        ArrayList arrayList = new ArrayList(cursor.getCount());
        // Reads from the cursor's current position to its end; the cursor is left open here.
        while (cursor.moveToNext()) {
            // The id is read as a String, unlike the numeric ids elsewhere in the row.
            String id = cursor.getString(idColumn);
            String name = cursor.getString(nameColumn);
            long franchiseId = cursor.getLong(franchiseIdColumn);
            String statusStr = cursor.getString(statusStrColumn);
            // status is one of two fields read behind an isNull check, so a NULL column maps to
            // null explicitly.
            String status = cursor.isNull(statusColumn) ? null : cursor.getString(statusColumn);
            // Flags are stored as integers: 0 gives false and any other value, such as 1 or -1,
            // gives true; the same rule applies to every boolean below.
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
            // customerId is boxed so a NULL column becomes null rather than a primitive read; a
            // stored 42 becomes Long 42.
            if (cursor.isNull(customerIdColumn)) {
                customerId = null;
            } else {
                customerId = Long.valueOf(cursor.getLong(customerIdColumn));
            }
            String customerName = cursor.getString(customerNameColumn);
            String customerEmail = cursor.getString(customerEmailColumn);
            String customerMobile = cursor.getString(customerMobileColumn);
            long createdAtMillis = cursor.getLong(createdAtColumn);
            VideoDaoImpl messageDao = dao;
            // getClass() throws NullPointerException if the DAO has no converters, before the
            // static toLocalDateTime call can run.
            messageDao.converters.getClass();
            LocalDateTime createdAt = Converters.toLocalDateTime(createdAtMillis);
            long updatedAtMillis = cursor.getLong(updatedAtColumn);
            // The converters reference is kept in a local and reused both for updatedAt and for
            // toLinkList when a vehicle is built.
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
            // For example a row where only vin is non-null still builds a VehicleEntity, with the
            // other eight vehicle fields read from their null columns.
            if (!cursor.isNull(vehicleIdColumn) || !cursor.isNull(vehicleNameColumn) || !cursor.isNull(stockCodeColumn) || !cursor.isNull(imageColumn) || !cursor.isNull(brandColumn) || !cursor.isNull(modelColumn) || !cursor.isNull(vinColumn) || !cursor.isNull(yearColumn) || !cursor.isNull(linkListColumn)) {
                // year is read with getInt, and the linkList string goes through the instance
                // method converters.toLinkList rather than a static call.
                vehicleEntity = new VehicleEntity(cursor.getLong(vehicleIdColumn), cursor.getString(vehicleNameColumn), cursor.getString(stockCodeColumn), cursor.getString(imageColumn), cursor.getString(brandColumn), cursor.getString(modelColumn), cursor.getString(vinColumn), cursor.getInt(yearColumn), converters.toLinkList(cursor.getString(linkListColumn)));
            }
            // Arguments follow VideoEntity's parameter order, which differs from the column lookup
            // order: vehicleEntity sits between isDeleted and serviceAdvisorId.
            arrayList.add(new VideoEntity(id, name, franchiseId, statusStr, status, favorite, shared, messageType, whatsAppMessage, videoUrl, thumbUrl, sharedByOtherUser, sentToSocialMedia, pendingApproval, viewCount, customerId, customerName, customerEmail, customerMobile, createdAt, updatedAt, isDeleted, vehicleEntity, serviceAdvisorId, serviceAdvisorName, duration, language, shortUrl, isSaveToDeviceEnabled));
        }
        // One entity per cursor row, in cursor order.
        return arrayList;
    }
}
