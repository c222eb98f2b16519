// Stand-in for the video-effects module (not served here): the filter type chosen on the filter
// screen, shared as a singleton.
package com.example.videoedit.videoeffect.state;

import com.example.videoedit.videoeffect.filter.FilterType;

public class FilterState {

    private static final FilterState INSTANCE = new FilterState();

    private volatile FilterType filterType = FilterType.NONE;

    private FilterState() {
    }

    public static FilterState getInstance() {
        return INSTANCE;
    }

    public FilterType getFilterType() {
        return filterType;
    }

    public void setFilterType(FilterType filterType) {
        this.filterType = filterType;
    }
}
