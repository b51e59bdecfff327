/*
 * Singleton ObjectEncoder for ProtoEvent. At class load its static block builds six FieldSpecType
 * property maps for field numbers 1 to 6, each with zzcw.DEFAULT, and passes each one to
 * DescriptorFactory.create.
 */
package app.encoding;

import com.google.android.gms.internal.mlkit_vision_text_common.zzcw;

import descriptors.DescriptorFactory;
import encoders.ObjectEncoder;
import properties.PropertyMaps;

import java.io.IOException;

public final class ProtoEventEncoder implements ObjectEncoder {
    public static final ProtoEventEncoder INSTANCE = new ProtoEventEncoder();

    static {
        DescriptorFactory.create(PropertyMaps.of(FieldSpecType.class, new FieldSpec(1, zzcw.DEFAULT)));
        DescriptorFactory.create(PropertyMaps.of(FieldSpecType.class, new FieldSpec(2, zzcw.DEFAULT)));
        DescriptorFactory.create(PropertyMaps.of(FieldSpecType.class, new FieldSpec(3, zzcw.DEFAULT)));
        DescriptorFactory.create(PropertyMaps.of(FieldSpecType.class, new FieldSpec(4, zzcw.DEFAULT)));
        DescriptorFactory.create(PropertyMaps.of(FieldSpecType.class, new FieldSpec(5, zzcw.DEFAULT)));
        DescriptorFactory.create(PropertyMaps.of(FieldSpecType.class, new FieldSpec(6, zzcw.DEFAULT)));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // The cast is the first step, so a value that is not a ProtoEvent fails with
        // ClassCastException, and the second argument is not read at all.
        ProtoEvent protoEvent = (ProtoEvent) obj;
        throw null;
    }
}
