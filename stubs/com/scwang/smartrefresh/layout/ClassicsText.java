// Stand-in part shared by header.ClassicsHeader and footer.ClassicsFooter: a centred line of text
// that shows the text given for each state (SmartRefreshLayout.STATE_*, in that order).
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class ClassicsText extends TextView {

    private final String[] texts;

    protected ClassicsText(Context context, AttributeSet attrs, String... texts) {
        super(context, attrs);
        this.texts = texts;
        setGravity(Gravity.CENTER);
        setMinHeight((int) (60 * getResources().getDisplayMetrics().density));
        setTextColor(0xff666666);
        onStateChanged(SmartRefreshLayout.STATE_PULL);
    }

    public View getView() {
        return this;
    }

    public void onStateChanged(int state) {
        setText(texts[state]);
    }
}
