/*
 * Collects shared string keys and labels: preference key names, UI label strings, MIME types, a
 * broadcast action and a permission list. It also holds mutable static fields used as in-memory
 * app state. skinSwitch and areaMap are computed from AppConfig.getAppSet() when the class is
 * initialized, so the app settings must already be readable by then. String constants are
 * compile-time constants and reading them does not initialize the class, but touching permissions
 * or any non-final field does.
 */
package com.lorvaren.fqls.lawyer.config;

import android.Manifest;
import android.text.TextUtils;

import com.lorvaren.fqls.lawyer.bean.vo.area.AreaVO;
import com.lorvaren.fqls.lawyer.utils.AppConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * SharePrefences的Key定义
 *
 */
public class AppPrefs {

    /**
     * Content type for multipart uploads.
     */
    public final static String multipartFormData = "multipart/form-data";
    /**
     * Chinese label and message strings kept here for reuse.
     */
    public final static String completeConsultLabel = "接洽完成";
    public final static String consultNowLabel = "立即接洽";
    public final static String cancelOrderLabel = "取消订单";
    public final static String consultAgainLabel = "再次接洽";
    public final static String refuseOrderLabel = "拒绝接单";
    public final static String networkErrorMessage = "网络异常，请检查网络！";

    public final static String jpgMime = "image/jpg";
    public final static String pngMime = "image/png";
    /**
     * plainTextMime and textMime hold the same value.
     */
    public final static String plainTextMime = "text/plain";
    public final static String jpegMime = "image/jpeg";
    public final static String iconMime = "image/x-icon";
    public final static String tiffMime = "image/tiff";
    public final static String wordMime = "application/msword";
    public final static String textMime = "text/plain";

    public final static String broadcastAction = "com.lorvaren.fqls.lawyer.mybroadcast";
    /**
     * 首次登陆标记
     */
    public final static String firstLoginFlagKey = "is_new_first_login2.7.6";
    /**
     * 是否新用户
     */
    public final static String newUserKey = "key_new_user2.7.5";
    /**
     * The suffix in these key strings is part of the key itself; changing it makes values saved
     * under the old string unreachable.
     */
    public final static String appSetKey = "key_new_appset2.7.6"; // app设置

    public final static String localAppSetKey = "key_new_local_appset2.7.6";
    /**
     * uid
     */
    public final static String uidKey = "key_new_uid2.7.5";
    public final static String apiKey = "key_api";
    public final static String localApiKey = "key_local_api";
    /**
     * 头像地址
     */
    public final static String photoPathKey = "key_new_photo_path";
    /**
     * 网页地址
     */
    public final static String webviewUrl = "webview_new_url";
    /**
     * 网页名称
     */
    public final static String webviewTitle = "webview_new_title";
    public final static String category = "key_new_category";
    /**
     * 位置
     */
    public final static String position = "key_new_position";
    /**
     * 是否显示小红点
     */
    public final static String showDot = "key_new_isshowdot";
    /**
     * 经纬度
     */
    public final static String latitude = "key_new_latitude";
    public final static String longitude = "key_new_longitude";
    public final static String province = "key_new_province";
    /**
     * 省份编码
     */
    public final static String provinceCode = "key_new_province_code";
    public final static String cityCode = "key_new_city_code";
    public final static String city = "key_new_city";
    public final static String address = "key_new_address";
    public final static String deviceToken = "key_new_device_token";
    public final static String orderCount = "key_new_order_count";//订单总数量
    public final static String orderToday = "key_new_order_today";//今天订单数量
    public final static String splash = "key_splash";
    public final static String targetVersion = "key_target_version";
    public final static String periodApi = "key_periodapi";
    public final static String canAudit = "key_can_audit";
    public final static String noticeList = "key_notice_lise";
    public final static String avatar = "avatar";
    public final static String licence = "licence";
    public final static String yearLicence = "year_licence";//年检证明照片
    public final static String idCard = "id_card";

    public final static String lastOid = "last_oid";
    /**
     * 弹出次数
     */
    public final static String bounceCount = "key_bounce_count";
    /**
     * Storage read and write, camera, phone state and audio recording; the array itself is
     * mutable.
     */
    public static final String[] permissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.RECORD_AUDIO};
    /**
     * These non-final statics hold only in-memory state, start at these defaults on each process
     * start, and are not saved anywhere by this class.
     */
    public static int index = 0;
    public static boolean enabled = true;
    public static boolean hasUpdate = false;
    public static boolean hasUnderwayOrder = false;
    public static int underwayOrderId = 0;
    public static int badgeCount = 0;
    public static boolean firstLaunch = true;
    public static boolean isAuditing = false;
    public static boolean isRefreshing = false;
    public static String serverTime = "";
    /**
     * An offset of 0 stays until some code assigns a measured value.
     */
    public static long serverTimeOffset = 0L;
    public static boolean showPersonalTab = false;
    public static boolean orderServiceStarted = false;
    public static boolean isPaused = false;
    public static boolean appSetLoaded = false;
    /**
     * skinSwitch, declared next, is read once at class initialization, so later changes to the app
     * settings do not update it.
     */
    public static boolean apiAddressesLoaded = false;
    /**
     * 新版皮肤开关
     */
    public static int skinSwitch = AppConfig.getAppSet().getNew_skin_switch();

    /**
     * Static initializers run in text order, so this is built right after skinSwitch.
     */
    public static Map areaMap = buildAreaMap();

    /**
     * Flattens provinces and their cities into one map keyed by code; getAreaVOList must not be
     * null and a null city list is skipped. Provinces are put unconditionally, so a province
     * replaces any entry with the same code. A city is added only if its code is non-empty and not
     * already present; a city sharing a province's code keeps the province entry.
     */
    private static Map buildAreaMap() {
        // The map is raw-typed, so callers get its values as Object and must cast them to AreaVO.
        Map areaMap = new HashMap<String, AreaVO>();
        for (AreaVO areaVO : AppConfig.getAppSet().getAreaVOList()) {
            areaMap.put(areaVO.getCode(), areaVO);
            if (areaVO.getCityList() != null) {
                for (AreaVO areaVO1 : areaVO.getCityList()) {
                    if (!TextUtils.isEmpty(areaVO1.getCode()) && areaMap.get(areaVO1.getCode()) == null)
                        areaMap.put(areaVO1.getCode(), areaVO1);
                }
            }
        }
        return areaMap;
    }

}
