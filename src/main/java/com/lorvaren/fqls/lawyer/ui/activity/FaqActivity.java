/*
 * Help and feedback screen. initData builds a problem list backed by FaqAdapter and calls
 * loadProblems, which fetches the list from the server and hands it to the adapter. Tapping an
 * item opens its problem page in BrowseActvity. A failed fetch shows a retry view, and tapping it
 * loads again. The other clickable views open PhoneDialog, open SuggestActivity or close the
 * screen.
 */
package com.lorvaren.fqls.lawyer.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvaren.fqls.lawyer.R;
import com.lorvaren.fqls.lawyer.adapter.FaqAdapter;
import com.lorvaren.fqls.lawyer.api.ApiClient;
import com.lorvaren.fqls.lawyer.api.BaseCallback;
import com.lorvaren.fqls.lawyer.api2.LawyerApiService;
import com.lorvaren.fqls.lawyer.base.BaseActivity;
import com.lorvaren.fqls.lawyer.bean.vo.base.BaseParam;
import com.lorvaren.fqls.lawyer.bean.vo.other.UserProblemResult;
import com.lorvaren.fqls.lawyer.bean.vo.other.UserProblemVO;
import com.lorvaren.fqls.lawyer.ui.dialog.PhoneDialog;
import com.lorvaren.fqls.lawyer.utils.AppConfig;
import com.lorvaren.fqls.lawyer.utils.LoadingManager;
import com.lorvaren.fqls.lawyer.utils.RequestHelper;
import com.lorvaren.fqls.lawyer.widget.OnSimpleClickListener;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * 常见问题 Activity
 */
public class FaqActivity extends BaseActivity {

  /**
   * Starts empty so the adapter can be built before any data arrives; each successful load
   * replaces it wholesale.
   */
  private List<UserProblemVO> problemList = new ArrayList<>();
  private FaqAdapter adapter;

  @BindView(R.id.recyclerview)
  RecyclerView recyclerView;
  @BindView(R.id.ll_content)
  LinearLayout llContent;
  @BindView(R.id.rl_wifilost)
  RelativeLayout rlWifiLost;
  @BindView(R.id.tv_title)
  TextView tvTitle;

  @Override
  public int getLayoutId() {
    return R.layout.activity_faq;
  }

  @Override
  public void initData(@Nullable Bundle savedInstanceState) {
    tvTitle.setText("帮助与反馈");
    AppConfig.trackEvent("StatPageView","StatPageView","进入帮助与反馈页面");

    LinearLayoutManager manager = new LinearLayoutManager(activity);
    recyclerView.setLayoutManager(manager);
    adapter = new FaqAdapter(activity, R.layout.item_faq, problemList);
    recyclerView.setAdapter(adapter);
    // Item taps read from the adapter's current data rather than from problemList, so they follow
    // whatever setNewData last installed.
    recyclerView.addOnItemTouchListener(new OnSimpleClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        AppConfig.trackEvent("StatPageView","StatPageView","进入查看问题详情-"+ FaqActivity.this.adapter.getData().get(position).getTitle());
        BrowseActvity.start(activity, FaqActivity.this.adapter.getData().get(position).getProblemUrl(), "查看问题详情");
      }
    });
    loadProblems();
  }

  @OnClick({R.id.rl_wifilost, R.id.ll_call_service, R.id.ll_to_suggest, R.id.iv_back})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.rl_wifilost:
          // Retry just repeats the load, which hides the retry view again until the outcome is
          // known.
          loadProblems();
          break;
      case R.id.ll_call_service:
        PhoneDialog dialog = new PhoneDialog(activity, "4001234567");
        dialog.show();
        break;
      case R.id.ll_to_suggest:
          Intent intent = new Intent(this, SuggestActivity.class);
          startActivity(intent);
          break;
      case R.id.iv_back:
          finish();
          break;
    }
  }

  private void loadProblems() {
    LoadingManager.getInstance().showLoading(activity);
    // Each attempt hides the retry view first; only onFail shows it again.
    rlWifiLost.setVisibility(View.GONE);
    BaseParam param = new BaseParam();
    param.setBaseInfo(RequestHelper.getBaseInfo());
    ApiClient.getInstance().createService(LawyerApiService.class)
            .postUserProblem(RequestHelper.buildSignedParams(param),
                    AppConfig.getApiPath("FQ_GET_USER_PROBLEM_LIST"))
            .enqueue(new BaseCallback<UserProblemResult>() {

              @Override
              public void onSuccess(Response<UserProblemResult> response) {
                // The content container is made visible only by a successful load.
                llContent.setVisibility(View.VISIBLE);
                problemList = response.body().getUserProblemList();
                // The adapter's list data and its separate problems list are both set to the same
                // response list.
                adapter.setNewData(problemList);
                adapter.setProblems(problemList);
              }

              @Override
              public void onFail(String msg) {
                // Only the retry view is shown on failure; the content container's visibility is
                // left unchanged.
                rlWifiLost.setVisibility(View.VISIBLE);

              }
            });
  }
}
