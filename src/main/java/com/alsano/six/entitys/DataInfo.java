package com.alsano.six.entitys;

/**
 * One item of the browse lists, or one entry of an item: a picture entry has a .jpg cover, a text
 * entry a chapter heading (charter) and its detail.
 */
public class DataInfo {

    private int id;
    private String code;
    private String title;
    private String cover;
    private String detail;
    private String charter;

    public DataInfo(int id, String code, String title, String cover, String detail, String charter) {
        this.id = id;
        this.code = code;
        this.title = title;
        this.cover = cover;
        this.detail = detail;
        this.charter = charter;
    }

    public int getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getTitle() {
        return title;
    }

    public String getCover() {
        return cover;
    }

    public String getDetail() {
        return detail;
    }

    public String getCharter() {
        return charter;
    }

    @Override
    public String toString() {
        return "DataInfo{id=" + id + ", code='" + code + "', title='" + title + "', cover='" + cover
                + "', charter='" + charter + "', detail='" + detail + "'}";
    }
}
