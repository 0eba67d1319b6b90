/*
 * Stand-in for the app's backend (can't be had here): makes the short video clips it hands out
 * (a resolved video link, a finished video work). A clip is a real MP4 file that players and the
 * gallery accept: H.264 (baseline, every frame an IDR picture of raw I_PCM macroblocks, so no
 * encoder is needed) in an ISO BMFF container. Each frame is a colour gradient picked from the
 * clip's seed with a bar that crosses the picture over the clip's length.
 */
package backend;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

final class Mp4Clip {
    private Mp4Clip() {
    }

    /** A clip of width x height pixels (multiples of 16), frames at fps, coloured after seed. */
    static byte[] make(String seed, int width, int height, int frames, int fps) {
        int mbW = width / 16, mbH = height / 16;
        byte[] sps = nal(3, 7, spsPayload(mbW, mbH));
        byte[] pps = nal(3, 8, ppsPayload());
        int hue = seed.hashCode();
        List<byte[]> samples = new ArrayList<>();
        for (int f = 0; f < frames; f++) {
            byte[] slice = nal(3, 5, slicePayload(mbW, mbH, f, frames, hue));
            samples.add(concat(int32(slice.length), slice));
        }
        return mp4(samples, sps, pps, width, height, fps);
    }

    // ---- H.264

    private static final class Bits {
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        int cur, n;

        void u(int bits, long value) {
            for (int i = bits - 1; i >= 0; i--) bit((int) (value >> i) & 1);
        }

        void bit(int b) {
            cur = (cur << 1) | b;
            if (++n == 8) {
                out.write(cur);
                cur = 0;
                n = 0;
            }
        }

        void ue(int v) {
            int len = 32 - Integer.numberOfLeadingZeros(v + 1);
            u(len - 1, 0);
            u(len, v + 1);
        }

        void se(int v) {
            ue(v <= 0 ? -2 * v : 2 * v - 1);
        }

        void align() {
            while (n != 0) bit(0);
        }

        void trailing() {
            bit(1);
            align();
        }
    }

    private static byte[] spsPayload(int mbW, int mbH) {
        Bits b = new Bits();
        b.u(8, 66);   // profile_idc: baseline
        b.u(8, 0xC0); // constraint_set0/1
        b.u(8, 30);   // level_idc
        b.ue(0);      // seq_parameter_set_id
        b.ue(0);      // log2_max_frame_num_minus4
        b.ue(2);      // pic_order_cnt_type
        b.ue(0);      // max_num_ref_frames
        b.u(1, 0);    // gaps_in_frame_num_value_allowed_flag
        b.ue(mbW - 1);
        b.ue(mbH - 1);
        b.u(1, 1);    // frame_mbs_only_flag
        b.u(1, 1);    // direct_8x8_inference_flag
        b.u(1, 0);    // frame_cropping_flag
        b.u(1, 0);    // vui_parameters_present_flag
        b.trailing();
        return b.out.toByteArray();
    }

    private static byte[] ppsPayload() {
        Bits b = new Bits();
        b.ue(0);      // pic_parameter_set_id
        b.ue(0);      // seq_parameter_set_id
        b.u(1, 0);    // entropy_coding_mode_flag: CAVLC
        b.u(1, 0);    // bottom_field_pic_order_in_frame_present_flag
        b.ue(0);      // num_slice_groups_minus1
        b.ue(0);      // num_ref_idx_l0_default_active_minus1
        b.ue(0);      // num_ref_idx_l1_default_active_minus1
        b.u(1, 0);    // weighted_pred_flag
        b.u(2, 0);    // weighted_bipred_idc
        b.se(0);      // pic_init_qp_minus26
        b.se(0);      // pic_init_qs_minus26
        b.se(0);      // chroma_qp_index_offset
        b.u(1, 1);    // deblocking_filter_control_present_flag
        b.u(1, 0);    // constrained_intra_pred_flag
        b.u(1, 0);    // redundant_pic_cnt_present_flag
        b.trailing();
        return b.out.toByteArray();
    }

    private static byte[] slicePayload(int mbW, int mbH, int frame, int frames, int hue) {
        Bits b = new Bits();
        b.ue(0);          // first_mb_in_slice
        b.ue(7);          // slice_type: I (all slices)
        b.ue(0);          // pic_parameter_set_id
        b.u(4, 0);        // frame_num
        b.ue(frame & 1);  // idr_pic_id: differs between neighbouring IDR pictures
        b.u(1, 0);        // no_output_of_prior_pics_flag
        b.u(1, 0);        // long_term_reference_flag
        b.se(0);          // slice_qp_delta
        b.ue(1);          // disable_deblocking_filter_idc
        int width = mbW * 16, barX = frames <= 1 ? 0 : frame * (width - 16) / (frames - 1);
        int cb = 64 + ((hue >>> 8) & 0x7F), cr = 64 + ((hue >>> 16) & 0x7F);
        for (int my = 0; my < mbH; my++) {
            for (int mx = 0; mx < mbW; mx++) {
                b.ue(25);     // mb_type: I_PCM
                b.align();    // pcm_alignment_zero_bits
                for (int y = 0; y < 16; y++) {
                    for (int x = 0; x < 16; x++) {
                        int px = mx * 16 + x, py = my * 16 + y;
                        boolean bar = px >= barX && px < barX + 16;
                        b.u(8, bar ? 235 : 40 + (px + py) * 150 / (width + mbH * 16));
                    }
                }
                for (int i = 0; i < 64; i++) b.u(8, cb);
                for (int i = 0; i < 64; i++) b.u(8, cr);
            }
        }
        b.trailing();
        return b.out.toByteArray();
    }

    /** A NAL unit without start code, with emulation prevention bytes inserted. */
    private static byte[] nal(int refIdc, int type, byte[] rbsp) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write((refIdc << 5) | type);
        int zeros = 0;
        for (byte value : rbsp) {
            int v = value & 0xFF;
            if (zeros >= 2 && v <= 3) {
                out.write(3);
                zeros = 0;
            }
            out.write(v);
            zeros = v == 0 ? zeros + 1 : 0;
        }
        return out.toByteArray();
    }

    // ---- MP4

    private static byte[] mp4(List<byte[]> samples, byte[] sps, byte[] pps, int width, int height, int fps) {
        byte[] ftyp = box("ftyp", ascii("isom"), int32(512), ascii("isomiso2avc1mp41"));
        int mdatSize = 8;
        for (byte[] s : samples) mdatSize += s.length;
        long durationMs = samples.size() * 1000L / fps;
        byte[] avcC = box("avcC", new byte[]{1, sps[1], sps[2], sps[3], (byte) 0xFF, (byte) 0xE1},
                int16(sps.length), sps, new byte[]{1}, int16(pps.length), pps);
        byte[] avc1 = box("avc1", new byte[6], int16(1), new byte[16], int16(width), int16(height),
                int32(0x00480000), int32(0x00480000), int32(0), int16(1), new byte[32], int16(0x18), int16(-1), avcC);
        byte[] stsz = new byte[samples.size() * 4];
        for (int i = 0; i < samples.size(); i++) System.arraycopy(int32(samples.get(i).length), 0, stsz, i * 4, 4);
        byte[] matrix = concat(int32(0x10000), int32(0), int32(0), int32(0), int32(0x10000), int32(0), int32(0), int32(0), int32(0x40000000));
        // stco points past ftyp, moov and the mdat header; moov's size does not depend on the offset
        byte[][] moov = new byte[1][];
        for (int pass = 0; pass < 2; pass++) {
            int offset = ftyp.length + (moov[0] == null ? 0 : moov[0].length) + 8;
            byte[] stbl = box("stbl",
                    full("stsd", 0, int32(1), avc1),
                    full("stts", 0, int32(1), int32(samples.size()), int32(1000 / fps)),
                    full("stsc", 0, int32(1), int32(1), int32(samples.size()), int32(1)),
                    full("stsz", 0, int32(0), int32(samples.size()), stsz),
                    full("stco", 0, int32(1), int32(offset)));
            byte[] minf = box("minf", full("vmhd", 1, new byte[8]),
                    box("dinf", full("dref", 0, int32(1), full("url ", 1))), stbl);
            byte[] mdia = box("mdia",
                    full("mdhd", 0, int32(0), int32(0), int32(1000), int32((int) durationMs), int16(0x55C4), int16(0)),
                    full("hdlr", 0, int32(0), ascii("vide"), new byte[12], ascii("VideoHandler\0")), minf);
            byte[] tkhd = full("tkhd", 3, int32(0), int32(0), int32(1), int32(0), int32((int) durationMs), new byte[8],
                    int16(0), int16(0), int16(0), int16(0), matrix, int32(width << 16), int32(height << 16));
            byte[] mvhd = full("mvhd", 0, int32(0), int32(0), int32(1000), int32((int) durationMs), int32(0x10000),
                    int16(0x100), new byte[10], matrix, new byte[24], int32(2));
            moov[0] = box("moov", mvhd, box("trak", tkhd, mdia));
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(ftyp);
        out.writeBytes(moov[0]);
        out.writeBytes(int32(mdatSize));
        out.writeBytes(ascii("mdat"));
        for (byte[] s : samples) out.writeBytes(s);
        return out.toByteArray();
    }

    private static byte[] box(String type, byte[]... parts) {
        byte[] body = concat(parts);
        return concat(int32(body.length + 8), ascii(type), body);
    }

    private static byte[] full(String type, int flags, byte[]... parts) {
        return box(type, concat(int32(flags), concat(parts)));
    }

    private static byte[] concat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] p : parts) out.writeBytes(p);
        return out.toByteArray();
    }

    private static byte[] int32(int v) {
        return new byte[]{(byte) (v >>> 24), (byte) (v >>> 16), (byte) (v >>> 8), (byte) v};
    }

    private static byte[] int16(int v) {
        return new byte[]{(byte) (v >>> 8), (byte) v};
    }

    private static byte[] ascii(String s) {
        return s.getBytes(StandardCharsets.ISO_8859_1);
    }
}
