package app.dao;

import androidx.room.RoomDatabase;

public final class UploadDeleteAllStatement extends N3.r_2 {
    @Override
    public final String c() {
        return "DELETE FROM Upload";
    }

    public UploadDeleteAllStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
