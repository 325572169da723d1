/*
 * Builds a bare conversation screen and keeps its messages only in the in-process
 * ConversationStore, so a send just appends and redraws at once; in IMKit a send goes out through
 * the IM server and messages from other users also appear.
 */
package io.rong.imkit;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.Locale;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

/**
 * Part of the stand-in for RongCloud IMKit 2.x: the conversation screen opened by
 * rong://{package}/conversation/{type}?targetId={id}. It shows the title, the stored messages,
 * a text box and a send button; sending stores the message in ConversationStore, where it becomes
 * the conversation's latest message. Views are built in code.
 */
public class ConversationActivity extends Activity {
    private Conversation.ConversationType conversationType;
    private String targetId;
    private LinearLayout messageList;
    private EditText input;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri uri = getIntent().getData();
        conversationType = Conversation.ConversationType.valueOf(uri.getLastPathSegment().toUpperCase(Locale.US));
        targetId = uri.getQueryParameter("targetId");
        Conversation conversation = ConversationStore.find(conversationType, targetId);
        String title = conversation != null && conversation.getConversationTitle() != null
                ? conversation.getConversationTitle() : targetId;
        setTitle(title);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView titleView = new TextView(this);
        titleView.setText(title);
        root.addView(titleView);

        ScrollView scrollView = new ScrollView(this);
        messageList = new LinearLayout(this);
        messageList.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(messageList);
        root.addView(scrollView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));

        LinearLayout inputBar = new LinearLayout(this);
        input = new EditText(this);
        inputBar.addView(input, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(this);
        send.setText("发送");
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = input.getText().toString();
                if (text.trim().isEmpty()) {
                    return;
                }
                ConversationStore.sendText(conversationType, targetId, text);
                input.setText("");
                showMessages();
            }
        });
        inputBar.addView(send);
        root.addView(inputBar);

        setContentView(root);
        showMessages();
    }

    private void showMessages() {
        messageList.removeAllViews();
        for (Message message : ConversationStore.getMessages(conversationType, targetId)) {
            TextView item = new TextView(this);
            // Every message is read as a TextMessage, so only text can be shown; IMKit also draws
            // other content, such as images and voice, in its message list.
            item.setText(((TextMessage) message.getContent()).getContent());
            messageList.addView(item);
        }
    }
}
