package app.dao;

import androidx.room.RoomDatabase;

import app.entity.UploadEntity;

/**
 * The SQL deletes the Upload row whose id equals the single bound parameter.
 */
public final class UploadDeleteAdapter extends N3.g_2<UploadEntity> {
    @Override
    public final String c() {
        return "DELETE FROM `Upload` WHERE `id` = ?";
    }

    public UploadDeleteAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
