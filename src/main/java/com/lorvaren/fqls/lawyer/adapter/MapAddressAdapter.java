/*
 * Binds map POI search results into list rows. Each row shows the POI's title and a detail line
 * built from city, district and snippet. It also shows a check mark on the row whose item equals
 * the one last passed to setSelectedItem.
 */
package com.lorvaren.fqls.lawyer.adapter;

import android.content.Context;

import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvaren.fqls.lawyer.R;

import java.util.List;

public class MapAddressAdapter extends BaseQuickAdapter<PoiItem, BaseViewHolder> {

    private Context context;
    private PoiItem selectedItem;

    public MapAddressAdapter(Context context, int layoutResId, List<PoiItem> datas) {
        super(layoutResId, datas);
        this.context = context;
    }

    /**
     * Only stores the item, so a row shows the new mark when it is next bound and the caller must
     * refresh the list to see it.
     */
    public void setSelectedItem(PoiItem selectedItem) {
        this.selectedItem = selectedItem;
    }

    @Override
    protected void convert(BaseViewHolder helper, PoiItem data) {

        helper.setText(R.id.tv_address, data.getTitle());
        helper.setText(R.id.tv_address_detail, data.getCityName() + data.getAdName() + data.getSnippet());
        if (selectedItem != null && selectedItem.equals(data)) {
            helper.setVisible(R.id.iv_select, true);
        } else {
            helper.setVisible(R.id.iv_select, false);
        }
    }
}
