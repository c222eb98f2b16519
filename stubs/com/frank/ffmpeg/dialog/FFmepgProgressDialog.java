// Stand-in for the FFmpeg wrapper library's progress dialog (not served here): a title and a
// horizontal progress bar (0..100), built in code.
package com.frank.ffmpeg.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class FFmepgProgressDialog extends Dialog {

    private final TextView titleView;
    private final ProgressBar progressBar;

    private FFmepgProgressDialog(Context context) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(pad, pad, pad, pad);
        titleView = new TextView(context);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        layout.addView(titleView);
        layout.addView(progressBar);
        setContentView(layout);
        setCancelable(false);
    }

    public static class Builder {
        private final Context context;
        private FFmepgProgressDialog dialog;
        private String title = "";
        private int progress;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            if (dialog != null) {
                dialog.titleView.setText(title);
            }
            return this;
        }

        public Builder setProgress(int progress) {
            this.progress = progress;
            if (dialog != null) {
                dialog.progressBar.setProgress(progress);
            }
            return this;
        }

        public FFmepgProgressDialog create() {
            dialog = new FFmepgProgressDialog(context);
            dialog.titleView.setText(title);
            dialog.progressBar.setProgress(progress);
            return dialog;
        }
    }
}
