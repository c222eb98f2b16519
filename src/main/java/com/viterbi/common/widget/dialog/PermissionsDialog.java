/*
 * Builds the consent dialog text from a string resource and turns the agreement and privacy link
 * labels inside it into clickable spans that call the listener. The agree and refuse buttons first
 * close the dialog, then report to the listener.
 */
package com.viterbi.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ambianji.zsy.R;

/**
 * First-start consent dialog: links to the user agreement and the privacy policy, and the agree
 * and refuse buttons. It cannot be dismissed any other way.
 */
public class PermissionsDialog extends Dialog {

    public interface OnDialogListener {
        void onPrivacyClick();

        void onAgreementClick();

        void onRefuse();

        void onAgree();
    }

    private final OnDialogListener listener;

    public PermissionsDialog(Context context, OnDialogListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.vtb_dialog_permissions);
        setCancelable(false);

        String text = getContext().getString(R.string.vtb_permissions_content);
        SpannableString content = new SpannableString(text);
        link(content, getContext().getString(R.string.vtb_agreement_link), listener::onAgreementClick);
        link(content, getContext().getString(R.string.vtb_privacy_link), listener::onPrivacyClick);
        TextView tvContent = findViewById(R.id.vtb_tv_content);
        tvContent.setText(content);
        // Without LinkMovementMethod the TextView does not pass taps on to ClickableSpans, so the
        // links would do nothing.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());

        findViewById(R.id.vtb_btn_agree).setOnClickListener(v -> {
            // Dismissed before the listener runs, so the listener can start or finish screens with
            // the dialog already gone.
            dismiss();
            listener.onAgree();
        });
        findViewById(R.id.vtb_btn_refuse).setOnClickListener(v -> {
            dismiss();
            listener.onRefuse();
        });
    }

    private void link(SpannableString content, String label, Runnable action) {
        // Spans the first occurrence only. The label must appear in the content text, since
        // indexOf gives -1 otherwise and setSpan rejects a negative start.
        int start = content.toString().indexOf(label);
        content.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                action.run();
            }
        }, start, start + label.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
