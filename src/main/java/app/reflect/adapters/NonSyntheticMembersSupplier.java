/*
 * Collects class wrappers for the items contributed to the holder's inner scope. It queries the
 * scope with a null filter and the argument 3, drops items that ItemFilters excludes, maps each
 * remaining ClassItem to its Java class and wraps each class found in a new e_2. Items that are
 * not ClassItems, or whose Java class is null, produce nothing.
 */
package app.reflect.adapters;

import java.util.ArrayList;

import app.descriptors.ClassItem;
import app.descriptors.Item;
import app.functions.Action0;
import app.resolve.ItemFilters;
import app.scopes.ItemScope;

import kotlin.reflect.jvm.internal.e_2;

public final class NonSyntheticMembersSupplier implements Action0 {
    public final e_2.a_2 container;

    public NonSyntheticMembersSupplier(e_2.a_2 data) {
        this.container = data;
    }

    @Override
    public final Object invoke() {
        Iterable<Item> a = (Iterable<Item>) ItemScope.Defaults.getContributedItems(this.container.a().getInnerScope(), null, 3);
        ArrayList<Item> arrayList = new ArrayList<>();
        for (Item next : a) {
            if (!ItemFilters.isExcluded(next)) {
                arrayList.add(next);
            }
        }
        ArrayList arrayList2 = new ArrayList();
        // Output order follows the scope's iteration order among the items kept, so the result can
        // be shorter than the filtered list but never longer.
        for (Item next2 : arrayList) {
            Class clazz = null;
            ClassItem classItem = next2 instanceof ClassItem ? (ClassItem) next2 : null;
            if (classItem != null) {
                clazz = ClassMappings.toJavaClass(classItem);
            }
            e_2 kClass = clazz != null ? new e_2(clazz) : null;
            if (kClass != null) {
                arrayList2.add(kClass);
            }
        }
        return arrayList2;
    }
}
