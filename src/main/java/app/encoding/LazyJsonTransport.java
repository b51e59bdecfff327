/*
 * Supplies a transport on demand: each get call asks the stored factory for the named transport
 * with a new "json" payload encoding and a new GifEncoder as transformer, so nothing is cached
 * between calls.
 */
package app.encoding;

import app.model.GifEncoder;
import inject.Provider;
import payload.PayloadEncoding;
import transport.LogTransportFactory;

public final class LazyJsonTransport implements Provider {
    public final LogTransportFactory transport;

    public LazyJsonTransport(LogTransportFactory transportFactory) {
        this.transport = transportFactory;
    }

    @Override
    public final Object get() {
        PayloadEncoding encoding = new PayloadEncoding("json");
        final GifEncoder transformer = new GifEncoder();
        return this.transport.getTransport("FIREBASE_ML_SDK", encoding, transformer);
    }
}
