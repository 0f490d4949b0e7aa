/*
 * Renders area rows grouped by their initial letter and highlights the selected row. Each bind
 * finds the item's position in the list kept from the constructor. The letter header is shown on
 * the first row and wherever the letter differs from the previous row's. The name color, check
 * mark and background then follow a comparison of the item's id with selectedId. setSelectedId
 * only stores the id, so rows change only when they are bound again.
 */
package com.lorvaren.fqls.lawyer.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvaren.fqls.lawyer.R;
import com.lorvaren.fqls.lawyer.bean.vo.area.AreaVO;
import com.lorvaren.fqls.lawyer.utils.ResourceUtils;
import com.netease.nim.uikit.common.util.log.LogUtil;

import java.util.List;

/**
 *
 * 区域适配器
 */

public class AreaAdapter extends BaseQuickAdapter {

    private Context context;
    /**
     * While this is -1, no row is highlighted unless an area actually has id -1.
     */
    private int selectedId;
    /**
     * Same list reference passed to the constructor; bindArea uses it to find each item's previous
     * neighbor.
     */
    private List<AreaVO> areas;
    String tag = AreaAdapter.class.getSimpleName();

    /**
     * 构造函数
     */
    public AreaAdapter(Context context, int layoutResId, List<AreaVO> datas) {
        super(layoutResId,datas);
        this.selectedId = -1;
        this.context = context;
        this.areas = datas;
    }

    @Override
    protected void convert(BaseViewHolder helper, final Object item) {
        bindArea(helper, (AreaVO) item);
    }

    /**
     * 绑定地区数据
     */
    protected void bindArea(BaseViewHolder helper, AreaVO item) {

        TextView textView=(TextView) helper.getView(R.id.tv_lead);
        LogUtil.e(tag,areas.indexOf(item)+"position");
        // indexOf matches with equals and returns the first hit, so a duplicated item is always
        // placed at its first occurrence.
        if(areas.indexOf(item)==0){
            textView.setVisibility(View.VISIBLE);
        }else {
            // The header is shown or hidden by comparing letters with equals. For example, "B"
            // after "B" makes the header INVISIBLE, which keeps its space so names stay aligned,
            // while "C" after "B" shows it.
            AreaVO area = areas.get(areas.indexOf(item)-1);
            //当前项与上一项的相比较
            if(item.getLetter().equals(area.getLetter())){
                textView.setVisibility(View.INVISIBLE);
            }else {
                textView.setVisibility(View.VISIBLE);
            }
        }
        helper.setText(R.id.tv_area, item.getName());
        helper.setText(R.id.tv_lead, item.getLetter());
        // The check mark, the text color and the background all use the same id test, so the three
        // always change together.
        helper.setVisible(R.id.iv_selected, item.getId() == selectedId);
        helper.setTextColor(R.id.tv_area,
                item.getId() == selectedId
                ? ResourceUtils.getColor(R.color.golden_home)
                : ResourceUtils.getColor(R.color.text_black));
        helper.setBackgroundColor(R.id.ll_content,
                item.getId() == selectedId
                ? ResourceUtils.getColor(R.color.white_select)
                : ResourceUtils.getColor(R.color.white));




    }

    /**
     * 设置选中城市的id
     * @param id 城市id
     */
    public void setSelectedId(int id) {
        selectedId = id;
    }
}
