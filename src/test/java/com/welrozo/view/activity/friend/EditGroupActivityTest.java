/*
 * Checks the group settings screen for a group that setUp creates through the model, made by user
 * 1 with user 2. setUp also sends a text to the group's conversation in ConversationStore, so
 * there is a conversation whose settings can change. It then opens the screen with the group's id
 * and name. One test toggles do-not-disturb and top, which must reach the stored conversation, and
 * renames the group. The other leaves the group and checks that both the backend group and the
 * conversation are gone.
 */
package com.welrozo.view.activity.friend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import com.welrozo.Backend;
import com.welrozo.Bean.GroupInfo;
import com.welrozo.Utils.BeanConvertor;
import com.welrozo.model.FriendModel;
import com.welrozo.model.Mine.MineFragmentModel;
import com.welrozo.mokehome.MainActivity;
import com.welrozo.mokehome.R;
import com.welrozo.server.BackendServer;

import io.rong.imkit.ConversationStore;
import io.rong.imlib.model.Conversation;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class EditGroupActivityTest {
    private BackendServer server;
    private String groupId;
    private EditGroupActivity screen;

    /** My group "茶友群" with user 2, whose conversation holds a message, and its settings screen. */
    @Before
    public void setUp() {
        server = Backend.start();
        Backend.loginAs("1");
        Map<String, String> params = new HashMap<>();
        params.put("groupName", "茶友群");
        params.put("userId", "1");
        params.put("userIds", "2");
        Backend.Reply reply = new Backend.Reply();
        new FriendModel().buildGroup(params, reply);
        // The reply is converted to GroupInfo to take the new group's id, which keys both the
        // conversation and the screen's targetId.
        groupId = BeanConvertor.getBean(reply.await(), GroupInfo.class).getId();
        ConversationStore.sendText(Conversation.ConversationType.GROUP, groupId, "大家好");
        Intent intent = new Intent().putExtra("targetId", groupId).putExtra("groupName", "茶友群");
        screen = Robolectric.buildActivity(EditGroupActivity.class, intent).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void showsMembersSetsDoNotDisturbAndTopAndRenames() {
        RecyclerView members = screen.findViewById(R.id.recycleView);
        // The adapter is set only after the members arrive, and the two rows are user 1 and user
        // 2.
        Backend.waitUntil(() -> members.getAdapter() != null);
        assertEquals(2, members.getAdapter().getItemCount());

        Switch muted = screen.findViewById(R.id.sc_muted);
        Switch top = screen.findViewById(R.id.sc_top);
        muted.performClick();
        // Each switch click is followed by idling the main looper, so its change reaches the
        // conversation store before the next click and the checks.
        shadowOf(Looper.getMainLooper()).idle();
        top.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Conversation conversation = ConversationStore.find(Conversation.ConversationType.GROUP, groupId);
        assertEquals(Conversation.ConversationNotificationStatus.DO_NOT_DISTURB, conversation.getNotificationStatus());
        assertTrue(conversation.isTop());
        assertTrue(muted.isChecked() && top.isChecked());

        screen.findViewById(R.id.item_group_name).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.et_name)).setText("采茶群");
        // The new name is typed into the rename dialog's field and confirmed through its sure
        // view.
        dialog.findViewById(R.id.tv_sure).performClick();
        TextView name = screen.findViewById(R.id.tv_group_name);
        // The label changes after the rename is answered, and then the backend's group info is
        // read to check the new name was stored.
        Backend.waitUntil(() -> "采茶群".contentEquals(name.getText()));
        Backend.Reply group = new Backend.Reply();
        new MineFragmentModel().getGroupInfo(groupId, group);
        assertEquals("采茶群", BeanConvertor.getBean(group.await(), GroupInfo.class).getGroupName());
    }

    @Test
    public void leavingDeletesTheGroupAndItsConversation() {
        screen.findViewById(R.id.tv_quit).performClick();
        // Leaving ends by starting the main screen, so waiting for a started activity marks the
        // end of the request.
        Backend.waitUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertNull(ConversationStore.find(Conversation.ConversationType.GROUP, groupId));
        Backend.Reply group = new Backend.Reply();
        new MineFragmentModel().getGroupInfo(groupId, group);
        // After leaving, the group lookup converts to null, so the group no longer exists on the
        // backend.
        assertNull(BeanConvertor.getBean(group.await(), GroupInfo.class));
    }
}
