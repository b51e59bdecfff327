/*
 * Writes a whole VideoEntity back to its Video row. createQuery gives Room a 38-parameter UPDATE,
 * and bind fills it from the entity's fields. Indexes 1 to 37 follow the SET list, and index 38
 * repeats the id for the WHERE clause. VideoUpdateTask acquires the compiled statement, calls
 * bind, executes it and releases it. During bind the adapter reads the DAO's converters.
 */
package app.dao;

import com.raldator.androidapp.data.dao.AppDatabase_Impl;

import app.converters.Converters;
import app.entity.VehicleEntity;
import app.entity.VideoEntity;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class VideoUpdateAdapter extends EntityDeletionOrUpdateAdapter<VideoEntity> {
    /**
     * Gives bind access to the DAO's Converters instance.
     */
    public final VideoDaoImpl dao;

    public VideoUpdateAdapter(VideoDaoImpl videoDaoImpl, AppDatabase_Impl appDatabase_Impl) {
        super(appDatabase_Impl);
        this.dao = videoDaoImpl;
    }

    @Override
    public String createQuery() {
        // With OR ABORT, a constraint violation aborts this statement, backs out its changes and
        // raises an error.
        return "UPDATE OR ABORT `Video` SET `id` = ?,`name` = ?,`franchiseId` = ?,`statusStr` = ?,`status` = ?,`favorite` = ?,`shared` = ?,`messageType` = ?,`whatsAppMessage` = ?,`videoUrl` = ?,`thumbUrl` = ?,`sharedByOtherUser` = ?,`sentToSocialMedia` = ?,`pendingApproval` = ?,`viewCount` = ?,`customerId` = ?,`customerName` = ?,`customerEmail` = ?,`customerMobile` = ?,`createdAt` = ?,`updatedAt` = ?,`isDeleted` = ?,`serviceAdvisorId` = ?,`serviceAdvisorName` = ?,`duration` = ?,`language` = ?,`shortUrl` = ?,`isSaveToDeviceEnabled` = ?,`vehicleId` = ?,`vehicleName` = ?,`stockCode` = ?,`image` = ?,`brand` = ?,`model` = ?,`vin` = ?,`year` = ?,`linkList` = ? WHERE `id` = ?";
    }

    public void bind(SupportSQLiteStatement statement, VideoEntity video) {
        // The id is read once and bound twice, as the SET value and in WHERE, so the row keeps its
        // id and is found by it.
        String str = video.getId();
        statement.bindString(1, str);
        statement.bindString(2, video.name);
        statement.bindLong(3, video.franchiseId);
        statement.bindString(4, video.statusStr);
        String str2 = video.status;
        // status and customerId are the only fields given a NULL path; every other field is bound
        // as it is.
        if (str2 == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, str2);
        }
        // Booleans are written as 1 or 0, which VideoLoader reads back with the rule that nonzero
        // means true.
        statement.bindLong(6, video.favorite ? 1L : 0L);
        statement.bindLong(7, video.shared ? 1L : 0L);
        statement.bindString(8, video.messageType);
        statement.bindString(9, video.whatsAppMessage);
        statement.bindString(10, video.videoUrl);
        statement.bindString(11, video.thumbUrl);
        statement.bindLong(12, video.sharedByOtherUser ? 1L : 0L);
        statement.bindLong(13, video.sentToSocialMedia ? 1L : 0L);
        statement.bindLong(14, video.pendingApproval ? 1L : 0L);
        statement.bindLong(15, video.viewCount);
        Long l = video.customerId;
        if (l == null) {
            statement.bindNull(16);
        } else {
            statement.bindLong(16, l.longValue());
        }
        statement.bindString(17, video.customerName);
        statement.bindString(18, video.customerEmail);
        statement.bindString(19, video.customerMobile);
        // getClass() serves only as a null check on converters before the static timestamp
        // conversion.
        this.dao.converters.getClass();
        statement.bindLong(20, Converters.fromLocalDateTime(video.createdAt));
        Converters converters = this.dao.converters;
        converters.getClass();
        statement.bindLong(21, Converters.fromLocalDateTime(video.updatedAt));
        statement.bindLong(22, video.isDeleted ? 1L : 0L);
        statement.bindLong(23, video.serviceAdvisorId);
        statement.bindString(24, video.serviceAdvisorName);
        statement.bindLong(25, video.duration);
        statement.bindString(26, video.language);
        statement.bindString(27, video.shortUrl);
        statement.bindLong(28, video.isSaveToDeviceEnabled ? 1L : 0L);
        VehicleEntity vehicleEntity = video.vehicle;
        // The embedded vehicle fills indexes 29 to 37; without a vehicle all nine are NULL, which
        // is the case that VideoLoader turns back into a null vehicle.
        if (vehicleEntity != null) {
            statement.bindLong(29, vehicleEntity.vehicleId);
            statement.bindString(30, vehicleEntity.vehicleName);
            statement.bindString(31, vehicleEntity.stockCode);
            statement.bindString(32, vehicleEntity.image);
            statement.bindString(33, vehicleEntity.brand);
            statement.bindString(34, vehicleEntity.model);
            statement.bindString(35, vehicleEntity.vin);
            statement.bindLong(36, vehicleEntity.year);
            // The instance converter fromLinkList turns the link list into text.
            statement.bindString(37, converters.fromLinkList(vehicleEntity.linkList));
        } else {
            statement.bindNull(29);
            statement.bindNull(30);
            statement.bindNull(31);
            statement.bindNull(32);
            statement.bindNull(33);
            statement.bindNull(34);
            statement.bindNull(35);
            statement.bindNull(36);
            statement.bindNull(37);
        }
        // Index 38 is the WHERE `id` = ? placeholder.
        statement.bindString(38, str);
    }
}
