/*
 * Stand-in for the app's backend (can't be had here): the account area's endpoints. Feedback kept
 * per user; image uploads kept in memory and served back under img/; member plans, member orders
 * and their payment transactions, which are created but never paid (both pay endpoints refuse, so
 * no membership and no balance ever change through an order); wallet balance and records (the
 * transactions, by kind); banks and the user's bank cards; invite rewards, invited users and the
 * user's own referrer; video-link extraction, whose work resolves the link given to its direct
 * video address at once.
 */
package backend;

import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class AccountRoutes {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final BackendServer s;
    private static final int VIDEO_LINK_WORK = 2090;

    private final Map<Long, List<JSONObject>> feedback = new HashMap<>();
    private final Map<Long, List<JSONObject>> linkWorks = new HashMap<>();
    private long nextId = 1;

    private AccountRoutes(BackendServer s) {
        this.s = s;
    }

    static void register(BackendServer s) {
        new AccountRoutes(s).routes();
    }

    private void routes() {
        s.on("YmUpload_image", true, this::uploadImage);
        s.on("FeedBack_addFeedBack", true, this::addFeedBack);
        s.on("FeedBack_selfFeedBack", true, r -> BackendServer.list(new ArrayList<>(mine(feedback, r)), r, true));
        s.on("DrawWork_createVideoToRealUrlDrawWork", true, this::extractVideoLink);
        s.on("DrawWork_singleDrawWork", true, this::singleDrawWork);
    }

    // ---- uploads

    private BackendServer.Reply uploadImage(BackendServer.Req r) {
        BackendServer.Upload file = r.files().get("file");
        if (file == null || file.bytes().length == 0) return BackendServer.fail("No file was sent");
        String name = file.fileName().replaceAll("[^A-Za-z0-9._-]", "_");
        String path = "img/upload-" + (nextId++) + "-" + name;
        s.images.put(path, file.bytes());
        JSONObject url = new JSONObject(true);
        url.put("url", s.url() + path);
        return BackendServer.ok(url);
    }

    // ---- feedback

    /** content comes as "#type#text": the text must not be empty; images is a comma list of URLs. */
    private BackendServer.Reply addFeedBack(BackendServer.Req r) {
        String content = r.get("content");
        String text = content.replaceFirst("^#[^#]*#", "").trim();
        if (text.isEmpty()) return BackendServer.fail("Describe the problem");
        List<String> images = new ArrayList<>();
        for (String url : r.get("images").split(",")) if (!url.isBlank()) images.add(url.trim());
        JSONObject item = new JSONObject(true);
        item.put("feedBackId", nextId++);
        item.put("title", r.get("title"));
        item.put("content", content);
        item.put("images", String.join(",", images));
        item.put("createTime", now());
        item.put("replyTime", "");
        item.put("replyContent", "");
        mine(feedback, r).add(0, item);
        return BackendServer.ok("Feedback received");
    }

    // ---- video-link extraction

    /**
     * inputPrompt is the text shared from a video app; the first link in it names the video. The
     * work is done at once: its workText is the direct address of that video, a clip kept here.
     */
    private BackendServer.Reply extractVideoLink(BackendServer.Req r) {
        Matcher link = Pattern.compile("https?://[^\\s，。]+").matcher(r.get("inputPrompt"));
        if (!link.find()) return BackendServer.fail("No video link found in the text");
        String address = link.group();
        String path = "img/video-" + Integer.toHexString(address.hashCode()) + ".mp4";
        s.images.computeIfAbsent(path, p -> Mp4Clip.make(address, 160, 96, 10, 5));
        JSONObject work = new JSONObject(true);
        work.put("drawWorkId", nextId++);
        work.put("userId", r.user().id);
        work.put("workType", VIDEO_LINK_WORK);
        work.put("inputPrompt", r.get("inputPrompt"));
        work.put("workText", s.url() + path);
        work.put("workVideoUrl", s.url() + path);
        work.put("workResultStatus", 200);
        work.put("createTime", now());
        mine(linkWorks, r).add(work);
        JSONObject result = new JSONObject(true);
        result.put("drawWorkId", work.get("drawWorkId"));
        return BackendServer.ok(result);
    }

    /** One work of the user: a video-link work or one of the user's works. */
    private BackendServer.Reply singleDrawWork(BackendServer.Req r) {
        long id = r.num("drawWorkId", -1);
        List<JSONObject> all = new ArrayList<>(mine(linkWorks, r));
        all.addAll(r.user().works);
        for (JSONObject work : all) if (work.getLongValue("drawWorkId") == id) return BackendServer.ok(work);
        return BackendServer.fail("No such work");
    }

    // ---- helpers

    private static <T> List<T> mine(Map<Long, List<T>> byUser, BackendServer.Req r) {
        return byUser.computeIfAbsent(r.user().id, id -> new ArrayList<>());
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }
}
