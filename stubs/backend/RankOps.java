package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.StubBackend.intOf;
import static backend.StubBackend.longOf;
import static backend.StubBackend.objects;
import static backend.StubBackend.page;
import static backend.StubBackend.strOf;

/** The stub backend's operations for ranking, evaluations, invitations and sharing. */
final class RankOps {

    /** Rows of the invitation record on the invite screen (isHome 1); the record screen pages all. */
    static final int HOME_INVITES = 3;

    private RankOps() {
    }

    static void register(StubBackend b) {
        // Invitation times below 10^9 (or none) in data.json are seconds relative to the server's start.
        for (JsonObject i : objects(b.data.getAsJsonArray("invitations"))) {
            if (Math.abs(longOf(i, "ctime")) < 1000000000L) {
                i.addProperty("ctime", b.startTime + longOf(i, "ctime"));
            }
        }

        // Service board: the period's score in "rankings"; invite board: invitations made in the
        // period. Certified lawyers with a score, best first; the asker's own row when logged in.
        b.op("FQ_GET_LAWYER_RANK_LIST", "RankingParam", "RankingResult", r -> {
            int rankType = intOf(r.p, "rankType");
            int queryType = intOf(r.p, "queryType");
            if (rankType < 1 || rankType > 2 || queryType < 1 || queryType > 3 || rankType == 2 && queryType == 3) {
                throw new StubBackend.Answer("fail", "暂无该榜单");
            }
            Map<Integer, Integer> scores = new HashMap<>();
            if (rankType == 2) {
                for (JsonObject i : objects(b.data.getAsJsonArray("invitations"))) {
                    if (inPeriod(longOf(i, "ctime"), queryType)) {
                        scores.merge(intOf(i, "inviter"), 1, Integer::sum);
                    }
                }
            } else {
                String key = new String[]{"month", "quarter", "year"}[queryType - 1] + "_score";
                for (JsonObject s : objects(b.data.getAsJsonArray("rankings"))) {
                    scores.put(intOf(s, "lawyer_id"), intOf(s, key));
                }
            }
            List<Integer> ids = new ArrayList<>();
            scores.forEach((uid, score) -> {
                JsonObject l = b.findLawyer(uid);
                if (score > 0 && l != null && intOf(l, "isauth") == 1) {
                    ids.add(uid);
                }
            });
            ids.sort(Comparator.comparing((Integer uid) -> -scores.get(uid)).thenComparing(uid -> uid));
            JsonObject body = new JsonObject();
            JsonArray list = new JsonArray();
            for (int uid : ids) {
                list.add(rankRow(b.findLawyer(uid), ids.indexOf(uid) + 1, scores.get(uid), rankType));
            }
            body.add("rankingList", list);
            if (r.uid > 0) {
                JsonObject self = r.lawyer();
                body.add("selfRanking", rankRow(self, ids.indexOf(r.uid) + 1, scores.getOrDefault(r.uid, 0), rankType));
            }
            Calendar now = Calendar.getInstance();
            int year = now.get(Calendar.YEAR);
            body.addProperty("dateStr", queryType == 1 ? year + "年" + (now.get(Calendar.MONTH) + 1) + "月"
                    : queryType == 2 ? year + "年第" + (now.get(Calendar.MONTH) / 3 + 1) + "季度" : year + "年");
            for (JsonObject tips : objects(b.data.getAsJsonArray("rankTips"))) {
                if (intOf(tips, "rankType") == rankType) {
                    body.add("rankTipsVO", tips.deepCopy());
                }
            }
            return body;
        });

        // A lawyer's evaluations, newest first, paged; the tags counted over all of them; the
        // lawyer with evaluate = average stars x 20 (a percentage) and the orders received.
        b.op("FQ_GET_LAWYER_EVALUATE", "LawyerEvaluateParam", "LawyerEvaluateResult", r -> {
            JsonObject lawyer = intOf(r.p, "lawyer_id") > 0 ? b.findLawyer(intOf(r.p, "lawyer_id")) : r.lawyer();
            if (lawyer == null) {
                throw new StubBackend.Answer("fail", "律师不存在");
            }
            List<JsonObject> list = objects(b.data.getAsJsonArray("evaluations"));
            list.removeIf(e -> intOf(e, "lawyer_id") != intOf(lawyer, "uid"));
            list.sort(Comparator.comparing((JsonObject e) -> strOf(e, "ctime_date")).reversed());
            JsonObject body = page(r, "evaluateList", list);
            Map<String, Integer> tags = new LinkedHashMap<>();
            for (JsonObject e : list) {
                for (JsonObject t : objects(e.getAsJsonArray("tagList"))) {
                    tags.merge(strOf(t, "tag"), intOf(t, "num"), Integer::sum);
                }
            }
            JsonArray tagList = new JsonArray();
            tags.entrySet().stream().sorted((x, y) -> y.getValue() - x.getValue()).forEach(t -> {
                JsonObject tag = new JsonObject();
                tag.addProperty("tag", t.getKey());
                tag.addProperty("num", t.getValue());
                tagList.add(tag);
            });
            body.add("tagList", tagList);
            JsonObject vo = new JsonObject();
            for (String key : new String[]{"uid", "rname", "avator", "isauth", "receive_num"}) {
                if (lawyer.has(key)) {
                    vo.add(key, lawyer.get(key));
                }
            }
            vo.addProperty("evaluate", Math.round(list.stream().mapToInt(e -> intOf(e, "star")).average().orElse(0) * 20));
            body.add("lawyer", vo);
            return body;
        });

        // The asker's invitations, newest first: the invitee (a lawyer here, or as recorded), with
        // invitationPrice once the reward is paid (price > 0); none while it waits to be taken as
        // the inviter's unopened gift naming the invitee (data.gifts, paid by FQ_GET_GIFT_SPLIT).
        b.op("FQ_LAWYER_INVITATION_RECORD", "LawyerInfoParam", "LawyerResult", r -> {
            int uid = intOf(r.lawyer(), "uid");
            List<JsonObject> records = objects(b.data.getAsJsonArray("invitations"));
            records.removeIf(i -> intOf(i, "inviter") != uid);
            records.sort(Comparator.comparing((JsonObject i) -> longOf(i, "ctime")).reversed());
            List<JsonObject> rows = new ArrayList<>();
            BigDecimal total = BigDecimal.ZERO;
            for (JsonObject i : records) {
                JsonObject invitee = b.findLawyer(intOf(i, "invitee"));
                JsonObject src = invitee != null ? invitee : i;
                JsonObject row = new JsonObject();
                row.addProperty("uid", intOf(i, "invitee"));
                row.addProperty("rname", strOf(src, "rname"));
                row.addProperty("avator", strOf(src, "avator"));
                row.addProperty("isauth", intOf(src, "isauth"));
                if (i.get("price").getAsDouble() > 0) {
                    row.add("invitationPrice", i.get("price"));
                }
                total = total.add(i.get("price").getAsBigDecimal());
                rows.add(row);
            }
            JsonObject body = page(r, "invitationVOList",
                    intOf(r.p, "isHome") == 1 ? rows.subList(0, Math.min(HOME_INVITES, rows.size())) : rows);
            JsonObject amount = new JsonObject();
            amount.addProperty("invitationCount", records.size());
            amount.addProperty("invitationTotalPrice", total);
            body.add("lawyerAmount", amount);
            return body;
        });
    }

    private static JsonObject rankRow(JsonObject lawyer, int rank, int score, int rankType) {
        JsonObject row = new JsonObject();
        row.addProperty("uid", intOf(lawyer, "uid"));
        row.addProperty("rname", strOf(lawyer, "rname"));
        row.addProperty("avator", strOf(lawyer, "avator"));
        row.addProperty("rank", rank);
        row.addProperty("rankInfo", rankType == 2 ? "邀请" + score + "人" : score + "分");
        return row;
    }

    /** Whether the time (seconds) falls in the current month (1), quarter (2) or year (3). */
    private static boolean inPeriod(long seconds, int queryType) {
        Calendar now = Calendar.getInstance();
        Calendar t = Calendar.getInstance();
        t.setTimeInMillis(seconds * 1000);
        int unit = queryType == 1 ? 1 : queryType == 2 ? 3 : 12;
        return t.get(Calendar.YEAR) == now.get(Calendar.YEAR)
                && t.get(Calendar.MONTH) / unit == now.get(Calendar.MONTH) / unit;
    }
}
