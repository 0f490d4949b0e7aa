/*
 * Loads a keyword thesaurus from a JSON file into static state and checks text against it. a(File)
 * parses each object of the "thesaurus" array into a d group, then a() pools the groups' keys by
 * operate type and builds one matcher for each operate type that a group declares. Loading ends by
 * releasing a one-count latch and setting a ready flag, and a(String, String) waits up to 100 ms
 * on that latch while the flag is unset, then returns the first non-null matcher result.
 */
package com.netease.nimlib.b;

import com.netease.nimlib.sdk.msg.model.LocalAntiSpamResult;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONArray;
import org.json.JSONObject;

public final class c {
    private static long c;
    private static CountDownLatch d;
    private static List<a> a = new ArrayList<>();
    private static List<d> b = new ArrayList<>();
    private static boolean e = false;

    // Reads the thesaurus JSON file and builds the matchers from its groups.
    public static void a(File file) {
        // The latch is counted down only in a(), which runs only when a "thesaurus" array is
        // found, so an unreadable file or a missing array leaves it closed and every check waits
        // the full 100 ms while the flag is unset.
        d = new CountDownLatch(1);
        a.clear();
        b.clear();

        c = System.currentTimeMillis();

        StringBuffer stringBuffer = new StringBuffer();
        FileReader fileReader;
        String thesaurusStr;
        try {
            fileReader = new FileReader(file);
            BufferedReader bufferedReader = new BufferedReader(fileReader);
            while ((thesaurusStr = bufferedReader.readLine()) != null) {
                // readLine strips line breaks, so the lines are joined with no separator before
                // the JSON is parsed.
                stringBuffer.append(thesaurusStr);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        thesaurusStr = stringBuffer.toString();
        try {
            JSONObject thesaurusJson = new JSONObject(thesaurusStr);
            JSONArray thesaurus = thesaurusJson.optJSONArray("thesaurus");
            if (thesaurus != null) {
                for (int i = 0; i < thesaurus.length(); i++) {
                    JSONObject json = thesaurus.optJSONObject(i);
                    if (json != null) {
                        d group = new d(json);
                        b.add(group);
                    }
                }

                a();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // Collects the keys of all groups by their operate type and creates one matcher per operate type in use.
    private static void a() {
        List<d.a> type1Keys = new ArrayList<>();
        List<d.a> type2Keys = new ArrayList<>();
        List<d.a> type3Keys = new ArrayList<>();

        List<Integer> operateTypes = new ArrayList<>();
        for (d group : b) {
            type1Keys.addAll(group.b());
            type2Keys.addAll(group.c());
            type3Keys.addAll(group.d());

            if (!operateTypes.contains(group.a())) {
                operateTypes.add(group.a());
            }
        }

        for (Integer operate : operateTypes) {
            // Each matcher gets the keys whose own operate matches, pooled from every group, but a
            // matcher is built only for types that some group declares. If the only group has
            // operate 2 and one key overrides to 1, that key is pooled but never matched, and
            // operate values other than 1 to 3 get no matcher at all.
            if (operate == 1) {
                a matcher = new a(operate, type1Keys);
                a.add(matcher);
            } else if (operate == 2) {
                a matcher = new a(operate, type2Keys);
                a.add(matcher);
            } else if (operate == 3) {
                a matcher = new a(operate, type3Keys);
                a.add(matcher);
            }
        }

        d.countDown();
        e = true;

        com.netease.nimlib.k.b.A("load thesaurus cost time = " + (System.currentTimeMillis() - c));
    }

    // Checks the content against the matchers, waiting briefly if loading has not finished yet.
    public static LocalAntiSpamResult a(String content, String id) {
        if (e || d == null) {
        } else {
            try {
                d.await(100, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        // Matchers run in the order their operate types first appeared among the groups, and the
        // first non-null result stops the loop. With no matchers or no hits, the fallback below is
        // built from 0 and the unchanged content.
        for (a matcher : a) {
            LocalAntiSpamResult result = matcher.a(content, id);
            if (result != null) {
                return result;
            }
        }

        return new LocalAntiSpamResult(0, content);
    }
}
