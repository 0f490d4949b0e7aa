package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.Comparator;
import java.util.List;

import static backend.StubBackend.dateTime;
import static backend.StubBackend.intOf;
import static backend.StubBackend.lawyerBody;
import static backend.StubBackend.longOf;
import static backend.StubBackend.now;
import static backend.StubBackend.objects;
import static backend.StubBackend.strOf;

/**
 * The stub backend's operations for priority orders and paying for them. Bought cases go to the
 * lawyer's personal row of data.caseDistributions (office_id 0; office rows are the office's shared
 * pool); data.caseUseLogs holds the usage log, personal rows with office_id 0. Balance payments are
 * made at once; Alipay and WeChat orders stay unpaid in data.caseOrders, since no payment provider
 * ever reports back here.
 */
final class PriorityOps {

    private PriorityOps() {
    }

    static void register(StubBackend b) {
        if (!b.data.has("caseOrders")) {
            b.data.add("caseOrders", new JsonArray());
        }
        b.op("FQ_UPDATE_CASE_SWITCH", "CaseFeeParam", "LawyerResult", r -> {
            JsonObject lawyer = r.lawyer();
            for (String key : new String[]{"lawyer_vip_switch", "office_vip_switch"}) {
                int value = intOf(r.p, key);
                if (value < 0 || value > 2) {
                    throw new StubBackend.Answer("fail", "参数错误");
                }
                lawyer.addProperty(key, value);
            }
            return lawyerBody(lawyer);
        });
        b.op("FQ_CASE_USE_LOG", "CaseUseParam", "CaseUseResult", r -> {
            int uid = intOf(r.lawyer(), "uid");
            int office = 0;
            if (intOf(r.p, "type") != 0) {
                JsonObject dis = distribution(b, uid, true);
                if (dis == null) {
                    return StubBackend.page(r, "caseUseLogVOList", objects(new JsonArray()));
                }
                office = intOf(dis, "office_id");
            }
            int officeId = office;
            List<JsonObject> logs = objects(b.data.getAsJsonArray("caseUseLogs"));
            logs.removeIf(l -> officeId == 0 ? intOf(l, "lawyer_id") != uid || intOf(l, "office_id") != 0 : intOf(l, "office_id") != officeId);
            logs.sort(Comparator.comparingLong((JsonObject l) -> -longOf(l, "ctime")).thenComparingInt(l -> -intOf(l, "use_log_id")));
            return StubBackend.page(r, "caseUseLogVOList", logs);
        });
        b.op("FQ_BALANCE_PAY_CASE", "ThirdPayParam", "ThirdPayResult", r -> {
            JsonObject lawyer = r.lawyer();
            BigDecimal price = checkOrder(b, r, lawyer);
            WalletOps.checkPayPassword(lawyer, r.str("pay_password"));
            BigDecimal balance = new BigDecimal(strOf(lawyer, "balance").isEmpty() ? "0" : strOf(lawyer, "balance"));
            if (balance.compareTo(price) < 0) {
                throw new StubBackend.Answer("fail", "余额不足");
            }
            balance = balance.subtract(price);
            lawyer.addProperty("balance", balance);
            WalletOps.addLog(b, lawyer, price, "购买优享案源", 1, 5);
            credit(b, lawyer, r.p, price);
            return StubBackend.result("success", "支付成功");
        });
        b.op("FQ_ALIPAY_CASE", "ThirdPayParam", "ThirdPayResult", r -> {
            JsonObject order = newOrder(b, r, "alipay");
            JsonObject body = new JsonObject();
            // Alipay's app payment order string also carries app_id, method, charset, timestamp,
            // version, biz_content and a signature. This stub sends only three unsigned fields.
            body.addProperty("orderInfo", "out_trade_no=" + strOf(order, "order_sn") + "&subject=优享案源"
                    + intOf(order, "case_num") + "个&total_amount=" + new BigDecimal(strOf(order, "price")).setScale(2));
            return body;
        });
        b.op("FQ_WXPAY_CASE", "ThirdPayParam", "ThirdPayResult", r -> {
            JsonObject order = newOrder(b, r, "wxpay");
            JsonObject body = new JsonObject();
            // The prepay id is built from the order number here, whereas with WeChat Pay it comes
            // back from the merchant's unified-order request to WeChat. These values therefore do
            // not start a real WeChat payment.
            String prepayId = "wx" + strOf(order, "order_sn");
            String nonce = b.randomString(32);
            String timestamp = String.valueOf(now());
            order.addProperty("prepay_id", prepayId);
            body.addProperty("prepay_id", prepayId);
            body.addProperty("package_value", "Sign=WXPay");
            body.addProperty("nonce_str", nonce);
            body.addProperty("timestamp", timestamp);
            // WeChat Pay signs the sorted key=value pairs of appid, noncestr, package, partnerid,
            // prepayid and timestamp with the merchant key. This stub instead hashes the bare
            // concatenation of four values, and its answer carries no appid or partnerid.
            body.addProperty("sign", WalletOps.md5(prepayId + nonce + timestamp + StubBackend.APP_KEY));
            return body;
        });
    }

    /** The order's total, after checking the buyer and the prices against the settings. */
    static BigDecimal checkOrder(StubBackend b, StubBackend.Req r, JsonObject lawyer) {
        if (intOf(lawyer, "authstatus") != 0) {
            throw new StubBackend.Answer("fail", "通过认证后即可开通优享案源");
        }
        int num = intOf(r.p, "case_num");
        if (num < 1) {
            throw new StubBackend.Answer("fail", "至少购买一个");
        }
        JsonObject fee = b.data.getAsJsonObject("appSet").getAsJsonObject("caseFeeVO");
        BigDecimal unit = new BigDecimal(strOf(fee, "price"));
        if (r.str("unit_price").isEmpty() || new BigDecimal(r.str("unit_price")).compareTo(unit) != 0) {
            throw new StubBackend.Answer("fail", "价格已变动，请重新购买");
        }
        if (r.str("price").isEmpty() || new BigDecimal(r.str("price")).compareTo(unit.multiply(BigDecimal.valueOf(num))) != 0) {
            throw new StubBackend.Answer("fail", "订单金额错误");
        }
        return unit.multiply(BigDecimal.valueOf(num));
    }

    /** An unpaid order for a payment provider. */
    static JsonObject newOrder(StubBackend b, StubBackend.Req r, String payType) {
        JsonObject lawyer = r.lawyer();
        BigDecimal price = checkOrder(b, r, lawyer);
        JsonObject order = new JsonObject();
        order.addProperty("order_sn", "CF" + now() + (maxId(b, "caseOrders", "order_id") + 1));
        order.addProperty("order_id", maxId(b, "caseOrders", "order_id") + 1);
        order.addProperty("uid", intOf(lawyer, "uid"));
        order.addProperty("pay_type", payType);
        order.addProperty("case_num", intOf(r.p, "case_num"));
        order.addProperty("unit_price", new BigDecimal(r.str("unit_price")));
        order.add("unit_original_price", r.p.get("unit_original_price"));
        order.addProperty("price", price);
        order.addProperty("status", 0);
        order.addProperty("ctime", now());
        b.data.getAsJsonArray("caseOrders").add(order);
        return order;
    }

    /** Adds the bought cases to the personal row (made on the first purchase) and opens the service. */
    static void credit(StubBackend b, JsonObject lawyer, JsonObject p, BigDecimal price) {
        int uid = intOf(lawyer, "uid");
        int num = intOf(p, "case_num");
        JsonObject dis = distribution(b, uid, false);
        if (dis == null) {
            dis = new JsonObject();
            dis.addProperty("dis_id", maxId(b, "caseDistributions", "dis_id") + 1);
            dis.addProperty("office_id", 0);
            dis.addProperty("lawyer_id", uid);
            dis.addProperty("case_use_num", 0);
            dis.addProperty("ctime", now());
            dis.addProperty("phone", strOf(lawyer, "phone"));
            b.data.getAsJsonArray("caseDistributions").add(dis);
        }
        dis.addProperty("case_total_num", intOf(dis, "case_total_num") + num);
        dis.addProperty("case_surplus_num", intOf(dis, "case_surplus_num") + num);
        lawyer.addProperty("vip_switch", 1);
        if (intOf(lawyer, "lawyer_vip_switch") == 0) {
            lawyer.addProperty("lawyer_vip_switch", 1);
        }
        for (String key : new String[]{"vip_catids", "vip_catnames"}) {
            if (!lawyer.has(key)) {
                lawyer.addProperty(key, "");
            }
        }
        JsonObject log = new JsonObject();
        log.addProperty("use_log_id", maxId(b, "caseUseLogs", "use_log_id") + 1);
        log.addProperty("lawyer_id", uid);
        log.addProperty("office_id", 0);
        log.addProperty("case_num", num);
        log.addProperty("case_surplus_num", intOf(dis, "case_surplus_num"));
        log.addProperty("describe", "购买优享案源" + num + "个");
        log.addProperty("unit_price", new BigDecimal(strOf(p, "unit_price")));
        log.add("unit_original_price", p.get("unit_original_price"));
        log.addProperty("price", price);
        log.addProperty("phone", strOf(lawyer, "phone"));
        log.addProperty("ctime", now());
        log.addProperty("ctime_str", dateTime(now()));
        b.data.getAsJsonArray("caseUseLogs").add(log);
    }

    /** The lawyer's personal (office_id 0) or office distribution row, or null. */
    static JsonObject distribution(StubBackend b, int uid, boolean office) {
        for (JsonObject d : objects(b.data.getAsJsonArray("caseDistributions"))) {
            if (intOf(d, "lawyer_id") == uid && (intOf(d, "office_id") != 0) == office) {
                return d;
            }
        }
        return null;
    }

    static int maxId(StubBackend b, String list, String key) {
        int id = 0;
        for (JsonObject o : objects(b.data.getAsJsonArray(list))) {
            id = Math.max(id, intOf(o, key));
        }
        return id;
    }
}
