/*
 * Keeps one Room database over the PhotosEntity table. It is built lazily in getPhotoDatabase,
 * reused for the rest of the process, and read only through photosEntityDao.
 */
package com.alsano.six.dao;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.alsano.six.entitys.PhotosEntity;

/**
 * The albums' database. Main-thread queries are allowed because the screens call the DAO there.
 */
@Database(entities = PhotosEntity.class, version = 1, exportSchema = false)
public abstract class MyDatabase extends RoomDatabase {

    /**
     * The cached instance, which stays null until the first getPhotoDatabase call.
     */
    private static MyDatabase photoDatabase;

    /**
     * Synchronized so that two threads calling at the same time cannot each build a database on
     * the same file. The application context is used so that the instance holds no Activity.
     */
    public static synchronized MyDatabase getPhotoDatabase(Context context) {
        if (photoDatabase == null) {
            photoDatabase = Room.databaseBuilder(context.getApplicationContext(), MyDatabase.class, "photos.db")
                    .allowMainThreadQueries()
                    .build();
        }
        return photoDatabase;
    }

    public abstract PhotosEntityDao photosEntityDao();
}
