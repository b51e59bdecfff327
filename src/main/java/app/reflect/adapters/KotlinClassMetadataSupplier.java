/*
 * Reads package metadata from the class file held by the wrapped holder. The class file comes from
 * the holder's c function; when the file, its header and both header string arrays c and e are all
 * present, MetadataReader decodes them into a name table and package data. The result is a
 * ValueTriple of the name table, the package data and the header's b field, or null when any piece
 * is missing.
 */
package app.reflect.adapters;

import app.classfiles.KotlinClassFile;
import app.functions.Action0;
import app.metadata.MetadataReader;
import app.metadata.NameTable;
import app.properties.PropertyReference;
import app.tuples.ValuePair;
import app.tuples.ValueTriple;

import kotlin.reflect.jvm.internal.j_2;
import kotlin.reflect.jvm.internal.impl.load.kotlin.header.KotlinClassHeader;

public final class KotlinClassMetadataSupplier implements Action0 {
    public final j_2.a_2 holder;

    public KotlinClassMetadataSupplier(j_2.a_2 classData) {
        this.holder = classData;
    }

    @Override
    public final Object invoke() {
        j_2.a_2 classData = this.holder;
        classData.getClass();
        PropertyReference<Object> property = j_2.a_2.g[0];
        // c.invoke() may return null, which yields a null result rather than an exception.
        KotlinClassFile classFile = (KotlinClassFile) classData.c.invoke();
        ValueTriple result = null;
        if (classFile != null) {
            KotlinClassHeader header = classFile.header;
            if (header != null) {
                String[] strings = header.c;
                if (strings != null) {
                    String[] strings2 = header.e;
                    if (strings2 != null) {
                        // Both arrays are required; for example, a header with c set but e null
                        // returns null without reading anything.
                        ValuePair pairOf = MetadataReader.readData(strings, strings2);
                        NameTable nameTable = (NameTable) pairOf.first;
                        kotlin.reflect.jvm.internal.impl.metadata.e_2 packageData = (kotlin.reflect.jvm.internal.impl.metadata.e_2) pairOf.second;
                        result = new ValueTriple(nameTable, packageData, header.b);
                    }
                }
            }
        }
        return result;
    }
}
