/*
 * Shared UPDATE that sets the unread message count of one franchise; bind index 1 is the new
 * count, and index 2 is the franchise id.
 */
package app.dao;

import androidx.room.RoomDatabase;

import app.room.support.SharedSqliteStatement;

public final class FranchiseUnreadUpdate extends SharedSqliteStatement {
    public FranchiseUnreadUpdate(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "UPDATE franchise SET unreadMessagesCount = ? WHERE id = ?";
    }
}
