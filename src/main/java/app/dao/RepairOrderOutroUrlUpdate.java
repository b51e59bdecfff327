/*
 * Shared UPDATE that sets a RepairOrder's outro URLs; bind index 1 is the thumbnail URL, 2 is the
 * video URL, and 3 is the id compared with LIKE.
 */
package app.dao;

import androidx.room.RoomDatabase;

import app.room.support.SharedSqliteStatement;

public final class RepairOrderOutroUrlUpdate extends SharedSqliteStatement {
    public RepairOrderOutroUrlUpdate(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "UPDATE RepairOrder SET outroThumbUrl = ?, outroVideoUrl = ? WHERE id LIKE ?";
    }
}
