package backend;

import com.google.gson.JsonObject;

import java.util.Map;

/** The stub backend's operations for login, logout and the lawyer's profile. */
final class ProfileOps {

    private ProfileOps() {
    }

    static void register(StubBackend b) {
        // One picture per call (multipart part "file"); upload_type names the profile field it fills.
        b.op("FQ_UPLOAD_LAWYER_AVATOR", "UpdateLawyerParam", "LawyerResult", r -> {
            JsonObject lawyer = r.lawyer();
            String type = r.str("upload_type");
            String field = type.equals("avatar") ? "avator" : type.equals("id_card") ? "id_card_url" : type;
            if (!field.equals("avator") && !field.equals("licence") && !field.equals("year_licence") && !field.equals("id_card_url")) {
                throw new StubBackend.Answer("fail", "上传类型错误");
            }
            Map.Entry<String, byte[]> file = null;
            for (Map.Entry<String, byte[]> e : r.files.entrySet()) {
                if (e.getKey().startsWith("file:") && e.getValue().length > 0) {
                    file = e;
                }
            }
            if (file == null) {
                throw new StubBackend.Answer("fail", "请选择要上传的图片");
            }
            String uid = StubBackend.strOf(lawyer, "uid");
            lawyer.addProperty(field, b.baseUrl() + "/img/" + type + uid + "-" + b.randomString(8) + ".png");
            if (!field.equals("avator")) {
                // A new picture of a document waits for the audit again.
                lawyer.addProperty(field.equals("id_card_url") ? "id_card_status" : field + "_status", 0);
            }
            lawyer.addProperty("update_time", StubBackend.now());
            return StubBackend.lawyerBody(lawyer);
        });
        // Hands a complete profile to the audit: the lawyer is then under review (authstatus 1).
        b.op("FQ_LAWYER_AUTO_AUDIT", "BaseParam", "LawyerResult", r -> {
            JsonObject lawyer = r.lawyer();
            if (StubBackend.intOf(lawyer, "authstatus") == 0) {
                throw new StubBackend.Answer("fail", "您已通过认证");
            }
            for (String key : new String[]{"avator", "rname", "lincenceno", "catids", "licence", "id_card_url"}) {
                if (StubBackend.strOf(lawyer, key).isEmpty()) {
                    throw new StubBackend.Answer("fail", "资料不完整，请补充后再提交");
                }
            }
            lawyer.addProperty("authstatus", 1);
            lawyer.addProperty("prompt_des", "资料审核中，请耐心等待");
            lawyer.addProperty("incomplete_data_remind", 0);
            return StubBackend.lawyerBody(lawyer);
        });
    }
}
