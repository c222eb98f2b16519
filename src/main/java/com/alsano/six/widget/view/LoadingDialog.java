/*
 * Builds the dialog in code rather than from a layout: a padded horizontal row holding a spinner
 * and the text, in a dialog with no title bar. Callers open it with showDialog and close it with
 * dismissDialog.
 */
package com.alsano.six.widget.view;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A small "加载中..." dialog shown while a query runs.
 */
public class LoadingDialog extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // 16dp in pixels, used around the row and between spinner and text; at a density of 2 this
        // is 32 px.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(getActivity());
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(getActivity()));
        TextView text = new TextView(getActivity());
        text.setText("加载中...");
        text.setPadding(padding, 0, 0, 0);
        layout.addView(text);

        Dialog dialog = new Dialog(getActivity());
        // Must come before setContentView, which the dialog requires for window features.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        return dialog;
    }

    public void showDialog(FragmentManager manager, String tag) {
        show(manager, tag);
    }

    /**
     * Closes the dialog; does nothing when it was never shown, and works after the state was saved.
     */
    public void dismissDialog() {
        // The fragment manager is null while the fragment is not added, so this skips a dialog
        // that was never shown.
        if (getFragmentManager() != null) {
            dismissAllowingStateLoss();
        }
    }
}
