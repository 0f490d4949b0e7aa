/*
 * FQ_GET_MESSAGE pages the conversations, which are empty when logged out, and adds the newest
 * notice, the newest gift and both unread counts. Listing notices marks only the rows on the
 * returned page as read. mine keeps one lawyer's rows sorted by the ctime_date string, then by
 * message_id, both descending. Opening a gift reads an empty balance as 0 and logs the credit
 * through WalletOps.addLog. conversations walks the copies newest first by msg_timestamp, so the
 * first copy seen for each ctype:consult_id key wins. Copies without consult_id in ext are
 * skipped; ctype 0 gets the order's user, and other types get the peer lawyer's public fields.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.StubBackend.dateTime;
import static backend.StubBackend.intOf;
import static backend.StubBackend.longOf;
import static backend.StubBackend.objects;
import static backend.StubBackend.strOf;

/**
 * The stub backend's operations for messages, chats and pushes. data.messages are the lawyers'
 * notices (is_read 0 until listed), data.gifts their rewards (is_read 0 until opened, which credits
 * the amount; one naming an invitee is the reward of the lawyer's invitation of that invitee, and
 * opening it sets the invitation's price), data.imMessages the copies of IM messages the IM server
 * sends to POST /im/copy (from_account, to, body, msg_timestamp in ms, ext {consult_id, ctype}); a
 * lawyer's conversations are the latest copy of each (ctype, consult_id) he is part of.
 */
final class MessageOps {

    private MessageOps() {
    }

    static void register(StubBackend b) {
        b.op("FQ_GET_MESSAGE", "BasePageParam", "MessageResult", r -> {
            JsonObject body = StubBackend.page(r, "imMessageVOList", r.uid > 0 ? conversations(b, r.lawyer()) : new ArrayList<>());
            List<JsonObject> messages = mine(b, "messages", r.uid);
            List<JsonObject> gifts = mine(b, "gifts", r.uid);
            if (!messages.isEmpty()) {
                body.add("messageVO", messages.get(0).deepCopy());
            }
            if (!gifts.isEmpty()) {
                body.add("giftMessageVO", gifts.get(0).deepCopy());
            }
            body.addProperty("unread_message_count", messages.stream().filter(m -> intOf(m, "is_read") == 0).count());
            body.addProperty("unread_gift_count", gifts.stream().filter(m -> intOf(m, "is_read") == 0).count());
            return body;
        });
        b.op("FQ_GET_MESSAGE_LIST", "BasePageParam", "MessageListResult", r -> {
            JsonObject body = StubBackend.page(r, "messageList", mine(b, "messages", intOf(r.lawyer(), "uid")));
            for (JsonElement shown : body.getAsJsonArray("messageList")) {
                find(b, "messages", intOf(shown.getAsJsonObject(), "message_id")).addProperty("is_read", 1);
            }
            return body;
        });
        b.op("FQ_GET_GIFT_LIST", "BasePageParam", "GiftMessageResult",
                r -> StubBackend.page(r, "giftMessageVOList", mine(b, "gifts", intOf(r.lawyer(), "uid"))));
        b.op("FQ_GET_GIFT_DETAIL", "MessageParam", "GiftMessageResult", r -> {
            int uid = intOf(r.lawyer(), "uid");
            JsonObject body = giftBody(b, uid);
            if (intOf(r.p, "message_id") > 0) {
                // The gift asked for, unless it is opened and another is still waiting.
                JsonObject gift = gift(b, r, uid);
                if (intOf(gift, "is_read") == 0 || !body.has("giftMessageVO")) {
                    body.add("giftMessageVO", gift.deepCopy());
                }
            }
            return body;
        });
        b.op("FQ_GET_GIFT_SPLIT", "MessageParam", "GiftMessageResult", r -> {
            JsonObject lawyer = r.lawyer();
            int uid = intOf(lawyer, "uid");
            JsonObject gift = gift(b, r, uid);
            if (intOf(gift, "is_read") == 1) {
                throw new StubBackend.Answer("fail", "该奖励已领取");
            }
            gift.addProperty("is_read", 1);
            BigDecimal amount = gift.get("amount").getAsBigDecimal();
            BigDecimal balance = new BigDecimal(strOf(lawyer, "balance").isEmpty() ? "0" : strOf(lawyer, "balance")).add(amount);
            lawyer.addProperty("balance", balance);
            for (JsonObject i : objects(b.data.getAsJsonArray("invitations"))) {
                if (gift.has("invitee") && intOf(i, "inviter") == uid && intOf(i, "invitee") == intOf(gift, "invitee")) {
                    i.addProperty("price", amount);
                }
            }
            WalletOps.addLog(b, lawyer, amount, "领取奖励", 0, 2);
            JsonObject body = giftBody(b, uid);
            body.add("giftMessageVO", gift.deepCopy());
            return body;
        });
        // The publisher chooses one of the lawyers who joined: that one is agreed, the waiting
        // others are turned down, and the collaboration is under way.
        b.op("FQ_SCALING_COLLABORATION", "CollaborationParam", "CollaborationResult", r -> {
            int uid = intOf(r.lawyer(), "uid");
            JsonObject coll = null;
            for (JsonObject c : objects(b.data.getAsJsonArray("collaborations"))) {
                if (intOf(c, "collaboration_id") == intOf(r.p, "collaboration_id")) {
                    coll = c;
                }
            }
            if (coll == null || intOf(coll, "lawyer_id") != uid) {
                throw new StubBackend.Answer("fail", "只能选择自己发布的合作");
            }
            if (intOf(coll, "status") != 0) {
                throw new StubBackend.Answer("fail", "该合作已选定律师");
            }
            List<JsonObject> rels = objects(coll.getAsJsonArray("rels"));
            int chosen = intOf(r.p, "scaling_lawyer_id");
            if (rels.stream().noneMatch(rel -> intOf(rel, "lawyer_id") == chosen && intOf(rel, "rel_status") == 0)) {
                throw new StubBackend.Answer("fail", "该律师未参与此合作");
            }
            for (JsonObject rel : rels) {
                if (intOf(rel, "rel_status") == 0) {
                    rel.addProperty("rel_status", intOf(rel, "lawyer_id") == chosen ? 1 : -1);
                }
            }
            coll.addProperty("status", 1);
            return StubBackend.result("success", "已选择该律师合作");
        });
    }

    /** POST /im/copy: the IM server's copy of one message, kept as it came. */
    static void copy(StubBackend b, String json) {
        JsonObject message = JsonParser.parseString(json).getAsJsonObject();
        if (!b.data.has("imMessages")) {
            b.data.add("imMessages", new JsonArray());
        }
        b.data.getAsJsonArray("imMessages").add(message);
    }

    /** The lawyer's rows of data[key], newest first. */
    private static List<JsonObject> mine(StubBackend b, String key, int uid) {
        List<JsonObject> list = objects(b.data.getAsJsonArray(key));
        list.removeIf(m -> intOf(m, "lawyer_id") != uid);
        list.sort(Comparator.comparing((JsonObject m) -> strOf(m, "ctime_date")).thenComparingInt(m -> intOf(m, "message_id")).reversed());
        return list;
    }

    private static JsonObject find(StubBackend b, String key, int id) {
        for (JsonObject m : objects(b.data.getAsJsonArray(key))) {
            if (intOf(m, "message_id") == id) {
                return m;
            }
        }
        return null;
    }

    private static JsonObject gift(StubBackend b, StubBackend.Req r, int uid) {
        JsonObject gift = find(b, "gifts", intOf(r.p, "message_id"));
        if (gift == null || intOf(gift, "lawyer_id") != uid) {
            throw new StubBackend.Answer("fail", "奖励不存在");
        }
        return gift;
    }

    /** The unopened gifts (the first as giftMessageVO), their count, the invite banner and text. */
    private static JsonObject giftBody(StubBackend b, int uid) {
        JsonObject body = new JsonObject();
        JsonArray left = new JsonArray();
        for (JsonObject g : mine(b, "gifts", uid)) {
            if (intOf(g, "is_read") == 0) {
                left.add(g.deepCopy());
            }
        }
        if (left.size() > 0) {
            body.add("giftMessageVO", left.get(0).deepCopy());
        }
        body.add("giftMessageVOList", left);
        body.addProperty("giftCount", left.size());
        for (JsonObject banner : objects(b.data.getAsJsonArray("banners"))) {
            if ("invite".equals(strOf(banner, "type"))) {
                body.add("bannerVO", banner.deepCopy());
            }
        }
        body.addProperty("text", strOf(b.data, "giftText"));
        return body;
    }

    /** The latest copy of each conversation the lawyer is part of, newest first, as IMMessageVO. */
    private static List<JsonObject> conversations(StubBackend b, JsonObject lawyer) {
        String accid = strOf(lawyer, "accid");
        Map<String, JsonObject> latest = new LinkedHashMap<>();
        List<JsonObject> copies = objects(b.data.getAsJsonArray("imMessages"));
        copies.sort(Comparator.comparingLong((JsonObject m) -> longOf(m, "msg_timestamp")).reversed());
        for (JsonObject m : copies) {
            JsonObject ext = JsonParser.parseString(strOf(m, "ext").isEmpty() ? "{}" : strOf(m, "ext")).getAsJsonObject();
            String key = intOf(ext, "ctype") + ":" + intOf(ext, "consult_id");
            if (!latest.containsKey(key) && ext.has("consult_id") && (accid.equals(strOf(m, "from_account")) || accid.equals(strOf(m, "to")))) {
                String peer = accid.equals(strOf(m, "from_account")) ? strOf(m, "to") : strOf(m, "from_account");
                JsonObject vo = m.deepCopy();
                vo.addProperty("ctype", intOf(ext, "ctype"));
                vo.addProperty("consult_id", intOf(ext, "consult_id"));
                vo.addProperty("lawyer_id", intOf(lawyer, "uid"));
                vo.addProperty("send_time", dateTime(longOf(m, "msg_timestamp") / 1000));
                if (intOf(ext, "ctype") == 0) {
                    for (JsonObject o : objects(b.data.getAsJsonArray("orders"))) {
                        if (intOf(o, "oid") == intOf(ext, "consult_id") && o.has("user")) {
                            vo.add("userVO", o.get("user").deepCopy());
                        }
                    }
                } else {
                    for (JsonObject l : objects(b.data.getAsJsonArray("lawyers"))) {
                        if (peer.equals(strOf(l, "accid"))) {
                            JsonObject other = new JsonObject();
                            for (String k : new String[]{"uid", "accid", "rname", "avator", "company"}) {
                                other.add(k, l.get(k));
                            }
                            vo.add("dialogueLawyerVO", other);
                        }
                    }
                }
                latest.put(key, vo);
            }
        }
        return new ArrayList<>(latest.values());
    }
}
