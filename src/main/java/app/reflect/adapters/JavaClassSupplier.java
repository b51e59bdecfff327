/*
 * Shared stateless supplier, available as INSTANCE, whose invoke returns Object.class.
 */
package app.reflect.adapters;

import app.functions.Action0;
import app.properties.PropertyReference;

public final class JavaClassSupplier implements Action0 {
    public static final JavaClassSupplier INSTANCE = new JavaClassSupplier();

    public JavaClassSupplier() {
    }

    @Override
    public final Object invoke() {
        PropertyReference<Object>[] properties = kotlin.reflect.jvm.internal.e_2.a_2.n;
        return Object.class;
    }
}
