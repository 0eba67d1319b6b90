/*
 * Stand-in for the backend's media makers (can't be had here): the plainest files that let a job
 * run, made from what was sent. Speech is a silent WAV (8 kHz, 16-bit mono) as long as the text
 * takes to say, four characters a second at speed 1; a video is a Motion-JPEG AVI of one solid
 * colour (taken from a seed), a frame a second for as long as asked. seconds(audio) reads how long
 * a sent audio file is.
 */
package backend;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

final class Media {
    private static final int RATE = 8000, SIDE = 64;

    private Media() {
    }

    /** How long the text takes to say: four characters a second at speed 1. */
    static double seconds(String text, double speed) {
        return text.length() / (4.0 * speed);
    }

    /** A silent WAV as long as the text takes to say at the speed. */
    static byte[] speech(String text, double speed) {
        int bytes = 2 * (int) Math.max(1, seconds(text, Math.max(0.3, speed)) * RATE);
        ByteBuffer b = ByteBuffer.allocate(44 + bytes).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + bytes).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(RATE).putInt(RATE * 2).putShort((short) 2).putShort((short) 16).put("data".getBytes()).putInt(bytes);
        return b.array();
    }

    /** Seconds of a sent audio file: a WAV's own length, else its size at 16 kB a second. */
    static double seconds(byte[] audio) {
        if (audio.length > 44 && new String(audio, 0, 4).equals("RIFF") && new String(audio, 8, 4).equals("WAVE")) {
            int byteRate = ByteBuffer.wrap(audio).order(ByteOrder.LITTLE_ENDIAN).getInt(28);
            if (byteRate > 0) return (audio.length - 44) / (double) byteRate;
        }
        return Math.max(1, audio.length / 16000.0);
    }

    /** A Motion-JPEG AVI of one colour picked from seed, a frame a second for the seconds (one at least). */
    static byte[] video(double seconds, String seed) {
        BufferedImage img = new BufferedImage(SIDE, SIDE, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.getHSBColor((seed.hashCode() & 0xffff) / 65535f, 0.5f, 0.8f));
        g.fillRect(0, 0, SIDE, SIDE);
        byte[] frame = BackendServer.encode(img, g, "jpg");
        int frames = (int) Math.max(1, Math.ceil(seconds)), chunk = 8 + frame.length + (frame.length & 1);
        int hdrl = 4 + (8 + 56) + (8 + 4 + (8 + 56) + (8 + 40)), movi = 4 + frames * chunk;
        ByteBuffer b = ByteBuffer.allocate(12 + (8 + hdrl) + (8 + movi) + (8 + 16 * frames)).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(b.capacity() - 8).put("AVI ".getBytes());
        b.put("LIST".getBytes()).putInt(hdrl).put("hdrl".getBytes());
        b.put("avih".getBytes()).putInt(56).putInt(1_000_000).putInt(frame.length).putInt(0).putInt(0x10)
                .putInt(frames).putInt(0).putInt(1).putInt(frame.length).putInt(SIDE).putInt(SIDE)
                .putInt(0).putInt(0).putInt(0).putInt(0);
        b.put("LIST".getBytes()).putInt(4 + (8 + 56) + (8 + 40)).put("strl".getBytes());
        b.put("strh".getBytes()).putInt(56).put("vids".getBytes()).put("MJPG".getBytes()).putInt(0).putShort((short) 0)
                .putShort((short) 0).putInt(0).putInt(1).putInt(1).putInt(0).putInt(frames).putInt(frame.length).putInt(-1)
                .putInt(0).putShort((short) 0).putShort((short) 0).putShort((short) SIDE).putShort((short) SIDE);
        b.put("strf".getBytes()).putInt(40).putInt(40).putInt(SIDE).putInt(SIDE).putShort((short) 1)
                .putShort((short) 24).put("MJPG".getBytes()).putInt(SIDE * SIDE * 3).putInt(0).putInt(0)
                .putInt(0).putInt(0);
        b.put("LIST".getBytes()).putInt(movi).put("movi".getBytes());
        for (int i = 0; i < frames; i++) {
            b.put("00dc".getBytes()).putInt(frame.length).put(frame);
            if ((frame.length & 1) == 1) b.put((byte) 0);
        }
        b.put("idx1".getBytes()).putInt(16 * frames);
        for (int i = 0; i < frames; i++) b.put("00dc".getBytes()).putInt(0x10).putInt(4 + i * chunk).putInt(frame.length);
        return b.array();
    }
}
