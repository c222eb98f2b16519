// Stand-in for the video-effects module (not served here): one thumbnail of a video, its image
// path and its time in the video.
package com.example.videoedit.model;

public class VideoEditInfo {
    public String path;
    public long time;
}
