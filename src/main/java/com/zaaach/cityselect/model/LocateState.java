/*
 * Defines three location states as int constants, plus an annotation that limits values to them.
 */
package com.zaaach.cityselect.model;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class LocateState {

    public static final int LOCATING = 123;
    public static final int SUCCESS = 132;
    public static final int FAILURE = 321;

    /**
     * Source retention means the check only applies at compile time and leaves nothing at runtime.
     */
    @IntDef({LOCATING, SUCCESS, FAILURE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface State {

    }
}
