package app.dao;

import java.util.concurrent.Callable;

import app.entity.VideoEntity;
import lang.UnitValue;

/**
 * Inserts one video and returns UnitValue.INSTANCE. If insert throws, o() is skipped but j() still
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
        this.dao.database.c();
        try {
            this.dao.insertAdapter.insert(this.video);
            this.dao.database.o();
            return UnitValue.INSTANCE;
        } finally {
            this.dao.database.j();
        }
    }
}
