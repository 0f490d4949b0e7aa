/*
 * Full-screen two-level area picker: parent areas from the app settings fill one list, and the
 * children of the highlighted parent fill the other. The constructor can first prepend "all"
 * entries. It then finds the preselected parent, its child list and the child's position, in that
 * order, and only then inflates and wires the views, which read those fields. Tapping a parent
 * swaps the child list's data and moves the highlight. Tapping a child reports the current parent
 * and that child to the listener and dismisses.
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
import com.lorvaren.fqls.lawyer.adapter.CooperationAreaAdapter;
import com.lorvaren.fqls.lawyer.adapter.CooperationCityAdapter;
import com.lorvaren.fqls.lawyer.base.DimmingPopupWindow;
import com.lorvaren.fqls.lawyer.bean.vo.area.AreaVO;
import com.lorvaren.fqls.lawyer.utils.AppConfig;
import com.lorvaren.fqls.lawyer.widget.OnSimpleClickListener;

import java.util.ArrayList;
import java.util.List;

public class AreaCityPopWindow extends DimmingPopupWindow {

    /**
     * parentVO is whichever parent is selected when the child is tapped. It can be null if the
     * caller passed no parent and the user never tapped one.
     */
    public interface OnAreaSelectedListener {
        void onSelected(AreaVO parentVO, AreaVO selectedChild);
    }

    private RecyclerView areaRecycler;
    private RecyclerView cityRecycler;
    /**
     * This popup's own copy of the settings' area list; addAllEntries adds to this copy only.
     */
    private List<AreaVO> areas = AppConfig.getAppSet().getAreaVOList();

    /**
     * Index into areas of the parent shown at start. It is 0 when no parent was given or its code
     * was not found.
     */
    private int cityIndex = 0;
    /**
     * Position of the preselected child within children, used only for the initial scroll.
     */
    private int areaIndex = 0;
    private View anchorView;
    private Context context;
    private AreaVO selectedChild;
    private AreaVO selectedParent;
    private OnAreaSelectedListener callback;

    private String title;

    /**
     * Children of the parent at cityIndex, which become the child adapter's first data. A parent
     * tap gives the adapter new data but does not change this field.
     */
    private List<AreaVO> children;

    public AreaCityPopWindow(String title, boolean showAll, View anchorView, Context context, AreaVO selectedParent
            , AreaVO selectedChild, OnAreaSelectedListener callback) {
        super(context);
        this.anchorView = anchorView;
        this.context = context;
        this.selectedChild = selectedChild;
        this.selectedParent = selectedParent;
        this.callback = callback;
        this.title = title;
        // Must run before the index lookups, so that found positions count the inserted entries.
        if (showAll) {
            addAllEntries();
        }
        // Order matters: getChildren needs cityIndex, and findChildIndex searches the children
        // list set on the next line.
        cityIndex = findParentIndex();
        children = getChildren(cityIndex);
        areaIndex = findChildIndex();
        View view = LayoutInflater.from(context).inflate(R.layout.pop_choose_city_area, null);
        initPopWindow(view);
        initViews(view);
    }

    /**
     * Inserts a "全国" entry with code "QG" and a leading "全部" child whose code is the parent code
     * plus "QB", e.g. "QGQB". Only this popup's own copy of the settings' list is changed.
     */
    private void addAllEntries() {
        AreaVO areaVO = new AreaVO();
        areaVO.setCode("QG");
        areaVO.setName("全国");
        areaVO.setCityList(new ArrayList<>());
        // Inserting before the loop means the new entry also gets its own leading child, added to
        // the empty city list it was given.
        areas.add(0, areaVO);

        for (AreaVO parent : areas) {
            AreaVO allEntry = new AreaVO();
            allEntry.setCode(parent.getCode() + "QB");
            allEntry.setName("全部");
            // The same four codes decide region list versus city list in getChildren. Each "all"
            // child lands in the list that getChildren later shows for that parent.
            if (parent.getCode().equals("110000") || parent.getCode().equals("310000")
                    || parent.getCode().equals("120000") || parent.getCode().equals("500000"))
                parent.getRegionList().add(0, allEntry);
            else
                parent.getCityList().add(0, allEntry);

        }
    }

    /**
     * Hides the soft keyboard of the anchor's window, then builds both lists. Each adapter gets
     * the selected code, or an empty string when nothing is selected, to mark the highlighted row.
     */
    private void initViews(final View view) {

        ((InputMethodManager) (anchorView.getContext()
                .getSystemService(anchorView.getContext().INPUT_METHOD_SERVICE)))
                .hideSoftInputFromWindow(anchorView.getWindowToken(), 0);
        areaRecycler = (RecyclerView) view.findViewById(R.id.recyclerview_area);
        cityRecycler = (RecyclerView) view.findViewById(R.id.recyclerview_city);
        // The child list stays hidden until a child was preselected or a parent is tapped.
        areaRecycler.setVisibility(selectedChild == null ? View.GONE : View.VISIBLE);
        final LinearLayoutManager cityLayoutManager = new LinearLayoutManager(context);
        final LinearLayoutManager areaLayoutManager = new LinearLayoutManager(context);
        final CooperationCityAdapter cityAdapter = new CooperationCityAdapter(context, R.layout.item_cooperationg_city
                , areas, selectedParent == null ? "" : selectedParent.getCode());
        final CooperationAreaAdapter areaAdapter = new CooperationAreaAdapter(context, R.layout.item_cooperationg_city
                , children, selectedChild == null ? "" : selectedChild.getCode());
        areaRecycler.setLayoutManager(areaLayoutManager);
        cityRecycler.setLayoutManager(cityLayoutManager);
        areaRecycler.setAdapter(areaAdapter);
        cityRecycler.setAdapter(cityAdapter);
        areaRecycler.addOnItemTouchListener(new OnSimpleClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemClick(adapter, view, position);
                // Reads from the adapter's current data rather than from children, because a
                // parent tap replaces that data.
                selectedChild = areaAdapter.getData().get(position);
                callback.onSelected(selectedParent, selectedChild);
                dismiss();
            }
        });
        cityRecycler.addOnItemTouchListener(new OnSimpleClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemClick(adapter, view, position);
                cityIndex = position;
                selectedParent = areas.get(position);
                areaRecycler.setVisibility(View.VISIBLE);
                // getChildren applies the same region-or-city rule used at construction.
                areaAdapter.setNewData(getChildren(position));
                // The highlight moves by code; the full refresh redraws both the old and the new
                // highlighted row.
                cityAdapter.setSelectedCode(selectedParent.getCode());
                cityAdapter.notifyDataSetChanged();
            }
        });
        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // When nothing matched, both positions are 0, so both lists start at the top.
        areaRecycler.scrollToPosition(areaIndex);
        cityRecycler.scrollToPosition(cityIndex);

        ((TextView) view.findViewById(R.id.tv_title)).setText(title);
    }

    /**
     * Covers the whole screen with a partly transparent backdrop. Focusable, so it receives key
     * events such as back; with a background set, an outside touch dismisses it.
     */
    private void initPopWindow(View view) {
        setOutsideTouchable(true);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0x66000000));
    }

    /**
     * Expects cityIndex to be a valid position in areas, so an empty areas list would throw.
     * Returns the region list for the four listed codes and the city list for any other code.
     */
    private List<AreaVO> getChildren(int cityIndex) {
        AreaVO areaVO = areas.get(cityIndex);
        if (areaVO.getCode().equals("110000") || areaVO.getCode().equals("310000")
                || areaVO.getCode().equals("120000") || areaVO.getCode().equals("500000"))
            return areaVO.getRegionList();
        return areas.get(cityIndex).getCityList();
    }

    /**
     * Linear search by code equality that returns the first match. It returns 0 when no parent was
     * given or its code is absent, so the popup then falls back to the first entry.
     */
    private int findParentIndex() {
        int parentIndex = 0;

        if (selectedParent != null) {
            for (int i = 0; i < areas.size(); i++) {
                if (areas.get(i).getCode().equals(selectedParent.getCode()))
                    return i;
            }
            return parentIndex;
        }
        return parentIndex;
    }

    /**
     * Same search over children, so it must run after children is assigned. It returns 0 when
     * there is no child or no match.
     */
    private int findChildIndex() {
        int index = 0;

        if (selectedChild != null) {
            for (int i = 0; i < children.size(); i++) {
                if (children.get(i).getCode().equals(selectedChild.getCode()))
                    return i;
            }
            return index;
        }
        return index;
    }
}
