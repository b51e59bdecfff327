/*
 * Supplier that dispatches on an index: index 0 pairs the descriptor with each entry of its v()
 * collection, wraps each pair in an f_2 and returns them as a list, and any other index returns
 * the value computed by the LazyType source.
 */
package app.reflect.adapters;

import java.util.ArrayList;

import app.collections.CollectionsUtilKt;
import app.functions.Action0;
import app.types.LazyType;

import kotlin.reflect.jvm.internal.e_2;
import kotlin.reflect.jvm.internal.f_2;
import kotlin.reflect.jvm.internal.impl.descriptors.c_2;

public final class IndexedSupplier implements Action0 {
    public final int index;
    public final Object source;

    public IndexedSupplier(int i, Object obj) {
        this.index = i;
        this.source = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                e_2 moduleFragmentDescriptor = (e_2) this.source;
                Iterable<c_2> iterable = (Iterable) moduleFragmentDescriptor.v();
                // The starting capacity comes from collectionSizeOrDefault with 10 as the default
                // argument; capacity affects only allocation, not the contents.
                ArrayList arrayList = new ArrayList(CollectionsUtilKt.collectionSizeOrDefault(iterable, 10));
                for (c_2 asSimpleFunction : iterable) {
                    // The output keeps the iteration order of v(), one f_2 per entry; for example,
                    // three entries give three wrappers.
                    arrayList.add(new f_2(moduleFragmentDescriptor, asSimpleFunction));
                }
                return arrayList;
            default:
                return ((LazyType) this.source).compute();
        }
    }
}
