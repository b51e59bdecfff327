/*
 * Supplier that builds a new i.a_2 around the stored container on every invoke, so each call
 * returns a distinct instance.
 */
package app.reflect.adapters;

import app.functions.Action0;

import kotlin.reflect.jvm.internal.i;

public final class PropertySupplier implements Action0 {
    public final i container;

    public PropertySupplier(i owner) {
        this.container = owner;
    }

    @Override
    public final Object invoke() {
        return new i.a_2(this.container);
    }
}
