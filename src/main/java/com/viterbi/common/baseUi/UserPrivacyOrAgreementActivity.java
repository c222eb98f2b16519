package com.viterbi.common.baseUi;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ambianji.zsy.R;

/**
 * Shows the user agreement or the privacy policy, as the "type" extra names, with the company and
 * app names filled in. The privacy page also lists the channel and privacy settings it was given.
 */
public class UserPrivacyOrAgreementActivity extends AppCompatActivity {

    public enum PageType {
        privacy, agreement
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vtb_activity_text);
        findViewById(R.id.vtb_iv_back).setOnClickListener(v -> finish());
        TextView title = findViewById(R.id.vtb_tv_title);
        TextView text = findViewById(R.id.vtb_tv_text);

        Bundle extras = getIntent().getExtras();
        String company = extras.getString("replayCompanyName");
        String appName = extras.getString("replayAppName");
        if (PageType.valueOf(extras.getString("type")) == PageType.privacy) {
            title.setText(R.string.vtb_privacy_title);
            text.setText(getString(R.string.vtb_privacy_text, company, appName,
                    extras.getString("channelType"), extras.getString("app_privacy")));
        } else {
            title.setText(R.string.vtb_agreement_title);
            text.setText(getString(R.string.vtb_agreement_text, company, appName));
        }
    }
}
