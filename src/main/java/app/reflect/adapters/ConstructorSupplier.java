/*
 * Supplier that builds a new g_2.a_2 around the stored container on every invoke, so each call
 * returns a distinct instance.
 */
package app.reflect.adapters;

import app.functions.Action0;

import kotlin.reflect.jvm.internal.g_2;

public final class ConstructorSupplier implements Action0 {
    public final g_2 container;

    public ConstructorSupplier(g_2 owner) {
        this.container = owner;
    }

    @Override
    public final Object invoke() {
        return new g_2.a_2(this.container);
    }
}
