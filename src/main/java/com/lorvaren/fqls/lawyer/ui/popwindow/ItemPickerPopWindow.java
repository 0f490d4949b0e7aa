/*
 * Full-screen single-level picker over a category list supplied by the caller, showing a title,
 * with the adapter marking the row that matches selectedName. Tapping a row stores its name,
 * reports that item and dismisses; the close icon only dismisses.
 */
package com.lorvaren.fqls.lawyer.ui.popwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvaren.fqls.lawyer.R;
import com.lorvaren.fqls.lawyer.adapter.CooperationItemAdapter;
import com.lorvaren.fqls.lawyer.base.DimmingPopupWindow;
import com.lorvaren.fqls.lawyer.bean.vo.init.CategoryVO;
import com.lorvaren.fqls.lawyer.widget.OnSimpleClickListener;

import java.util.ArrayList;
import java.util.List;

public class ItemPickerPopWindow extends DimmingPopupWindow {

    public interface OnItemPickedListener {
        void onSelected(CategoryVO item);
    }

    /**
     * The constructor replaces this empty list with the caller's list, which both the adapter and
     * the click handler then read.
     */
    private List<CategoryVO> items = new ArrayList<>();

    private View anchorView;
    private Context context;
    private OnItemPickedListener callback;
    private String title;
    /**
     * Name passed to the adapter to mark the current row; matching is by name, not id.
     */
    private String selectedName = "";

    public ItemPickerPopWindow(String title, View anchorView, Context context, String selectedName
            , List<CategoryVO> items, OnItemPickedListener callback) {
        super(context);
        this.anchorView = anchorView;
        this.context = context;
        this.title = title;
        this.items = items;
        this.selectedName = selectedName;
        this.callback = callback;

        View view = LayoutInflater.from(context).inflate(R.layout.pop_choose_item, null);
        initPopWindow(view);
        initViews(view);
    }

    /**
     * Hides the soft keyboard of the anchor's window before building the list and setting the
     * title.
     */
    private void initViews(final View view) {
        ((InputMethodManager) (anchorView.getContext()
                .getSystemService(anchorView.getContext().INPUT_METHOD_SERVICE)))
                .hideSoftInputFromWindow(anchorView.getWindowToken(), 0);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        final CooperationItemAdapter itemAdapter = new CooperationItemAdapter(context, R.layout.item_cooperationg_choose_item
                , items, selectedName);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(itemAdapter);
        recyclerView.addOnItemTouchListener(new OnSimpleClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemClick(adapter, view, position);
                selectedName = items.get(position).getCatname();
                // Looks up items by position, so the adapter must keep the list's order.
                callback.onSelected(items.get(position));
                dismiss();
            }
        });
        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        ((TextView) view.findViewById(R.id.tv_title)).setText(title);
    }

    /**
     * Full-screen with a partly transparent backdrop; focusable so it gets key events such as
     * back.
     */
    private void initPopWindow(View view) {
        setOutsideTouchable(true);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0x66000000));
    }

}
