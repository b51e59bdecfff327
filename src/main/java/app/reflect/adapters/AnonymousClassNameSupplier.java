/*
 * Lazily computes a name for the wrapped descriptor. It returns null when the descriptor's y class
 * is anonymous or when its class id has the c flag set, and otherwise returns the result of the
 * id's a().b() chain.
 */
package app.reflect.adapters;

import app.functions.Action0;

import kotlin.reflect.jvm.internal.e_2;
import kotlin.reflect.jvm.internal.impl.name.b_2;

public final class AnonymousClassNameSupplier implements Action0 {
    public final e_2 descriptor;

    public AnonymousClassNameSupplier(e_2 moduleFragmentDescriptor) {
        this.descriptor = moduleFragmentDescriptor;
    }

    @Override
    public final Object invoke() {
        e_2 moduleFragmentDescriptor = this.descriptor;
        String str;
        if (moduleFragmentDescriptor.y.isAnonymousClass()) {
            str = null;
        } else {
            b_2 classId = moduleFragmentDescriptor.H();
            // A set c flag returns null straight away, without calling a().
            str = classId.c ? null : classId.a().b();
        }
        return str;
    }
}
