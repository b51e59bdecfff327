package app.dao;

import android.database.Cursor;

import com.raldator.androidapp.data.dao.AppDatabase_Impl;

import j$.time.LocalDateTime;

import java.util.concurrent.Callable;

import converters.Converters;
import dbutil.CursorColumns;
import dbutil.DbQueries;
import app.entity.VehicleEntity;
import app.entity.VideoEntity;
import room.SqlQuery;

/**
 * Reads at most one Video row from the query and returns a VideoEntity, or null when there are no
 * rows.
 */
public final class VideoLoader implements Callable {
    public final SqlQuery statement;
    public final VideoDaoImpl dao;

    public VideoLoader(VideoDaoImpl videoDaoImpl, SqlQuery sqlQuery) {
        this.dao = videoDaoImpl;
        this.statement = sqlQuery;
    }

    @Override
    public final Object call() throws Exception {
        VideoEntity videoEntity;
        Long lValueOf;
        int i;
        LocalDateTime updatedAt;
        boolean z;
        long j;
        VehicleEntity vehicleEntity;
        AppDatabase_Impl appDatabase_Impl = this.dao.database;
        Converters converters = this.dao.converters;
        SqlQuery sqlQuery = this.statement;
        Cursor cursor = DbQueries.query(appDatabase_Impl, sqlQuery, false);
        try {
            // Columns are located by name, so the SELECT's column order does not matter here.
            int iB = CursorColumns.indexOrThrow(cursor, "id");
            int iB2 = CursorColumns.indexOrThrow(cursor, "name");
            int iB3 = CursorColumns.indexOrThrow(cursor, "franchiseId");
            int iB4 = CursorColumns.indexOrThrow(cursor, "statusStr");
            int iB5 = CursorColumns.indexOrThrow(cursor, "status");
            int iB6 = CursorColumns.indexOrThrow(cursor, "favorite");
            int iB7 = CursorColumns.indexOrThrow(cursor, "shared");
            int iB8 = CursorColumns.indexOrThrow(cursor, "messageType");
            int iB9 = CursorColumns.indexOrThrow(cursor, "whatsAppMessage");
            int iB10 = CursorColumns.indexOrThrow(cursor, "videoUrl");
            int iB11 = CursorColumns.indexOrThrow(cursor, "thumbUrl");
            int iB12 = CursorColumns.indexOrThrow(cursor, "sharedByOtherUser");
            int iB13 = CursorColumns.indexOrThrow(cursor, "sentToSocialMedia");
            int iB14 = CursorColumns.indexOrThrow(cursor, "pendingApproval");
            int iB15 = CursorColumns.indexOrThrow(cursor, "viewCount");
            int iB16 = CursorColumns.indexOrThrow(cursor, "customerId");
            int iB17 = CursorColumns.indexOrThrow(cursor, "customerName");
            int iB18 = CursorColumns.indexOrThrow(cursor, "customerEmail");
            int iB19 = CursorColumns.indexOrThrow(cursor, "customerMobile");
            int iB20 = CursorColumns.indexOrThrow(cursor, "createdAt");
            int iB21 = CursorColumns.indexOrThrow(cursor, "updatedAt");
            int iB22 = CursorColumns.indexOrThrow(cursor, "isDeleted");
            int iB23 = CursorColumns.indexOrThrow(cursor, "serviceAdvisorId");
            int iB24 = CursorColumns.indexOrThrow(cursor, "serviceAdvisorName");
            int iB25 = CursorColumns.indexOrThrow(cursor, "duration");
            int iB26 = CursorColumns.indexOrThrow(cursor, "language");
            int iB27 = CursorColumns.indexOrThrow(cursor, "shortUrl");
            int iB28 = CursorColumns.indexOrThrow(cursor, "isSaveToDeviceEnabled");
            int iB29 = CursorColumns.indexOrThrow(cursor, "vehicleId");
            int iB30 = CursorColumns.indexOrThrow(cursor, "vehicleName");
            int iB31 = CursorColumns.indexOrThrow(cursor, "stockCode");
            int iB32 = CursorColumns.indexOrThrow(cursor, "image");
            int iB33 = CursorColumns.indexOrThrow(cursor, "brand");
            int iB34 = CursorColumns.indexOrThrow(cursor, "model");
            int iB35 = CursorColumns.indexOrThrow(cursor, "vin");
            int iB36 = CursorColumns.indexOrThrow(cursor, "year");
            int iB37 = CursorColumns.indexOrThrow(cursor, "linkList");
            // Only the first row is read; any further rows are ignored.
            if (cursor.moveToFirst()) {
                String string = cursor.getString(iB);
                String string2 = cursor.getString(iB2);
                long j2 = cursor.getLong(iB3);
                String string3 = cursor.getString(iB4);
                // status is the only text column read with a null check; the result can be null.
                String string4 = cursor.isNull(iB5) ? null : cursor.getString(iB5);
                boolean z2 = cursor.getInt(iB6) != 0;
                boolean z3 = cursor.getInt(iB7) != 0;
                String string5 = cursor.getString(iB8);
                String string6 = cursor.getString(iB9);
                String string7 = cursor.getString(iB10);
                String string8 = cursor.getString(iB11);
                boolean z4 = cursor.getInt(iB12) != 0;
                boolean z5 = cursor.getInt(iB13) != 0;
                boolean z6 = cursor.getInt(iB14) != 0;
                int i2 = cursor.getInt(iB15);
                // Android cursors return 0 for a NULL long, so the explicit check keeps a missing
                // customerId as null instead of 0.
                if (cursor.isNull(iB16)) {
                    i = iB17;
                    lValueOf = null;
                } else {
                    lValueOf = Long.valueOf(cursor.getLong(iB16));
                    i = iB17;
                }
                String string9 = cursor.getString(i);
                String string10 = cursor.getString(iB18);
                String string11 = cursor.getString(iB19);
                long j3 = cursor.getLong(iB20);
                // getClass() null-checks converters; fromTimestamp itself is static.
                converters.getClass();
                LocalDateTime createdAt = Converters.fromTimestamp(j3);
                LocalDateTime updatedAtValue = Converters.fromTimestamp(cursor.getLong(iB21));
                // isDeleted is stored as an integer; any non-zero value reads as true.
                if (cursor.getInt(iB22) != 0) {
                    updatedAt = updatedAtValue;
                    z = true;
                } else {
                    updatedAt = updatedAtValue;
                    z = false;
                }
                long j4 = cursor.getLong(iB23);
                String string12 = cursor.getString(iB24);
                long j5 = cursor.getLong(iB25);
                String string13 = cursor.getString(iB26);
                String string14 = cursor.getString(iB27);
                boolean z7 = cursor.getInt(iB28) != 0;
                // The embedded vehicle is null only when all of its columns are null
                if (cursor.isNull(iB29) && cursor.isNull(iB30) && cursor.isNull(iB31) && cursor.isNull(iB32) && cursor.isNull(iB33) && cursor.isNull(iB34) && cursor.isNull(iB35) && cursor.isNull(iB36) && cursor.isNull(iB37)) {
                    j = j2;
                    vehicleEntity = null;
                } else {
                    // At least one vehicle column is non-null here. Any other NULL columns come
                    // back as 0 or null values.
                    long j6 = cursor.getLong(iB29);
                    String string15 = cursor.getString(iB30);
                    String string16 = cursor.getString(iB31);
                    String string17 = cursor.getString(iB32);
                    String string18 = cursor.getString(iB33);
                    String string19 = cursor.getString(iB34);
                    String string20 = cursor.getString(iB35);
                    j = j2;
                    // year NULL reads as 0; linkList goes through the converter.
                    vehicleEntity = new VehicleEntity(j6, string15, string16, string17, string18, string19, string20, cursor.getInt(iB36), converters.toLinkList(cursor.getString(iB37)));
                }
                // Argument order must match the VideoEntity constructor; j holds franchiseId.
                videoEntity = new VideoEntity(string, string2, j, string3, string4, z2, z3, string5, string6, string7, string8, z4, z5, z6, i2, lValueOf, string9, string10, string11, createdAt, updatedAt, z, vehicleEntity, j4, string12, j5, string13, string14, z7);
            } else {
                videoEntity = null;
            }
            return videoEntity;
        } finally {
            // Runs on every path, including exceptions. The query is released after use and must
            // not be reused.
            cursor.close();
            sqlQuery.release();
        }
    }
}
