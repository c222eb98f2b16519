/*
 * Room table row for one picture: a generated id, a file path and an album type string.
 */
package com.alsano.six.entitys;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A picture kept in an album: type is "public" or "privacy".
 */
@Entity
public class PhotosEntity {

    /**
     * With autoGenerate, inserting a row whose id is 0 lets Room assign the next id.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String path;
    private String type;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
