// Stand-in for the video-effects module (not served here): a chosen filter. The module renders it
// with OpenGL; here it carries the equivalent ffmpeg video filter, which VideoComposer applies.
package com.example.videoedit.videoeffect.filter;

public class GlFilter {

    private final FilterType filterType;
    private final String ffmpegFilter;

    public GlFilter(FilterType filterType, String ffmpegFilter) {
        this.filterType = filterType;
        this.ffmpegFilter = ffmpegFilter;
    }

    public FilterType getFilterType() {
        return filterType;
    }

    /**
     * The ffmpeg -vf chain with the same effect ("null" for NONE).
     */
    public String getFfmpegFilter() {
        return ffmpegFilter;
    }
}
