/*
 * Writes RemoteKeyEntity objects into RemoteKey with INSERT OR REPLACE, so a conflicting row is
 * overwritten rather than rejected. type and itemId bind as strings to placeholders 1 and 2; the
 * nullable prevKey and nextKey bind as SQL NULL when null and otherwise as longs.
 */
package app.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.RoomDatabase;

import app.entity.RemoteKeyEntity;


public final class RemoteKeyInsertAdapter extends EntityInsertionAdapter {
    @Override
    public String createQuery() {
        return "INSERT OR REPLACE INTO `RemoteKey` (`type`,`itemId`,`prevKey`,`nextKey`) VALUES (?,?,?,?)";
    }


    @Override
    public void bind(SupportSQLiteStatement statement, Object o) {
        // The cast throws ClassCastException if any other type is passed.
        RemoteKeyEntity remoteKeyEntity = (RemoteKeyEntity) o;
        statement.bindString(1, remoteKeyEntity.type);
        statement.bindString(2, remoteKeyEntity.itemId);

        Integer num = remoteKeyEntity.prevKey;
        if (num == null) {
            statement.bindNull(3);
        } else {
            statement.bindLong(3, num.intValue());
        }
        Integer num2 = remoteKeyEntity.nextKey;
        if (num2 == null) {
            statement.bindNull(4);
        } else {
            statement.bindLong(4, num2.intValue());
        }
    }

    public RemoteKeyInsertAdapter(RoomDatabase appDatabaseImpl) {
        super(appDatabaseImpl);
    }
}
