// Stand-in for SmartRefreshLayout 1.x header.ClassicsHeader: a centred line of text that follows
// the refresh state.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.ClassicsText;
import com.scwang.smartrefresh.layout.api.RefreshHeader;

public class ClassicsHeader extends ClassicsText implements RefreshHeader {

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        // Text only; the real header also shows an arrow, a progress icon and the last update
        // time.
        super(context, attrs, "下拉可以刷新", "释放立即刷新", "正在刷新...", "刷新完成", "刷新失败");
    }

    /** Colour of the text. */
    public ClassicsHeader setAccentColor(int color) {
        setTextColor(color);
        return this;
    }
}
