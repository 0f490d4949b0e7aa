// Stand-in for SmartRefreshLayout 1.x footer.ClassicsFooter: a centred line of text that follows
// the load-more state.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.ClassicsText;
import com.scwang.smartrefresh.layout.api.RefreshFooter;

public class ClassicsFooter extends ClassicsText implements RefreshFooter {

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        // Text only; the real footer also shows an arrow and a progress icon.
        super(context, attrs, "上拉加载更多", "释放立即加载", "正在加载...", "加载完成", "加载失败");
    }
}
