/*
 * Covers the profile edit screen. It is opened from the main screen's avatar, name, signature, sex
 * and avatar are changed, and the main screen's header is checked after saving. Other tests take a
 * camera photo as the avatar, pick a hometown through the area picker including going back a
 * level, and keep the old avatar when its upload fails. The profile is loaded into the app's user
 * info first, either through the main screen's mine tab or by calling the presenter directly, and
 * the profile screen reads it from there. Backend.offline and online take the server away and back
 * to make uploads fail.
 */
package com.welrozo.view.activity.Mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.welrozo.Backend;
import com.welrozo.mokehome.MainActivity;
import com.welrozo.mokehome.MyApp;
import com.welrozo.mokehome.R;
import com.welrozo.presenter.Mine.MineFragmentPresenter;
import com.welrozo.server.BackendServer;
import com.welrozo.view.Fragment.GetPictureFragment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ResumeActivityTest {
    private BackendServer server;

    @Before
    public void startBackend() {
        server = Backend.start();
        Backend.loginAs("1");
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    private static Intent nextStarted(Activity activity, Class<?> screen) {
        // Drains the started-activity queue until an intent for the given class comes up. Intents
        // skipped on the way are gone from the queue for later checks, and the helper fails if the
        // queue runs out.
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName())) {
                return next;
            }
        }
        throw new AssertionError(screen.getSimpleName() + " not started");
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The picker's level tab that shows this text (the list's rows left out). */
    private static TextView tab(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        // ListViews are not entered, so a picker row showing the same name as a level tab is never
        // returned.
        for (int i = 0; view instanceof ViewGroup && !(view instanceof ListView) && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = tab(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void editsNameSignatureSexAndAvatarAndTheHeaderShowsThem() throws Exception {
        ActivityController<MainActivity> mainController = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mainController.get();
        // Opening the mine tab loads the profile; the wait shows it reached the app's user info
        // before the avatar is tapped.
        main.findViewById(R.id.rb_Mine).performClick();
        Backend.waitUntil(() -> "Moke".equals(MyApp.getUserInfo().getUserName()));
        Backend.clickAfterPause(main.findViewById(R.id.civ_head_Portrait));

        // nextStarted skips any other intents the main screen queued and returns the profile
        // screen's.
        ResumeActivity resume = Robolectric.buildActivity(ResumeActivity.class, nextStarted(main, ResumeActivity.class)).setup().get();
        assertEquals("Moke", text(resume, R.id.et_nickname));
        ((EditText) resume.findViewById(R.id.et_nickname)).setText("墨客");
        ((EditText) resume.findViewById(R.id.et_sign)).setText("住在山里");
        // Choosing the woman button is later seen saved as sex 0.
        resume.findViewById(R.id.rb_woman).performClick();

        resume.findViewById(R.id.civ_change_icon).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The picture chooser is a fragment under tag "pic", found only after the main looper has
        // run the click's work.
        GetPictureFragment picture = (GetPictureFragment) resume.getSupportFragmentManager().findFragmentByTag("pic");
        picture.getView().findViewById(R.id.tv_choose_photo).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(resume).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        // A real 80 by 60 PNG is written to the cache dir, so the returned file URI points at an
        // image the screen can read and upload.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "me.png");
        ImageIO.write(new BufferedImage(80, 60, BufferedImage.TYPE_INT_RGB), "png", photo);
        shadowOf(resume).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // headPhoto takes the uploaded file's URL under the server's files/ path once the upload
        // succeeds.
        Backend.waitUntil(() -> resume.headPhoto.startsWith(server.baseUrl() + "files/"));

        resume.findViewById(R.id.tv_sure).performClick();
        Backend.waitUntil(resume::isFinishing);
        assertEquals("更新信息成功", ShadowToast.getTextOfLatestToast());

        Backend.waitUntil(() -> "墨客".equals(MyApp.getUserInfo().getUserName()));
        // Pausing and resuming the main screen makes it refresh its header; 1.5 seconds of looper
        // time let delayed work it posted run.
        mainController.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals("墨客", text(main, R.id.tv_mine_name));
        assertEquals("住在山里", text(main, R.id.tv_intro));
        assertEquals(0, MyApp.getUserInfo().getSex());
        assertTrue(MyApp.getUserInfo().getHeadPhoto().startsWith(server.baseUrl() + "files/"));
    }

    /** The profile screen as the app opens it, with the profile loaded. */
    private static ResumeActivity openResume() {
        // Calls the presenter's profile fetch directly instead of building the main screen, then
        // opens the profile screen once the user info holds the profile.
        new MineFragmentPresenter(RuntimeEnvironment.getApplication()).GetUserInfo();
        Backend.waitUntil(() -> "Moke".equals(MyApp.getUserInfo().getUserName()));
        return Robolectric.buildActivity(ResumeActivity.class).setup().get();
    }

    @Test
    public void aTakenPhotoIsUploadedAsTheAvatar() {
        ResumeActivity resume = openResume();
        resume.findViewById(R.id.civ_change_icon).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        GetPictureFragment picture = (GetPictureFragment) resume.getSupportFragmentManager().findFragmentByTag("pic");
        picture.getView().findViewById(R.id.tv_take_photo).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(resume).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The camera result carries a Bitmap in the "data" extra, as an image capture without an
        // output file returns it.
        Intent shot = new Intent().putExtra("data", Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888));
        shadowOf(resume).receiveResult(camera.intent, Activity.RESULT_OK, shot);
        Backend.waitUntil(() -> resume.headPhoto.startsWith(server.baseUrl() + "files/"));
    }

    @Test
    public void hometownComesFromTheAreaPickerItsLevelTabsGoBackAndIsSaved() {
        ResumeActivity resume = openResume();
        // The field shows the profile's area and street run together with no separator.
        assertEquals("浙江省杭州市西湖区文三路1号", text(resume, R.id.tv_shipping_address));

        Backend.clickAfterPause(resume.findViewById(R.id.ll_shipping_address));
        ShadowActivity.IntentForResult hometown = shadowOf(resume).getNextStartedActivityForResult();
        // The hometown screen is requested with code 101.
        assertEquals(101, hometown.requestCode);
        ChangeAddressActivity change = Robolectric.buildActivity(ChangeAddressActivity.class, hometown.intent).setup().get();
        // The change screen starts with the current area and street split into its two fields.
        assertEquals("浙江省杭州市西湖区", text(change, R.id.tv_area));
        assertEquals("文三路1号", text(change, R.id.et_address));

        change.findViewById(R.id.layout_address).performClick();
        Backend.pickArea("浙江省", "杭州市", "西湖区");
        // After three levels the picker dialog shows a tab for each chosen level plus a fourth
        // still to choose, and each must have been laid out with non-zero width.
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        for (String level : new String[] {"浙江省", "杭州市", "西湖区", "请选择"}) {
            assertTrue(level, tab(picker, level).getWidth() > 0);
        }
        ((View) tab(picker, "杭州市").getParent()).performClick();
        Backend.pickArea("杭州市", "上城区", "清波街道");
        assertEquals("浙江省杭州市上城区清波街道", text(change, R.id.tv_area));
        ((EditText) change.findViewById(R.id.et_address)).setText(" 河坊街2号 ");
        change.findViewById(R.id.tv_sure).performClick();
        assertTrue(change.isFinishing());

        shadowOf(resume).receiveResult(hometown.intent, Activity.RESULT_OK, shadowOf(change).getResultIntent());
        // The surrounding spaces typed in the street are gone by the time the result reaches this
        // screen.
        assertEquals("浙江省杭州市上城区清波街道河坊街2号", text(resume, R.id.tv_shipping_address));
        shadowOf(Looper.getMainLooper()).idle();
        resume.findViewById(R.id.tv_sure).performClick();
        // Saving stores the street and the area separately in the user info.
        Backend.waitUntil(() -> "河坊街2号".equals(MyApp.getUserInfo().getAddress()));
        assertEquals("浙江省杭州市上城区清波街道", MyApp.getUserInfo().getArea());
    }

    @Test
    public void anAvatarThatFailedToUploadIsNotSaved() throws Exception {
        ResumeActivity resume = openResume();
        // The avatar saved before the failed upload, compared after the later save.
        String saved = MyApp.getUserInfo().getHeadPhoto();
        Backend.offline();
        resume.findViewById(R.id.civ_change_icon).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        GetPictureFragment picture = (GetPictureFragment) resume.getSupportFragmentManager().findFragmentByTag("pic");
        picture.getView().findViewById(R.id.tv_choose_photo).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(resume).getNextStartedActivityForResult();
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "me.png");
        ImageIO.write(new BufferedImage(80, 60, BufferedImage.TYPE_INT_RGB), "png", photo);
        shadowOf(resume).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The upload fails while offline and is reported by a toast.
        Backend.waitUntil(() -> "图片上传失败！".equals(ShadowToast.getTextOfLatestToast()));

        Backend.online(server);
        ((EditText) resume.findViewById(R.id.et_nickname)).setText("墨客");
        resume.findViewById(R.id.tv_sure).performClick();
        Backend.waitUntil(() -> "墨客".equals(MyApp.getUserInfo().getUserName()));
        // Saving the name after the failed upload leaves the earlier avatar in place.
        assertEquals(saved, MyApp.getUserInfo().getHeadPhoto());
    }
}
