/*
 * Stand-in for the app's backend (can't be had here): the account area's endpoints. Feedback kept
 * per user (its images are the server's uploads); member plans, member orders and their payment
 * transactions, which are created but never paid (both pay endpoints refuse, so no membership and
 * no balance ever change through an order); wallet balance and records (the transactions, by
 * kind); banks and the user's bank cards; invite rewards, invited users and the user's own
 * referrer; video-link extraction, whose work resolves the link given at once to a direct video
 * address kept here (a plain two-second AVI coloured after the link, Media).
 */
package backend;

import com.alibaba.fastjson.JSONObject;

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
    private final Map<Long, List<JSONObject>> orders = new HashMap<>();
    private final Map<Long, List<JSONObject>> trans;
    private final Map<Long, List<JSONObject>> cards = new HashMap<>();
    private final Map<Long, List<JSONObject>> rewards = new HashMap<>();
    private final Map<Long, Long> invitedBy = new HashMap<>();
    private long nextId = 1;

    private AccountRoutes(BackendServer s) {
        this.s = s;
        this.trans = s.trans;
    }

    static void register(BackendServer s) {
        new AccountRoutes(s).routes();
    }

    private void routes() {
        s.on("FeedBack_addFeedBack", true, this::addFeedBack);
        s.on("FeedBack_selfFeedBack", true, r -> BackendServer.list(new ArrayList<>(mine(feedback, r)), r, true));
        s.on("DrawWork_createVideoToRealUrlDrawWork", true, this::extractVideoLink);

        s.on("MemberOrder_openedMemberPriceList", false, this::memberPlans);
        s.on("MemberOrder_submitOpenedMemberOrder", true, this::submitMemberOrder);
        s.on("MemberOrder_payOrderForTran", true, this::payOrderForTran);
        s.on("Pay_alipayFastPayTran", true, r -> withTran(r, tran -> BackendServer.fail(
                "Online payment is not available here; order " + tran.getString("tranOrderId") + " stays unpaid")));
        s.on("Pay_walletPayTran", true, r -> withTran(r, tran -> {
            double balance = balance(r.user().id), due = -tran.getDoubleValue("tranMoney");
            return BackendServer.fail(balance < due
                    ? String.format("Insufficient balance: %.2f, the order needs %.2f", balance, due)
                    : "Wallet payment is not available here; order " + tran.getString("tranOrderId") + " stays unpaid");
        }));

        s.on("Tran_myAccountInfo", true, r -> {
            JSONObject info = new JSONObject(true);
            info.put("balanceAmount", balance(r.user().id));
            return BackendServer.ok(info);
        });
        s.on("Tran_tranRecords", true, this::tranRecords);
        s.on("Tran_bankInfoList", false, r -> BackendServer.ok(new ArrayList<Object>(banks())));
        s.on("Tran_myBankCards", true, r -> BackendServer.list(new ArrayList<>(mine(cards, r)), r, false));
        s.on("Tran_bindBankCard", true, this::bindBankCard);
        s.on("Tran_removeBankCard", true, r -> {
            long id = r.num("bankAccountId", -1);
            return mine(cards, r).removeIf(c -> c.getLongValue("id") == id)
                    ? BackendServer.ok("Card removed") : BackendServer.fail("No such bank card");
        });

        s.on("ShareRegister_bindShareUser", true, this::bindShareUser);
        s.on("ShareRegisterInfo_myCommissionRewardList", true, r -> BackendServer.list(new ArrayList<>(mine(rewards, r)), r, false));
        s.on("ShareRegister_userList", true, this::invitedUsers);
        s.on("ShareRegisterInfo_myReferralInfo", true, this::myReferrer);
        s.on("DrawWork_singleDrawWork", true, this::singleDrawWork);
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
        String path = "img/video-" + Integer.toHexString(address.hashCode()) + ".avi";
        s.images.computeIfAbsent(path, p -> Media.video(2, address));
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

    // ---- member plans and orders (never paid)

    private static final Object[][] PLANS = {
            // id, title, level, price, video seconds, avatar price, avatar+bg price, works/day, chats/day, shown to
            {11L, "Day VIP", 110, 6.0, 600, 79.0, 159.0, 10, 50, "1"},
            {12L, "Week VIP", 120, 25.0, 3600, 69.0, 139.0, 20, 100, "1"},
            {21L, "Month VIP", 210, 68.0, 18000, 59.0, 119.0, 50, 200, "1,2"},
            {22L, "Quarter VIP", 220, 168.0, 60000, 49.0, 99.0, 80, 300, "1"},
            {23L, "Half-year VIP", 230, 298.0, 720000, 39.0, 79.0, 100, 500, "1"},
            {24L, "Year VIP", 240, 498.0, 1440000, 29.0, 59.0, 200, 1000, "1"},
            {100L, "Permanent VIP", 1000, 1288.0, 99999999, 19.0, 39.0, 500, 2000, "1"},
    };

    private static JSONObject plan(Object[] p) {
        JSONObject plan = new JSONObject(true);
        plan.put("memberOfOpenedProductId", p[0]);
        plan.put("title", p[1]);
        plan.put("memberLevel", p[2]);
        plan.put("price", p[3]);
        plan.put("limitVideoWorkSecond", p[4]);
        plan.put("createAvatarVideoModelPrice", p[5]);
        plan.put("createAvatarBgVideoModelPrice", p[6]);
        plan.put("dayWorkCount", p[7]);
        plan.put("dayChatAiWorkCount", p[8]);
        return plan;
    }

    /** All plans, or those offered in memberShowType when it is sent. */
    private BackendServer.Reply memberPlans(BackendServer.Req r) {
        List<Object> found = new ArrayList<>();
        for (Object[] p : PLANS) {
            if (r.get("memberShowType").isEmpty() || List.of(((String) p[9]).split(",")).contains(r.get("memberShowType"))) {
                found.add(plan(p));
            }
        }
        return BackendServer.list(found, r, false);
    }

    private BackendServer.Reply submitMemberOrder(BackendServer.Req r) {
        long productId = r.num("memberOfOpenedProductId", -1), count = r.num("productCount", 1);
        if (count < 1) return BackendServer.fail("Wrong product count");
        for (Object[] p : PLANS) {
            if (((Long) p[0]) == productId) {
                JSONObject order = new JSONObject(true);
                order.put("orderNumber", String.format("M%s%04d", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")), nextId++));
                order.put("memberOfOpenedProductId", productId);
                order.put("title", p[1]);
                order.put("payMoney", (Double) p[3] * count);
                order.put("orderStatus", 0);
                order.put("createTime", now());
                mine(orders, r).add(order);
                return BackendServer.ok(order);
            }
        }
        return BackendServer.fail("No such membership plan");
    }

    /** Opens the payment transaction of an order (once); it shows in the wallet records as awaiting payment. */
    private BackendServer.Reply payOrderForTran(BackendServer.Req r) {
        for (JSONObject order : mine(orders, r)) {
            if (!order.getString("orderNumber").equals(r.get("orderNumber"))) continue;
            if (!order.containsKey("tranOrderId")) {
                JSONObject tran = record("T" + order.getString("orderNumber").substring(1), order.getString("title") + " membership",
                        "Membership", -order.getDoubleValue("payMoney"), 0);
                mine(trans, r).add(0, tran);
                order.put("tranOrderId", tran.getString("tranOrderId"));
            }
            JSONObject result = new JSONObject(true);
            result.put("tranOrderId", order.getString("tranOrderId"));
            return BackendServer.ok(result);
        }
        return BackendServer.fail("No such order");
    }

    private BackendServer.Reply withTran(BackendServer.Req r, java.util.function.Function<JSONObject, BackendServer.Reply> then) {
        for (JSONObject tran : mine(trans, r)) {
            if (tran.getString("tranOrderId").equals(r.get("tranOrderId")) && tran.getIntValue("statusType") == 0) {
                return then.apply(tran);
            }
        }
        return BackendServer.fail("No such order awaiting payment");
    }

    // ---- wallet

    static JSONObject record(String id, String text, String way, double money, int status) {
        JSONObject tran = new JSONObject(true);
        tran.put("tranOrderId", id);
        tran.put("paySayText", text);
        tran.put("useWay", way);
        tran.put("useType", money >= 0 ? 1 : 2);
        tran.put("tranMoney", money);
        tran.put("realMoney", money);
        tran.put("feeMoney", 0);
        tran.put("statusType", status);
        tran.put("createTime", now());
        return tran;
    }

    /** The sum of the user's completed records: rewards in, nothing out (no payment completes). */
    private double balance(long userId) {
        double sum = 0;
        for (JSONObject tran : trans.getOrDefault(userId, List.of())) {
            if (tran.getIntValue("statusType") == 1) sum += tran.getDoubleValue("tranMoney");
        }
        return Math.round(sum * 100) / 100.0;
    }

    /** useType: 0 all, 1 income, 2 spending; row records a page. */
    private BackendServer.Reply tranRecords(BackendServer.Req r) {
        long kind = r.num("useType", 0), row = Math.max(1, r.num("row", 20)), page = Math.max(1, r.num("pageNo", 1));
        List<Object> found = new ArrayList<>();
        for (JSONObject tran : mine(trans, r)) if (kind == 0 || tran.getIntValue("useType") == kind) found.add(tran);
        int from = (int) ((page - 1) * row);
        if (from >= found.size()) return new BackendServer.Reply(BackendServer.EMPTY, "No more data", null);
        return BackendServer.ok(new ArrayList<>(found.subList(from, (int) Math.min(found.size(), from + row))));
    }

    private static final String[] BANKS = {"Bank of China", "Industrial and Commercial Bank of China",
            "China Construction Bank", "Agricultural Bank of China", "China Merchants Bank"};

    private List<JSONObject> banks() {
        List<JSONObject> banks = new ArrayList<>();
        for (int i = 0; i < BANKS.length; i++) {
            JSONObject bank = new JSONObject(true);
            bank.put("id", i + 1);
            bank.put("bankName", BANKS[i]);
            bank.put("bankType", 1);
            bank.put("bankLogo", s.url() + "img/" + BANKS[i].replaceAll("[^A-Za-z]+", "") + "-80x80.png");
            banks.add(bank);
        }
        return banks;
    }

    private BackendServer.Reply bindBankCard(BackendServer.Req r) {
        String accountNo = r.get("accountNo").replace(" ", "");
        if (!accountNo.matches("\\d{12,19}")) return BackendServer.fail("A card number has 12 to 19 digits");
        for (JSONObject card : mine(cards, r)) {
            if (card.getString("accountNo").equals(accountNo)) return BackendServer.fail("This card is already added");
        }
        for (JSONObject bank : banks()) {
            if (bank.getLongValue("id") == r.num("bankId", -1)) {
                JSONObject card = new JSONObject(true);
                card.putAll(bank);
                card.put("id", nextId++);
                card.put("userId", r.user().id);
                card.put("accountNo", accountNo);
                card.put("accountPerson", r.user().nickName);
                card.put("openAccountLocation", "");
                mine(cards, r).add(card);
                return BackendServer.ok("Card added");
            }
        }
        return BackendServer.fail("Choose a bank");
    }

    // ---- invitations

    /**
     * A new user names who invited them (the share link carries the inviter's id): once, not
     * themselves. The inviter gets the institution's sign-up reward in the wallet.
     */
    private BackendServer.Reply bindShareUser(BackendServer.Req r) {
        long inviter = r.num("shareUserId", -1), me = r.user().id;
        BackendServer.User from = s.users.get(inviter);
        if (from == null || inviter == me) return BackendServer.fail("No such inviter");
        if (invitedBy.containsKey(me)) return BackendServer.fail("An inviter is already set");
        invitedBy.put(me, inviter);
        double money = 0;
        for (Object o : s.data.getJSONObject("oem").values()) {
            money = ((JSONObject) o).getJSONObject("flags").getDoubleValue("shareRegRewardMoney");
        }
        JSONObject reward = new JSONObject(true);
        reward.put("rewardMoney", money);
        reward.put("rewardWorkCount", 0);
        reward.put("createTime", now());
        reward.put("sourceNickName", r.user().nickName);
        reward.put("sourceHeadLogo", r.user().headLogo);
        reward.put("sourcePhoneNum", masked(r.user().userName));
        reward.put("rewardSourceDesc", "A friend signed up");
        rewards.computeIfAbsent(inviter, id -> new ArrayList<>()).add(0, reward);
        trans.computeIfAbsent(inviter, id -> new ArrayList<>())
                .add(0, record("R" + (nextId++), "Invitation reward", "Reward", money, 1));
        return BackendServer.ok("Inviter set");
    }

    private BackendServer.Reply invitedUsers(BackendServer.Req r) {
        List<Object> list = new ArrayList<>();
        invitedBy.forEach((invitee, inviter) -> {
            BackendServer.User u = s.users.get(invitee);
            if (inviter == r.user().id && u != null) {
                JSONObject info = new JSONObject(true);
                info.put("userId", u.id);
                info.put("nickName", u.nickName);
                info.put("phoneNum", masked(u.userName));
                info.put("registTime", u.createTime);
                info.put("superUserId", inviter);
                info.put("parentAgenterUserId", inviter);
                info.put("regActivityType", 1);
                list.add(info);
            }
        });
        if (list.isEmpty()) return new BackendServer.Reply(BackendServer.EMPTY, "No invited users", null);
        JSONObject bean = new JSONObject(true);
        bean.put("list", list);
        return BackendServer.ok(bean);
    }

    private BackendServer.Reply myReferrer(BackendServer.Req r) {
        BackendServer.User inviter = s.users.get(invitedBy.get(r.user().id));
        if (inviter == null) return BackendServer.ok(new ArrayList<>());
        JSONObject info = new JSONObject(true);
        info.put("referrerUserId", inviter.id);
        info.put("referrerNickName", inviter.nickName);
        info.put("referrerHeadLogo", inviter.headLogo);
        return BackendServer.ok(new ArrayList<>(List.of(info)));
    }

    private static String masked(String userName) {
        return userName.length() < 7 ? userName : userName.substring(0, 3) + "****" + userName.substring(userName.length() - 4);
    }

    // ---- helpers

    private static <T> List<T> mine(Map<Long, List<T>> byUser, BackendServer.Req r) {
        return byUser.computeIfAbsent(r.user().id, id -> new ArrayList<>());
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }
}
