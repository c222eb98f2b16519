// Stand-in for the video-effects module (not served here): the filters the filter screen offers.
package com.example.videoedit.videoeffect.filter;

public enum FilterType {
    NONE, INVERT, SEPIA, BLACKANDWHITE, TEMPERATURE, OVERLAY, BARRELBLUR, POSTERIZE,
    CONTRAST, GAMMA, HUE, CROSSPROCESS, GRAYSCALE, CGACOLORSPACE
}
