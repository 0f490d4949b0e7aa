/*
 * Binds province names to rows and reports a tapped province through the default EventBus instead
 * of a callback on the adapter.
 */
package com.lorvaren.fqls.lawyer.adapter;

import android.content.Context;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvaren.fqls.lawyer.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ProvinceAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    private Context context;

    public ProvinceAdapter(Context context, int layoutResId, List<String> list) {
        super(layoutResId, list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        bindProvince(helper, item);
    }

    protected void bindProvince(BaseViewHolder baseHolder, final String province) {
        baseHolder.setText(R.id.tv_cityname, province);
        LinearLayout ll_city = baseHolder.getView(R.id.ll_city);
        // A new listener is set on every bind, replacing the one left on a recycled row, so a tap
        // always posts the province now shown.
        ll_city.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Message message = new Message();
                message.obj = province;
                // Subscribers tell this message apart by what 1002 and read the province name from
                // obj.
                message.what = 1002;
                EventBus.getDefault().post(message);
            }
        });
    }
}
