/*
 * Encodes a ModelHolder into an EncodingContext as three named fields. INSTANCE is created by its
 * field initializer, which runs before the static block fills in the three descriptors. Each
 * descriptor is built under MessageType with zzcw.DEFAULT. encode reads only the holder's language
 * field and adds one value per descriptor.
 */
package app.encoding;

import app.media.support.AnnotationBuilder;
import app.serialization.EncodingContext;
import app.serialization.FieldDescriptor;
import app.serialization.ObjectEncoder;
import app.util.PropertyMapFactory;

import com.google.android.gms.internal.mlkit_vision_text_common.zzcw;
import com.google.android.gms.internal.mlkit_vision_text_common.zzsb;

import java.io.IOException;
import java.util.HashMap;

public final class LanguageOptionEncoder implements ObjectEncoder {
    public static final LanguageOptionEncoder INSTANCE = new LanguageOptionEncoder();
    public static final FieldDescriptor languageDescriptor;
    public static final FieldDescriptor legacyApiDescriptor;
    public static final FieldDescriptor sdkVersionDescriptor;

    @Override
    public final void encode(Object limit, Object output) throws IOException {
        // The first argument must be a ModelHolder and the second an EncodingContext. Otherwise a
        // cast throws ClassCastException before anything is written.
        ModelHolder options = (ModelHolder) limit;
        EncodingContext context = (EncodingContext) output;
        // Only the language option carries a value; the other two fields are written as null.
        zzsb domain = options.language;
        // Values are added in tag order 3, 4, 5, matching the order in which the descriptors are
        // declared.
        context.add(languageDescriptor, domain);
        context.add(legacyApiDescriptor, null);
        context.add(sdkVersionDescriptor, null);
    }

    // Field descriptors with tags 3, 4 and 5.
    static {
        zzcw descriptor = zzcw.DEFAULT;
        HashMap descriptorMap = PropertyMapFactory.create(MessageType.class, new FieldTag(3, descriptor));
        // The name languageOption is tied to tag 3, isUsingLegacyApi to tag 4 and sdkVersion to
        // tag 5.
        languageDescriptor = new FieldDescriptor("languageOption", AnnotationBuilder.build(descriptorMap));

        zzcw descriptor2 = zzcw.DEFAULT;
        HashMap descriptorMap2 = PropertyMapFactory.create(MessageType.class, new FieldTag(4, descriptor2));
        legacyApiDescriptor = new FieldDescriptor("isUsingLegacyApi", AnnotationBuilder.build(descriptorMap2));

        zzcw descriptor3 = zzcw.DEFAULT;
        HashMap descriptorMap3 = PropertyMapFactory.create(MessageType.class, new FieldTag(5, descriptor3));
        sdkVersionDescriptor = new FieldDescriptor("sdkVersion", AnnotationBuilder.build(descriptorMap3));
    }
}
