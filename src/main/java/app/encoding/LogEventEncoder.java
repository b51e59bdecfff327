/*
 * Turns the log event held in the shared ClientInfoBuilder into bytes, either through an object
 * encoder registry or as UTF-8 JSON text. Each toBytes call rewrites the options in clock,
 * installs them as the builder's header, wraps the builder in a ClientInfo, and encodes it with
 * the encoders that LogEventEncoderConfig registers.
 */
package app.encoding;

import json.JsonEncoderBuilder;
import json.JsonEncoderContext;

import java.io.IOException;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;

public final class LogEventEncoder implements LogEncoder {
    public final int flags;
    public RecognizerOptions2 clock;
    public final ClientInfoBuilder output;

    public LogEventEncoder(ClientInfoBuilder builder, int flags) {
        this.clock = new RecognizerOptions2();
        this.output = builder;
        Initializer.ensureInitialized();
        this.flags = flags;
    }

    // A non-zero mode encodes as protobuf, zero encodes as JSON.
    public final byte[] toBytes(int mode) {
        // mode ^ 1 equals 1 only when mode is 0, so enableCache is true for JSON and false for
        // every other mode; for example, mode 1 gives 0, which yields false.
        this.clock.enableCache = 1 == (mode ^ 1);
        RecognizerOptions2 options2 = this.clock;
        options2.isQuantized = false;
        OptionsWrapper wrapper = new OptionsWrapper(options2);
        // The header is replaced on the shared builder before the ClientInfo is made, so the
        // encoded event carries these options.
        this.output.header = wrapper;
        try {
            Initializer.ensureInitialized();
            if(mode != 0) {
                ClientInfo clientInfo = new ClientInfo(this.output);
                EncoderRegistry2 encoderRegistry2 = new EncoderRegistry2();
                LogEventEncoderConfig.INSTANCE.configure(encoderRegistry2);
                // The registry maps are passed as new HashMap copies, so the encoder does not
                // share them with encoderRegistry2.
                return new ObjectEncoderRegistry(new HashMap(encoderRegistry2.encoders), new HashMap(encoderRegistry2.lazyEncoders), encoderRegistry2.fallbackEncoder).encode(clientInfo);
            }
            ClientInfo jsonClientInfo = new ClientInfo(this.output);
            JsonEncoderBuilder jsonBuilder = new JsonEncoderBuilder();
            LogEventEncoderConfig.INSTANCE.configure(jsonBuilder);
            // Null fields are left out of the JSON output.
            jsonBuilder.ignoreNullValues = true;
            StringWriter stringWriter = new StringWriter();
            try {
                JsonEncoderContext jsonContext = new JsonEncoderContext(stringWriter, jsonBuilder.objectEncoders, jsonBuilder.valueEncoders, jsonBuilder.fallbackEncoder, jsonBuilder.ignoreNullValues);
                jsonContext.add(jsonClientInfo);
                jsonContext.finish();
                jsonContext.writer.flush();
            }
            catch(IOException ignored) {
            }
            // If writing throws IOException, the text written up to that point is still converted
            // and returned.
            return stringWriter.toString().getBytes("utf-8");
        }
        catch(UnsupportedEncodingException e) {
            // Java guarantees UTF-8 support, so this wrapping only satisfies the checked exception
            // from getBytes.
            throw new UnsupportedOperationException("Failed to covert logging to UTF-8 byte array", e);
        }
    }
}
