/*
 * Lets the user write a post, attach up to three photos and publish it together with an address
 * string taken from a location fix. Binding sets up the photo grid and starts a location client
 * whose callback writes province, city and district into the address view. Publishing compresses
 * and uploads the chosen photos in one multipart request, joins the returned file URLs with
 * commas, then sends the text, URLs, address and user id through postComment; with no photos the
 * upload is skipped. The outcome goes back to the caller as RESULT_OK with an "isRefresh" extra: 1
 * after a successful post and 2 after a rejected one. Photo picking and preview run as sub-screens
 * whose results extend or replace the grid, and picking first needs storage and camera permissions
 * requested through EasyPermissions.
 */
package com.welrozo.view.activity.Mine;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welrozo.Bean.FileResult;
import com.welrozo.Utils.BeanConvertor;
import com.welrozo.Utils.Compress.CompressHelper;
import com.welrozo.Utils.MainUtil;
import com.welrozo.base.BaseActivity;
import com.welrozo.base.BaseBean;
import com.welrozo.base.BaseEntry;
import com.welrozo.base.BaseObserver;
import com.welrozo.model.Mine.MineModel;
import com.welrozo.mokehome.MyApp;
import com.welrozo.mokehome.R;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

//发布动态
public class PublishBlogActivity extends BaseActivity implements AMapLocationListener,
        EasyPermissions.PermissionCallbacks,
        BGASortableNinePhotoLayout.Delegate {
    ImageView ivReturnLeft;    //返回
    TextView tvTitle;    //标题
    TextView tvPublish;    //发布
    TextView tv_address;    //位置
    EditText etContent;    //编辑内容

    /**
     * Grid of chosen photos; its data is the list of local file paths that postPhoto uploads and
     * that the preview screen edits.
     */
    BGASortableNinePhotoLayout snplAddPhotos;


    private static final int RC_CHOOSE_PHOTO = 1;
    private static final int RC_PHOTO_PREVIEW = 2;
    private static final int PRC_PHOTO_PICKER = 1;


    AMapLocationClient mlocationClient;  //声明mLocationClient对象
    AMapLocationClientOption mLocationOption = null;  //声明mLocationOption对象



    /**
     * Text read from the editor at publish time; an empty value stops the post before postComment
     * is called.
     */
    String content;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_publish_blog;
    }

    @Override
    public void getBinder() {
        // Views must be bound first, since initSetting uses the photo grid and the location
        // callback started next writes to tv_address.
        ButterKnife.bind(this);
        initSetting();
        getLocation();
    }

    /**
     * The limit of three set here is also what choicePhotoWrapper and the preview screen use as
     * their maximum choose count.
     */
    private void initSetting() {
        // 设置最多添加item
        snplAddPhotos.setMaxItemCount(3);
        // 设置代理
        snplAddPhotos.setDelegate(this);
        // 设置item是否可拖拽排序
        snplAddPhotos.setSortable(true);
        // 设置是否显示添加按钮
        snplAddPhotos.setPlusEnable(true);
        // 设置是否可编辑
        snplAddPhotos.setEditable(true);
    }

    /**
     * 上传图片后发布动态
     */
    private void postPhoto() {
        List<MultipartBody.Part> parts = new ArrayList<>();

        // An empty grid skips the upload and posts with an empty photo string.
        if (snplAddPhotos.getData().size() < 1) {
            //没有图片
            publishBlog("");
        } else {
            for (String path : snplAddPhotos.getData()) {
                File file = new File(path);
                // Each photo is compressed before upload, and the compressed file's name becomes
                // the part's filename.
                File newFile = CompressHelper.getInstance(this).compressToFile(file);
                MediaType type = MediaType.parse("image/*");
                RequestBody photoRequest = RequestBody.create(type, newFile);
                // Every part uses the same form field "files", so all photos travel in one request
                // under that name.
                MultipartBody.Part photo = MultipartBody.Part.createFormData("files", newFile.getName(), photoRequest);
                parts.add(photo);
            }
            new MineModel().postFormData(parts, new BaseObserver(this, "正在上传") {
                // The reply is handled in onNext, which this observer overrides, so this stays
                // empty.
                @Override
                protected void onSuccess(BaseEntry be) throws Exception {

                }

                @Override
                protected void onFailure(Throwable e, boolean netWork) throws Exception {
                    MainUtil.toast(PublishBlogActivity.this, "图片上传失败！");

                }

                @Override
                public void onNext(Object o) {
                    // The reply is turned back into JSON with fastjson and parsed by Gson; the
                    // anonymous TypeToken subclass keeps the generic argument, so the data list is
                    // read as FileResult items.
                    Type type = new TypeToken<BaseBean<FileResult>>() {
                    }.getType();
                    BaseBean<FileResult> result = new Gson().fromJson(JSONObject.toJSONString(o), type);
                    List<FileResult> list = result.getData();
                    // A reply with no files is a failed upload, and nothing is published.
                    if (list == null || list.isEmpty()) {
                        MainUtil.toast(PublishBlogActivity.this, "图片上传失败！");
                        return;
                    }

                    // 多张图片地址以逗号拼接
                    String uri = "";
                    // URLs are joined in the order the server returns them; two files u1 and u2
                    // give "u1,u2," before the trailing comma is cut.
                    for (FileResult fileResult : list) {
                        uri = uri + fileResult.getFileUrl() + ",";
                    }

                    // This drops the trailing comma, e.g. "a.jpg,b.jpg," becomes "a.jpg,b.jpg".
                    uri = uri.substring(0,uri.length()-1);
                    publishBlog(uri);



                }
            });
        }


    }

    /**
     * 发布动态
     *
     * @param photoUrl 图片地址，多张以逗号分隔
     */
    private void publishBlog(String photoUrl) {


         // The emptiness check lives here, so when photos are attached it runs only after the
         // upload has answered.
         content = etContent.getText().toString();
        if (content.isEmpty()) {
            MainUtil.toast(this, "发布内容不允许为空！");
            return;
        }
        // Request fields: the comma-joined photo URLs (or empty), the address text as currently
        // shown (whatever the view holds if no location fix has arrived), the current user id from
        // MyApp and a fixed commentType of "1".
        Map<String,String> map = new HashMap<>();
        map.put("comment",content);
        map.put("photo",photoUrl);
        map.put("address",tv_address.getText().toString().trim());
        map.put("userId",MyApp.getCurrentUserId());
        map.put("commentType","1");

        new MineModel().postComment(map, new BaseObserver(this,"正在上传") {
            @Override
            protected void onSuccess(BaseEntry be) throws Exception {

            }

            @Override
            protected void onFailure(Throwable e, boolean netWork) throws Exception {
                MainUtil.toast(PublishBlogActivity.this, "发布失败！");

            }

            @Override
            public void onNext(Object o) {
                // setDataBack runs before finish so the caller sees isRefresh 1 and reloads its
                // list; on a rejected reply the screen stays open with isRefresh 2 set, which the
                // caller does not act on. A network failure in onFailure sets no result.
                if(BeanConvertor.getStatus(o)) {
                    setDataBack(1);
                    finish();
                }else{
                    MainUtil.toast(PublishBlogActivity.this, "发布失败！");
                    setDataBack(2);
                }
            }
        });


    }

    //将数据返回

    private void setDataBack(int type) {

        // The result code is always RESULT_OK; the outcome is carried only in the "isRefresh"
        // extra, which ReleaseActivity reads under request code 2.
        Intent intent = new Intent();
        intent.putExtra("isRefresh", type);

        setResult(RESULT_OK, intent);
    }

    /**
     * Invoked by the click listeners the binding class sets on the back and publish views.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_return_left:
                // 返回

                finish();
                break;
            case R.id.tv_publish:
                // 发布，防止重复点击
                if (MainUtil.notFastClick()) {
                    postPhoto();
                }

                break;
        }
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {


    }

    @Override
    protected void disarmState() {

    }

    /**
     * EasyPermissions calls this method again once every permission asked for under
     * RC_CHOOSE_PHOTO is granted, so the picker opens without a second tap.
     */
    @AfterPermissionGranted(RC_CHOOSE_PHOTO)
    private void choicePhotoWrapper() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this, perms)) {
            // Camera shots are saved in a "moke_photo" folder at the root of external storage.
            File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "moke_photo");
            // The picker may fill only the free slots: with a limit of 3 and one photo already in
            // the grid it allows 2 more.
            Intent photoPickerIntent = new BGAPhotoPickerActivity.IntentBuilder(this)
                    .cameraFileDir(takePhotoDir)
                    .maxChooseCount(snplAddPhotos.getMaxItemCount() - snplAddPhotos.getItemCount())
                    .selectedPhotos(null)
                    .pauseOnScroll(false) // 滚动列表时是否暂停加载图片
                    .build();
            startActivityForResult(photoPickerIntent, RC_CHOOSE_PHOTO);
        } else {
            EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照", RC_CHOOSE_PHOTO, perms);
        }
    }

    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        choicePhotoWrapper();
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        snplAddPhotos.removeItem(position);
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // All current paths are passed as both previewed and selected, so paths unselected in the
        // preview drop out when its result replaces the grid data.
        Intent photoPickerPreviewIntent = new BGAPhotoPickerPreviewActivity.IntentBuilder(this)
                .previewPhotos(models) // 当前预览的图片路径集合
                .selectedPhotos(models) // 当前已选中的图片路径集合
                .maxChooseCount(snplAddPhotos.getMaxItemCount()) // 图片选择张数的最大值
                .currentPosition(position) // 当前预览图片的索引
                .isFromTakePhoto(false) // 是否是拍完照后跳转过来
                .build();
        startActivityForResult(photoPickerPreviewIntent, RC_PHOTO_PREVIEW);
    }

    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {
        MainUtil.log("=====onNinePhotoItemExchanged=====");
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions routes the result to onPermissionsGranted or onPermissionsDenied and
        // re-runs methods annotated with the matching request code.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        if (requestCode == RC_CHOOSE_PHOTO) {
            MainUtil.toast(this, "您拒绝了「图片选择」所需要的相关权限!");
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker results are appended to the grid, while a preview result replaces the whole list.
        if (resultCode == RESULT_OK && requestCode == RC_CHOOSE_PHOTO) {
            // 获取选择后的照片并显示
            snplAddPhotos.addMoreData(BGAPhotoPickerActivity.getSelectedPhotos(data));


        } else if (requestCode == RC_PHOTO_PREVIEW) {
            snplAddPhotos.setData(BGAPhotoPickerPreviewActivity.getSelectedPhotos(data));
        }
    }


    /**
     * 获取定位地址
     */
    private void getLocation() {
        //初始化定位
        mlocationClient = new AMapLocationClient(this);
        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();

        // Address lookup is switched on so the fix carries the province, city and district that
        // onLocationChanged shows.
        mLocationOption.setNeedAddress(true);
        //设置定位回调监听
        mlocationClient.setLocationListener(this);
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // Interval between fixes in milliseconds, here 200000 ms, which is 200 s.
        mLocationOption.setInterval(200000);
        //设置定位参数
        mlocationClient.setLocationOption(mLocationOption);

        //启动定位
        mlocationClient.startLocation();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The client holds this screen as its listener; it is released with the screen.
        mlocationClient.onDestroy();
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation != null) {
            // An error code of 0 marks a successful fix, and the three names are joined with no
            // separator; on error the address view keeps its previous text and the error is only
            // logged.
            if (amapLocation.getErrorCode() == 0) {
                tv_address.setText(amapLocation.getProvince() + amapLocation.getCity() + amapLocation.getDistrict());
            } else {
                //显示错误信息ErrCode是错误码，errInfo是错误信息
                MainUtil.log("location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());
            }
        }
    }

}
