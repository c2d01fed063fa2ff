package com.evladex.ruixiang.Utils.landicorp.device;

import android.content.Context;

/**
 * Base of the pinpad samples: keeps the context they were made with.
 */
public abstract class AbstractSample {

    protected Context mContext;

    public AbstractSample(Context context) {
        mContext = context;
    }
}
