/*
 * Shows a weather forecast for either the device's current city and district or the user's saved
 * home area. After Butter Knife binds the views in getBinder, getLocation starts an AMap location
 * client, and its fixes arrive in onLocationChanged. That method builds the place name, puts it in
 * the title and calls getWeatherJson, which asks DiscoverModel for the weather and parses the
 * reply into yesterday, today and three following days. initData then copies those fields into the
 * bound views. The iv_change button flips the type field, and changeLocation either restarts
 * location or requests weather for the profile area.
 */
package com.welrozo.view.activity.discover;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.welrozo.Bean.weather.Data;
import com.welrozo.Bean.weather.FirstDay;
import com.welrozo.Bean.weather.FourthDay;
import com.welrozo.Bean.weather.Root;
import com.welrozo.Bean.weather.SecondDay;
import com.welrozo.Bean.weather.ThirdDay;
import com.welrozo.Bean.weather.Yesterday;
import com.welrozo.Utils.MainUtil;
import com.welrozo.base.BaseActivity;
import com.welrozo.base.BaseEntry;
import com.welrozo.base.BaseObserver;
import com.welrozo.model.discover.DiscoverModel;
import com.welrozo.mokehome.MyApp;
import com.welrozo.mokehome.R;

/**
 * 天气
 */
public class WeatherActivity extends BaseActivity implements AMapLocationListener {


    @BindView(R.id.iv_return_left)
    ImageView ivReturnLeft;
    @BindView(R.id.iv_change)
    ImageView iv_change;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_today_low)
    TextView tvTodayLow;
    @BindView(R.id.tv_today_high)
    TextView tvTodayHigh;
    @BindView(R.id.tv_today_type)
    TextView tvTodayType;
    @BindView(R.id.tv_ymd_y)
    TextView tvYmdY;
    @BindView(R.id.tv_type_y)
    TextView tvTypeY;
    @BindView(R.id.tv_high_y)
    TextView tvHighY;
    @BindView(R.id.tv_low_y)
    TextView tvLowY;
    @BindView(R.id.tv_fx_y)
    TextView tvFxY;
    @BindView(R.id.tv_fl_y)
    TextView tvFlY;
    @BindView(R.id.tv_ymd_1)
    TextView tvYmd1;
    @BindView(R.id.tv_type_1)
    TextView tvType1;
    @BindView(R.id.tv_high_1)
    TextView tvHigh1;
    @BindView(R.id.tv_low_1)
    TextView tvLow1;
    @BindView(R.id.tv_fx_1)
    TextView tvFx1;
    @BindView(R.id.tv_fl_1)
    TextView tvFl1;
    @BindView(R.id.tv_ymd_2)
    TextView tvYmd2;
    @BindView(R.id.tv_type_2)
    TextView tvType2;
    @BindView(R.id.tv_high_2)
    TextView tvHigh2;
    @BindView(R.id.tv_low_2)
    TextView tvLow2;
    @BindView(R.id.tv_fx_2)
    TextView tvFx2;
    @BindView(R.id.tv_fl_2)
    TextView tvFl2;
    @BindView(R.id.tv_ymd_3)
    TextView tvYmd3;
    @BindView(R.id.tv_type_3)
    TextView tvType3;
    @BindView(R.id.tv_high_3)
    TextView tvHigh3;
    @BindView(R.id.tv_low_3)
    TextView tvLow3;
    @BindView(R.id.tv_fx_3)
    TextView tvFx3;
    @BindView(R.id.tv_fl_3)
    TextView tvFl3;
    @BindView(R.id.iv_y0)
    SimpleDraweeView ivY0;
    @BindView(R.id.iv_y1)
    SimpleDraweeView ivY1;
    @BindView(R.id.iv_10)
    SimpleDraweeView iv10;
    @BindView(R.id.iv_11)
    SimpleDraweeView iv11;
    @BindView(R.id.iv_20)
    SimpleDraweeView iv20;
    @BindView(R.id.iv_21)
    SimpleDraweeView iv21;
    @BindView(R.id.iv_30)
    SimpleDraweeView iv30;
    @BindView(R.id.iv_31)
    SimpleDraweeView iv31;

    @BindView(R.id.iv_today2)
    SimpleDraweeView ivToday2;
    @BindView(R.id.tv_ymd_today)
    TextView tvYmdToday;
    @BindView(R.id.tv_type_today)
    TextView tvTypeToday;
    @BindView(R.id.iv_today0)
    SimpleDraweeView ivToday0;
    @BindView(R.id.tv_high_today)
    TextView tvHighToday;
    @BindView(R.id.tv_low_today)
    TextView tvLowToday;
    @BindView(R.id.iv_today1)
    SimpleDraweeView ivToday1;
    @BindView(R.id.tv_fx_today)
    TextView tvFxToday;
    @BindView(R.id.tv_fl_today)
    TextView tvFlToday;

    /**
     * Which place is shown: 1 for the located position, 2 for the home area from the user profile.
     * onViewClicked flips it, and onLocationChanged sets it back to 1 on each good fix.
     */
    int type = 1;//1当前 2家乡
    /**
     * City plus district from the last fix, or in mode 2 the trimmed home area; it holds whatever
     * the last request or title was built from.
     */
    String currentCity;
    /**
     * Rebuilt by each getLocation call and released in onDestroy.
     */
    AMapLocationClient mlocationClient;
    AMapLocationClientOption mLocationOption;

    /**
     * Days from the latest parsed reply, all assigned together in onNext before initData reads
     * them; initData dereferences each one, so it must not run before a reply has arrived.
     */
    Yesterday yesterday;
    FirstDay today;
    SecondDay secondDay;
    ThirdDay thirdDay;
    FourthDay fourthDay;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_weather;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {

    }

    /**
     * Views are bound first because onLocationChanged and initData write to them; only then does
     * location start.
     */
    @Override
    public void getBinder() {
        ButterKnife.bind(this);
        initView();
        getLocation();
    }

    /**
     * Each call releases the previous client, then builds and starts a new one, and results arrive
     * in onLocationChanged. The 2000000 ms interval is about 33 minutes between fixes.
     */
    private void getLocation() {
        if (mlocationClient != null) {
            mlocationClient.onDestroy();
        }
        //初始化定位
        mlocationClient = new AMapLocationClient(this);
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置返回地址信息
        mLocationOption.setNeedAddress(true);
        //设置定位监听
        mlocationClient.setLocationListener(this);
        //设置定位模式为高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(2000000);
        //设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
        //启动定位
        mlocationClient.startLocation();
    }

    /**
     * A fix with error code 0 forces mode 1, builds the place name and requests weather for it.
     * Because the client keeps reporting on its interval, a later fix also replaces a home-area
     * title. A null fix is ignored, and any other error code is only logged.
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation != null) {
            if (amapLocation.getErrorCode() == 0) {
                //可在其中解析amapLocation获取相应内容。
                type = 1;
                currentCity = amapLocation.getCity();
                // The district is appended with no separator, so city "X市" and district "Y区" give
                // "X市Y区".
                currentCity += amapLocation.getDistrict();
                tvTitle.setText(currentCity);
                getWeatherJson(currentCity);
            } else {
                //定位失败，输出错误码和错误信息
                MainUtil.log("location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo()
                );
            }
        }
    }

    /**
     * Requests weather for the given place name. The reply is handled in onNext rather than
     * onSuccess, and a failure leaves the views unchanged.
     */
    private void getWeatherJson(String city) {
        new DiscoverModel().getWeatherInfo(city, new BaseObserver(this) {

            @Override
            protected void onSuccess(BaseEntry baseEntry) throws Exception {

            }

            @Override
            public void onNext(Object o) {
                // The response object is first written out as JSON with fastjson and then read
                // back with Gson into the Root bean, which turns whatever type the observer
                // delivers into the weather classes.
                String string = JSONObject.toJSONString(o);
                Gson gson = new Gson();
                Root root = gson.fromJson(string, Root.class);
                Data data = root.getData();
                yesterday = data.getYesterday();
                today = data.getF1();
                secondDay = data.getF2();
                thirdDay = data.getF3();
                fourthDay = data.getF4();
                // All five days are assigned before initData, so it reads one consistent reply.
                initData();
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

            }
        });
    }

    /**
     * Fills every forecast view from the stored days. MainUtil.isNight chooses day or night values
     * only for the weather text and today's large icon; each day's icon pair always shows both its
     * day and its night picture.
     */
    private void initData() {
        tvTodayLow.setText(today.getNight_air_temperature() + "℃");
        tvTodayHigh.setText(today.getDay_air_temperature() + "℃");
        if (MainUtil.isNight()) {
            tvTodayType.setText(today.getNight_weather());
        } else {
            tvTodayType.setText(today.getDay_weather());
        }
        // Each date is cut to characters 4 and 5, a slash, then the rest, so an eight-character
        // value "abcdefgh" becomes "ef/gh". Yesterday reads getTime, while the forecast days read
        // getDay.
        tvYmdY.setText(yesterday.getTime().substring(4, 6) + "/" + yesterday.getTime().substring(6));
        tvYmdToday.setText(today.getDay().substring(4, 6) + "/" + today.getDay().substring(6));
        tvYmd1.setText(secondDay.getDay().substring(4, 6) + "/" + secondDay.getDay().substring(6));
        tvYmd2.setText(thirdDay.getDay().substring(4, 6) + "/" + thirdDay.getDay().substring(6));
        tvYmd3.setText(fourthDay.getDay().substring(4, 6) + "/" + fourthDay.getDay().substring(6));

        tvTypeY.setText(yesterday.getWeather());
        if (MainUtil.isNight()) {
            tvType1.setText(secondDay.getNight_weather());
            tvTypeToday.setText(today.getNight_weather());
            tvType2.setText(thirdDay.getNight_weather());
            tvType3.setText(fourthDay.getNight_weather());
            ivToday2.setImageURI(Uri.parse(today.getNight_weather_pic()));
        } else {
            tvType1.setText(secondDay.getDay_weather());
            tvTypeToday.setText(today.getDay_weather());
            tvType2.setText(thirdDay.getDay_weather());
            tvType3.setText(fourthDay.getDay_weather());
            ivToday2.setImageURI(Uri.parse(today.getDay_weather_pic()));
        }

        // Yesterday has no picture URL, so its two icons come from local mipmaps chosen by
        // keyword: cloud, sun, rain, snow. The checks are not exclusive and run in this order, so
        // a later match wins; "雨夹雪" contains both rain and snow and ends on the snow icon. If
        // nothing matches, the icons are left as they were.
        if (yesterday.getWeather().contains("云")) {
            ivY0.setImageURI("res:///" + R.mipmap.weather_cloudy);
            ivY1.setImageURI("res:///" + R.mipmap.weather_cloudy);
        }
        if (yesterday.getWeather().contains("晴")) {
            ivY0.setImageURI("res:///" + R.mipmap.weather_sunny);
            ivY1.setImageURI("res:///" + R.mipmap.weather_sunny);
        }
        if (yesterday.getWeather().contains("雨")) {
            ivY0.setImageURI("res:///" + R.mipmap.weather_rain);
            ivY1.setImageURI("res:///" + R.mipmap.weather_rain);
        }
        if (yesterday.getWeather().contains("雪")) {
            ivY0.setImageURI("res:///" + R.mipmap.weather_snow);
            ivY1.setImageURI("res:///" + R.mipmap.weather_snow);
        }
        iv10.setImageURI(Uri.parse(secondDay.getDay_weather_pic()));
        iv11.setImageURI(Uri.parse(secondDay.getNight_weather_pic()));
        ivToday0.setImageURI(Uri.parse(today.getDay_weather_pic()));
        ivToday1.setImageURI(Uri.parse(today.getNight_weather_pic()));

        iv20.setImageURI(Uri.parse(thirdDay.getDay_weather_pic()));
        iv21.setImageURI(Uri.parse(thirdDay.getNight_weather_pic()));
        iv30.setImageURI(Uri.parse(fourthDay.getDay_weather_pic()));
        iv31.setImageURI(Uri.parse(fourthDay.getNight_weather_pic()));

        // Lows come from the night temperature and highs from the day temperature, except for
        // yesterday, which has its own min and max fields.
        tvLowY.setText(yesterday.getMin_temperature() + "℃");
        tvLow1.setText(secondDay.getNight_air_temperature() + "℃");
        tvLowToday.setText(today.getNight_air_temperature() + "℃");
        tvLow2.setText(thirdDay.getNight_air_temperature() + "℃");
        tvLow3.setText(fourthDay.getNight_air_temperature() + "℃");


        tvHighY.setText(yesterday.getMax_temperature() + "℃");
        tvHigh1.setText(secondDay.getDay_air_temperature() + "℃");
        tvHighToday.setText(today.getDay_air_temperature() + "℃");
        tvHigh2.setText(thirdDay.getDay_air_temperature() + "℃");
        tvHigh3.setText(fourthDay.getDay_air_temperature() + "℃");

        // Forecast days use their daytime wind direction and power.
        tvFxY.setText(yesterday.getWind_direction());
        tvFx1.setText(secondDay.getDay_wind_direction());
        tvFxToday.setText(today.getDay_wind_direction());
        tvFx2.setText(thirdDay.getDay_wind_direction());
        tvFx3.setText(fourthDay.getDay_wind_direction());

        tvFlY.setText(yesterday.getWind_power());
        // Only the first four characters of each forecast wind power are shown; yesterday's value
        // is shown whole.
        tvFl1.setText(secondDay.getDay_wind_power().substring(0, 4));
        tvFlToday.setText(today.getDay_wind_power().substring(0, 4));
        tvFl2.setText(thirdDay.getDay_wind_power().substring(0, 4));
        tvFl3.setText(fourthDay.getDay_wind_power().substring(0, 4));
    }

    /**
     * Both buttons are wired here. A click on iv_change flips type before calling changeLocation,
     * so the argument is always the new mode.
     */
    @OnClick({R.id.iv_return_left, R.id.iv_change})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_return_left:
                finish();
                break;
            case R.id.iv_change:
                if (type == 1) {
                    type = 2;
                } else {
                    type = 1;
                }
                changeLocation(type);
                break;
        }
    }

    /**
     * Mode 1 restarts location, and the next fix then sets the title and the weather. Mode 2 uses
     * the profile area; if that is empty, nothing is requested or redrawn, yet type stays 2, so
     * the next click returns to mode 1.
     */
    private void changeLocation(int type) {
        switch (type) {
            case 1:
                getLocation();//当前位置
                break;
            case 2:
                if (!MyApp.getUserInfo().getArea().isEmpty()) {
                    currentCity = MyApp.getUserInfo().getArea();//家乡
                    // The request uses the full area string; currentCity is shortened only
                    // afterwards, for the title.
                    getWeatherJson(currentCity);
                    // For "AB省CD市", 省 is at index 2, so the cut starts at 3 and ends at 市 (index
                    // 5), giving "CD". Without 省 it starts at 0, and without 市 (e.g. "湖北省神农架林区")
                    // it runs to the end and the title gets no 市.
                    int cityEnd = currentCity.indexOf("市");
                    currentCity = currentCity.substring(currentCity.indexOf("省") + 1, cityEnd < 0 ? currentCity.length() : cityEnd);
                    tvTitle.setText(currentCity + (cityEnd < 0 ? "" : "市") + " (家乡)");
                }
                break;
        }
    }

    @Override
    protected void disarmState() {

    }

    /**
     * Releases the location client so it stops reporting to this activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mlocationClient.onDestroy();
    }

    private void initView() {

    }
}
