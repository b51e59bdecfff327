/*
 * Singleton ObjectEncoder for ProtoDetails. When the class loads, DescriptorFactory.create
 * receives three FieldSpecType property maps for field numbers 1, 2 and 3, all with zzcw.DEFAULT.
 */
package app.encoding;

import com.google.android.gms.internal.mlkit_vision_text_common.zzcw;

import descriptors.DescriptorFactory;
import encoders.ObjectEncoder;
import properties.PropertyMaps;

import java.io.IOException;

public final class ProtoDetailsEncoder implements ObjectEncoder {
    public static final ProtoDetailsEncoder INSTANCE = new ProtoDetailsEncoder();

    static {
        DescriptorFactory.create(PropertyMaps.of(FieldSpecType.class, new FieldSpec(1, zzcw.DEFAULT)));
        DescriptorFactory.create(PropertyMaps.of(FieldSpecType.class, new FieldSpec(2, zzcw.DEFAULT)));
        DescriptorFactory.create(PropertyMaps.of(FieldSpecType.class, new FieldSpec(3, zzcw.DEFAULT)));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Any argument other than a ProtoDetails fails here with ClassCastException.
        ProtoDetails protoDetails = (ProtoDetails) obj;
        throw null;
    }
}
