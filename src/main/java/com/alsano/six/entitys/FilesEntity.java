package com.alsano.six.entitys;

import java.util.Objects;

/**
 * A local file: type 0 picture, 1 video, 2 audio. Two entries with the same path are the same
 * file, so the recent list keeps one of them.
 */
public class FilesEntity {

    private String name;
    private String path;
    private int type;

    public FilesEntity() {
    }

    public FilesEntity(String name, String path, int type) {
        this.name = name;
        this.path = path;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public int getType() {
        return type;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FilesEntity)) return false;
        return Objects.equals(path, ((FilesEntity) o).path);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(path);
    }
}
