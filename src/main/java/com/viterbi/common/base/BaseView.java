package com.viterbi.common.base;

/**
 * Marks the screen a presenter talks to.
 */
public interface BaseView {
}
