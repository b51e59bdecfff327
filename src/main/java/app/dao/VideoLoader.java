/*
 * Reads at most one Video row from the query it is given and maps it to a VideoEntity, or returns
 * null when the cursor has no rows. Column positions are resolved by name before any row is read,
 * so a missing column fails with an exception. The loader owns the query: its finally block closes
 * the cursor and releases the query. Converters from the DAO rebuild LocalDateTime values from
 * stored longs and the vehicle's link list from its stored text.
 */
package app.dao;

import android.database.Cursor;

import com.raldator.androidapp.data.dao.AppDatabase_Impl;

import java.time.LocalDateTime;

import java.util.concurrent.Callable;

import app.converters.Converters;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import app.entity.VehicleEntity;
import app.entity.VideoEntity;
import androidx.room.RoomSQLiteQuery;

public final class VideoLoader implements Callable {
    /**
     * call() releases this query, so the same instance must not be called or reused afterwards.
     */
    public final RoomSQLiteQuery statement;
    public final VideoDaoImpl dao;

    public VideoLoader(VideoDaoImpl videoDaoImpl, RoomSQLiteQuery sqlQuery) {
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
        RoomSQLiteQuery sqlQuery = this.statement;
        // false asks DBUtil not to copy the cursor, and no cancellation signal is passed.
        Cursor cursor = DBUtil.query(appDatabase_Impl, sqlQuery, false, null);
        try {
            // getColumnIndexOrThrow throws IllegalArgumentException for a missing column; looking
            // indexes up by name lets the reads below work whatever the column order of the query.
            int iB = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int iB2 = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int iB3 = CursorUtil.getColumnIndexOrThrow(cursor, "franchiseId");
            int iB4 = CursorUtil.getColumnIndexOrThrow(cursor, "statusStr");
            int iB5 = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            int iB6 = CursorUtil.getColumnIndexOrThrow(cursor, "favorite");
            int iB7 = CursorUtil.getColumnIndexOrThrow(cursor, "shared");
            int iB8 = CursorUtil.getColumnIndexOrThrow(cursor, "messageType");
            int iB9 = CursorUtil.getColumnIndexOrThrow(cursor, "whatsAppMessage");
            int iB10 = CursorUtil.getColumnIndexOrThrow(cursor, "videoUrl");
            int iB11 = CursorUtil.getColumnIndexOrThrow(cursor, "thumbUrl");
            int iB12 = CursorUtil.getColumnIndexOrThrow(cursor, "sharedByOtherUser");
            int iB13 = CursorUtil.getColumnIndexOrThrow(cursor, "sentToSocialMedia");
            int iB14 = CursorUtil.getColumnIndexOrThrow(cursor, "pendingApproval");
            int iB15 = CursorUtil.getColumnIndexOrThrow(cursor, "viewCount");
            int iB16 = CursorUtil.getColumnIndexOrThrow(cursor, "customerId");
            int iB17 = CursorUtil.getColumnIndexOrThrow(cursor, "customerName");
            int iB18 = CursorUtil.getColumnIndexOrThrow(cursor, "customerEmail");
            int iB19 = CursorUtil.getColumnIndexOrThrow(cursor, "customerMobile");
            int iB20 = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
            int iB21 = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
            int iB22 = CursorUtil.getColumnIndexOrThrow(cursor, "isDeleted");
            int iB23 = CursorUtil.getColumnIndexOrThrow(cursor, "serviceAdvisorId");
            int iB24 = CursorUtil.getColumnIndexOrThrow(cursor, "serviceAdvisorName");
            int iB25 = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
            int iB26 = CursorUtil.getColumnIndexOrThrow(cursor, "language");
            int iB27 = CursorUtil.getColumnIndexOrThrow(cursor, "shortUrl");
            int iB28 = CursorUtil.getColumnIndexOrThrow(cursor, "isSaveToDeviceEnabled");
            int iB29 = CursorUtil.getColumnIndexOrThrow(cursor, "vehicleId");
            int iB30 = CursorUtil.getColumnIndexOrThrow(cursor, "vehicleName");
            int iB31 = CursorUtil.getColumnIndexOrThrow(cursor, "stockCode");
            int iB32 = CursorUtil.getColumnIndexOrThrow(cursor, "image");
            int iB33 = CursorUtil.getColumnIndexOrThrow(cursor, "brand");
            int iB34 = CursorUtil.getColumnIndexOrThrow(cursor, "model");
            int iB35 = CursorUtil.getColumnIndexOrThrow(cursor, "vin");
            int iB36 = CursorUtil.getColumnIndexOrThrow(cursor, "year");
            int iB37 = CursorUtil.getColumnIndexOrThrow(cursor, "linkList");
            // Only the first row is used; any further rows are ignored.
            if (cursor.moveToFirst()) {
                String string = cursor.getString(iB);
                String string2 = cursor.getString(iB2);
                long j2 = cursor.getLong(iB3);
                String string3 = cursor.getString(iB4);
                // status is the only text column with an explicit null check; the other text
                // columns go straight through getString.
                String string4 = cursor.isNull(iB5) ? null : cursor.getString(iB5);
                // Booleans are stored as integers: any nonzero value reads as true, and 0 reads as
                // false.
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
                // customerId is nullable: a NULL column gives a null Long, otherwise the boxed
                // value.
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
                // getClass() only forces a null check on converters; the conversion itself is a
                // static call.
                converters.getClass();
                // createdAt and updatedAt are stored as longs and rebuilt through the static
                // Converters.toLocalDateTime.
                LocalDateTime createdAt = Converters.toLocalDateTime(j3);
                LocalDateTime updatedAtValue = Converters.toLocalDateTime(cursor.getLong(iB21));
                // isDeleted follows the same nonzero rule.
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
                    // j carries franchiseId in both branches, so the constructor receives it
                    // whichever way the vehicle is resolved.
                    j = j2;
                    vehicleEntity = null;
                } else {
                    // If even one vehicle column holds a value, all nine are read and a
                    // VehicleEntity is built, mirroring VideoUpdateAdapter, which writes either
                    // all nine columns or none.
                    long j6 = cursor.getLong(iB29);
                    String string15 = cursor.getString(iB30);
                    String string16 = cursor.getString(iB31);
                    String string17 = cursor.getString(iB32);
                    String string18 = cursor.getString(iB33);
                    String string19 = cursor.getString(iB34);
                    String string20 = cursor.getString(iB35);
                    j = j2;
                    vehicleEntity = new VehicleEntity(j6, string15, string16, string17, string18, string19, string20, cursor.getInt(iB36), converters.toLinkList(cursor.getString(iB37)));
                }
                // The argument order differs from the column order: the vehicle goes after
                // isDeleted and before serviceAdvisorId, while its columns come last in the
                // lookups above.
                videoEntity = new VideoEntity(string, string2, j, string3, string4, z2, z3, string5, string6, string7, string8, z4, z5, z6, i2, lValueOf, string9, string10, string11, createdAt, updatedAt, z, vehicleEntity, j4, string12, j5, string13, string14, z7);
            } else {
                videoEntity = null;
            }
            return videoEntity;
        } finally {
            // Runs on every path, including an empty result or a failed column lookup, so the
            // cursor is closed and the query returned to Room's pool once.
            cursor.close();
            sqlQuery.release();
        }
    }
}
