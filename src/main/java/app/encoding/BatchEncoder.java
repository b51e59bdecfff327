/*
 * Casts each value it encodes to BatchMessage, and at class load passes EncoderRegistry.register
 * five one-entry maps from MessageType.class to a FieldTag. The tags are numbered 1 to 5 and all
 * use zzcw.DEFAULT; ProtobufWriter reads a tag's number as the wire field number.
 */
package app.encoding;

import app.media.support.EncoderRegistry;
import com.google.android.gms.internal.mlkit_vision_text_common.zzcw;
import encoders.ObjectEncoder;
import util.HashMaps;

import java.io.IOException;

public final class BatchEncoder implements ObjectEncoder {
  /**
   * Shared instance; the class has no instance fields.
   */
  public static final BatchEncoder INSTANCE = new BatchEncoder();
  
  static {
    EncoderRegistry.register(HashMaps.of(MessageType.class, new FieldTag(1, zzcw.DEFAULT)));
    EncoderRegistry.register(HashMaps.of(MessageType.class, new FieldTag(2, zzcw.DEFAULT)));
    EncoderRegistry.register(HashMaps.of(MessageType.class, new FieldTag(3, zzcw.DEFAULT)));
    EncoderRegistry.register(HashMaps.of(MessageType.class, new FieldTag(4, zzcw.DEFAULT)));
    EncoderRegistry.register(HashMaps.of(MessageType.class, new FieldTag(5, zzcw.DEFAULT)));
  }
  
  @Override
  public final void encode(Object paramObject1, Object paramObject2) throws IOException {
    // Throws ClassCastException for anything that is not a BatchMessage.
    BatchMessage batchMessage = (BatchMessage)paramObject1;
    throw null;
  }
}
