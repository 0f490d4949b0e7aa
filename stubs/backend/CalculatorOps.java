/*
 * FQ_LAWYER_CALCULATE picks a calculator by the request's pid, 1 to 5, runs one static method on
 * the request and that calculator's table in data "calculator", and returns the result under a
 * per-calculator key. An unknown pid, an unknown type in pids 1 to 4, or a missing or non-positive
 * amount where one is needed throws StubBackend.Answer with "fail". The helpers print money to two
 * places and join unequal bounds with "-". A band bound of 0 means no upper limit: with min 50,
 * from 10000 and bands [100000, 2.5], [0, 1], an amount of 150000 gives 50 + 2250 + 500 = 2800.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;

import static backend.StubBackend.intOf;
import static backend.StubBackend.longOf;
import static backend.StubBackend.strOf;

/**
 * The stub backend's operations for the lawyer's calculators: FQ_LAWYER_CALCULATE computes each
 * result from the request and the rule tables under data.json "calculator" (each table's
 * "formula" names what is computed).
 */
final class CalculatorOps {

    private static final String[] WEEKDAYS = {"星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日"};

    private CalculatorOps() {
    }

    static void register(StubBackend b) {
        b.op("FQ_LAWYER_CALCULATE", "CalculateParam", "CalculateResult", r -> {
            JsonObject rules = b.data.getAsJsonObject("calculator");
            JsonObject body = new JsonObject();
            switch (intOf(r.p, "pid")) {
                case 1:
                    body.add("litigationVO", litigation(r.p, rules.getAsJsonObject("litigation")));
                    break;
                case 2:
                    body.add("lawyerFeeVO", lawyerFee(r.p, rules.getAsJsonObject("lawyerFee")));
                    break;
                case 3:
                    body.add("injuryVO", injury(r.p, rules.getAsJsonObject("injury")));
                    break;
                case 4:
                    body.add("breachContractVO", breach(r.p, rules.getAsJsonObject("breach")));
                    break;
                case 5:
                    body.add("dateCalculationVO", date(r.p, rules.getAsJsonObject("date")));
                    break;
                default:
                    throw new StubBackend.Answer("fail", "暂不支持该计算器");
            }
            return body;
        });
    }

    /** pid 1: court fee of the category's type, with or without an amount, halved when asked. */
    static JsonObject litigation(JsonObject p, JsonObject rules) {
        int category = intOf(p, "category");
        JsonObject type = rules.has(String.valueOf(category)) ? rules.getAsJsonObject(String.valueOf(category)).getAsJsonObject(strOf(p, "typeId")) : null;
        if (type == null) {
            throw new StubBackend.Answer("fail", category == 1 ? "请选择案件类型" : "请选择申请类型");
        }
        JsonObject vo = link(rules);
        if (type.has("maritime")) {
            for (String key : type.getAsJsonObject("maritime").keySet()) {
                JsonArray range = type.getAsJsonObject("maritime").getAsJsonArray(key);
                vo.addProperty(key, range(num(range, 0), num(range, 1)));
            }
            return vo;
        }
        BigDecimal lo, hi;
        if (intOf(p, "isAmountInvolved") == 1 && type.has("amount")) {
            JsonObject rule = type.getAsJsonObject("amount");
            BigDecimal fee = bands(amount(p), rules.getAsJsonObject("tables").getAsJsonObject(strOf(rule, "table")));
            if (rule.has("divisor")) {
                fee = fee.divide(rule.get("divisor").getAsBigDecimal(), 2, RoundingMode.HALF_UP);
            }
            if (rule.has("max")) {
                fee = fee.min(rule.get("max").getAsBigDecimal());
            }
            lo = rule.has("base") ? fee.add(num(rule.getAsJsonArray("base"), 0)) : fee;
            hi = rule.has("base") ? fee.add(num(rule.getAsJsonArray("base"), 1)) : fee;
        } else if (type.has("none")) {
            lo = num(type.getAsJsonArray("none"), 0);
            hi = num(type.getAsJsonArray("none"), 1);
        } else {
            throw new StubBackend.Answer("fail", "请输入涉及金额");
        }
        if (category == 1 && intOf(p, "isWithdrawal") == 1) {
            lo = lo.divide(BigDecimal.valueOf(2));
            hi = hi.divide(BigDecimal.valueOf(2));
        }
        vo.addProperty("accurateFeeStr", range(lo, hi));
        return vo;
    }

    /** pid 2: the case type's tariff (per case, by amount bands, or by criminal stages) × the region's factor. */
    static JsonObject lawyerFee(JsonObject p, JsonObject rules) {
        JsonObject type = rules.getAsJsonObject("types").getAsJsonObject(strOf(p, "typeId"));
        JsonObject factors = rules.getAsJsonObject("regionFactors");
        if (type == null || intOf(p, "code") == 0) {
            throw new StubBackend.Answer("fail", "请选择所在地区和案件类型");
        }
        BigDecimal factor = factors.get(factors.has(strOf(p, "code")) ? strOf(p, "code") : "default").getAsBigDecimal();
        JsonObject vo = link(rules);
        if (type.has("stages")) {
            JsonArray rows = new JsonArray();
            for (JsonElement e : type.getAsJsonArray("stages")) {
                JsonArray stage = e.getAsJsonArray();
                rows.add(row(stage.get(0).getAsString(), range(num(stage, 1).multiply(factor), num(stage, 2).multiply(factor))));
            }
            vo.add("criminalVoList", rows);
            return vo;
        }
        BigDecimal lo, hi;
        if (intOf(p, "isAmountInvolved") == 1) {
            BigDecimal amount = amount(p);
            lo = BigDecimal.ZERO;
            hi = BigDecimal.ZERO;
            BigDecimal lower = BigDecimal.ZERO;
            for (JsonElement e : type.getAsJsonArray("bands")) {
                JsonArray band = e.getAsJsonArray();
                BigDecimal upper = num(band, 0).signum() == 0 ? amount : num(band, 0).min(amount);
                BigDecimal part = upper.subtract(lower).max(BigDecimal.ZERO);
                lo = lo.add(part.multiply(num(band, 1)).movePointLeft(2));
                hi = hi.add(part.multiply(num(band, 2)).movePointLeft(2));
                lower = num(band, 0);
            }
            lo = lo.max(num(type.getAsJsonArray("min"), 0));
            hi = hi.max(num(type.getAsJsonArray("min"), 1));
        } else {
            lo = num(type.getAsJsonArray("none"), 0);
            hi = num(type.getAsJsonArray("none"), 1);
        }
        vo.addProperty("accurateFeeStr", range(lo.multiply(factor), hi.multiply(factor)));
        return vo;
    }

    /** pid 3: the level's months of own wage (kept within the region's wage limits) and of the region's average. */
    static JsonObject injury(JsonObject p, JsonObject rules) {
        JsonObject level = rules.getAsJsonObject("levels").getAsJsonObject(strOf(p, "typeId"));
        if (level == null) {
            throw new StubBackend.Answer("fail", "请选择伤残等级");
        }
        JsonObject wages = rules.getAsJsonObject("averageWage");
        BigDecimal average = wages.get(wages.has(strOf(p, "code")) ? strOf(p, "code") : "default").getAsBigDecimal();
        BigDecimal wage = amount(p).max(average.multiply(new BigDecimal("0.6"))).min(average.multiply(BigDecimal.valueOf(3)));
        JsonArray rows = new JsonArray();
        BigDecimal total = BigDecimal.ZERO;
        BigDecimal disability = wage.multiply(level.get("disability").getAsBigDecimal());
        rows.add(row("一次性伤残补助金", money(disability)));
        total = total.add(disability);
        if (level.has("allowance")) {
            rows.add(row("伤残津贴(每月)", money(wage.multiply(level.get("allowance").getAsBigDecimal()).movePointLeft(2))));
        }
        if (level.has("medical")) {
            BigDecimal medical = average.multiply(level.get("medical").getAsBigDecimal());
            BigDecimal employment = average.multiply(level.get("employment").getAsBigDecimal());
            rows.add(row("一次性工伤医疗补助金", money(medical)));
            rows.add(row("一次性伤残就业补助金", money(employment)));
            total = total.add(medical).add(employment);
        }
        JsonObject vo = link(rules);
        vo.addProperty("accurateFeeStr", money(total));
        vo.add("criminalVoList", rows);
        return vo;
    }

    /** pid 4: amount × the method's annual rate × days / days in a year. */
    static JsonObject breach(JsonObject p, JsonObject rules) {
        JsonObject method = rules.getAsJsonObject("methods").getAsJsonObject(strOf(p, "typeId"));
        if (method == null) {
            throw new StubBackend.Answer("fail", "请选择利率方式");
        }
        long days = ChronoUnit.DAYS.between(day(longOf(p, "startTime")), day(longOf(p, "endTime")));
        BigDecimal rate = BigDecimal.valueOf(p.get("interestRate").getAsDouble());
        if (method.has("base")) {
            rate = method.get("base").getAsBigDecimal().multiply(rate.movePointLeft(2).add(BigDecimal.ONE));
        }
        BigDecimal damages = amount(p).multiply(rate).movePointLeft(2).multiply(BigDecimal.valueOf(days))
                .divide(rules.get("daysInYear").getAsBigDecimal(), 2, RoundingMode.HALF_UP);
        JsonArray rows = new JsonArray();
        rows.add(row("违约天数", days + "天"));
        rows.add(row("年利率", rate.setScale(4, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString() + "%"));
        rows.add(row("违约金", money(damages)));
        JsonObject vo = new JsonObject();
        vo.addProperty("accurateFeeStr", money(damages));
        vo.add("criminalVoList", rows);
        return vo;
    }

    /** pid 5: days between two dates, or a date moved by N calendar or working days. */
    static JsonObject date(JsonObject p, JsonObject rules) {
        LocalDate start = day(longOf(p, "startTime"));
        JsonObject vo = new JsonObject();
        if (intOf(p, "typeId") == 1) {
            long days = ChronoUnit.DAYS.between(start, day(longOf(p, "endTime")));
            JsonArray rows = new JsonArray();
            rows.add(row("相隔" + days + "天", ""));
            rows.add(row("即" + days / 7 + "周" + days % 7 + "天", ""));
            vo.add("criminalVoList", rows);
            return vo;
        }
        int step = intOf(p, "isWithdrawal") == 1 ? -1 : 1;
        int n = intOf(p, "code");
        LocalDate day = start;
        if (intOf(p, "isAmountInvolved") == 1) {
            JsonArray weekend = rules.getAsJsonArray("weekend");
            for (int counted = 0; counted < n; ) {
                day = day.plusDays(step);
                if (!weekend.contains(new JsonPrimitive(day.getDayOfWeek().getValue()))) {
                    counted++;
                }
            }
        } else {
            day = day.plusDays((long) step * n);
        }
        vo.addProperty("accurateFeeStr", day + " " + WEEKDAYS[day.getDayOfWeek().getValue() - 1]);
        return vo;
    }

    /** Progressive band fee: min, plus each band's percent of the amount's part above "from" within it, capped by max. */
    static BigDecimal bands(BigDecimal amount, JsonObject table) {
        BigDecimal fee = table.get("min").getAsBigDecimal();
        BigDecimal lower = table.get("from").getAsBigDecimal();
        for (JsonElement e : table.getAsJsonArray("bands")) {
            JsonArray band = e.getAsJsonArray();
            BigDecimal upper = num(band, 0).signum() == 0 ? amount : num(band, 0).min(amount);
            if (upper.compareTo(lower) > 0) {
                fee = fee.add(upper.subtract(lower).multiply(num(band, 1)).movePointLeft(2));
            }
            lower = num(band, 0);
        }
        return table.has("max") ? fee.min(table.get("max").getAsBigDecimal()) : fee;
    }

    static BigDecimal amount(JsonObject p) {
        if (!p.has("quantities") || p.get("quantities").getAsBigDecimal().signum() <= 0) {
            throw new StubBackend.Answer("fail", "请输入涉及金额");
        }
        return p.get("quantities").getAsBigDecimal();
    }

    static LocalDate day(long seconds) {
        return Instant.ofEpochSecond(seconds).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    static BigDecimal num(JsonArray a, int i) {
        return a.get(i).getAsBigDecimal();
    }

    static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString() + "元";
    }

    static String range(BigDecimal lo, BigDecimal hi) {
        return lo.compareTo(hi) == 0 ? money(lo) : money(lo) + "-" + money(hi);
    }

    static JsonObject row(String title, String amountStr) {
        JsonObject row = new JsonObject();
        row.addProperty("title", title);
        row.addProperty("amountStr", amountStr);
        return row;
    }

    static JsonObject link(JsonObject rules) {
        JsonObject vo = new JsonObject();
        vo.addProperty("linkName", strOf(rules, "linkName"));
        vo.addProperty("linkAddress", strOf(rules, "linkAddress"));
        return vo;
    }
}
