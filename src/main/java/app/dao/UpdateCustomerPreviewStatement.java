/*
 * Supplies the SQL that updates one customer's preview text and unread count. Callers bind the
 * preview at 1, the count at 2 and the id at 3.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateCustomerPreviewStatement extends SharedSQLiteStatement {
    public UpdateCustomerPreviewStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "UPDATE customer SET lastMessagePreview = ?, unreadCount = ? WHERE id = ?";
    }
}
