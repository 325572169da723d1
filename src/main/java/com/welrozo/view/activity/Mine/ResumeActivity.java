/*
 * Edits the signed-in user's profile. initDate fills the form from MyApp's cached UserInfo. The
 * user can then change the nickname, introduction, gender, shipping area and address, and the
 * avatar. Saving passes the map built by getUserInfo to ResumePresenter. area, address and
 * headPhoto are shared state: all three start from the cached profile, area and address are
 * replaced by the result of ChangeAddressActivity, and headPhoto by the URL the picture upload
 * returns.
 */
package com.welrozo.view.activity.Mine;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welrozo.Bean.FileResult;
import com.welrozo.Bean.UserInfo;
import com.welrozo.Utils.Compress.CompressHelper;
import com.welrozo.Utils.MainUtil;
import com.welrozo.Utils.XImageLoader;
import com.welrozo.base.BaseActivity;
import com.welrozo.base.BaseBean;
import com.welrozo.base.BaseEntry;
import com.welrozo.base.BaseObserver;
import com.welrozo.model.Mine.MineModel;
import com.welrozo.mokehome.MyApp;
import com.welrozo.mokehome.R;
import com.welrozo.presenter.Mine.ResumePresenter;
import com.welrozo.view.Fragment.GetPictureFragment;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ResumeActivity extends BaseActivity  {

    ImageView ivReturnLeft;
    TextView tvTitle;
    TextView tvSure;
    CircleImageView civChangeIcon;
    EditText etNickname;
    EditText etSign;
    RadioButton rbMan;
    RadioButton rbWoman;
    ImageView ivAddress;
    LinearLayout llResidentialAddress;
    LinearLayout llShippingAddress;
    TextView tv_shipping_address;

    /**
     * Created in getBinder; the save branch of onViewClicked uses it.
     */
    private ResumePresenter resumePresenter;
    String headPhoto;
    UserInfo userInfo;
    /**
     * Defaults until initDate copies the stored values. They are joined for the shipping label and
     * sent back unchanged when no new address is picked.
     */
    String area = "", address = "";

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_resume;
    }

    @Override
    public void getBinder() {
        ButterKnife.bind(this);
        tvSure.setVisibility(View.VISIBLE);
        tvSure.setTextColor(Color.parseColor("#00BC9B"));
        tvTitle.setText(getString(R.string.person_info));
        tvSure.setText("保存");
        // Views are bound first because initDate writes into them right after.
        resumePresenter = new ResumePresenter(this, this);
        initDate();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Single click handler for every view bound with a listener in ResumeActivity_ViewBinding; the
     * cases are chosen by view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_return_left:
                // 返回上一层
                finish();
                break;
            case R.id.tv_sure:
                //保存个人资料
                if (etNickname.getText().toString().length() == 0) {
                    showToast("请输入昵称");
                    break;
                }
                // Only an empty nickname blocks saving. The introduction and the other fields are
                // sent as they are, even when empty.
                resumePresenter.upDateInfo(getUserInfo());
                break;
            case R.id.ll_residential_address:
                // The screen opens only when MainUtil.notFastClick returns true; a tap it rejects
                // does nothing.
                if (MainUtil.notFastClick()) {
                    startActivity(new Intent(ResumeActivity.this, ResidentialAddressActivity.class));
                }

                break;
            case R.id.ll_shipping_address:
                if (MainUtil.notFastClick()) {
                    Intent intent = new Intent(ResumeActivity.this, ChangeAddressActivity.class);
                    // The current area and address go to the address screen. Request code 101 is
                    // the one onActivityResult checks.
                    intent.putExtra("area", area);
                    intent.putExtra("address", address);
                    startActivityForResult(intent, 101);
                }

                break;
            case R.id.civ_change_icon:
                //更换照片
                showGetPicDialog();
                break;
        }
    }

    @Override
    protected void disarmState() {

    }

    /**
     * Copies the cached profile into the form. Any sex value other than 1 checks the woman button.
     * getUserInfo then maps that button to 0, so a stored 2, for example, would be saved back as
     * 0.
     */
    private void initDate(){
        userInfo = MyApp.getUserInfo();
        headPhoto = userInfo.getHeadPhoto();
        XImageLoader.getInstance(this).showImage(headPhoto,civChangeIcon,R.mipmap.ic_default_portrait);
        etNickname.setText(userInfo.getUserName());
        etSign.setText(userInfo.getIntroduction());
        if (userInfo.getSex()==1){
            rbMan.setChecked(true);
        }else {
            rbWoman.setChecked(true);
        }
        area = userInfo.getArea();
        address = userInfo.getAddress();
        // Plain concatenation with no separator: area "A" and address "B" show as "AB".
        tv_shipping_address.setText(area+address);
    }
    /**
     * Opens the picture picker with setIs1v1Size(true). For each picked image, it previews the
     * image and uploads a compressed copy.
     */
    private void showGetPicDialog() {
        final GetPictureFragment pictureFragment = new GetPictureFragment();
        pictureFragment.setIs1v1Size(true);
        pictureFragment.setOnGetPictureListener(new GetPictureFragment.OnGetPictureListener() {
            public void onResult(Uri uri) throws IOException {
                // The local path is shown at once as a preview. headPhoto takes the server URL
                // only when the upload reports a file.
                String path =uri.getPath();
               XImageLoader.getInstance(ResumeActivity.this)
                   .showImage(path, civChangeIcon,
                           R.mipmap.ic_default_portrait);
                // Builds a single multipart part under the form field "files". It uses the
                // compressed file from CompressHelper, not the picked file itself.
                List<MultipartBody.Part> parts = new ArrayList<>();
                File cameraFile = CompressHelper.getInstance(ResumeActivity.this).compressToFile(new File(path));
                RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), cameraFile);
                parts.add(MultipartBody.Part.createFormData("files", cameraFile.getName(), requestFile));
                // The response is read in onNext below; onSuccess has no body. A failure only
                // shows a toast.
                new MineModel().postFormData(parts, new BaseObserver(ResumeActivity.this, "正在上传") {
                    @Override
                    protected void onSuccess(BaseEntry baseEntry) throws Exception {

                    }

                    @Override
                    protected void onFailure(Throwable e, boolean netWorkError) throws Exception {
                        MainUtil.toast(ResumeActivity.this, "图片上传失败！");
                    }

                    @Override
                    public void onNext(Object value) {
                        // The observer delivers an Object, so it is serialized with fastjson and
                        // parsed again with Gson into BaseBean<FileResult>.
                        Type type = new TypeToken<BaseBean<FileResult>>() {
                        }.getType();
                        BaseBean<FileResult> baseBean = new Gson().fromJson(JSONObject.toJSONString(value), type);
                        int size = baseBean.getData() == null ? 0 : baseBean.getData().size();
                        // Only the first returned file is used. With none, or on failure,
                        // headPhoto keeps the saved photo.
                        if (size > 0) {
                            headPhoto=baseBean.getData().get(0).getFileUrl();
                        }
                    }
                });

            }
        });
        pictureFragment.show(getSupportFragmentManager(), "pic");
    }
    /**
     * Builds the save request. sex is 1 when the man button is checked, otherwise 0, and id comes
     * from MyApp. headPhoto is the uploaded URL only if onNext ran before saving; otherwise it is
     * the cached photo.
     */
    private HashMap getUserInfo(){
        HashMap param= new HashMap();
        String name = etNickname.getText().toString();
        String sign = etSign.getText().toString();
        int gender;
        if (rbMan.isChecked()){
            gender = 1;
        }else {
            gender = 0;
        }
       param.put("userName",name);
        param.put("introduction",sign);
        param.put("sex",gender);
        param.put("area",area);
        param.put("id", MyApp.getCurrentUserId());
        param.put("address",address);
        param.put("headPhoto",headPhoto);
        return param;


    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //选择地区的活动返回的结果
        if (requestCode==101 && resultCode== Activity.RESULT_OK) {
            // A cancelled pick, another request code or a missing data intent leaves area and
            // address as they were.
            if (data != null) {
                area = data.getStringExtra("area");
                address = data.getStringExtra("address");
                tv_shipping_address.setText(area+address);
            }
        }

    }

}
