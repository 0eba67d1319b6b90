package backend;

import com.alibaba.fastjson.JSONObject;

/** Test access to the stand-in's state: the works of a user, the known institutions. */
public final class StartTestSupport {
    private StartTestSupport() {
    }

    /** Adds a finished (200) or failed (199) avatar video work to the user; returns its id. */
    public static synchronized long addWork(BackendServer server, long userId, int status) {
        BackendServer.User user = server.users.get(userId);
        long id = 90000 + user.works.size() + 1 + userId * 100;
        JSONObject work = new JSONObject(true);
        work.put("drawWorkId", id);
        work.put("workType", "2020");
        work.put("workResultStatus", status);
        work.put("workResultMsg", status == 199 ? "The voice text was empty" : "");
        if (status == 200) server.images.put("img/work-" + id + ".mp4", ("video of work " + id).getBytes());
        work.put("workVideoUrl", status == 200 ? server.url() + "img/work-" + id + ".mp4" : "");
        work.put("workCoverImage", server.url() + "img/work-" + id + "-360x640.png");
        work.put("createTime", "2026-12-18 10:00:00");
        user.works.add(work);
        return id;
    }

    public static synchronized int workCount(BackendServer server, long userId) {
        return server.users.get(userId).works.size();
    }

    /** Runs run while the stand-in does not know institution no (its auth call then fails), then knows it again. */
    public static void withoutOem(BackendServer server, String no, Runnable run) {
        JSONObject oem = server.data.getJSONObject("oem");
        Object entry = oem.remove(no);
        try {
            run.run();
        } finally {
            oem.put(no, entry);
        }
    }
}
