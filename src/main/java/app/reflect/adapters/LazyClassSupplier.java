/*
 * Supplier that dispatches on an index between two unrelated jobs. Index 0 loads the class named
 * by a class file header's f string, using the class loader of the storage object's y class, but
 * only for headers of kind MULTIFILE_CLASS_PART; in every other case it returns null. Any other
 * index builds an abstract interface ClassItemImpl whose single supertype is the platform's any
 * type, initializes it and returns it. Any Throwable, including the checked ClassNotFoundException
 * from loadClass, is rethrown unchanged.
 */
package app.reflect.adapters;

import java.util.Collection;

import app.classfiles.KotlinClassFile;
import app.collections.EmptyCollection;
import app.descriptors.Item;
import app.functions.Action0;
import app.lists.ListFactory;
import app.moduleimpl.ClassItemImpl;
import app.properties.PropertyReference;
import app.text.StringReplace;

import kotlin.reflect.jvm.internal.j_2;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind;
import kotlin.reflect.jvm.internal.impl.descriptors.Modality;
import kotlin.reflect.jvm.internal.impl.load.kotlin.header.KotlinClassHeader;
import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager;

public final class LazyClassSupplier implements Action0 {
    public final int index;
    public final Object source;
    public final Object storage;

    public LazyClassSupplier(Object obj, int i, Object obj2) {
        this.index = i;
        this.source = obj;
        this.storage = obj2;
    }

    @Override
    public final Object invoke() {
        try {
            switch (this.index) {
                case 0:
                    j_2.a_2 thisRef = (j_2.a_2) this.source;
                    thisRef.getClass();
                    PropertyReference<Object> property = j_2.a_2.g[0];
                    KotlinClassFile classFile = (KotlinClassFile) thisRef.c.invoke();
                    String str = null;
                    KotlinClassHeader header;
                    // A null class file, a null header or any other header kind leaves str null,
                    // so the method returns null.
                    if (classFile != null && (header = classFile.header) != null && header.a == KotlinClassHeader.Kind.MULTIFILE_CLASS_PART) {
                        str = header.f;
                    }
                    // A name of length zero is handled like a missing name, and no class load is
                    // attempted.
                    if (str == null || str.length() <= 0) {
                        return null;
                    }
                    // Slash-separated internal names are turned into dotted binary names before
                    // loading; for example, a/b/C becomes a.b.C.
                    return ((j_2) this.storage).y.getClassLoader().loadClass(StringReplace.replace(str, '/', '.'));
                default:
                    kotlin.reflect.jvm.internal.impl.builtins.jvm.f_2 annotationsLoader = (kotlin.reflect.jvm.internal.impl.builtins.jvm.f_2) this.source;
                    Item module = annotationsLoader.b.invoke(annotationsLoader.a);
                    Modality modality = Modality.ABSTRACT;
                    ClassKind kind = ClassKind.INTERFACE;
                    Collection g = (Collection) ListFactory.single(annotationsLoader.a.platformTypes.anyType());
                    // In this branch storage must be a LockBasedStorageManager; in case 0 it must
                    // be a j_2 instead, or the cast throws.
                    ClassItemImpl annotationsLoader2 = new ClassItemImpl(module, kotlin.reflect.jvm.internal.impl.builtins.jvm.f_2.g, modality, kind, g, (LockBasedStorageManager) this.storage);
                    kotlin.reflect.jvm.internal.impl.builtins.jvm.a_2 annotationsLoader3 = new kotlin.reflect.jvm.internal.impl.builtins.jvm.a_2((LockBasedStorageManager) this.storage, annotationsLoader2);
                    // The item is initialized with the a_2 member object, an empty collection and
                    // a null third argument before it is returned.
                    annotationsLoader2.initialize(annotationsLoader3, EmptyCollection.INSTANCE, null);
                    return annotationsLoader2;
            }
        } catch (Throwable thrown) {
            // Catching Throwable lets checked exceptions escape invoke, even though invoke
            // declares none.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions such as ClassNotFoundException without wrapping them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // At runtime the unchecked cast erases to Throwable, so any throwable passes through
        // unchanged; the RuntimeException return type is never produced, but it lets callers write
        // throw rethrow(...).
        throw (T) thrown;
    }
}
