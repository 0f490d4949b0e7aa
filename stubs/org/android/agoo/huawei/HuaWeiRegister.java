// Stand-in for Umeng push's Huawei vendor channel: no vendor push service here, so a no-op.
package org.android.agoo.huawei;

import android.content.Context;

public class HuaWeiRegister {

    public static void register(Context context) {
    }
}
