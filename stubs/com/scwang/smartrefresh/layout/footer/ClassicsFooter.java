// Stand-in for SmartRefreshLayout 1.x footer.ClassicsFooter: a centred line of text that follows
// the load-more state.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshFooter;

public class ClassicsFooter extends TextView implements RefreshFooter {

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setMinHeight((int) (60 * getResources().getDisplayMetrics().density));
        setTextColor(0xff666666);
        onStateChanged(SmartRefreshLayout.STATE_PULL);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStateChanged(int state) {
        switch (state) {
            case SmartRefreshLayout.STATE_RELEASE: setText("释放立即加载"); break;
            case SmartRefreshLayout.STATE_WORKING: setText("正在加载..."); break;
            case SmartRefreshLayout.STATE_SUCCESS: setText("加载完成"); break;
            case SmartRefreshLayout.STATE_FAILED: setText("加载失败"); break;
            default: setText("上拉加载更多");
        }
    }
}
