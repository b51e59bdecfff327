/*
 * Supplies the fixed SQL that Room compiles and shares for removing every row of the Message
 * table.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class MessageDeleteAllStatement extends SharedSQLiteStatement {
    public MessageDeleteAllStatement(final RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM Message";
    }
}
