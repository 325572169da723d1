/*
 * After ButterKnife binds the views in getBinder, reads a URL list and a start index from the
 * intent. It builds a PagerAdapter that creates one SimpleDraweeView per page and keeps the
 * "n/total" label in step through a page listener. The explicit call after setCurrentItem sets the
 * label for the first page shown.
 */
package com.welrozo.view.CustomView;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.welrozo.base.BaseActivity;
import com.welrozo.mokehome.R;

import java.util.ArrayList;

/**
 * Full-screen viewer of a list of image URLs (extras "list", and "position" as a String): swipe
 * between them, tap to close.
 */
public class PhotoViewActivity extends BaseActivity {
    ViewPager vpPhoto;
    TextView tvIndex;
    /**
     * The "list" extra must be present, because getCount and showIndex both call size() on it.
     */
    private ArrayList<String> list;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_photo_view;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {

    }

    @Override
    public void getBinder() {
        ButterKnife.bind(this);
        list = getIntent().getStringArrayListExtra("list");
        // The "position" extra arrives as a String and must parse as an integer, or parseInt
        // throws NumberFormatException.
        int position = Integer.parseInt(getIntent().getStringExtra("position"));
        vpPhoto.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return list.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page is its own key object, so the pager matches a view to its page by
                // identity.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                SimpleDraweeView photo = new SimpleDraweeView(PhotoViewActivity.this);
                photo.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
                photo.setImageURI(Uri.parse(list.get(position)));
                // A tap on any photo closes the viewer.
                photo.setOnClickListener(v -> finish());
                container.addView(photo, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return photo;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removes a page view once the pager drops it from its offscreen range.
                container.removeView((View) object);
            }
        });
        vpPhoto.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        vpPhoto.setCurrentItem(position);
        // setCurrentItem(0) does not change the page, so no onPageSelected fires. This call sets
        // the label in every case.
        showIndex(position);
    }

    private void showIndex(int position) {
        // For example, position 2 in a list of 5 shows "3/5".
        tvIndex.setText((position + 1) + "/" + list.size());
    }

    @Override
    protected void disarmState() {

    }
}
