/*
 * Builds dialogs with a transparent style from a custom layout and offers helpers to show them
 * full screen, sized or offset, and to dismiss them. Static methods create a dialog and can
 * register it under an int key so it can later be dismissed by that key alone. The inner Builder
 * inflates a layout with the outer context, caches child views by id, fills them, and lazily
 * creates a single dialog that later show calls reuse. The context has to be set before a layout
 * is inflated, and the dialog has to exist before outside-touch cancelling is set.
 */
package com.evladex.ruixiang.Utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.app.AlertDialog;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.evladex.ruixiang.R;

import java.util.HashMap;
import java.util.Map;

/**
 * desc: Dialog工具类
 */

public class AlertDialogUtil {

    /**
     * Shared by this object and every Builder it creates; Builder(Context) and setContext
     * overwrite it for all of them.
     */
    private Context context;

    /**
     * Each Builder keeps its own view cache, so this field is not used for lookups.
     */
    private SparseArray<View> views = new SparseArray<>(5);

    private TextView tvAddress;

    /**
     * Static, so keys are shared across all instances; registering an existing key replaces the
     * earlier dialog, and dismissing by key leaves the entry in place.
     */
    private static Map<Integer, AlertDialog> map = new HashMap<>();

    public AlertDialogUtil(Context cont) {
        this.context = cont;
    }

    public static AlertDialog getTransparentDialog(Context context, View layout) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.TransparentDialogStyle);
        // The dialog is built first and the layout attached to it afterwards.
        AlertDialog dialog = builder.create();
        dialog.setView(layout);
        return dialog;
    }

    public static AlertDialog getTransparentDialog(Context context, View layout, int waht) {
        AlertDialog transparentDialog = getTransparentDialog(context, layout);
        // Lets dismis(int) find this dialog later without holding a reference to it.
        map.put(waht, transparentDialog);
        return transparentDialog;
    }

    public static void showMAX(Context context, AlertDialog dialog) {
        // The layout is set after show so the full-screen size replaces the size the dialog window
        // was given.
        dialog.show();
        Window window = dialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public static void dismiss(AlertDialog dialog) {
        // Null-safe, and does nothing for a dialog that is not showing.
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }

    public static void dismis(int waht) {
        // An unknown key does nothing.
        if (map.containsKey(waht)) {
            AlertDialog alertDialog = map.get(waht);
            dismiss(alertDialog);
        }
    }

    public Builder createBuilder() {
        return new Builder();
    }

    public Builder createBuilder(int resId) {
        return new Builder(resId);
    }

    /**
     * An inner class, so every Builder reads and writes the outer context field.
     */
    public class Builder {

        private View contntView;
        private AlertDialog mAletDialog;
        private SparseArray<View> views = new SparseArray<>(5);

        public Builder(Context con) {
            context = con;
        }

        public Builder() {
        }

        public Builder(int resId) {
            // Inflates with the outer context, which must already be set through the
            // AlertDialogUtil constructor.
            contntView = View.inflate(context, resId, null);
        }

        public Builder setContext(Context con) {
            context = con;
            return this;
        }

        public Builder setContentView(int resId) {
            contntView = View.inflate(context, resId, null);
            return this;
        }

        // 布局id  根据viewId返回View
        public <T extends View> T getView(int viewId) {
            View view = views.get(viewId);
            if (view == null) {
                view = contntView.findViewById(viewId);
                views.put(viewId, view);
            }
            return (T) view;
        }

        // Custom AlertDialog  model  返回AlertDialog
        public AlertDialog createDialog() {
            // The dialog is created only once; a content view set after this is not attached to
            // it.
            if (mAletDialog == null) {
                mAletDialog = getTransparentDialog(context, contntView);
            }
            return mAletDialog;
        }

        public AlertDialog craeateAndShowMax() {
            if (mAletDialog == null) {
                mAletDialog = getTransparentDialog(context, contntView);
            }
            // Shows before resizing, as in showMAX.
            mAletDialog.show();
            if(mAletDialog.getWindow()!=null){
                Window window = mAletDialog.getWindow();
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
            return mAletDialog;
        }

        public AlertDialog createAndShow() {
            createDialog();
            mAletDialog.show();
            return mAletDialog;
        }

        public AlertDialog createAndShow(int width, int height) {
            createDialog();
            mAletDialog.show();
            if(mAletDialog.getWindow()!=null){
                // Width and height are pixels or LayoutParams constants such as MATCH_PARENT.
                mAletDialog.getWindow().setLayout(width, height);

            }
            return mAletDialog;
        }

        public AlertDialog show() {
            if (mAletDialog == null) {
                createDialog();
            }
            if (mAletDialog != null) {
                mAletDialog.show();
            }
            return mAletDialog;
        }


        /**
         * Full width and content height, centred; a nonzero yOffset shifts the window from centre,
         * so 100 moves it 100 pixels down. The dialog is shown only if it is not already showing.
         */
        public AlertDialog showAndsetGraty(int yOffset) {
            if (mAletDialog == null) {
                createDialog();
            }
            if (!mAletDialog.isShowing())
                mAletDialog.show();
            Window window = mAletDialog.getWindow();
            if (window != null) {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                if (yOffset != 0) {
                    WindowManager.LayoutParams attributes = window.getAttributes();
                    attributes.y = yOffset;
                    window.setAttributes(attributes);
                }
                window.setGravity(Gravity.CENTER);
            }
            return mAletDialog;
        }

        public Builder setOutsideCancel() {
            // Has effect only after the dialog exists, so call it after createDialog or a show
            // method.
            if (mAletDialog != null) {
                mAletDialog.setCanceledOnTouchOutside(true);
            }
            return this;
        }

        public Builder setOutsideCancel(boolean isCancel) {
            if (mAletDialog != null) {
                mAletDialog.setCanceledOnTouchOutside(isCancel);
            }
            return this;
        }

        public Builder setClick(int viewId, View.OnClickListener listener) {
            View view = getView(viewId);
            // The view comes through the cache, so the content view must be set first.
            view.setOnClickListener(listener);
            return this;
        }

        public Builder setText(int viewId, String text) {
            TextView tv = getView(viewId);
            tv.setText(text);
            return this;
        }

        public Builder setImageResource(int viewId, int drawableId) {
            ImageView iv = getView(viewId);
            iv.setImageResource(drawableId);
            return this;
        }

        public Builder setImageBitmap(int viewId, Bitmap bitmap) {
            ImageView iv = getView(viewId);
            iv.setImageBitmap(bitmap);
            return this;
        }

        public Builder setImageByUrl(int viewId, String url) {
            // Glide is bound to the builder's context, and the target ImageView comes through the
            // builder's view cache.
            Glide.with(context)
                    .load(url)
                    .into((ImageView) getView(viewId));
            return this;
        }

        public Builder setBackgroundBitmap(int viewId, Bitmap bitmap) {
            View iv = getView(viewId);
            // Wrapping the bitmap with the context's resources lets it scale for the screen
            // density.
            iv.setBackground(new BitmapDrawable(context.getResources(), bitmap));
            return this;
        }
    }


}
