/*
 * Two-level category picker over the settings' collaboration categories, with parents in one list
 * and their sub-categories in the other. Both levels are matched and highlighted by integer catid,
 * and -1 is passed to an adapter when nothing is selected. The constructor can first add "all"
 * entries, then finds the parent position, its sub-category list and the sub-category position in
 * that order before building the views. A parent tap swaps the sub-category data; a sub-category
 * tap reports parent and child and dismisses.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvaren.fqls.lawyer.R;
import com.lorvaren.fqls.lawyer.adapter.CooperationCategoryAdapter;
import com.lorvaren.fqls.lawyer.base.DimmingPopupWindow;
import com.lorvaren.fqls.lawyer.bean.vo.init.CategoryVO;
import com.lorvaren.fqls.lawyer.utils.AppConfig;
import com.lorvaren.fqls.lawyer.widget.OnSimpleClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择案源分类
 */

public class CollaborationCategoryPopWindow extends DimmingPopupWindow {

    /**
     * parentCategory can be null when the caller gave no parent and the user never tapped one.
     */
    public interface OnCategorySelectedListener {
        void onSelected(CategoryVO parentCategory, CategoryVO subCategory);
    }

    private RecyclerView subCategoryRecycler;
    private RecyclerView categoryRecycler;
    /**
     * The list that showAll inserts into and that both the index lookups and the parent adapter
     * read.
     */
    private List<CategoryVO> collaborationCategories = AppConfig.getAppSet().getCollaborationCategoryList();

    /**
     * Position of the shown parent; 0 when there is no match.
     */
    private int categoryIndex = 0;
    private int subCategoryIndex = 0;
    private View anchorView;
    private Context context;
    private CategoryVO selectedSubCategory;
    private CategoryVO selectedCategory;
    private OnCategorySelectedListener callback;


    /**
     * First sub-category data; assigned before findSubCategoryIndex searches it.
     */
    private List<CategoryVO> subCategories;

    /**
     * showAll adds "全部" (all) entries to this popup's own copy of the category list before any
     * index is looked up, so the indexes below count those entries.
     */
    public CollaborationCategoryPopWindow(boolean showAll, View anchorView, Context context, CategoryVO selectedParent
            , CategoryVO selectedChild, OnCategorySelectedListener callback) {
        super(context);
        this.anchorView = anchorView;
        this.context = context;
        this.selectedSubCategory = selectedChild;
        this.selectedCategory = selectedParent;
        this.callback = callback;
        if (showAll) {
            addAllEntries();
        }
        categoryIndex = findParentIndex();

        // Needs a non-empty category list. With no match, the first parent's children are shown.
        subCategories = collaborationCategories.get(categoryIndex).getCategoryVOList();
        subCategoryIndex = findSubCategoryIndex();

        View view = LayoutInflater.from(context).inflate(R.layout.pop_choose_category, null);
        initPopWindow(view);
        initViews(view);

    }

    /**
     * Changes this popup's own copy of the settings' list: it inserts a top-level "全部" entry with
     * id -33 and a leading "全部" child under every parent. The child id is (parentId - 1) * 10,
     * e.g. parent 5 gives child 40 and the -33 entry gives -340.
     */
    private void addAllEntries() {
        CategoryVO categoryVO = new CategoryVO();
        categoryVO.setCatid(-33);
        categoryVO.setCatname("全部");
        categoryVO.setCategoryVOList(new ArrayList<>());
        collaborationCategories.add(0, categoryVO);

        // Runs after the insert, so the new top entry also gets a child.
        for (CategoryVO parent: collaborationCategories){
            CategoryVO allEntry= new CategoryVO();
            allEntry.setCatname("全部");
            allEntry.setCatid((parent.getCatid()-1)*10);
            parent.getCategoryVOList().add(0,allEntry);
        }

    }

    /**
     * Hides the keyboard through the popup's own context rather than the anchor's. Both lists use
     * the same adapter type and row layout. The sub-category list stays hidden until a
     * sub-category was preselected or a parent is tapped.
     */
    private void initViews(final View view) {

        ((InputMethodManager) context.getSystemService(context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(anchorView.getWindowToken(), 0);
        subCategoryRecycler = (RecyclerView) view.findViewById(R.id.recyclerview_area);
        categoryRecycler = (RecyclerView) view.findViewById(R.id.recyclerview_city);
        subCategoryRecycler.setVisibility(selectedSubCategory == null ? View.GONE : View.VISIBLE);
        final LinearLayoutManager cityLayoutManager = new LinearLayoutManager(context);
        final LinearLayoutManager areaLayoutManager = new LinearLayoutManager(context);
        final CooperationCategoryAdapter categoryAdapter = new CooperationCategoryAdapter(context, R.layout.item_cooperationg_city
                , collaborationCategories, selectedCategory == null ? -1 : selectedCategory.getCatid());
        final CooperationCategoryAdapter subCategoryAdapter = new CooperationCategoryAdapter(context, R.layout.item_cooperationg_city
                , subCategories, selectedSubCategory != null ? selectedSubCategory.getCatid() : -1);
        subCategoryRecycler.setLayoutManager(areaLayoutManager);
        categoryRecycler.setLayoutManager(cityLayoutManager);
        subCategoryRecycler.setAdapter(subCategoryAdapter);
        categoryRecycler.setAdapter(categoryAdapter);
        subCategoryRecycler.addOnItemTouchListener(new OnSimpleClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemClick(adapter, view, position);
                // Reads the adapter's current data, which a parent tap may have replaced.
                selectedSubCategory = subCategoryAdapter.getData().get(position);
                callback.onSelected(selectedCategory, selectedSubCategory);
                dismiss();
            }
        });
        categoryRecycler.addOnItemTouchListener(new OnSimpleClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemClick(adapter, view, position);
                categoryIndex = position;
                selectedCategory = collaborationCategories.get(position);
                subCategoryRecycler.setVisibility(View.VISIBLE);
                // Takes the children directly from the tapped parent, with no region-or-city split
                // as in the area picker.
                subCategoryAdapter.setNewData(selectedCategory.getCategoryVOList());
                // The highlight moves by catid; the full refresh redraws both the old and the new
                // highlighted row.
                categoryAdapter.setSelectedId(selectedCategory.getCatid());
                categoryAdapter.notifyDataSetChanged();
            }
        });
        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Positions found in the constructor; 0 leaves a list at the top.
        subCategoryRecycler.scrollToPosition(subCategoryIndex);
        categoryRecycler.scrollToPosition(categoryIndex);
    }

    private void initPopWindow(View view) {
        setOutsideTouchable(true);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0x66000000));
    }

    /**
     * Returns the first parent whose catid equals the selected one's. It returns 0 when no parent
     * was given or none matched.
     */
    private int findParentIndex() {
        int parentIndex = 0;
        if (selectedCategory != null) {
            for (int i = 0; i < collaborationCategories.size(); i++) {
                if (collaborationCategories.get(i).getCatid()==selectedCategory.getCatid() )
                    return i;
            }
        }
        return parentIndex;
    }

    /**
     * Same search over subCategories, so it must run after that field is set; falls back to 0.
     */
    private int findSubCategoryIndex() {
        int index = 0;
        if (selectedSubCategory!= null) {
            for (int i = 0; i < subCategories.size(); i++) {
                if (subCategories.get(i).getCatid() == selectedSubCategory.getCatid())
                    return i;
            }
            return index;
        }
        return index;
    }

}
