/*
 * Runs one full-row Video update inside a transaction: it acquires the update adapter's statement,
 * binds the entity, executes it, and only then marks the transaction successful. If bind or
 * execute throws, endTransaction rolls the update back; on success the task returns Unit.INSTANCE.
 */
package app.dao;

import kotlin.Unit;

import java.util.concurrent.Callable;

import app.entity.VideoEntity;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class VideoUpdateTask implements Callable {
    public final VideoEntity video;
    public final VideoDaoImpl dao;

    public VideoUpdateTask(VideoDaoImpl videoDaoImpl, VideoEntity videoEntity) {
        this.dao = videoDaoImpl;
        this.video = videoEntity;
    }

    @Override
    public final Object call() throws Exception {
        this.dao.database.beginTransaction();
        try {
            VideoUpdateAdapter videoUpdateAdapter = this.dao.updateAdapter;
            VideoEntity videoEntity = this.video;
            SupportSQLiteStatement statement = videoUpdateAdapter.acquire();
            try {
                videoUpdateAdapter.bind(statement, videoEntity);
                // The count of changed rows is discarded, so an entity whose id matches no row
                // completes without an error and changes nothing.
                statement.executeUpdateDelete();
            } finally {
                // The statement goes back before setTransactionSuccessful() and is also released when bind or execute
                // throws.
                videoUpdateAdapter.release(statement);
            }
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
