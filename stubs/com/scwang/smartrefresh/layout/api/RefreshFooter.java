// Stand-in for SmartRefreshLayout 1.x api.RefreshFooter: a view shown below the content while
// pulling up and loading more; told each state (SmartRefreshLayout.STATE_*).
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshFooter {

    View getView();

    void onStateChanged(int state);
}
