package backend;

import com.alibaba.fastjson.JSONObject;

/** What only a test may do: settle a work's order as if it had been paid. */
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
}
