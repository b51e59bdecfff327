/*
 * Writes objects to an output stream in protobuf wire format and serves as the
 * ObjectEncoderContext that object encoders call back through the add methods. encode dispatches
 * on runtime type: strings and byte arrays become length-delimited fields, collections repeated
 * fields, maps repeated key/value entries, and numbers varint or fixed fields chosen by the
 * field's FieldTag. Other objects go to encoders looked up by exact class, then to HasNumber, Enum
 * and the fallback encoder. Nested messages pass through encodeObject, which swaps the shared out
 * field for a byte counter to learn their length before writing them.
 */
package app.encoding;

import app.media.support.MapSupport;
import com.google.android.gms.internal.mlkit_vision_text_common.zzcw;
import com.google.firebase.encoders.EncodingException;
import encoders.FieldDescriptor;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;
import encoders.ValueEncoder;
import util.HashMaps;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class ProtobufWriter
  implements ObjectEncoderContext
{
  /**
   * Writes each entry of a Map value as its own nested message in the Map branch of encode.
   */
  public static final MapEntryEncoder MAP_ENTRY_ENCODER;
  
  public static final Charset UTF8_CHARSET = Charset.forName("UTF-8");
  
  /**
   * Descriptors carrying field tags 1 ("key") and 2 ("value").
   */
  public static final FieldDescriptor KEY_DESCRIPTOR;
  
  public static final FieldDescriptor VALUE_DESCRIPTOR;
  
  /**
   * One context reused for every ValueEncoder call, so encode resets its state before each use.
   */
  public final ValueEncoderContext valueEncoderContext = new ValueEncoderContext(this);
  
  /**
   * Current destination; encodeObject temporarily points it at a CountingOutputStream and restores
   * it afterwards.
   */
  public OutputStream out;
  
  /**
   * Keyed by exact runtime class, so a subclass of a registered type finds no entry.
   */
  public final HashMap objectEncoders;
  
  public final HashMap valueEncoders;
  
  public final FallbackEncoder fallbackEncoder;
  
  static
  {
    KEY_DESCRIPTOR = new FieldDescriptor("key", MapSupport.wrap(HashMaps.of(MessageType.class, new FieldTag(1, zzcw.DEFAULT))));
    VALUE_DESCRIPTOR = new FieldDescriptor("value", MapSupport.wrap(HashMaps.of(MessageType.class, new FieldTag(2, zzcw.DEFAULT))));
    MAP_ENTRY_ENCODER = new MapEntryEncoder();
  }
  
  public ProtobufWriter(ByteArrayOutputStream paramByteArrayOutputStream, HashMap paramHashMap1, HashMap paramHashMap2, FallbackEncoder paramFallbackEncoder)
  {
    this.out = paramByteArrayOutputStream;
    this.objectEncoders = paramHashMap1;
    this.valueEncoders = paramHashMap2;
    this.fallbackEncoder = paramFallbackEncoder;
  }
  
  /**
   * Reads the FieldTag stored under MessageType.class; a descriptor without one makes every write
   * through it fail with EncodingException.
   */
  public static int fieldNumber(FieldDescriptor paramFieldDescriptor)
  {
    MessageType localMessageType = paramFieldDescriptor.getProperty(MessageType.class);
    if (localMessageType != null) {
      return ((FieldTag)localMessageType).number;
    }
    throw new EncodingException("Field has no @Protobuf config");
  }
  
  /**
   * Each add overload passes true, so top-level zero, false and empty values are left out of the
   * output.
   */
  @Override
  public final ObjectEncoderContext add(FieldDescriptor paramFieldDescriptor, double paramDouble)
    throws IOException
  {
    encodeDouble(paramFieldDescriptor, paramDouble, true);
    return this;
  }
  
  @Override
  public final ObjectEncoderContext add(FieldDescriptor paramFieldDescriptor, int paramInt)
    throws IOException
  {
    encodeInt(paramFieldDescriptor, paramInt, true);
    return this;
  }
  
  @Override
  public final ObjectEncoderContext add(FieldDescriptor paramFieldDescriptor, long paramLong)
    throws IOException
  {
    encodeLong(paramFieldDescriptor, paramLong, true);
    return this;
  }
  
  @Override
  public final ObjectEncoderContext add(FieldDescriptor paramFieldDescriptor, Object paramObject)
    throws IOException
  {
    encode(paramFieldDescriptor, paramObject, true);
    return this;
  }
  
  @Override
  public final ObjectEncoderContext add(FieldDescriptor paramFieldDescriptor, boolean paramBoolean)
    throws IOException
  {
    encodeInt(paramFieldDescriptor, paramBoolean ? 1 : 0, true);
    return this;
  }
  
  /**
   * Wire type 1: field 3 gives tag 3<<3|1 = 0x19, followed by the 8 little-endian IEEE bytes.
   */
  public final void encodeDouble(FieldDescriptor paramFieldDescriptor, double paramDouble, boolean paramBoolean)
    throws IOException
  {
    // In Java -0.0 == 0.0 is true, so negative zero is skipped as well.
    if ((paramBoolean) && (paramDouble == 0.0D)) {
      return;
    }
    writeVarInt32(1 | fieldNumber(paramFieldDescriptor) << 3);
    this.out.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putDouble(paramDouble).array());
  }
  
  /**
   * Order matters: Double and Float are tested before Number, which would send them to encodeLong
   * and drop the fraction. Built-in types are matched before the registered encoders, so a String
   * never reaches an encoder registered for it.
   */
  public final void encode(FieldDescriptor paramFieldDescriptor, Object paramObject, boolean paramBoolean)
    throws IOException
  {
    // Null writes nothing, whatever the flag.
    if (paramObject == null) {
      return;
    }
    if ((paramObject instanceof CharSequence))
    {
      paramObject = (CharSequence)paramObject;
      if ((paramBoolean) && (((CharSequence)paramObject).length() == 0)) {
        return;
      }
      // Length is the UTF-8 byte count, not the char count: "hé" on field 1 gives 0x0A, 0x03, then
      // three bytes.
      writeVarInt32(0x2 | fieldNumber(paramFieldDescriptor) << 3);
      byte[] arrayOfByte = paramObject.toString().getBytes(UTF8_CHARSET);
      writeVarInt32(arrayOfByte.length);
      this.out.write(arrayOfByte);
      return;
    }
    if ((paramObject instanceof Collection))
    {
      // Elements are encoded with false, so zeros and empty strings inside a collection are still
      // written and the element count survives; an empty collection writes nothing.
      Iterator localIterator = ((Collection)paramObject).iterator();
      while (localIterator.hasNext()) {
        encode(paramFieldDescriptor, localIterator.next(), false);
      }
      return;
    }
    if ((paramObject instanceof Map))
    {
      // Each entry becomes a length-delimited message under the map's own field number; false
      // keeps entries even when they encode to zero bytes.
      Iterator localIterator = ((Map)paramObject).entrySet().iterator();
      while (localIterator.hasNext()) {
        encodeObject(MAP_ENTRY_ENCODER, paramFieldDescriptor, (Map.Entry)localIterator.next(), false);
      }
      return;
    }
    if ((paramObject instanceof Double))
    {
      encodeDouble(paramFieldDescriptor, ((Double)paramObject).doubleValue(), paramBoolean);
      return;
    }
    if ((paramObject instanceof Float))
    {
      float f = ((Float)paramObject).floatValue();
      if ((paramBoolean) && (f == 0.0F)) {
        return;
      }
      // Wire type 5 with 4 little-endian bytes.
      writeVarInt32(0x5 | fieldNumber(paramFieldDescriptor) << 3);
      this.out.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putFloat(f).array());
      return;
    }
    if ((paramObject instanceof Number))
    {
      // Integer, Long, Short, Byte and other Number types go through longValue; how they are
      // encoded follows the field's tag.
      encodeLong(paramFieldDescriptor, ((Number)paramObject).longValue(), paramBoolean);
      return;
    }
    if ((paramObject instanceof Boolean))
    {
      int value;
      if (((Boolean)paramObject).booleanValue()) {
        value = 1;
      } else {
        value = 0;
      }
      encodeInt(paramFieldDescriptor, value, paramBoolean);
      return;
    }
    if ((paramObject instanceof byte[]))
    {
      byte[] localObject = (byte[])paramObject;
      if ((paramBoolean) && (localObject.length == 0)) {
        return;
      }
      // Raw bytes, length-delimited like a string but with no charset conversion.
      writeVarInt32(0x2 | fieldNumber(paramFieldDescriptor) << 3);
      writeVarInt32(((byte[])localObject).length);
      this.out.write((byte[])localObject);
      return;
    }
    Object localObject = (ObjectEncoder)this.objectEncoders.get(paramObject.getClass());
    if (localObject != null)
    {
      encodeObject((ObjectEncoder)localObject, paramFieldDescriptor, paramObject, paramBoolean);
      return;
    }
    localObject = (ValueEncoder)this.valueEncoders.get(paramObject.getClass());
    if (localObject != null)
    {
      // Cleared and refilled because the same context object is shared across calls.
      ValueEncoderContext localValueEncoderContext = this.valueEncoderContext;
      localValueEncoderContext.valueWritten = false;
      localValueEncoderContext.field = paramFieldDescriptor;
      localValueEncoderContext.nested = paramBoolean;
      ((ValueEncoder)localObject).encode(paramObject, localValueEncoderContext);
      return;
    }
    if ((paramObject instanceof HasNumber))
    {
      encodeInt(paramFieldDescriptor, ((HasNumber)paramObject).getNumber(), true);
      return;
    }
    if ((paramObject instanceof Enum))
    {
      // Written as its ordinal, so reordering the enum's constants changes the encoded value.
      encodeInt(paramFieldDescriptor, ((Enum)paramObject).ordinal(), true);
      return;
    }
    // Reached only when no other branch matched; FallbackEncoder throws.
    encodeObject(this.fallbackEncoder, paramFieldDescriptor, paramObject, paramBoolean);
  }
  
  /**
   * The tag's encoding ordinal picks the form: 0 is a plain varint, 1 is zigzag, 2 is fixed 4
   * bytes, and any other value writes nothing.
   */
  public final void encodeInt(FieldDescriptor paramFieldDescriptor, int paramInt, boolean paramBoolean)
    throws IOException
  {
    if ((paramBoolean) && (paramInt == 0)) {
      return;
    }
    MessageType localMessageType = paramFieldDescriptor.getProperty(MessageType.class);
    if (localMessageType == null) {
      throw new EncodingException("Field has no @Protobuf config");
    }
    FieldTag localFieldTag = (FieldTag)localMessageType;
    switch (localFieldTag.encoding.ordinal())
    {
    default: 
      return;
    case 2: 
      writeVarInt32(0x5 | localFieldTag.number << 3);
      this.out.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(paramInt).array());
      return;
    case 1: 
      // zigzag encoding for signed values
      writeVarInt32(localFieldTag.number << 3);
      // Maps 0→0, -1→1, 1→2, -2→3, so small negatives stay one byte instead of five.
      writeVarInt32(paramInt << 1 ^ paramInt >> 31);
      return;
    case 0: 
      // A plain varint passes through writeVarInt32, where -1 takes five bytes.
      writeVarInt32(localFieldTag.number << 3);
      writeVarInt32(paramInt);
    }
  }
  
  /**
   * Same scheme as encodeInt at 64 bits: ordinal 2 writes wire type 1 with 8 little-endian bytes,
   * and ordinal 1 applies zigzag, so -1L becomes 1.
   */
  public final void encodeLong(FieldDescriptor paramFieldDescriptor, long paramLong, boolean paramBoolean)
    throws IOException
  {
    if ((paramBoolean) && (paramLong == 0L)) {
      return;
    }
    MessageType localMessageType = paramFieldDescriptor.getProperty(MessageType.class);
    if (localMessageType == null) {
      throw new EncodingException("Field has no @Protobuf config");
    }
    FieldTag localFieldTag = (FieldTag)localMessageType;
    switch (localFieldTag.encoding.ordinal())
    {
    default: 
      return;
    case 2: 
      writeVarInt32(1 | localFieldTag.number << 3);
      this.out.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putLong(paramLong).array());
      return;
    case 1: 
      // zigzag encoding for signed values
      writeVarInt32(localFieldTag.number << 3);
      writeVarInt64(paramLong << 1 ^ paramLong >> 63);
      return;
    case 0: 
      writeVarInt32(localFieldTag.number << 3);
      writeVarInt64(paramLong);
    }
  }
  
  /**
   * The encoder runs twice on the same object, so it must produce the same bytes both times and
   * tolerate repeated side effects. Each nesting level doubles the work: a message nested d levels
   * deep is encoded 2^d times.
   */
  public final void encodeObject(ObjectEncoder paramObjectEncoder, FieldDescriptor paramFieldDescriptor, Object paramObject, boolean paramBoolean)
    throws IOException
  {
    // first pass only counts the bytes of the nested message to write its length prefix
    CountingOutputStream localCountingOutputStream = new CountingOutputStream();
    localCountingOutputStream.count = 0L;
    long l;
    try
    {
      OutputStream localObject = this.out;
      // The finally block restores the real stream even if the encoder throws, so later writes do
      // not vanish into the counter.
      this.out = localCountingOutputStream;
      try
      {
        paramObjectEncoder.encode(paramObject, this);
      }
      finally
      {
        this.out = localObject;
      }
      l = localCountingOutputStream.count;
    }
    catch (Throwable localThrowable)
    {
      // Closes the counter and attaches any close failure as suppressed before rethrowing, as
      // try-with-resources would.
      try
      {
        localCountingOutputStream.close();
      }
      catch (Throwable localSuppressed)
      {
        localThrowable.addSuppressed(localSuppressed);
      }
      throw localThrowable;
    }
    localCountingOutputStream.close();
    // Only skippable when the caller allows it; collection and map elements pass false, so they
    // still get a tag and a zero length.
    if ((paramBoolean) && (l == 0L)) {
      return;
    }
    // Wire type 2: the tag, then the counted length, then the second, real encoding pass.
    writeVarInt32(0x2 | fieldNumber(paramFieldDescriptor) << 3);
    writeVarInt64(l);
    paramObjectEncoder.encode(paramObject, this);
  }
  
  /**
   * Base-128 varint with the low 7 bits first and the high bit set on every byte but the last: 300
   * becomes 0xAC 0x02.
   */
  public final void writeVarInt32(int paramInt)
    throws IOException
  {
    int i;
    for (;;)
    {
      i = paramInt & 0x7F;
      // The cast sign-extends, so a negative int keeps looping until the unsigned shifts clear it:
      // -1 becomes FF FF FF FF 0F.
      if (((long)paramInt & 0xFFFFFFFFFFFFFF80L) == 0L) {
        break;
      }
      this.out.write(i | 0x80);
      paramInt >>>= 7;
    }
    this.out.write(i);
  }
  
  /**
   * Same loop on 64 bits; any negative long takes ten bytes, since 64 bits need ten 7-bit groups.
   */
  public final void writeVarInt64(long paramLong)
    throws IOException
  {
    int i;
    for (;;)
    {
      i = (int)paramLong & 0x7F;
      if ((paramLong & 0xFFFFFFFFFFFFFF80L) == 0L) {
        break;
      }
      this.out.write(i | 0x80);
      paramLong >>>= 7;
    }
    this.out.write(i);
  }
}
