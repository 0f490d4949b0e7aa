package backend;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Comparator;
import java.util.List;

import static backend.StubBackend.dateTime;
import static backend.StubBackend.day;
import static backend.StubBackend.intOf;
import static backend.StubBackend.lawyerBody;
import static backend.StubBackend.longOf;
import static backend.StubBackend.now;
import static backend.StubBackend.objects;
import static backend.StubBackend.strOf;

/**
 * The stub backend's operations for wallet, withdrawals and the pay password. A lawyer's
 * pay_password holds the MD5 (hex, upper case) of the six digits, "" while none is set; five wrong
 * entries on one day lock it until the next day or until it is found again by SMS. Wallet
 * movements are rows of data.accountLogs (times below 10^9 are relative to the server's start).
 */
final class WalletOps {

    static final int MAX_PAY_PASSWORD_ERRORS = 5;

    private WalletOps() {
    }

    static void register(StubBackend b) {
        int n = 0;
        for (JsonObject log : objects(b.data.getAsJsonArray("accountLogs"))) {
            log.addProperty("account_log_id", ++n);
            if (Math.abs(longOf(log, "ctime")) < 1000000000L) {
                log.addProperty("ctime", b.startTime + longOf(log, "ctime"));
            }
            log.addProperty("ctime_date", dateTime(longOf(log, "ctime")));
        }
        for (JsonObject l : objects(b.data.getAsJsonArray("lawyers"))) {
            if (l.has("pay_password_error_time") && Math.abs(longOf(l, "pay_password_error_time")) < 1000000000L) {
                l.addProperty("pay_password_error_time", b.startTime + longOf(l, "pay_password_error_time"));
            }
        }
        b.op("FQ_GET_LAWYER_ACCOUNT_LOG_LIST", "BasePageParam", "LawyerAccountLogResult", r -> {
            int uid = intOf(r.lawyer(), "uid");
            List<JsonObject> logs = objects(b.data.getAsJsonArray("accountLogs"));
            logs.removeIf(l -> intOf(l, "uid") != uid);
            logs.sort(Comparator.comparingLong((JsonObject l) -> -longOf(l, "ctime")).thenComparingInt(l -> -intOf(l, "account_log_id")));
            return StubBackend.page(r, "accountList", logs);
        });
        b.op("FQ_ADD_LAWYER_WITHDRAW", "AddUserWithdrawParam", "LawyerResult", r -> {
            JsonObject lawyer = r.lawyer();
            if (intOf(lawyer, "authstatus") != 0) {
                throw new StubBackend.Answer("fail", "认证通过后才能提现");
            }
            checkPayPassword(lawyer, r.str("pay_password"));
            BigDecimal amount;
            try {
                amount = new BigDecimal(r.str("amount"));
            } catch (NumberFormatException e) {
                throw new StubBackend.Answer("fail", "请输入正确提现金额");
            }
            int min = intOf(b.data.getAsJsonObject("appSet"), "lawyer_withdraw_min_amount");
            BigDecimal balance = new BigDecimal(strOf(lawyer, "balance").isEmpty() ? "0" : strOf(lawyer, "balance"));
            if (amount.scale() > 2 || amount.compareTo(BigDecimal.valueOf(min)) < 0) {
                throw new StubBackend.Answer("fail", "至少提现" + min + "元");
            }
            if (amount.compareTo(balance) > 0) {
                throw new StubBackend.Answer("fail", "超出可提现金额");
            }
            if (r.str("account").isEmpty() || r.str("account_name").length() < 2) {
                throw new StubBackend.Answer("fail", "请填写提现账户和姓名");
            }
            balance = balance.subtract(amount);
            lawyer.addProperty("balance", balance);
            JsonObject withdraw = new JsonObject();
            withdraw.addProperty("status", 1);
            withdraw.addProperty("amount", amount);
            withdraw.addProperty("withdraw_type", intOf(r.p, "withdraw_type"));
            withdraw.addProperty("account", r.str("account"));
            withdraw.addProperty("account_name", r.str("account_name"));
            addLog(b, lawyer, amount, "提现", 1, -1).add("withdraw", withdraw);
            return lawyerBody(lawyer);
        });
        b.op("FQ_LAWYER_UPDATE_PAY_PASSWORD", "UpdatePayPasswordParam", "LawyerResult", r -> {
            JsonObject lawyer = r.lawyer();
            if (!strOf(lawyer, "pay_password").isEmpty()) {
                throw new StubBackend.Answer("fail", "已设置支付密码，请通过忘记密码修改");
            }
            setPayPassword(lawyer, r.str("newPayPassword"));
            return lawyerBody(lawyer);
        });
        // Without pay_password it only checks the SMS code; with it, it also sets the new password
        // and uses the code up.
        b.op("FQ_LAWYER_FIND_PAY_PASSWORD", "FindPayPasswordParam", "LawyerResult", r -> {
            JsonObject lawyer = r.lawyer();
            String phone = r.str("phone");
            if (!phone.equals(strOf(lawyer, "phone"))) {
                throw new StubBackend.Answer("fail", "手机号与当前账号不符");
            }
            if (r.str("code").isEmpty() || !r.str("code").equals(b.pendingCodes.get(phone))) {
                throw new StubBackend.Answer("fail", "验证码错误");
            }
            if (!r.str("pay_password").isEmpty()) {
                setPayPassword(lawyer, r.str("pay_password"));
                b.pendingCodes.remove(phone);
            }
            return lawyerBody(lawyer);
        });
    }

    /**
     * Adds the lawyer's account-log row for a change of his balance (already made): optype 0 in,
     * 1 out; source_info -1 withdrawal, 2 reward, 5 priority orders.
     */
    static JsonObject addLog(StubBackend b, JsonObject lawyer, BigDecimal amount, String memo, int optype, int sourceInfo) {
        JsonObject log = new JsonObject();
        log.addProperty("account_log_id", PriorityOps.maxId(b, "accountLogs", "account_log_id") + 1);
        log.addProperty("uid", intOf(lawyer, "uid"));
        log.add("balance", lawyer.get("balance"));
        log.addProperty("amount", amount);
        log.addProperty("memo", memo);
        log.addProperty("optype", optype);
        log.addProperty("source_info", sourceInfo);
        log.addProperty("ctime", now());
        log.addProperty("ctime_date", dateTime(now()));
        b.data.getAsJsonArray("accountLogs").add(log);
        return log;
    }

    static void setPayPassword(JsonObject lawyer, String password) {
        if (!password.matches("\\d{6}")) {
            throw new StubBackend.Answer("fail", "支付密码须为6位数字");
        }
        lawyer.addProperty("pay_password", md5(password));
        lawyer.remove("pay_password_errors");
    }

    /** "pay_password_locked" after MAX errors today, "pay_password_error" with the tries left. */
    static void checkPayPassword(JsonObject lawyer, String password) {
        if (strOf(lawyer, "pay_password").isEmpty()) {
            throw new StubBackend.Answer("fail", "请先设置支付密码");
        }
        boolean today = day(longOf(lawyer, "pay_password_error_time")).equals(day(now()));
        int errors = today ? intOf(lawyer, "pay_password_errors") : 0;
        if (errors < MAX_PAY_PASSWORD_ERRORS && md5(password).equals(strOf(lawyer, "pay_password"))) {
            lawyer.remove("pay_password_errors");
            return;
        }
        if (errors < MAX_PAY_PASSWORD_ERRORS) {
            errors++;
            lawyer.addProperty("pay_password_errors", errors);
            lawyer.addProperty("pay_password_error_time", now());
        }
        if (errors >= MAX_PAY_PASSWORD_ERRORS) {
            throw new StubBackend.Answer("pay_password_locked", "支付密码错误次数过多，已被锁定，请明天再试或找回支付密码");
        }
        throw new StubBackend.Answer("pay_password_error", "支付密码错误，还可以输入" + (MAX_PAY_PASSWORD_ERRORS - errors) + "次");
    }

    static String md5(String s) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02X", x));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
