/*
 * Drives the photo album screens under Robolectric: the public album's add, delete and view flow,
 * then the private album's password setup and check. The first test gives the device two pictures
 * and stores one privacy row through the Room DAO. It adds both pictures through the picker, then
 * reopens the album to delete one tile and open the other. The second test feeds bad and good
 * password tries to the setup screen, checking each toast and that nothing starts before the valid
 * try, then checks the password screen.
 */
package com.alsano.six.app;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alsano.six.Device;
import com.alsano.six.dao.MyDatabase;
import com.alsano.six.dao.PhotosEntityDao;
import com.alsano.six.entitys.PhotosEntity;
import com.alsano.six.ui.mime.photo.PhotoShowActivity;
import com.alsano.six.ui.mime.photo.PrivacyActivity;
import com.alsano.six.ui.mime.photo.PrivacyPhotoActivity;
import com.ambianji.zsy.R;
import com.flyjingfish.openimagelib.OpenImageActivity;
import com.huantansheng.easyphotos.ui.EasyPhotosActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class AlbumTest {

    @Before
    public void freshDatabase() throws Exception {
        // Clears the static photoDatabase field through reflection, so this test's first
        // getPhotoDatabase call builds a new instance instead of returning one cached by an
        // earlier test.
        Field field = MyDatabase.class.getDeclaredField("photoDatabase");
        field.setAccessible(true);
        field.set(null, null);
    }

    @Test
    public void albumAddsDeletesAndShows() throws Exception {
        Device.reset();
        File red = Device.picture("red.png", "red");
        File blue = Device.picture("blue.png", "blue");
        Device.add("images", red, "image/png", red.length(), null);
        Device.add("images", blue, "image/png", blue.length(), null);
        PhotosEntityDao dao = MyDatabase.getPhotoDatabase(RuntimeEnvironment.getApplication()).photosEntityDao();
        // The privacy row uses the same file as a public pick, so the counts below show that
        // adding pictures creates only public rows and leaves this one the only privacy row.
        PhotosEntity secret = new PhotosEntity();
        secret.setPath(red.getPath());
        secret.setType("privacy");
        dao.insertPhotos(secret);
        PhotoShowActivity album = Ui.start(PhotoShowActivity.class, Ui.intent(PhotoShowActivity.class).putExtra("type", "public"));
        // Tapping add raises the explaining dialog and the storage request; answer(true) accepts
        // and grants both, so the picker starts next.
        Ui.click(album, R.id.layout_add);
        Ui.answer(album, true);
        Activity picker = Ui.open(Ui.next(EasyPhotosActivity.class));
        View root = picker.getWindow().getDecorView();
        GridView grid = (GridView) Ui.find(root, v -> v instanceof GridView);
        // Selects the first two grid cells, the two pictures given to the device above; the
        // position is passed as both position and id.
        grid.performItemClick(null, 0, 0);
        grid.performItemClick(null, 1, 1);
        // The confirm button is found by the start of its label, so text after that prefix does
        // not matter; clicking it hands the selection back and stores the public rows.
        Ui.find(root, v -> v instanceof TextView && ((TextView) v).getText().toString().startsWith("完成")).performClick();
        assertEquals(2, dao.findByType("public").size());
        assertEquals(1, dao.findByType("privacy").size());
        // the public rows come back from Room on the next visit
        album = Ui.start(PhotoShowActivity.class, album.getIntent());
        RecyclerView tiles = album.findViewById(R.id.ry);
        // Rows are loaded off the main thread, so the test polls until both public rows are in the
        // adapter.
        Ui.waitFor(() -> Ui.count(tiles) == 2);
        // One delete drops the row from both the adapter and the DAO, each going from 2 to 1.
        Ui.row(tiles, 0).findViewById(R.id.tv_delete).performClick();
        assertEquals(1, Ui.count(tiles));
        assertEquals(1, dao.findByType("public").size());
        Ui.row(tiles, 0).performClick();
        // The path is read after the delete, so it names the row that is left, which the viewer
        // must receive as url.
        String shown = dao.findByType("public").get(0).getPath();
        assertEquals(shown, Ui.next(OpenImageActivity.class).getStringExtra("url"));
        Ui.click(album, R.id.iv_back);
        assertTrue(album.isFinishing());
    }

    @Test
    public void passwordIsSetThenChecked() {
        PrivacyActivity set = Ui.start(PrivacyActivity.class, null);
        // Each try is password, repeat, hint. The first has a three-digit password and the second
        // an empty hint, and both give the rule toast. The third has mismatched entries. Only the
        // fourth passes.
        String[][] tries = {{"123", "123", "猫"}, {"1234", "1234", ""}, {"1234", "4321", "猫"}, {"1234", "1234", "猫"}};
        String rule = "密码不能少于四位或提示不能为空";
        String[] toasts = {rule, rule, "两次密码不一致"};
        for (int i = 0; i < tries.length; i++) {
            type(set, R.id.et_psw, tries[i][0]);
            type(set, R.id.et_re_psw, tries[i][1]);
            type(set, R.id.et_tishi, tries[i][2]);
            Ui.click(set, R.id.btn_ok);
            // The last, valid try has no toast entry; its result, the private album starting, is
            // checked after the loop.
            if (i < toasts.length) {
                assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
                // A rejected try must start no activity.
                assertNull(Ui.next());
            }
        }
        assertEquals("privacy", Ui.next(PhotoShowActivity.class).getStringExtra("type"));
        assertTrue(set.isFinishing());
        // The hint comes in as an extra and is shown; a wrong password toasts and starts nothing,
        // and the password set above opens the private album.
        PrivacyPhotoActivity check = Ui.start(PrivacyPhotoActivity.class,
                Ui.intent(PrivacyPhotoActivity.class).putExtra("tishi", "猫"));
        assertEquals("猫", ((TextView) check.findViewById(R.id.tv_tishi)).getText().toString());
        type(check, R.id.et_re_psw, "1235");
        Ui.click(check, R.id.btn_ok);
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(Ui.next());
        type(check, R.id.et_re_psw, "1234");
        Ui.click(check, R.id.btn_ok);
        assertEquals("privacy", Ui.next(PhotoShowActivity.class).getStringExtra("type"));
        assertTrue(check.isFinishing());
    }

    /**
     * Sets the text directly on the field, with no key events.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }
}
