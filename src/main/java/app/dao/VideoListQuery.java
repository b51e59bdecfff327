package app.dao;

import android.database.Cursor;

import com.raldator.androidapp.data.dao.AppDatabase_Impl;

import app.converter.Converters;
import app.entity.VehicleEntity;
import app.entity.VideoEntity;

import N3.p_2;

import P3.d_2;

import R3.a_2;

import java.util.ArrayList;

/**
 * Maps each row of the Video query to a VideoEntity. The column names match those VideoInserter
 * writes, and VideoSnapshotQuery uses the same mapping, so a column change must reach all three.
 */
public final class VideoListQuery extends d_2<VideoEntity> {
    public final VideoDaoImpl videoDao;

    public VideoListQuery(VideoDaoImpl videoDao, p_2 query, AppDatabase_Impl appDatabase, String... tableNames) {
        super(query, appDatabase, tableNames);
        this.videoDao = videoDao;
    }

    /**
     * Returns one entity per row in cursor order. An empty cursor gives an empty list.
     */
    @Override
    public final ArrayList<VideoEntity> b(Cursor cursor) {
        int indexOfId = a_2.b(cursor, "id");
        int indexOfName = a_2.b(cursor, "name");
        int indexOfFranchiseId = a_2.b(cursor, "franchiseId");
        int indexOfStatusStr = a_2.b(cursor, "statusStr");
        int indexOfStatus = a_2.b(cursor, "status");
        int indexOfFavorite = a_2.b(cursor, "favorite");
        int indexOfShared = a_2.b(cursor, "shared");
        int indexOfMessageType = a_2.b(cursor, "messageType");
        int indexOfWhatsAppMessage = a_2.b(cursor, "whatsAppMessage");
        int indexOfVideoUrl = a_2.b(cursor, "videoUrl");
        int indexOfThumbUrl = a_2.b(cursor, "thumbUrl");
        int indexOfSharedByOtherUser = a_2.b(cursor, "sharedByOtherUser");
        int indexOfSentToSocialMedia = a_2.b(cursor, "sentToSocialMedia");
        int indexOfPendingApproval = a_2.b(cursor, "pendingApproval");
        int indexOfViewCount = a_2.b(cursor, "viewCount");
        int indexOfCustomerId = a_2.b(cursor, "customerId");
        int indexOfCustomerName = a_2.b(cursor, "customerName");
        int indexOfCustomerEmail = a_2.b(cursor, "customerEmail");
        int indexOfCustomerMobile = a_2.b(cursor, "customerMobile");
        int indexOfCreatedAt = a_2.b(cursor, "createdAt");
        int indexOfUpdatedAt = a_2.b(cursor, "updatedAt");
        int indexOfIsDeleted = a_2.b(cursor, "isDeleted");
        int indexOfServiceAdvisorId = a_2.b(cursor, "serviceAdvisorId");
        int indexOfServiceAdvisorName = a_2.b(cursor, "serviceAdvisorName");
        int indexOfDuration = a_2.b(cursor, "duration");
        int indexOfLanguage = a_2.b(cursor, "language");
        int indexOfShortUrl = a_2.b(cursor, "shortUrl");
        int indexOfIsSaveToDeviceEnabled = a_2.b(cursor, "isSaveToDeviceEnabled");
        int indexOfVehicleId = a_2.b(cursor, "vehicleId");
        int indexOfVehicleName = a_2.b(cursor, "vehicleName");
        int indexOfStockCode = a_2.b(cursor, "stockCode");
        int indexOfImage = a_2.b(cursor, "image");
        int indexOfBrand = a_2.b(cursor, "brand");
        int indexOfModel = a_2.b(cursor, "model");
        int indexOfVin = a_2.b(cursor, "vin");
        int indexOfYear = a_2.b(cursor, "year");
        int indexOfLinkList = a_2.b(cursor, "linkList");
        // The list is sized from the row count, so it never grows while rows are added.
        ArrayList arrayList = new ArrayList(cursor.getCount());
        // Each flag column is read as an int and is true when nonzero, matching the 1 or 0 that
        // VideoInserter writes.
        while (cursor.moveToNext()) {
            String id = cursor.getString(indexOfId);
            String name = cursor.getString(indexOfName);
            long franchiseId = cursor.getLong(indexOfFranchiseId);
            String statusStr = cursor.getString(indexOfStatusStr);
            // Among the top-level columns, only status and customerId are checked for null; the
            // others are read directly. The constructor below takes its arguments in a different
            // order from the columns: the vehicle comes before serviceAdvisorId, so check argument
            // positions when adding a field.
            String status = cursor.isNull(indexOfStatus) ? null : cursor.getString(indexOfStatus);
            // The embedded vehicle is null only when all of its columns are null.
            arrayList.add(new VideoEntity(id, name, franchiseId, statusStr, status, cursor.getInt(indexOfFavorite) != 0, cursor.getInt(indexOfShared) != 0, cursor.getString(indexOfMessageType), cursor.getString(indexOfWhatsAppMessage), cursor.getString(indexOfVideoUrl), cursor.getString(indexOfThumbUrl), cursor.getInt(indexOfSharedByOtherUser) != 0, cursor.getInt(indexOfSentToSocialMedia) != 0, cursor.getInt(indexOfPendingApproval) != 0, cursor.getInt(indexOfViewCount), cursor.isNull(indexOfCustomerId) ? null : Long.valueOf(cursor.getLong(indexOfCustomerId)), cursor.getString(indexOfCustomerName), cursor.getString(indexOfCustomerEmail), cursor.getString(indexOfCustomerMobile), Converters.toLocalDateTime(cursor.getLong(indexOfCreatedAt)), Converters.toLocalDateTime(cursor.getLong(indexOfUpdatedAt)), cursor.getInt(indexOfIsDeleted) != 0, (cursor.isNull(indexOfVehicleId) && cursor.isNull(indexOfVehicleName) && cursor.isNull(indexOfStockCode) && cursor.isNull(indexOfImage) && cursor.isNull(indexOfBrand) && cursor.isNull(indexOfModel) && cursor.isNull(indexOfVin) && cursor.isNull(indexOfYear) && cursor.isNull(indexOfLinkList)) ? null : new VehicleEntity(cursor.getLong(indexOfVehicleId), cursor.getString(indexOfVehicleName), cursor.getString(indexOfStockCode), cursor.getString(indexOfImage), cursor.getString(indexOfBrand), cursor.getString(indexOfModel), cursor.getString(indexOfVin), cursor.getInt(indexOfYear), this.videoDao.converters.toLinkList(cursor.getString(indexOfLinkList))), cursor.getLong(indexOfServiceAdvisorId), cursor.getString(indexOfServiceAdvisorName), cursor.getLong(indexOfDuration), cursor.getString(indexOfLanguage), cursor.getString(indexOfShortUrl), cursor.getInt(indexOfIsSaveToDeviceEnabled) != 0));
        }
        return arrayList;
    }
}
