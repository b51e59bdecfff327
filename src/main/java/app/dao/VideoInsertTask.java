/*
 * Runs a single VideoEntity insert as a Callable through the DAO's public database and
 * insertAdapter fields, so both must be set before call(). Returning Unit.INSTANCE lets the task
 * serve where a Kotlin caller expects no result.
 */
package app.dao;

import kotlin.Unit;

import java.util.concurrent.Callable;

import app.entity.VideoEntity;


/**
 * Inserts one video and returns Unit.INSTANCE. If insert throws, setTransactionSuccessful() is skipped but endTransaction() still
 * runs.
 */
public final class VideoInsertTask implements Callable {
    public final VideoEntity video;
    public final VideoDaoImpl dao;

    public VideoInsertTask(VideoDaoImpl videoDaoImpl, VideoEntity videoEntity) {
        this.dao = videoDaoImpl;
        this.video = videoEntity;
    }

    @Override
    public final Object call() throws Exception {
        this.dao.database.beginTransaction();
        try {
            this.dao.insertAdapter.insert(this.video);
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
