/*
 * Collects eagerly registered ObjectEncoders by class. Registering a class drops any lazy entry
 * for it, so the class sits in one map only, and the call returns this for chaining.
 */
package app.encoding;

import config.EncoderConfig;
import encoders.ObjectEncoder;

import java.util.HashMap;

public final class EncoderRegistry2 implements EncoderConfig {
    public static final FallbackEncoder DEFAULT_ENCODER = new FallbackEncoder();

    public final HashMap encoders = new HashMap();
    public final HashMap lazyEncoders = new HashMap();
    /**
     * Every registry shares the single static fallback instance.
     */
    public final FallbackEncoder fallbackEncoder = DEFAULT_ENCODER;

    @Override
    public final EncoderConfig registerEncoder(Class clazz, ObjectEncoder encoder) {
        encoders.put(clazz, encoder);
        lazyEncoders.remove(clazz);
        return this;
    }
}
