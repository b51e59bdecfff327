package app.dao;

import androidx.room.RoomDatabase;

/**
 * Removes every MpiLineVideoUpload row. Upload rows are left untouched.
 */
public final class MpiLineVideoUploadDeleteAllStatement extends N3.r_2 {
    @Override
    public final String c() {
        return "DELETE FROM MpiLineVideoUpload";
    }

    public MpiLineVideoUploadDeleteAllStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
