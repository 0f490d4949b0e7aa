/*
 * Shows and edits a lawyer's profile and certification documents. onResume calls
 * refreshLawyerInfo, which reloads the lawyer from UserManager and sets labels, visibility and
 * enabled state by auth status. onClick routes taps to other screens, the business-area popup, the
 * photo picker or submitAudit. An image flows from showPhotoPicker through onActivityResult, with
 * a crop step for the avatar, into uploadImage, whose success saves the returned lawyer and
 * redraws the page. picType, set before the picker opens, tells onActivityResult which document a
 * returned image belongs to; the key_can_audit preference records whether an upload happened since
 * the last audit submission.
 */
package com.lorvaren.fqls.lawyer.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvaren.fqls.lawyer.R;
import com.lorvaren.fqls.lawyer.api.ApiClient;
import com.lorvaren.fqls.lawyer.api.BaseCallback;
import com.lorvaren.fqls.lawyer.api.FormDataBuilder;
import com.lorvaren.fqls.lawyer.api2.LawyerApiService;
import com.lorvaren.fqls.lawyer.base.BaseActivity;
import com.lorvaren.fqls.lawyer.bean.vo.base.BaseParam;
import com.lorvaren.fqls.lawyer.bean.vo.lawyer.LawyerResult;
import com.lorvaren.fqls.lawyer.bean.vo.lawyer.UpdateLawyerParam;
import com.lorvaren.fqls.lawyer.config.CacheConfig;
import com.lorvaren.fqls.lawyer.ui.popwindow.BusinessPopWindow;
import com.lorvaren.fqls.lawyer.ui.popwindow.PictureChoosePopWindow;
import com.lorvaren.fqls.lawyer.ui.popwindow.UploadTipPopup;
import com.lorvaren.fqls.lawyer.utils.AppConfig;
import com.lorvaren.fqls.lawyer.utils.FilePathUtils;
import com.lorvaren.fqls.lawyer.utils.ImageLoader;
import com.lorvaren.fqls.lawyer.utils.LoadingManager;
import com.lorvaren.fqls.lawyer.utils.PermissionUtils;
import com.lorvaren.fqls.lawyer.utils.RequestHelper;
import com.lorvaren.fqls.lawyer.utils.ResourceUtils;
import com.lorvaren.fqls.lawyer.utils.SharedPrefs;
import com.lorvaren.fqls.lawyer.utils.StringUtils;
import com.lorvaren.fqls.lawyer.utils.ToastUtils;
import com.lorvaren.fqls.lawyer.utils.UriPathUtils;
import com.lorvaren.fqls.lawyer.utils.UserManager;
import com.lorvaren.fqls.lawyer.widget.RoundedImageView;
import com.wildma.idcardcamera.camera.CameraActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The lawyer and activity fields used here are inherited. lawyer is only ever reassigned, from
 * UserManager or from server responses, and is never built in this class.
 */
public class PersonalInfoActivity extends BaseActivity {

    /**
     * Request codes for the three result flows handled when the result code is RESULT_OK;
     * CameraActivity results arrive under that library's own REQUEST_CODE instead.
     */
    private static final int REQUEST_PICK_PHOTO = 1;
    private static final int REQUEST_TAKE_PHOTO = 2;
    private static final int REQUEST_CROP_PHOTO = 3;
    /**
     * Values for picType. Each non-avatar type maps to an upload_type string in onActivityResult
     * (licence, year_licence, id_card); the avatar is uploaded as avatar only after cropping.
     */
    private static final int PIC_TYPE_AVATAR = 11;
    private static final int PIC_TYPE_LICENSE = 12;
    private static final int PIC_TYPE_YEAR_LICENSE = 13;
    private static final int PIC_TYPE_ID_CARD = 14;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_personal_avator)
    RoundedImageView ivPersonalAvator;
    @BindView(R.id.tv_personal_name)
    TextView tvPersonalName;
    @BindView(R.id.tv_personal_license)
    TextView tvPersonalLicense;
    @BindView(R.id.tv_personal_city)
    TextView tvPersonalCity;
    @BindView(R.id.tv_personal_business)
    TextView tvPersonalBusiness;
    @BindView(R.id.rl_tips)
    RelativeLayout rlTips;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.ll_city)
    LinearLayout llCity;
    @BindView(R.id.ll_license)
    LinearLayout llLicense;
    @BindView(R.id.ll_name)
    LinearLayout llName;
    @BindView(R.id.ll_personal_paper)
    LinearLayout llPersonalPaper;
    @BindView(R.id.iv_personal_paper1)
    ImageView ivLicense;
    @BindView(R.id.iv_personal_paper2)
    ImageView ivYearLicense;
    @BindView(R.id.iv_license_next)
    ImageView ivLicenseNext;
    @BindView(R.id.iv_name_next)
    ImageView ivNameNext;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.scrollview)
    NestedScrollView scrollView;
    @BindView(R.id.ll_lincense_pic)
    LinearLayout llLincensePic;
    @BindView(R.id.btn_check)
    TextView btnCheck;
    @BindView(R.id.tv_intro)
    TextView tvIntro;
    @BindView(R.id.ll_license_back)
    LinearLayout llLicenseBack;
    @BindView(R.id.ll_intro)
    LinearLayout llIntro;
    @BindView(R.id.iv_idcard)
    ImageView ivIdCard;
    @BindView(R.id.tv_license)
    TextView tvLicense;
    @BindView(R.id.tv_license_des)
    TextView tvLicenseDes;

    /**
     * The current picker popup; showPhotoPicker replaces it on every call, dismissing a visible
     * one first.
     */
    private PictureChoosePopWindow photoPopup;
    private File photoDir;//图片保存路径
    /**
     * onActivityResult reads the path back from the key_new_photo_path preference rather than from
     * this field, so a recreated activity still finds the captured file.
     */
    private String photoPath;//拍照的图片路径
    /**
     * Set to cropImage's return value when the crop starts, so it must hold the crop output path
     * by the time the REQUEST_CROP_PHOTO result arrives.
     */
    private String avatarPath;//裁剪的图片路径
    /**
     * Defaults to 0, which matches no PIC_TYPE, so a pick or camera result arriving before any
     * picture row was tapped uploads nothing.
     */
    private int picType;
    private UploadTipPopup tipPopup;
    /**
     * Created lazily in cropImage and points at the same cache directory as photoDir.
     */
    private File cropDir;
    @BindView(R.id.tv_license_tips)
    TextView tvLicenseTips;
    @BindView(R.id.tv_id_card_tips)
    TextView tvIdCardTips;
    private List<String> pendingPaths = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_personalinfo;
    }

    /**
     * Sets a fallback title, which refreshLawyerInfo replaces on every onResume while a lawyer is
     * present, and records a page-view event.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        tvTitle.setText("个人信息");
        llContent.setFocusable(false);
        AppConfig.trackEvent("StatPageView", "StatPageView", "进入编辑资料");

    }

    /**
     * Passes no extras, because the screen reads everything it shows from UserManager.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, PersonalInfoActivity.class);
        context.startActivity(intent);
    }

    /**
     * Refreshing here rather than in initData picks up edits made in the name, licence, intro and
     * city screens once they return to this one.
     */
    @Override
    protected void onResume() {
        super.onResume();
        refreshLawyerInfo();

    }

    /**
     * The inherited lawyer is used only as a has-data guard. It is then replaced by
     * UserManager.getLawyer(), so the page always shows the stored copy rather than the in-memory
     * one.
     */
    private void refreshLawyerInfo() {
        if (lawyer == null) {
            return;
        }
        // Clears the key_new_isshowdot flag on the first visit; because the read defaults to true,
        // a flag that was never set also ends up false.
        if ((boolean) SharedPrefs.getPref("key_new_isshowdot", true)) {
            SharedPrefs.putPref("key_new_isshowdot", false);
        }
        // In this class key_can_audit becomes true after each successful upload and false after
        // each audit submission, so the check button is enabled only when something was uploaded
        // since the last submission.
        boolean canAudit = (boolean) SharedPrefs.getPref("key_can_audit", false);
        if (canAudit) {
            btnCheck.setBackground(ResourceUtils.getDrawable(R.drawable.btn_normal_new));
            btnCheck.setTextColor(ResourceUtils.getColor(R.color.golden_btn));
            btnCheck.setEnabled(true);
        } else {
            btnCheck.setBackground(ResourceUtils.getDrawable(R.drawable.unable));
            btnCheck.setTextColor(ResourceUtils.getColor(R.color.white));
            btnCheck.setEnabled(false);
        }
        lawyer = UserManager.getLawyer();
        // Auth status 0 gives the edit-profile layout: the licence-back section, intro row and
        // licence description are shown, while the check button and document tips are hidden. Any
        // other status gives the certification layout with the opposite visibility and different
        // title and licence label.
        llLicenseBack.setVisibility(lawyer.getAuthstatus() == 0 ? View.VISIBLE : View.GONE);
        llIntro.setVisibility(lawyer.getAuthstatus() == 0 ? View.VISIBLE : View.GONE);
        btnCheck.setVisibility(lawyer.getAuthstatus() == 0 ? View.GONE : View.VISIBLE);
        tvLicenseDes.setVisibility(lawyer.getAuthstatus() == 0 ? View.VISIBLE : View.GONE);
        tvLicense.setText(lawyer.getAuthstatus() == 0 ? "执业证照片" : "执业证完整内页照片");
        tvTitle.setText(lawyer.getAuthstatus() == 0 ? "编辑资料" : "律师认证");
        tvLicenseTips.setVisibility(lawyer.getAuthstatus() == 0 ? View.GONE : View.VISIBLE);
        tvIdCardTips.setVisibility(lawyer.getAuthstatus() == 0 ? View.GONE : View.VISIBLE);
        // The tip banner shows for status 1 or 2, or when the incomplete-data reminder is 1. Its
        // prompt is parsed as HTML, and a rendered text longer than 23 characters drops to 12sp: a
        // 30-character prompt shows at 12, a 20-character one at 14.
        if (lawyer.getAuthstatus() == 2 || lawyer.getAuthstatus() == 1 || lawyer.getIncomplete_data_remind() == 1) {
            rlTips.setVisibility(View.VISIBLE);
            tvTips.setText(Html.fromHtml(lawyer.getPrompt_des()));
            tvTips.setTextSize(tvTips.getText().length() > 23 ? 12 : 14);
            rlTips.setFocusable(true);
        } else {
            rlTips.setVisibility(View.GONE);
        }

        // Each value is written only when non-empty, so an empty value leaves whatever the view
        // already shows from the layout or an earlier refresh.
        if (StringUtils.isNotEmpty(lawyer.getAvator())) {
            ImageLoader.with(activity).loadAvatar(lawyer.getAvator(), ivPersonalAvator);
        }
        if (lawyer.getRname() != null && !lawyer.getRname().equals("")) {
            tvPersonalName.setText(lawyer.getRname());
        }
        if (lawyer.getLincenceno() != null && !lawyer.getLincenceno().equals("")) {
            tvPersonalLicense.setText(lawyer.getLincenceno());
        }
        if (StringUtils.isNotEmpty(lawyer.getCatnames())) {
            // Comma-separated business names are shown joined by the ideographic comma, e.g. "a,b"
            // becomes "a、b".
            String value = lawyer.getCatnames().replace(",", "、");
            tvPersonalBusiness.setText(value);
        }
        if (lawyer.getLicence() != null && !lawyer.getLicence().equals("")) {
            ImageLoader.with(activity).load(lawyer.getLicence(), ivLicense);
        }
        if (lawyer.getYear_licence() != null && !lawyer.getYear_licence().equals("")) {
            ImageLoader.with(activity).load(lawyer.getYear_licence(), ivYearLicense);
        }
        if (StringUtils.isNotEmpty(lawyer.getId_card_url())) {
            ImageLoader.with(activity).load(lawyer.getId_card_url(), ivIdCard);
        }

        // The name and licence-number rows are tappable, and their arrows shown, only while isauth
        // is 0.
        llLicense.setEnabled(lawyer.getIsauth() == 0 ? true : false);
        llName.setEnabled(lawyer.getIsauth() == 0 ? true : false);
        ivLicenseNext.setVisibility(lawyer.getIsauth() == 0 ? View.VISIBLE : View.GONE);
        ivNameNext.setVisibility(lawyer.getIsauth() == 0 ? View.VISIBLE : View.GONE);
        if (StringUtils.isNotEmpty(lawyer.getIntro())) {
            tvIntro.setText(lawyer.getIntro());
        }
        // A document image stays tappable unless its own status is 2, so status 2 blocks replacing
        // that document from this page.
        ivIdCard.setEnabled(lawyer.getId_card_status() != 2 ? true : false);
        ivLicense.setEnabled(lawyer.getLicence_status() != 2 ? true : false);
        ivYearLicense.setEnabled(lawyer.getYear_licence_status() != 2 ? true : false);
    }

    /**
     * One handler serves every bound click. Picture rows only set picType and open the picker,
     * because the image arrives later in onActivityResult, which needs picType to choose the
     * upload type.
     */
    @OnClick({R.id.iv_back, R.id.ll_takepic, R.id.ll_city, R.id.ll_name, R.id.ll_license,
            R.id.ll_business, R.id.iv_personal_paper1, R.id.iv_personal_paper2, R.id.ll_intro, R.id.btn_check, R.id.iv_idcard})
    public void onClick(View view) {
        // This is a placeholder: each navigation case builds its own intent before starting it.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_takepic:
                picType = PIC_TYPE_AVATAR;
                showPhotoPicker();
                break;
            case R.id.ll_city:
                intent = new Intent(PersonalInfoActivity.this, PickCityActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_business:
                // The popup receives the current category ids and calls refreshLawyerInfo after an
                // update, so the business label is redrawn from UserManager.
                BusinessPopWindow popWindow = new BusinessPopWindow(activity, lawyer.getCatids(), new BusinessPopWindow.OnUpdateListener() {
                    @Override
                    public void onUpdated() {
                        refreshLawyerInfo();
                    }
                });
                popWindow.showAtLocation(tvTitle, Gravity.CENTER, 0, 0);
                break;
            case R.id.ll_name:
                intent = new Intent(PersonalInfoActivity.this, NameActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_license:
                intent = new Intent(PersonalInfoActivity.this, LicenseNumActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_personal_paper1:
                picType = PIC_TYPE_LICENSE;
                showPhotoPicker();
                break;
            case R.id.iv_personal_paper2:
                picType = PIC_TYPE_YEAR_LICENSE;
                showPhotoPicker();
                break;
            case R.id.iv_idcard:
                picType = PIC_TYPE_ID_CARD;
                showPhotoPicker();
                break;
            case R.id.ll_intro:
                intent = new Intent(PersonalInfoActivity.this, IntroActivity.class);
                startActivity(intent);
                break;
            case R.id.btn_check:
                submitAudit();
                break;
        }
    }

    /**
     * Checks the stored lawyer in a fixed order (avatar, real name, licence number, business
     * areas, licence photo, ID card) and toasts only the first missing item; the year licence and
     * intro are not checked. When everything is present it sends a signed request that carries
     * only base info.
     */
    private void submitAudit() {
        lawyer = UserManager.getLawyer();
        if (TextUtils.isEmpty(lawyer.getAvator())) {
            ToastUtils.showShort("请选择头像！");
        } else if (TextUtils.isEmpty(lawyer.getRname())) {
            ToastUtils.showShort("请填写真实姓名！");
        } else if (TextUtils.isEmpty(lawyer.getLincenceno())) {
            ToastUtils.showShort("请填写执业证号！");
        } else if (TextUtils.isEmpty(lawyer.getCatids())) {
            ToastUtils.showShort("请选择至少一个业务领域！");
        } else if (TextUtils.isEmpty(lawyer.getLicence())) {
            ToastUtils.showShort("请上传执业证照片正面");
        } else if (TextUtils.isEmpty(lawyer.getId_card_url())) {
            ToastUtils.showShort("请上传身份证正面");
        } else {
            LoadingManager.getInstance().showLoading(activity);
            BaseParam baseParam = new BaseParam();
            baseParam.setBaseInfo(RequestHelper.getBaseInfo());
            Map params = RequestHelper.buildSignedParams(baseParam);
            Call<LawyerResult> submitEdit = ApiClient.getInstance().createService(LawyerApiService.class).postLawyerAutoAudit(params, AppConfig.getApiPath("FQ_LAWYER_AUTO_AUDIT"));
            submitEdit.enqueue(new BaseCallback<LawyerResult>() {
                @Override
                public void onSuccess(Response<LawyerResult> response) {
                    // A response without a lawyer keeps the current one. In both cases
                    // key_can_audit is reset, so the check button is disabled on the next refresh.
                    if (response.body().getLawyer() != null) {
                        lawyer = response.body().getLawyer();
                        SharedPrefs.saveLawyer(activity, lawyer);
                    }
                    SharedPrefs.putPref("key_can_audit", false);
                    // A return to status 0 closes the page; any other status redraws it with the
                    // new tip and layout.
                    if (lawyer.getAuthstatus() == 0) {
                        finish();
                    } else refreshLawyerInfo();
                }

                @Override
                public void onFail(String msg) {

                }
            });
        }
    }

    /**
     * Builds a new popup on each call. The camera option asks for storage and camera permissions,
     * the album option only for storage. The avatar goes straight to the system camera or gallery,
     * while other types first show UploadTipPopup and continue only when it is confirmed.
     */
    private void showPhotoPicker() {
        if (photoPopup != null && photoPopup.isShowing()) {
            photoPopup.dismiss();
            photoPopup = null;
        }
        photoPopup = new PictureChoosePopWindow(activity);
        photoPopup.setOnClickListener(new PictureChoosePopWindow.PictureChooseListener() {
            @Override
            public void onTakePhoto() {
                if (photoPopup.isShowing()) {
                    photoPopup.dismiss();
                }
                PermissionUtils.requestPermissions(activity,
                        1,
                        new String[]{
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.CAMERA
                        },
                        new PermissionUtils.PermissionCallback() {
                            @Override
                            public void onGranted() {
                                if (picType == PIC_TYPE_AVATAR) {
                                    takePhoto();
                                } else {
                                    // Document photos are taken with CameraActivity instead of the
                                    // system camera; its result comes back in the second branch of
                                    // onActivityResult, keyed by CameraActivity's request and
                                    // result codes.
                                    tipPopup = new UploadTipPopup(activity, picType, new UploadTipPopup.OnUploadTipConfirmListener() {
                                        @Override
                                        public void onConfirm() {
                                            if (picType == PIC_TYPE_ID_CARD) {
                                                CameraActivity.toCameraActivity(activity, CameraActivity.TYPE_IDCARD_FRONT);
                                            } else if (picType == PIC_TYPE_LICENSE) {
                                                CameraActivity.toCameraActivity(activity, 2);
                                            } else if (picType == PIC_TYPE_YEAR_LICENSE) {
                                                CameraActivity.toCameraActivity(activity, 3);
                                            }
                                        }
                                    });
                                    tipPopup.showAtLocation(tvTitle, Gravity.CENTER, 0, 0);
                                }
                            }

                            @Override
                            public void onDenied() {
                                PermissionUtils.showPermissionDialog(activity, "您未打开相机权限，请到设置中开启");
                            }
                        }
                );
            }

            @Override
            public void onCancel() {
                if (photoPopup.isShowing()) {
                    photoPopup.dismiss();
                }
            }

            @Override
            public void onChooseFromAlbum() {
                if (photoPopup.isShowing()) {
                    photoPopup.dismiss();
                }
                PermissionUtils.requestPermissions(activity,
                        1,
                        new String[]{
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                        },
                        new PermissionUtils.PermissionCallback() {
                            @Override
                            public void onGranted() {
                                if (picType == PIC_TYPE_AVATAR) {
                                    pickFromGallery();
                                } else {
                                    // Documents chosen from the album use the same gallery pick as
                                    // the avatar; onActivityResult then uploads them directly
                                    // instead of cropping.
                                    tipPopup = new UploadTipPopup(activity, picType, new UploadTipPopup.OnUploadTipConfirmListener() {
                                        @Override
                                        public void onConfirm() {
                                            pickFromGallery();
                                        }
                                    });
                                    tipPopup.showAtLocation(tvTitle, Gravity.CENTER, 0, 0);
                                }
                            }

                            @Override
                            public void onDenied() {
                                PermissionUtils.showPermissionDialog(activity, "您未打开读取内存权限，请到设置中开启");
                            }
                        }
                );
            }
        });
        photoPopup.showAtLocation(tvTitle, Gravity.CENTER, 0, 0);
    }

    /**
     * Creates the cache directory on first use, names a new file and passes its file Uri as
     * EXTRA_OUTPUT so the camera writes the full image there. The path is saved to a preference
     * before launching so the result handler can find the file.
     */
    private void takePhoto() {
        if (photoDir == null) {
            photoDir = new File(CacheConfig.appDir);
            if (!photoDir.exists()) {
                photoDir.mkdirs();
            }
        }
        photoPath = photoDir + "/" + FilePathUtils.createFileName();
        SharedPrefs.putPref("key_new_photo_path", photoPath);
        Uri outputFileUri = Uri.fromFile(new File(photoPath));
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);
        intent.putExtra("return-data", false);
        activity.startActivityForResult(intent, REQUEST_TAKE_PHOTO);
    }

    /**
     * The chosen image arrives as a content Uri in the data of the result Intent.
     */
    private void pickFromGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, REQUEST_PICK_PHOTO);
    }

    /**
     * Starts the crop with equal aspect values (400:400), which gives a square crop written as PNG
     * to a new file in the cache directory, and returns that path at once. The file exists only
     * after the crop activity finishes, which is why the crop-result branch checks for it.
     */
    private String cropImage(Uri imageUri) {
        if (cropDir == null) {
            cropDir = new File(CacheConfig.appDir);
            if (!cropDir.exists()) {
                cropDir.mkdirs();
            }
        }
        String fileName = "/" + FilePathUtils.createFileName();
        String outputPath = cropDir + fileName;
        File cropFile = new File(outputPath);
        Uri outputFileUri = Uri.fromFile(cropFile);
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(imageUri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 400);
        intent.putExtra("aspectY", 400);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.PNG.toString());
        intent.putExtra("noFaceDetection", true); // no face detection
        intent.putExtra("return-data", false);
        startActivityForResult(intent, REQUEST_CROP_PHOTO);
        return outputPath;
    }

    /**
     * RESULT_OK results are dispatched first on the request code and then on picType. The
     * CameraActivity branch is separate because that activity reports with its own result code
     * rather than RESULT_OK.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_PICK_PHOTO:
                    if (intent == null) {
                        return;
                    }
                    Uri imageUri = intent.getData();
                    // realPath is resolved for every pick but is used only by document uploads;
                    // the avatar crop takes the original Uri.
                    String realPath = UriPathUtils.getPath(activity, imageUri);
                    switch (picType) {
                        case PIC_TYPE_AVATAR:
                            avatarPath = cropImage(imageUri);
                            break;
                        case PIC_TYPE_LICENSE:
                            uploadImage(realPath, "licence");
                            break;
                        case PIC_TYPE_YEAR_LICENSE:
                            uploadImage(realPath, "year_licence");
                            break;
                        case PIC_TYPE_ID_CARD:
                            uploadImage(realPath, "id_card");
                            break;
                    }
                    break;
                case REQUEST_TAKE_PHOTO:
                    // The path is read from the preference that takePhoto wrote. An empty path or
                    // a missing file means the capture produced nothing, and the result is
                    // ignored.
                    photoPath = (String) SharedPrefs.getPref("key_new_photo_path", "");
                    if (!TextUtils.isEmpty(photoPath)) {
                        File photoFile = new File(photoPath);
                        if (photoFile.exists()) {
                            switch (picType) {
                                case PIC_TYPE_AVATAR:
                                    // The raw photo is cropped first; after this line avatarPath
                                    // holds the crop output path, not the photo.
                                    avatarPath = photoPath;
                                    Uri photoUri = Uri.fromFile(new File(avatarPath));
                                    avatarPath = cropImage(photoUri);
                                    break;
                                case PIC_TYPE_LICENSE:
                                    uploadImage(photoFile.getAbsolutePath(), "licence");
                                    break;
                                case PIC_TYPE_YEAR_LICENSE:
                                    uploadImage(photoFile.getAbsolutePath(), "year_licence");
                                    break;
                            }
                        }
                    }
                    break;
                case REQUEST_CROP_PHOTO:
                    // Without a pending crop path there is nothing to upload.
                    if (avatarPath == null || avatarPath.length() <= 0) {
                        return;
                    }
                    // The crop output is compressed, and the compressed file is uploaded as the
                    // avatar only if it exists.
                    avatarPath = FilePathUtils.getCompressedPath(avatarPath);
                    File file = new File(avatarPath);
                    if (file.exists()) {
                        uploadImage(file.getAbsolutePath(), "avatar");
                    }
                    break;
            }
        } else if (requestCode == CameraActivity.REQUEST_CODE && resultCode == CameraActivity.RESULT_CODE) {
            // result of the ID card camera
            String filePath = CameraActivity.getImagePath(intent);
            switch (picType) {
                case PIC_TYPE_LICENSE:
                    uploadImage(filePath, "licence");
                    break;
                case PIC_TYPE_YEAR_LICENSE:
                    uploadImage(filePath, "year_licence");
                    break;
                case PIC_TYPE_ID_CARD:
                    uploadImage(filePath, "id_card");
                    break;
            }
        }
    }

    /**
     * Builds a signed form that carries type as upload_type, adds the image at path as the "file"
     * part, and posts it with a loading message. On success key_can_audit is set and a returned
     * lawyer is saved and redrawn; on failure a toast asks for a new upload.
     */
    private void uploadImage(String path, String type) {
        UpdateLawyerParam param = new UpdateLawyerParam();
        param.setBaseInfo(RequestHelper.getBaseInfo());
        param.setUpload_type(type);
        Map params = RequestHelper.buildSignedForm(param);
        new FormDataBuilder(params)
                .addImagePart("file", path);
        LoadingManager.getInstance().showLoadingWithMessage(activity, "上传中...");
        Call<LawyerResult> uploadFiles = ApiClient.getInstance().createService(LawyerApiService.class)
                .uploadLawyerFiles(params, AppConfig.getApiPath("FQ_UPLOAD_LAWYER_AVATOR"));
        uploadFiles.enqueue(new BaseCallback<LawyerResult>() {
            @Override
            public void onSuccess(Response<LawyerResult> response) {
                // This is set before the body is checked, so even a response without a lawyer
                // enables the check button on the next refresh.
                SharedPrefs.putPref("key_can_audit", true);
                if (response.body().getLawyer() != null) {
                    lawyer = response.body().getLawyer();
                    SharedPrefs.saveLawyer(activity, lawyer);
                    refreshLawyerInfo();
                }
            }

            @Override
            public void onFail(String msg) {
                ToastUtils.showLong("上传失败，请重新上传");
            }
        });
    }
}
