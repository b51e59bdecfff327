package app.dao;

public final class ForwardingConsumer implements Bc.l_2 {
    public final CustomerVideoUploadDaoImpl dao;

    public ForwardingConsumer(CustomerVideoUploadDaoImpl dao) {
        this.dao = dao;
    }

    @Override
    public final Object invoke(Object obj) {
        // Any argument that is not an a0.r_2 throws ClassCastException here.
        a0.r_2 map = (a0.r_2) obj;
        dao.fetchRelationship(map);
        return nc.A_2.a;
    }
}
