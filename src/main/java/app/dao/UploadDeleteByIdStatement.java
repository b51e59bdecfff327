package app.dao;

import androidx.room.RoomDatabase;

/**
 * Deletes the Upload rows whose id equals the single bound parameter.
 */
public final class UploadDeleteByIdStatement extends N3.r_2 {
    @Override
    public final String c() {
        return "DELETE FROM Upload WHERE id = ?";
    }

    public UploadDeleteByIdStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
