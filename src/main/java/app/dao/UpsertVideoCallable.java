/*
 * Inserts the single entity held here through the DAO's insert adapter within a transaction, and
 * returns Unit for a suspending caller.
 */
package app.dao;

import app.entity.UserEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class UpsertVideoCallable implements Callable {
    public final VideoDao dao;
    public final UserEntity video;

    public UpsertVideoCallable(VideoDao videoDao, UserEntity userEntity) {
        this.dao = videoDao;
        this.video = userEntity;
    }

    @Override
    public final Object call() throws Exception {
        VideoDao videoDao = this.dao;
        videoDao.database.beginTransaction();
        try {
            // setTransactionSuccessful is reached only if the insert returns, so a throwing insert
            // is rolled back by endTransaction.
            videoDao.insertAdapter.insert(this.video);
            videoDao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            videoDao.database.endTransaction();
        }
    }
}
