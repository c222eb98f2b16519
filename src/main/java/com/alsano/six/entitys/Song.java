/*
 * Mutable holder for one audio track's id, name, singer, path, duration, size and album id, filled
 * through setters and read back through getters. No constructor sets any field, so an unset number
 * stays 0 and an unset string stays null.
 */
package com.alsano.six.entitys;

/**
 * An audio file found by FilesQuery.getmusic.
 */
public class Song {

    private long id;
    private String name;
    private String singer;
    private String path;
    private int duration;
    private long size;
    private long albumId;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSinger() {
        return singer;
    }

    public void setSinger(String singer) {
        this.singer = singer;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public long getAlbumId() {
        return albumId;
    }

    public void setAlbumId(long albumId) {
        this.albumId = albumId;
    }
}
