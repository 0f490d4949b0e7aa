/*
 * Shows a practice-location picker with the lawyer's current city, up to two previously chosen
 * cities and an expandable province list read from the city_data.xml asset. initData builds the
 * views and adapter, fills provinces from the XML, and listens for province taps, which open one
 * province and close the rest. Several actions go through finishIfLocalCity: tapping a recent
 * city, tapping a province without cities, or receiving an EventBus message whose what is 1002.
 * finishIfLocalCity closes the screen only when the picked name equals the lawyer's current city.
 * EventBus registration happens in onStart and is undone in onDestroy.
 */
package com.lorvaren.fqls.lawyer.ui.activity;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Xml;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvaren.fqls.lawyer.R;
import com.lorvaren.fqls.lawyer.adapter.CityPickAdapter;
import com.lorvaren.fqls.lawyer.base.BaseActivity;
import com.lorvaren.fqls.lawyer.bean.ProvinceBean;
import com.lorvaren.fqls.lawyer.utils.SharedPrefs;
import com.lorvaren.fqls.lawyer.utils.StringUtils;
import com.lorvaren.fqls.lawyer.widget.OnSimpleClickListener;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xmlpull.v1.XmlPullParser;

/**
 * 城市选择界面
 */
public class PickCityActivity extends BaseActivity {
    /**
     * Filled by loadCityData and handed to cityAdapter; the province click handler toggles isopen
     * on its items.
     */
    private List<ProvinceBean> provinces = new ArrayList<>();
    private String selectedProvince = "";
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_locacity)
    TextView tvLocalCity;
    @BindView(R.id.ll_hiscity1)
    LinearLayout llHisCity1;
    @BindView(R.id.ll_hiscity2)
    LinearLayout llHisCity2;
    @BindView(R.id.tv_hiscity1)
    TextView tvHisCity1;
    @BindView(R.id.tv_hiscity2)
    TextView tvHisCity2;
    @BindView(R.id.rv_citypick)
    RecyclerView rvCityPick;
    private CityPickAdapter cityAdapter;
    @BindView(R.id.ll_city)
    LinearLayout llCity;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pick_city;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        tvTitle.setText("执业地");
        // initCityViews must run first because it creates cityAdapter, which is used below. The
        // list is still empty when the adapter is made, hence the notifyDataSetChanged after
        // loading.
        initCityViews();
        try {
            loadCityData();
        } catch (Exception e) {
            e.printStackTrace();
        }
        cityAdapter.notifyDataSetChanged();
        rvCityPick.addOnItemTouchListener(new OnSimpleClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    case R.id.ll_province:
                        //点击省份：该省份下没有城市时，直接按省份名处理选择
                        if (provinces.get(position).getCityNames().size() == 0) {
                            selectedProvince = provinces.get(position).getProvinceName();
                            finishIfLocalCity(selectedProvince);
                        }
                        //展开/收起点击的省份，其余省份收起
                        for (int i = 0; i < provinces.size(); i++) {
                            ProvinceBean province = provinces.get(i);
                            if (i == position) {
                                if (province.isIsopen()) {
                                    province.setIsopen(false);
                                } else {
                                    province.setIsopen(true);
                                }
                            } else {
                                province.setIsopen(false);
                            }
                            provinces.set(i, province);
                        }
                        cityAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });
    }

    private void initCityViews() {
        //当前城市
        tvLocalCity.setText(StringUtils.isNotEmpty(lawyer.getCity()) ? lawyer.getCity() : "北京");
        // Names over four characters get a smaller 12sp font; the recent-city labels below allow
        // five characters before shrinking.
        if (tvLocalCity.getText().length() > 4) {
            tvLocalCity.setTextSize(12);
        }
        //之前2次选择的城市
        List<String> hisCities = SharedPrefs.getPositions(activity);
        for (int i = 0; i < hisCities.size(); i++) {
            if (i == 0 && !hisCities.get(i).equals("")) {
                llHisCity1.setVisibility(View.VISIBLE);
                tvHisCity1.setText(hisCities.get(i));
                if (tvHisCity1.getText().length() > 5) {
                    tvHisCity1.setTextSize(12);
                }
            }
            if (i == 1 && !hisCities.get(i).equals("")) {
                llHisCity2.setVisibility(View.VISIBLE);
                tvHisCity2.setText(hisCities.get(i));
                if (tvHisCity2.getText().length() > 5) {
                    tvHisCity2.setTextSize(12);
                }
            }
        }
        //城市选择
        rvCityPick.setFocusable(false);
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        rvCityPick.setLayoutManager(manager);
        cityAdapter = new CityPickAdapter(activity, R.layout.item_province, provinces);
        rvCityPick.setAdapter(cityAdapter);
    }

    @OnClick({R.id.iv_back, R.id.ll_hiscity1, R.id.ll_hiscity2, R.id.ll_city})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            //之前选择城市1
            case R.id.ll_hiscity1:
                // The name compared is the row's label text.
                finishIfLocalCity(tvHisCity1.getText().toString());
                break;
            //之前选择城市2
            case R.id.ll_hiscity2:
                finishIfLocalCity(tvHisCity2.getText().toString());
                break;
            //当前城市
            case R.id.ll_city:
                // The current-city row only closes the screen; it does not go through
                // finishIfLocalCity.
                finish();
                break;
        }
    }

    //加载省市xml文件
    private void loadCityData() throws Exception {
        // A placeholder so province is never null; the END_TAG case only adds it after a province
        // start tag replaces it.
        ProvinceBean province = new ProvinceBean();
        // Collects the city names of the province being read. It is replaced at each province
        // start tag, so every province gets its own list.
        List<String> cityNames = new ArrayList<>();
        //读取assets文件下的xml文件
        InputStream inputStream = getResources().getAssets().open("city_data.xml");
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(inputStream, "UTF-8");
        int type = parser.getEventType();
        while (type != XmlPullParser.END_DOCUMENT) {
            switch (type) {
                case XmlPullParser.END_TAG:
                    // A closing province tag stores the finished province; a city end tag is
                    // ignored.
                    if (parser.getName().equals("province")) {
                        province.setCityNames(cityNames);
                        provinces.add(province);
                    }
                    break;
                case XmlPullParser.START_TAG:
                    String tag = parser.getName();
                    if ("province".equals(tag)) {
                        province = new ProvinceBean();
                        cityNames = new ArrayList<>();
                        // Province and city names both come from the first attribute of their tag,
                        // whatever that attribute is called.
                        province.setProvinceName(parser.getAttributeValue(0));
                    } else if ("city".equals(tag)) {
                        cityNames.add(parser.getAttributeValue(0));
                    }
                    break;
            }
            type = parser.next();
        }
        inputStream.close();
    }

    private void finishIfLocalCity(String city) {
        //判断点击的城市是否为当前城市
        if (city.equals(lawyer.getCity())) {
            finish();
        }
    }

    //EventBus回调：地区选择
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Message msg) {
        // Only what 1002 is handled. Its obj is cast to String and kept as the selected name.
        switch (msg.what) {
            //城市选择回调
            case 1002:
                selectedProvince = (String) msg.obj;
                finishIfLocalCity(selectedProvince);
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        //注册事件
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        //注销事件
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
