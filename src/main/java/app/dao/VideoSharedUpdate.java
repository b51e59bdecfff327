/*
 * Shared UPDATE that sets the shared flag of one Video row; index 1 takes the flag and index 2 the
 * id.
 */
package app.dao;

import androidx.room.RoomDatabase;

import app.room.support.SharedSqliteStatement;

public final class VideoSharedUpdate extends SharedSqliteStatement {
    public VideoSharedUpdate(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "UPDATE Video SET shared = ? WHERE id = ?";
    }
}
