/*
 * Loads photos, videos or audio from the device off the main thread and hands the list to the
 * attached MediaView. loadMedia starts an RxJava chain whose map step runs the query on an IO
 * thread and then delivers the result on the main thread. A loading dialog is shown from
 * subscription until completion or error.
 */
package com.alsano.six.ui.mime.media;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.alsano.six.entitys.FilesEntity;
import com.alsano.six.utils.FilesQuery;
import com.alsano.six.widget.view.LoadingDialog;
import com.viterbi.common.base.BasePresenterImpl;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MediaQueryPresenter extends BasePresenterImpl<MediaView> implements MediaPresenter {

    /**
     * Must be an Activity, because onSubscribe casts it to reach the fragment manager for the
     * dialog; any other Context throws ClassCastException.
     */
    private Context context;

    public MediaQueryPresenter(MediaView view, Context context) {
        super(view);
        this.context = context;
    }

    @Override
    public void loadMedia(int type) {
        LoadingDialog dialog = new LoadingDialog();
        // The single item 1 only triggers the map step; its value is ignored.
        Observable.just(1).map(new Function<Integer, List<FilesEntity>>() {
            @Override
            public List<FilesEntity> apply(Integer integer) throws Exception {
                List<FilesEntity> filesEntities = new ArrayList<>();

                // Type 0 means photos and 1 means videos; any other value, for example 2 or -1,
                // falls through to audio.
                if (type == 0) {
                    filesEntities.addAll(FilesQuery.getPhoto(context));
                } else if (type == 1) {
                    filesEntities.addAll(FilesQuery.getVideo(context));
                } else {
                    filesEntities.addAll(FilesQuery.getAudio(context));
                }
                return filesEntities;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<FilesEntity>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                dialog.showDialog(((Activity) context).getFragmentManager(), "  ");
            }

            @Override
            public void onNext(List<FilesEntity> filesEntities) {
                // A null view skips the update, and onComplete still dismisses the dialog.
                if (view != null) {
                    view.showAll(filesEntities);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                Log.e("-----error", String.valueOf(throwable.getLocalizedMessage()));
                if (view != null) {
                    dialog.dismissDialog();
                }
            }

            @Override
            public void onComplete() {
                dialog.dismissDialog();
            }
        });

    }
}
