// Stand-in for firebase-encoders' EncoderConfig (com.google.firebase.encoders.config.EncoderConfig, served under its
// real name with generic types) under the name that merged encoder code (app.encoding.EncoderRegistry2) uses: a
// registry that an encoder is registered in for a class. Called members only.
package config;

import encoders.ObjectEncoder;

public interface EncoderConfig {
    /** Registers [encoder] for values of [clazz] and returns this registry. */
    EncoderConfig registerEncoder(Class clazz, ObjectEncoder encoder);
}
