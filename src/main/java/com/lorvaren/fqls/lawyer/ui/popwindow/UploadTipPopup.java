/*
 * Shows a full-screen tip for an upload, with one example image and three tip images picked by
 * uploadType. Tapping the confirm button calls OnUploadTipConfirmListener.onConfirm. The type is
 * fixed by the constructor and read once in initViews, so changing it afterwards would not change
 * the images already shown.
 */
package com.lorvaren.fqls.lawyer.ui.popwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lorvaren.fqls.lawyer.R;
import com.lorvaren.fqls.lawyer.base.DimmingPopupWindow;

public class UploadTipPopup extends DimmingPopupWindow {
	/**
	 * Type codes matched in initViews. Any other value, including the field's initial 11, keeps
	 * whatever images the layout itself defines.
	 */
	private static final int LICENSE_TYPE=12;
	private static final int AS_TYPE=13;
	private static final int ID_CARD_TYPE=14;
	private ImageView leftTipImage,middleTipImage,rightTipImage;
	private Context context;
	private  OnUploadTipConfirmListener listener;
	/**
	 * The initial 11 is replaced by the constructor argument before initViews reads it.
	 */
	private int uploadType=11;
	private ImageView rightImage;

	public UploadTipPopup(Context context,int uploadType, OnUploadTipConfirmListener onUploadTipConfirmListener) {
		super(context);
		this.context=context;
		this.uploadType=uploadType;
		this.listener=onUploadTipConfirmListener;
		View v = LayoutInflater.from(context).inflate(R.layout.dialog_upload_tip, null);
		// 点击返回键，消失
		bindBackKey(v);
		initViews(v);
	}

	/**
	 * 点击返回键，消失
	 */
	private void bindBackKey(View v) {
		// 设置外层可点击
		setOutsideTouchable(true);
		setContentView(v);
		// 设置宽
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

		setFocusable(true);
		setBackgroundDrawable(new ColorDrawable(0x66000000));
	}

	private void initViews(View v) {
		v.findViewById(R.id.btn_confim).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The popup is dismissed first, so onConfirm runs after it has closed.
				dismiss();
				listener.onConfirm();
			}
		});
		rightImage=(ImageView)v.findViewById(R.id.iv_right);
		leftTipImage=(ImageView)v.findViewById(R.id.iv_tip_left);
		middleTipImage=(ImageView)v.findViewById(R.id.iv_tip_middle);
		rightTipImage=(ImageView)v.findViewById(R.id.iv_tip_right);

		// Each matched case sets all four images from that type's own resource set, so the images
		// never mix types.
		switch (uploadType){
			case LICENSE_TYPE:
				rightImage.setImageResource(R.mipmap.lawyer_license_uploading_right_image);
				leftTipImage.setImageResource(R.mipmap.lawyer_license_uploading_border_missing_image);
				middleTipImage.setImageResource(R.mipmap.lawyer_license_uplosding_blur_image);
				rightTipImage.setImageResource(R.mipmap.lawyer_license_uploading_flicker_image);
				break;
			case AS_TYPE:
				rightImage.setImageResource(R.mipmap.lawyer_as_uploading_right_image);
				leftTipImage.setImageResource(R.mipmap.lawyer_as_uploading_border_missing_image);
				middleTipImage.setImageResource(R.mipmap.lawyer_as_uplosding_blur_image);
				rightTipImage.setImageResource(R.mipmap.lawyer_as_uploading_flicker_image);
				break;
			case ID_CARD_TYPE:
				rightImage.setImageResource(R.mipmap.id_card_uploading_right_image);
				leftTipImage.setImageResource(R.mipmap.id_card_uploading_border_missing_image);
				middleTipImage.setImageResource(R.mipmap.id_card_uploading_blur_image);
				rightTipImage.setImageResource(R.mipmap.id_card_uploading_flicker_image);
				break;
		}
	}


	public interface OnUploadTipConfirmListener{
		void onConfirm();
	}

}
