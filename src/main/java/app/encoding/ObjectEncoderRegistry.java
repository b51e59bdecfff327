/*
 * Serializes a ClientInfo to protobuf bytes through a ProtobufWriter over an in-memory stream. The
 * writer receives both encoder maps and the fallback, and the ClientInfo encoder is looked up in
 * the eager map only.
 */
package app.encoding;

import com.google.firebase.encoders.EncodingException;

import encoders.ObjectEncoder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;

public final class ObjectEncoderRegistry {
    public final HashMap encoders;
    public final HashMap lazyEncoders;
    public final FallbackEncoder fallbackEncoder;

    public ObjectEncoderRegistry(HashMap hashMap, HashMap hashMap2, FallbackEncoder fallbackEncoder) {
        encoders = hashMap;
        lazyEncoders = hashMap2;
        this.fallbackEncoder = fallbackEncoder;
    }

    public final byte[] encode(ClientInfo clientInfo) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
            ProtobufWriter protobufWriter = new ProtobufWriter(byteArrayOutputStream, encoders, lazyEncoders, fallbackEncoder);
            // With no ClientInfo encoder registered, an EncodingException is thrown instead of
            // returning empty bytes.
            ObjectEncoder objectEncoder = (ObjectEncoder) encoders.get(ClientInfo.class);
            if (objectEncoder != null) {
                objectEncoder.encode(clientInfo, protobufWriter);
            } else {
                throw new EncodingException("No encoder for ".concat(String.valueOf(ClientInfo.class)));
            }
        } catch (IOException unused) {
        }
        // An IOException while writing is caught, so the bytes written before it are returned.
        return byteArrayOutputStream.toByteArray();
    }
}
