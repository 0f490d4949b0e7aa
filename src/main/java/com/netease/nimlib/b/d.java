/*
 * Parses one thesaurus group object (name, operate, match and config) and then each entry of its
 * "keys" array as a d.a key, which takes any unset field from the group. Keys are filed into three
 * lists by their resolved operate value of 1, 2 or 3, and b(), c() and d() return those lists. a()
 * returns the group's own operate, which can differ from the operate of its keys.
 */
package com.netease.nimlib.b;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONArray;
import org.json.JSONObject;

// A thesaurus group whose keys are sorted by their operate type.
public final class d {
    private String a;
    private int b;
    private int c;
    private String d;

    private List<a> e = new ArrayList<>();
    private List<a> f = new ArrayList<>();
    private List<a> g = new ArrayList<>();

    public d(JSONObject json) {
        if (json != null) {
            try {
                this.a = json.optString("name");
                this.c = json.optInt("operate");
                this.b = json.optInt("match");
                this.d = json.optString("config");

                // getJSONArray throws when "keys" is absent, so the null check never fails. In
                // that case the catch leaves all three lists empty, while the group's name,
                // operate, match and config are already set.
                JSONArray keys = json.getJSONArray("keys");
                if (keys != null) {
                    for (int i = 0; i < keys.length(); i++) {
                        a key = new a(keys.optJSONObject(i), b, c, d);
                        // Keys whose operate resolves to 0, or to anything outside 1 to 3, are
                        // dropped. This includes a null array element and an entry without "key",
                        // because both leave the key's operate at 0.
                        switch (key.c()) {
                            case 1:
                                this.e.add(key);
                                break;
                            case 2:
                                this.f.add(key);
                                break;
                            case 3:
                                this.g.add(key);
                                break;
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public final int a() {
        return c;
    }

    public final List<a> b() {
        return e;
    }

    public final List<a> c() {
        return f;
    }

    public final List<a> d() {
        return g;
    }

    // A single thesaurus key; missing match, operate and config fall back to the group's values.
    static final class a {
        private String a;
        private int b = 0;
        private int c = 0;
        private String d = "";

        public a(JSONObject json, int defaultMatch, int defaultOperate, String defaultConfig) {
            if (json != null) {
                try {
                    this.a = json.getString("key");
                    this.b = json.optInt("match");
                    this.c = json.optInt("operate");
                    this.d = json.optString("config");

                    // optInt and optString return 0 and "" for missing fields, so those values
                    // mean "inherit". For example, a key with no match under a group with match 2
                    // gets 2, and a key with an explicit match of 0 also inherits.
                    this.b = this.b != 0 ? this.b : defaultMatch;
                    this.c = this.c != 0 ? this.c : defaultOperate;
                    this.d = !TextUtils.isEmpty(this.d) ? this.d : defaultConfig;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        public final String a() {
            return this.a;
        }

        public final int b() {
            return this.b;
        }

        public final int c() {
            return this.c;
        }
    }
}
