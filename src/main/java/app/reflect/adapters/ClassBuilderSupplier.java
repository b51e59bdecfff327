/*
 * Supplier that dispatches on an index: index 0 creates a KotlinClassFile from the source's y
 * field through the factory, and any other index converts the source's a field with TypeConverter.
 * A new result is produced on every invoke, with no caching here.
 */
package app.reflect.adapters;

import app.classfiles.KotlinClassFile;
import app.functions.Action0;
import app.typeutil.TypeConverter;

import kotlin.reflect.jvm.internal.j_2;
import kotlin.reflect.jvm.internal.impl.types.T_2;

public final class ClassBuilderSupplier implements Action0 {
    public final int index;
    public final Object source;

    public ClassBuilderSupplier(int i, Object obj) {
        this.index = i;
        this.source = obj;
    }

    @Override
    public final Object invoke() {
        // The source must have the type that matches the index, or the cast throws
        // ClassCastException.
        switch (this.index) {
            case 0:
                j_2 classBuilder = (j_2) this.source;
                return KotlinClassFile.Factory.create(classBuilder.y);
            default:
                T_2 t = (T_2) this.source;
                return TypeConverter.convert(t.a);
        }
    }
}
