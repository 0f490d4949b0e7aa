/*
 * Full-screen menu with take-photo, choose-from-album and cancel buttons, each forwarding its tap
 * to a PictureChooseListener. That listener must be set through setOnClickListener before any tap,
 * since the constructor leaves it null. These taps never dismiss the popup themselves, so the
 * listener has to do that.
 */
package com.lorvaren.fqls.lawyer.ui.popwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvaren.fqls.lawyer.R;
import com.lorvaren.fqls.lawyer.base.DimmingPopupWindow;

public class PictureChoosePopWindow extends DimmingPopupWindow implements View.OnClickListener {
    /**
     * Null until setOnClickListener is called; every button tap goes through it.
     */
    private PictureChooseListener listener;
    private Context context;


    public PictureChoosePopWindow(Context context) {
        super(context);
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.pop_choosepicture, null);
        bindBackKey(view);
        bindButtons(view);
    }

    public void setOnClickListener(PictureChooseListener listener) {
        this.listener = listener;
    }

    private void bindBackKey(View view) {
        setOutsideTouchable(true);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0x66000000));
    }

    private void bindButtons(View view) {
        TextView btnTakepic = (TextView) view.findViewById(R.id.btn_takepic);
        TextView btnChoosepic = (TextView) view.findViewById(R.id.btn_choosepic);
        TextView btnCancel = (TextView) view.findViewById(R.id.btn_cancel);
        btnTakepic.setOnClickListener(this);
        btnChoosepic.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
    }

    /**
     * Dispatches by view id. Cancel only notifies the listener as well, without dismissing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_takepic:
                listener.onTakePhoto();
                break;
            case R.id.btn_choosepic:
                listener.onChooseFromAlbum();
                break;
            case R.id.btn_cancel:
                listener.onCancel();
                break;

            default:
                break;
        }
    }

    /**
     * The caller decides what each choice does, including whether to close the popup.
     */
    public interface PictureChooseListener {
        void onTakePhoto();

        void onChooseFromAlbum();

        void onCancel();
    }
}
