/*
 * Turns the rows of a paged Room query into entity objects, choosing one of two row shapes by the
 * kind given at construction. LimitOffsetPagingSource runs the query one page at a time and hands
 * each page's cursor to convertRows. That method resolves every column index by name once, then
 * walks the cursor and builds one entity per row. Kind 0 builds customer entities and decodes
 * their date through the customer DAO's converter. Any other kind builds video entities, with
 * dates and the vehicle link list decoded through the video DAO's converters. The dao passed in
 * therefore has to match the kind.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.util.CursorUtil;

import app.converters.Converters;
import app.entity.CustomerEntity;
import app.entity.VehicleEntity;
import app.entity.VideoEntity;

import com.raldator.androidapp.data.dao.AppDatabase_Impl;
import com.raldator.androidapp.domain.entity.Link;

import java.time.LocalDateTime;

import java.util.ArrayList;
import java.util.List;

public final class CursorMappingQuery extends LimitOffsetPagingSource {
    // 0 maps customer rows, any other value maps video rows
    public final int kind;
    /**
     * Used only inside convertRows, where it is cast to CustomerDao_Impl for kind 0 or to
     * VideoDaoImpl otherwise. A mismatch throws ClassCastException on the first row; an empty page
     * never reaches the cast.
     */
    public final BaseDao dao;

    /**
     * The query and database go straight to LimitOffsetPagingSource, and the string array names
     * the tables whose changes invalidate this paging source.
     */
    public CursorMappingQuery(BaseDao dao, RoomSQLiteQuery roomSQLiteQuery, AppDatabase_Impl appDatabase_Impl, String[] strArr, int kind) {
        super(roomSQLiteQuery, appDatabase_Impl, strArr);
        this.kind = kind;
        this.dao = dao;
    }

    @Override
    public final ArrayList convertRows(Cursor cursor) {
        if (this.kind == 0) {
            // Column indices are looked up by name once per page rather than once per row. A
            // missing column throws IllegalArgumentException before any row is read, so the query
            // must select all of these names.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int franchiseIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "franchiseId");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int emailIndex = CursorUtil.getColumnIndexOrThrow(cursor, "email");
            int telephoneIndex = CursorUtil.getColumnIndexOrThrow(cursor, "telephone");
            int allowedToMessageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "allowedToMessage");
            int unreadCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "unreadCount");
            int canContactIndex = CursorUtil.getColumnIndexOrThrow(cursor, "canContact");
            int hotProspectIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hotProspect");
            int awaitingPersonalVideoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "awaitingPersonalVideo");
            int livesStreamUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "livesStreamUrl");
            int lastMessagePreviewIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastMessagePreview");
            int lastMessageDatetimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastMessageDatetime");
            int isDeletedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isDeleted");
            // Sized to the page's row count so the list does not grow while rows are added.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                String id = cursor.getString(idIndex);
                long franchiseId = cursor.getLong(franchiseIdIndex);
                String name = cursor.getString(nameIndex);
                String email = cursor.getString(emailIndex);
                String telephone = cursor.getString(telephoneIndex);
                // SQLite has no boolean type, so flags are stored as integers. Any nonzero value
                // reads as true, e.g. 1 gives true and 0 gives false.
                boolean allowedToMessage = cursor.getInt(allowedToMessageIndex) != 0;
                int unreadCount = cursor.getInt(unreadCountIndex);
                String canContact = cursor.getString(canContactIndex);
                boolean hotProspect = cursor.getInt(hotProspectIndex) != 0;
                boolean awaitingPersonalVideo = cursor.getInt(awaitingPersonalVideoIndex) != 0;
                String livesStreamUrl = cursor.getString(livesStreamUrlIndex);
                String lastMessagePreview = cursor.getString(lastMessagePreviewIndex);
                // The stored long goes through the customer DAO's converter to become a
                // LocalDateTime. This is the inverse of the fromLocalDateTime used by the customer
                // insert adapter.
                LocalDateTime lastMessageDatetime = ((CustomerDao_Impl) this.dao).converter.toLocalDateTime(cursor.getLong(lastMessageDatetimeIndex));
                arrayList.add(new CustomerEntity(id, franchiseId, name, email, telephone, allowedToMessage, unreadCount, canContact, hotProspect, awaitingPersonalVideo, livesStreamUrl, lastMessagePreview, lastMessageDatetime, cursor.getInt(isDeletedIndex) != 0));
            }
            return arrayList;
        }
        // Any nonzero kind falls through to the video mapping, which reads a wider row that also
        // carries the columns of an embedded vehicle.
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
        ArrayList arrayList2 = new ArrayList(cursor.getCount());
        while (cursor.moveToNext()) {
            String id = cursor.getString(idIndex);
            String name = cursor.getString(nameIndex);
            long franchiseId = cursor.getLong(franchiseIdIndex);
            String statusStr = cursor.getString(statusStrIndex);
            String status;
            // Reads status only when the column is non-NULL and leaves it null otherwise.
            if (cursor.isNull(statusIndex)) {
                status = null;
            } else {
                status = cursor.getString(statusIndex);
            }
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
            Long customerId;
            // customerId is boxed so that a NULL column yields null rather than the primitive
            // value getLong would return.
            if (cursor.isNull(customerIdIndex)) {
                customerId = null;
            } else {
                customerId = Long.valueOf(cursor.getLong(customerIdIndex));
            }
            String customerName = cursor.getString(customerNameIndex);
            String customerEmail = cursor.getString(customerEmailIndex);
            String customerMobile = cursor.getString(customerMobileIndex);
            // Requires the dao to be a VideoDaoImpl for any nonzero kind; its converters decode
            // both timestamps.
            VideoDaoImpl videoDao = (VideoDaoImpl) this.dao;
            LocalDateTime createdAt = videoDao.converters.toLocalDateTime(cursor.getLong(createdAtIndex));
            // Kept in a local because the same converters also decode updatedAt and the vehicle's
            // link list below.
            Converters converters = videoDao.converters;
            LocalDateTime updatedAt = converters.toLocalDateTime(cursor.getLong(updatedAtIndex));
            boolean isDeleted = cursor.getInt(isDeletedIndex) != 0;
            long serviceAdvisorId = cursor.getLong(serviceAdvisorIdIndex);
            String serviceAdvisorName = cursor.getString(serviceAdvisorNameIndex);
            long duration = cursor.getLong(durationIndex);
            String language = cursor.getString(languageIndex);
            String shortUrl = cursor.getString(shortUrlIndex);
            boolean isSaveToDeviceEnabled = cursor.getInt(isSaveToDeviceEnabledIndex) != 0;
            // The embedded vehicle is absent only when all of its columns are null
            VehicleEntity vehicle;
            if (cursor.isNull(vehicleIdIndex) && cursor.isNull(vehicleNameIndex) && cursor.isNull(stockCodeIndex) && cursor.isNull(imageIndex) && cursor.isNull(brandIndex) && cursor.isNull(modelIndex) && cursor.isNull(vinIndex) && cursor.isNull(yearIndex) && cursor.isNull(linkListIndex)) {
                vehicle = null;
            } else {
                // Once any single vehicle column is non-NULL, the vehicle is built from all nine
                // columns, so the remaining ones are read even if some of them are NULL.
                long vehicleId = cursor.getLong(vehicleIdIndex);
                String vehicleName = cursor.getString(vehicleNameIndex);
                String stockCode = cursor.getString(stockCodeIndex);
                String image = cursor.getString(imageIndex);
                String brand = cursor.getString(brandIndex);
                String model = cursor.getString(modelIndex);
                String vin = cursor.getString(vinIndex);
                int year = cursor.getInt(yearIndex);
                // The link list is stored as one string column and decoded into a List of Link by
                // the converters.
                List<Link> linkList = converters.toLinkList(cursor.getString(linkListIndex));
                vehicle = new VehicleEntity(vehicleId, vehicleName, stockCode, image, brand, model, vin, year, linkList);
            }
            // Arguments follow the VideoEntity constructor order. The vehicle, which may be null,
            // sits between isDeleted and serviceAdvisorId.
            arrayList2.add(new VideoEntity(id, name, franchiseId, statusStr, status, favorite, shared, messageType, whatsAppMessage, videoUrl, thumbUrl, sharedByOtherUser, sentToSocialMedia, pendingApproval, viewCount, customerId, customerName, customerEmail, customerMobile, createdAt, updatedAt, isDeleted, vehicle, serviceAdvisorId, serviceAdvisorName, duration, language, shortUrl, isSaveToDeviceEnabled));
        }
        return arrayList2;
    }
}
