package backend;

import com.google.gson.JsonObject;

/** The stub backend's operations for discovery, help, settings and suggestions. */
final class DiscoveryOps {

    private DiscoveryOps() {
    }

    static void register(StubBackend b) {
        // The help page's questions, each with the page that answers it.
        b.op("FQ_GET_USER_PROBLEM_LIST", "BaseParam", "UserProblemResult", r -> {
            JsonObject body = new JsonObject();
            body.add("userProblemList", b.data.getAsJsonArray("faq").deepCopy());
            return body;
        });
        // Feedback is kept with the sender's uid (0 when sent logged out) and contact phone.
        b.op("FQ_ADD_USER_FEED", "UserFeedParam", "BaseResult", r -> {
            String txt = r.str("txt").trim();
            if (txt.isEmpty()) {
                throw new StubBackend.Answer("fail", "请输入您的意见");
            }
            if (!r.str("phone").matches("1\\d{10}")) {
                throw new StubBackend.Answer("fail", "请输入正确的手机号");
            }
            JsonObject feed = new JsonObject();
            feed.addProperty("uid", r.uid);
            feed.addProperty("phone", r.str("phone"));
            feed.addProperty("txt", txt);
            feed.addProperty("ctime", StubBackend.now());
            b.data.getAsJsonArray("feeds").add(feed);
            return StubBackend.result("success", "感谢您的反馈");
        });
    }
}
