// Stand-in for the video-effects module (not served here): how the export fits the picture. The
// export keeps the source size, so the picture is never rescaled.
package com.example.videoedit.videoeffect;

public enum ScaleType {
    PRESERVE_ASPECT_FIT
}
