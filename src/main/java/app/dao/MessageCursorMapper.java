/*
 * Serves pages of VideoEntity objects from a Room query through LimitOffsetPagingSource. The base
 * class runs the query with a limit and offset per page, watches the observed tables so data
 * changes invalidate the source, and passes each page's cursor to convertRows. convertRows turns
 * every row into a VideoEntity. Along the way it converts the stored createdAt and updatedAt longs
 * into LocalDateTime values and decodes the stored link-list string with the DAO's Converters
 * instance. It also builds the embedded VehicleEntity, or leaves it null when every vehicle column
 * is null. The only state it keeps is the DAO reference, used for that Converters instance.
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

public final class MessageCursorMapper extends LimitOffsetPagingSource<VideoEntity> {

    /**
     * Read for its converters field, which decodes each vehicle's link list.
     */
    public final VideoDaoImpl videoDao;

    public MessageCursorMapper(VideoDaoImpl videoDaoImpl, RoomSQLiteQuery roomSQLiteQuery, AppDatabase_Impl appDatabase_Impl, String... observedTables) {
        // The table names go to the base class, which uses them to invalidate this source when
        // those tables change.
        super(roomSQLiteQuery, appDatabase_Impl, observedTables);
        this.videoDao = videoDaoImpl;
    }

    @Override
    public final ArrayList<VideoEntity> convertRows(Cursor cursor) {
        // All indexes are looked up once per page, and a missing column throws before any row is
        // converted.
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
        // Capacity matches the page's row count, one entity per row.
        ArrayList<VideoEntity> arrayList = new ArrayList<>(cursor.getCount());
        while (cursor.moveToNext()) {
            String id = cursor.getString(idColumn);
            String name = cursor.getString(nameColumn);
            long franchiseId = cursor.getLong(franchiseIdColumn);
            String statusStr = cursor.getString(statusStrColumn);
            // status is the only string column checked with isNull first. The other string columns
            // are read directly with getString.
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
            // Boxed so that a NULL customerId stays null instead of being read as a number.
            Long customerId;
            if (cursor.isNull(customerIdColumn)) {
                customerId = null;
            } else {
                customerId = cursor.getLong(customerIdColumn);
            }
            String customerName = cursor.getString(customerNameColumn);
            String customerEmail = cursor.getString(customerEmailColumn);
            String customerMobile = cursor.getString(customerMobileColumn);
            // Timestamps are stored as longs and turned into LocalDateTime by the static
            // Converters.toLocalDateTime. The converters instance fetched below is used only for
            // the link list.
            long createdAtMillis = cursor.getLong(createdAtColumn);
            VideoDaoImpl videoDaoImpl = this.videoDao;
            LocalDateTime createdAt = Converters.toLocalDateTime(createdAtMillis);
            long updatedAtMillis = cursor.getLong(updatedAtColumn);
            Converters converters = videoDaoImpl.converters;
            LocalDateTime updatedAt = Converters.toLocalDateTime(updatedAtMillis);
            boolean isDeleted;
            // Any nonzero stored value counts as true.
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
            // If any single vehicle column holds a value, a full VehicleEntity is built and the
            // remaining columns are read as they are. For example, a row with only vin set still
            // yields a vehicle.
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
                // The link list is stored as one string and decoded by the DAO's converters
                // instance into a list of Link values.
                List<Link> linkList = converters.toLinkList(cursor.getString(linkListColumn));
                vehicleEntity = new VehicleEntity(vehicleId, vehicleName, stockCode, image, brand, model, vin, year, linkList);
            }
            // The vehicle is passed after isDeleted and before serviceAdvisorId to follow the
            // constructor's parameter order, not the column order.
            arrayList.add(new VideoEntity(id, name, franchiseId, statusStr, status, favorite, shared, messageType, whatsAppMessage, videoUrl, thumbUrl, sharedByOtherUser, sentToSocialMedia, pendingApproval, viewCount, customerId, customerName, customerEmail, customerMobile, createdAt, updatedAt, isDeleted, vehicleEntity, serviceAdvisorId, serviceAdvisorName, duration, language, shortUrl, isSaveToDeviceEnabled));
        }
        // The list holds one entity per row, in cursor order.
        return arrayList;
    }
}
