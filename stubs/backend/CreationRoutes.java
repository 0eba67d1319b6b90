/*
 * Stand-in for the app's backend (can't be had here): the creation endpoints. Digital humans
 * (styleType 2011) and preset backgrounds (2012) per size are added to the styles (the voices are
 * the live area's). A creation (DrawWork_createAvatarVideoDrawWork) becomes a work of type 2020
 * in the user's list: its length comes from the text and speech rate or from the sent audio, and
 * it is taken from the member's video seconds; its cover is the digital human's picture, its video
 * the one the user uploaded for that digital human or else a plain AVI (Media) of that length; it
 * is made (status 100) and done (200) a moment later. Video to text reads the words of the link.
 * Also the album of uploaded background images (uploads, text to speech and the single work and
 * style look-ups are served by the server and the other areas' routes).
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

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
            audio = s.file(audioUrl);
            if (audio == null) return BackendServer.fail("The audio file was not found");
            seconds = Media.seconds(audio);
        } else {
            if (text.isEmpty()) return BackendServer.fail("Enter the text to be read");
            if (voice == null || voice.getLongValue("styleType") != 2021) return BackendServer.fail("Choose a voice");
            seconds = Media.seconds(text, rate(r));
        }
        JSONObject background = style(s, r.num("backgroundDrawStyleId", -1));
        JSONObject backgroundWork = work(r.user(), r.num("backgroundDrawWorkId", -1));
        BackendServer.User u = r.user();
        long limit = s.data.getJSONObject("plans").getJSONObject(String.valueOf(u.memberLevel)).getLongValue("limitVideoWorkSecond");
        long cost = Math.max(1, Math.round(Math.ceil(seconds)));
        if (u.videoSecondsUsed + cost > limit) return BackendServer.fail("Not enough video time left");
        u.videoSecondsUsed += cost;

        int w = (int) size.getLongValue("width"), h = (int) size.getLongValue("height");
        String uploaded = DigitalRoutes.uploadedVideo(u, avatar.getLongValue("drawStyleId"));
        String seed = avatar.getString("styleName") + (background != null ? background.getString("styleName")
                : backgroundWork != null ? "Your background" : "") + (text.isEmpty() ? audioName(audioUrl) : text);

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
        String video = "img/creation-" + id + ".avi";
        finishLater(s, work, () -> {
            if (uploaded == null) s.images.put(video, Media.video(seconds, seed));
            work.put("workCoverImage", avatar.getString("styleImage"));
            work.put("workImage", avatar.getString("styleImage"));
            work.put("workVideoUrl", uploaded != null ? uploaded : s.url() + video);
            work.put("videoSecond", cost);
        });
        return result(work);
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
        String name = url.substring(url.lastIndexOf('/') + 1);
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
