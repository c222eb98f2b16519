// Stand-in for the video-effects module (not served here): holds the thumbnails of a video strip.
package com.example.videoedit.adapter;

import com.example.videoedit.model.VideoEditInfo;

import java.util.ArrayList;
import java.util.List;

public class TrimVideoAdapter {

    private final List<VideoEditInfo> list = new ArrayList<>();

    public void addItemVideoInfo(VideoEditInfo info) {
        list.add(info);
    }
}
