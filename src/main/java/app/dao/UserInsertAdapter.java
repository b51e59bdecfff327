/*
 * Writes UserEntity objects into User with INSERT OR REPLACE, so a row conflicting on a unique key
 * is replaced; placeholders 1 to 5 follow the column list, with id, videosThisWeek and
 * weeklyTarget bound as longs.
 */
package app.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.RoomDatabase;

import app.entity.UserEntity;


public final class UserInsertAdapter extends EntityInsertionAdapter {
    @Override
    public String createQuery() {
        return "INSERT OR REPLACE INTO `User` (`id`,`homeScreenText`,`videosThisWeek`,`weeklyTarget`,`liveStreamUrl`) VALUES (?,?,?,?,?)";
    }


    @Override
    public void bind(SupportSQLiteStatement statement, Object o) {
        // Any other object type makes this cast throw.
        UserEntity userEntity = (UserEntity) o;
        statement.bindLong(1, userEntity.id);
        statement.bindString(2, userEntity.homeScreenText);
        statement.bindLong(3, userEntity.videosThisWeek);
        statement.bindLong(4, userEntity.weeklyTarget);
        statement.bindString(5, userEntity.liveStreamUrl);
    }

    public UserInsertAdapter(RoomDatabase appDatabaseImpl) {
        super(appDatabaseImpl);
    }
}
