package app.encoding;

import app.media.support.EncoderRegistry;
import com.google.android.gms.internal.mlkit_vision_text_common.zzcw;
import encoders.ObjectEncoder;
import util.HashMaps;

import java.io.IOException;

public final class ReportItemEncoder implements ObjectEncoder {
  public static final ReportItemEncoder INSTANCE = new ReportItemEncoder();
  
  static {
    // Registers field tag 1 with zzcw.DEFAULT once when the class loads.
    EncoderRegistry.register(HashMaps.of(MessageType.class, new FieldTag(1, zzcw.DEFAULT)));
  }
  
  /**
   * The first argument must be a ReportItemMessage; any other type throws ClassCastException.
   */
  @Override
  public final void encode(Object paramObject1, Object paramObject2) throws IOException {
    ReportItemMessage reportItemMessage = (ReportItemMessage)paramObject1;
    throw null;
  }
}
