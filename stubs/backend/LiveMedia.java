/*
 * Stand-in for the backend's media makers (can't be had here), used by LiveRoutes: text-to-speech
 * (speak: a WAV whose syllables, pitch, pace and loudness come from the text, the voice, the speech
 * rate and the volume) and the live room's lip-synced avatar video (avatarVideo: an H.264 MP4 of a
 * figure on a green screen whose mouth opens with the loudness of the audio, carrying that audio:
 * MP3 frames as they are, WAV as PCM), with the audio's length. Video frames use raw (I_PCM)
 * macroblocks, and after the first only the macroblocks that change, so no codec library is needed.
 */
package backend;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

final class LiveMedia {
    static final int SPEECH_RATE = 16000;
    private static final int W = 160, H = 288, FPS = 12, IDR_EVERY = 4 * FPS;

    private LiveMedia() {
    }

    // ---- speech

    /**
     * Speaks text: each letter or character is a voiced syllable (its pitch from the character and
     * the voice, its vowel colour from the character), spaces and punctuation are pauses. rate 1 is
     * about four syllables a second; volume is 0-100.
     */
    static byte[] speak(String text, long voiceId, float rate, int volume) {
        float pace = rate > 0.1f ? rate : 1f;
        double base = 110 + (voiceId % 7) * 25;
        double gain = Math.max(0, Math.min(100, volume)) / 100.0 * 0.6;
        ByteArrayOutputStream pcm = new ByteArrayOutputStream();
        int syllable = (int) (SPEECH_RATE * 0.24 / pace), pause = (int) (SPEECH_RATE * 0.12 / pace);
        text.codePoints().forEach(cp -> {
            if (!Character.isLetterOrDigit(cp)) {
                writeSilence(pcm, Character.isWhitespace(cp) ? pause : pause * 2);
                return;
            }
            double pitch = base * (1 + ((cp * 37) % 12) / 24.0);
            double formant = 500 + (cp * 53) % 1500;
            for (int i = 0; i < syllable; i++) {
                double t = (double) i / SPEECH_RATE;
                double envelope = Math.sin(Math.PI * i / syllable);
                double s = Math.sin(2 * Math.PI * pitch * t) + 0.5 * Math.sin(2 * Math.PI * pitch * 2 * t)
                        + 0.3 * Math.sin(2 * Math.PI * formant * t) * Math.sin(2 * Math.PI * pitch * t);
                writeSample(pcm, gain * envelope * s / 1.8);
            }
            writeSilence(pcm, syllable / 6);
        });
        if (pcm.size() == 0) writeSilence(pcm, pause);
        return wav(pcm.toByteArray(), SPEECH_RATE, 1);
    }

    private static void writeSample(ByteArrayOutputStream out, double value) {
        int v = (int) Math.round(Math.max(-1, Math.min(1, value)) * 32767);
        out.write(v & 0xFF);
        out.write((v >> 8) & 0xFF);
    }

    private static void writeSilence(ByteArrayOutputStream out, int samples) {
        out.write(new byte[samples * 2], 0, samples * 2);
    }

    private static byte[] wav(byte[] pcm, int sampleRate, int channels) {
        ByteBuffer b = ByteBuffer.allocate(44 + pcm.length).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + pcm.length).put("WAVE".getBytes(StandardCharsets.US_ASCII));
        b.put("fmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) channels)
                .putInt(sampleRate).putInt(sampleRate * channels * 2).putShort((short) (channels * 2)).putShort((short) 16);
        b.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(pcm.length).put(pcm);
        return b.array();
    }

    // ---- audio

    /** What the video needs of an audio file: its length, its loudness per video frame, its track. */
    static final class Audio {
        long durationMs;
        float[] level = new float[0];
        String codec;                       // "mp3", "sowt" (16-bit PCM) or null (no audio track)
        int sampleRate, channels, samplesPerFrame;
        final List<byte[]> frames = new ArrayList<>();
        byte[] pcm;
    }

    /** Reads a WAV (16-bit PCM) or MP3 file; anything else gets a length guessed from its size. */
    static Audio readAudio(byte[] data) {
        Audio a = readWav(data);
        if (a == null) a = readMp3(data);
        if (a == null) {
            a = new Audio();
            a.durationMs = Math.max(1000, data.length / 16L);  // 128 kbit/s
            a.level = new float[frames(a.durationMs)];
            for (int i = 0; i < a.level.length; i++) {
                int at = (int) ((long) i * data.length / a.level.length);
                a.level[i] = (data.length == 0 ? 0 : (data[at] & 0xFF) / 255f);
            }
        }
        return a;
    }

    private static int frames(long durationMs) {
        return (int) Math.max(1, (durationMs * FPS + 999) / 1000);
    }

    private static Audio readWav(byte[] d) {
        if (d.length < 44 || !ascii(d, 0, "RIFF") || !ascii(d, 8, "WAVE")) return null;
        ByteBuffer b = ByteBuffer.wrap(d).order(ByteOrder.LITTLE_ENDIAN);
        int channels = 0, rate = 0, bits = 0, at = 12;
        while (at + 8 <= d.length) {
            String id = new String(d, at, 4, StandardCharsets.US_ASCII);
            int size = b.getInt(at + 4);
            if (size < 0 || at + 8 + size > d.length) size = d.length - at - 8;
            if (id.equals("fmt ") && size >= 16) {
                if (b.getShort(at + 8) != 1) return null;
                channels = b.getShort(at + 10);
                rate = b.getInt(at + 12);
                bits = b.getShort(at + 22);
            } else if (id.equals("data") && channels > 0 && rate > 0 && bits == 16) {
                Audio a = new Audio();
                a.codec = "sowt";
                a.sampleRate = rate;
                a.channels = channels;
                int frameBytes = channels * 2, count = size / frameBytes;
                a.pcm = java.util.Arrays.copyOfRange(d, at + 8, at + 8 + count * frameBytes);
                a.durationMs = Math.max(1, count * 1000L / rate);
                a.level = new float[frames(a.durationMs)];
                int window = Math.max(1, rate / FPS);
                for (int f = 0; f < a.level.length; f++) {
                    double sum = 0;
                    int n = 0;
                    for (int i = f * window; i < Math.min(count, (f + 1) * window); i++, n++) {
                        double s = b.getShort(at + 8 + i * frameBytes) / 32768.0;
                        sum += s * s;
                    }
                    a.level[f] = n == 0 ? 0 : (float) Math.min(1, Math.sqrt(sum / n) * 4);
                }
                return a;
            }
            at += 8 + size + (size & 1);
        }
        return null;
    }

    private static final int[] BITRATE_V1 = {0, 32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320};
    private static final int[] BITRATE_V2 = {0, 8, 16, 24, 32, 40, 48, 56, 64, 80, 96, 112, 128, 144, 160};
    private static final int[][] RATES = {{11025, 12000, 8000}, null, {22050, 24000, 16000}, {44100, 48000, 32000}};

    /** MPEG audio layer III: its frames, and per frame the bits it spends (silence spends few). */
    private static Audio readMp3(byte[] d) {
        int at = 0;
        if (d.length > 10 && ascii(d, 0, "ID3")) {
            at = 10 + ((d[6] & 0x7F) << 21 | (d[7] & 0x7F) << 14 | (d[8] & 0x7F) << 7 | (d[9] & 0x7F));
        }
        Audio a = new Audio();
        List<Integer> bits = new ArrayList<>();
        while (at + 4 <= d.length) {
            int b1 = d[at + 1] & 0xFF, b2 = d[at + 2] & 0xFF, b3 = d[at + 3] & 0xFF;
            int version = (b1 >> 3) & 3, layer = (b1 >> 1) & 3, rateIndex = (b2 >> 2) & 3, bitrateIndex = b2 >> 4;
            if ((d[at] & 0xFF) != 0xFF || (b1 & 0xE0) != 0xE0 || version == 1 || layer != 1 || rateIndex == 3
                    || bitrateIndex == 0 || bitrateIndex == 15) {
                if (a.frames.isEmpty()) {
                    at++;
                    continue;
                }
                break;
            }
            boolean v1 = version == 3, mono = (b3 >> 6) == 3;
            int rate = RATES[version][rateIndex];
            int length = (v1 ? 144000 * BITRATE_V1[bitrateIndex] : 72000 * BITRATE_V2[bitrateIndex]) / rate + ((b2 >> 1) & 1);
            if (at + length > d.length) break;
            if (a.frames.isEmpty()) {
                a.sampleRate = rate;
                a.channels = mono ? 1 : 2;
                a.samplesPerFrame = v1 ? 1152 : 576;
            }
            if (rate == a.sampleRate && (mono ? 1 : 2) == a.channels) {
                a.frames.add(java.util.Arrays.copyOfRange(d, at, at + length));
                int side = at + 4 + ((b1 & 1) == 0 ? 2 : 0);
                int offset = v1 ? (mono ? 18 : 20) : (mono ? 9 : 10);
                bits.add(readBits(d, side, offset, 12));
            }
            at += length;
        }
        if (a.frames.size() < 2) return null;
        a.codec = "mp3";
        a.durationMs = Math.max(1, (long) a.frames.size() * a.samplesPerFrame * 1000 / a.sampleRate);
        a.level = new float[frames(a.durationMs)];
        int most = Math.max(1, bits.stream().mapToInt(Integer::intValue).max().orElse(1));
        for (int f = 0; f < a.level.length; f++) {
            int frame = (int) Math.min(bits.size() - 1, (long) f * 1000 / FPS * a.sampleRate / a.samplesPerFrame / 1000);
            a.level[f] = bits.get(frame) / (float) most;
        }
        return a;
    }

    private static int readBits(byte[] d, int byteAt, int bitOffset, int count) {
        int value = 0;
        for (int i = 0; i < count; i++) {
            int bit = bitOffset + i, index = byteAt + bit / 8;
            value = value << 1 | (index < d.length ? (d[index] >> (7 - bit % 8)) & 1 : 0);
        }
        return value;
    }

    private static boolean ascii(byte[] d, int at, String s) {
        return d.length >= at + s.length() && new String(d, at, s.length(), StandardCharsets.US_ASCII).equals(s);
    }

    // ---- avatar video

    /** The avatar (its colours from look) speaking audio, as an MP4 with the audio's track. */
    static byte[] avatarVideo(Audio audio, long look) {
        int frameCount = audio.level.length;
        byte[] sps = rbsp(new Bits().u(8, 66).u(8, 0xC0).u(8, 30).ue(0).ue(0).ue(2).ue(1).u(1, 0)
                .ue(W / 16 - 1).ue(H / 16 - 1).u(1, 1).u(1, 1).u(1, 0).u(1, 0), 0x67);
        byte[] pps = rbsp(new Bits().ue(0).ue(0).u(1, 0).u(1, 0).ue(0).ue(0).ue(0).u(1, 0).u(2, 0)
                .se(0).se(0).se(0).u(1, 0).u(1, 0).u(1, 0), 0x68);
        List<byte[]> samples = new ArrayList<>();
        List<Integer> sync = new ArrayList<>();
        byte[] previous = null;
        float mouth = 0;
        for (int f = 0; f < frameCount; f++) {
            mouth = mouth * 0.4f + audio.level[f] * 0.6f;
            byte[] yuv = drawFrame(look, mouth, (f % (3 * FPS)) < 2);
            boolean idr = f % IDR_EVERY == 0;
            byte[] nal = slice(yuv, idr ? null : previous, f, idr);
            samples.add(ByteBuffer.allocate(4 + nal.length).putInt(nal.length).put(nal).array());
            if (idr) sync.add(f + 1);
            previous = yuv;
        }
        return Mp4.write(samples, sync, sps, pps, audio);
    }

    /** One picture as one slice: all macroblocks raw (IDR), or only those unlike the last picture's. */
    private static byte[] slice(byte[] yuv, byte[] previous, int index, boolean idr) {
        Bits b = new Bits().ue(0).ue(idr ? 7 : 5).ue(0).u(4, idr ? 0 : index % IDR_EVERY % 16);
        if (idr) {
            b.ue(index / IDR_EVERY % 65536).u(1, 0).u(1, 0);
        } else {
            b.u(1, 0).u(1, 0).u(1, 0);
        }
        b.se(0);
        int mbs = (W / 16) * (H / 16), skipped = 0;
        for (int mb = 0; mb < mbs; mb++) {
            byte[] block = macroblock(yuv, mb);
            if (!idr && java.util.Arrays.equals(block, macroblock(previous, mb))) {
                skipped++;
                continue;
            }
            if (!idr) b.ue(skipped);
            skipped = 0;
            b.ue(idr ? 25 : 30).align(0);
            for (byte v : block) b.u(8, v & 0xFF);
        }
        if (skipped > 0) b.ue(skipped);
        return rbsp(b, idr ? 0x65 : 0x41);
    }

    /** The 256 luma then 64 + 64 chroma samples of macroblock mb of a planar 4:2:0 picture. */
    private static byte[] macroblock(byte[] yuv, int mb) {
        byte[] out = new byte[384];
        int mx = mb % (W / 16) * 16, my = mb / (W / 16) * 16, n = 0;
        for (int y = 0; y < 16; y++) for (int x = 0; x < 16; x++) out[n++] = yuv[(my + y) * W + mx + x];
        for (int plane = 0; plane < 2; plane++) {
            int base = W * H + plane * (W * H / 4);
            for (int y = 0; y < 8; y++) for (int x = 0; x < 8; x++) out[n++] = yuv[base + (my / 2 + y) * (W / 2) + mx / 2 + x];
        }
        return out;
    }

    /** The figure on green: shirt and hair colours from look, the mouth open by mouth (0-1). */
    private static byte[] drawFrame(long look, float mouth, boolean blink) {
        int[] rgb = new int[W * H];
        int green = 0x00FF00, skin = 0xF1C7A5, hair = palette(look, 0x3B2A20, 0x111111, 0x7A4B2A, 0xC9A15A);
        int shirt = palette(look / 4, 0x2F4A8A, 0x8A2F4A, 0x2F8A6A, 0x555555);
        java.util.Arrays.fill(rgb, green);
        ellipse(rgb, W / 2, H * 0.86, W * 0.45, H * 0.32, shirt);
        rect(rgb, W / 2 - 12, (int) (H * 0.44), W / 2 + 12, (int) (H * 0.56), skin);
        ellipse(rgb, W / 2, H * 0.33, W * 0.24, H * 0.15, skin);
        ellipse(rgb, W / 2, H * 0.21, W * 0.26, H * 0.08, hair);
        for (int side = -1; side <= 1; side += 2) {
            ellipse(rgb, W / 2 + side * W * 0.09, H * 0.32, W * 0.03, blink ? 0.8 : H * 0.015, 0x222222);
        }
        ellipse(rgb, W / 2, H * 0.40, W * 0.07, 1 + mouth * H * 0.03, 0x8A2A2A);
        byte[] yuv = new byte[W * H * 3 / 2];
        for (int y = 0; y < H; y++) {
            for (int x = 0; x < W; x++) {
                int c = rgb[y * W + x], r = c >> 16 & 0xFF, g = c >> 8 & 0xFF, bl = c & 0xFF;
                yuv[y * W + x] = sample(16 + (65.481 * r + 128.553 * g + 24.966 * bl) / 255);
                if (x % 2 == 0 && y % 2 == 0) {
                    int at = (y / 2) * (W / 2) + x / 2;
                    yuv[W * H + at] = sample(128 + (-37.797 * r - 74.203 * g + 112 * bl) / 255);
                    yuv[W * H + W * H / 4 + at] = sample(128 + (112 * r - 93.786 * g - 18.214 * bl) / 255);
                }
            }
        }
        return yuv;
    }

    private static int palette(long look, int... colours) {
        return colours[(int) Math.floorMod(look, (long) colours.length)];
    }

    /** Samples stay within 1-254, so the raw bytes never look like a start code. */
    private static byte sample(double v) {
        return (byte) Math.max(1, Math.min(254, Math.round(v)));
    }

    private static void ellipse(int[] rgb, double cx, double cy, double rx, double ry, int colour) {
        for (int y = (int) Math.max(0, cy - ry); y <= Math.min(H - 1, cy + ry); y++) {
            for (int x = (int) Math.max(0, cx - rx); x <= Math.min(W - 1, cx + rx); x++) {
                double dx = (x - cx) / rx, dy = (y - cy) / ry;
                if (dx * dx + dy * dy <= 1) rgb[y * W + x] = colour;
            }
        }
    }

    private static void rect(int[] rgb, int x0, int y0, int x1, int y1, int colour) {
        for (int y = Math.max(0, y0); y < Math.min(H, y1); y++) {
            for (int x = Math.max(0, x0); x < Math.min(W, x1); x++) rgb[y * W + x] = colour;
        }
    }

    /** A NAL unit: its header byte, then the bits with the stop bit, start codes escaped. */
    private static byte[] rbsp(Bits bits, int header) {
        byte[] raw = bits.u(1, 1).align(0).bytes();
        ByteArrayOutputStream out = new ByteArrayOutputStream(raw.length + 16);
        out.write(header);
        int zeros = 0;
        for (byte v : raw) {
            if (zeros >= 2 && (v & 0xFF) <= 3) {
                out.write(3);
                zeros = 0;
            }
            out.write(v);
            zeros = v == 0 ? zeros + 1 : 0;
        }
        return out.toByteArray();
    }

    /** An H.264 bit writer: fixed-width and Exp-Golomb codes. */
    private static final class Bits {
        private final ByteArrayOutputStream out = new ByteArrayOutputStream();
        private int current, count;

        Bits u(int width, long value) {
            for (int i = width - 1; i >= 0; i--) {
                current = current << 1 | (int) (value >> i & 1);
                if (++count == 8) {
                    out.write(current);
                    current = 0;
                    count = 0;
                }
            }
            return this;
        }

        Bits ue(long value) {
            long v = value + 1;
            int width = 64 - Long.numberOfLeadingZeros(v);
            return u(width - 1, 0).u(width, v);
        }

        Bits se(long value) {
            return ue(value <= 0 ? -2 * value : 2 * value - 1);
        }

        Bits align(int fill) {
            while (count != 0) u(1, fill);
            return this;
        }

        byte[] bytes() {
            return out.toByteArray();
        }
    }

    /** An MP4 file: the video track (avc1) and the audio track (mp3 in mp4a, or sowt PCM). */
    private static final class Mp4 {
        static byte[] write(List<byte[]> video, List<Integer> sync, byte[] sps, byte[] pps, Audio audio) {
            ByteArrayOutputStream media = new ByteArrayOutputStream();
            video.forEach(media::writeBytes);
            int videoBytes = media.size();
            List<byte[]> audioSamples = new ArrayList<>();
            if ("mp3".equals(audio.codec)) audioSamples.addAll(audio.frames);
            if ("sowt".equals(audio.codec)) media.writeBytes(audio.pcm);
            audioSamples.forEach(media::writeBytes);
            byte[] ftyp = box("ftyp", ascii("isom"), i32(512), ascii("isomiso2avc1mp41"));
            int mdatStart = ftyp.length + 8;
            long movieMs = video.size() * 1000L / FPS;

            byte[] avcC = box("avcC", new byte[]{1, 66, (byte) 0xC0, 30, (byte) 0xFF, (byte) 0xE1}, i16(sps.length), sps,
                    new byte[]{1}, i16(pps.length), pps);
            byte[] avc1 = box("avc1", new byte[6], i16(1), new byte[16], i16(W), i16(H), i32(0x480000), i32(0x480000),
                    i32(0), i16(1), new byte[32], i16(0x18), i16(0xFFFF), avcC);
            byte[] sizes = new byte[video.size() * 4];
            for (int i = 0; i < video.size(); i++) ByteBuffer.wrap(sizes, i * 4, 4).putInt(video.get(i).length);
            byte[] syncs = new byte[sync.size() * 4];
            for (int i = 0; i < sync.size(); i++) ByteBuffer.wrap(syncs, i * 4, 4).putInt(sync.get(i));
            byte[] videoTrack = track(1, "vide", FPS, video.size(), movieMs, box("vmhd", i32(1), new byte[8]),
                    avc1, video.size(), 1, box("stsz", i32(0), i32(0), i32(video.size()), sizes),
                    box("stss", i32(0), i32(sync.size()), syncs), mdatStart);

            byte[] audioTrack = new byte[0];
            if (audio.codec != null) {
                boolean mp3 = audio.codec.equals("mp3");
                int count = mp3 ? audioSamples.size() : audio.pcm.length / (audio.channels * 2);
                int delta = mp3 ? audio.samplesPerFrame : 1;
                byte[] entry;
                byte[] stsz;
                if (mp3) {
                    byte[] esds = box("esds", i32(0), new byte[]{3, 21, 0, 0, 0, 4, 13, 0x6B, 0x15, 0, 0, 0},
                            i32(0), i32(0), new byte[]{6, 1, 2});
                    entry = box("mp4a", new byte[6], i16(1), new byte[8], i16(audio.channels), i16(16), i32(0),
                            i32(audio.sampleRate << 16), esds);
                    byte[] frameSizes = new byte[count * 4];
                    for (int i = 0; i < count; i++) ByteBuffer.wrap(frameSizes, i * 4, 4).putInt(audioSamples.get(i).length);
                    stsz = box("stsz", i32(0), i32(0), i32(count), frameSizes);
                } else {
                    entry = box("sowt", new byte[6], i16(1), new byte[8], i16(audio.channels), i16(16), i32(0),
                            i32(audio.sampleRate << 16));
                    stsz = box("stsz", i32(0), i32(audio.channels * 2), i32(count));
                }
                audioTrack = track(2, "soun", audio.sampleRate, count, audio.durationMs, box("smhd", i32(0), i32(0)),
                        entry, count, delta, stsz, new byte[0], mdatStart + videoBytes);
            }
            byte[] mvhd = box("mvhd", i32(0), i32(0), i32(0), i32(1000), i32((int) Math.max(movieMs, audio.durationMs)),
                    i32(0x10000), i16(0x100), new byte[10], matrix(), new byte[24], i32(3));
            byte[] moov = box("moov", mvhd, videoTrack, audioTrack);
            ByteArrayOutputStream file = new ByteArrayOutputStream();
            file.writeBytes(ftyp);
            file.writeBytes(i32(8 + media.size()));
            file.writeBytes(ascii("mdat"));
            file.writeBytes(media.toByteArray());
            file.writeBytes(moov);
            return file.toByteArray();
        }

        private static byte[] track(int id, String handler, int timescale, int samples, long durationMs, byte[] header,
                                    byte[] entry, int count, int delta, byte[] stsz, byte[] stss, int offset) {
            boolean video = handler.equals("vide");
            byte[] tkhd = box("tkhd", i32(3), i32(0), i32(0), i32(id), i32(0), i32((int) durationMs), new byte[8],
                    i16(0), i16(video ? 0 : 1), i16(video ? 0 : 0x100), i16(0), matrix(),
                    i32(video ? W << 16 : 0), i32(video ? H << 16 : 0));
            byte[] mdhd = box("mdhd", i32(0), i32(0), i32(0), i32(timescale), i32(count * delta), i16(0x55C4), i16(0));
            byte[] hdlr = box("hdlr", i32(0), i32(0), ascii(handler), new byte[12], ascii(video ? "Video\0" : "Sound\0"));
            byte[] dinf = box("dinf", box("dref", i32(0), i32(1), box("url ", i32(1))));
            byte[] stbl = box("stbl", box("stsd", i32(0), i32(1), entry), box("stts", i32(0), i32(1), i32(count), i32(delta)),
                    stss, box("stsc", i32(0), i32(1), i32(1), i32(count), i32(1)), stsz, box("stco", i32(0), i32(1), i32(offset)));
            return box("trak", tkhd, box("mdia", mdhd, hdlr, box("minf", header, dinf, stbl)));
        }

        private static byte[] box(String type, byte[]... parts) {
            int size = 8;
            for (byte[] p : parts) size += p.length;
            ByteBuffer b = ByteBuffer.allocate(size).putInt(size).put(ascii(type));
            for (byte[] p : parts) b.put(p);
            return b.array();
        }

        private static byte[] matrix() {
            ByteBuffer b = ByteBuffer.allocate(36);
            b.putInt(0x10000).putInt(0).putInt(0).putInt(0).putInt(0x10000).putInt(0).putInt(0).putInt(0).putInt(0x40000000);
            return b.array();
        }

        private static byte[] i32(int v) {
            return ByteBuffer.allocate(4).putInt(v).array();
        }

        private static byte[] i16(int v) {
            return new byte[]{(byte) (v >> 8), (byte) v};
        }

        private static byte[] ascii(String s) {
            return s.getBytes(StandardCharsets.ISO_8859_1);
        }
    }
}
