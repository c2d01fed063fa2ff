// Stand-in written for this project for BasePopup 1.x (razerdp.basepopup.BasePopupWindow), not
// the library's code: shows the subclass's popup view full size in an android.widget.PopupWindow,
// over the activity or below an anchor view, plays the show animation, and dismisses on a tap on
// the click-to-dismiss view, on back, or when told.
package razerdp.basepopup;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.PopupWindow;

public abstract class BasePopupWindow {
    private final Context context;
    private final View popupView;
    private final PopupWindow popupWindow;

    public BasePopupWindow(Context context) {
        this.context = context;
        popupView = onCreatePopupView();
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View dismissView = getClickToDismissView();
        if (dismissView != null) {
            dismissView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }

    /** The animation played when the popup shows; may be null. */
    protected abstract Animation initShowAnimation();

    /** The view whose tap dismisses the popup; may be null. */
    public abstract View getClickToDismissView();

    public abstract View onCreatePopupView();

    /** The view the show animation plays on; null means the whole popup view. */
    public abstract View initAnimaView();

    protected View createPopupById(int layoutResId) {
        return LayoutInflater.from(context).inflate(layoutResId, null);
    }

    public View findViewById(int id) {
        return popupView.findViewById(id);
    }

    public View getPopupWindowView() {
        return popupView;
    }

    public Context getContext() {
        return context;
    }

    protected Animation getDefaultAlphaAnimation() {
        Animation animation = new AlphaAnimation(0f, 1f);
        animation.setDuration(300);
        return animation;
    }

    /** Shows the popup over the whole activity. */
    public void showPopupWindow() {
        Context c = context;
        while (!(c instanceof Activity) && c instanceof ContextWrapper) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        if (!(c instanceof Activity)) throw new IllegalStateException("a popup needs an Activity to show in");
        popupWindow.showAtLocation(((Activity) c).getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        playShowAnimation();
    }

    /** Shows the popup below anchorView. */
    public void showPopupWindow(View anchorView) {
        popupWindow.showAsDropDown(anchorView);
        playShowAnimation();
    }

    private void playShowAnimation() {
        Animation animation = initShowAnimation();
        View animaView = initAnimaView();
        if (animation != null) (animaView != null ? animaView : popupView).startAnimation(animation);
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    /** Dismisses at once (this popup has no exit animation). */
    public void dismissWithOutAnima() {
        popupWindow.dismiss();
    }

    /** A dismiss listener that can be handed to android.widget.PopupWindow. */
    public static abstract class OnDismissListener implements PopupWindow.OnDismissListener {
    }
}
