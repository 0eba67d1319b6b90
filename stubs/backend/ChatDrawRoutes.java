/*
 * Stand-in for the app's backend (can't be had here): the AI chat and AI drawing endpoints. Both
 * are works (DrawWork_createWelnoTiaWork) kept in the user's works and polled through
 * DrawWork_singleDrawWork, which the other areas' routes serve from the user's works. A chat
 * message (inputActionSourceType 40) counts against the day's chats of the user's plan; its reply
 * is written from the prompt, the chat role and the earlier prompt of the conversation, and comes
 * out a part per read: pending (100) with a growing workText for two reads, then done (200) with
 * all of it. A drawing is a picture labelled with the prompt and sized by the chosen size style;
 * it is pending (100) for its first second, then done. Works move on as they are sent out,
 * whichever endpoint sends them. A done drawing is a draft until DrawWork_complementDrawWork saves
 * it to the user's works. The drawing options (models, sizes, styles, decoration tags) and the
 * prompt ideas are added to the server's data here.
 */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

final class ChatDrawRoutes {
    /** The app compares a refused chat's message with its text_toast_undercount: the same text. */
    static final String UNDERCOUNT = "Today's AI chats are used up";
    static final int CHAT_SOURCE = 40, WORK_TYPE_CHAT = 40, WORK_TYPE_DRAWING = 1;
    static final int PENDING = 100, DONE = 200, FAILED = 199;
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final long DRAWING_MS = 1000;
    /** drawWorkIds of this area start here, apart from the other areas' works. */
    private static final AtomicLong NEXT_ID = new AtomicLong(7_000_001);

    private static final String OPTIONS = """
            [
              {"drawStyleId": 701, "styleType": 1001, "styleName": "Realistic", "styleDesc": "Photographic detail"},
              {"drawStyleId": 702, "styleType": 1001, "styleName": "Anime", "styleDesc": "Clean lines, bright colours"},
              {"drawStyleId": 703, "styleType": 1001, "styleName": "Ink", "styleDesc": "Brush and ink", "isVipExclusive": 1},
              {"drawStyleId": 711, "styleType": 1002, "styleName": "Square", "styleDesc": "Scale 1:1", "width": 1, "height": 1},
              {"drawStyleId": 712, "styleType": 1002, "styleName": "Portrait", "styleDesc": "Scale 3:4", "width": 3, "height": 4},
              {"drawStyleId": 713, "styleType": 1002, "styleName": "Wide", "styleDesc": "Scale 16:9", "width": 16, "height": 9},
              {"drawStyleId": 721, "styleType": 1003, "styleName": "Oil painting", "styleImage": "{base}img/oil-painting-120x120.png"},
              {"drawStyleId": 722, "styleType": 1003, "styleName": "Watercolour", "styleImage": "{base}img/watercolour-120x120.png"},
              {"drawStyleId": 723, "styleType": 1003, "styleName": "Cyberpunk", "styleImage": "{base}img/cyberpunk-120x120.png"},
              {"drawStyleId": 724, "styleType": 1003, "styleName": "Sketch", "styleImage": "{base}img/sketch-120x120.png"},
              {"drawStyleId": 731, "styleType": 1004, "styleName": "High detail"},
              {"drawStyleId": 732, "styleType": 1004, "styleName": "Soft light"},
              {"drawStyleId": 733, "styleType": 1004, "styleName": "Vivid colours"},
              {"drawStyleId": 734, "styleType": 1004, "styleName": "Wide angle"}
            ]""";
    private static final String IDEAS = """
            ["A lighthouse on a cliff at sunset", "A cat reading a book by the window",
             "A city street in the rain at night", "Mountains over a lake in the morning mist"]""";

    private final BackendServer s;

    private ChatDrawRoutes(BackendServer s) {
        this.s = s;
    }

    static void register(BackendServer s) {
        ChatDrawRoutes routes = new ChatDrawRoutes(s);
        JSONArray styles = s.data.getJSONArray("styles");
        for (Object o : JSON.parseArray(OPTIONS.replace("{base}", s.url()))) styles.add(o);
        routes.routes();
    }

    private void routes() {
        s.on("DrawStyle_drawStyleDefaultWordList", false, r -> {
            List<Object> words = new ArrayList<>();
            for (Object idea : JSON.parseArray(IDEAS)) {
                JSONObject word = new JSONObject(true);
                word.put("defaultWord", idea);
                words.add(word);
            }
            return BackendServer.list(words, r, false);
        });
        s.on("DrawWork_createWelnoTiaWork", true, this::create);
        s.on("DrawWork_singleDrawWorkStyleInfo", true, this::styleInfo);
        s.on("DrawWork_singleDrawWorkHdImage", true, r -> {
            JSONObject work = find(r, r.num("drawWorkId", -1));
            if (work == null || work.getIntValue("workResultStatus") != DONE) return BackendServer.fail("The picture is not ready");
            JSONObject hd = new JSONObject(true);
            hd.put("drawWorkId", work.getLongValue("drawWorkId"));
            hd.put("workHdImage", work.getString("workImage"));
            return BackendServer.ok(hd);
        });
        s.on("DrawWork_myDrawWorkList", true, r -> BackendServer.list(drawings(r, true), r, true));
        s.on("DrawWork_myDraftDrawWorkList", true, r -> BackendServer.list(drawings(r, false), r, true));
        s.on("DrawWork_myDraftDrawWorkCount", true, r -> {
            JSONObject count = new JSONObject(true);
            count.put("publicDarwWorkCount", drawings(r, false).size());
            return BackendServer.ok(count);
        });
        s.on("DrawWork_complementDrawWork", true, r -> {
            JSONObject work = find(r, r.num("drawWorkId", -1));
            if (work == null || work.getIntValue("workType") != WORK_TYPE_DRAWING) return BackendServer.fail("No such drawing");
            if (work.getIntValue("workResultStatus") != DONE) return BackendServer.fail("The drawing is not ready");
            String title = r.get("workTitle");
            work.put("workTitle", title.isEmpty() ? shortTitle(work.getString("inputPrompt")) : title);
            work.put("isSaved", 1);
            return BackendServer.ok("Saved to your works");
        });
        s.on("DrawWork_batchRemoveDrawWork", true, r -> {
            Set<Long> ids = new HashSet<>();
            for (String id : r.get("drawWorkIdStr").split(",")) {
                if (id.trim().matches("\\d+")) ids.add(Long.parseLong(id.trim()));
            }
            if (ids.isEmpty()) return BackendServer.fail("Choose the works to delete");
            int before = r.user().works.size();
            r.user().works.removeIf(w -> w.getIntValue("workType") == WORK_TYPE_DRAWING && ids.contains(w.getLongValue("drawWorkId")));
            int removed = before - r.user().works.size();
            return removed == 0 ? BackendServer.fail("No such work") : BackendServer.ok("Deleted " + removed);
        });
    }

    // ---- creating works

    private BackendServer.Reply create(BackendServer.Req r) {
        if (!r.get("drawWorkId").isEmpty()) {
            JSONObject source = find(r, r.num("drawWorkId", -1));
            if (source == null || source.getIntValue("workType") != WORK_TYPE_DRAWING) return BackendServer.fail("No such drawing");
            return drawing(r, source.getString("inputPrompt"), source.getLongValue("genModelDrawStyleId"),
                    source.getLongValue("sizeDrawStyleId"), source.getString("categoryDrawStyleIdStr"),
                    source.getString("embellishDrawStyleIdStr"));
        }
        String prompt = r.get("inputPrompt");
        if (prompt.isEmpty()) return BackendServer.fail("Enter a prompt");
        if (r.num("inputActionSourceType", 0) == CHAT_SOURCE) return chat(r, prompt);
        return drawing(r, prompt, r.num("genModelDrawStyleId", 0), r.num("sizeDrawStyleId", 0),
                r.get("categoryDrawStyleIdStr"), r.get("embellishDrawStyleIdStr"));
    }

    private BackendServer.Reply chat(BackendServer.Req r, String prompt) {
        BackendServer.User u = r.user();
        if (!u.chatDay.equals(LocalDate.now().toString())) {
            u.chatDay = LocalDate.now().toString();
            u.chatUsedToday = 0;
        }
        int perDay = s.data.getJSONObject("plans").getJSONObject(String.valueOf(u.memberLevel)).getIntValue("dayChatAiWorkCount");
        if (u.chatUsedToday >= perDay) return BackendServer.fail(UNDERCOUNT);
        u.chatUsedToday++;
        JSONObject earlier = r.get("conversationDrawWorkId").isEmpty() ? null : find(r, r.num("conversationDrawWorkId", -1));
        JSONObject role = style(r.num("chatDrawStyleId", 0));
        String text = reply(role == null ? "" : role.getString("styleName"), prompt,
                earlier == null ? null : earlier.getString("inputPrompt"));
        Work work = new Work(3, text, 0);
        fill(work, WORK_TYPE_CHAT, prompt);
        work.put("chatDrawStyleId", r.num("chatDrawStyleId", 0));
        work.put("llmModelDrawStyleId", r.num("llmModelDrawStyleId", 0));
        work.put("conversationDrawWorkId", earlier == null ? 0 : earlier.getLongValue("drawWorkId"));
        u.works.add(work);
        return created(work);
    }

    private BackendServer.Reply drawing(BackendServer.Req r, String prompt, long modelId, long sizeId, String styleIds, String tagIds) {
        JSONObject model = style(modelId), size = style(sizeId);
        if (model != null && model.getIntValue("isVipExclusive") == 1 && !isVip(r.user())) {
            return BackendServer.fail("This model is for VIP members");
        }
        int w = size == null ? 1 : Math.max(1, size.getIntValue("width")), h = size == null ? 1 : Math.max(1, size.getIntValue("height"));
        int width = w >= h ? 512 : 512 * w / h, height = h >= w ? 512 : 512 * h / w;
        Work work = new Work(0, null, System.currentTimeMillis() + DRAWING_MS);
        fill(work, WORK_TYPE_DRAWING, prompt);
        long id = work.getLongValue("drawWorkId");
        String label = String.join("-", words(prompt).subList(0, Math.min(4, words(prompt).size()))) + "-no." + id;
        work.put("workImage", s.url() + "img/" + URLEncoder.encode(label, StandardCharsets.UTF_8).replace("+", "%20")
                + "-" + width + "x" + height + ".png");
        work.put("genModelDrawStyleId", modelId);
        work.put("sizeDrawStyleId", sizeId);
        work.put("categoryDrawStyleIdStr", styleIds == null ? "" : styleIds);
        work.put("embellishDrawStyleIdStr", tagIds == null ? "" : tagIds);
        work.put("width", width);
        work.put("height", height);
        work.put("isSaved", 0);
        work.put("popularity", 0);
        r.user().works.add(work);
        return created(work);
    }

    private static void fill(Work work, int workType, String prompt) {
        work.put("drawWorkId", NEXT_ID.getAndIncrement());
        work.put("workType", workType);
        work.put("inputPrompt", prompt);
        work.put("workTitle", "");
        work.put("workText", "");
        work.put("workImage", "");
        work.put("workResultStatus", PENDING);
        work.put("workResultMsg", "");
        work.put("createTime", LocalDateTime.now().format(TIME));
    }

    private static BackendServer.Reply created(JSONObject work) {
        JSONObject result = new JSONObject(true);
        result.put("drawWorkId", work.getLongValue("drawWorkId"));
        return BackendServer.ok(result);
    }

    /**
     * A work that moves on as it is read (each serialization is a read): a chat reply gives one
     * more part of its text per read and is done at its last part; a drawing is done once its time
     * has come.
     */
    static final class Work extends JSONObject {
        private int partsLeft;
        private final int parts;
        private final String text;
        private final long readyAt;

        Work(int parts, String text, long readyAt) {
            super(true);
            this.parts = parts;
            this.partsLeft = parts;
            this.text = text;
            this.readyAt = readyAt;
        }

        @Override
        public Set<Map.Entry<String, Object>> entrySet() {
            advance();
            return super.entrySet();
        }

        /** A read: the next part of a chat reply, or a drawing done when its time has come. */
        synchronized void advance() {
            if (text != null && partsLeft > 0 && getIntValue("workResultStatus") == PENDING) {
                partsLeft--;
                put("workText", text.substring(0, (parts - partsLeft) * text.length() / parts));
                if (partsLeft == 0) put("workResultStatus", DONE);
            }
            refresh();
        }

        /** A drawing is done once its time has come (a chat reply moves on only as it is read). */
        synchronized void refresh() {
            if (text == null && getIntValue("workResultStatus") == PENDING && System.currentTimeMillis() >= readyAt) {
                put("workResultStatus", DONE);
            }
        }
    }

    // ---- the reply of a chat

    /** Written from the prompt's words, in the manner of the chat role, after the earlier prompt. */
    static String reply(String role, String prompt, String earlierPrompt) {
        List<String> words = words(prompt);
        List<String> keys = new ArrayList<>(words);
        keys.sort((a, b) -> b.length() - a.length());
        keys = keys.subList(0, Math.min(3, keys.size()));
        StringBuilder text = new StringBuilder();
        if (earlierPrompt != null) text.append("Going on from \"").append(earlierPrompt).append("\": ");
        switch (role) {
            case "Poet" -> {
                for (String word : keys) {
                    text.append(Character.toUpperCase(word.charAt(0))).append(word.substring(1))
                            .append(" drifts where the evening goes,\n");
                }
                text.append("and ").append(words.isEmpty() ? "silence" : words.get(words.size() - 1)).append(" is all the poem knows.");
            }
            case "Translator" -> {
                List<String> reversed = new ArrayList<>(words);
                java.util.Collections.reverse(reversed);
                text.append("Word by word, back to front: ").append(String.join(" ", reversed)).append('.');
            }
            default -> text.append("You asked: \"").append(prompt).append("\". That is ").append(words.size())
                    .append(words.size() == 1 ? " word" : " words").append("; it turns on ")
                    .append(keys.isEmpty() ? "nothing in particular" : String.join(", ", keys)).append('.');
        }
        return text.toString();
    }

    private static List<String> words(String text) {
        List<String> words = new ArrayList<>();
        for (String word : text.split("[^\\p{L}\\p{N}]+")) if (!word.isEmpty()) words.add(word);
        return words;
    }

    private static String shortTitle(String prompt) {
        List<String> words = words(prompt);
        return String.join(" ", words.subList(0, Math.min(5, words.size())));
    }

    // ---- lookups

    private BackendServer.Reply styleInfo(BackendServer.Req r) {
        JSONObject work = find(r, r.num("drawWorkId", -1));
        if (work == null || work.getIntValue("workType") != WORK_TYPE_DRAWING) return BackendServer.fail("No such drawing");
        JSONObject info = new JSONObject(true);
        info.put("modelName", name(work.getString("genModelDrawStyleId")));
        info.put("sizeName", name(work.getString("sizeDrawStyleId")));
        info.put("styleName", name(work.getString("categoryDrawStyleIdStr")));
        info.put("tagNames", name(work.getString("embellishDrawStyleIdStr")));
        info.put("width", work.getIntValue("width"));
        info.put("height", work.getIntValue("height"));
        byte[] png = s.images.get(work.getString("workImage").substring(s.url().length()));
        info.put("imageSize", png == null ? "" : String.format("%.1f KB", png.length / 1024.0));
        return BackendServer.ok(info);
    }

    /** The names of the styles of a comma list of ids. */
    private String name(String ids) {
        List<String> names = new ArrayList<>();
        for (String id : String.valueOf(ids).split(",")) {
            JSONObject style = id.trim().matches("\\d+") ? style(Long.parseLong(id.trim())) : null;
            if (style != null) names.add(style.getString("styleName"));
        }
        return String.join(", ", names);
    }

    private JSONObject style(long id) {
        for (Object o : s.data.getJSONArray("styles")) {
            if (((JSONObject) o).getLongValue("drawStyleId") == id) return (JSONObject) o;
        }
        return null;
    }

    private boolean isVip(BackendServer.User u) {
        return s.data.getJSONObject("plans").getJSONObject(String.valueOf(u.memberLevel)).getIntValue("memberType") == 2;
    }

    private static JSONObject find(BackendServer.Req r, long id) {
        for (JSONObject work : r.user().works) {
            if (work.getLongValue("drawWorkId") != id) continue;
            if (work instanceof Work w) w.refresh();
            return work;
        }
        return null;
    }

    /** The user's done drawings, newest first: those saved to the works, or the drafts. */
    private static List<Object> drawings(BackendServer.Req r, boolean saved) {
        List<Object> found = new ArrayList<>();
        List<JSONObject> works = r.user().works;
        for (int i = works.size() - 1; i >= 0; i--) {
            JSONObject w = works.get(i);
            if (w.getIntValue("workType") == WORK_TYPE_DRAWING && w.getIntValue("workResultStatus") != FAILED
                    && (w.getIntValue("isSaved") == 1) == saved && (saved || isDone(w))) {
                found.add(w);
            }
        }
        return found;
    }

    private static boolean isDone(JSONObject w) {
        if (w instanceof Work work) work.refresh();
        return w.getIntValue("workResultStatus") == DONE;
    }
}
