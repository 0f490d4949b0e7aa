/*
 * Shows a full-screen popup with a title and a RecyclerView list of CommonTypeVO items, drawn by
 * SelectItemAdapter, which is also given the current value. Tapping an item reports its position
 * to OnItemSelectListener only when the item's cname differs from the current value, and the popup
 * then dismisses in either case. The close icon and two background views only dismiss. The
 * constructor stores its arguments before binding views, because bindViews reads title, dataList
 * and currentValue.
 */
package com.lorvaren.fqls.lawyer.ui.popwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvaren.fqls.lawyer.R;
import com.lorvaren.fqls.lawyer.adapter.SelectItemAdapter;
import com.lorvaren.fqls.lawyer.base.DimmingPopupWindow;
import com.lorvaren.fqls.lawyer.bean.vo.calculate.CommonTypeVO;
import com.lorvaren.fqls.lawyer.utils.ResourceUtils;
import com.lorvaren.fqls.lawyer.widget.MyDivider;
import com.lorvaren.fqls.lawyer.widget.OnSimpleClickListener;

import java.util.List;

/**
 * 列表选择弹窗
 */
public class SelectPopWindow extends DimmingPopupWindow {

    /**
     * Positions passed to the listener index into this list.
     */
    private List<CommonTypeVO> dataList;
    private OnItemSelectListener listener;
    private Context context;
    private String title;
    /**
     * Must be non-null, because the item click calls equals on it.
     */
    private String currentValue;

    public SelectPopWindow(Context context, String title, List<CommonTypeVO> data, String currentV, OnItemSelectListener listener) {
        super(context);
        this.context = context;
        dataList = data;
        this.listener = listener;
        currentValue = currentV;
        this.title = title;

        View menuView = LayoutInflater.from(context).inflate(R.layout.pop_base_item, null);
        bindBackKey(menuView);
        bindViews(menuView);
    }

    //监听返回键
    private void bindBackKey(View menuView) {
        this.setOutsideTouchable(true);
        this.setContentView(menuView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable lets the popup take key events, such as the back key.
        this.setFocusable(true);
        this.setBackgroundDrawable(new ColorDrawable(0x66000000));
    }

    //初始化控件和view
    private void bindViews(View menuView) {
        TextView title_view = menuView.findViewById(R.id.tv_title);
        title_view.setText(title);
        RecyclerView recyclerView = menuView.findViewById(R.id.recyclerview);
        SelectItemAdapter adapter = new SelectItemAdapter(R.layout.item_base_select, dataList, currentValue);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new OnSimpleClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The super call keeps OnSimpleClickListener's own handling before the selection
                // logic runs.
                super.onItemClick(adapter, view, position);
                // Example: with currentValue "A", tapping the item whose cname is "A" only
                // dismisses, while tapping "B" reports B's position and then dismisses.
                if (!currentValue.equals(dataList.get(position).getCname())) {
                    listener.onItemSelected(position);
                }
                dismiss();
            }
        });
        recyclerView.addItemDecoration(new MyDivider(2, ResourceUtils.getColor(R.color.gray),10));
        ImageView close_button = menuView.findViewById(R.id.iv_close);
        close_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // The two background areas act as tap-to-dismiss regions around the list.
        menuView.findViewById(R.id.view_bg1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        menuView.findViewById(R.id.view_bg2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * Receives an index into the list passed to the constructor.
     */
    public interface OnItemSelectListener {
        void onItemSelected(int position);
    }
}
