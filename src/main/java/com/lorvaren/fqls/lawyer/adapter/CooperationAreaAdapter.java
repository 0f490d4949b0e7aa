/*
 * Binds province-level areas to a picker row, showing the name and marking the entry whose code
 * equals selectedCode with golden text and a visible underline. The highlight is read during each
 * bind, so after setSelectedCode the caller must refresh the list before the new choice shows.
 */
package com.lorvaren.fqls.lawyer.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvaren.fqls.lawyer.R;
import com.lorvaren.fqls.lawyer.bean.vo.area.AreaVO;
import com.lorvaren.fqls.lawyer.utils.ResourceUtils;

import java.util.List;

/**
 * Description:合伙人地区适配器
 */

public class CooperationAreaAdapter extends BaseQuickAdapter<AreaVO, BaseViewHolder> {
    String tag = CooperationAreaAdapter.class.getSimpleName();
    private Context context;
    private List<AreaVO> areas;

    /**
     * Starts empty so that, with the three-argument constructor, no row is highlighted unless an
     * area has an empty code.
     */
    private String selectedCode = "";

    public CooperationAreaAdapter(Context context, int layoutResId, List<AreaVO> data) {
        super(layoutResId, data);
        this.context = context;
        this.areas = data;
    }

    public CooperationAreaAdapter(Context context, int layoutResId, List<AreaVO> data, String selectedCode) {
        super(layoutResId, data);
        this.context = context;
        this.areas = data;
        this.selectedCode = selectedCode;
    }

    @Override
    protected void convert(BaseViewHolder holder, AreaVO item) {
        bindArea(holder, item);
    }

    //绑定地区数据
    protected void bindArea(BaseViewHolder holder, AreaVO area) {
        TextView tv_area = holder.getView(R.id.tv_area);
        tv_area.setText(area.getName());
        // The comparison is called on selectedCode, so an area with a null code simply fails to
        // match and stays black.
        tv_area.setTextColor(selectedCode.equals(area.getCode()) ?
                ResourceUtils.getColor(R.color.golden_home) : ResourceUtils.getColor(R.color.text_black));
        holder.setVisible(R.id.line, selectedCode.equals(area.getCode()));
    }

    /**
     * Only stores the code. Visible rows keep their old highlight until the adapter is notified
     * and they rebind.
     */
    public void setSelectedCode(String selectedCode) {
        this.selectedCode = selectedCode;
    }
}
