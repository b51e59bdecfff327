/*
 * Deletes an Upload row by id. Room's EntityDeletionOrUpdateAdapter runs the query below, and bind
 * copies only the entity's id into its single placeholder.
 */
package app.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.entity.UploadEntity;

public final class UploadDeleteAdapter extends EntityDeletionOrUpdateAdapter<UploadEntity> {
    @Override
    public final String createQuery() {
        return "DELETE FROM `Upload` WHERE `id` = ?";
    }

    public UploadDeleteAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, UploadEntity entity) {
        // Every other field is ignored, and an id that matches no row deletes nothing.
        statement.bindLong(1, entity.id);
    }
}
