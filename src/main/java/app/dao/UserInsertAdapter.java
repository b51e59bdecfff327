package app.dao;

import androidx.room.RoomDatabase;

import app.entity.UserEntity;

import T3.f_2;

/**
 * INSERT OR REPLACE: an existing User row with the same unique key is overwritten.
 */
public final class UserInsertAdapter extends N3.h_2 {
    @Override
    public String c() {
        return "INSERT OR REPLACE INTO `User` (`id`,`homeScreenText`,`videosThisWeek`,`weeklyTarget`,`liveStreamUrl`) VALUES (?,?,?,?,?)";
    }


    @Override
    public void e(f_2 statement, Object o) {
        UserEntity userEntity = (UserEntity) o;
        // Bind positions follow the column list: 1 id, 2 homeScreenText, 3 videosThisWeek, 4
        // weeklyTarget, 5 liveStreamUrl.
        statement.j0(1, userEntity.id);
        statement.B(2, userEntity.homeScreenText);
        statement.j0(3, userEntity.videosThisWeek);
        statement.j0(4, userEntity.weeklyTarget);
        statement.B(5, userEntity.liveStreamUrl);
    }

    public UserInsertAdapter(RoomDatabase appDatabaseImpl) {
        super(appDatabaseImpl);
    }
}
