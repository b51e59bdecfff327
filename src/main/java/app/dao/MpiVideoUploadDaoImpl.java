package app.dao;

import android.database.Cursor;

import app.converters.Converters;
import app.entity.MpiLineVideoUploadEntity;
import app.entity.UploadEntity;
import app.usecase.MpiVideoUploadContinuation;

import A1.x_2;
import Bd.a_2;
import Jd.X_2;
import N3.p_2;
import T3.f_2;

import com.raldator.androidapp.data.dao.AppDatabase_Impl;
import com.raldator.androidapp.domain.entity.VideoPathInfo;

import j$.time.LocalDateTime;

import java.util.List;
import java.util.TreeMap;

/**
 * DAO over the MpiLineVideoUpload table. Reads use literal SQL. loadUploadsInto reads Upload rows
 * by fixed column position, not by name.
 */
final public class MpiVideoUploadDaoImpl implements MpiLineDao2 {
    public final AppDatabase_Impl database;
    public final MpiLineVideoUploadInsertAdapter insertAdapter;
    public final Converters converter= new Converters();
    public final MpiLineVideoUploadDeleteAllStatement deleteStatement;


    public MpiVideoUploadDaoImpl(AppDatabase_Impl database) {
        this.database = database;
        this.insertAdapter = new MpiLineVideoUploadInsertAdapter(database);
        this.deleteStatement = new MpiLineVideoUploadDeleteAllStatement(database);
    }


    @Override
    public Object insert(MpiLineVideoUploadEntity entity, MpiVideoUploadContinuation continuation2) {
        MpiLineVideoUploadInsertCallable mpiLineVideoUploadInsertCallable = new MpiLineVideoUploadInsertCallable(this, entity);
        return a_2.d(this.database, mpiLineVideoUploadInsertCallable, continuation2);
    }


    /**
     * Returns the row for uploadId, or null when there is none. Only the first row is read; any
     * further matches are ignored.
     */
    @Override
    public MpiLineVideoUploadEntity getByUploadId(long uploadId) {
        TreeMap<Integer, p_2> treeMap = p_2.F;
        p_2 acquire = p_2.a_2.a(1, "SELECT * FROM MpiLineVideoUpload WHERE uploadId = ?");
        acquire.j0(1, uploadId);
        this.database.b();
        Cursor cursor = R3.b_2.b(this.database, acquire, false);
        try {
            // Columns here are found by name, so the SELECT * column order does not matter.
            // loadUploadsInto is different: it reads by position.
            int cursorIndexOrThrow = R3.a_2.b(cursor, "uploadId");
            int cursorIndexOrThrow2 = R3.a_2.b(cursor, "repairOrderId");
            int cursorIndexOrThrow3 = R3.a_2.b(cursor, "name");
            int cursorIndexOrThrow4 = R3.a_2.b(cursor, "category");
            int cursorIndexOrThrow5 = R3.a_2.b(cursor, "workType");
            int cursorIndexOrThrow6 = R3.a_2.b(cursor, "comments");
            MpiLineVideoUploadEntity mpiLineVideoUploadEntity = null;
            if (cursor.moveToFirst()) {
                mpiLineVideoUploadEntity = new MpiLineVideoUploadEntity(cursor.getLong(cursorIndexOrThrow), cursor.getLong(cursorIndexOrThrow2), cursor.getString(cursorIndexOrThrow3), cursor.getString(cursorIndexOrThrow4), cursor.getString(cursorIndexOrThrow5), cursor.getString(cursorIndexOrThrow6));
            }
            return mpiLineVideoUploadEntity;
        } finally {
            // The cursor is closed and m() runs on every exit, including when a getter or the
            // constructor throws.
            cursor.close();
            acquire.m();
        }
    }

    /**
     * Upload is listed even though the SQL reads only MpiLineVideoUpload. Keep this array in step
     * with every table the emitted value depends on.
     */
    @Override
    public X_2 observeByRepairOrderId(long repairOrderId) {
        TreeMap<Integer, p_2> treeMap = p_2.F;
        p_2 acquire = p_2.a_2.a(1, "SELECT * FROM MpiLineVideoUpload WHERE repairOrderId = ?");
        acquire.j0(1, repairOrderId);
        FieldTag fieldTag = new FieldTag(this, acquire);
        return a_2.c(this.database, true, new String[]{"Upload", "MpiLineVideoUpload"}, fieldTag);
    }

    /**
     * The inner finally always runs j() after c(), whether G() threw or not. o() is reached only
     * when G() returns normally. d(acquire) runs on every exit.
     */
    @Override
    public void deleteAll() {
        this.database.b();
        f_2 acquire = this.deleteStatement.a();
        try {
            this.database.c();
            try {
                acquire.G();
                this.database.o();
            } finally {
                this.database.j();
            }
        } finally {
            this.deleteStatement.d(acquire);
        }
    }

    /**
     * Fills the map's values from Upload rows whose id equals a key. Keys with no matching row
     * keep their current value. An empty map returns at once.
     */
    public void loadUploadsInto(a0.r_2<UploadEntity> longKeyMap) {
        if (!longKeyMap.h()) {
            // Room limits bound variables per statement, so large maps are fetched in chunks
            if (longKeyMap.l() > 999) {
                // For more than 999 keys, this call does all the work and nothing below runs.
                x_2.e(longKeyMap, false, new MpiLineVideoUploadRelationLoader(this));
                return;
            }
            // The column order in this SELECT fixes the positions read below, 0 id through 16
            // createdAt. Adding or reordering a column means changing every numbered getter.
            StringBuilder a10 = I2.z_2.a("SELECT `id`,`name`,`videoUrl`,`thumbUrl`,`videoDuration`,`uploadDirPath`,`videoPathList`,`videoPath`,`thumbPath`,`bucket`,`videoResolution`,`videoOrientation`,`progress`,`type`,`stage`,`status`,`createdAt` FROM `Upload` WHERE `id` IN (");
            int l10 = longKeyMap.l();
            // The statement is created for l10 arguments and bound with l10 values, so the text
            // must hold exactly l10 placeholders.
            B0.m1_2.d(l10, a10);
            a10.append(")");
            TreeMap<Integer, p_2> treeMap = p_2.F;
            p_2 acquire = p_2.a_2.a(l10, a10.toString());
            // Bind positions start at 1: the key at map position i goes to placeholder i+1. For
            // example, positions 0, 1, 2 bind to 1, 2, 3.
            int i10 = 1;
            for (int i11 = 0; i11 < longKeyMap.l(); i11++) {
                acquire.j0(i10, longKeyMap.i(i11));
                i10++;
            }
            Cursor cursor = R3.b_2.b(this.database, acquire, false);
            try {
                int a11 = R3.a_2.a(cursor, "id");
                // If the id column index comes back as -1, no rows are read and the map is left
                // unchanged.
                if (a11 != -1) {
                    while (cursor.moveToNext()) {
                        long j = cursor.getLong(a11);
                        // Rows whose id is not a key in the map are skipped.
                        if (longKeyMap.d(j)) {
                            List<VideoPathInfo> f = this.converter.toVideoPathInfoList(cursor.getString(6));
                            String string = cursor.getString(7);
                            String string2 = cursor.getString(8);
                            String string3 = cursor.getString(9);
                            int i12 = cursor.getInt(10);
                            String string4 = cursor.getString(11);
                            int i13 = cursor.getInt(12);
                            String string5 = cursor.getString(13);
                            String string6 = cursor.getString(14);
                            String string7 = cursor.getString(15);
                            LocalDateTime g2 = Converters.toLocalDateTime(cursor.getLong(16));
                            // Replaces the value stored under key j. A duplicate id would
                            // overwrite an earlier row.
                            longKeyMap.j(j, new UploadEntity(cursor.getLong(0), cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getLong(4), cursor.getString(5), f, string, string2, string3, i12, string4, i13, string5, string6, string7, g2));
                        }
                    }
                    return;
                }
                return;
            } finally {
                cursor.close();
            }
        } else {
            return;
        }
    }


}
