/*
 * Full-screen single list of areas from the app settings, where the adapter marks the row for the
 * id passed in. Tapping a row reports that area to the listener and dismisses the popup; the close
 * icon dismisses without reporting.
 */
package com.lorvaren.fqls.lawyer.ui.popwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvaren.fqls.lawyer.R;
import com.lorvaren.fqls.lawyer.adapter.AreaAdapter;
import com.lorvaren.fqls.lawyer.base.DimmingPopupWindow;
import com.lorvaren.fqls.lawyer.bean.vo.area.AreaVO;
import com.lorvaren.fqls.lawyer.utils.AppConfig;
import com.lorvaren.fqls.lawyer.widget.OnSimpleClickListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CityPickerPopWindow extends DimmingPopupWindow {



    public interface OnAreaPickedListener {
        void onSelected(AreaVO pickedArea);
    }

    private List<AreaVO> areas = AppConfig.getAppSet().getAreaVOList();
    private Context context;

    /**
     * Area id passed to the adapter to mark the current row.
     */
    private int selectedAreaId = 0;
    private Map unusedMap=new HashMap();
    private OnAreaPickedListener listener;

    public CityPickerPopWindow(Context context, int selectedAreaId, OnAreaPickedListener listener) {
        super(context);
        this.context = context;

        this.selectedAreaId = selectedAreaId;
        this.listener = listener;
        View view = LayoutInflater.from(context).inflate(R.layout.pop_choose_city, null);
        initPopWindow(view);
        initViews(view);
    }

    private void initViews(final View view) {
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        AreaAdapter areaAdapter = new AreaAdapter(context, R.layout.item_area, areas);
        // The adapter receives selectedAreaId, an area id, through setSelectedId.
        areaAdapter.setSelectedId(selectedAreaId);
        recyclerView.setAdapter(areaAdapter);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnItemTouchListener(new OnSimpleClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Looks up areas by row position, so the adapter must show areas in the same
                // order.
                listener.onSelected(areas.get(position));
                dismiss();
                // The listener runs and the popup is dismissed before the base click handling.
                super.onItemClick(adapter, view, position);
            }
        });
        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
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
