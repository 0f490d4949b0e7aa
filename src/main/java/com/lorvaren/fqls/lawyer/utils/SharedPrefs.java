/*
 * Wraps one private SharedPreferences file, named after the package, as a store for primitives,
 * JSON-serialized objects, string maps, a short comma-joined list kept by savePosition, and a
 * notice list. Every writer builds an Editor, stages its change and finishes through
 * EditorCommitter, which applies asynchronously when it can and otherwise commits synchronously.
 * The object helpers serialize with the Gson from GsonUtils and store an empty string for null,
 * and their readers treat an empty or missing string as absent and return null. Some methods take
 * a Context while others use the captured appContext, but getPrefsName gives the same file for any
 * context of this app.
 */
package com.lorvaren.fqls.lawyer.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.lorvaren.fqls.lawyer.base.BaseApplication;
import com.lorvaren.fqls.lawyer.bean.vo.init.LawyerAppSetResult;
import com.lorvaren.fqls.lawyer.bean.vo.init.SplashVO;
import com.lorvaren.fqls.lawyer.bean.vo.lawyer.LawyerVO;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SharedPrefs {
	/**
	 * Captured once when the class initializes, so BaseApplication must already hold its context
	 * when any SharedPrefs method is first used; getPref instead asks BaseApplication on every
	 * call.
	 */
	private static Context appContext = BaseApplication.getContext();

	private SharedPrefs() {
		throw new UnsupportedOperationException("cannot be instantiated");
	}

	private static String getPrefsName(Context context) {
		// Produces packageName + "_preferences", the same file name Android uses for default
		// shared preferences, so values written here are the ones the default preferences API
		// sees.
		return context.getPackageName() + "_preferences";
	}

	/**
	 * 设置最底层的参数
	 *
	 * @param key
	 * @param value
	 */
	public static void putPref(String key, Object value) {
		SharedPreferences prefs = appContext.getSharedPreferences(getPrefsName(appContext), Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();

		// Dispatch follows the runtime type of value; any type other than the five handled ones is
		// stored as its toString text, so getPref can only read it back with a String default.
		if (value instanceof String) {
			editor.putString(key, (String) value);

		} else if (value instanceof Integer) {
			editor.putInt(key, (Integer) value);

		} else if (value instanceof Boolean) {
			editor.putBoolean(key, (Boolean) value);

		} else if (value instanceof Float) {
			editor.putFloat(key, (Float) value);

		} else if (value instanceof Long) {
			editor.putLong(key, (Long) value);

		} else {
			//字符串类型
			editor.putString(key, value.toString());
		}

		EditorCommitter.commitEditor(editor);
	}

	/**
	 * 获取最底层的存储
	 *
	 * @param key
	 * @param defaultValue
	 * @return
	 */
	public static Object getPref(String key, Object defaultValue) {
		SharedPreferences prefs = BaseApplication.getContext().getSharedPreferences(getPrefsName(BaseApplication.getContext()), Context.MODE_PRIVATE);

		// The default's type selects the typed getter, so it must match the type used when
		// writing; e.g. a value written as Integer 5 and read with default 0L goes through
		// getLong, and SharedPreferences throws ClassCastException for that mismatch.
		if (defaultValue instanceof String) {
			return prefs.getString(key, (String) defaultValue);

		} else if (defaultValue instanceof Integer) {
			Integer v = (Integer) defaultValue;
			return prefs.getInt(key, v);

		} else if (defaultValue instanceof Boolean) {
			Boolean v = (Boolean) defaultValue;
			return prefs.getBoolean(key, v);

		} else if (defaultValue instanceof Float) {
			Float v = (Float) defaultValue;
			return prefs.getFloat(key, v);

		} else if (defaultValue instanceof Long) {
			Long v = (Long) defaultValue;
			return prefs.getLong(key, v);

		}
		// A null default, or one of any other type, yields null without reading the key.
		return null;
	}

	/**
	 * 将对象使用Json方式保存
	 *
	 * @param context
	 * @param object
	 */
	public static void putObjectAsJson(Context context, Object object, String key) {
		SharedPreferences preferences = context.getSharedPreferences(getPrefsName(context), Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();

		// Null is stored as an empty string rather than removing the key, so containsKey still
		// reports true afterwards while the JSON readers treat the entry as absent.
		if (object != null) {
			editor.putString(key, GsonUtils.getGson().toJson(object));
		} else {
			editor.putString(key, "");
		}

		EditorCommitter.commitEditor(editor);
	}

	/**
	 * 获取启动页背景
	 *
	 * @param context
	 * @return
	 */
	public static SplashVO getSplash(Context context) {
		SharedPreferences preferences = context.getSharedPreferences(getPrefsName(context), Context.MODE_PRIVATE);
		SplashVO splash = null;
		// Both an empty value, as written for a null object, and a missing key leave splash null,
		// so callers must handle null.
		if (!TextUtils.isEmpty(preferences.getString("key_splash", null))) {
			splash = GsonUtils.getGson().fromJson(preferences.getString("key_splash", null), SplashVO.class);
		}
		return splash;
	}

	/**
	 * 将用户信息暂存到本地
	 *
	 * @param context
	 * @param lawyerVO
	 */
	public static void saveLawyer(Context context, LawyerVO lawyerVO) {
		SharedPreferences preferences = context.getSharedPreferences(getPrefsName(context), Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();

		if (lawyerVO != null) {
			// The user record lives under the literal key key_new_user2.7.5, which getLawyer and
			// hasLawyer also read, so all three must keep the same string.
			editor.putString("key_new_user2.7.5", GsonUtils.getGson().toJson(lawyerVO));
		} else {
			editor.putString("key_new_user2.7.5", "");
		}

		EditorCommitter.commitEditor(editor);
	}

	/**
	 * 获取本地用户信息
	 *
	 * @param context
	 * @return
	 */
	public static LawyerVO getLawyer(Context context) {
		SharedPreferences preferences = context.getSharedPreferences(getPrefsName(context), Context.MODE_PRIVATE);
		LawyerVO lawyerVO = null;
		if (!TextUtils.isEmpty(preferences.getString("key_new_user2.7.5", null))) {
			lawyerVO = GsonUtils.getGson().fromJson(preferences.getString("key_new_user2.7.5", null), LawyerVO.class);
		}
		return lawyerVO;
	}

	/**
	 * 保存应用开关配置
	 * @param context
	 * @param lawyerAppSetResult
	 * @param key
	 */
	public static void saveAppSetResult(Context context, LawyerAppSetResult lawyerAppSetResult, String key) {
		SharedPreferences preferences = context.getSharedPreferences(getPrefsName(context), Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();

		if (lawyerAppSetResult != null) {
			editor.putString(key, GsonUtils.getGson().toJson(lawyerAppSetResult));
		} else {
			editor.putString(key, "");
		}

		EditorCommitter.commitEditor(editor);
	}

	/**
	 * 获取应用开关配置
	 * @param context
	 * @return
	 */
	public static LawyerAppSetResult getAppSetResult(Context context,String key) {
		SharedPreferences preferences = context.getSharedPreferences(getPrefsName(context), Context.MODE_PRIVATE);
		LawyerAppSetResult lawyerAppSetResult = null;
		// Same null-or-empty rule as getSplash, but under the caller's key, which must match the
		// one given to saveAppSetResult.
		if (!TextUtils.isEmpty(preferences.getString(key, null))) {
			lawyerAppSetResult = GsonUtils.getGson().fromJson(preferences.getString(key, null), LawyerAppSetResult.class);
		}
		return lawyerAppSetResult;
	}

	/**
	 * 判断用户登入还是非登入
	 *
	 * @param context
	 */
	public static boolean hasLawyer(Context context) {
		SharedPreferences preferences = context.getSharedPreferences(getPrefsName(context), Context.MODE_PRIVATE);
		boolean retrun = false;
		// Login state is inferred only from a non-empty user entry, so saveLawyer(context, null)
		// turns this false without removing the key.
		if (!TextUtils.isEmpty(preferences.getString("key_new_user2.7.5", null))) {
			retrun = true;
		} else {
			retrun = false;
		}

		return retrun;
	}

	/**
	 * 删除对应的preference
	 *
	 * @param key
	 */
	public static void removePref(String key) {
		SharedPreferences prefs = appContext.getSharedPreferences(getPrefsName(appContext), Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.remove(key);

		EditorCommitter.commitEditor(editor);
	}

	/**
	 * 清空Preferences
	 */
	public static void clearPrefs() {
		SharedPreferences prefs = appContext.getSharedPreferences(getPrefsName(appContext), Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.clear();

		EditorCommitter.commitEditor(editor);
	}

	/**
	 * 判断preferences里是否包含某个key的值
	 *
	 * @param context
	 * @param key
	 * @return
	 */
	public static boolean containsKey(Context context, String key) {
		SharedPreferences prefs = context.getSharedPreferences(getPrefsName(context), Context.MODE_PRIVATE);
		return prefs.contains(key);
	}

	/**
	 * 获取该preferences里的所有{key:value}
	 *
	 * @param context
	 * @return
	 */
	public static Map<String, ?> getAllPrefs(Context context) {
		SharedPreferences prefs = context.getSharedPreferences(getPrefsName(context), Context.MODE_PRIVATE);
		return prefs.getAll();
	}

	/**
	 * 获取常用地址方法
	 *
	 * @param context
	 * @return
	 */
	public static List<String> getPositions(Context context) {
		SharedPreferences prefs = context.getSharedPreferences(getPrefsName(context), Context.MODE_PRIVATE);
		// Arrays.asList returns a fixed-size view that callers cannot add to or remove from; a
		// missing key yields a one-element list holding an empty string, because splitting ""
		// gives one empty token.
		List<String> list = Arrays.asList(prefs.getString("key_new_position", "").split(","));
		return list;
	}

	/**
	 * 将常用地址存入到SharedPreference咯
	 *
	 * @param context
	 * @param measuredPosition
	 */
	public static void savePosition(Context context, String address, String measuredPosition) {
		SharedPreferences prefs = context.getSharedPreferences(getPrefsName(context), Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		// Copied into an ArrayList because the Arrays.asList view cannot shrink or grow.
		List<String> list = Arrays.asList(prefs.getString("key_new_position", "").split(","));
		List<String> mlist = new ArrayList<String>(list);

		// 999 means not found; the loop keeps the last index whose entry equals address, and only
		// a match at position 0 or 1 is removed before the new entry goes in front.
		int index = 999;
		for (int i = 0; i < mlist.size(); i++) {
			if (address.equals(mlist.get(i))) {
				index = i;
			}
		}
		if (index < 2) {
			mlist.remove(index);
		}
		// The inserted entry is measuredPosition, not address, with null stored as an empty
		// string. E.g. stored "A,B", address "B", measuredPosition "C": index 1 is removed giving
		// [A], then C goes first giving [C,A]; with address "X", [C,A,B] is cut at index 2 to
		// [C,A], so at most two entries survive, newest first.
		mlist.add(0, measuredPosition == null ? "" : measuredPosition);
		if (mlist.size() > 2) {
			mlist.remove(2);
		}
		String str = "";
		// Joins with commas and no trailing separator, matching the split in getPositions.
		for (int i = 0; i < mlist.size(); i++) {
			if (i == mlist.size() - 1) {
				str = str + mlist.get(i);
			} else {
				str = str + mlist.get(i) + ",";
			}
		}

		editor.putString("key_new_position", str);
		EditorCommitter.commitEditor(editor);
	}

	/**
	 * 向Preference设置Map类型
	 *
	 * @param key
	 * @param value
	 */
	public static void putMap(String key, Map value) {
		SharedPreferences prefs = appContext.getSharedPreferences(getPrefsName(appContext), Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();

		// getMap reads every value back with optString, so numbers, booleans and nested objects
		// stored here all return as String text.
		String json = new JSONObject(value).toString();
		editor.putString(key, json);
		EditorCommitter.commitEditor(editor);
	}

	/**
	 * 获取Map类型
	 *
	 * @param key
	 * @return
	 */
	public static Map getMap(String key) {
		SharedPreferences prefs = appContext.getSharedPreferences(getPrefsName(appContext), Context.MODE_PRIVATE);
		Map map = null;
		String value = prefs.getString(key, null);
		if (value != null) {
			// The map is created before parsing, so malformed JSON returns an empty map after the
			// stack trace, while a missing key returns null.
			map = new HashMap();
			try {
				JSONObject json = new JSONObject(value);
				Iterator iterator = json.keys();
				while (iterator.hasNext()) {
					String k = String.valueOf(iterator.next());
					map.put(k, json.optString(k));
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return map;
	}

	/**
	 * 将所有主动推送的消息保存到本地
	 *
	 * @param value
	 */
	public static void saveNoticeList(ArrayList<String> value) {
		SharedPreferences prefs = appContext.getSharedPreferences(getPrefsName(appContext), Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();

		String json = GsonUtils.getGson().toJson(value);
		// The whole list is rewritten as one Gson JSON array under key_notice_lise, the same
		// literal getNoticeList reads, and the full JSON is also logged.
		editor.putString("key_notice_lise", json);
		LogUtils.d(json);
		EditorCommitter.commitEditor(editor);
	}

	/**
	 * 获取保存的所有主动推送的消息
	 *
	 * @return
	 */
	public static ArrayList<String> getNoticeList() {
		SharedPreferences prefs = appContext.getSharedPreferences(getPrefsName(appContext), Context.MODE_PRIVATE);
		String value = prefs.getString("key_notice_lise", null);
		ArrayList<String> list = null;
		if (value != null) {
			// A missing key returns null rather than an empty list; the TypeToken gives Gson the
			// element type, and Gson builds an ArrayList for a List type, which lets the result be
			// used as the declared ArrayList.
			list = GsonUtils.getGson().fromJson(value, new TypeToken<List<String>>() {
			}.getType());
		}
		return list;
	}

	/**
	 * 调用修改器来提交编辑
	 */
	private static class EditorCommitter {
		/**
		 * Looked up once at class initialization; a null result sends every commitEditor call
		 * straight to commit.
		 */
		private static final Method applyMethod = loadApplyMethod();

		private static Method loadApplyMethod() {
			Method result = null;
			try {
				result = SharedPreferences.Editor.class.getMethod("apply");
			} catch (NoSuchMethodException e) {
				e.printStackTrace();
			}
			return result;
		}

		/**
		 * 优先通过apply提交，失败时使用commit
		 *
		 * @param editor
		 */
		public static void commitEditor(SharedPreferences.Editor editor) {
			try {
				if (applyMethod != null) {
					// apply updates memory at once and writes to disk in the background, so it
					// returns without waiting; any reflection failure falls through to commit,
					// which writes synchronously on the calling thread.
					applyMethod.invoke(editor);
					return;
				}
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			}

			editor.commit();
		}
	}

}
