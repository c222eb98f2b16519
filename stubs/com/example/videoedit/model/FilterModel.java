// Stand-in for the video-effects module (not served here): one filter chip, its name and whether
// it is selected.
package com.example.videoedit.model;

public class FilterModel {

    private String name;
    private boolean checked;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
