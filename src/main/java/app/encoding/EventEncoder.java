/*
 * Casts each value it encodes to EventMessage, and at class load registers two FieldTag entries
 * keyed by MessageType.class, numbered 1 and 2, each with zzcw.DEFAULT.
 */
package app.encoding;

import app.media.support.EncoderRegistry;
import com.google.android.gms.internal.mlkit_vision_text_common.zzcw;
import encoders.ObjectEncoder;
import util.HashMaps;

import java.io.IOException;

public final class EventEncoder implements ObjectEncoder {
  public static final EventEncoder INSTANCE = new EventEncoder();
  
  static {
    EncoderRegistry.register(HashMaps.of(MessageType.class, new FieldTag(1, zzcw.DEFAULT)));
    EncoderRegistry.register(HashMaps.of(MessageType.class, new FieldTag(2, zzcw.DEFAULT)));
  }
  
  @Override
  public final void encode(Object paramObject1, Object paramObject2) throws IOException {
    // Throws ClassCastException for anything other than an EventMessage.
    EventMessage eventMessage = (EventMessage)paramObject1;
    throw null;
  }
}
