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

/**
 * A chat with the InfoGirls under "value": her name, picture and message, then what the user
 * sends.
 */
public class ChatActivity extends AppCompatActivity {
    private LinearLayout messages;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        messages = findViewById(R.id.content);
        InfoGirls girl = (InfoGirls) getIntent().getExtras().getSerializable("value");
        ((TextView) findViewById(R.id.name)).setText(girl.getName());
        Glide.with(this).load(girl.getUrlImage()).into((ImageView) findViewById(R.id.avatar));
        addMessage(girl.getFlag(), false);

        EditText input = findViewById(R.id.message_text);
        findViewById(R.id.send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = input.getText().toString().trim();
                if (!text.isEmpty()) {
                    addMessage(text, true);
                    input.setText("");
                }
            }
        });
    }

    private void addMessage(String text, boolean fromUser) {
        TextView message = new TextView(this);
        message.setText(text);
        message.setPadding(24, 16, 24, 16);
        message.setBackgroundResource(fromUser ? R.color.colorPrimary : R.color.colorGrey);
        message.setTextColor(getResources().getColor(fromUser ? R.color.white : R.color.black, getTheme()));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = fromUser ? Gravity.END : Gravity.START;
        params.topMargin = 16;
        messages.addView(message, params);
    }
}
