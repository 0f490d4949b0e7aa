/*
 * Reads configuration that the backend delivered and that other code stored in SharedPrefs, and
 * answers lookups on it. getApiPath turns an operation code into a request address from the stored
 * map. When the code is missing there, it falls back to a path beside the address discovery URL.
 * getAppSet returns the stored app settings with every list filled in, and the area lookups search
 * the two-level province and city list inside those settings. The class also reads string
 * preferences as numbers and sends statistics events through MobclickAgent.
 */
package com.lorvaren.fqls.lawyer.utils;

import android.text.TextUtils;

import com.lorvaren.fqls.lawyer.base.BaseApplication;
import com.lorvaren.fqls.lawyer.bean.vo.area.AreaVO;
import com.lorvaren.fqls.lawyer.bean.vo.init.LawyerAppSetResult;
import com.lorvaren.fqls.lawyer.bean.vo.instantvoice.GraphicLimitVO;
import com.lorvaren.fqls.lawyer.config.AppPrefs;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;

/**
 * What the backend told the app: the operation-code to address map, the app settings, and the
 * areas inside them. Also the per-order values kept by OrderService and the statistics events.
 */
public class AppConfig {

    private AppConfig() {
    }

    /**
     * Resolves an operation code such as "FQ_GET_SPLASH" to the address the request is posted to,
     * from the title-to-path map AnnouncementService stores under "key_api". Until that map has
     * been loaded (first start, splash) or when it lacks the code, the code is resolved beside the
     * address discovery's URL, on the same server, e.g. "https://openapi.example/app/init/FQ_GET_SPLASH".
     */
    public static String getApiPath(String code) {
        // The map is null before it has been stored, for example on the very first start.
        Map map = SharedPrefs.getMap(AppPrefs.apiKey);
        Object path = map == null ? null : map.get(code);
        // An empty path counts as missing too, so a blank entry never becomes the request address.
        if (path == null || TextUtils.isEmpty(path.toString())) {
            // resolve replaces the last path segment of the discovery URL, getApiAddress, with the
            // code, so the request goes to the same host and folder.
            return HttpUrl.parse(getApiAddressUrl()).resolve(code).toString();
        }
        return path.toString();
    }

    /** The address discovery's URL: the system property lawyer.api.address.url, else the app's own. */
    public static String getApiAddressUrl() {
        return System.getProperty("lawyer.api.address.url", "https://openapi.example/app/init/getApiAddress");
    }

    /**
     * The app settings AnnouncementService saves under "key_new_appset2.7.6". Never null: before
     * they have been loaded an empty settings object is returned, and the lists in it are never
     * null either, so AppPrefs and the screens can iterate them on a first start.
     */
    public static LawyerAppSetResult getAppSet() {
        // This is null until the settings have been saved.
        LawyerAppSetResult appSet = SharedPrefs.getAppSetResult(BaseApplication.getContext(), AppPrefs.appSetKey);
        if (appSet == null) {
            appSet = new LawyerAppSetResult();
        }
        // Each missing list is replaced on the returned object only; this method writes nothing
        // back to SharedPrefs.
        if (appSet.getAreaVOList() == null) {
            appSet.setAreaVOList(new ArrayList<>());
        }
        if (appSet.getCategoryList() == null) {
            appSet.setCategoryList(new ArrayList<>());
        }
        if (appSet.getCollaborationCategoryList() == null) {
            appSet.setCollaborationCategoryList(new ArrayList<>());
        }
        if (appSet.getLawyer_accept_case_type() == null) {
            appSet.setLawyer_accept_case_type(new ArrayList<>());
        }
        if (appSet.getLawyer_apply_type() == null) {
            appSet.setLawyer_apply_type(new ArrayList<>());
        }
        if (appSet.getLawyer_case_type() == null) {
            appSet.setLawyer_case_type(new ArrayList<>());
        }
        if (appSet.getIndustrial_injury_compensation_level() == null) {
            appSet.setIndustrial_injury_compensation_level(new ArrayList<>());
        }
        if (appSet.getBreach_contract() == null) {
            appSet.setBreach_contract(new ArrayList<>());
        }
        if (appSet.getLawyer_graphic_limit() == null) {
            // All limits off until the server sends them.
            appSet.setLawyer_graphic_limit(new GraphicLimitVO());
        }
        return appSet;
    }

    /**
     * The province or city with this code from the settings' area list, or null. Provinces are
     * matched first, so a province wins over a city with the same code (as in AppPrefs.areaMap).
     */
    public static AreaVO getAreaByCode(String code) {
        return findArea(code, false);
    }

    /** The province with this code, or the province whose city list holds a city with it; else null. */
    public static AreaVO getProvinceByCode(String code) {
        return findArea(code, true);
    }

    /**
     * Searches two levels only: the provinces of the area list, then each province's cities. For a
     * city's code, getAreaByCode returns the city and getProvinceByCode returns its province; for
     * a province's code, both return the province.
     */
    private static AreaVO findArea(String code, boolean province) {
        // An empty or null code matches nothing.
        if (TextUtils.isEmpty(code)) {
            return null;
        }
        List<AreaVO> provinces = getAppSet().getAreaVOList();
        // The first pass checks top-level entries only, so a matching province is returned the
        // same way by both lookups.
        for (AreaVO area : provinces) {
            if (code.equals(area.getCode())) {
                return area;
            }
        }
        for (AreaVO area : provinces) {
            // Provinces without a city list are skipped instead of failing.
            if (area.getCityList() == null) {
                continue;
            }
            for (AreaVO city : area.getCityList()) {
                if (code.equals(city.getCode())) {
                    return province ? area : city;
                }
            }
        }
        return null;
    }

    /**
     * Reads a number saved with saveString, e.g. an order's last seen period under its oid; 0 when
     * nothing (or no number) is saved.
     */
    public static int getSavedInt(String key) {
        // The value is read as a string because saveString stores it as one.
        String value = (String) SharedPrefs.getPref(key, "");
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static void saveString(String key, String value) {
        SharedPrefs.putPref(key, value);
    }

    /**
     * Sends one statistics event: eventId (e.g. "StatPageView") with one attribute key=value
     * (e.g. "StatPageView" = "进入首页").
     */
    public static void trackEvent(String eventId, String key, String value) {
        MobclickAgent.onEvent(BaseApplication.getContext(), eventId, buildEventMap(key, value));
    }

    /**
     * The attribute map of a statistics event, for callers that call MobclickAgent.onEvent
     * themselves.
     */
    public static Map<String, String> buildEventMap(String key, String value) {
        // A new map is built on each call and holds just the one attribute.
        Map<String, String> map = new HashMap<>();
        map.put(key, value);
        return map;
    }
}
