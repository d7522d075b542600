/*
 * Builds the chat by appending plain TextViews to one LinearLayout. The girl's message comes
 * first, then the question with tappable answers when a matching Room chat carries one, then
 * whatever the user sends. Tapping an answer clears the choices and appends the answer, the bot's
 * reply and each follow-up message or image in list order. Nothing is stored: the chat is rebuilt
 * from the intent and RoomFragment's static list every time the screen is created.
 */
package com.renrevan.freecall.activitys;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.renrevan.freecall.R;
import com.renrevan.freecall.fragment.RoomFragment;

/**
 * A chat with the InfoGirls under "value": her name, picture and message, a Room bot's question,
 * then what the user sends.
 */
public class ChatActivity extends AppCompatActivity {
    private LinearLayout messages;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        messages = findViewById(R.id.content);
        // The extras must hold an InfoGirls under "value"; both getExtras() and the cast rely on
        // the caller having put it there.
        InfoGirls girl = (InfoGirls) getIntent().getExtras().getSerializable("value");
        ((TextView) findViewById(R.id.name)).setText(girl.getName());
        Glide.with(this).load(girl.getUrlImage()).into((ImageView) findViewById(R.id.avatar));
        addMessage(girl.getFlag(), false);
        // A Room chat may carry the bot's question: MessengeItemsAdapter saved its username.
        String userName = getSharedPreferences("UserInfo", MODE_PRIVATE).getString("userName", null);
        // The static list can be null, in which case no question is asked.
        if (RoomFragment.userListTemp != null) {
            for (LiveChatItem_ModelClass chat : RoomFragment.userListTemp) {
                // A match needs all three: a question present, the saved username, and the same
                // name as the girl. The first such chat wins and any later ones are ignored.
                if (chat.getQuestionWithAns() != null && chat.getUsername().equals(userName)
                        && chat.getName().equals(girl.getName())) {
                    ask(chat.getQuestionWithAns());
                    break;
                }
            }
        }

        EditText input = findViewById(R.id.message_text);
        findViewById(R.id.send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming means whitespace-only input sends nothing and leaves the field as
                // typed.
                String text = input.getText().toString().trim();
                if (!text.isEmpty()) {
                    addMessage(text, true);
                    input.setText("");
                }
            }
        });
    }

    /**
     * Shows the question with its answers to tap; the tapped answer brings the reply and the
     * messages that follow it.
     */
    private void ask(UserQuestionWithAns question) {
        addMessage(question.getQuestion(), false);
        LinearLayout answers = findViewById(R.id.tapToReplyView);
        // Each answer gets one chip in tapToReplyView. Its listener captures both the answer and
        // the question, so every chip replies with its own text.
        for (String answer : question.getAnswers()) {
            TextView choice = new TextView(this);
            choice.setText(answer);
            choice.setPadding(24, 16, 24, 16);
            choice.setBackgroundResource(R.color.colorAccent);
            choice.setTextColor(getResources().getColor(R.color.white, getTheme()));
            choice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing the chips first means only one answer can ever be given.
                    answers.removeAllViews();
                    addMessage(answer, true);
                    addMessage(question.getReply(), false);
                    for (UserBotMsg reply : question.getReplyToUser()) {
                        // Only the exact string "mimeType/image" is drawn as a picture, loaded
                        // from extraMsg at 320 by 320 pixels; any other type is shown as text from
                        // getMsg.
                        if (reply.getMimeType().equals("mimeType/image")) {
                            ImageView image = new ImageView(ChatActivity.this);
                            Glide.with(ChatActivity.this).load(reply.getExtraMsg()).into(image);
                            image.setBackgroundResource(R.color.colorGrey);
                            messages.addView(image, new LinearLayout.LayoutParams(320, 320));
                        } else {
                            addMessage(reply.getMsg(), false);
                        }
                    }
                }
            });
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMarginEnd(16);
            answers.addView(choice, params);
        }
    }

    private void addMessage(String text, boolean fromUser) {
        TextView message = new TextView(this);
        message.setText(text);
        message.setPadding(24, 16, 24, 16);
        message.setBackgroundResource(fromUser ? R.color.colorPrimary : R.color.colorGrey);
        message.setTextColor(getResources().getColor(fromUser ? R.color.white : R.color.black, getTheme()));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // User messages sit at the end edge in the primary color with white text; the others sit
        // at the start edge in grey with black text.
        params.gravity = fromUser ? Gravity.END : Gravity.START;
        params.topMargin = 16;
        messages.addView(message, params);
    }
}
