/*
 * Parses an application information table section into Metadata that holds one AppInfoTable for
 * each application with both a URL base and a URL extension. A bit reader walks the header, skips
 * a length-prefixed block, then loops over applications, with an inner loop over each
 * application's descriptors that collects the two URL parts. The section, application-loop and
 * descriptor lengths are each turned into absolute byte positions. After each descriptor and each
 * application the reader jumps to that position, which skips any bytes that were not parsed.
 * Returns null when the table id differs or when no application yields a full URL.
 */
package dvb.metadata;

import bits.BitReader;

import buffers.MetadataBuffer;

import decoding.SectionDecoder;

import androidx.media3.common.Metadata;
import androidx.media3.extractor.metadata.dvbsi.AppInfoTable;

import com.google.common.base.Charsets;

import java.nio.ByteBuffer;
import java.util.ArrayList;

/** Decoder for DVB application information tables. */
public final class DvbAppInfoDecoder extends SectionDecoder {

    private static final int APPLICATION_INFORMATION_TABLE_ID = 0x74;
    private static final int DESCRIPTOR_TAG_TRANSPORT_PROTOCOL = 0x02;
    private static final int DESCRIPTOR_TAG_SIMPLE_APPLICATION_LOCATION = 0x15;

    @Override
    public Metadata decode(MetadataBuffer inputBuffer, ByteBuffer buffer) {
        // Rejects any section whose leading byte is not the application information table id.
        if (buffer.get() != APPLICATION_INFORMATION_TABLE_ID) {
            return null;
        }
        BitReader data = new BitReader(buffer.array(), buffer.limit());
        data.skipBits(12);
        // End of the section data, before the trailing 4 bytes.
        int sectionDataEnd = data.readBits(12) + data.getBytePosition() - 4;
        data.skipBits(44);
        // Skips a length-prefixed block whose 12-bit count gives the number of bytes that follow.
        data.skipBytes(data.readBits(12));
        data.skipBits(16);
        ArrayList<AppInfoTable> appInfoTables = new ArrayList<>();
        // Each pass decodes one application and stops at the section end computed above.
        while (data.getBytePosition() < sectionDataEnd) {
            data.skipBits(48);
            int appType = data.readBits(8);
            data.skipBits(4);
            // Turns the 12-bit descriptor-loop length into an absolute end; for example, length 10
            // read at byte 20 ends at byte 30.
            int applicationDescriptorsEnd = data.readBits(12) + data.getBytePosition();
            String baseUrl = null;
            String urlExtension = null;
            while (data.getBytePosition() < applicationDescriptorsEnd) {
                int descriptorTag = data.readBits(8);
                int descriptorLength = data.readBits(8);
                // Taken before the body is read, so the reset below can jump past unread or
                // unknown descriptor bytes.
                int nextDescriptorIndex = data.getBytePosition() + descriptorLength;
                if (descriptorTag == DESCRIPTOR_TAG_TRANSPORT_PROTOCOL) {
                    int protocolId = data.readBits(16);
                    data.skipBits(8);
                    // Only protocol id 3 has its selector entries read; for any other id the body
                    // is skipped by the reset after this branch.
                    if (protocolId == 3) {
                        // Each entry is a length-prefixed ASCII string followed by a count of
                        // length-prefixed byte runs, and those runs are skipped.
                        while (data.getBytePosition() < nextDescriptorIndex) {
                            int selectorLength = data.readBits(8);
                            byte[] selectorBytes = new byte[selectorLength];
                            data.readBytes(selectorBytes, selectorLength);
                            String selectorString = new String(selectorBytes, Charsets.US_ASCII);
                            int urlBaseLength = data.readBits(8);
                            for (int i = 0; i < urlBaseLength; i++) {
                                data.skipBytes(data.readBits(8));
                            }
                            // When the descriptor holds several entries, only the last entry's
                            // string is kept.
                            baseUrl = selectorString;
                        }
                    }
                } else if (descriptorTag == DESCRIPTOR_TAG_SIMPLE_APPLICATION_LOCATION) {
                    byte[] urlExtensionBytes = new byte[descriptorLength];
                    data.readBytes(urlExtensionBytes, descriptorLength);
                    urlExtension = new String(urlExtensionBytes, Charsets.US_ASCII);
                }
                data.setPosition(nextDescriptorIndex * 8); // Skip any remaining bytes in the descriptor.
            }
            data.setPosition(applicationDescriptorsEnd * 8); // Skip to end of application descriptors.
            // Applications that lack either part are dropped; otherwise the two strings are joined
            // with no separator.
            if (baseUrl != null && urlExtension != null) {
                appInfoTables.add(new AppInfoTable(appType, baseUrl.concat(urlExtension)));
            }
        }
        // An empty result is reported as null, not as empty Metadata.
        return appInfoTables.isEmpty() ? null : new Metadata(appInfoTables);
    }

    /**
     * The type is passed unchanged to the SectionDecoder base.
     */
    public DvbAppInfoDecoder(int type) {
        super(type);
    }
}
