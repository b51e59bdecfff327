package app.encoding;

import app.media.support.EncoderRegistry;
import app.util.PropertyMaps;
import c8.c_2;
import com.google.android.gms.internal.mlkit_vision_text_common.zzcw;

import java.io.IOException;

// MetadataMessage encoder
public final class MetadataEncoder implements c_2 {

    /**
     * Shared instance with no state; loading the class registers tags 1, 2 and 3 in order.
     */
    public static final MetadataEncoder INSTANCE = new MetadataEncoder();

    static {
        // Each call registers one tag map with DEFAULT encoding, and each tag number appears once.
        EncoderRegistry.register(PropertyMaps.of(FieldTag.class, new FieldSpec(1, zzcw.DEFAULT)));
        EncoderRegistry.register(PropertyMaps.of(FieldTag.class, new FieldSpec(2, zzcw.DEFAULT)));
        EncoderRegistry.register(PropertyMaps.of(FieldTag.class, new FieldSpec(3, zzcw.DEFAULT)));
    }

    @Override
    public final void a(Object value, Object context) throws IOException {
        MetadataMessage message = (MetadataMessage) value;
        throw null;
    }
}
