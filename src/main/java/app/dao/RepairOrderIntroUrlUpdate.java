/*
 * Shared UPDATE that sets a RepairOrder's intro URLs; bind index 1 is the thumbnail URL, 2 is the
 * video URL, and 3 is the id compared with LIKE.
 */
package app.dao;

import androidx.room.RoomDatabase;

import app.room.support.SharedSqliteStatement;

public final class RepairOrderIntroUrlUpdate extends SharedSqliteStatement {
    public RepairOrderIntroUrlUpdate(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "UPDATE RepairOrder SET introThumbUrl = ?, introVideoUrl = ? WHERE id LIKE ?";
    }
}
