/*
 * Shows one collaboration as a single card above its list of bidders, plus one action button whose
 * label depends on who is viewing and on the collaboration status. Every screen update goes
 * through loadDetail: onResume calls it, the retry view calls it, and operate calls it after each
 * successful change. The detail field therefore always holds the last copy received from the
 * server. All requests are built by params, which adds the collaboration id and signs the map.
 * onClick chooses the action from the button's current text, so the labels set in showDetail and
 * the cases in onClick must match exactly.
 */
package com.lorvaren.fqls.lawyer.ui.activity.cooperation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvaren.fqls.lawyer.R;
import com.lorvaren.fqls.lawyer.adapter.CooperationAdapter;
import com.lorvaren.fqls.lawyer.adapter.CooperationLawyerAdapter;
import com.lorvaren.fqls.lawyer.api.ApiClient;
import com.lorvaren.fqls.lawyer.api.BaseCallback;
import com.lorvaren.fqls.lawyer.api2.LawyerApiService;
import com.lorvaren.fqls.lawyer.base.BaseActivity;
import com.lorvaren.fqls.lawyer.bean.vo.collaboration.CollaborationParam;
import com.lorvaren.fqls.lawyer.bean.vo.collaboration.CollaborationResult;
import com.lorvaren.fqls.lawyer.bean.vo.collaboration.LawyerCollaborationRelVO;
import com.lorvaren.fqls.lawyer.bean.vo.collaboration.LawyerCollaborationVO;
import com.lorvaren.fqls.lawyer.im.ImSessionLauncher;
import com.lorvaren.fqls.lawyer.ui.activity.LoginActivity;
import com.lorvaren.fqls.lawyer.ui.activity.PersonalInfoActivity;
import com.lorvaren.fqls.lawyer.ui.dialog.CloseReasonDialog;
import com.lorvaren.fqls.lawyer.ui.dialog.ConfirmDialog2;
import com.lorvaren.fqls.lawyer.ui.fragment.MessageCenterFragment;
import com.lorvaren.fqls.lawyer.utils.AppConfig;
import com.lorvaren.fqls.lawyer.utils.LoadingManager;
import com.lorvaren.fqls.lawyer.utils.RequestHelper;
import com.lorvaren.fqls.lawyer.utils.ToastUtils;
import com.lorvaren.fqls.lawyer.utils.UserManager;
import com.lorvaren.fqls.lawyer.widget.OnSimpleClickListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 协作详情: one collaboration (FQ_GET_COLLABORATION_INFO) with its bidding lawyers. The publisher
 * cancels it while bidding (FQ_CANCEL_COLLABORATION), picks a bidder (FQ_SCALING_COLLABORATION) or
 * chats with one; another lawyer joins the bidding (FQ_PART_IN_COLLABORATION) and then chats with
 * the publisher while the collaboration is open to him.
 */
public class LawyerCooperationDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Read from the "id" extra of the launching intent. It is 0 when the extra is absent and is
     * sent unchanged in every request.
     */
    private int collaborationId;
    /**
     * Null until the first successful load. onFail uses that to decide between the retry view and
     * keeping the content shown. The chat and button actions dereference it.
     */
    private LawyerCollaborationVO detail;
    /**
     * A raw map shared by reference with lawyerAdapter and refilled in place by
     * MessageCenterFragment.loadUnreadCounts, so it must not be reassigned.
     */
    private Map unreadCounts = new HashMap();
    private CooperationAdapter cooperationAdapter;
    private CooperationLawyerAdapter lawyerAdapter;
    private TextView tvInfo;
    private TextView tvLawyersTitle;
    private TextView btnOperate;
    private View rlWifiLost;
    /**
     * Kept in a field so the dialog's anonymous listener can dismiss the dialog it belongs to.
     */
    private ConfirmDialog2 confirmDialog;

    /**
     * This is the only place that sets the "id" extra that initData reads.
     */
    public static void start(Context context, int collaborationId) {
        Intent intent = new Intent(context, LawyerCooperationDetailActivity.class);
        intent.putExtra("id", collaborationId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cooperation_detail;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        collaborationId = getIntent().getIntExtra("id", 0);
        tvInfo = findViewById(R.id.tv_info);
        tvLawyersTitle = findViewById(R.id.tv_lawyers_title);
        btnOperate = findViewById(R.id.btn_operate);
        rlWifiLost = findViewById(R.id.rl_wifilost);
        findViewById(R.id.iv_back).setOnClickListener(this);
        rlWifiLost.setOnClickListener(this);
        btnOperate.setOnClickListener(this);

        RecyclerView rvCooperation = findViewById(R.id.rv_cooperation);
        rvCooperation.setLayoutManager(new LinearLayoutManager(activity));
        rvCooperation.setNestedScrollingEnabled(false);
        // The list holds at most one item, the current detail, which lets the card reuse the
        // regular cooperation item layout.
        cooperationAdapter = new CooperationAdapter(activity, R.layout.item_cooperation, new ArrayList<LawyerCollaborationVO>());
        rvCooperation.setAdapter(cooperationAdapter);

        RecyclerView rvLawyers = findViewById(R.id.rv_lawyers);
        rvLawyers.setLayoutManager(new LinearLayoutManager(activity));
        rvLawyers.setNestedScrollingEnabled(false);
        lawyerAdapter = new CooperationLawyerAdapter(activity, R.layout.item_cooperation_lawyer,
                new ArrayList<LawyerCollaborationRelVO>(), UserManager.getUid(), -1, -1, unreadCounts);
        rvLawyers.setAdapter(lawyerAdapter);
        // Child taps are routed by view id: tv_right_btn opens a chat with that bidder and
        // tv_left_btn asks to choose him. Taps on any other child are ignored.
        rvLawyers.addOnItemTouchListener(new OnSimpleClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                LawyerCollaborationRelVO rel = (LawyerCollaborationRelVO) adapter.getData().get(position);
                if (view.getId() == R.id.tv_right_btn) {
                    // detail cannot be null here, because rows only appear after showDetail has
                    // run with a loaded detail.
                    ImSessionLauncher.startCooperationChat(activity, detail, rel.getLawyerVO());
                } else if (view.getId() == R.id.tv_left_btn) {
                    chooseLawyer(rel);
                }
            }
        });
        // The spinner is shown only once here; the first request itself comes from onResume, which
        // follows initData.
        LoadingManager.getInstance().showLoading(activity);
    }

    /**
     * Reloads on every return, since a chat or another screen may have changed the collaboration.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadDetail();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_wifilost:
                // A retry shows the loading spinner again, while the reload from onResume runs
                // without one.
                LoadingManager.getInstance().showLoading(activity);
                loadDetail();
                break;
            case R.id.btn_operate:
                // The action is chosen by label text. Any label other than the two listed falls to
                // the default case; in showDetail the only other label is "联系发布人".
                switch (btnOperate.getText().toString()) {
                    case "取消协作":
                        cancelCollaboration();
                        break;
                    case "参与竞标":
                        joinCollaboration();
                        break;
                    default://联系发布人
                        ImSessionLauncher.startCooperationChat(activity, detail, detail.getLawyerVO());
                        break;
                }
                break;
        }
    }

    private LawyerApiService service() {
        return ApiClient.getInstance().createService(LawyerApiService.class);
    }

    /**
     * Signed params for this collaboration; scalingLawyerId is the chosen bidder or 0, cancelReason
     * the reason picked for cancelling or null.
     */
    private Map params(int scalingLawyerId, String cancelReason) {
        CollaborationParam param = new CollaborationParam();
        param.setCollaboration_id(collaborationId);
        param.setScaling_lawyer_id(scalingLawyerId);
        param.setCancel_reason(cancelReason);
        param.setBaseInfo(RequestHelper.getBaseInfo());
        return RequestHelper.buildSignedParams(param);
    }

    private void loadDetail() {
        // Loading always sends 0 as the chosen bidder and no cancel reason.
        service().postCollaborationDetail(params(0, null), AppConfig.getApiPath("FQ_GET_COLLABORATION_INFO"))
                .enqueue(new BaseCallback<CollaborationResult>() {
                    @Override
                    public void onSuccess(Response<CollaborationResult> response) {
                        // Any success hides the retry view, even when the body carries no
                        // collaboration.
                        rlWifiLost.setVisibility(View.GONE);
                        // A body without a collaboration keeps the previous detail, and the screen
                        // stays as it was.
                        if (response.body().getLawyerCollaborationVO() != null) {
                            detail = response.body().getLawyerCollaborationVO();
                            showDetail();
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        // The retry view only takes the place of an empty screen. Once a detail
                        // has been shown, a failed reload leaves it on screen.
                        rlWifiLost.setVisibility(detail == null ? View.VISIBLE : View.GONE);
                    }
                });
    }

    private void showDetail() {
        // The card list is replaced with a one-element list holding the current detail.
        cooperationAdapter.setNewData(Collections.singletonList(detail));
        // Each line after the publisher is added only when its field is non-empty. So a
        // collaboration with no address, date or description shows just the publisher line, plus
        // the amount for the case-agent type.
        StringBuilder info = new StringBuilder("发布律师：" + detail.getLawyerVO().getRname() + "律师");
        // The card shows the case amount for type 16, so the intended amount is added here.
        if (detail.getCat_pid() == PublishCooperationActivity.TYPE_CASE_AGENT) {
            // longValue drops any fraction, so an amount of 1500.80 is shown as 1500元.
            info.append("\n意向金额：").append(detail.getAmount().longValue()).append("元");
        }
        if (!detail.getAddress().isEmpty()) {
            info.append("\n详细地址：").append(detail.getAddress());
        }
        if (!detail.getDate().isEmpty()) {
            info.append("\n办理时间：").append(detail.getDate());
        }
        if (!detail.getDescribe().isEmpty()) {
            info.append("\n协作描述：").append(detail.getDescribe());
        }
        tvInfo.setText(info);

        List<LawyerCollaborationRelVO> rels = detail.getLawyerCollaborationRelVOList();
        // A null list counts as no bidders, so the title reads 竞标律师（0）.
        if (rels == null) {
            rels = new ArrayList<>();
        }
        tvLawyersTitle.setText("竞标律师（" + rels.size() + "）");
        // The adapter gets the viewer's uid, the publisher's uid and the status before the new
        // rows are set, so the rows are drawn with the current state.
        lawyerAdapter.setState(UserManager.getUid(), detail.getLawyerVO().getUid(), detail.getStatus());
        lawyerAdapter.setNewData(rels);
        // Unread counts are fetched only when the viewer is the publisher. Otherwise the shared
        // map stays as last filled, which is empty if it was never loaded.
        if (detail.getIs_self() == 1) {
            MessageCenterFragment.loadUnreadCounts(unreadCounts, lawyerAdapter);
        }

        LawyerCollaborationRelVO mine = null;
        // The loop does not break, so if the viewer's uid appears more than once, the last
        // matching row wins.
        for (LawyerCollaborationRelVO rel : rels) {
            if (rel.getLawyer_id() == UserManager.getUid()) {
                mine = rel;
            }
        }
        // Status 0 bidding, 1 awarded, 2 ended: the publisher may cancel while bidding, others may
        // join while bidding, and a bidder may chat while bidding or once he has won.
        String operation = null;
        // Example: a lawyer who has bid, viewing status 1 with rel_status 0, gets no operation,
        // and the button is hidden.
        if (detail.getIs_self() == 1) {
            operation = detail.getStatus() == 0 ? "取消协作" : null;
        } else if (mine == null) {
            operation = detail.getStatus() == 0 ? "参与竞标" : null;
        } else if (detail.getStatus() == 0 || (detail.getStatus() == 1 && mine.getRel_status() == 1)) {
            operation = "联系发布人";
        }
        btnOperate.setText(operation);
        // Whenever operation is null the button is hidden, so its empty label is never seen.
        btnOperate.setVisibility(operation == null ? View.GONE : View.VISIBLE);
    }

    private void cancelCollaboration() {
        // The second argument tells the dialog whether any bidders exist, judged from the rows
        // last shown.
        new CloseReasonDialog(activity, !lawyerAdapter.getData().isEmpty(), new CloseReasonDialog.CloseReasonListener() {
            @Override
            public void onReasonSubmitted(String reason) {
                // The chosen reason goes in as cancel_reason. operate then shows the toast and
                // reloads.
                operate(service().postCollaborationCancel(params(0, reason), AppConfig.getApiPath("FQ_CANCEL_COLLABORATION")), "协作已取消");
            }
        }).show();
    }

    private void joinCollaboration() {
        // A user who is not logged in is sent to the login screen and no request is made.
        if (!UserManager.isLoggedIn()) {
            LoginActivity.start(activity);
            return;
        }
        // Only authstatus 0 sends the bid to the server. Status 3 opens the personal-info screen,
        // and every other value only shows a toast.
        switch (UserManager.getLawyer().getAuthstatus()) {
            case 0:
                operate(service().postCollaborationAccept(params(0, null), AppConfig.getApiPath("FQ_PART_IN_COLLABORATION")), "竞标成功");
                break;
            case 3:
                PersonalInfoActivity.start(activity);
                break;
            default:
                ToastUtils.showShort("认证通过后即可参与协作");
                break;
        }
    }

    private void chooseLawyer(final LawyerCollaborationRelVO rel) {
        // The chosen bidder's lawyer_id becomes scaling_lawyer_id. Nothing is sent until the right
        // button is tapped.
        confirmDialog = new ConfirmDialog2(activity, "确定选择" + rel.getLawyerVO().getRname() + "律师合作吗？", "取消", "确定", new ConfirmDialog2.Listener() {
            @Override
            public void onRightClick() {
                confirmDialog.dismiss();
                operate(service().postCollaborationScaling(params(rel.getLawyer_id(), null), AppConfig.getApiPath("FQ_SCALING_COLLABORATION")), "已选择该律师合作");
            }

            @Override
            public void onLeftClick() {
                confirmDialog.dismiss();
            }
        });
        confirmDialog.show();
    }

    /** Runs a change of this collaboration, then tells the result and reloads. */
    private void operate(Call<CollaborationResult> call, final String done) {
        // The spinner is shown before the call; on success the reload redraws the screen.
        LoadingManager.getInstance().showLoading(activity);
        call.enqueue(new BaseCallback<CollaborationResult>() {
            @Override
            public void onSuccess(Response<CollaborationResult> response) {
                // The toast text is whatever the caller passed in, for example 协作已取消 after a
                // cancel.
                ToastUtils.showShort(done);
                loadDetail();
            }

            @Override
            public void onFail(String msg) {
            }
        });
    }
}
