/*
 * Collects feedback text and hands it, as the message body, to whichever mail app answers a
 * mailto: send intent. The screen closes only once a mail app has been started.
 */
package com.viterbi.common.baseUi;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.ambianji.zsy.R;

/**
 * Lets the user write feedback and hands it to a mail app.
 */
public class FeedbackActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vtb_activity_feedback);
        findViewById(R.id.vtb_iv_back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.vtb_tv_title)).setText(R.string.vtb_feedback_title);

        EditText etFeedback = findViewById(R.id.vtb_et_feedback);
        findViewById(R.id.vtb_btn_submit).setOnClickListener(v -> {
            // Trimmed, so input made only of spaces counts as empty and shows the prompt instead
            // of opening mail.
            String text = etFeedback.getText().toString().trim();
            if (text.isEmpty()) {
                Toast.makeText(this, "请输入反馈内容", Toast.LENGTH_SHORT).show();
                return;
            }
            // ACTION_SENDTO with a bare mailto: URI reaches mail apps. No recipient is set, so the
            // user fills it in there.
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
            intent.putExtra(Intent.EXTRA_TEXT, text);
            try {
                startActivity(intent);
                finish();
            } catch (ActivityNotFoundException e) {
                // The text stays, so it can be sent once a mail app is there.
                Toast.makeText(this, "未找到邮件应用", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
