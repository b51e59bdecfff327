/*
 * Supplies the SQL for a shared Room statement chosen by kind. The favorite form expects the flag
 * at position 1 and the video id at position 2, so callers must bind in that order. The delete
 * form takes only the customer id at position 1.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteCustomerOrFavoriteVideoStatement extends SharedSQLiteStatement {
    // 0 deletes a customer, any other value sets a video's favorite flag
    public final int kind;

    public DeleteCustomerOrFavoriteVideoStatement(RoomDatabase roomDatabase, int kind) {
        super(roomDatabase);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        if (this.kind != 0) {
            return "UPDATE Video SET favorite = ? WHERE id = ?";
        }
        return "DELETE FROM customer WHERE id= ?";
    }
}
