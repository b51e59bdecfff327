/*
 * Supplier that builds a new h_2.a_2 around the stored container on every invoke, so each call
 * returns a distinct instance.
 */
package app.reflect.adapters;

import app.functions.Action0;

import kotlin.reflect.jvm.internal.h_2;

public final class FunctionSupplier implements Action0 {
    public final h_2 container;

    public FunctionSupplier(h_2 owner) {
        this.container = owner;
    }

    @Override
    public final Object invoke() {
        return new h_2.a_2(this.container);
    }
}
