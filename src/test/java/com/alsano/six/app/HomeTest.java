/*
 * Exercises the home tab of the main screen and the media lists it opens. The recent strip is fed
 * from the Paper book key FilesEntity, which @Before clears and the tests write, delete and read.
 * Pausing and resuming the activity makes the tab show the book's current contents. Device.add
 * calls supply pictures, videos and songs to the media grids and FilesQuery.getmusic. Clicks are
 * checked by the intent each one starts, and the captured intents are then opened to check the
 * image viewer and the video player.
 */
package com.alsano.six.app;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.alsano.six.Device;
import com.alsano.six.entitys.FilesEntity;
import com.alsano.six.entitys.Song;
import com.alsano.six.ui.mime.main.MainActivity;
import com.alsano.six.ui.mime.media.MediaShowActivity;
import com.alsano.six.ui.mime.media.VideoShowActivity;
import com.alsano.six.ui.mime.photo.PhotoShowActivity;
import com.alsano.six.ui.mime.photo.PrivacyActivity;
import com.alsano.six.ui.mime.photo.PrivacyPhotoActivity;
import com.alsano.six.utils.FilesQuery;
import com.ambianji.zsy.R;
import com.flyjingfish.openimagelib.OpenImageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import io.paperdb.Paper;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Before
    public void clearRecent() {
        // Destroys the whole default book so no recent list carries over between tests.
        Paper.book().destroy();
    }

    @Test
    public void homeTab() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        Ui.idle();
        View empty = main.findViewById(R.id.tv_is_null);
        // With nothing stored under FilesEntity the empty label shows.
        assertEquals(View.VISIBLE, empty.getVisibility());
        ArrayList<FilesEntity> recent = new ArrayList<>();
        recent.add(new FilesEntity("v.mp4", "/sdcard/v.mp4", 1));
        Paper.book().write("FilesEntity", recent);
        // Pause then resume makes the tab reread the book; idle runs the work it posts.
        controller.pause().resume();
        Ui.idle();
        assertEquals(View.GONE, empty.getVisibility());
        // The one recent entry opens the video player on its path.
        Ui.row(main.findViewById(R.id.rv_play), 0).performClick();
        assertEquals("/sdcard/v.mp4", Ui.next(VideoShowActivity.class).getStringExtra("path"));
        Paper.book().delete("FilesEntity"); // an emptied list empties the strip
        controller.pause().resume();
        Ui.idle();
        assertEquals(0, Ui.count(main.findViewById(R.id.rv_play)));
        Ui.click(main, R.id.bt_two_fun3);
        assertEquals("public", Ui.next(PhotoShowActivity.class).getStringExtra("type"));
        // private album: set a password first, else ask for it with its hint
        Ui.click(main, R.id.bt_two_fun2);
        // No password is stored yet, so the private album button opens the setup screen.
        Ui.next(PrivacyActivity.class);
        // Stores password and hint in the "pwd" preferences; commit writes synchronously, so the
        // next click sees them.
        main.getSharedPreferences("pwd", 0).edit().putString("pwd", "1234").putString("tishi", "生日").commit();
        Ui.click(main, R.id.bt_two_fun2);
        assertEquals("生日", Ui.next(PrivacyPhotoActivity.class).getStringExtra("tishi"));
        // all videos: a refused permission opens nothing
        Ui.click(main, R.id.bt_video_all);
        // Accepts the explaining dialog and denies the request; nothing starts and a toast is
        // shown.
        Ui.answer(main, false);
        assertNull(Ui.next());
        assertEquals("请前往设置开启存储权限", ShadowToast.getTextOfLatestToast());
        // With both permissions granted up front, the second click skips the request and opens the
        // grid with type 1.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Ui.click(main, R.id.bt_video_all);
        assertEquals(1, Ui.next(MediaShowActivity.class).getIntExtra("type", -1));
    }

    @Test
    public void mediaGridsOpenItemsOnceInRecent() throws Exception {
        Device.reset();
        File picture = Device.picture("a.png", "red");
        File video = Device.video("v.mp4", 1, "160x120");
        File song = new File(picture.getParent(), "s.mp3");
        Files.write(song.toPath(), new byte[100]);
        Device.add("images", picture, "image/png", picture.length(), null);
        // The same picture again with size 0, then a file that does not exist; neither may appear
        // in the grid.
        Device.add("images", picture, "image/png", 0, null);
        Device.add("images", new File(picture.getParent(), "gone.png"), "image/png", 9, null);
        Device.add("video", video, "video/mp4", video.length(), null);
        // The same video under a 3gpp type, which the video grid also lists, so type 1 shows two
        // rows.
        Device.add("video", video, "video/3gpp", video.length(), null);
        Device.add("audio", song, "audio/mpeg", 100, null);
        // Indexed by grid type: 0 opens the image viewer, while 1 and 2 both open
        // VideoShowActivity.
        Class<?>[] opens = {OpenImageActivity.class, VideoShowActivity.class, VideoShowActivity.class};
        List<Intent> started = new ArrayList<>();
        // Type 0 comes twice, so four clicks must leave three recent entries.
        for (int type : new int[]{0, 1, 2, 0}) { // the picture twice: kept once in the recent list
            Activity grid = Ui.start(MediaShowActivity.class, Ui.intent(MediaShowActivity.class).putExtra("type", type));
            RecyclerView list = grid.findViewById(R.id.ry_media);
            // Grid rows are loaded off the main thread, so the test polls until the first appears.
            Ui.waitFor(() -> Ui.count(list) > 0);
            // rows of size 0 or with the file gone are skipped; videos are MP4 and 3GP
            assertEquals(type == 1 ? 2 : 1, Ui.count(list));
            Ui.row(list, 0).performClick();
            started.add(Ui.next(opens[type]));
        }
        List<FilesEntity> recent = Paper.book().read("FilesEntity");
        assertEquals(3, recent.size());
        // image viewer
        Activity viewer = Ui.open(started.get(0));
        // The viewer's image is the first child of the content view; its drawable is loaded off
        // the main thread, hence the wait.
        ImageView image = (ImageView) ((ViewGroup) viewer.findViewById(android.R.id.content)).getChildAt(0);
        Ui.waitFor(() -> image.getDrawable() != null);
        // video player with play/pause
        VideoShowActivity player = (VideoShowActivity) Ui.open(started.get(1));
        VideoView videoView = player.findViewById(R.id.video_view);
        ShadowVideoView shadow = shadowOf(videoView);
        assertEquals(video.getPath(), shadow.getVideoPath());
        // Firing the prepared listener by hand leads the activity to start playback.
        shadow.getOnPreparedListener().onPrepared(null);
        assertTrue(videoView.isPlaying());
        // Each tap on iv_play toggles playback.
        Ui.click(player, R.id.iv_play);
        assertFalse(videoView.isPlaying());
        Ui.click(player, R.id.iv_play);
        assertTrue(videoView.isPlaying());
    }

    @Test
    public void songsOverSizeWithNameSplit() {
        // Sizes 800001 and 900000 are kept and 800000 is dropped, so a song must be strictly over
        // 800000 bytes. A dash in the file name splits it into singer and name, as in the first
        // song. Without one, the artist given as the last argument becomes the singer.
        Device.reset();
        Device.add("audio", new File("/sdcard/歌手-歌名.mp3"), "audio/mpeg", 800001, "艺人");
        Device.add("audio", new File("/sdcard/独奏.mp3"), "audio/mpeg", 900000, "艺人");
        Device.add("audio", new File("/sdcard/短-铃声.mp3"), "audio/mpeg", 800000, "艺人");
        List<Song> songs = FilesQuery.getmusic(RuntimeEnvironment.getApplication());
        assertEquals(2, songs.size());
        assertEquals("歌手", songs.get(0).getSinger());
        assertEquals("歌名.mp3", songs.get(0).getName());
        assertEquals("艺人", songs.get(1).getSinger());
        assertEquals("独奏.mp3", songs.get(1).getName());
    }
}
