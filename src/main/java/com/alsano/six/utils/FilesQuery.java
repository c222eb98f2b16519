/*
 * Lists media files known to the Android MediaStore. getVideo, getPhoto and getAudio each query
 * one media table and walk the cursor. They drop rows whose size is zero or below or whose file is
 * no longer on disk, and return FilesEntity items tagged 1, 0 or 2. getmusic reads every column of
 * the audio table and builds Song objects for files over 800000 bytes, splitting titles that
 * contain a dash. Each method closes its cursor after the loop and returns an empty list when the
 * query gives no cursor.
 */
package com.alsano.six.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.alsano.six.entitys.FilesEntity;
import com.alsano.six.entitys.Song;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 查询各种文件
 */

public class FilesQuery {

    /*查询视频*/
    public static List<FilesEntity> getVideo(Context context){

        // Filled in cursor order, newest modification first; it stays empty if the query fails or
        // matches nothing.
        List<FilesEntity> filesEntityList = new ArrayList<>();

        // 检索的列
        String[] mVideoProjection = {
                MediaStore.Video.Media._ID,
                MediaStore.Video.Media.DATA, // 视频的绝对地址
                MediaStore.Video.Media.DURATION,
                MediaStore.Video.Media.SIZE,
                MediaStore.Video.Media.DISPLAY_NAME,
                MediaStore.Video.Media.DATE_MODIFIED,
        };

        // Four MIME types, one per placeholder in the where clause; adding a type means adding
        // both a value and a "?".
        final String[] mWhereArgs = {"video/mp4","video/3gpp","video/avi","video/rmvb"};

        // 条件
        final String mWhereClause = MediaStore.Video.Media.MIME_TYPE + " in(?, ?, ?, ?)";

        // 排序
        final String mSortOrder = MediaStore.Video.Media.DATE_MODIFIED + " desc";

        // Columns are later read by position, so getString(1) is DATA and getString(4) is
        // DISPLAY_NAME only while the projection keeps this order.
        Cursor mCursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                mVideoProjection, mWhereClause, mWhereArgs, mSortOrder);

        // moveToFirst returns false on an empty result, so the do-while body never runs on zero
        // rows.
        if (mCursor != null && mCursor.moveToFirst()){
            do {
                // continue inside a do-while jumps to the moveToNext test, so a row with zero or
                // negative size is skipped and the loop goes on.
                long size = mCursor.getLong(mCursor.getColumnIndex(MediaStore.Video.Media.SIZE));
                if (size <= 0){
                    continue;
                }
                // 路径：MediaStore.Video.Media.DATA
                String path = mCursor.getString(1);
                //这是保存文件的名字。
                String name = mCursor.getString(4);

                // The index can still list files already deleted from disk; those rows are
                // skipped.
                if (new File(path).exists()){

                    filesEntityList.add(new FilesEntity(name,path,1));
                }
            } while (mCursor.moveToNext());
        }
        if (mCursor != null) {
            mCursor.close();
        }

        return filesEntityList;
    }


    /*查询图片*/
    public static List<FilesEntity> getPhoto(Context context){

        List<FilesEntity> filesEntityList = new ArrayList<>();

        // 图片专辑路径
        Uri mImageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        // 检索的列
        String[] mImageProjection = {
                MediaStore.Images.Media._ID,// ID
                MediaStore.Images.Media.DATA,// 图片绝对路径
                MediaStore.Images.Media.SIZE,
                MediaStore.Images.Media.DISPLAY_NAME
        };
        // 条件
        final String mWhereClause = MediaStore.Images.Media.MIME_TYPE + " in(?, ?, ?)";
        // 条件值(这里的参数不是图片的格式，而是标准，所有值是固定的)
        final String[] mWhereArgs = {"image/jpeg", "image/png", "image/jpg"};
        // 排序
        final String mSortOrder = MediaStore.Images.Media.DATE_MODIFIED + " desc";
        // 查询图片Cursor
        Cursor mCursor = context.getContentResolver().query(mImageUri, mImageProjection,
                mWhereClause, mWhereArgs, mSortOrder);

        if (mCursor != null && mCursor.moveToFirst()){
            do {
                // Same skip rule as in getVideo: continue goes to moveToNext, so a row of zero or
                // negative size is passed over.
                long size = mCursor.getLong(mCursor.getColumnIndex(MediaStore.Images.Media.SIZE));
                if (size <= 0){
                    continue;
                }
                // 路径：MediaStore.Images.Media.DATA
                String path = mCursor.getString(1);
                //这是保存文件的名字。
                String name = mCursor.getString(3);

                if (new File(path).exists()){

                    // Photos are tagged 0, against 1 for video and 2 for audio.
                    filesEntityList.add(new FilesEntity(name,path,0));
                }

            } while (mCursor.moveToNext());
        }
        if (mCursor != null) {
            mCursor.close();
        }

        return filesEntityList;
    }

    /*查询音频*/
    public static List<FilesEntity> getAudio(Context context){

        List<FilesEntity> filesEntityList = new ArrayList<>();

        // 音频URI
        Uri mAudioUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;

        // 检索的列
        String[] mAudioProjection = {
                MediaStore.Audio.Media._ID,
                MediaStore.Audio.Media.DATA,
                MediaStore.Audio.Media.DURATION,
                MediaStore.Audio.Media.SIZE,
                MediaStore.Audio.Media.DISPLAY_NAME,
                MediaStore.Audio.Media.DATE_MODIFIED,
        };

        // 排序
        String sortOrder = MediaStore.Audio.Media.TITLE_KEY;
        // 查询音乐Cursor
        Cursor mCursor = context.getContentResolver().query(mAudioUri, mAudioProjection, null,
                null, sortOrder);

        if (mCursor != null && mCursor.moveToFirst()){
            do {
                long size = mCursor.getLong(mCursor.getColumnIndex(MediaStore.Audio.Media.SIZE));
                if (size <= 0){
                    continue;
                }
                // 路径：MediaStore.Audio.Media.DATA
                String path = mCursor.getString(1);
                //这是保存文件的名字。
                String name = mCursor.getString(4);

                if (new File(path).exists()){

                    filesEntityList.add(new FilesEntity(name,path,2));
                }

            } while (mCursor.moveToNext());
        }
        if (mCursor != null) {
            mCursor.close();
        }

        return filesEntityList;
    }

    /**
     * 得到歌曲列表
     */
    public static List<Song> getmusic(Context context) {
        List<Song> songList = new ArrayList<>();
        // A null projection returns all columns, which lets the ARTIST and ALBUM_ID lookups below
        // succeed; getColumnIndexOrThrow throws if a column is absent.
        Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, null, null, MediaStore.Audio.Media.TITLE_KEY);
        if (cursor != null) {
            // The cursor starts before the first row, so a plain while on moveToNext visits every
            // row, and none on an empty result.
            while (cursor.moveToNext()) {
                Song song = new Song();
                String title = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME));
                long id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID));
                String singer = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST));
                String url = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA));
                int duration = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION));
                long size = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.SIZE));
                long albumId = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM_ID));

                song.setSinger(singer);
                song.setPath(url);
                song.setDuration(duration);
                song.setSize(size);
                song.setId(id);
                song.setAlbumId(albumId);
                //过滤掉小于800kb的音频
                if (size > 800000){//800kb
                    // Example: "Artist-Song.mp3" gives singer "Artist" and name "Song.mp3",
                    // replacing the ARTIST value; "A-B-C.mp3" gives singer "A" and name "B", and
                    // the part after the second dash is dropped.
                    if (title.contains("-")) {
                        String[] str = title.split("-");
                        song.setSinger(str[0]);
                        song.setName(str[1]);
                    } else {
                        song.setName(title);
                    }
                    songList.add(song);
                }
            }
            cursor.close();
        }
        return songList;
    }
}
