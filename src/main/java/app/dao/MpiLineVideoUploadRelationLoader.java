/*
 * Adapts MpiVideoUploadDaoImpl.loadUploadsInto to Kotlin's one-argument function type, so code
 * that takes a Function1 can fill a LongSparseArray of uploads in place.
 */
package app.dao;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.collection.LongSparseArray;

/**
 * Casts its argument to LongSparseArray, passes it to loadUploadsInto, and returns Unit.INSTANCE.
 */
public final class MpiLineVideoUploadRelationLoader implements Function1 {
    public final MpiVideoUploadDaoImpl dao;

    public MpiLineVideoUploadRelationLoader(MpiVideoUploadDaoImpl mpiVideoUploadDaoImpl) {
        this.dao = mpiVideoUploadDaoImpl;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast throws ClassCastException when the argument is anything other than a
        // LongSparseArray.
        LongSparseArray uploads = (LongSparseArray) obj;
        this.dao.loadUploadsInto(uploads);
        return Unit.INSTANCE;
    }
}
