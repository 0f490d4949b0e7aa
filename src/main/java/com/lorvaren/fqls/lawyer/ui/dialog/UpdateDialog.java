/*
 * Update prompt built from an AppVersionVO. It shows the version and its description, and the
 * update button opens the file path through an ACTION_VIEW intent. When force is non-zero, the
 * later button is hidden and the update button leaves the dialog open. Since back press is also
 * blocked, the prompt then cannot be closed.
 */
package com.lorvaren.fqls.lawyer.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lorvaren.fqls.lawyer.R;
import com.lorvaren.fqls.lawyer.bean.vo.init.AppVersionVO;

public class UpdateDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private AppVersionVO version;

    public UpdateDialog(@NonNull Context context, AppVersionVO version) {
        super(context);
        this.context = context;
        this.version = version;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_update, null);
        setContentView(contentView);

        TextView updateVersion = contentView.findViewById(R.id.tv_update_version);
        TextView updateContent = contentView.findViewById(R.id.tv_update_content);
        TextView updateLater = contentView.findViewById(R.id.tv_update_later);
        TextView updateNow = contentView.findViewById(R.id.tv_update1);

        updateNow.setOnClickListener(this);
        updateLater.setOnClickListener(this);
        updateContent.setText(version.getDescribe());
        updateVersion.setText("v" + version.getVersion());

        // force 0 shows the later button. Any other value, for example 1, hides it, which is the
        // same test isForceUpdate uses.
        updateLater.setVisibility(version.getForce() == 0 ? View.VISIBLE : View.GONE);

        setCancelable(false);
    }

    public boolean isForceUpdate() {
        return version.getForce() != 0;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_update1:
                // The view intent is started from the stored context. For a forced update the
                // dialog stays up afterwards, so it is still there when the user comes back.
                openDownloadUrl();

                if (!isForceUpdate()) {
                    dismiss();
                }
                break;
            case R.id.tv_update_later:
                dismiss();
                break;
        }
    }

    private void openDownloadUrl() {
        Uri uri = Uri.parse(version.getFilepath());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        context.startActivity(intent);
    }
}
