/*
 * register first rebases each collaboration's and each rel's relative ctime onto b.startTime, so
 * -3600 becomes an hour before the server start, and only then adds the operations. The list
 * operations sort all rows by ctime, then by id, newest first, filter them and pass each through
 * view. view works on a deep copy: it drops rels and adds is_self, ctime_str, 0 for missing
 * amounts, the publisher's public fields, copies of the rels with their lawyers, and join_num. A
 * new collaboration gets one above the highest id, or 8001 when there is none. Info raises
 * visit_num only when the asker is not the publisher.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.Comparator;
import java.util.List;

import static backend.StubBackend.intOf;
import static backend.StubBackend.longOf;
import static backend.StubBackend.now;
import static backend.StubBackend.objects;
import static backend.StubBackend.strOf;

/**
 * The stub backend's operations for cooperation between lawyers. data.collaborations rows hold the
 * request as published (lawyer_id = publisher, status 0 bidding, 1 a lawyer chosen, 2 ended, -1
 * cancelled, with its cancel_reason; ctime below 10^9 is relative to the server's start) and rels, the lawyers who joined
 * ({lawyer_id, rel_status 0 waiting, 1 chosen, -1 turned down, ctime}). Answers are
 * LawyerCollaborationVO as the asking lawyer sees them.
 */
final class CooperationOps {

    private CooperationOps() {
    }

    static void register(StubBackend b) {
        for (JsonObject c : objects(b.data.getAsJsonArray("collaborations"))) {
            relative(b, c);
            objects(c.getAsJsonArray("rels")).forEach(rel -> relative(b, rel));
        }
        // Everyone's, not cancelled, filtered by the area and category given.
        b.op("FQ_GET_COLLABORATION_LIST", "CollaborationParam", "CollaborationResult", r -> {
            List<JsonObject> list = newest(b);
            list.removeIf(c -> intOf(c, "status") == -1
                    || !r.str("prov_code").isEmpty() && !r.str("prov_code").equals(strOf(c, "prov_code"))
                    || !r.str("city_code").isEmpty() && !r.str("city_code").equals(strOf(c, "city_code"))
                    || intOf(r.p, "cat_pid") != 0 && intOf(r.p, "cat_pid") != intOf(c, "cat_pid")
                    || intOf(r.p, "cat_id") != 0 && intOf(r.p, "cat_id") != intOf(c, "cat_id"));
            return views(b, r, list);
        });
        // Those the lawyer published or joined.
        b.op("FQ_GET_MY_COLLABORATION_LIST", "CollaborationParam", "CollaborationResult", r -> {
            int uid = intOf(r.lawyer(), "uid");
            List<JsonObject> list = newest(b);
            list.removeIf(c -> intOf(c, "lawyer_id") != uid && rel(c, uid) == null);
            return views(b, r, list);
        });
        b.op("FQ_GET_COLLABORATION_INFO", "CollaborationParam", "CollaborationResult", r -> {
            JsonObject c = find(b, r);
            if (intOf(c, "lawyer_id") != r.uid) {
                c.addProperty("visit_num", intOf(c, "visit_num") + 1);
            }
            return body(b, r, c);
        });
        b.op("FQ_ADD_COLLABORATION", "CollaborationParam", "CollaborationResult", r -> {
            JsonObject lawyer = r.lawyer();
            if (intOf(lawyer, "authstatus") != 0) {
                throw new StubBackend.Answer("fail", "认证通过后即可发布协作");
            }
            int type = intOf(r.p, "cat_pid");
            if (type < 15 || type > 21) {
                throw new StubBackend.Answer("fail", "请选择协作类型");
            }
            if (r.str("prov_code").isEmpty()) {
                throw new StubBackend.Answer("fail", "请选择协作地区");
            }
            if (r.str("amount").isEmpty() || new BigDecimal(r.str("amount")).signum() <= 0) {
                throw new StubBackend.Answer("fail", "请输入意向金额");
            }
            if (r.str("describe").length() < 6) {
                throw new StubBackend.Answer("fail", "请输入最少6个字的协作描述");
            }
            JsonObject c = new JsonObject();
            c.addProperty("collaboration_id", newest(b).stream().mapToInt(x -> intOf(x, "collaboration_id")).max().orElse(8000) + 1);
            c.addProperty("lawyer_id", intOf(lawyer, "uid"));
            c.addProperty("status", 0);
            for (String key : new String[]{"cat_pid", "cat_pname", "cat_id", "cat_name", "prov_code", "province", "city_code",
                    "city", "address", "date", "amount", "case_amount", "describe"}) {
                if (r.p.has(key)) {
                    c.add(key, r.p.get(key));
                }
            }
            c.addProperty("visit_num", 0);
            c.addProperty("ctime", now());
            c.add("rels", new JsonArray());
            b.data.getAsJsonArray("collaborations").add(c);
            return body(b, r, c);
        });
        b.op("FQ_PART_IN_COLLABORATION", "CollaborationParam", "CollaborationResult", r -> {
            JsonObject lawyer = r.lawyer();
            int uid = intOf(lawyer, "uid");
            JsonObject c = find(b, r);
            if (intOf(lawyer, "authstatus") != 0) {
                throw new StubBackend.Answer("fail", "认证通过后即可参与协作");
            }
            if (intOf(c, "lawyer_id") == uid) {
                throw new StubBackend.Answer("fail", "不能参与自己发布的协作");
            }
            if (intOf(c, "status") != 0) {
                throw new StubBackend.Answer("fail", "该协作已停止竞标");
            }
            if (rel(c, uid) != null) {
                throw new StubBackend.Answer("fail", "您已参与竞标");
            }
            JsonObject rel = new JsonObject();
            rel.addProperty("lawyer_id", uid);
            rel.addProperty("rel_status", 0);
            rel.addProperty("ctime", now());
            c.getAsJsonArray("rels").add(rel);
            return body(b, r, c);
        });
        b.op("FQ_CANCEL_COLLABORATION", "CollaborationParam", "CollaborationResult", r -> {
            int uid = intOf(r.lawyer(), "uid");
            JsonObject c = find(b, r);
            if (intOf(c, "lawyer_id") != uid) {
                throw new StubBackend.Answer("fail", "只能取消自己发布的协作");
            }
            if (intOf(c, "status") != 0) {
                throw new StubBackend.Answer("fail", "该协作已不能取消");
            }
            c.addProperty("status", -1);
            c.addProperty("cancel_reason", r.str("cancel_reason"));
            return body(b, r, c);
        });
    }

    private static void relative(StubBackend b, JsonObject row) {
        if (Math.abs(longOf(row, "ctime")) < 1000000000L) {
            row.addProperty("ctime", b.startTime + longOf(row, "ctime"));
        }
    }

    /** All collaborations, newest first. */
    private static List<JsonObject> newest(StubBackend b) {
        List<JsonObject> list = objects(b.data.getAsJsonArray("collaborations"));
        list.sort(Comparator.comparingLong((JsonObject c) -> longOf(c, "ctime")).thenComparingInt(c -> intOf(c, "collaboration_id")).reversed());
        return list;
    }

    private static JsonObject find(StubBackend b, StubBackend.Req r) {
        for (JsonObject c : objects(b.data.getAsJsonArray("collaborations"))) {
            if (intOf(c, "collaboration_id") == intOf(r.p, "collaboration_id")) {
                return c;
            }
        }
        throw new StubBackend.Answer("fail", "该协作不存在");
    }

    private static JsonObject rel(JsonObject c, int uid) {
        for (JsonObject rel : objects(c.getAsJsonArray("rels"))) {
            if (intOf(rel, "lawyer_id") == uid) {
                return rel;
            }
        }
        return null;
    }

    private static JsonObject views(StubBackend b, StubBackend.Req r, List<JsonObject> list) {
        list.replaceAll(c -> view(b, r, c));
        return StubBackend.page(r, "lawyerCollaborationVOList", list);
    }

    private static JsonObject body(StubBackend b, StubBackend.Req r, JsonObject c) {
        JsonObject body = new JsonObject();
        body.add("lawyerCollaborationVO", view(b, r, c));
        return body;
    }

    /** The row as LawyerCollaborationVO for the asking lawyer, with the publisher and the joined. */
    private static JsonObject view(StubBackend b, StubBackend.Req r, JsonObject c) {
        JsonObject vo = c.deepCopy();
        vo.remove("rels");
        vo.addProperty("is_self", intOf(c, "lawyer_id") == r.uid && r.uid > 0 ? 1 : 0);
        vo.addProperty("ctime_str", StubBackend.dateTime(longOf(c, "ctime")));
        for (String key : new String[]{"amount", "case_amount"}) {
            if (!vo.has(key) || vo.get(key).isJsonNull()) {
                vo.addProperty(key, 0);
            }
        }
        vo.add("lawyerVO", lawyerView(b, intOf(c, "lawyer_id")));
        JsonArray rels = new JsonArray();
        for (JsonObject rel : objects(c.getAsJsonArray("rels"))) {
            JsonObject relVo = rel.deepCopy();
            relVo.addProperty("collaboration_id", intOf(c, "collaboration_id"));
            relVo.addProperty("ctime_str", StubBackend.dateTime(longOf(rel, "ctime")));
            relVo.add("lawyerVO", lawyerView(b, intOf(rel, "lawyer_id")));
            rels.add(relVo);
        }
        vo.add("lawyerCollaborationRelVOList", rels);
        vo.addProperty("join_num", rels.size());
        return vo;
    }

    /** What other lawyers see of a lawyer. */
    private static JsonObject lawyerView(StubBackend b, int uid) {
        JsonObject lawyer = b.findLawyer(uid);
        JsonObject vo = new JsonObject();
        for (String key : new String[]{"uid", "accid", "rname", "avator", "company", "practice_year", "catnames", "province", "city"}) {
            if (lawyer != null && lawyer.has(key)) {
                vo.add(key, lawyer.get(key));
            }
        }
        return vo;
    }
}
