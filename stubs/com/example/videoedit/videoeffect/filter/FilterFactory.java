// Stand-in for the video-effects module (not served here): builds the current filter and gives each
// filter type its icon and name resources.
package com.example.videoedit.videoeffect.filter;

import com.ambianji.zsy.R;
import com.example.videoedit.videoeffect.state.FilterState;

public class FilterFactory {

    /**
     * The filter for the type FilterState currently holds.
     */
    public static GlFilter createCurrentFilter() {
        FilterType type = FilterState.getInstance().getFilterType();
        return new GlFilter(type, getFfmpegFilter(type));
    }

    /**
     * ffmpeg video filters (Debian's ffmpeg 5.1) that match each effect.
     */
    private static String getFfmpegFilter(FilterType type) {
        switch (type) {
            case INVERT:
                return "negate";
            case SEPIA:
                return "colorchannelmixer=.393:.769:.189:0:.349:.686:.168:0:.272:.534:.131";
            case BLACKANDWHITE:
                return "hue=s=0,eq=contrast=1.6";
            case TEMPERATURE:
                return "colortemperature=temperature=3500";
            case OVERLAY:
                return "colorbalance=rs=0.3:gs=0.1:bs=-0.3:rm=0.2:bm=-0.2";
            case BARRELBLUR:
                return "lenscorrection=k1=0.15:k2=0.05,gblur=sigma=4";
            case POSTERIZE:
                return "lutrgb=r=trunc(val/64)*85:g=trunc(val/64)*85:b=trunc(val/64)*85";
            case CONTRAST:
                return "eq=contrast=1.5";
            case GAMMA:
                return "eq=gamma=1.5";
            case HUE:
                return "hue=h=90";
            case CROSSPROCESS:
                return "curves=preset=cross_process";
            case GRAYSCALE:
                return "hue=s=0";
            case CGACOLORSPACE:
                // Each channel to 0 or 255, then mixed down to black, cyan, magenta and white.
                return "lutrgb=r=trunc(val/128)*255:g=trunc(val/128)*255:b=trunc(val/128)*255,"
                        + "colorchannelmixer=rr=1:gr=-1:gg=2:gb=1:br=1:bg=1:bb=1";
            default:
                return "null";
        }
    }

    public static int getFilterIconRes(FilterType type) {
        switch (type) {
            case INVERT:
                return R.drawable.filter_invert;
            case SEPIA:
                return R.drawable.filter_sepia;
            case BLACKANDWHITE:
                return R.drawable.filter_blackandwhite;
            case TEMPERATURE:
                return R.drawable.filter_temperature;
            case OVERLAY:
                return R.drawable.filter_overlay;
            case BARRELBLUR:
                return R.drawable.filter_barrelblur;
            case POSTERIZE:
                return R.drawable.filter_posterize;
            case CONTRAST:
                return R.drawable.filter_contrast;
            case GAMMA:
                return R.drawable.filter_gamma;
            case HUE:
                return R.drawable.filter_hue;
            case CROSSPROCESS:
                return R.drawable.filter_crossprocess;
            case GRAYSCALE:
                return R.drawable.filter_grayscale;
            case CGACOLORSPACE:
                return R.drawable.filter_cgacolorspace;
            default:
                return R.drawable.filter_none;
        }
    }

    public static int getFilterNameRes(FilterType type) {
        switch (type) {
            case INVERT:
                return R.string.filter_invert;
            case SEPIA:
                return R.string.filter_sepia;
            case BLACKANDWHITE:
                return R.string.filter_blackandwhite;
            case TEMPERATURE:
                return R.string.filter_temperature;
            case OVERLAY:
                return R.string.filter_overlay;
            case BARRELBLUR:
                return R.string.filter_barrelblur;
            case POSTERIZE:
                return R.string.filter_posterize;
            case CONTRAST:
                return R.string.filter_contrast;
            case GAMMA:
                return R.string.filter_gamma;
            case HUE:
                return R.string.filter_hue;
            case CROSSPROCESS:
                return R.string.filter_crossprocess;
            case GRAYSCALE:
                return R.string.filter_grayscale;
            case CGACOLORSPACE:
                return R.string.filter_cgacolorspace;
            default:
                return R.string.filter_none;
        }
    }
}
