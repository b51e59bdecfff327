/*
 * Supplier that dispatches on an index fixed at construction: index 0 asks ClassMappings for the
 * module of the source's e() value, and any other index wraps the source, cast to ModuleItemImpl,
 * in a new JvmBuiltIns.a_2.
 */
package app.reflect.adapters;

import app.functions.Action0;
import app.moduleimpl.ModuleItemImpl;

import kotlin.reflect.jvm.internal.impl.builtins.jvm.JvmBuiltIns;
import kotlin.reflect.jvm.internal.k_2;

public final class BuiltinsSupplier implements Action0 {
    public final int index;
    public final Object source;

    public BuiltinsSupplier(int i, Object obj) {
        this.index = i;
        this.source = obj;
    }

    @Override
    public final Object invoke() {
        // The source's type must match the index, or the cast throws ClassCastException.
        switch (this.index) {
            case 0:
                k_2 descriptorKindAdapter = (k_2) this.source;
                return ClassMappings.moduleFor(descriptorKindAdapter.e());
            default:
                ModuleItemImpl jvmBuiltInsKt = (ModuleItemImpl) this.source;
                return new JvmBuiltIns.a_2(jvmBuiltInsKt);
        }
    }
}
