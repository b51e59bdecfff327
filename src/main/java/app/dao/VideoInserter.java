package app.dao;

import com.raldator.androidapp.data.dao.AppDatabase_Impl;

import app.converter.Converters;
import app.entity.VehicleEntity;
import app.entity.VideoEntity;

import N3.h_2;

import T3.f_2;

/**
 * Writes a Video row, flattening its embedded vehicle into columns 29 to 37. VideoListQuery and
 * VideoSnapshotQuery read the same layout back.
 */
public final class VideoInserter extends h_2 {
    public final VideoDaoImpl videoDao;

    public VideoInserter(VideoDaoImpl videoDao, AppDatabase_Impl database) {
        super(database);
        this.videoDao = videoDao;
    }

    @Override
    public final String c() {
        return "INSERT OR REPLACE INTO `Video` (`id`,`name`,`franchiseId`,`statusStr`,`status`,`favorite`,`shared`,`messageType`,`whatsAppMessage`,`videoUrl`,`thumbUrl`,`sharedByOtherUser`,`sentToSocialMedia`,`pendingApproval`,`viewCount`,`customerId`,`customerName`,`customerEmail`,`customerMobile`,`createdAt`,`updatedAt`,`isDeleted`,`serviceAdvisorId`,`serviceAdvisorName`,`duration`,`language`,`shortUrl`,`isSaveToDeviceEnabled`,`vehicleId`,`vehicleName`,`stockCode`,`image`,`brand`,`model`,`vin`,`year`,`linkList`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void e(f_2 statement, Object o) {
        VideoEntity item = (VideoEntity) o;
        statement.B(1, item.videoId);
        statement.B(2, item.name);
        statement.j0(3, item.franchiseId);
        statement.B(4, item.statusStr);
        // status may be null, so it is checked and written as null rather than passed on.
        String str = item.status;
        if (str == null) {
            statement.I0(5);
        } else {
            statement.B(5, str);
        }
        // Flags are stored as 1 or 0, and the readers treat any nonzero value as true.
        statement.j0(6, (long) (item.favorite ? 1 : 0));
        statement.j0(7, (long) (item.shared ? 1 : 0));
        statement.B(8, item.messageType);
        statement.B(9, item.whatsAppMessage);
        statement.B(10, item.videoUrl);
        statement.B(11, item.thumbUrl);
        statement.j0(12, (long) (item.sharedByOtherUser ? 1 : 0));
        statement.j0(13, (long) (item.sentToSocialMedia ? 1 : 0));
        statement.j0(14, (long) (item.pendingApproval ? 1 : 0));
        statement.j0(15, item.viewCount);
        // customerId is a boxed Long, so it is checked for null before it is written.
        Long customerId = item.customerId;
        if (customerId == null) {
            statement.I0(16);
        } else {
            statement.j0(16, customerId);
        }
        statement.B(17, item.customerName);
        statement.B(18, item.customerEmail);
        statement.B(19, item.customerMobile);
        // Timestamps are converted to a long on write and converted back on read.
        statement.j0(20, Converters.fromLocalDateTime(item.createdAt));
        statement.j0(21, Converters.fromLocalDateTime(item.updatedAt));
        statement.j0(22, (long) (item.isDeleted ? 1 : 0));
        statement.j0(23, item.serviceAdvisorId);
        statement.B(24, item.serviceAdvisorName);
        statement.j0(25, item.duration);
        statement.B(26, item.language);
        statement.B(27, item.shortUrl);
        statement.j0(28, (long) (item.isSaveToDeviceEnabled ? 1 : 0));
        // A present vehicle fills all nine vehicle columns, and the early return skips the null
        // branch below.
        VehicleEntity vehicleEntity = item.vehicle;
        if (vehicleEntity != null) {
            statement.j0(29, vehicleEntity.vehicleId);
            statement.B(30, vehicleEntity.vehicleName);
            statement.B(31, vehicleEntity.stockCode);
            statement.B(32, vehicleEntity.image);
            statement.B(33, vehicleEntity.brand);
            statement.B(34, vehicleEntity.model);
            statement.B(35, vehicleEntity.vin);
            statement.j0(36, vehicleEntity.year);
            statement.B(37, this.videoDao.converters.fromLinkList(vehicleEntity.linkList));
            return;
        }
        // Without a vehicle, every vehicle column is null. That is exactly the case the readers
        // map back to a null vehicle.
        statement.I0(29);
        statement.I0(30);
        statement.I0(31);
        statement.I0(32);
        statement.I0(33);
        statement.I0(34);
        statement.I0(35);
        statement.I0(36);
        statement.I0(37);
    }
}
