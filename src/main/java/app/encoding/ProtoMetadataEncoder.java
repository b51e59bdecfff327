/*
 * Singleton ObjectEncoder for ProtoMetadata. Its static block runs once when the class loads and
 * hands DescriptorFactory.create seven FieldSpecType property maps, one for each field number from
 * 1 to 7, all carrying zzcw.DEFAULT.
 */
package app.encoding;

import com.google.android.gms.internal.mlkit_vision_text_common.zzcw;

import descriptors.DescriptorFactory;
import encoders.ObjectEncoder;
import properties.PropertyMaps;

import java.io.IOException;

public final class ProtoMetadataEncoder implements ObjectEncoder {
    public static final ProtoMetadataEncoder INSTANCE = new ProtoMetadataEncoder();

    static {
        DescriptorFactory.create(PropertyMaps.of(FieldSpecType.class, new FieldSpec(1, zzcw.DEFAULT)));
        DescriptorFactory.create(PropertyMaps.of(FieldSpecType.class, new FieldSpec(2, zzcw.DEFAULT)));
        DescriptorFactory.create(PropertyMaps.of(FieldSpecType.class, new FieldSpec(3, zzcw.DEFAULT)));
        DescriptorFactory.create(PropertyMaps.of(FieldSpecType.class, new FieldSpec(4, zzcw.DEFAULT)));
        DescriptorFactory.create(PropertyMaps.of(FieldSpecType.class, new FieldSpec(5, zzcw.DEFAULT)));
        DescriptorFactory.create(PropertyMaps.of(FieldSpecType.class, new FieldSpec(6, zzcw.DEFAULT)));
        DescriptorFactory.create(PropertyMaps.of(FieldSpecType.class, new FieldSpec(7, zzcw.DEFAULT)));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Casting comes before anything else, so passing something other than a ProtoMetadata
        // raises ClassCastException immediately; the second argument, the target context, is never
        // read by this method.
        ProtoMetadata protoMetadata = (ProtoMetadata) obj;
        throw null;
    }
}
