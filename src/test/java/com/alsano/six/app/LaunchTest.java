/*
 * Covers the launcher's privacy dialog and the main screen's tabs and mine page. Agreeing starts
 * the main screen, finishes the launcher and is stored in PrivacyPrefs, so a later launch finishes
 * at once with no new dialog. Each clickable span in the dialog opens the agreement or the privacy
 * page, and refusing finishes every activity opened along the way. The last two tests check that
 * tab buttons and the ViewPager2 follow each other and that each mine row starts the expected
 * screen or settings intent.
 */
package com.alsano.six.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.alsano.six.ui.mime.launcher.LauncherActivity;
import com.alsano.six.ui.mime.main.MainActivity;
import com.alsano.six.ui.mime.main.fra.ThreeMainFragment;
import com.ambianji.zsy.R;
import com.viterbi.common.baseUi.AboutActivity;
import com.viterbi.common.baseUi.FeedbackActivity;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;
import com.viterbi.common.utils.PrivacyPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void agreeOpensMainAndIsRemembered() {
        LauncherActivity launcher = Ui.start(LauncherActivity.class, null);
        // The first launch shows the dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.vtb_btn_agree).performClick();
        Ui.idle();
        Ui.next(MainActivity.class);
        assertTrue(launcher.isFinishing() && PrivacyPrefs.isAgreed(launcher));
        // a later start skips the dialog
        assertTrue(Ui.start(LauncherActivity.class, null).isFinishing());
        Ui.next(MainActivity.class);
        // No new dialog was made on the second launch.
        assertSame(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void linksOpenPagesAndRefuseClosesTheApp() throws Exception {
        LauncherActivity launcher = Ui.start(LauncherActivity.class, null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView content = dialog.findViewById(R.id.vtb_tv_content);
        Spanned text = (Spanned) content.getText();
        List<Activity> open = new ArrayList<>();
        List<String> types = new ArrayList<>();
        // Spans are visited in text order, and each click's intent is read at once, so the types
        // list records that order.
        for (ClickableSpan link : text.getSpans(0, text.length(), ClickableSpan.class)) {
            link.onClick(content);
            Intent intent = Ui.next(UserPrivacyOrAgreementActivity.class);
            types.add(intent.getStringExtra("type"));
            Activity page = Ui.open(intent);
            String shown = ((TextView) page.findViewById(R.id.vtb_tv_text)).getText().toString();
            // The page text is the assert message, so a failure prints what was shown.
            assertTrue(shown, shown.contains("Example Co., Ltd.") && shown.contains("AM编辑"));
            open.add(page);
        }
        assertEquals(List.of("agreement", "privacy"), types);
        // The launcher joins the list so the final loop checks that it finishes too.
        open.add(launcher);
        dialog.findViewById(R.id.vtb_btn_refuse).performClick();
        Ui.idle();
        // Refusing starts nothing and leaves the agreement unset.
        assertNull(Ui.next());
        assertFalse(PrivacyPrefs.isAgreed(launcher));
        for (Activity activity : open) assertTrue(activity.isFinishing());
    }

    @Test
    public void tabsAndPagerMoveTogether() {
        MainActivity main = Ui.start(MainActivity.class, null);
        ViewPager2 pager = main.findViewById(R.id.main_page);
        assertEquals(4, pager.getAdapter().getItemCount());
        int[] tabs = {R.id.rb_one, R.id.rb_two, R.id.rb_three, R.id.rb_my};
        // For each page the test clicks its tab and checks the pager, then moves the pager to the
        // next page (3 wraps to 0) and checks that tab is selected.
        for (int page : new int[]{2, 0, 3, 1}) {
            Ui.click(main, tabs[page]);
            assertEquals(page, pager.getCurrentItem());
            pager.setCurrentItem((page + 1) % 4, false);
            Ui.idle();
            assertTrue(((CompoundButton) main.findViewById(tabs[(page + 1) % 4])).isChecked());
        }
        // ViewPager2's FragmentStateAdapter tags each fragment "f" plus its item id, so this is
        // the fragment at position 2.
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("f2") instanceof ThreeMainFragment);
    }

    @Test
    public void mineTab() {
        MainActivity main = Ui.start(MainActivity.class, null);
        CompoundButton personal = main.findViewById(R.id.st_gxh);
        assertTrue(personal.isChecked());
        personal.performClick();
        // A newly started main screen reads the switch back as off, so the choice is stored, not
        // only shown.
        assertFalse(((CompoundButton) Ui.start(MainActivity.class, null).findViewById(R.id.st_gxh)).isChecked());
        Ui.click(main, R.id.ll_mine_message);
        Ui.next(FeedbackActivity.class);
        Ui.click(main, R.id.ll_mine_about_us);
        Ui.next(AboutActivity.class);
        Ui.click(main, R.id.ll_mine_tiaokuan);
        assertEquals("agreement", Ui.next(UserPrivacyOrAgreementActivity.class).getStringExtra("type"));
        Ui.click(main, R.id.ll_mine_yinsi);
        Intent privacy = Ui.next(UserPrivacyOrAgreementActivity.class);
        assertEquals("privacy", privacy.getStringExtra("type"));
        assertEquals("AM编辑", privacy.getStringExtra("replayAppName"));
        Ui.click(main, R.id.ll_yinsi_setting);
        Intent settings = Ui.next();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The settings intent opens this package's app details page.
        assertEquals("package:" + main.getPackageName(), settings.getDataString());
    }
}
