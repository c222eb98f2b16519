// Stand-in for the video-effects module (not served here): reads a video's metadata, through
// FFmpegMediaMetadataRetriever.
package com.example.videoedit.utils;

import wseemann.media.FFmpegMediaMetadataRetriever;

public class VideoInfoExtractor {

    private final FFmpegMediaMetadataRetriever retriever = new FFmpegMediaMetadataRetriever();

    public VideoInfoExtractor(String path) {
        retriever.setDataSource(path);
    }

    public void release() {
        retriever.release();
    }
}
