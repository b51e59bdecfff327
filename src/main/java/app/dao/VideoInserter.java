/*
 * Binds a VideoEntity to Room's INSERT OR REPLACE statement for the Video table, spreading the
 * entity and its optional embedded VehicleEntity across 37 columns. Nullable fields are bound as
 * NULL explicitly. The nine vehicle columns are either all filled or all NULL, and VideoListQuery
 * and VideoSnapshotQuery use that pattern to decide whether to rebuild a vehicle when reading.
 */
package app.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.raldator.androidapp.data.dao.AppDatabase_Impl;

import app.converters.Converters;
import app.entity.VehicleEntity;
import app.entity.VideoEntity;



public final class VideoInserter extends EntityInsertionAdapter {
    public final VideoDaoImpl videoDao;

    public VideoInserter(VideoDaoImpl videoDao, AppDatabase_Impl database) {
        super(database);
        this.videoDao = videoDao;
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `Video` (`id`,`name`,`franchiseId`,`statusStr`,`status`,`favorite`,`shared`,`messageType`,`whatsAppMessage`,`videoUrl`,`thumbUrl`,`sharedByOtherUser`,`sentToSocialMedia`,`pendingApproval`,`viewCount`,`customerId`,`customerName`,`customerEmail`,`customerMobile`,`createdAt`,`updatedAt`,`isDeleted`,`serviceAdvisorId`,`serviceAdvisorName`,`duration`,`language`,`shortUrl`,`isSaveToDeviceEnabled`,`vehicleId`,`vehicleName`,`stockCode`,`image`,`brand`,`model`,`vin`,`year`,`linkList`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object o) {
        VideoEntity item = (VideoEntity) o;
        // Positions 1 to 37 match the column list in createQuery() one for one, so adding or
        // moving a column means shifting every later position.
        statement.bindString(1, item.getId());
        statement.bindString(2, item.name);
        statement.bindLong(3, item.franchiseId);
        statement.bindString(4, item.statusStr);
        // status may be null, so it is tested and bound as SQL NULL rather than passed to
        // bindString.
        String str = item.status;
        if (str == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, str);
        }
        // Booleans become 1 or 0, here and at positions 7, 12, 13, 14, 22 and 28, and the readers
        // turn any nonzero value back into true.
        statement.bindLong(6, (long) (item.favorite ? 1 : 0));
        statement.bindLong(7, (long) (item.shared ? 1 : 0));
        statement.bindString(8, item.messageType);
        statement.bindString(9, item.whatsAppMessage);
        statement.bindString(10, item.videoUrl);
        statement.bindString(11, item.thumbUrl);
        statement.bindLong(12, (long) (item.sharedByOtherUser ? 1 : 0));
        statement.bindLong(13, (long) (item.sentToSocialMedia ? 1 : 0));
        statement.bindLong(14, (long) (item.pendingApproval ? 1 : 0));
        statement.bindLong(15, item.viewCount);
        // customerId is a boxed Long that may be null, so a null value gets SQL NULL rather than
        // being unboxed.
        Long customerId = item.customerId;
        if (customerId == null) {
            statement.bindNull(16);
        } else {
            statement.bindLong(16, customerId);
        }
        statement.bindString(17, item.customerName);
        statement.bindString(18, item.customerEmail);
        statement.bindString(19, item.customerMobile);
        statement.bindLong(20, Converters.fromLocalDateTime(item.createdAt));
        statement.bindLong(21, Converters.fromLocalDateTime(item.updatedAt));
        statement.bindLong(22, (long) (item.isDeleted ? 1 : 0));
        statement.bindLong(23, item.serviceAdvisorId);
        statement.bindString(24, item.serviceAdvisorName);
        statement.bindLong(25, item.duration);
        statement.bindString(26, item.language);
        statement.bindString(27, item.shortUrl);
        statement.bindLong(28, (long) (item.isSaveToDeviceEnabled ? 1 : 0));
        VehicleEntity vehicleEntity = item.vehicle;
        if (vehicleEntity != null) {
            statement.bindLong(29, vehicleEntity.vehicleId);
            statement.bindString(30, vehicleEntity.vehicleName);
            statement.bindString(31, vehicleEntity.stockCode);
            statement.bindString(32, vehicleEntity.image);
            statement.bindString(33, vehicleEntity.brand);
            statement.bindString(34, vehicleEntity.model);
            statement.bindString(35, vehicleEntity.vin);
            statement.bindLong(36, vehicleEntity.year);
            // The DAO's converters flatten the link list to one string, and the readers rebuild it
            // with toLinkList.
            statement.bindString(37, this.videoDao.converters.fromLinkList(vehicleEntity.linkList));
            // Returning here skips the NULL bindings below, which apply only when the video has no
            // vehicle.
            return;
        }
        // With no vehicle, positions 29 to 37 are all NULL, so reading this row back yields a null
        // vehicle.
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
}
