package app.dao;

/**
 * Casts its argument to a0.r_2, passes it to loadUploadsInto, and returns nc.A_2.a.
 */
public final class MpiLineVideoUploadRelationLoader implements Bc.l_2 {
    public final MpiVideoUploadDaoImpl dao;

    public MpiLineVideoUploadRelationLoader(MpiVideoUploadDaoImpl mpiVideoUploadDaoImpl) {
        this.dao = mpiVideoUploadDaoImpl;
    }

    @Override
    public final Object invoke(Object obj) {
        a0.r_2 uploads = (a0.r_2) obj;
        this.dao.loadUploadsInto(uploads);
        return nc.A_2.a;
    }
}
