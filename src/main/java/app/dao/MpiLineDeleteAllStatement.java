package app.dao;

import androidx.room.RoomDatabase;

/**
 * Removes every MpiLine row. There is nothing to bind.
 */
public final class MpiLineDeleteAllStatement extends N3.r_2 {
    @Override
    public final String c() {
        return "DELETE FROM MpiLine";
    }

    public MpiLineDeleteAllStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
