/*
 * Singleton ObjectEncoder for ProtoEntry. A static block runs once when the class loads and passes
 * DescriptorFactory.create five FieldSpecType property maps, numbered 1 through 5, each paired
 * with zzcw.DEFAULT.
 */
package app.encoding;

import com.google.android.gms.internal.mlkit_vision_text_common.zzcw;

import descriptors.DescriptorFactory;
import encoders.ObjectEncoder;
import properties.PropertyMaps;

import java.io.IOException;

public final class ProtoEntryEncoder implements ObjectEncoder {
    public static final ProtoEntryEncoder INSTANCE = new ProtoEntryEncoder();

    static {
        DescriptorFactory.create(PropertyMaps.of(FieldSpecType.class, new FieldSpec(1, zzcw.DEFAULT)));
        DescriptorFactory.create(PropertyMaps.of(FieldSpecType.class, new FieldSpec(2, zzcw.DEFAULT)));
        DescriptorFactory.create(PropertyMaps.of(FieldSpecType.class, new FieldSpec(3, zzcw.DEFAULT)));
        DescriptorFactory.create(PropertyMaps.of(FieldSpecType.class, new FieldSpec(4, zzcw.DEFAULT)));
        DescriptorFactory.create(PropertyMaps.of(FieldSpecType.class, new FieldSpec(5, zzcw.DEFAULT)));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Casting first means a non-ProtoEntry argument fails with ClassCastException before
        // anything else, and the output argument is never used.
        ProtoEntry protoEntry = (ProtoEntry) obj;
        throw null;
    }
}
