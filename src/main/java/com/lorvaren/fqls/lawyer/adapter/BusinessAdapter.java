/*
 * Shows practice categories as tags whose look depends on whether each one is chosen. The
 * selection lives in the map passed to the constructor, keyed by the category id as a string, and
 * a non-null value marks a tag as selected. Binding sets both the background and the text color in
 * each branch, so a reused view never keeps the other state's look.
 */
package com.lorvaren.fqls.lawyer.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvaren.fqls.lawyer.R;
import com.lorvaren.fqls.lawyer.bean.vo.init.CategoryVO;
import com.lorvaren.fqls.lawyer.utils.ResourceUtils;

import java.util.List;
import java.util.Map;

/**
 *
 * 业务适配器
 */

public class BusinessAdapter extends BaseQuickAdapter {

    private Context context;
    /**
     * The caller's map is stored by reference and only read here; any change to it shows when rows
     * are bound again.
     */
    private Map selectedIds;
    /**
     * 构造函数
     */
    public BusinessAdapter(Context context, int layoutResId, List<CategoryVO> dataList, Map selectid) {
        super(layoutResId,dataList);
        this.context = context;
        this.selectedIds = selectid;
    }

    @Override
    protected void convert(BaseViewHolder helper, final Object item) {
        bindCategory(helper,(CategoryVO) item);
    }

    /**
     * 绑定数据
     */
    protected void bindCategory(BaseViewHolder helper,CategoryVO item) {
        TextView idNum = (TextView) helper.getView(R.id.id_num);// 标签
        helper.setText(R.id.id_num, item.getCatname());

        // The id is turned into a string with + "", so catid 7 looks up the key "7"; a key stored
        // as the Integer 7 would not match.
        if (selectedIds.get(item.getCatid() + "") != null) {
            idNum.setBackground(
                ResourceUtils.getDrawable(R.mipmap.domain_selected_img));
            idNum.setTextColor(ResourceUtils.getColor(R.color.golden_btn));
        } else {
            idNum.setTextColor(ResourceUtils.getColor(R.color.text_black));
            idNum.setBackground(
                ResourceUtils.getDrawable(R.drawable.business_normal));
        }
    }
}
