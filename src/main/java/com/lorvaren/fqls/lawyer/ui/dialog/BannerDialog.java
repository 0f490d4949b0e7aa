/*
 * Shows a promotional banner image in a dialog and routes a tap on it according to the banner's
 * type string. The constructor only stores the context and banner, and onCreate inflates the
 * layout, starts the image load and wires both click handlers, so the banner must be passed in
 * before the dialog is shown. The close icon is made visible from the image loader's callback, and
 * tapping the image opens the screen that matches the type and then closes the dialog.
 */
package com.lorvaren.fqls.lawyer.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.lorvaren.fqls.lawyer.R;
import com.lorvaren.fqls.lawyer.bean.vo.banner.BannerVO;
import com.lorvaren.fqls.lawyer.ui.activity.BrowseActvity;
import com.lorvaren.fqls.lawyer.ui.activity.InviteActivity;
import com.lorvaren.fqls.lawyer.ui.activity.LoginActivity;
import com.lorvaren.fqls.lawyer.ui.activity.PriorityOrderOpenedActivity;
import com.lorvaren.fqls.lawyer.ui.activity.PriorityOrderUnOpenActivity;
import com.lorvaren.fqls.lawyer.ui.activity.RankingActivity;
import com.lorvaren.fqls.lawyer.utils.ImageLoader;
import com.lorvaren.fqls.lawyer.utils.UserManager;

public class BannerDialog extends Dialog {

    private ImageView bouncedImage;
    private Context context;
    private BannerVO banner;

    public BannerDialog(@NonNull Context context,BannerVO banner) {
        super(context);
        this.context=context;
        this.banner=banner;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A ColorDrawable created with no color is transparent, so the window draws no default
        // dialog frame behind the inflated layout.
        getWindow().setBackgroundDrawable(new ColorDrawable());

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_bounced, null);
        setContentView(view);
        // Taps outside the layout do not close the dialog, so it is closed through the close icon
        // or the banner image.
        setCanceledOnTouchOutside(false);

        bouncedImage = (ImageView) view.findViewById(R.id.iv_bounced);
        final ImageView closeImage = (ImageView) view.findViewById(R.id.iv_close);

        // The close icon is set VISIBLE only when the loader calls onLoaded.
        ImageLoader.with(context).load(banner.getPic_path(), bouncedImage, new ImageLoader.ImageLoadCallback() {
            @Override
            public void onLoaded() {
                closeImage.setVisibility(View.VISIBLE);
            }
        });

        bouncedImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A type that matches no case, like "none", opens nothing, but the dismiss after
                // the switch still closes the dialog.
                switch (banner.getType()){
                    case "none":
                        break;
                    case "link":
                        BrowseActvity.start(context, banner.getLink(), banner.getTitle());
                        dismiss();
                        break;
                    case "rank":
                        RankingActivity.start(context);
                        break;
                    case "invite":
                        InviteActivity.launch(context);
                        break;
                        // For "casefee", a logged-out user is sent to login; for a logged-in
                        // lawyer, a vip_switch of 0 opens the not-opened page and any other value
                        // opens the opened page.
                        case "casefee":
                            // 接案费弹窗
                            if(UserManager.isLoggedIn()){
                                if (UserManager.getLawyer().getVip_switch() == 0) {
                                    PriorityOrderUnOpenActivity.start(context);
                                } else {
                                    PriorityOrderOpenedActivity.start(context);
                                }
                            }else {
                                LoginActivity.start(context);
                            }
                            break;
                }
                // Runs after every branch, so any tap on the image closes the dialog.
                dismiss();
            }
        });

        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


    }
}
