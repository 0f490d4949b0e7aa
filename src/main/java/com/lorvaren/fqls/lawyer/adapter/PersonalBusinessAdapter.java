/*
 * Binds each business-area name to a row and shrinks the font for longer names.
 */
package com.lorvaren.fqls.lawyer.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvaren.fqls.lawyer.R;

import java.util.List;

/**
 * 业务范畴
 */

public class PersonalBusinessAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public PersonalBusinessAdapter(Context context, int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String s) {
        bindBusiness(baseViewHolder, s);
    }

    protected void bindBusiness(BaseViewHolder baseHolder, String business) {

        //超过4个字时缩小字号
        final TextView tv_business = baseHolder.getView(R.id.tv_business);
        tv_business.setText(business);

        // The length counts the characters actually set, so a five-character name is drawn at size
        // 12 and a four-character one is left as it is.
        if (tv_business.getText().length() > 4) {
            tv_business.setTextSize(12);
        }

    }
}
