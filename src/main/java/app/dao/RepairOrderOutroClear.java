/*
 * Shared UPDATE that sets outroThumbUrl and outroVideoUrl to empty strings on rows whose id
 * matches the single LIKE parameter.
 */
package app.dao;

import androidx.room.RoomDatabase;

import app.room.support.SharedSqliteStatement;

public final class RepairOrderOutroClear extends SharedSqliteStatement {
    public RepairOrderOutroClear(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "UPDATE RepairOrder SET outroThumbUrl = '', outroVideoUrl = '' WHERE id LIKE ?";
    }
}
