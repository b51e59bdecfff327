/*
 * Adapts a Kotlin one-argument function to the DAO: each invoke casts its argument to
 * LongSparseArray, passes it to dao.fetchUploads, and returns Unit.INSTANCE.
 */
package app.dao;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.collection.LongSparseArray;

public final class ForwardingConsumer implements Function1 {
    public final CustomerVideoUploadDaoImpl dao;

    public ForwardingConsumer(CustomerVideoUploadDaoImpl dao) {
        this.dao = dao;
    }

    @Override
    public final Object invoke(Object obj) {
        // Any argument that is not an LongSparseArray throws ClassCastException here.
        LongSparseArray map = (LongSparseArray) obj;
        dao.fetchUploads(map);
        return Unit.INSTANCE;
    }
}
