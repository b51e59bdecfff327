package app.dao;

import androidx.room.RoomDatabase;

import app.entity.RemoteKeyEntity;

import T3.f_2;

/**
 * INSERT OR REPLACE: a row that conflicts on a unique key is replaced rather than rejected.
 */
public final class RemoteKeyInsertAdapter extends N3.h_2 {
    @Override
    public String c() {
        return "INSERT OR REPLACE INTO `RemoteKey` (`type`,`itemId`,`prevKey`,`nextKey`) VALUES (?,?,?,?)";
    }


    @Override
    public void e(f_2 statement, Object o) {
        RemoteKeyEntity remoteKeyEntity = (RemoteKeyEntity) o;
        // Bind positions follow the column list: 1 type, 2 itemId, 3 prevKey, 4 nextKey.
        statement.B(1, remoteKeyEntity.type);
        statement.B(2, remoteKeyEntity.itemId);

        // prevKey and nextKey are nullable Integers and are unboxed only when non-null, so null
        // never reaches intValue().
        Integer num = remoteKeyEntity.prevKey;
        if (num == null) {
            statement.I0(3);
        } else {
            statement.j0(3, num.intValue());
        }
        Integer num2 = remoteKeyEntity.nextKey;
        if (num2 == null) {
            statement.I0(4);
        } else {
            statement.j0(4, num2.intValue());
        }
    }

    public RemoteKeyInsertAdapter(RoomDatabase appDatabaseImpl) {
        super(appDatabaseImpl);
    }
}
