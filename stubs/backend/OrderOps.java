package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import static backend.StubBackend.dateTime;
import static backend.StubBackend.intOf;
import static backend.StubBackend.longOf;
import static backend.StubBackend.now;
import static backend.StubBackend.objects;
import static backend.StubBackend.strOf;

/**
 * The stub backend's operations for consult orders (data.orders; times in seconds). Status: 0 open,
 * 1 taken (a phone order waits for the call, a chat order is in chat), 2 contacted, 3 finished,
 * -1 cancelled by the client, -2 timed out, -3 cancelled or refused by the lawyer (cancel_reason).
 * A taken order can be contacted until unbind_time; a chat order the lawyer finishes waits for the
 * client's confirmation (status_confirm 1: waiting, 2: the client still needs help) and completes
 * on it or when unbind_time passes. Order changes made by the client or the phone line (cancel,
 * confirm, call length in period) are written into data.orders by whoever plays that side.
 */
final class OrderOps {

    /** How long a taken order can be contacted, and how long a chat order waits for confirmation. */
    static final int CONTACT_SECONDS = 1800, CONFIRM_SECONDS = 600;

    private OrderOps() {
    }

    static void register(StubBackend b) {
        b.op("FQ_NEARBY_CONSULT_LIST", "NearbyInstantvoiceParam", "InstantvoiceListResult", r -> {
            String prov = r.str("prov_code");
            List<JsonObject> list = new ArrayList<>();
            JsonObject consult = null;
            for (JsonObject o : newestFirst(b)) {
                int intention = intOf(o, "intention_lawyer_id");
                if (r.uid > 0 && intOf(o, "lawyer_id") == r.uid) {
                    consult = consult == null && active(o) ? o : consult;
                } else if ((prov.isEmpty() || prov.equals(strOf(o, "prov_code")))
                        && (intention == 0 || intention == r.uid || intOf(o, "status") != 0)) {
                    list.add(vo(b, o));
                }
            }
            JsonObject body = StubBackend.page(r, "instantvoiceList", list);
            if (consult != null) {
                body.add("consult", vo(b, consult));
            }
            return body;
        });
        b.op("FQ_GET_LAWYER_CONSULT_LIST", "BasePageParam", "InstantvoiceListResult", r -> {
            int uid = intOf(r.lawyer(), "uid");
            List<JsonObject> list = new ArrayList<>();
            JsonObject consult = null;
            for (JsonObject o : newestFirst(b)) {
                if (intOf(o, "lawyer_id") == uid && consult == null && active(o)) {
                    consult = o;
                } else if (intOf(o, "lawyer_id") == uid) {
                    list.add(vo(b, o));
                }
            }
            JsonObject body = StubBackend.page(r, "instantvoiceList", list);
            if (consult != null) {
                body.add("consult", vo(b, consult));
            }
            return body;
        });
        // The newest open order meant for this lawyer: one the client asked him for again first,
        // then one of his fields in his province.
        b.op("FQ_GET_WAIT_RECEIVE_CONSULT", "BaseParam", "WaitReceiveInstantvoiceResult", r -> {
            JsonObject lawyer = r.lawyer();
            int uid = intOf(lawyer, "uid");
            JsonObject offer = null;
            for (JsonObject o : newestFirst(b)) {
                if (intOf(o, "status") != 0 || intOf(lawyer, "authstatus") != 0) {
                    continue;
                }
                if (intOf(o, "intention_lawyer_id") == uid) {
                    offer = o;
                    break;
                }
                if (offer == null && intOf(o, "intention_lawyer_id") == 0 && strOf(o, "prov_code").equals(strOf(lawyer, "prov_code"))
                        && ("," + strOf(lawyer, "catids") + ",").contains("," + intOf(o, "catid") + ",")) {
                    offer = o;
                }
            }
            JsonObject body = new JsonObject();
            body.addProperty("oid", offer == null ? 0 : intOf(offer, "oid"));
            return body;
        });
        b.op("FQ_GET_CONSULT_INFO", "InstantvoiceInfoParam", "InstantvoiceResult", r -> {
            r.lawyer();
            JsonObject o = order(b, r);
            JsonObject body = answer(b, o);
            JsonArray logs = new JsonArray();
            for (JsonObject log : objects(b.data.getAsJsonArray("accountLogs"))) {
                if (intOf(log, "source_id") == intOf(o, "oid") && intOf(log, "uid") == intOf(o, "lawyer_id")) {
                    logs.add(log.deepCopy());
                }
            }
            body.add("lawyerAccountLogVOList", logs);
            for (JsonObject e : objects(b.data.getAsJsonArray("evaluations"))) {
                if (intOf(e, "oid") == intOf(o, "oid") && intOf(e, "lawyer_id") == intOf(o, "lawyer_id")) {
                    body.add("evaluateVO", e.deepCopy());
                }
            }
            return body;
        });
        // Taking an order someone else took, or one the client cancelled, answers that order as it
        // is: the app tells the lawyer from it.
        b.op("FQ_GET_RECEIVE_CONSULT", "ReceiveInstantvoiceParam", "InstantvoiceResult", r -> {
            JsonObject lawyer = r.lawyer();
            int uid = intOf(lawyer, "uid");
            if (intOf(lawyer, "authstatus") != 0) {
                throw new StubBackend.Answer("fail", "请先完成律师认证");
            }
            JsonObject o = order(b, r);
            if (intOf(o, "status") == 0 && (intOf(o, "intention_lawyer_id") == 0 || intOf(o, "intention_lawyer_id") == uid)) {
                o.addProperty("lawyer_id", uid);
                o.addProperty("status", 1);
                o.addProperty("receive_time", now());
                o.addProperty("unbind_time", now() + CONTACT_SECONDS);
            }
            return answer(b, o);
        });
        // A phone order gets its virtual number: the lawyer's call through it contacts the client.
        b.op("FQ_CALL_INSTANTVOICE", "CallInstantvoiceParam", "InstantvoiceResult", r -> {
            JsonObject o = own(b, r);
            if (active(o)) {
                if (strOf(o, "virtual_mobile").isEmpty()) {
                    o.addProperty("virtual_mobile", "170" + (10000000 + intOf(o, "oid")));
                }
                if (intOf(o, "status") == 1) {
                    o.addProperty("status", 2);
                    o.addProperty("lawyer_first_time", now());
                }
            }
            return answer(b, o);
        });
        // With a cancel reason the lawyer drops the order; without, he finishes it (a chat order
        // then waits for the client's confirmation).
        b.op("FQ_COMPLETED_CONSULT", "CompletedInstantvoiceParam", "InstantvoiceResult", r -> {
            JsonObject o = own(b, r);
            if (!active(o)) {
                throw new StubBackend.Answer("fail", "订单已结束");
            }
            if (!r.str("cancel_reason").isEmpty()) {
                o.addProperty("status", -3);
                o.addProperty("cancel_reason", r.str("cancel_reason"));
                o.addProperty("cancel_time", now());
            } else if (intOf(o, "order_type") == 2 && intOf(o, "status_confirm") != 1) {
                o.addProperty("status", 2);
                o.addProperty("law_confirm", 1);
                o.addProperty("status_confirm", 1);
                o.addProperty("unbind_time", now() + CONFIRM_SECONDS);
            } else {
                o.addProperty("status", 3);
                o.addProperty("law_confirm", 1);
            }
            return answer(b, o);
        });
        b.op("FQ_REFUSE_CONSULT_AGAIN", "CancelInstantvoiceParam", "InstantvoiceResult", r -> {
            int uid = intOf(r.lawyer(), "uid");
            JsonObject o = order(b, r);
            if (intOf(o, "intention_lawyer_id") != uid || intOf(o, "status") != 0) {
                throw new StubBackend.Answer("fail", "订单状态已变更");
            }
            o.addProperty("status", -3);
            o.addProperty("cancel_reason", "律师拒绝接单");
            o.addProperty("cancel_time", now());
            return answer(b, o);
        });
    }

    /** Taken and not over; a chat order waiting for confirmation completes once its time is up. */
    static boolean active(JsonObject o) {
        if (intOf(o, "order_type") == 2 && intOf(o, "status") == 2 && intOf(o, "status_confirm") == 1
                && now() > longOf(o, "unbind_time")) {
            o.addProperty("status", 3);
        }
        return intOf(o, "status") == 1 || intOf(o, "status") == 2;
    }

    static List<JsonObject> newestFirst(StubBackend b) {
        List<JsonObject> list = objects(b.data.getAsJsonArray("orders"));
        list.sort(Comparator.comparingLong((JsonObject o) -> -longOf(o, "ctime")).thenComparingInt(o -> -intOf(o, "oid")));
        return list;
    }

    static JsonObject order(StubBackend b, StubBackend.Req r) {
        for (JsonObject o : objects(b.data.getAsJsonArray("orders"))) {
            if (intOf(o, "oid") == intOf(r.p, "oid")) {
                active(o);
                return o;
            }
        }
        throw new StubBackend.Answer("fail", "订单不存在");
    }

    /** The requesting lawyer's order. */
    static JsonObject own(StubBackend b, StubBackend.Req r) {
        JsonObject o = order(b, r);
        if (intOf(o, "lawyer_id") != intOf(r.lawyer(), "uid")) {
            throw new StubBackend.Answer("fail", "订单不存在");
        }
        return o;
    }

    static JsonObject answer(StubBackend b, JsonObject o) {
        JsonObject body = new JsonObject();
        body.add("instantvoiceVO", vo(b, o));
        return body;
    }

    /**
     * The order as InstantvoiceVO: dates written out, its chat functions (all but video when the
     * order names none), its lawyer and, for a chat, its messages.
     */
    static JsonObject vo(StubBackend b, JsonObject o) {
        JsonObject vo = o.deepCopy();
        for (String key : new String[]{"ctime", "receive_time", "cancel_time"}) {
            if (longOf(o, key) > 0) {
                vo.addProperty(key + "_date", dateTime(longOf(o, key)));
            }
        }
        vo.addProperty("ctime_date_str", new SimpleDateFormat("MM-dd HH:mm").format(new Date(longOf(o, "ctime") * 1000)));
        vo.addProperty("period_date", (intOf(o, "period") + 59) / 60 + "分钟");
        if (!o.has("function")) {
            vo.add("function", JsonParser.parseString("{voice_switch:1,audio_switch:1,video_switch:0,pic_file_switch:1,"
                    + "video_file_switch:0,location_switch:1}"));
        }
        if (intOf(o, "intention_lawyer_id") != 0) {
            vo.addProperty("againConsultTips", "老客户指定您再次接洽");
        }
        JsonObject lawyer = b.findLawyer(intOf(o, "lawyer_id"));
        if (lawyer != null) {
            JsonObject l = new JsonObject();
            for (String key : new String[]{"uid", "accid", "rname", "avator", "company"}) {
                l.add(key, lawyer.get(key));
            }
            vo.add("lawyer", l);
        }
        if (intOf(o, "order_type") == 2) {
            JsonArray messages = new JsonArray();
            for (JsonObject m : objects(b.data.getAsJsonArray("imMessages"))) {
                JsonObject ext = JsonParser.parseString(strOf(m, "ext").isEmpty() ? "{}" : strOf(m, "ext")).getAsJsonObject();
                if (intOf(ext, "ctype") == 0 && intOf(ext, "consult_id") == intOf(o, "oid")) {
                    JsonObject message = new JsonObject();
                    message.addProperty("consult_id", intOf(o, "oid"));
                    message.addProperty("body", strOf(m, "body"));
                    message.addProperty("send_time", dateTime(longOf(m, "msg_timestamp") / 1000));
                    messages.add(message);
                }
            }
            vo.add("imMessageVOList", messages);
        }
        return vo;
    }
}
