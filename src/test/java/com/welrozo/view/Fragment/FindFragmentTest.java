/*
 * Tests the Find tab of MainActivity as user 1 against a fresh BackendServer per test. The tab
 * holds a pager of lists: the tests page and refresh the first one, like and follow in rows, open
 * detail screens and feed their result intents back to main, then check that the rows show what
 * changed. The plus popup's items are checked too: making a group, scanning, and publishing a post
 * with photos and a place. openFind must run first because it sets main, which the tab, list, row
 * and popupItem helpers read.
 */
package com.welrozo.view.Fragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.welrozo.Backend;
import com.welrozo.model.Mine.MineModel;
import com.welrozo.mokehome.MainActivity;
import com.welrozo.mokehome.R;
import com.welrozo.server.BackendServer;
import com.welrozo.view.activity.Mine.PublishBlogActivity;
import com.welrozo.view.activity.Mine.ReleaseActivity;
import com.welrozo.view.activity.Mine.ReleaseDetailActivity;
import com.welrozo.view.activity.discover.ActionInfoActivity;
import com.welrozo.view.activity.discover.NewsInfoActivity;
import com.welrozo.view.activity.discover.WeatherActivityTest;
import com.welrozo.view.activity.friend.BuildGroupActivity;
import com.yzq.zxinglibrary.android.CaptureActivity;

import java.io.File;
import java.io.FileOutputStream;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FindFragmentTest {
    private BackendServer server;
    /**
     * Set by openFind; null until then.
     */
    private MainActivity main;

    @Before
    public void startBackend() {
        server = Backend.start();
        // Logged in before MainActivity is built, so the Find tab opens instead of the login
        // screen.
        Backend.loginAs("1");
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    private void openFind() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_Find).performClick();
        // With a condition that is already true the wait loop never runs, and waitUntil only
        // drains the main looper once.
        Backend.waitUntil(() -> true);
        // Clears intents started while opening, so later getNextStartedActivity calls see only
        // what the test triggers.
        shadowOf(main).clearNextStartedActivities();
    }

    private View tab(int index) {
        ViewPager pager = main.findViewById(R.id.vp_find_content);
        // Reads the page's view, so it relies on getItem returning the fragment instance the pager
        // actually shows.
        Fragment page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(index);
        return page.getView();
    }

    private RecyclerView list(int index) {
        return tab(index).findViewById(R.id.recycleView);
    }

    private View row(RecyclerView list, int position) {
        // A 1000 by 100000 layout lets the list bind many rows; a row left unbound would make
        // findViewHolderForAdapterPosition answer null here.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 100000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Pull-to-refresh (false) or scroll to the end (true), as the refresh layout reports them. */
    private void pull(int index, boolean more) throws Exception {
        SmartRefreshLayout layout = tab(index).findViewById(R.id.refreshLayout);
        // The layout's private listener is the one the page registered, so calling it runs the
        // page's own refresh or load-more code without a gesture.
        Field field = SmartRefreshLayout.class.getDeclaredField("mListener");
        field.setAccessible(true);
        OnRefreshLoadMoreListener listener = (OnRefreshLoadMoreListener) field.get(layout);
        if (more) {
            listener.onLoadMore(layout);
        } else {
            listener.onRefresh(layout);
        }
    }

    private void post(String userId, String text) {
        Map<String, String> map = new HashMap<>();
        map.put("comment", text);
        // Photo and address are sent empty, so the post is plain text.
        map.put("photo", "");
        map.put("address", "");
        map.put("userId", userId);
        map.put("commentType", "1");
        Backend.Reply reply = new Backend.Reply();
        new MineModel().postComment(map, reply);
        reply.await();
    }

    @Test
    public void feedsPageLikeFollowAndShowWhatTheDetailChanged() throws Exception {
        // Ten posts by user 2 give the feeds something to list before the tab opens.
        for (int i = 0; i < 10; i++) {
            post("2", "post " + i);
        }
        openFind();
        RecyclerView recommended = list(0);
        // Ten rows first, twelve after load-more and ten again after refresh, so a refresh
        // replaces the list instead of appending to it.
        Backend.waitUntil(() -> recommended.getAdapter().getItemCount() == 10);
        pull(0, true);
        Backend.waitUntil(() -> recommended.getAdapter().getItemCount() == 12);
        pull(0, false);
        Backend.waitUntil(() -> recommended.getAdapter().getItemCount() == 10);

        RecyclerView moments = list(1);
        Backend.waitUntil(() -> moments.getAdapter().getItemCount() == 10);
        View first = row(moments, 0);
        CheckBox like = first.findViewById(R.id.cb_thump_num);
        // A like changes the count from 0 to 1 and checks the box.
        assertEquals("0", like.getText().toString());
        like.performClick();
        Backend.waitUntil(() -> like.getText().toString().equals("1"));
        assertTrue(like.isChecked());

        TextView follow = first.findViewById(R.id.btn_follow);
        assertEquals("已关注", follow.getText().toString());
        follow.performClick();
        // The follow clicked in row 0 also changes row 1's button, so the follow state is shared
        // between the two rows.
        Backend.waitUntil(() -> ((TextView) row(moments, 1).findViewById(R.id.btn_follow)).getText().toString().equals("关注"));

        row(moments, 1).performClick();
        // Opened for a result, which is what lets the detail's changes come back to main below.
        Intent open = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(ReleaseDetailActivity.class.getName(), open.getComponent().getClassName());
        ReleaseDetailActivity detail = Robolectric.buildActivity(ReleaseDetailActivity.class, open).setup().get();
        CheckBox detailLike = detail.findViewById(R.id.cb_thump_num);
        Backend.waitUntil(() -> detailLike.getText().toString().equals("0"));
        detailLike.performClick();
        Backend.waitUntil(() -> detailLike.getText().toString().equals("1"));
        TextView detailFollow = detail.findViewById(R.id.btn_follow);
        detailFollow.performClick();
        Backend.waitUntil(() -> detailFollow.getText().toString().equals("已关注"));
        EditText reply = detail.findViewById(R.id.et_comment);
        reply.setText("好看");
        // Sending from the keyboard posts the reply, which then shows as one row.
        reply.onEditorAction(EditorInfo.IME_ACTION_SEND);
        RecyclerView replies = detail.findViewById(R.id.rv_comment);
        Backend.waitUntil(() -> replies.getAdapter().getItemCount() == 1);

        // Hands the detail's result intent to main as if the detail had finished, so row 1 must
        // now show one like, checked, followed and one comment.
        shadowOf(main).receiveResult(open, Activity.RESULT_OK, shadowOf(detail).getResultIntent());
        Backend.waitUntil(() -> true);
        View second = row(moments, 1);
        assertEquals("1", ((TextView) second.findViewById(R.id.cb_thump_num)).getText().toString());
        assertTrue(((CheckBox) second.findViewById(R.id.cb_thump_num)).isChecked());
        assertEquals("已关注", ((TextView) second.findViewById(R.id.btn_follow)).getText().toString());
        assertEquals("1", ((TextView) second.findViewById(R.id.tv_comment_num)).getText().toString());
    }

    @Test
    public void experienceRowOpensTheActivityToFollowAndJoin() {
        openFind();
        RecyclerView experiences = list(2);
        // Two rows are expected in this list.
        Backend.waitUntil(() -> experiences.getAdapter().getItemCount() == 2);
        row(experiences, 0).performClick();
        Intent open = shadowOf(main).getNextStartedActivityForResult().intent;
        ActionInfoActivity info = Robolectric.buildActivity(ActionInfoActivity.class, open).setup().get();
        TextView name = info.findViewById(R.id.tv_action_name);
        Backend.waitUntil(() -> name.getText().toString().equals("春季采茶体验"));
        WebView details = info.findViewById(R.id.webView);
        // The page body reaches the WebView through loadDataWithBaseURL, and Robolectric keeps the
        // last call.
        assertEquals("<p>跟茶农一起采茶、炒茶。</p>", shadowOf(details).getLastLoadDataWithBaseURL().data);

        TextView follow = info.findViewById(R.id.btn_follow);
        assertEquals("已关注", follow.getText().toString());
        follow.performClick();
        Backend.waitUntil(() -> follow.getText().toString().equals("关注"));
        TextView join = info.findViewById(R.id.btn_apply);
        join.performClick();
        Backend.waitUntil(() -> join.getText().toString().equals("已报名"));
        // After joining, the button reads 已报名 and takes no more clicks.
        assertFalse(join.isClickable());

        shadowOf(main).receiveResult(open, Activity.RESULT_OK, shadowOf(info).getResultIntent());
        Backend.waitUntil(() -> true);
        // The unfollow made in the opened screen is also seen on row 1 once its result reaches
        // main.
        assertEquals("关注", ((TextView) row(experiences, 1).findViewById(R.id.btn_follow)).getText().toString());
    }

    @Test
    public void newsRowOpensTheNewsWithItsContentAndComments() {
        openFind();
        RecyclerView news = list(3);
        Backend.waitUntil(() -> news.getAdapter().getItemCount() == 2);
        row(news, 0).performClick();
        Intent open = shadowOf(main).getNextStartedActivityForResult().intent;
        NewsInfoActivity info = Robolectric.buildActivity(NewsInfoActivity.class, open).setup().get();
        TextView views = info.findViewById(R.id.tv_view_num);
        // Waits for the view count, loaded from the server, before checking the rest of the page.
        Backend.waitUntil(() -> views.getText().toString().equals("13"));
        assertEquals("乡村民宿入住率持续上升", ((TextView) info.findViewById(R.id.tv_title)).getText().toString());
        WebView content = info.findViewById(R.id.webView);
        // Quotes and the ampersand reach the WebView exactly as the server stored them.
        assertEquals("<p>今年春季，乡村民宿的入住率比去年同期明显上升，\"民宿 & 茶园\"最受欢迎。</p>",
                shadowOf(content).getLastLoadDataWithBaseURL().data);
        TextView follow = info.findViewById(R.id.btn_follow);
        follow.performClick();
        Backend.waitUntil(() -> follow.getText().toString().equals("关注"));

        EditText comment = info.findViewById(R.id.et_comment);
        comment.setText("好消息");
        comment.onEditorAction(EditorInfo.IME_ACTION_SEND);
        RecyclerView comments = info.findViewById(R.id.recycleView);
        Backend.waitUntil(() -> comments.getAdapter().getItemCount() == 1);
        // The input box is emptied once the comment is sent.
        assertEquals("", comment.getText().toString());
    }

    /**
     * Opens the plus popup, clicks one item by id, expects the popup to close and returns the
     * intent that item started, or null if it started none.
     */
    private Intent popupItem(int id) {
        main.findViewById(R.id.iv_hinde).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(id).performClick();
        assertFalse(popup.isShowing());
        Backend.waitUntil(() -> true);
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void plusPopupMakesAGroupOrScans() {
        openFind();
        Intent group = popupItem(R.id.item_make_group);
        assertEquals(BuildGroupActivity.class.getName(), group.getComponent().getClassName());
        // Building the group screen checks only that it starts, with every view its binding
        // requires present.
        Robolectric.buildActivity(BuildGroupActivity.class, group).setup();
        Intent scan = popupItem(R.id.item_scan);
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
        CaptureActivity camera = Robolectric.buildActivity(CaptureActivity.class, scan).setup().get();
        // Finishing with no result set hands back the default result, and main must start nothing
        // in answer.
        camera.finish();
        shadowOf(main).receiveResult(scan, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    @Config(shadows = WeatherActivityTest.CityGeocoder.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void publishAMomentWithPhotosAndItsPlace() throws Exception {
        // Fixes the device location through WeatherActivityTest's helper; with the CityGeocoder
        // shadow set above, the screen resolves it to 浙江省杭州市西湖区.
        WeatherActivityTest.fixAt(30.26, 120.13);
        openFind();
        // The intent this popup item starts is built here as PublishBlogActivity.
        Intent open = popupItem(R.id.item_add_friend);
        PublishBlogActivity publish = Robolectric.buildActivity(PublishBlogActivity.class, open).setup().get();
        TextView place = publish.findViewById(R.id.tv_address);
        Backend.waitUntil(() -> place.getText().length() > 0);
        assertEquals("浙江省杭州市西湖区", place.getText().toString());
        publish.findViewById(R.id.tv_publish).performClick();
        // Publishing with no text is refused with a toast and no request.
        assertEquals("发布内容不允许为空！", ShadowToast.getTextOfLatestToast());

        BGASortableNinePhotoLayout photos = publish.findViewById(R.id.snpl_add_photos);
        // Tapping the first child of the empty photo grid asks for storage and camera permission
        // first.
        photos.getChildAt(0).performClick();
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        assertArrayEquals(perms, shadowOf(publish).getLastRequestedPermission().requestedPermissions);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(perms);
        // Robolectric only records the request, so the test grants the permissions and delivers
        // the result to the activity itself.
        publish.onRequestPermissionsResult(shadowOf(publish).getLastRequestedPermission().requestCode, perms,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        Intent pick = shadowOf(publish).getNextStartedActivityForResult().intent;
        BGAPhotoPickerActivity picker = Robolectric.buildActivity(BGAPhotoPickerActivity.class, pick).setup().get();
        Intent gallery = shadowOf(picker).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        // Three file URIs in one ClipData, as a gallery returns several picked images.
        ClipData chosen = ClipData.newRawUri("", image(1));
        chosen.addItem(new ClipData.Item(image(2)));
        chosen.addItem(new ClipData.Item(image(3)));
        Intent picked = new Intent();
        picked.setClipData(chosen);
        // Results flow back in two hops: gallery to picker, then picker to publish.
        shadowOf(picker).receiveResult(gallery, Activity.RESULT_OK, picked);
        shadowOf(publish).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // Both the grid and its adapter must now hold the three photos.
        assertEquals(3, photos.getItemCount());
        assertEquals(3, photos.getAdapter().getItemCount());

        ((EditText) publish.findViewById(R.id.et_content)).setText("山里的清晨");
        Thread.sleep(500); // publish takes a second tap only after 500 ms (MainUtil.notFastClick)
        publish.findViewById(R.id.tv_publish).performClick();
        // The publish screen finishes only after the post request succeeds.
        Backend.waitUntil(publish::isFinishing);
        // The result asks the opener to refresh its list.
        assertEquals(1, shadowOf(publish).getResultIntent().getIntExtra("isRefresh", 0));

        shadowOf(main).receiveResult(open, Activity.RESULT_OK, shadowOf(publish).getResultIntent());
        RecyclerView moments = list(1);
        // The new post must appear as row 0 of the second list, with its text, place and three
        // images.
        Backend.waitUntil(() -> ((TextView) row(moments, 0).findViewById(R.id.tv_comment)).getText().toString().equals("山里的清晨"));
        View mine = row(moments, 0);
        assertEquals("浙江省杭州市西湖区", ((TextView) mine.findViewById(R.id.tv_address)).getText().toString());
        assertEquals(3, ((RecyclerView) mine.findViewById(R.id.rv_images)).getAdapter().getItemCount());
        ReleaseActivity posts = Robolectric.buildActivity(ReleaseActivity.class).setup().get();
        RecyclerView myPosts = posts.findViewById(R.id.rv_orderList);
        // The own-posts list must reach two rows after this post.
        Backend.waitUntil(() -> myPosts.getAdapter().getItemCount() == 2);
    }

    /** A small PNG in the app's files, as the gallery hands it over (a file URI). */
    private static Uri image(int n) throws Exception {
        // Files go to the app's private files dir, so each test writes its own copies.
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "photo" + n + ".png");
        // Widths grow with n, for example 40 by 30 for n = 1 and 120 by 30 for n = 3, so the three
        // images differ.
        Bitmap bitmap = Bitmap.createBitmap(40 * n, 30, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    @Test
    public void aLikeOnAFeedRowStaysAfterAFollowRedrawsTheFeed() {
        // One post by user 2 gives both of the first two lists a row to work on.
        post("2", "山间小路");
        openFind();
        for (int index = 0; index < 2; index++) {
            RecyclerView feed = list(index);
            Backend.waitUntil(() -> feed.getAdapter().getItemCount() > 0);
            CheckBox like = row(feed, 0).findViewById(R.id.cb_thump_num);
            // The expected count is the shown one plus one, for example "0" becomes "1".
            String liked = String.valueOf(Integer.parseInt(like.getText().toString()) + 1);
            like.performClick();
            Backend.waitUntil(() -> like.getText().toString().equals(liked));
            TextView follow = row(feed, 0).findViewById(R.id.btn_follow);
            String before = follow.getText().toString();
            follow.performClick();
            // A follow redraws the list, so the row is looked up again until its button text
            // differs.
            Backend.waitUntil(() -> !((TextView) row(feed, 0).findViewById(R.id.btn_follow)).getText().toString().equals(before));
            CheckBox after = row(feed, 0).findViewById(R.id.cb_thump_num);
            // The like made before the redraw must still show, with its count and its checked box.
            assertEquals(liked, after.getText().toString());
            assertTrue(after.isChecked());
        }
    }
}
