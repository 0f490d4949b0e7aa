// Stand-in for SmartRefreshLayout 1.x header.ClassicsHeader: a centred line of text that follows
// the refresh state.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;

public class ClassicsHeader extends TextView implements RefreshHeader {

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setMinHeight((int) (60 * getResources().getDisplayMetrics().density));
        setTextColor(0xff666666);
        onStateChanged(SmartRefreshLayout.STATE_PULL);
    }

    /** Colour of the text. */
    public ClassicsHeader setAccentColor(int color) {
        setTextColor(color);
        return this;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStateChanged(int state) {
        switch (state) {
            case SmartRefreshLayout.STATE_RELEASE: setText("释放立即刷新"); break;
            case SmartRefreshLayout.STATE_WORKING: setText("正在刷新..."); break;
            case SmartRefreshLayout.STATE_SUCCESS: setText("刷新完成"); break;
            case SmartRefreshLayout.STATE_FAILED: setText("刷新失败"); break;
            default: setText("下拉可以刷新");
        }
    }
}
