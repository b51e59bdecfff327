// Stand-in for the base class of a metadata section decoder (Media3's SimpleMetadataDecoder shape: decode(buffer,
// data)) under the name that merged Media3 code (dvb.metadata.DvbAppInfoDecoder) uses, decoding.SectionDecoder; it is
// made with an int that the subclass passes on. Called members only.
package decoding;

import androidx.media3.common.Metadata;

import buffers.MetadataBuffer;

import java.nio.ByteBuffer;

public abstract class SectionDecoder {
    public final int type;

    protected SectionDecoder(int type) {
        this.type = type;
    }

    /** The metadata in [buffer]'s data, or null when there is none. */
    public abstract Metadata decode(MetadataBuffer inputBuffer, ByteBuffer buffer);
}
