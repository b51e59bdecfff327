/*
 * Supplier that creates a new inner a_2 instance bound to the stored container on every invoke.
 */
package app.reflect.adapters;

import app.functions.Action0;

import kotlin.reflect.jvm.internal.j_2;

public final class NestedClassSupplier implements Action0 {
    public final j_2 container;

    public NestedClassSupplier(j_2 owner) {
        this.container = owner;
    }

    @Override
    public final Object invoke() {
        return this.container.new a_2();
    }
}
