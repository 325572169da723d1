/*
 * Guide screen shown as a seven-page banner, where one GIF view per page slides across the screen
 * while its page is selected. When getBinder runs, it binds the views, wires the banner's enter
 * and skip views, click delegate and page listener in initView, and then starts page 0's animation
 * in initAnimation. All pages share the single animatorSet field: each page change cancels it,
 * hides every GIF view and the moon image, and replaces it with a new set for that page. The last
 * page stops autoplay, shows the moon image and slides its GIF in to rest rather than across.
 * Leaving the guide starts MainActivity and finishes this activity, while Back sends the task to
 * the background instead.
 */
package com.welrozo.mokehome;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.facebook.drawee.view.SimpleDraweeView;
import com.welrozo.base.BaseActivity;

import pl.droidsonroids.gif.GifImageView;

public class NavigationActivity extends BaseActivity {

    /**
     * The seven-page banner; its pages are indexed 0 to 6 in the order of the drawables passed to
     * setData.
     */
    BGABanner bannerGuide;
    TextView skidTv;
    TextView enterTv;
    /**
     * iv0 to iv6 each belong to the page with the same index; hideAllView hides them all, and only
     * the current page's view is shown.
     */
    GifImageView iv0;
    GifImageView iv1;
    GifImageView iv2;
    GifImageView iv3;
    GifImageView iv4;
    GifImageView iv5;
    GifImageView iv6;
    /**
     * Shown only on the last page, together with iv6.
     */
    SimpleDraweeView iv_moon;

    /**
     * Rebuilt each time the matching page is selected; only the newest object is kept.
     */
    ObjectAnimator translationX0;
    ObjectAnimator translationX1;
    ObjectAnimator translationX2;
    ObjectAnimator translationX3;
    ObjectAnimator translationX4;
    ObjectAnimator translationX5;
    ObjectAnimator translationX6;

    ObjectAnimator translationY0;
    ObjectAnimator translationY1;
    ObjectAnimator translationY2;
    ObjectAnimator translationY3;
    ObjectAnimator translationY4;
    ObjectAnimator translationY5;
    ObjectAnimator translationY6;

    /**
     * Holds the running set so that the next page selection can cancel it before starting another.
     */
    AnimatorSet animatorSet;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_navigation;
    }

    @Override
    protected void disarmState() {

    }

    @Override
    public void getBinder() {
        // Binding must come first; initView and initAnimation use the bound view fields, which are
        // null until then.
        ButterKnife.bind(this);
        initView();
        initAnimation();
    }

    private void initAnimation() {
        // Puts page 0 in the same state as onPageSelected case 0, so the first page animates as
        // soon as the guide opens.
        hideAllView();
        iv0.setVisibility(View.VISIBLE);
        animatorSet = new AnimatorSet();

        // Slides from one screen width right to one width left; on a 1080 px wide display that is
        // translationX 1080 to -1080, so the GIF enters at the right edge and leaves past the
        // left.
        translationX0 = ObjectAnimator.ofFloat(iv0, "translationX", getWindowManager().getDefaultDisplay().getWidth(), -getWindowManager().getDefaultDisplay().getWidth());
        // Keeps translationY at 0, so the motion is horizontal only.
        translationY0 = ObjectAnimator.ofFloat(iv0, "translationY", 0, 0);

        animatorSet.playTogether(translationX0, translationY0);
        // 6000 ms applies to both animators in the set.
        animatorSet.setDuration(6000);
        animatorSet.start();
    }

    private void initView() {
        // Both the enter and skip views go to MainActivity and close the guide; set before the data,
        // so that the banner shows the enter view on the last page only.
        bannerGuide.setEnterSkipViewIdAndDelegate(R.id.enter_tv, R.id.skid_tv, () -> {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        });
        // Seven drawables give pages 0 to 6, matching iv0 to iv6 and the switch cases below.
        bannerGuide.setData(R.drawable.bj_01, R.drawable.bj_02, R.drawable.bj_03, R.drawable.bj_04, R.drawable.bj_05, R.drawable.bj_06, R.drawable.bj_07);
        bannerGuide.setDelegate((banner, view, model, position) -> {
            // Only a click on the last of the seven pages leaves the guide; clicks on pages 0 to 5
            // are ignored.
            if (position == 6) {
                startActivity(new Intent(this, MainActivity.class));
                finish();
            }
        });
        bannerGuide.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Each selection cancels the earlier set, hides all GIFs and starts a new set for
                // the current page's view.
                if (animatorSet != null) {
                    // Cancelling stops the previous GIF mid-slide; it is hidden by hideAllView in
                    // the chosen case right after.
                    animatorSet.cancel();
                }
                // An index with no case only cancels the old set: the views stay as they were and
                // no new set starts.
                switch (i) {
                    case 0:
                        //第一个页面
                        hideAllView();
                        iv0.setVisibility(View.VISIBLE);
                        animatorSet = new AnimatorSet();
                        translationX0 = ObjectAnimator.ofFloat(iv0, "translationX", getWindowManager().getDefaultDisplay().getWidth(), -getWindowManager().getDefaultDisplay().getWidth());
                        translationY0 = ObjectAnimator.ofFloat(iv0, "translationY", 0, 0);

                        animatorSet.playTogether(translationX0, translationY0);
                        animatorSet.setDuration(6000);
                        animatorSet.start();
                        break;
                    case 1:
                        //第二个页面
                        hideAllView();
                        iv1.setVisibility(View.VISIBLE);
                        animatorSet = new AnimatorSet();
                        translationX1 = ObjectAnimator.ofFloat(iv1, "translationX", getWindowManager().getDefaultDisplay().getWidth(), -getWindowManager().getDefaultDisplay().getWidth());
                        translationY1 = ObjectAnimator.ofFloat(iv1, "translationY", 0, 0);

                        animatorSet.playTogether(translationX1, translationY1);
                        animatorSet.setDuration(6000);
                        animatorSet.start();
                        break;
                    case 2:
                        //第三个页面
                        hideAllView();
                        iv2.setVisibility(View.VISIBLE);
                        animatorSet = new AnimatorSet();
                        translationX2 = ObjectAnimator.ofFloat(iv2, "translationX", getWindowManager().getDefaultDisplay().getWidth(), -getWindowManager().getDefaultDisplay().getWidth());
                        translationY2 = ObjectAnimator.ofFloat(iv2, "translationY", 0, 0);

                        animatorSet.playTogether(translationX2, translationY2);
                        animatorSet.setDuration(6000);
                        animatorSet.start();
                        break;
                    case 3:
                        //第四个页面
                        hideAllView();
                        iv3.setVisibility(View.VISIBLE);
                        animatorSet = new AnimatorSet();
                        translationX3 = ObjectAnimator.ofFloat(iv3, "translationX", getWindowManager().getDefaultDisplay().getWidth(), -getWindowManager().getDefaultDisplay().getWidth());
                        translationY3 = ObjectAnimator.ofFloat(iv3, "translationY", 0, 0);

                        animatorSet.playTogether(translationX3, translationY3);
                        animatorSet.setDuration(6000);
                        animatorSet.start();
                        break;
                    case 4:
                        //第五个页面
                        hideAllView();
                        iv4.setVisibility(View.VISIBLE);
                        animatorSet = new AnimatorSet();
                        translationX4 = ObjectAnimator.ofFloat(iv4, "translationX", getWindowManager().getDefaultDisplay().getWidth(), -getWindowManager().getDefaultDisplay().getWidth());
                        translationY4 = ObjectAnimator.ofFloat(iv4, "translationY", 0, 0);

                        animatorSet.playTogether(translationX4, translationY4);
                        animatorSet.setDuration(6000);
                        animatorSet.start();
                        break;
                    case 5:
                        //第六个页面
                        hideAllView();
                        iv5.setVisibility(View.VISIBLE);
                        animatorSet = new AnimatorSet();
                        translationX5 = ObjectAnimator.ofFloat(iv5, "translationX", getWindowManager().getDefaultDisplay().getWidth(), -getWindowManager().getDefaultDisplay().getWidth());
                        translationY5 = ObjectAnimator.ofFloat(iv5, "translationY", 0, 0);

                        animatorSet.playTogether(translationX5, translationY5);
                        animatorSet.setDuration(6000);
                        animatorSet.start();
                        break;
                    case 6:
                        //第七个页面
                        hideAllView();
                        // Stops automatic paging, so the banner stays on the last page until the
                        // user leaves.
                        bannerGuide.setAutoPlayAble(false);
                        iv_moon.setVisibility(View.VISIBLE);
                        iv_moon.setImageURI("res:///" + R.drawable.moon);
                        iv6.setVisibility(View.VISIBLE);
                        animatorSet = new AnimatorSet();
                        // Ends at 0 instead of minus the width, so the GIF stops on screen; on a
                        // 1080 px display it moves from 1080 to 0.
                        translationX6 = ObjectAnimator.ofFloat(iv6, "translationX", getWindowManager().getDefaultDisplay().getWidth(), 0);
                        translationY6 = ObjectAnimator.ofFloat(iv6, "translationY", 0, 0);

                        animatorSet.playTogether(translationX6, translationY6);
                        // Shorter than the 6000 ms used for the other pages.
                        animatorSet.setDuration(5000);
                        animatorSet.start();
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Sets GONE rather than INVISIBLE, so the hidden views take no layout space.
     */
    private void hideAllView() {
        iv0.setVisibility(View.GONE);
        iv1.setVisibility(View.GONE);
        iv2.setVisibility(View.GONE);
        iv3.setVisibility(View.GONE);
        iv4.setVisibility(View.GONE);
        iv5.setVisibility(View.GONE);
        iv6.setVisibility(View.GONE);
        iv_moon.setVisibility(View.GONE);
    }


    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {//物理返回按键的点击事件
            // Back does not finish the guide: the whole task goes to the background, and returning
            // true keeps super.onKeyDown from handling the key.
            moveTaskToBack(true);
            return true;//结束事件处理
        }
        return super.onKeyDown(keyCode, event);
    }
}
