/*
 * Singleton ObjectEncoder for ProtoValue. At class load, DescriptorFactory.create receives a
 * single FieldSpecType property map for field number 1 with zzcw.DEFAULT.
 */
package app.encoding;

import com.google.android.gms.internal.mlkit_vision_text_common.zzcw;

import descriptors.DescriptorFactory;
import encoders.ObjectEncoder;
import properties.PropertyMaps;

import java.io.IOException;

public final class ProtoValueEncoder implements ObjectEncoder {
    public static final ProtoValueEncoder INSTANCE = new ProtoValueEncoder();

    static {
        DescriptorFactory.create(PropertyMaps.of(FieldSpecType.class, new FieldSpec(1, zzcw.DEFAULT)));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // A non-ProtoValue argument fails here with ClassCastException.
        ProtoValue protoValue = (ProtoValue) obj;
        throw null;
    }
}
