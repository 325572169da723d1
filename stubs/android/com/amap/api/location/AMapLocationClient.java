// Stand-in for the AMap location SDK (com.amap.api:location), handing on to the platform: startLocation takes
// the newest last-known fix of any enabled provider from LocationManager, resolves province, city and district
// with android.location.Geocoder when the option asks for the address, and reports once on the main thread.
// Errors use the SDK's codes: 12 no location permission, 13 no fix, 4 the address lookup failed. onDestroy
// drops the listener, so a fix still on its way reports to no one.
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.List;

public class AMapLocationClient {

    private final Context mContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption mOption = new AMapLocationClientOption();
    private AMapLocationListener mListener;

    public AMapLocationClient(Context context) {
        mContext = context.getApplicationContext();
    }

    public void setLocationListener(AMapLocationListener listener) {
        mListener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        mOption = option;
    }

    public void onDestroy() {
        mListener = null;
    }

    public void startLocation() {
        new Thread(() -> {
            AMapLocation location = locate();
            mHandler.post(() -> {
                if (mListener != null) {
                    mListener.onLocationChanged(location);
                }
            });
        }).start();
    }

    private AMapLocation locate() {
        LocationManager manager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        try {
            for (String provider : manager.getProviders(true)) {
                Location fix = manager.getLastKnownLocation(provider);
                if (fix != null && (best == null || fix.getTime() > best.getTime())) {
                    best = fix;
                }
            }
        } catch (SecurityException e) {
            AMapLocation location = new AMapLocation(LocationManager.NETWORK_PROVIDER);
            location.setError(12, "缺少定位权限");
            return location;
        }
        if (best == null) {
            AMapLocation location = new AMapLocation(LocationManager.NETWORK_PROVIDER);
            location.setError(13, "定位失败，由于未获得WIFI列表和基站信息，且GPS当前不可用");
            return location;
        }
        AMapLocation location = new AMapLocation(best);
        if (mOption.needAddress) {
            try {
                List<Address> addresses = new Geocoder(mContext).getFromLocation(best.getLatitude(), best.getLongitude(), 1);
                if (addresses != null && !addresses.isEmpty()) {
                    Address address = addresses.get(0);
                    location.setAddress(orEmpty(address.getAdminArea()), orEmpty(address.getLocality()),
                            orEmpty(address.getSubLocality()));
                }
            } catch (IOException e) {
                location.setError(4, "请求服务器过程中的异常，多为网络情况差");
            }
        }
        return location;
    }

    private static String orEmpty(String text) {
        return text == null ? "" : text;
    }
}
