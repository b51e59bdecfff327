package app.dao;

import T3.f_2;

import nc.A_2;

import java.util.concurrent.Callable;

/**
 * Binds id to placeholder 1 of the owner's markAllStatement, executes it, and returns A_2.a.
 */
public final class ExecuteUpdateCallable implements Callable<A_2> {
    public final long id;
    public final CustomerDao_Impl owner;


    public ExecuteUpdateCallable(CustomerDao_Impl customerDao_Impl, long id) {
        this.owner = customerDao_Impl;
        this.id = id;
    }


    @Override
    public A_2 call() throws Exception {
        f_2 acquire = this.owner.markAllStatement.a();
        acquire.j0(1, this.id);
        A_2 unit;

        try {
            this.owner.database.c();
            try {
                acquire.G();
                this.owner.database.o();
                // unit is set only after G() and o() both return. If either throws, the exception
                // propagates after j() and d(acquire) have run.
                unit = A_2.a;
            } finally {
                this.owner.database.j();
            }
        } finally {
            this.owner.markAllStatement.d(acquire);
        }
        return unit;

    }
}
