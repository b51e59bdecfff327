/*
 * Singleton ObjectEncoder for ProtoPair. At class load, DescriptorFactory.create receives two
 * FieldSpecType property maps, numbered 1 and 2, each with zzcw.DEFAULT.
 */
package app.encoding;

import com.google.android.gms.internal.mlkit_vision_text_common.zzcw;

import descriptors.DescriptorFactory;
import encoders.ObjectEncoder;
import properties.PropertyMaps;

import java.io.IOException;

public final class ProtoPairEncoder implements ObjectEncoder {
    public static final ProtoPairEncoder INSTANCE = new ProtoPairEncoder();

    static {
        DescriptorFactory.create(PropertyMaps.of(FieldSpecType.class, new FieldSpec(1, zzcw.DEFAULT)));
        DescriptorFactory.create(PropertyMaps.of(FieldSpecType.class, new FieldSpec(2, zzcw.DEFAULT)));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // A non-ProtoPair argument fails here with ClassCastException.
        ProtoPair protoPair = (ProtoPair) obj;
        throw null;
    }
}
