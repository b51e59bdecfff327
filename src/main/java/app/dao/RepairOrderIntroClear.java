/*
 * Shared UPDATE that sets both intro URLs to empty strings; its single parameter is compared to id
 * with LIKE, so % and _ in it act as wildcards.
 */
package app.dao;

import androidx.room.RoomDatabase;

import app.room.support.SharedSqliteStatement;

public final class RepairOrderIntroClear extends SharedSqliteStatement {
    public RepairOrderIntroClear(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "UPDATE RepairOrder SET introThumbUrl = '', introVideoUrl = '' WHERE id LIKE ?";
    }
}
