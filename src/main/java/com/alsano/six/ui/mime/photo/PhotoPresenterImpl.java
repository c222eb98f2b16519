/*
 * Loads the photos of one type from the photo database off the main thread and hands the list to
 * the attached PhotoListView. The DAO is fetched once in the constructor and reused for every
 * loadPhotos call. Each call starts a one-item Observable whose map step runs the query on an io
 * thread, while results arrive on the Android main thread so the view can touch its widgets. Query
 * failures are only logged, so the view receives nothing in that case.
 */
package com.alsano.six.ui.mime.photo;

import android.content.Context;
import android.util.Log;

import com.alsano.six.dao.MyDatabase;
import com.alsano.six.dao.PhotosEntityDao;
import com.alsano.six.entitys.PhotosEntity;
import com.viterbi.common.base.BasePresenterImpl;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

public class PhotoPresenterImpl extends BasePresenterImpl<PhotoListView> implements PhotoPresenter{

    private PhotosEntityDao photosEntityDao;

    public PhotoPresenterImpl(PhotoListView view, Context context) {
        super(view);
        // The DAO comes from the context's database once, and every later query in loadPhotos runs
        // through it.
        photosEntityDao = MyDatabase.getPhotoDatabase(context).photosEntityDao();
    }

    @Override
    public void loadPhotos(String type) {
        // query on the io thread, deliver the result on the main thread
        Observable.just(1)
                .map(new Function<Integer, List<PhotosEntity>>() {
                    @Override
                    public List<PhotosEntity> apply(Integer integer) throws Exception {
                        // Runs on the io scheduler because of subscribeOn below; the emitted 1
                        // only triggers this one query and is otherwise ignored.
                        return photosEntityDao.findByType(type);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<PhotosEntity>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(List<PhotosEntity> photosEntities) {
                // The view may have been detached by the time the query finishes, so delivery is
                // skipped when it is null.
                if (view != null) {
                    view.showList(photosEntities);
                }
            }

            @Override
            public void onError(Throwable e) {
                // String.valueOf turns a null message into the text "null" so Log.e still gets a
                // non-null string.
                Log.e("-----error", String.valueOf(e.getLocalizedMessage()));
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
