// Stand-in for the phone's video encoder and its media reader (cameras and MediaMetadataRetriever cannot run here).
// write() makes a real MP4 (ISO BMFF) file of the given length and size: one H.264 Baseline track at 10 frames a
// second, a first IDR frame of uncompressed (I_PCM) macroblocks in one colour, then P frames that repeat it (all
// macroblocks skipped), so that players, probes and uploads take it as a video. read() gives back the duration, the
// size and the colour of a file that write() made, and the duration, size and kinds of tracks of other MP4 files.
package device;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;

public final class Mp4Clip {
    public static final int FRAME_MS = 100;

    /** What read() finds: duration in ms, the display size, whether there are video and audio tracks, the colour (ARGB). */
    public static final class Info {
        public long durationMs;
        public int width;
        public int height;
        public boolean hasVideo;
        public boolean hasAudio;
        public int color = 0xFF808080;
    }

    private Mp4Clip() {}

    /** Writes a clip of durationMs (at least one frame) at width x height; the colour is Y, Cb, Cr of the picture. */
    public static void write(File file, long durationMs, int width, int height, int y, int cb, int cr) throws IOException {
        write(file, durationMs, width, height, 0, y, cb, cr);
    }

    /**
     * As above, with the orientation hint that a phone's recorder writes (MediaRecorder.setOrientationHint): the
     * degrees (0, 90, 180 or 270) that players turn the picture clockwise, as the track's matrix.
     */
    public static void write(File file, long durationMs, int width, int height, int rotation, int y, int cb, int cr) throws IOException {
        y = Math.max(16, Math.min(235, y));
        cb = Math.max(16, Math.min(240, cb));
        cr = Math.max(16, Math.min(240, cr));
        width = Math.max(16, width & ~1);
        height = Math.max(16, height & ~1);
        int mbW = (width + 15) / 16, mbH = (height + 15) / 16;
        byte[] sps = nal(3, 7, sps(mbW, mbH, (mbW * 16 - width) / 2, (mbH * 16 - height) / 2));
        byte[] pps = nal(3, 8, pps());
        long duration = Math.max(durationMs, 1);
        int frames = (int) ((duration + FRAME_MS - 1) / FRAME_MS);
        ByteArrayOutputStream mdat = new ByteArrayOutputStream();
        int[] sizes = new int[frames];
        for (int i = 0; i < frames; i++) {
            byte[] slice = i == 0 ? nal(3, 5, idr(mbW * mbH, y, cb, cr)) : nal(2, 1, skipped(i, mbW * mbH));
            new DataOutputStream(mdat).writeInt(slice.length);
            mdat.write(slice);
            sizes[i] = slice.length + 4;
        }
        byte[] ftyp = box("ftyp", concat(ascii("isom"), int32(512), ascii("isomiso2avc1mp41")));
        long lastDelta = duration - (long) FRAME_MS * (frames - 1);
        byte[] moov = moov(duration, frames, lastDelta, sizes, width, height, rotation, sps, pps, ftyp.length + 8);
        file.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(ftyp);
            out.write(int32(mdat.size() + 8));
            out.write(ascii("mdat"));
            mdat.writeTo(out);
            out.write(moov);
        }
    }

    /** The duration, size, tracks and (for files that write() made) colour of an MP4 file; null if it is none. */
    public static Info read(File file) {
        try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
            Info info = new Info();
            boolean[] found = new boolean[1];
            walk(in, 0, in.length(), info, found, null);
            return found[0] ? info : null;
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    private static final String CONTAINERS = "moov trak mdia minf stbl";

    private static void walk(RandomAccessFile in, long from, long to, Info info, boolean[] found, String[] handler) throws IOException {
        long at = from;
        String[] trackHandler = handler;
        int trackWidth = 0, trackHeight = 0;
        while (at + 8 <= to) {
            in.seek(at);
            long size = in.readInt() & 0xFFFFFFFFL;
            byte[] type = new byte[4];
            in.readFully(type);
            String name = new String(type, StandardCharsets.US_ASCII);
            long header = 8;
            if (size == 1) { size = in.readLong(); header = 16; }
            if (size == 0) size = to - at;
            if (size < header) return;
            if (name.equals("trak")) {
                String[] h = new String[1];
                int[] wh = new int[2];
                walkTrack(in, at + header, at + size, info, found, h, wh);
            } else if (CONTAINERS.contains(name)) {
                walk(in, at + header, at + size, info, found, trackHandler);
            } else if (name.equals("mvhd")) {
                int version = in.readUnsignedByte();
                in.skipBytes(3);
                long scale, dur;
                if (version == 1) { in.skipBytes(16); scale = in.readInt() & 0xFFFFFFFFL; dur = in.readLong(); }
                else { in.skipBytes(8); scale = in.readInt() & 0xFFFFFFFFL; dur = in.readInt() & 0xFFFFFFFFL; }
                info.durationMs = scale == 0 ? 0 : dur * 1000 / scale;
                found[0] = true;
            }
            at += size;
        }
    }

    private static void walkTrack(RandomAccessFile in, long from, long to, Info info, boolean[] found, String[] handler, int[] wh) throws IOException {
        long at = from;
        while (at + 8 <= to) {
            in.seek(at);
            long size = in.readInt() & 0xFFFFFFFFL;
            byte[] type = new byte[4];
            in.readFully(type);
            String name = new String(type, StandardCharsets.US_ASCII);
            if (size < 8) return;
            if (name.equals("tkhd")) {
                int version = in.readUnsignedByte();
                in.skipBytes(3 + (version == 1 ? 32 : 20) + 52);
                wh[0] = in.readInt() >>> 16;
                wh[1] = in.readInt() >>> 16;
            } else if (name.equals("hdlr")) {
                in.skipBytes(8);
                byte[] h = new byte[4];
                in.readFully(h);
                handler[0] = new String(h, StandardCharsets.US_ASCII);
                if (handler[0].equals("vide")) { info.hasVideo = true; info.width = wh[0]; info.height = wh[1]; }
                if (handler[0].equals("soun")) info.hasAudio = true;
            } else if (name.equals("avcC")) {
                // no colour to find in the configuration
            } else if (name.equals("stco") && "vide".equals(handler[0])) {
                in.skipBytes(8);
                long chunk = in.readInt() & 0xFFFFFFFFL;
                readColour(in, chunk, info);
            } else if (name.equals("stsd")) {
                walkTrack(in, at + 16 + 86, at + size, info, found, handler, wh);
            } else if (CONTAINERS.contains(name)) {
                walkTrack(in, at + 8, at + size, info, found, handler, wh);
            }
            at += size;
        }
    }

    /** The first sample of a file that write() made is an I_PCM IDR slice: its first samples give the colour. */
    private static void readColour(RandomAccessFile in, long chunk, Info info) throws IOException {
        in.seek(chunk);
        int length = in.readInt();
        if (length < 400) return;
        byte[] nal = new byte[Math.min(length, 400)];
        in.readFully(nal);
        if ((nal[0] & 0x1F) != 5) return;
        // 1 byte of NAL header and 6 of slice header and the first mb_type (see idr()) come before the samples
        int pcm = 7;
        int y = nal[pcm] & 0xFF, cb = nal[pcm + 256] & 0xFF, cr = nal[pcm + 256 + 64] & 0xFF;
        info.color = argb(y, cb, cr);
    }

    public static int argb(int y, int cb, int cr) {
        double r = y + 1.402 * (cr - 128), g = y - 0.344136 * (cb - 128) - 0.714136 * (cr - 128), b = y + 1.772 * (cb - 128);
        return 0xFF000000 | clamp(r) << 16 | clamp(g) << 8 | clamp(b);
    }

    private static int clamp(double v) {
        return (int) Math.max(0, Math.min(255, Math.round(v)));
    }

    // H.264

    private static final class Bits {
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        int cur, n;
        void bit(int b) { cur = cur << 1 | (b & 1); if (++n == 8) { out.write(cur); cur = 0; n = 0; } }
        void u(int bits, long v) { for (int i = bits - 1; i >= 0; i--) bit((int) (v >> i)); }
        void ue(long v) { long x = v + 1; int len = 64 - Long.numberOfLeadingZeros(x); u(len - 1, 0); u(len, x); }
        void se(long v) { ue(v <= 0 ? -2 * v : 2 * v - 1); }
        boolean aligned() { return n == 0; }
        void align() { while (n != 0) bit(0); }
        void trailing() { bit(1); align(); }
        byte[] bytes() { return out.toByteArray(); }
    }

    private static byte[] sps(int mbW, int mbH, int cropRight, int cropBottom) {
        Bits b = new Bits();
        b.u(8, 66); b.u(8, 0xC0); b.u(8, 40);
        b.ue(0);           // seq_parameter_set_id
        b.ue(12);          // log2_max_frame_num_minus4: 16-bit frame_num
        b.ue(2);           // pic_order_cnt_type 2
        b.ue(1);           // max_num_ref_frames
        b.u(1, 0);         // gaps_in_frame_num_value_allowed_flag
        b.ue(mbW - 1); b.ue(mbH - 1);
        b.u(1, 1);         // frame_mbs_only_flag
        b.u(1, 1);         // direct_8x8_inference_flag
        boolean crop = cropRight != 0 || cropBottom != 0;
        b.u(1, crop ? 1 : 0);
        if (crop) { b.ue(0); b.ue(cropRight); b.ue(0); b.ue(cropBottom); }
        b.u(1, 0);         // vui_parameters_present_flag
        b.trailing();
        return b.bytes();
    }

    private static byte[] pps() {
        Bits b = new Bits();
        b.ue(0); b.ue(0);  // pps id, sps id
        b.u(1, 0); b.u(1, 0); b.ue(0); b.ue(0); b.ue(0); b.u(1, 0); b.u(2, 0);
        b.se(0); b.se(0); b.se(0);
        b.u(1, 1);         // deblocking_filter_control_present_flag
        b.u(1, 0); b.u(1, 0);
        b.trailing();
        return b.bytes();
    }

    private static byte[] idr(int mbs, int y, int cb, int cr) {
        Bits b = new Bits();
        b.ue(0); b.ue(7); b.ue(0);   // first_mb_in_slice, slice_type I, pps id
        b.u(16, 0);                  // frame_num
        b.ue(0);                     // idr_pic_id
        b.u(1, 0); b.u(1, 0);        // no_output_of_prior_pics_flag, long_term_reference_flag
        b.se(0);                     // slice_qp_delta
        b.ue(1);                     // disable_deblocking_filter_idc
        for (int i = 0; i < mbs; i++) {
            b.ue(25);                // mb_type I_PCM
            b.align();
            for (int k = 0; k < 256; k++) b.u(8, y);
            for (int k = 0; k < 64; k++) b.u(8, cb);
            for (int k = 0; k < 64; k++) b.u(8, cr);
        }
        b.trailing();
        return b.bytes();
    }

    private static byte[] skipped(int frameNum, int mbs) {
        Bits b = new Bits();
        b.ue(0); b.ue(5); b.ue(0);   // first_mb_in_slice, slice_type P, pps id
        b.u(16, frameNum & 0xFFFF);
        b.u(1, 0);                   // num_ref_idx_active_override_flag
        b.u(1, 0);                   // ref_pic_list_modification_flag_l0
        b.u(1, 0);                   // adaptive_ref_pic_marking_mode_flag
        b.se(0); b.ue(1);
        b.ue(mbs);                   // mb_skip_run: every macroblock
        b.trailing();
        return b.bytes();
    }

    /** A NAL unit (without start code) with emulation prevention. */
    private static byte[] nal(int refIdc, int type, byte[] rbsp) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(refIdc << 5 | type);
        int zeros = 0;
        for (byte value : rbsp) {
            int v = value & 0xFF;
            if (zeros >= 2 && v <= 3) { out.write(3); zeros = 0; }
            out.write(v);
            zeros = v == 0 ? zeros + 1 : 0;
        }
        return out.toByteArray();
    }

    // ISO BMFF

    private static byte[] moov(long duration, int frames, long lastDelta, int[] sizes, int width, int height, int rotation, byte[] sps, byte[] pps, long chunkOffset) throws IOException {
        byte[] matrix = matrix(0);
        byte[] mvhd = full("mvhd", 0, concat(int32(0), int32(0), int32(1000), int32((int) duration), int32(0x00010000),
                int16(0x0100), new byte[10], matrix, new byte[24], int32(2)));
        byte[] tkhd = full("tkhd", 3, concat(int32(0), int32(0), int32(1), int32(0), int32((int) duration), new byte[8],
                int16(0), int16(0), int16(0), int16(0), matrix(rotation), int32(width << 16), int32(height << 16)));
        byte[] mdhd = full("mdhd", 0, concat(int32(0), int32(0), int32(1000), int32((int) duration), int16(0x55C4), int16(0)));
        byte[] hdlr = full("hdlr", 0, concat(int32(0), ascii("vide"), new byte[12], ascii("VideoHandler"), new byte[1]));
        byte[] vmhd = full("vmhd", 1, new byte[8]);
        byte[] dinf = box("dinf", full("dref", 0, concat(int32(1), full("url ", 1, new byte[0]))));
        byte[] avcC = box("avcC", concat(new byte[]{1, 66, (byte) 0xC0, 40, (byte) 0xFF, (byte) 0xE1}, int16(sps.length), sps,
                new byte[]{1}, int16(pps.length), pps));
        byte[] compressor = new byte[32];
        byte[] avc1 = box("avc1", concat(new byte[6], int16(1), new byte[16], int16(width), int16(height),
                int32(0x00480000), int32(0x00480000), int32(0), int16(1), compressor, int16(0x18), int16(0xFFFF), avcC));
        byte[] stsd = full("stsd", 0, concat(int32(1), avc1));
        byte[] stts = frames > 1
                ? full("stts", 0, concat(int32(2), int32(frames - 1), int32(FRAME_MS), int32(1), int32((int) lastDelta)))
                : full("stts", 0, concat(int32(1), int32(1), int32((int) lastDelta)));
        byte[] stss = full("stss", 0, concat(int32(1), int32(1)));
        byte[] stsc = full("stsc", 0, concat(int32(1), int32(1), int32(frames), int32(1)));
        ByteArrayOutputStream table = new ByteArrayOutputStream();
        for (int size : sizes) table.write(int32(size));
        byte[] stsz = full("stsz", 0, concat(int32(0), int32(frames), table.toByteArray()));
        byte[] stco = full("stco", 0, concat(int32(1), int32((int) chunkOffset)));
        byte[] stbl = box("stbl", concat(stsd, stts, stss, stsc, stsz, stco));
        byte[] minf = box("minf", concat(vmhd, dinf, stbl));
        byte[] mdia = box("mdia", concat(mdhd, hdlr, minf));
        byte[] trak = box("trak", concat(tkhd, mdia));
        return box("moov", concat(mvhd, trak));
    }

    /** The transformation matrix {a, b, u, c, d, v, x, y, w} that turns the picture clockwise by degrees. */
    private static byte[] matrix(int degrees) throws IOException {
        int cos = degrees == 0 ? 0x10000 : degrees == 180 ? -0x10000 : 0, sin = degrees == 90 ? 0x10000 : degrees == 270 ? -0x10000 : 0;
        return concat(int32(cos), int32(sin), int32(0), int32(-sin), int32(cos), int32(0), int32(0), int32(0), int32(0x40000000));
    }

    private static byte[] box(String type, byte[] body) throws IOException {
        return concat(int32(body.length + 8), ascii(type), body);
    }

    private static byte[] full(String type, int flags, byte[] body) throws IOException {
        return box(type, concat(int32(flags & 0xFFFFFF), body));
    }

    private static byte[] int32(int v) {
        return new byte[]{(byte) (v >>> 24), (byte) (v >>> 16), (byte) (v >>> 8), (byte) v};
    }

    private static byte[] int16(int v) {
        return new byte[]{(byte) (v >>> 8), (byte) v};
    }

    private static byte[] ascii(String s) {
        return s.getBytes(StandardCharsets.US_ASCII);
    }

    private static byte[] concat(byte[]... parts) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] part : parts) out.write(part);
        return out.toByteArray();
    }
}
