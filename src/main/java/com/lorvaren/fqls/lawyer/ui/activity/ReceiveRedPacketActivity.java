/*
 * Shows the red packets attached to a message and lets the user open them one by one while a
 * counter shows how many remain. initData resets the panels, builds the open animation and calls
 * initLoad, which fetches the gift detail and either fills the screen or shows a retry panel. open
 * plays the animation and posts a split request; on success, openHandler reveals the opened panel
 * 600 ms later and slides llTop up. openAgain slides llTop back and redraws the unopened state.
 * giftMessage, giftMessageList, giftCount and giftResult carry server state from one step to the
 * next.
 */
package com.lorvaren.fqls.lawyer.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvaren.fqls.lawyer.R;
import com.lorvaren.fqls.lawyer.api.ApiClient;
import com.lorvaren.fqls.lawyer.api.BaseCallback;
import com.lorvaren.fqls.lawyer.api2.LawyerApiService;
import com.lorvaren.fqls.lawyer.base.BaseActivity;
import com.lorvaren.fqls.lawyer.bean.vo.im.GiftMessageResult;
import com.lorvaren.fqls.lawyer.bean.vo.message.MessageParam;
import com.lorvaren.fqls.lawyer.bean.vo.message.MessageVO;
import com.lorvaren.fqls.lawyer.utils.AppConfig;
import com.lorvaren.fqls.lawyer.utils.ImageLoader;
import com.lorvaren.fqls.lawyer.utils.RequestHelper;
import com.lorvaren.fqls.lawyer.utils.LoadingManager;

import java.util.List;

import retrofit2.Response;

public class ReceiveRedPacketActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_open)
    ImageView ivOpen;
    @BindView(R.id.iv_open_again)
    ImageView ivOpenAgain;
    @BindView(R.id.rl_open)
    RelativeLayout rlOpen;
    @BindView(R.id.rl_opened)
    RelativeLayout rlOpenEd;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_text1)
    TextView tvText1;
    @BindView(R.id.tv_text2)
    TextView tvText2;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.iv_smile)
    ImageView ivSmile;
    @BindView(R.id.ll_wallet2)
    LinearLayout llWallet2;
    @BindView(R.id.iv_bottom)
    ImageView ivBottom;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.rl_wifilost)
    RelativeLayout rlWifiLost;

    /**
     * The packet that the next open call claims; both requests replace it, and openAgain swaps in
     * the head of giftMessageList.
     */
    private MessageVO giftMessage;
    private List<MessageVO> giftMessageList;
    /**
     * Remaining packet count, 5 until a response overwrites it; 0 switches showGift to the
     * finished state and hides ivOpenAgain.
     */
    private int giftCount = 5;
    /**
     * Result of the latest open request, kept so openAgain can redraw with showGift without
     * another request.
     */
    private GiftMessageResult giftResult;
    /**
     * -1 means no id was passed in; loadGiftDetail then sends no message id.
     */
    private int messageId = -1;


    @Override
    public int getLayoutId() {
        return R.layout.activity_receive_red_packet;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        tvTitle.setText("领取奖励");
        // Reads the id that start puts in the intent, falling back to the same -1 sentinel.
        messageId = getIntent().getIntExtra("messageid", -1);
        // initAnimation must run before initLoad so that openAnimator exists and the panels are
        // reset before any response arrives.
        initAnimation();
        initLoad();
    }

    private void initAnimation() {
        // Content and retry panels stay hidden until the load result decides which one to show.
        scrollView.setVisibility(View.GONE);
        rlWifiLost.setVisibility(View.GONE);
        rlOpen.setVisibility(View.VISIBLE);
        rlOpenEd.setVisibility(View.GONE);
        // Inflated from the out animator resource and cast to AnimatorSet, with ivOpen as its only
        // target.
        openAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(this, R.animator.out);
        openAnimator.setInterpolator(new LinearInterpolator());
        openAnimator.setTarget(ivOpen);
    }

    /**
     * Passes the message id under the same "messageid" key that initData reads.
     */
    public static void start(Context context, int messageId) {
        Intent intent = new Intent(context, ReceiveRedPacketActivity.class);
        intent.putExtra("messageid", messageId);
        context.startActivity(intent);
    }

    /**
     * Built in initAnimation, started by open, and ended either by openHandler or by a failed open
     * request.
     */
    private AnimatorSet openAnimator;

    @OnClick(R.id.iv_open)
    void open() {
        // The animation runs while the request is in flight, not after it returns.
        openAnimator.start();
        MessageParam messageParam = new MessageParam();
        // Claims whichever packet giftMessage currently holds, which comes from the detail load or
        // from openAgain.
        messageParam.setMessage_id(giftMessage.getMessage_id());
        messageParam.setBaseInfo(RequestHelper.getBaseInfo());
        ApiClient.getInstance().createService(LawyerApiService.class)
                .postGiftMessage(RequestHelper.buildSignedParams(messageParam), AppConfig.getApiPath("FQ_GET_GIFT_SPLIT"))
                .enqueue(new BaseCallback<GiftMessageResult>() {
                    @Override
                    public void onSuccess(Response<GiftMessageResult> response) {
                        giftMessage = response.body().getGiftMessageVO();
                        giftMessageList = response.body().getGiftMessageVOList();
                        giftCount = response.body().getGiftCount();
                        // With no packets left there is nothing more to open, so the open-again
                        // button is hidden.
                        ivOpenAgain.setVisibility(giftCount == 0 ? View.GONE : View.VISIBLE);
                        tvAmount.setText(giftMessage.getAmount() + "");
                        // The 600 ms delay lets the animation play before openHandler switches to
                        // the opened panel.
                        openHandler.sendEmptyMessageDelayed(0, 600);
                        // Stored for openAgain, which redraws the screen from this result.
                        giftResult = response.body();
                    }

                    @Override
                    public void onFail(String message) {
                        openAnimator.end();
                    }
                });
    }

    @OnClick(R.id.iv_back)
    void back() {
        finish();
    }

    @OnClick(R.id.iv_open_again)
    void openAgain() {
        // Reverses openHandler's slide, moving llTop from -600 px back to 0 over 200 ms.
        ObjectAnimator placeAnimator = ObjectAnimator.ofFloat(llTop, "translationY", -600f, 0f);
        placeAnimator.setInterpolator(new LinearInterpolator());
        placeAnimator.setDuration(200);
        placeAnimator.start();

        // Turns ivOpen back from edge-on (-90° about Y) to face-on over the same 200 ms.
        ObjectAnimator unrotateAnimator = ObjectAnimator.ofFloat(ivOpen, "rotationY", -90f, 0f);
        unrotateAnimator.setInterpolator(new LinearInterpolator());
        unrotateAnimator.setDuration(200);
        unrotateAnimator.start();

        ivOpenAgain.setVisibility(View.GONE);
        llBottom.setVisibility(View.VISIBLE);
        // The listener is added after start, but the end callback only fires once the 200 ms have
        // passed.
        placeAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The opened panel is hidden only after llTop is back in place, so it stays
                // visible during the slide.
                rlOpenEd.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        rlOpen.setVisibility(View.VISIBLE);
        // The next packet is the head of the latest list; when giftCount is 0, giftMessage keeps
        // its previous value.
        if (giftCount > 0)
            giftMessage = giftMessageList.get(0);
        showGift(giftResult);
    }

    /**
     * Both wallet entries, the header one and the one shown in the finished state, open the same
     * screen.
     */
    @OnClick({R.id.ll_mywallet, R.id.ll_wallet2})
    void toWallet() {
        MyWallteActivity.start(activity);
    }

    @OnClick(R.id.iv_bottom)
    void toShare() {
        // The page-view event is recorded before the invite screen is launched.
        AppConfig.trackEvent("StatPageView", "StatPageView", "进入邀请律师-领取奖励");
        InviteActivity.launch(activity);
    }

    /**
     * Overrides dispatchMessage, so every message runs this body whatever its what value; open
     * only sends what 0.
     */
    private Handler openHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            // Shows the count returned by the open request that scheduled this message.
            tvNum.setText(giftCount + "");
            openAnimator.end();
            rlOpenEd.setVisibility(View.VISIBLE);
            // INVISIBLE keeps llBottom's layout space, unlike GONE, and openAgain makes it visible
            // again.
            llBottom.setVisibility(View.INVISIBLE);
            ivOpen.setVisibility(View.GONE);
            // Slides llTop 600 px up over 200 ms; openAgain plays the mirror slide.
            ObjectAnimator placeAnimator = ObjectAnimator.ofFloat(llTop, "translationY", 0f, -600f);
            placeAnimator.setInterpolator(new LinearInterpolator());
            placeAnimator.setDuration(200);
            placeAnimator.start();
            placeAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // The unopened panel is removed only once the slide has finished.
                    rlOpen.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        }
    };

    private void loadGiftDetail() {
        MessageParam messageParam = new MessageParam();
        // Without a passed id, the request carries only the base info.
        if (messageId != -1)
            messageParam.setMessage_id(messageId);
        messageParam.setBaseInfo(RequestHelper.getBaseInfo());
        ApiClient.getInstance().createService(LawyerApiService.class)
                .postGiftMessage(RequestHelper.buildSignedParams(messageParam), AppConfig.getApiPath("FQ_GET_GIFT_DETAIL"))
                .enqueue(new BaseCallback<GiftMessageResult>() {
                    @Override
                    public void onSuccess(Response<GiftMessageResult> response) {
                        giftMessage = response.body().getGiftMessageVO();
                        giftMessageList = response.body().getGiftMessageVOList();
                        giftCount = response.body().getGiftCount();
                        // The view is filled before the scroll view is revealed, so it never
                        // appears empty.
                        showGift(response.body());
                        scrollView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onFail(String message) {
                        // The retry panel is shown on failure; tapping it calls initLoad.
                        rlWifiLost.setVisibility(View.VISIBLE);
                    }
                });
    }

    private void showGift(GiftMessageResult body) {
        tvNum.setText(giftCount + "");
        // The banner image goes into ivBottom, which is also the share button.
        ImageLoader.with(activity).load(body.getBannerVO().getPic_path(), ivBottom);
        // With zero packets left, the open button and icon give way to the smile and the wallet
        // link.
        if (giftCount == 0) {
            ivOpen.setVisibility(View.GONE);
            tvText1.setVisibility(View.INVISIBLE);
            tvText2.setText("您已领取全部红包");
            ivIcon.setVisibility(View.GONE);
            ivSmile.setVisibility(View.VISIBLE);
            llWallet2.setVisibility(View.VISIBLE);
        } else {
            llWallet2.setVisibility(View.GONE);
            ivOpen.setVisibility(View.VISIBLE);
            tvText1.setVisibility(View.VISIBLE);
            // the text holds two lines separated by ';'
            tvText2.setText(body.getText().split(";")[1]);
            // For text "first;second", tvText2 gets "second" on the line above and tvText1 gets
            // "first" here.
            tvText1.setText(body.getText().split(";")[0]);
            ivIcon.setVisibility(View.VISIBLE);
            ivSmile.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.rl_wifilost)
    void initLoad() {
        // The loading indicator is shown before the request is sent.
        LoadingManager.getInstance().showLoading(activity);
        // The retry panel is hidden again, so it only comes back if this attempt also fails.
        rlWifiLost.setVisibility(View.GONE);
        loadGiftDetail();
    }


}
