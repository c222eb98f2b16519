package com.viterbi.common.base;

/**
 * A screen's presenter. The screen calls detachView when it is destroyed.
 */
public interface BasePresenter {

    default void detachView() {
    }
}
