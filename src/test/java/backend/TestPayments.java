package backend;

import com.alibaba.fastjson.JSONObject;

/** What only a test may do: settle a work's order, or make a user a member, as if it had been paid. */
public final class TestPayments {
    private TestPayments() {
    }

    public static void markPaid(BackendServer server, long drawWorkId) {
        synchronized (server) {
            for (BackendServer.User user : server.users.values()) {
                for (JSONObject work : user.works) {
                    if (work.getLongValue("drawWorkId") == drawWorkId) work.put("paid", true);
                }
            }
        }
    }

    /** Makes the user a member of level, whose plan gives videoSeconds of video (the rest as level 0's). */
    public static void makeMember(BackendServer server, long userId, int level, long videoSeconds) {
        synchronized (server) {
            JSONObject plan = new JSONObject(true);
            plan.putAll(server.data.getJSONObject("plans").getJSONObject("0"));
            plan.put("limitVideoWorkSecond", videoSeconds);
            server.data.getJSONObject("plans").put(String.valueOf(level), plan);
            server.users.get(userId).memberLevel = level;
        }
    }
}
