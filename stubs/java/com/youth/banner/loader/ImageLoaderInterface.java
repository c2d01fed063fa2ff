// Stand-in written for this project for youth banner 1.4's ImageLoaderInterface (not the
// library's code): makes a page view and shows an image path in it.
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

public interface ImageLoaderInterface<T extends View> {
    void displayImage(Context context, Object path, T imageView);

    T createImageView(Context context);
}
