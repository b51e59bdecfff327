/*
 * Last-resort encoder that rejects every value with an EncodingException naming its class.
 */
package app.encoding;

import com.google.firebase.encoders.EncodingException;
import encoders.ObjectEncoder;

public final class FallbackEncoder implements ObjectEncoder {
  @Override
  public final void encode(Object paramObject1, Object paramObject2) {
    // getCanonicalName is null for anonymous and local classes, and String.valueOf turns that into
    // "null" in the message.
    throw new EncodingException("Couldn't find encoder for type ".concat(String.valueOf(paramObject1.getClass().getCanonicalName())));
  }
}
