package com.viterbi.common.base;

/**
 * Holds the view until the screen detaches it; results arriving later find view null.
 */
public class BasePresenterImpl<V extends BaseView> implements BasePresenter {

    protected V view;

    public BasePresenterImpl(V view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
    }
}
