/*
 * Stand-in for the backend's live-room endpoints (can't be had here), registered on BackendServer:
 * sound live items (a user's rooms, level 1, and each room's audio items, level 2, ordered by rank),
 * text-to-speech works (a silent WAV as long as the text takes to say), and the styles they read
 * (the rooms' digital humans, 2011; voices, 2021, and their categories, 2020). Files are read from
 * and kept in the server's store. A room is made with its digital human; an audio item gets its
 * video when it is made (the one the user uploaded for the room's digital human, else a plain AVI
 * as long as the audio, Media), so it is ready (itemStatus 200) with its length.
 */
package backend;

import backend.BackendServer.Reply;
import backend.BackendServer.Req;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

final class LiveRoutes {
    static final int ITEM_READY = 200, ITEM_FAILED = 300, AUDIO_WORK_TYPE = 4010;
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final BackendServer s;
    private final Map<Long, List<JSONObject>> items = new HashMap<>();
    private final AtomicLong nextId = new AtomicLong(80001);

    private LiveRoutes(BackendServer s) {
        this.s = s;
    }

    static void register(BackendServer s) {
        LiveRoutes live = new LiveRoutes(s);
        live.addStyles();
        s.on("DrawStyle_singleDrawStyle", false, live::singleStyle);
        s.on("SoundLiveItem_findSoundLiveItemList", true, live::findItems);
        s.on("SoundLiveItem_createSoundLiveItem", true, live::createItem);
        s.on("SoundLiveItem_modifySoundLiveItemRankNo", true, live::moveItem);
        s.on("SoundLiveItem_removeSoundLiveItem", true, live::removeItem);
        s.on("DrawWork_createAvatarAudioDrawWork", true, live::speak);
        s.on("DrawWork_singleDrawWork", true, r -> {
            long id = r.num("drawWorkId", -1);
            return r.user().works.stream().filter(w -> w.getLongValue("drawWorkId") == id).findFirst()
                    .map(w -> BackendServer.ok(w)).orElse(BackendServer.fail("No such work"));
        });
    }

    // ---- styles

    private JSONObject style(long id) {
        for (Object o : s.data.getJSONArray("styles")) {
            if (((JSONObject) o).getLongValue("drawStyleId") == id) return (JSONObject) o;
        }
        return null;
    }

    private Reply singleStyle(Req r) {
        JSONObject style = style(r.num("drawStyleId", -1));
        if (style == null || (!r.get("styleType").isEmpty() && style.getLongValue("styleType") != r.num("styleType", -1))) {
            return BackendServer.fail("No such style");
        }
        return BackendServer.ok(style);
    }

    /** The rooms' digital humans (2011, portrait), the voices (2021) and their categories (2020). */
    private void addStyles() {
        JSONArray styles = s.data.getJSONArray("styles");
        String[][] avatars = {{"7101", "Anna"}, {"7102", "Ben"}, {"7103", "Chloe"}};
        for (String[] a : avatars) {
            JSONObject st = newStyle(Long.parseLong(a[0]), 2011, a[1], List.of(101L));
            st.put("styleImage", s.url() + "img/" + a[1] + "-360x640.png");
            styles.add(st);
        }
        // The voices every screen picks from (the dubbing, the live rooms, the clone's own voices join
        // them), in two categories.
        styles.add(newStyle(3989, 2020, "Standard", List.of()));
        styles.add(newStyle(3990, 2020, "Lively", List.of()));
        String[][] voices = {{"7201", "Warm female", "3989"}, {"7202", "Calm male", "3989"}, {"7203", "Bright girl", "3990"}};
        for (String[] v : voices) {
            long id = Long.parseLong(v[0]);
            JSONObject st = newStyle(id, 2021, v[1], List.of(Long.parseLong(v[2])));
            st.put("styleAudioUrl", s.keep("voice", id + ".wav", Media.speech(v[1], 1)));
            styles.add(st);
        }
    }

    private static JSONObject newStyle(long id, int type, String name, List<Long> related) {
        JSONObject st = new JSONObject(true);
        st.put("drawStyleId", id);
        st.put("styleType", type);
        st.put("styleName", name);
        st.put("related", new JSONArray(new ArrayList<>(related)));
        return st;
    }

    // ---- sound live items

    private List<JSONObject> itemsOf(Req r) {
        return items.computeIfAbsent(r.user().id, k -> new ArrayList<>());
    }

    private JSONObject item(Req r, long id) {
        return itemsOf(r).stream().filter(i -> i.getLongValue("soundLiveItemId") == id).findFirst().orElse(null);
    }

    /** A room's items in their order. */
    private List<JSONObject> children(Req r, long parentId) {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject i : itemsOf(r)) if (i.getLongValue("parentSoundLiveItemId") == parentId) found.add(i);
        found.sort(Comparator.comparingInt((JSONObject i) -> i.getIntValue("rankNo")).thenComparingLong(i -> i.getLongValue("soundLiveItemId")));
        return found;
    }

    /** The rooms (newest first) or, with parentSoundLiveItemId, that room's items; a page of 10. */
    private Reply findItems(Req r) {
        List<Object> found = new ArrayList<>();
        if (r.get("parentSoundLiveItemId").isEmpty()) {
            List<JSONObject> rooms = new ArrayList<>(children(r, 0));
            rooms.sort(Comparator.comparingLong((JSONObject i) -> i.getLongValue("soundLiveItemId")).reversed());
            for (JSONObject i : rooms) if (i.getLongValue("itemType") == r.num("itemType", 501)) found.add(i);
        } else {
            found.addAll(children(r, r.num("parentSoundLiveItemId", -1)));
        }
        return BackendServer.list(found, r, true);
    }

    private Reply createItem(Req r) {
        String name = r.get("itemName");
        if (name.isEmpty()) return BackendServer.fail("Enter a name");
        int level = (int) r.num("itemLevel", 1);
        JSONObject item = new JSONObject(true);
        item.put("soundLiveItemId", nextId.getAndIncrement());
        item.put("itemType", r.num("itemType", 501));
        item.put("itemName", name);
        item.put("itemLevel", level);
        item.put("createTime", LocalDateTime.now().format(TIME));
        if (level == 1) {
            JSONObject avatar = style(r.num("avatarDrawStyleId", -1));
            if (avatar == null || avatar.getLongValue("styleType") != 2011) return BackendServer.fail("Choose a digital human");
            JSONObject config = new JSONObject(true);
            config.put("avatarDrawStyleId", avatar.getLongValue("drawStyleId"));
            config.put("avatarDrawStyleImage", avatar.getString("styleImage"));
            item.put("parentSoundLiveItemId", 0);
            item.put("avatarConfigData", config.toJSONString());
            item.put("itemStatus", ITEM_READY);
        } else {
            JSONObject room = item(r, r.num("parentSoundLiveItemId", -1));
            if (room == null || room.getIntValue("itemLevel") != 1) return BackendServer.fail("No such live room");
            byte[] audio = s.file(r.get("soundFileUrl"));
            if (audio == null) return BackendServer.fail("The audio file was not uploaded here");
            item.put("parentSoundLiveItemId", room.getLongValue("soundLiveItemId"));
            item.put("soundFileUrl", r.get("soundFileUrl"));
            item.put("rankNo", children(r, room.getLongValue("soundLiveItemId")).size() + 1);
            makeVideo(r, item, room, audio);
        }
        itemsOf(r).add(item);
        return BackendServer.ok(item);
    }

    /** The room's digital human speaking the audio: the item's video and length. */
    private void makeVideo(Req r, JSONObject item, JSONObject room, byte[] audio) {
        try {
            double seconds = Media.seconds(audio);
            long look = JSONObject.parseObject(room.getString("avatarConfigData")).getLongValue("avatarDrawStyleId");
            String uploaded = DigitalRoutes.uploadedVideo(r.user(), look);
            item.put("workVideoUrl", uploaded != null ? uploaded
                    : s.keep("live", item.getLongValue("soundLiveItemId") + ".avi", Media.video(seconds, look + item.getString("soundFileUrl"))));
            item.put("itemDuration", Math.round(seconds * 1000));
            item.put("itemStatus", ITEM_READY);
        } catch (RuntimeException e) {
            item.put("itemStatus", ITEM_FAILED);
            item.put("itemDuration", 0);
        }
    }

    /** Moves an item of a room to place rankNo (from 1); the others keep their order around it. */
    private Reply moveItem(Req r) {
        JSONObject moved = item(r, r.num("soundLiveItemId", -1));
        long parent = r.num("parentSoundLiveItemId", -1);
        if (moved == null || moved.getLongValue("parentSoundLiveItemId") != parent) return BackendServer.fail("No such item");
        List<JSONObject> order = children(r, parent);
        order.remove(moved);
        order.add((int) Math.max(0, Math.min(order.size(), r.num("rankNo", 1) - 1)), moved);
        for (int i = 0; i < order.size(); i++) order.get(i).put("rankNo", i + 1);
        return BackendServer.ok("Order saved");
    }

    /** Removes an item (a room with its items); the room's other items close the gap. */
    private Reply removeItem(Req r) {
        JSONObject item = item(r, r.num("soundLiveItemId", -1));
        if (item == null) return BackendServer.fail("No such item");
        long id = item.getLongValue("soundLiveItemId"), parent = item.getLongValue("parentSoundLiveItemId");
        itemsOf(r).removeIf(i -> i == item || i.getLongValue("parentSoundLiveItemId") == id);
        List<JSONObject> rest = children(r, parent);
        if (parent != 0) for (int i = 0; i < rest.size(); i++) rest.get(i).put("rankNo", i + 1);
        return BackendServer.ok("Deleted");
    }

    // ---- text to speech

    /** Voices the text with the voice, pace and volume asked; the work is done at once. */
    private Reply speak(Req r) {
        String text = r.get("voiceText");
        JSONObject voice = style(r.num("voiceDrawStyleId", -1));
        if (text.isEmpty()) return BackendServer.fail("Enter the text to voice");
        if (voice == null || voice.getLongValue("styleType") != 2021) return BackendServer.fail("Choose a voice");
        float rate;
        try {
            rate = Float.parseFloat(r.get("voiceSpeechRate"));
        } catch (NumberFormatException e) {
            rate = 1f;
        }
        byte[] wav = Media.speech(text, rate);
        long id = r.user().works.stream().mapToLong(w -> w.getLongValue("drawWorkId")).max().orElse(0) + 1;
        JSONObject work = new JSONObject(true);
        work.put("drawWorkId", Math.max(id, 90001));
        work.put("userId", r.user().id);
        work.put("workType", AUDIO_WORK_TYPE);
        work.put("workTitle", text.length() > 12 ? text.substring(0, 12) : text);
        work.put("workText", text);
        work.put("workAudioUrl", s.keep("speech", work.getLongValue("drawWorkId") + ".wav", wav));
        work.put("workResultStatus", ITEM_READY);
        work.put("createTime", LocalDateTime.now().format(TIME));
        r.user().works.add(work);
        JSONObject result = new JSONObject(true);
        result.put("drawWorkId", work.getLongValue("drawWorkId"));
        return BackendServer.ok(result);
    }
}
