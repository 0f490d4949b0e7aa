/*
 * A three-page guide pager whose pages are inflated from rows of PAGES, with the enter button
 * shown only on the last page. Tapping that button calls enterMain, which records the flag, starts
 * MainActivity and closes this screen. The pager creates and removes page views as they scroll in
 * and out; none are cached here.
 */
package com.lorvaren.fqls.lawyer.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvaren.fqls.lawyer.R;
import com.lorvaren.fqls.lawyer.base.BaseActivity;
import com.lorvaren.fqls.lawyer.utils.SharedPrefs;

/**
 * 引导页：本版本首次启动时由 SplashActivity 打开；点最后一页的"立即体验"后记下已看过
 * （"is_new_first_login2.7.6" = false），进入主页。
 */
public class IndexActivity extends BaseActivity {

    /**
     * This field is never assigned in this class, yet initData dereferences it, so it must be set
     * before initData runs.
     */
    ViewPager mViewPager;

    /**
     * Each row is {title, description}. The number of rows is the number of pages, so adding a row
     * adds a page and moves the enter button onto it.
     */
    private static final String[][] PAGES = {
            {"即时接单", "附近用户的法律咨询实时推送\n抢单接洽，案源不断"},
            {"律师协作", "异地查档、代为立案、代开庭\n同行互助，高效协作"},
            {"律师工具", "诉讼费、律师费、违约金等计算器\n随手可用"}};

    @Override
    public int getLayoutId() {
        return R.layout.activity_index;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return PAGES.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page view itself as the key, so matching a view to
                // its key is a plain identity check.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // attachToRoot is false so that the page is added to the container exactly once,
                // by the addView call below.
                View page = getLayoutInflater().inflate(R.layout.item_index_page, container, false);
                ((TextView) page.findViewById(R.id.tv_guide_title)).setText(PAGES[position][0]);
                ((TextView) page.findViewById(R.id.tv_guide_desc)).setText(PAGES[position][1]);
                // Only the last index shows the enter button: with three rows that is position 2.
                // On other pages the button keeps the visibility set in the layout.
                if (position == PAGES.length - 1) {
                    View enter = page.findViewById(R.id.btn_enter);
                    enter.setVisibility(View.VISIBLE);
                    enter.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            enterMain();
                        }
                    });
                }
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // The page the pager drops is removed outright; the view is not kept for reuse.
                container.removeView((View) object);
            }
        });
    }

    private void enterMain() {
        SharedPrefs.putPref("is_new_first_login2.7.6", false);
        startActivity(new Intent(activity, MainActivity.class));
        // finish takes the guide off the back stack, so pressing Back in MainActivity does not
        // return here.
        finish();
    }
}
