// Stand-in for Media3's ParsableBitArray (served, but final) under the name that merged Media3 code
// (dvb.metadata.DvbAppInfoDecoder) uses, bits.BitReader: it reads bits and bytes from a byte array, delegating to the
// served androidx.media3.common.util.ParsableBitArray. Called members only.
package bits;

import androidx.media3.common.util.ParsableBitArray;

public final class BitReader {
    private final ParsableBitArray bits;

    /** Reads the first [limit] bytes of [data]. */
    public BitReader(byte[] data, int limit) {
        this.bits = new ParsableBitArray(data, limit);
    }

    public void skipBits(int numBits) {
        bits.skipBits(numBits);
    }

    public int readBits(int numBits) {
        return bits.readBits(numBits);
    }

    /** The current byte offset; the position must be byte-aligned. */
    public int getBytePosition() {
        return bits.getBytePosition();
    }

    public void skipBytes(int length) {
        bits.skipBytes(length);
    }

    /** Reads [length] bytes into the start of [buffer]. */
    public void readBytes(byte[] buffer, int length) {
        bits.readBytes(buffer, 0, length);
    }

    /** Sets the position, in bits. */
    public void setPosition(int position) {
        bits.setPosition(position);
    }
}
