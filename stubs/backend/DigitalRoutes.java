/*
 * Stand-in for the app's backend (can't be had here): the endpoints of the sound-clone,
 * digital-human, digital-card and featured screens. Uploaded files are read from the server's one
 * store (BackendServer's uploads); a digital human's cover is the picture its user uploaded after
 * its video. Sample sentences are checked from the recording itself (silence or a too short file
 * fails); a clone trains for a moment and then becomes one of the user's voices. Text-to-speech
 * makes a silent WAV as long as the text takes to say at the speed; a card video is a plain AVI
 * (Media) as long as that speech. A digital human waits for payment (80); its order's payment
 * goes to the pay endpoints, which never report paid, so only a test can move an order on (by
 * putting "paid": true on the work); trained, its uploaded video is its preview. Works live in the
 * user's works list, so the shared list and delete endpoints see them; a work's status moves on
 * when it is read.
 */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Registers its handlers on BackendServer through register. Each creating handler stores the
 * work's finished fields in a pending done object with a readyAt time. Then work and works call
 * advance, so the first read after that time merges those fields into the work. When a clone or
 * digital human finishes that way, advance also adds a style that only its owner gets.
 */
final class DigitalRoutes {
    static final int CLONE = 2040, CARD_VIDEO = 2022, PUBLIC_AVATAR = 2023, SPEECH = 2010;
    static final Set<Integer> AVATAR_TYPES = Set.of(2030, 2031, 2032);
    static final int GREEN_SCREEN = 2032;
    private static final Set<Integer> MINE = Set.of(CLONE, CARD_VIDEO, PUBLIC_AVATAR, SPEECH, 2030, 2031, 2032);
    static final long TRAIN_MS = 4000, AVATAR_TRAIN_MS = 1000, SPEECH_MS = 1000, VIDEO_MS = 1500;
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String SENTENCES = """
            [{"audioId": 1, "text": "The weather is lovely today, let's go for a walk together."},
             {"audioId": 2, "text": "Welcome to my live room, follow me if you like what you see."},
             {"audioId": 3, "text": "This product is light and sturdy, easy to carry every day."},
             {"audioId": 4, "text": "Learning is a joy when you make a little progress every day."},
             {"audioId": 5, "text": "Thank you all for your support, see you next time."}]""";
    private static final String STYLES = """
            [{"drawStyleId": 801, "styleType": 2071, "styleName": "Business"},
             {"drawStyleId": 802, "styleType": 2071, "styleName": "Simple"},
             {"drawStyleId": 811, "styleType": 2081, "related": [801], "styleName": "Blue business", "styleSrcName": "sw01",
              "styleImage": "{base}img/blue-card-320x180.png", "styleSrcImage": "{base}img/blue-card-1280x720.png"},
             {"drawStyleId": 812, "styleType": 2081, "related": [801, 802], "styleName": "White simple", "styleSrcName": "sw02",
              "styleImage": "{base}img/white-card-320x180.png", "styleSrcImage": "{base}img/white-card-1280x720.png"}]""";

    private final BackendServer s;
    private long nextId = 5_000_001L, nextTrade = 1;
    private final Map<String, JSONObject> orders = new HashMap<>();

    private DigitalRoutes(BackendServer s) {
        this.s = s;
    }

    static void register(BackendServer s) {
        new DigitalRoutes(s).routes();
    }

    private void routes() {
        JSONArray styles = s.data.getJSONArray("styles");
        for (Object o : JSON.parseArray(STYLES.replace("{base}", s.url()))) {
            JSONObject style = (JSONObject) o;
            if (style.getIntValue("styleType") == 2021) style.put("styleAudioUrl", s.keep("voice", style.getLongValue("drawStyleId") + ".wav",
                    Media.speech(style.getString("styleName") + " says hello", 1)));
            styles.add(style);
        }

        s.on("DrawWork_avatarAudioModelDemonstration", true, r -> BackendServer.ok(JSON.parseArray(SENTENCES)));
        s.on("DrawWork_avatarAudioModelDetect", true, this::detect);
        s.on("DrawWork_createAvatarAudioModelDrawWork", true, this::createClone);
        s.on("DrawWork_myAvatarAudioModelDrawWorkList", true, r -> works(r, w -> w.getIntValue("workType") == CLONE));

        s.on("DrawWork_createAvatarVideoModelDrawWork", true, this::createAvatar);
        s.on("DrawWork_myAvatarVideoModelDrawWorkList", true, r -> works(r, w -> r.get("workType").isEmpty()
                ? AVATAR_TYPES.contains(w.getIntValue("workType")) : w.getString("workType").equals(r.get("workType"))));
        s.on("DrawStyle_myAvatarVideoModelDrawStyle", true, r -> {
            JSONObject w = work(r);
            if (w == null || !AVATAR_TYPES.contains(w.getIntValue("workType"))) return BackendServer.fail("No such digital human");
            if (w.getIntValue("workResultStatus") != 200) return BackendServer.fail("The digital human is not trained yet");
            return BackendServer.ok(w.getJSONObject("styleConfig"));
        });
        s.on("DrawStyle_singleDrawStyle", false, r -> {
            for (Object o : s.data.getJSONArray("styles")) {
                JSONObject style = (JSONObject) o;
                if (style.getLongValue("drawStyleId") == r.num("drawStyleId", -1)
                        && (r.get("styleType").isEmpty() || style.getString("styleType").equals(r.get("styleType")))) {
                    return BackendServer.ok(style);
                }
            }
            return BackendServer.fail("No such style");
        });

        s.on("MallOrder_createAvatarAudioModelDrawWorkOrder", true, r -> order(r, Set.of(CLONE)));
        s.on("MallOrder_createAvatarVideoModelDrawWorkOrder", true, r -> order(r, AVATAR_TYPES));
        s.on("MallOrder_payMallOrderInfo", true, r -> {
            JSONObject order = orders.get(r.get("tradeNo"));
            if (order == null || order.getLongValue("userId") != r.user().id) return BackendServer.fail("No such order");
            // Paying it goes through the pay endpoints (AccountRoutes), which never report paid.
            String tran = "T" + order.getString("tradeNo");
            List<JSONObject> records = s.trans.computeIfAbsent(r.user().id, id -> new ArrayList<>());
            if (records.stream().noneMatch(t -> tran.equals(t.getString("tranOrderId")))) {
                records.add(0, AccountRoutes.record(tran, "Digital human training", "Digital human", -order.getDoubleValue("payMoney"), 0));
            }
            JSONObject pay = new JSONObject(true);
            pay.put("tranOrderId", tran);
            return BackendServer.ok(pay);
        });
        s.on("DrawWork_createAvatarAudioDrawWork", true, r -> {
            String text = r.get("voiceText");
            JSONObject voice = style(r.num("voiceDrawStyleId", -1), 2021);
            if (voice == null) return BackendServer.fail("Choose a voice");
            if (text.isEmpty()) return BackendServer.fail("Enter the text to read");
            JSONObject w = newWork(r, SPEECH, voice.getString("styleName"));
            w.put("workText", text);
            JSONObject done = done(w, SPEECH_MS);
            done.put("workAudioUrl", s.keep("speech", w.getLongValue("drawWorkId") + ".wav", Media.speech(text, rate(r))));
            return result(w);
        });
        s.on("DrawWork_singleDrawWork", true, r -> {
            // Only this area's works: the other areas answer for theirs.
            JSONObject w = work(r);
            return w == null || !MINE.contains(w.getIntValue("workType")) ? BackendServer.fail("No such work") : BackendServer.ok(w);
        });

        s.on("DrawWork_createAvatarCardVideoDrawWork", true, r -> {
            String text = r.get("voiceText");
            JSONObject voice = style(r.num("voiceDrawStyleId", -1), 2021);
            byte[] card = s.file(r.get("workInputImage"));
            if (voice == null) return BackendServer.fail("Choose a voice");
            if (text.isEmpty()) return BackendServer.fail("Enter the text to read");
            if (card == null) return BackendServer.fail("Upload the card picture first");
            JSONObject w = newWork(r, CARD_VIDEO, text.length() > 12 ? text.substring(0, 12) : text);
            w.put("workInputImage", r.get("workInputImage"));
            w.put("workCoverImage", r.get("workInputImage"));
            byte[] avi = Media.video(Media.seconds(Media.speech(text, rate(r))), r.get("workInputImage") + text);
            done(w, VIDEO_MS).put("workVideoUrl", s.keep("video", w.getLongValue("drawWorkId") + ".avi", avi));
            return result(w);
        });
        s.on("DrawWork_myAvatarCardVideoDrawWorkList", true, r -> works(r, w -> w.getIntValue("workType") == CARD_VIDEO));

        s.on("DrawWork_createAvatarVideoModelPublicDrawWork", true, r -> {
            JSONObject avatar = null;
            for (JSONObject w : r.user().works) {
                JSONObject config = w.getJSONObject("styleConfig");
                if (config != null && config.getLongValue("avatarDrawStyleId") == r.num("avatarDrawStyleId", -1)) avatar = w;
            }
            if (avatar == null) return BackendServer.fail("No such digital human");
            if (style(r.num("voiceDrawStyleId", -1), 2021) == null) return BackendServer.fail("Choose a voice");
            if (r.get("voiceText").isEmpty()) return BackendServer.fail("Enter the text to read");
            JSONObject w = newWork(r, PUBLIC_AVATAR, avatar.getString("workTitle"));
            w.put("workResultStatus", 200);
            w.put("workCoverImage", avatar.getString("workCoverImage"));
            w.put("avatarDrawStyleId", r.num("avatarDrawStyleId", 0));
            w.put("workText", r.get("voiceText"));
            w.put("popularity", 0);
            w.put("pollQuantity", 0);
            return result(w);
        });
        s.on("DrawWork_myAvatarVideoModelPublicDrawWorkList", true, r -> works(r, w -> w.getIntValue("workType") == PUBLIC_AVATAR));
        s.on("DrawWorkStar_avatarVideoModelPulichDrawWorkList", false, r -> {
            List<JSONObject> all = new ArrayList<>();
            for (BackendServer.User u : s.users.values()) {
                for (JSONObject w : u.works) if (w.getIntValue("workType") == PUBLIC_AVATAR) all.add(w);
            }
            Comparator<JSONObject> order = Comparator.comparingLong(w -> -w.getLongValue("drawWorkId"));
            if (r.num("popularityOrderType", 0) == 2) order = Comparator.comparingInt((JSONObject w) -> -w.getIntValue("popularity")).thenComparing(order);
            if (r.num("pollQuantityOrderType", 0) == 2) order = Comparator.comparingInt((JSONObject w) -> -w.getIntValue("pollQuantity")).thenComparing(order);
            all.sort(order);
            return BackendServer.list(new ArrayList<>(all), r, true);
        });
        s.on("CollectDrawWork_visitOther", true, r -> {
            for (BackendServer.User u : s.users.values()) {
                for (JSONObject w : u.works) {
                    if (w.getLongValue("drawWorkId") == r.num("drawWorkId", -1)) {
                        w.put("popularity", w.getIntValue("popularity") + 1);
                        return BackendServer.ok("ok");
                    }
                }
            }
            return BackendServer.fail("No such work");
        });
    }

    // ---- sound clone

    private BackendServer.Reply detect(BackendServer.Req r) {
        long audioId = r.num("audioId", -1);
        if (JSON.parseArray(SENTENCES).stream().noneMatch(o -> ((JSONObject) o).getLongValue("audioId") == audioId)) {
            return BackendServer.fail("No such sentence");
        }
        byte[] audio = s.file(r.get("audioUrl"));
        if (audio == null) return BackendServer.fail("Upload the recording first");
        String reason = audible(audio) ? "" : "No clear voice was heard; record it again somewhere quiet";
        JSONObject result = new JSONObject(true);
        result.put("audioId", audioId);
        result.put("audioPath", r.get("audioUrl"));
        result.put("isPass", reason.isEmpty() ? 1 : 0);
        result.put("pass", reason.isEmpty());
        result.put("reason", reason);
        return BackendServer.ok(result);
    }

    /** A WAV passes when its loudest sample is above a whisper; other files when they hold at least a second of sound. */
    static boolean audible(byte[] audio) {
        if (audio.length > 44 && new String(audio, 0, 4, StandardCharsets.ISO_8859_1).equals("RIFF")) {
            ByteBuffer pcm = ByteBuffer.wrap(audio, 44, audio.length - 44).order(ByteOrder.LITTLE_ENDIAN);
            int peak = 0;
            while (pcm.remaining() >= 2) peak = Math.max(peak, Math.abs(pcm.getShort()));
            return peak > 1000;
        }
        return audio.length >= 4000;
    }

    private BackendServer.Reply createClone(BackendServer.Req r) {
        if (r.get("workTitle").isEmpty()) return BackendServer.fail("Enter a name");
        if (r.get("workInputImage").isEmpty()) return BackendServer.fail("Upload an avatar");
        JSONObject prompt;
        try {
            prompt = JSON.parseObject(r.get("inputPrompt"));
        } catch (RuntimeException e) {
            return BackendServer.fail("The recordings can't be read");
        }
        JSONArray samples = prompt == null ? null : prompt.getJSONArray("aldaTorInfoDataDtos");
        int needed = JSON.parseArray(SENTENCES).size();
        if (samples == null || samples.size() < needed) return BackendServer.fail("Record all " + needed + " sentences");
        List<String> distinct = new ArrayList<>();
        for (Object o : samples) {
            JSONObject sample = (JSONObject) o;
            byte[] audio = s.file(sample.getString("audioUrl"));
            if (sample.getIntValue("isSuccess") != 1 || audio == null) return BackendServer.fail("Sentence " + sample.getLongValue("audioId") + " has not passed");
            String print = Arrays.hashCode(audio) + ":" + audio.length;
            if (!distinct.contains(print)) distinct.add(print);
        }
        JSONObject w = null;
        if (r.num("drawWorkId", 0) > 0) {
            w = work(r);
            if (w == null || w.getIntValue("workType") != CLONE) return BackendServer.fail("No such clone");
            r.user().works.remove(w);
            r.user().works.add(w);
        }
        if (w == null) w = newWork(r, CLONE, r.get("workTitle"));
        w.put("workTitle", r.get("workTitle"));
        w.put("workImage", r.get("workInputImage"));
        w.put("workInputImage", r.get("workInputImage"));
        w.put("inputPrompt", r.get("inputPrompt"));
        w.put("workResultStatus", 100);
        w.put("workResultMsg", "");
        JSONObject done = done(w, TRAIN_MS);
        if (distinct.size() < samples.size()) {
            // The same recording sent for several sentences can't teach a voice.
            done.put("workResultStatus", 199);
            done.put("workResultMsg", "Several sentences have the same recording; record them again");
        } else {
            done.put("voiceOf", samples.getJSONObject(0).getString("audioUrl"));
        }
        return BackendServer.ok(String.valueOf(w.getLongValue("drawWorkId")));
    }

    // ---- digital humans and orders

    private BackendServer.Reply createAvatar(BackendServer.Req r) {
        int type = (int) r.num("workType", 2030);
        if (!AVATAR_TYPES.contains(type)) return BackendServer.fail("Unknown digital human type " + type);
        if (r.get("workTitle").isEmpty()) return BackendServer.fail("Enter a title");
        if (s.file(r.get("inputVideoUrl")) == null) return BackendServer.fail("Upload the video first");
        JSONObject w = null;
        if (r.num("drawWorkId", 0) > 0) {
            w = work(r);
            if (w == null || !AVATAR_TYPES.contains(w.getIntValue("workType"))) return BackendServer.fail("No such digital human");
        }
        if (w == null) w = newWork(r, type, r.get("workTitle"));
        JSONObject plan = s.data.getJSONObject("plans").getJSONObject(String.valueOf(r.user().memberLevel));
        double price = plan == null ? 0 : plan.getDoubleValue(type == GREEN_SCREEN ? "createAvatarBgVideoModelPrice" : "createAvatarVideoModelPrice");
        String cover = coverOf(r.user(), r.get("inputVideoUrl"));
        w.put("workTitle", r.get("workTitle"));
        w.put("inputVideoUrl", r.get("inputVideoUrl"));
        w.put("workCoverImage", cover != null ? cover : s.url() + "img/" + r.get("workTitle").replaceAll("[^A-Za-z0-9]", "") + "-360x640.png");
        w.put("price", price);
        w.put("workResultMsg", "");
        w.remove("orderCreateInfo");
        w.put("workResultStatus", price > 0 ? 80 : 100);
        if (price <= 0) trainAvatar(w);
        return result(w);
    }

    /** Training ends with the uploaded video as the preview and the digital human as a style of its own. */
    private void trainAvatar(JSONObject w) {
        JSONObject done = done(w, AVATAR_TRAIN_MS);
        done.put("workVideoUrl", w.getString("inputVideoUrl"));
        JSONObject config = new JSONObject(true);
        config.put("avatarDrawStyleId", w.getLongValue("drawWorkId"));
        config.put("avatarDrawStyleImage", w.getString("workCoverImage"));
        config.put("sizeDrawStyleId", w.getIntValue("workType") == GREEN_SCREEN ? 102 : 101);
        done.put("styleConfig", config);
    }

    /** The picture the user uploaded after the video (the app sends its first frame so), unless another video came first. */
    private String coverOf(BackendServer.User user, String video) {
        List<String> mine = s.uploads.getOrDefault(user.id, List.of());
        for (int i = mine.indexOf(video) + 1; i > 0 && i < mine.size(); i++) {
            if (mine.get(i).contains("/upload/video/")) return null;
            if (mine.get(i).contains("/upload/image/")) return mine.get(i);
        }
        return null;
    }

    /** The video a user uploaded for their trained digital human of this style id, or null. */
    static String uploadedVideo(BackendServer.User user, long avatarStyleId) {
        for (JSONObject w : user.works) {
            JSONObject config = w.getJSONObject("styleConfig");
            if (config != null && config.getLongValue("avatarDrawStyleId") == avatarStyleId) return w.getString("inputVideoUrl");
        }
        return null;
    }

    private BackendServer.Reply order(BackendServer.Req r, Set<Integer> types) {
        JSONObject w = work(r);
        if (w == null || !types.contains(w.getIntValue("workType"))) return BackendServer.fail("No such work");
        if (w.getIntValue("workResultStatus") != 80) return BackendServer.fail("This work needs no payment");
        JSONObject order = new JSONObject(true);
        order.put("tradeNo", String.format("D%s%04d", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")), nextTrade++));
        order.put("payMoney", w.getDoubleValue("price"));
        w.put("orderCreateInfo", order);
        JSONObject kept = new JSONObject(order);
        kept.put("userId", r.user().id);
        kept.put("drawWorkId", w.getLongValue("drawWorkId"));
        orders.put(order.getString("tradeNo"), kept);
        return BackendServer.ok(order);
    }

    // ---- works

    private JSONObject newWork(BackendServer.Req r, int type, String title) {
        JSONObject w = new JSONObject(true);
        w.put("drawWorkId", nextId++);
        w.put("userId", r.user().id);
        w.put("workType", type);
        w.put("workTitle", title);
        w.put("workResultStatus", 100);
        w.put("createTime", LocalDateTime.now().format(TIME));
        r.user().works.add(w);
        return w;
    }

    /** What the work becomes after ms: status 200 and the fields put on the returned object. */
    private static JSONObject done(JSONObject w, long ms) {
        JSONObject done = new JSONObject(true);
        done.put("workResultStatus", 200);
        w.put("readyAt", System.currentTimeMillis() + ms);
        w.put("done", done);
        return done;
    }

    /** Moves a work on: a paid order starts training; finished training applies its result. */
    private void advance(BackendServer.User user, JSONObject w) {
        if (w.getIntValue("workResultStatus") == 80 && w.getBooleanValue("paid")) {
            w.put("workResultStatus", 100);
            trainAvatar(w);
        }
        JSONObject done = w.getJSONObject("done");
        if (done == null || System.currentTimeMillis() < w.getLongValue("readyAt")) return;
        w.remove("done");
        w.remove("readyAt");
        String voiceOf = (String) done.remove("voiceOf");
        w.putAll(done);
        if (voiceOf != null) {
            ownStyle(user, w, 2021, List.of(3989L, 3990L), w.getString("workImage")).put("styleAudioUrl", voiceOf);
        }
        JSONObject config = done.getJSONObject("styleConfig");
        if (config != null) {  // a trained digital human is a style (2011) of its own, for its size
            ownStyle(user, w, 2011, new ArrayList<>(List.of(config.getLongValue("sizeDrawStyleId"))), w.getString("workCoverImage"));
        }
    }

    /** A style that a finished work gives its owner alone, under the work's id. */
    private JSONObject ownStyle(BackendServer.User user, JSONObject w, int type, List<Long> related, String image) {
        JSONObject style = new JSONObject(true);
        style.put("drawStyleId", w.getLongValue("drawWorkId"));
        style.put("styleType", type);
        style.put("related", related);
        style.put("exclusiveUserId", user.id);
        style.put("styleName", w.getString("workTitle"));
        style.put("styleImage", image);
        s.data.getJSONArray("styles").add(style);
        return style;
    }

    private JSONObject work(BackendServer.Req r) {
        for (JSONObject w : r.user().works) {
            if (w.getLongValue("drawWorkId") == r.num("drawWorkId", -1)) {
                advance(r.user(), w);
                return w;
            }
        }
        return null;
    }

    private BackendServer.Reply works(BackendServer.Req r, java.util.function.Predicate<JSONObject> which) {
        List<Object> found = new ArrayList<>();
        List<JSONObject> all = r.user().works;
        for (int i = all.size() - 1; i >= 0; i--) {
            JSONObject w = all.get(i);
            if (which.test(w)) {
                advance(r.user(), w);
                found.add(w);
            }
        }
        return BackendServer.list(found, r, true);
    }

    private static BackendServer.Reply result(JSONObject w) {
        JSONObject result = new JSONObject(true);
        result.put("drawWorkId", w.getLongValue("drawWorkId"));
        return BackendServer.ok(result);
    }

    private JSONObject style(long id, int type) {
        for (Object o : s.data.getJSONArray("styles")) {
            JSONObject style = (JSONObject) o;
            if (style.getLongValue("drawStyleId") == id && style.getIntValue("styleType") == type) return style;
        }
        return null;
    }

    private static double rate(BackendServer.Req r) {
        try {
            double rate = Double.parseDouble(r.get("voiceSpeechRate"));
            return rate > 0 ? rate : 1;
        } catch (NumberFormatException e) {
            return 1;
        }
    }
}
