/*
 * Room DAO for PhotosEntity with a varargs insert, a varargs delete, and a lookup that returns
 * every row whose type column equals the given string.
 */
package com.alsano.six.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import com.alsano.six.entitys.PhotosEntity;

import java.util.List;

@Dao
public interface PhotosEntityDao {

    @Insert
    void insertPhotos(PhotosEntity... photos);

    @Delete
    void deletePhotos(PhotosEntity... photos);

    @Query("SELECT * FROM PhotosEntity WHERE type = :type")
    List<PhotosEntity> findByType(String type);
}
