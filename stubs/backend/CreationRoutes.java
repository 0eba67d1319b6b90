/*
 * Stand-in for the app's backend (can't be had here): the creation endpoints. Digital humans
 * (styleType 2011) and preset backgrounds (2012) per size are added to the styles (the voices are
 * the live area's). A creation (DrawWork_createAvatarVideoDrawWork) becomes a work of type
 * 2020 in the user's list: its cover and its video (Motion-JPEG frames) are drawn from what was
 * sent (background, the digital human at avatarX/Y/W/H, the text), its length comes from the text
 * and speech rate or from the sent audio, and it is taken from the member's video seconds; it is
 * made (status 100) and done (200) a moment later. Video to text reads the words of the link.
 * Also the album of uploaded background images (uploads, text to speech and the single work and
 * style look-ups are served by the other areas' routes).
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

final class CreationRoutes {
    static final int VIDEO_WORK = 2020, AUDIO_WORK = 2024, ALBUM_WORK = 2010, VIDEO_TEXT_WORK = 2050;
    /** How long a work stays "being made" (status 100) before it is done. */
    static final long MAKING_MS = 1500;
    private static final AtomicLong NEXT_ID = new AtomicLong(70001);
    private static final ScheduledExecutorService LATER = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "backend-creation");
        t.setDaemon(true);
        return t;
    });
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private CreationRoutes() {
    }

    static void register(BackendServer s) {
        addStyles(s);
        s.on("DrawWork_createAvatarVideoDrawWork", true, r -> createVideo(s, r));
        s.on("DrawWork_createVideoToTextDrawWork", true, r -> {
            String link = r.get("inputPrompt");
            if (!link.matches("(?i)https?://\\S+")) return BackendServer.fail("Enter a video link");
            JSONObject w = newWork(r.user(), VIDEO_TEXT_WORK, link);
            w.put("inputPrompt", link);
            finishLater(s, w, () -> w.put("workText", transcript(link)));
            return result(w);
        });
        s.on("DrawWork_createOriginalDrawWork", true, r -> {
            String image = r.get("workInputImage");
            if (image.isEmpty()) return BackendServer.fail("No image was sent");
            JSONObject w = newWork(r.user(), ALBUM_WORK, "Background");
            w.put("workImage", image);
            w.put("workInputImage", image);
            w.put("workResultStatus", 200);
            return BackendServer.ok(w.getString("drawWorkId"));
        });
        s.on("DrawWork_myAlbumDrawWorkList", true, r -> {
            List<Object> found = new ArrayList<>();
            for (int i = r.user().works.size() - 1; i >= 0; i--) {
                JSONObject w = r.user().works.get(i);
                if (w.getIntValue("workType") == ALBUM_WORK) found.add(w);
            }
            return BackendServer.list(found, r, true);
        });
    }

    // ---- creation

    private static BackendServer.Reply createVideo(BackendServer s, BackendServer.Req r) {
        JSONObject avatar = style(s, r.num("avatarDrawStyleId", -1)), size = style(s, r.num("sizeDrawStyleId", -1));
        if (avatar == null || avatar.getLongValue("styleType") != 2011) return BackendServer.fail("Choose a digital human");
        if (size == null || size.getLongValue("styleType") != 2041) return BackendServer.fail("Choose a size");
        String text = r.get("voiceText"), audioUrl = r.get("inputAudioUrl");
        JSONObject voice = style(s, r.num("voiceDrawStyleId", -1));
        byte[] audio = null;
        double seconds;
        if (!audioUrl.isEmpty()) {
            audio = s.images.get(audioUrl.startsWith(s.url()) ? audioUrl.substring(s.url().length()) : "");
            if (audio == null) return BackendServer.fail("The audio file was not found");
            seconds = audioSeconds(audio);
        } else {
            if (text.isEmpty()) return BackendServer.fail("Enter the text to be read");
            if (voice == null || voice.getLongValue("styleType") != 2021) return BackendServer.fail("Choose a voice");
            seconds = text.length() / (4.0 * rate(r));
        }
        JSONObject background = style(s, r.num("backgroundDrawStyleId", -1));
        JSONObject backgroundWork = work(r.user(), r.num("backgroundDrawWorkId", -1));
        BackendServer.User u = r.user();
        long limit = s.data.getJSONObject("plans").getJSONObject(String.valueOf(u.memberLevel)).getLongValue("limitVideoWorkSecond");
        long cost = Math.max(1, Math.round(Math.ceil(seconds)));
        if (u.videoSecondsUsed + cost > limit) return BackendServer.fail("Not enough video time left");
        u.videoSecondsUsed += cost;

        int w = (int) size.getLongValue("width"), h = (int) size.getLongValue("height");
        int outW = w <= h ? 1080 : 1080 * w / h, outH = w <= h ? 1080 * h / w : 1080;
        double scale = 360.0 / Math.max(outW, outH);  // frames are drawn at most 360 px
        int fw = (int) Math.round(outW * scale), fh = (int) Math.round(outH * scale);
        int ax = (int) r.num("avatarX", 0), ay = (int) r.num("avatarY", 0);
        int aw = (int) r.num("avatarW", outW), ah = (int) r.num("avatarH", outH);
        Scene scene = new Scene(fw, fh, scale, ax, ay, aw, ah, avatar.getString("styleName"),
                background != null ? background.getString("styleName") : backgroundWork != null ? "Your background" : "",
                text.isEmpty() ? "(" + audioName(audioUrl) + ")" : text);

        String title = text.isEmpty() ? audioName(audioUrl) : text.substring(0, Math.min(16, text.length()));
        JSONObject work = newWork(u, VIDEO_WORK, title);
        long id = work.getLongValue("drawWorkId");
        work.put("avatarDrawStyleId", avatar.getLongValue("drawStyleId"));
        work.put("workText", text);
        work.put("workAudioUrl", audioUrl);
        JSONObject config = new JSONObject(true);
        config.put("avatarDrawStyleId", avatar.getLongValue("drawStyleId"));
        config.put("avatarDrawStyleImage", avatar.getString("styleImage"));
        config.put("sizeDrawStyleId", size.getLongValue("drawStyleId"));
        if (background != null) {
            config.put("backgroundDrawStyleId", background.getLongValue("drawStyleId"));
            config.put("backgroundDrawStyleImage", background.getString("styleImage"));
        }
        work.put("styleConfigData", config.toJSONString());
        work.put("locationHeight", w <= h ? 1 : 2);
        String cover = "img/creation-" + id + ".png", video = "img/creation-" + id + ".avi";
        int frames = (int) Math.min(60, Math.max(2, Math.round(seconds * 5)));
        finishLater(s, work, () -> {
            s.images.put(cover, png(scene.frame(0)));
            s.images.put(video, avi(scene, frames, 5));
            work.put("workCoverImage", s.url() + cover);
            work.put("workImage", s.url() + cover);
            work.put("workVideoUrl", s.url() + video);
            work.put("videoSecond", cost);
        });
        return result(work);
    }

    /** One frame of the video: background, the digital human where it was put, the words below. */
    private record Scene(int w, int h, double scale, int ax, int ay, int aw, int ah, String avatar, String background, String text) {
        BufferedImage frame(int i) {
            BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            g.setColor(background.isEmpty() ? new Color(0x2D3039) : Color.getHSBColor((background.hashCode() & 0xffff) / 65535f, 0.35f, 0.75f));
            g.fillRect(0, 0, w, h);
            int x = (int) (ax * scale), y = (int) (ay * scale), bw = (int) (aw * scale), bh = (int) (ah * scale);
            Color body = Color.getHSBColor((avatar.hashCode() & 0xffff) / 65535f, 0.55f, 0.85f);
            int headR = Math.max(4, Math.min(bw, bh) / 6), cx = x + bw / 2, cy = y + bh / 3;
            g.setColor(body);
            g.fillRoundRect(x + bw / 5, cy + headR, bw * 3 / 5, bh - (cy + headR - y), headR, headR);
            g.fillOval(cx - headR, cy - headR, 2 * headR, 2 * headR);
            // The mouth opens and closes with the frames, as the digital human speaks.
            g.setColor(Color.WHITE);
            int mouth = (i % 2 == 0 ? headR / 3 : headR / 8) + 1;
            g.fillOval(cx - headR / 3, cy + headR / 3, 2 * headR / 3, mouth);
            g.setStroke(new BasicStroke(1));
            g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, Math.max(9, h / 28)));
            g.drawString(avatar, Math.max(2, x + 2), Math.min(h - 2, y + bh - 4));
            String caption = text.length() <= 24 ? text : text.substring((i * 4) % Math.max(1, text.length() - 24), (i * 4) % Math.max(1, text.length() - 24) + 24);
            g.setColor(new Color(0, 0, 0, 150));
            g.fillRect(0, h - h / 10, w, h / 10);
            g.setColor(Color.WHITE);
            g.drawString(caption, 6, h - h / 30);
            g.dispose();
            return img;
        }
    }

    // ---- works

    private static JSONObject newWork(BackendServer.User u, int type, String title) {
        JSONObject w = new JSONObject(true);
        w.put("drawWorkId", NEXT_ID.getAndIncrement());
        w.put("userId", u.id);
        w.put("workType", type);
        w.put("workTitle", title);
        w.put("workResultStatus", 100);
        w.put("workResultMsg", "");
        w.put("createTime", LocalDateTime.now().format(TIME));
        u.works.add(w);
        return w;
    }

    /** Makes the work's result a moment later and then marks it done. */
    private static void finishLater(BackendServer s, JSONObject w, Runnable make) {
        LATER.schedule(() -> {
            synchronized (s) {
                try {
                    make.run();
                    w.put("workResultStatus", 200);
                } catch (RuntimeException e) {
                    w.put("workResultStatus", 199);
                    w.put("workResultMsg", "Making it failed: " + e.getMessage());
                }
            }
        }, MAKING_MS, TimeUnit.MILLISECONDS);
    }

    private static BackendServer.Reply result(JSONObject w) {
        JSONObject res = new JSONObject(true);
        res.put("drawWorkId", w.getLongValue("drawWorkId"));
        return BackendServer.ok(res);
    }

    static JSONObject work(BackendServer.User u, long id) {
        for (JSONObject w : u.works) if (w.getLongValue("drawWorkId") == id) return w;
        return null;
    }

    static JSONObject style(BackendServer s, long id) {
        for (Object o : s.data.getJSONArray("styles")) {
            if (((JSONObject) o).getLongValue("drawStyleId") == id) return (JSONObject) o;
        }
        return null;
    }

    private static double rate(BackendServer.Req r) {
        try {
            return Math.max(0.5, Math.min(2.0, Double.parseDouble(r.get("voiceSpeechRate"))));
        } catch (NumberFormatException e) {
            return 1.0;
        }
    }

    private static int volume(BackendServer.Req r) {
        return (int) Math.max(0, Math.min(100, r.num("voiceVolume", 80)));
    }

    private static String audioName(String url) {
        String name = url.substring(url.lastIndexOf('/') + 1).replaceFirst("^upload-\\d+-", "");
        return name.isEmpty() ? "audio" : name;
    }

    /** The words of a video link (its path and query), as the spoken text of the video. */
    static String transcript(String link) {
        String rest = link.replaceFirst("(?i)^https?://[^/]+", "");
        List<String> words = new ArrayList<>();
        Matcher m = Pattern.compile("[A-Za-z\\p{IsHan}]{2,}").matcher(rest.replaceAll("(?i)\\.(mp4|mov|avi|html?)\\b", ""));
        while (m.find()) words.add(m.group());
        if (words.isEmpty()) return "";
        String sentence = String.join(" ", words);
        return Character.toUpperCase(sentence.charAt(0)) + sentence.substring(1) + ".";
    }

    // ---- media

    /** Seconds of a sent audio file: a WAV's own length, else its size at 16 kB a second. */
    static double audioSeconds(byte[] audio) {
        if (audio.length > 44 && new String(audio, 0, 4).equals("RIFF") && new String(audio, 8, 4).equals("WAVE")) {
            ByteBuffer b = ByteBuffer.wrap(audio).order(ByteOrder.LITTLE_ENDIAN);
            int byteRate = b.getInt(28);
            if (byteRate > 0) return (audio.length - 44) / (double) byteRate;
        }
        return Math.max(1, audio.length / 16000.0);
    }

    static byte[] png(BufferedImage img) {
        return encode(img, "png");
    }

    private static byte[] encode(BufferedImage img, String format) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, format, out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    /** A Motion-JPEG AVI of the scene's frames at fps frames a second. */
    static byte[] avi(Scene scene, int frames, int fps) {
        List<byte[]> jpegs = new ArrayList<>();
        for (int i = 0; i < frames; i++) jpegs.add(encode(scene.frame(i), "jpg"));
        int movi = 4;
        for (byte[] j : jpegs) movi += 8 + j.length + (j.length & 1);
        int hdrl = 4 + (8 + 56) + (8 + 4 + (8 + 56) + (8 + 40));
        int total = 4 + (8 + hdrl) + (8 + movi) + (8 + 16 * frames);
        ByteBuffer b = ByteBuffer.allocate(8 + total).order(ByteOrder.LITTLE_ENDIAN);
        int max = jpegs.stream().mapToInt(j -> j.length).max().orElse(0);
        b.put("RIFF".getBytes()).putInt(total).put("AVI ".getBytes());
        b.put("LIST".getBytes()).putInt(hdrl).put("hdrl".getBytes());
        b.put("avih".getBytes()).putInt(56).putInt(1_000_000 / fps).putInt(max * fps).putInt(0).putInt(0x10)
                .putInt(frames).putInt(0).putInt(1).putInt(max).putInt(scene.w()).putInt(scene.h())
                .putInt(0).putInt(0).putInt(0).putInt(0);
        b.put("LIST".getBytes()).putInt(4 + (8 + 56) + (8 + 40)).put("strl".getBytes());
        b.put("strh".getBytes()).putInt(56).put("vids".getBytes()).put("MJPG".getBytes()).putInt(0).putShort((short) 0)
                .putShort((short) 0).putInt(0).putInt(1).putInt(fps).putInt(0).putInt(frames).putInt(max).putInt(-1)
                .putInt(0).putShort((short) 0).putShort((short) 0).putShort((short) scene.w()).putShort((short) scene.h());
        b.put("strf".getBytes()).putInt(40).putInt(40).putInt(scene.w()).putInt(scene.h()).putShort((short) 1)
                .putShort((short) 24).put("MJPG".getBytes()).putInt(scene.w() * scene.h() * 3).putInt(0).putInt(0)
                .putInt(0).putInt(0);
        b.put("LIST".getBytes()).putInt(movi).put("movi".getBytes());
        int[] offsets = new int[frames];
        int offset = 4;
        for (int i = 0; i < frames; i++) {
            byte[] j = jpegs.get(i);
            offsets[i] = offset;
            b.put("00dc".getBytes()).putInt(j.length).put(j);
            if ((j.length & 1) == 1) b.put((byte) 0);
            offset += 8 + j.length + (j.length & 1);
        }
        b.put("idx1".getBytes()).putInt(16 * frames);
        for (int i = 0; i < frames; i++) {
            b.put("00dc".getBytes()).putInt(0x10).putInt(offsets[i]).putInt(jpegs.get(i).length);
        }
        return b.array();
    }

    // ---- data

    /** Digital humans and backgrounds for each size. */
    private static void addStyles(BackendServer s) {
        JSONArray styles = s.data.getJSONArray("styles");
        String base = s.url();
        Object[][] avatars = {{401L, "Grace", 101L}, {402L, "Leo", 101L}, {403L, "Mia", 101L}, {401L, "Grace", 102L}, {402L, "Leo", 102L}};
        for (Object[] a : avatars) {
            JSONObject found = style(s, (Long) a[0]);
            if (found != null) {
                found.getJSONArray("related").add(a[2]);
                continue;
            }
            JSONObject st = new JSONObject(true);
            st.put("drawStyleId", a[0]);
            st.put("styleType", 2011);
            st.put("styleName", a[1]);
            st.put("styleImage", base + "img/" + a[1] + "-270x480.png");
            st.put("related", new JSONArray(new ArrayList<>(List.of(a[2]))));
            styles.add(st);
        }
        Object[][] backgrounds = {{501L, "Office", "101,102"}, {502L, "Classroom", "101,102"}, {503L, "Beach", "101"}, {504L, "Studio", "102"}};
        for (Object[] a : backgrounds) {
            JSONObject st = new JSONObject(true);
            st.put("drawStyleId", a[0]);
            st.put("styleType", 2012);
            st.put("styleName", a[1]);
            st.put("styleImage", base + "img/" + a[1] + "-360x360.png");
            JSONArray related = new JSONArray();
            for (String id : ((String) a[2]).split(",")) related.add(Long.parseLong(id));
            st.put("related", related);
            styles.add(st);
        }
    }
}
