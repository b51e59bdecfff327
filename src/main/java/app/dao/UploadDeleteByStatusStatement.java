package app.dao;

import androidx.room.RoomDatabase;

/**
 * Deletes every Upload row whose status matches the LIKE pattern bound at 1.
 */
public final class UploadDeleteByStatusStatement extends N3.r_2 {
    @Override
    public final String c() {
        return "DELETE FROM Upload WHERE status LIKE ?";
    }

    public UploadDeleteByStatusStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
