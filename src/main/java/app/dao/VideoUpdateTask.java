package app.dao;

import java.util.concurrent.Callable;

import app.entity.VideoEntity;
import lang.UnitValue;
import sqlite.SqlStatement;

/**
 * Updates one video by id. The update count is not checked, so a missing row changes nothing and
 * raises no error.
 */
public final class VideoUpdateTask implements Callable {
    public final VideoEntity video;
    public final VideoDaoImpl dao;

    public VideoUpdateTask(VideoDaoImpl videoDaoImpl, VideoEntity videoEntity) {
        this.dao = videoDaoImpl;
        this.video = videoEntity;
    }

    @Override
    public final Object call() throws Exception {
        this.dao.database.c();
        try {
            VideoUpdateAdapter videoUpdateAdapter = this.dao.updateAdapter;
            VideoEntity videoEntity = this.video;
            SqlStatement statement = videoUpdateAdapter.acquire();
            try {
                videoUpdateAdapter.bind(statement, videoEntity);
                statement.executeUpdateDelete();
            } finally {
                // The statement goes back before o() and is also released when bind or execute
                // throws.
                videoUpdateAdapter.release(statement);
            }
            this.dao.database.o();
            return UnitValue.INSTANCE;
        } finally {
            this.dao.database.j();
        }
    }
}
