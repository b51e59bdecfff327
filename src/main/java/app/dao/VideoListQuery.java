/*
 * Turns each page of Video query results into VideoEntity objects for Room's paging library.
 * LimitOffsetPagingSource runs the query with a LIMIT and OFFSET for each page and watches the
 * given table names, so the source is invalidated when those tables change. It passes each page's
 * cursor to convertRows(). convertRows() resolves every column index by name once, then walks the
 * rows and reverses the encodings VideoInserter writes: 1/0 for booleans, longs for timestamps, a
 * string for the link list, and nine shared NULLs for an absent vehicle.
 */
package app.dao;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.paging.LimitOffsetPagingSource;

import android.database.Cursor;

import com.raldator.androidapp.data.dao.AppDatabase_Impl;

import app.converters.Converters;
import app.entity.VehicleEntity;
import app.entity.VideoEntity;




import java.util.ArrayList;

public final class VideoListQuery extends LimitOffsetPagingSource<VideoEntity> {
    public final VideoDaoImpl videoDao;

    /**
     * tableNames are the tables whose changes invalidate loaded pages. The DAO is kept to reach
     * its converters for the vehicle link list.
     */
    public VideoListQuery(VideoDaoImpl videoDao, RoomSQLiteQuery query, AppDatabase_Impl appDatabase, String... tableNames) {
        super(query, appDatabase, tableNames);
        this.videoDao = videoDao;
    }

    @Override
    public final ArrayList<VideoEntity> convertRows(Cursor cursor) {
        // getColumnIndexOrThrow throws if the cursor lacks a column, so the query must select
        // every column named below, including the nine vehicle columns.
        int indexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        int indexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
        int indexOfFranchiseId = CursorUtil.getColumnIndexOrThrow(cursor, "franchiseId");
        int indexOfStatusStr = CursorUtil.getColumnIndexOrThrow(cursor, "statusStr");
        int indexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
        int indexOfFavorite = CursorUtil.getColumnIndexOrThrow(cursor, "favorite");
        int indexOfShared = CursorUtil.getColumnIndexOrThrow(cursor, "shared");
        int indexOfMessageType = CursorUtil.getColumnIndexOrThrow(cursor, "messageType");
        int indexOfWhatsAppMessage = CursorUtil.getColumnIndexOrThrow(cursor, "whatsAppMessage");
        int indexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(cursor, "videoUrl");
        int indexOfThumbUrl = CursorUtil.getColumnIndexOrThrow(cursor, "thumbUrl");
        int indexOfSharedByOtherUser = CursorUtil.getColumnIndexOrThrow(cursor, "sharedByOtherUser");
        int indexOfSentToSocialMedia = CursorUtil.getColumnIndexOrThrow(cursor, "sentToSocialMedia");
        int indexOfPendingApproval = CursorUtil.getColumnIndexOrThrow(cursor, "pendingApproval");
        int indexOfViewCount = CursorUtil.getColumnIndexOrThrow(cursor, "viewCount");
        int indexOfCustomerId = CursorUtil.getColumnIndexOrThrow(cursor, "customerId");
        int indexOfCustomerName = CursorUtil.getColumnIndexOrThrow(cursor, "customerName");
        int indexOfCustomerEmail = CursorUtil.getColumnIndexOrThrow(cursor, "customerEmail");
        int indexOfCustomerMobile = CursorUtil.getColumnIndexOrThrow(cursor, "customerMobile");
        int indexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
        int indexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
        int indexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(cursor, "isDeleted");
        int indexOfServiceAdvisorId = CursorUtil.getColumnIndexOrThrow(cursor, "serviceAdvisorId");
        int indexOfServiceAdvisorName = CursorUtil.getColumnIndexOrThrow(cursor, "serviceAdvisorName");
        int indexOfDuration = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
        int indexOfLanguage = CursorUtil.getColumnIndexOrThrow(cursor, "language");
        int indexOfShortUrl = CursorUtil.getColumnIndexOrThrow(cursor, "shortUrl");
        int indexOfIsSaveToDeviceEnabled = CursorUtil.getColumnIndexOrThrow(cursor, "isSaveToDeviceEnabled");
        int indexOfVehicleId = CursorUtil.getColumnIndexOrThrow(cursor, "vehicleId");
        int indexOfVehicleName = CursorUtil.getColumnIndexOrThrow(cursor, "vehicleName");
        int indexOfStockCode = CursorUtil.getColumnIndexOrThrow(cursor, "stockCode");
        int indexOfImage = CursorUtil.getColumnIndexOrThrow(cursor, "image");
        int indexOfBrand = CursorUtil.getColumnIndexOrThrow(cursor, "brand");
        int indexOfModel = CursorUtil.getColumnIndexOrThrow(cursor, "model");
        int indexOfVin = CursorUtil.getColumnIndexOrThrow(cursor, "vin");
        int indexOfYear = CursorUtil.getColumnIndexOrThrow(cursor, "year");
        // linkList is stored as a single string and is rebuilt through the DAO's converters.
        int indexOfLinkList = CursorUtil.getColumnIndexOrThrow(cursor, "linkList");
        // getCount() sizes the list to the page's row count up front, so the backing array need
        // not be resized.
        ArrayList arrayList = new ArrayList(cursor.getCount());
        // Each row yields one VideoEntity. The constructor takes the vehicle before
        // serviceAdvisorId, serviceAdvisorName, duration, language, shortUrl and
        // isSaveToDeviceEnabled, which is not the column order, so a new field must be placed by
        // its constructor position.
        while (cursor.moveToNext()) {
            String id = cursor.getString(indexOfId);
            String name = cursor.getString(indexOfName);
            long franchiseId = cursor.getLong(indexOfFranchiseId);
            String statusStr = cursor.getString(indexOfStatusStr);
            // status and customerId are checked with isNull first, so a stored NULL stays null
            // instead of being read as a string or number. For the vehicle, any one non-null
            // column is enough to build a VehicleEntity: a row with vehicleId NULL but vin set
            // still gets a vehicle, with its remaining fields read from their NULL columns.
            String status = cursor.isNull(indexOfStatus) ? null : cursor.getString(indexOfStatus);
            // The embedded vehicle is null only when all of its columns are null.
            arrayList.add(new VideoEntity(id, name, franchiseId, statusStr, status, cursor.getInt(indexOfFavorite) != 0, cursor.getInt(indexOfShared) != 0, cursor.getString(indexOfMessageType), cursor.getString(indexOfWhatsAppMessage), cursor.getString(indexOfVideoUrl), cursor.getString(indexOfThumbUrl), cursor.getInt(indexOfSharedByOtherUser) != 0, cursor.getInt(indexOfSentToSocialMedia) != 0, cursor.getInt(indexOfPendingApproval) != 0, cursor.getInt(indexOfViewCount), cursor.isNull(indexOfCustomerId) ? null : Long.valueOf(cursor.getLong(indexOfCustomerId)), cursor.getString(indexOfCustomerName), cursor.getString(indexOfCustomerEmail), cursor.getString(indexOfCustomerMobile), Converters.toLocalDateTime(cursor.getLong(indexOfCreatedAt)), Converters.toLocalDateTime(cursor.getLong(indexOfUpdatedAt)), cursor.getInt(indexOfIsDeleted) != 0, (cursor.isNull(indexOfVehicleId) && cursor.isNull(indexOfVehicleName) && cursor.isNull(indexOfStockCode) && cursor.isNull(indexOfImage) && cursor.isNull(indexOfBrand) && cursor.isNull(indexOfModel) && cursor.isNull(indexOfVin) && cursor.isNull(indexOfYear) && cursor.isNull(indexOfLinkList)) ? null : new VehicleEntity(cursor.getLong(indexOfVehicleId), cursor.getString(indexOfVehicleName), cursor.getString(indexOfStockCode), cursor.getString(indexOfImage), cursor.getString(indexOfBrand), cursor.getString(indexOfModel), cursor.getString(indexOfVin), cursor.getInt(indexOfYear), this.videoDao.converters.toLinkList(cursor.getString(indexOfLinkList))), cursor.getLong(indexOfServiceAdvisorId), cursor.getString(indexOfServiceAdvisorName), cursor.getLong(indexOfDuration), cursor.getString(indexOfLanguage), cursor.getString(indexOfShortUrl), cursor.getInt(indexOfIsSaveToDeviceEnabled) != 0));
        }
        // The list is returned in cursor order, so the page keeps the order imposed by the query.
        return arrayList;
    }
}
