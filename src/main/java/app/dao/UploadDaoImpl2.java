package app.dao;

import android.os.CancellationSignal;

import app.converters.Converters;
import app.data.flows.FindByIdContinuation;
import app.entity.UploadEntity;
import app.usecase.DeleteUploadContinuation;
import app.usecase.UploadStateCollector;

import Bd.a_2;
import Jd.X_2;
import N3.p_2;

import com.raldator.androidapp.data.dao.AppDatabase_Impl;
import com.raldator.androidapp.presentation.upload_videos.UploadVideosProcessor.UploadEventHandler;

import java.util.TreeMap;

/**
 * DAO over the Upload table. Most writes hand a Callable built from this object to a_2.d.
 */
final public class UploadDaoImpl2 implements UploadDao {
    public final AppDatabase_Impl database;
    public final UploadInsertAdapter insertAdapter;
    public final UploadUpdateAdapter updateAdapter;
    /**
     * Go by the type, not the name: this holds UploadDeleteAllStatement. deleteAdapter holds
     * UploadUpdateStatusStatement, deleteAllStatement holds UploadDeleteByStatusStatement, and
     * updateProgressStatement holds UploadDeleteByIdStatement.
     */
    public final UploadDeleteAllStatement deleteByIdStatement;
    public final UploadUpdateStatusStatement deleteAdapter;
    public final UploadDeleteByStatusStatement deleteAllStatement;
    public final UploadDeleteByIdStatement updateProgressStatement;
    public final Converters converter = new Converters();


    public UploadDaoImpl2(AppDatabase_Impl database) {
        this.database = database;
        this.insertAdapter = new UploadInsertAdapter(this, database);
        new UploadDeleteAdapter(database);
        this.updateAdapter = new UploadUpdateAdapter(this, database);
        this.deleteAdapter = new UploadUpdateStatusStatement(database);
        this.deleteAllStatement = new UploadDeleteByStatusStatement(database);
        this.updateProgressStatement = new UploadDeleteByIdStatement(database);
        this.deleteByIdStatement = new UploadDeleteAllStatement(database);
    }


    @Override
    public Object clearAll(ClearAllContinuation continuation) {
        UploadClearAllCallable uploadClearAllCallable = new UploadClearAllCallable(this);
        return a_2.d(this.database, uploadClearAllCallable, continuation);
    }

    /**
     * The query has no arguments, so the statement is created with size 0.
     */
    @Override
    public X_2 getAll() {
        TreeMap<Integer, p_2> treeMap = p_2.F;
        p_2 acquire = p_2.a_2.a(0, "SELECT * FROM Upload");
        UploadListCallable uploadListCallable = new UploadListCallable(this, acquire);
        return a_2.c(this.database, false, new String[]{"Upload"}, uploadListCallable);
    }

    /**
     * str is a LIKE pattern, so % and _ act as wildcards, and ASCII case is ignored. For example,
     * "done" excludes "DONE" as well. Rows whose status is NULL are never counted, because NULL
     * NOT LIKE gives NULL.
     */
    @Override
    public X_2 countByStatusNotLike(String str) {
        TreeMap<Integer, p_2> treeMap = p_2.F;
        p_2 acquire = p_2.a_2.a(1, "SELECT COUNT(*) FROM Upload WHERE status NOT LIKE ?");
        acquire.B(1, str);
        MpiLineCountCallable uploadCountCallable = new MpiLineCountCallable(this, acquire);
        return a_2.c(this.database, false, new String[]{"Upload"}, uploadCountCallable);
    }

    /**
     * insert and insertUpload differ only in the callable they pass: UploadInsertCallable2 here,
     * UploadInsertCallable there.
     */
    @Override
    public Object insert(UploadEntity uploadEntity, uc.c_2 continuation) {
        UploadInsertCallable2 uploadInsertCallable = new UploadInsertCallable2(this, uploadEntity);
        return a_2.d(this.database, uploadInsertCallable, continuation);
    }

    @Override
    public Object insertUpload(UploadEntity uploadEntity, uc.c_2 continuation) {
        UploadInsertCallable uploadInsertCallable = new UploadInsertCallable(this, uploadEntity);
        return a_2.d(this.database, uploadInsertCallable, continuation);
    }

    /**
     * Each call gets its own CancellationSignal.
     */
    @Override
    public Object findById(long id, FindByIdContinuation findByIdContinuation) {
        TreeMap<Integer, p_2> treeMap = p_2.F;
        p_2 acquire = p_2.a_2.a(1, "SELECT * FROM Upload WHERE id = ?");
        acquire.j0(1, id);
        CancellationSignal cancellationSignal = new CancellationSignal();
        UploadFirstCallable uploadFirstCallable = new UploadFirstCallable(this, acquire);
        return a_2.e(this.database, cancellationSignal, uploadFirstCallable, findByIdContinuation);
    }

    @Override
    public Object deleteMessageById(String str, UploadEventHandler uploadEventHandler) {
        UploadDeleteMessageByIdCallable uploadDeleteMessageByIdCallable = new UploadDeleteMessageByIdCallable(this, str);
        return a_2.d(this.database, uploadDeleteMessageByIdCallable, uploadEventHandler);
    }

    @Override
    public Object deleteById(long id, DeleteUploadContinuation continuation) {
        UploadDeleteByIdCallable uploadDeleteByIdCallable = new UploadDeleteByIdCallable(this, id);
        return a_2.d(this.database, uploadDeleteByIdCallable, continuation);
    }

    /**
     * The callable receives the arguments in swapped order: str2 first, then str.
     */
    @Override
    public Object updateMessageStatus(String str, String str2, UploadStateCollector uploadStateCollector) {

        UploadUpdateMessageStatusCallable uploadUpdateMessageStatusCallable = new UploadUpdateMessageStatusCallable(this, str2, str);
        return a_2.d(this.database, uploadUpdateMessageStatusCallable, uploadStateCollector);
    }

}
