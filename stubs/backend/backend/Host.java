package backend;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.test.platform.app.InstrumentationRegistry;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for Android's system side under Robolectric: starts the launcher activity the way the
 * system does, follows the activities the app starts and finishes, and plays a user's taps, typing,
 * list and tab choices and Back. Used by the start's driver ({@link AppDriver}) and by the tests.
 */
public class Host {

    public final Backend backend;
    final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    int toastsSeen, outsideSeen;
    /** Intents the app sent to other apps (dialer, browser, map apps), oldest first. */
    public final List<Intent> outside = new ArrayList<>();

    public Host(Backend backend) throws Exception {
        this.backend = backend;
        // The user allows what the app asks for.
        String[] asked = app().getPackageManager().getPackageInfo(app().getPackageName(),
                android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions;
        if (asked != null) shadowOf(app()).grantPermissions(asked);
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the manifest's launcher activity, as tapping the app's icon does. */
    public Host launch() throws Exception {
        Intent i = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        return start(i);
    }

    public Host start(Intent intent) throws Exception {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        if (!stack.isEmpty()) top().pause().stop();
        ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent);
        stack.add(c);
        c.setup();
        settle();
        return this;
    }

    public Host start(String className, String... extras) throws Exception {
        Intent i = new Intent().setClassName(app(), className);
        for (String e : extras) {
            String[] kv = e.split("=", 2);
            if (kv[1].matches("-?\\d{1,9}")) i.putExtra(kv[0], Integer.parseInt(kv[1]));
            else i.putExtra(kv[0], kv[1]);
        }
        return start(i);
    }

    /** Closes every activity still open, as leaving the app does. */
    public void close() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = stack.get(i);
            if (!c.get().isDestroyed()) {
                if (i == stack.size() - 1) c.pause();
                c.stop().destroy();
            }
        }
        stack.clear();
    }

    ActivityController<? extends Activity> top() {
        return stack.get(stack.size() - 1);
    }

    public Activity activity() {
        return stack.isEmpty() ? null : top().get();
    }

    /** Runs what is due on the main thread, then follows started and finished activities. */
    public void settle() throws Exception {
        for (int round = 0; round < 20; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (View w : allWindows()) {
                layout(w);
                frame(w);
            }
            boolean changed = false;
            Intent next;
            while ((next = shadowOf(app()).getNextStartedActivity()) != null) {
                if (next.getComponent() == null) { // dialer, browser, other apps
                    outside.add(next);
                    continue;
                }
                start(next);
                changed = true;
            }
            for (int i = stack.size() - 1; i >= 0; i--) {
                ActivityController<? extends Activity> c = stack.get(i);
                if (c.get().isFinishing() || c.get().isDestroyed()) {
                    boolean wasTop = i == stack.size() - 1;
                    if (!c.get().isDestroyed()) {
                        if (wasTop) c.pause();
                        c.stop().destroy();
                    }
                    stack.remove(i);
                    if (wasTop && !stack.isEmpty()) {
                        top().restart().start();
                        giveResult(c.get());
                        top().resume();
                    }
                    changed = true;
                }
            }
            if (!changed) return;
        }
    }

    /** Hands a finished activity's result to the one below it, if that one started it for a result. */
    void giveResult(Activity done) throws Exception {
        Object instrumentation = Shadow.extract(InstrumentationRegistry.getInstrumentation());
        Method asked = instrumentation.getClass().getDeclaredMethod("getTargetAndRequestCodeForIntent", Intent.class);
        asked.setAccessible(true);
        Object target;
        try {
            target = asked.invoke(instrumentation, done.getIntent());
        } catch (java.lang.reflect.InvocationTargetException notStartedByTheApp) {
            return;
        }
        Field code = target.getClass().getDeclaredField("requestCode");
        code.setAccessible(true);
        if (code.getInt(target) < 0) return; // started with startActivity: no result goes back
        shadowOf(top().get()).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
    }

    /** Waits until the app's requests are answered, the camera has read its picture, the payment socket's messages have left and the last has had time to arrive, and all is delivered (at most 15 s). */
    public Host waitQuiet() throws Exception {
        long end = System.currentTimeMillis() + 15000;
        int quiet = 0;
        int served = -1;
        while (System.currentTimeMillis() < end && quiet < 6) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            settle();
            Thread.sleep(10);
            int now = backend.served.get();
            boolean asking = com.yanzhenjie.nohttp.rest.RequestQueue.active.get() > 0
                    || cn.bingoogolapple.qrcode.core.QRCodeView.reading.get() > 0
                    || appSocketSending() || backend.ws.sending()
                    || System.currentTimeMillis() - PayChannel.lastActive < 300;
            quiet = backend.busy() == 0 && !asking && now == served ? quiet + 1 : 0;
            served = now;
        }
        settle();
        return this;
    }

    /** A message the app handed to its payment socket that has not left yet (its writer thread may lag). */
    static boolean appSocketSending() throws Exception {
        Field kit = com.evladex.ruixiang.Utils.CRWebSocketKit.class.getDeclaredField("instance");
        Field client = com.evladex.ruixiang.Utils.CRWebSocketKit.class.getDeclaredField("mClient");
        kit.setAccessible(true);
        client.setAccessible(true);
        Object k = kit.get(null);
        org.java_websocket.client.WebSocketClient c = k == null ? null : (org.java_websocket.client.WebSocketClient) client.get(k);
        return c != null && !((org.java_websocket.WebSocketImpl) c.getConnection()).outQueue.isEmpty();
    }

    /** Windows on screen, bottom to top: the top activity, then dialogs and popups over it (those of a finished activity went with it). */
    public List<View> windows() {
        List<View> out = allWindows();
        for (int i = 0; i < stack.size() - 1; i++) out.remove(stack.get(i).get().getWindow().getDecorView());
        out.removeIf(w -> owner(w) != null && owner(w).isDestroyed());
        return out;
    }

    /** The activity a window's view was made for, if any. */
    static Activity owner(View w) {
        android.content.Context c = w.getContext();
        while (!(c instanceof Activity) && c instanceof android.content.ContextWrapper) c = ((android.content.ContextWrapper) c).getBaseContext();
        return c instanceof Activity ? (Activity) c : null;
    }

    @SuppressWarnings("unchecked")
    static List<View> allWindows() {
        try {
            Class<?> wmg = Class.forName("android.view.WindowManagerGlobal");
            Object g = wmg.getMethod("getInstance").invoke(null);
            Field f = wmg.getDeclaredField("mViews");
            f.setAccessible(true);
            List<View> out = new ArrayList<>();
            for (View v : (List<View>) f.get(g)) if (v.isShown()) out.add(v);
            return out;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public View find(String idOrText) {
        List<View> w = windows();
        int id = idOrText.startsWith("\"") ? 0
                : app().getResources().getIdentifier(idOrText, "id", app().getPackageName());
        String text = idOrText.replace("\"", "");
        for (int i = w.size() - 1; i >= 0; i--) {
            View v = id != 0 ? byId(w.get(i), id) : byText(w.get(i), text);
            if (v != null && v.isShown()) return v;
            if (id != 0 && v == null) {
                View t = byText(w.get(i), text);
                if (t != null) return t;
            }
        }
        throw new AssertionError("no view " + idOrText + " on " + screen());
    }

    /** The first view on screen with the id (two fragments or a pager's pages may hold the same ids), else the first one. */
    static View byId(View root, int id) {
        View shown = shownById(root, id);
        return shown != null ? shown : root.findViewById(id);
    }

    static View shownById(View v, int id) {
        if (!v.isShown() || !onPage(v)) return null;
        if (v.getId() == id) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = shownById(g.getChildAt(i), id);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** False for a pager's page that is not its current one (only the current page is on screen). */
    static boolean onPage(View v) {
        if (!(v.getParent() instanceof android.support.v4.view.ViewPager)) return true;
        android.support.v4.view.ViewPager.LayoutParams p = (android.support.v4.view.ViewPager.LayoutParams) v.getLayoutParams();
        try {
            Field position = android.support.v4.view.ViewPager.LayoutParams.class.getDeclaredField("position");
            position.setAccessible(true);
            return p.isDecor || position.getInt(p) == ((android.support.v4.view.ViewPager) v.getParent()).getCurrentItem();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    static View byText(View v, String text) {
        if (!v.isShown()) return null;
        if (v instanceof TextView && text.equals(String.valueOf(((TextView) v).getText()).trim())) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = byText(g.getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** Taps a view (by id name or "text"); a tap on a text inside a clickable parent or a list row reaches it. */
    public Host click(String idOrText) throws Exception {
        View v = find(idOrText);
        while (!v.isClickable() && v.getParent() instanceof View) {
            if (v.getParent() instanceof AdapterView) { // a row of a list (a dialog's choices, say)
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int n = list.getPositionForView(v);
                list.performItemClick(v, n, list.getItemIdAtPosition(n));
                settle();
                return this;
            }
            v = (View) v.getParent();
        }
        v.performClick();
        settle();
        return this;
    }

    public Host type(String id, String text) throws Exception {
        EditText field = (EditText) find(id);
        field.requestFocus(); // as a finger on it does: focus-change listeners hear it
        field.setText(text);
        settle();
        return this;
    }

    /** Presses the keyboard's action key in a field: the field's own action (search, say), else done. */
    public Host enter(String id) throws Exception {
        EditText field = (EditText) find(id);
        // A plain Enter goes to the focused view (its OnKeyListener) of the focused window.
        ((org.robolectric.shadows.ShadowViewRootImpl) Shadow.extract(field.getViewRootImpl())).callWindowFocusChanged(true);
        shadowOf(Looper.getMainLooper()).idle();
        field.requestFocus();
        int action = field.getImeOptions() & android.view.inputmethod.EditorInfo.IME_MASK_ACTION;
        field.onEditorAction(action > android.view.inputmethod.EditorInfo.IME_ACTION_NONE ? action : android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
        settle();
        return this;
    }

    /** Taps the view named by id inside row n of a list (a check box in the row, say). */
    public Host item(String id, int n, String child) throws Exception {
        android.support.v7.widget.RecyclerView rv = (android.support.v7.widget.RecyclerView) find(id);
        rv.scrollToPosition(n);
        layout(rv);
        android.support.v7.widget.RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(n);
        if (h == null) throw new AssertionError("row " + n + " of " + id + " not shown");
        h.itemView.findViewById(app().getResources().getIdentifier(child, "id", app().getPackageName())).performClick();
        settle();
        return this;
    }

    /** Taps row n of a list (RecyclerView, ListView or GridView) found by id name. */
    public Host item(String id, int n) throws Exception {
        View list = find(id);
        if (list instanceof android.support.v7.widget.RecyclerView) {
            android.support.v7.widget.RecyclerView rv = (android.support.v7.widget.RecyclerView) list;
            rv.scrollToPosition(n);
            layout(rv);
            android.support.v7.widget.RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(n);
            if (h == null) throw new AssertionError("row " + n + " of " + id + " not shown");
            h.itemView.performClick();
        } else {
            AdapterView<?> av = (AdapterView<?>) list;
            layout(av);
            View row = av.getChildAt(n - av.getFirstVisiblePosition());
            av.performItemClick(row, n, av.getItemIdAtPosition(n));
        }
        settle();
        return this;
    }

    /** Moves scrolls on by the time passed, as drawing a frame does (a pager's page slides into place). */
    static void frame(View v) {
        v.computeScroll();
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) frame(((ViewGroup) v).getChildAt(i));
    }

    static void layout(View v) {
        View root = v.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth() > 0 ? root.getWidth() : 1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getHeight() > 0 ? root.getHeight() : 1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
    }

    /** Selects tab n of the first tab strip, bottom navigation or pager (or the one named by id). */
    public Host tab(String id, int n) throws Exception {
        View v = id == null ? firstTabs(windows().get(windows().size() - 1)) : find(id);
        if (v == null) throw new AssertionError("no tabs on " + screen());
        for (String m : new String[]{"setCurrentItem", "setCurrentTab"}) {
            try {
                Method method = v.getClass().getMethod(m, int.class);
                method.invoke(v, n);
                settle();
                return this;
            } catch (NoSuchMethodException ignored) {
                // try the next
            }
        }
        if (v instanceof android.support.design.widget.TabLayout) {
            ((android.support.design.widget.TabLayout) v).getTabAt(n).select();
        }
        settle();
        return this;
    }

    static View firstTabs(View v) {
        String n = v.getClass().getName();
        if (n.endsWith("AHBottomNavigation") || n.endsWith("TabLayout") || n.endsWith("ViewPager")) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = g.getChildAt(i).isShown() ? firstTabs(g.getChildAt(i)) : null;
                if (f != null) return f;
            }
        }
        return null;
    }

    public Host back() throws Exception {
        List<View> w = windows();
        if (w.size() > 1 && stack.size() > 0 && w.get(w.size() - 1) != activity().getWindow().getDecorView()) {
            w.get(w.size() - 1).dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
            w.get(w.size() - 1).dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
        } else {
            activity().onBackPressed();
        }
        settle();
        return this;
    }

    /** Texts shown now, window by window, in layout order. */
    public List<String> texts() {
        Set<String> out = new LinkedHashSet<>();
        for (View w : windows()) collect(w, out);
        return new ArrayList<>(out);
    }

    static void collect(View v, Set<String> out) {
        collect(v, out, true);
    }

    static void collect(View v, Set<String> out, boolean shownOnly) {
        if (shownOnly ? !v.isShown() : v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.toString().trim().length() > 0) out.add(t.toString().trim());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out, shownOnly);
        }
    }

    /** Touches a view at a point (in its pixels) and lifts the finger there: a tap. */
    public Host tap(String id, float x, float y) throws Exception {
        return touch(find(id), x, y, 0);
    }

    /** Drags a finger up or down across a view: a list scrolls, and at its end pulls up to load more or down to refresh. */
    public Host swipe(String id, boolean up) throws Exception {
        View v = find(id);
        return touch(v, v.getWidth() / 2f, v.getHeight() / 2f, (up ? -300 : 300) * v.getResources().getDisplayMetrics().density);
    }

    /**
     * Puts a finger down at a point of a view, moves it dy down in ten steps and lifts it, through the
     * window's root as a screen does (a parent may take the drag), then lets the animations it started play out.
     */
    Host touch(View v, float x, float y, float dy) throws Exception {
        View root = v.getRootView();
        int[] at = new int[2];
        v.getLocationInWindow(at);
        x += at[0];
        y += at[1];
        long t = android.os.SystemClock.uptimeMillis();
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; dy != 0 && i <= 10; i++) {
            root.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 20 * i, android.view.MotionEvent.ACTION_MOVE, x, y + dy * i / 10, 0));
        }
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 220, android.view.MotionEvent.ACTION_UP, x, y + dy, 0));
        endAnimations(root);
        settle();
        return this;
    }

    /**
     * Plays the view animations running in a window to their end and tells each view, as drawing does
     * (Robolectric runs their frames but never calls View.onAnimationEnd: a refresh spinner's listener waits on it).
     */
    static void endAnimations(View v) throws Exception {
        Map<View, Animation> running = new LinkedHashMap<>();
        animated(v, running);
        if (running.isEmpty()) return;
        long longest = 0;
        for (Animation a : running.values()) longest = Math.max(longest, a.computeDurationHint());
        ShadowLooper.idleMainLooper(longest + 50, java.util.concurrent.TimeUnit.MILLISECONDS);
        Method end = View.class.getDeclaredMethod("onAnimationEnd");
        end.setAccessible(true);
        for (Map.Entry<View, Animation> e : running.entrySet()) {
            if (e.getValue().hasEnded()) end.invoke(e.getKey());
        }
    }

    static void animated(View v, Map<View, Animation> out) {
        if (v.getAnimation() != null && !v.getAnimation().hasEnded()) out.put(v, v.getAnimation());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) animated(((ViewGroup) v).getChildAt(i), out);
    }

    /** Turns the wheels of the picker on top to the given texts, first wheel first, as a finger does. */
    public Host pick(String... texts) throws Exception {
        List<android.widget.NumberPicker> wheels = new ArrayList<>();
        shown(windows().get(windows().size() - 1), android.widget.NumberPicker.class, wheels);
        Method turn = android.widget.NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
        turn.setAccessible(true);
        for (int i = 0; i < texts.length; i++) {
            String[] shown = wheels.get(i).getDisplayedValues(); // none on a number wheel (a date's)
            int at = shown == null ? Integer.parseInt(texts[i]) : java.util.Arrays.asList(shown).indexOf(texts[i]);
            if (at < 0) throw new AssertionError("wheel " + i + " has no " + texts[i]);
            turn.invoke(wheels.get(i), at, true);
        }
        settle();
        return this;
    }

    /** The shown views of a class in a window (none looked for inside one found). */
    static <T extends View> void shown(View v, Class<T> cls, List<T> out) {
        if (cls.isInstance(v) && v.isShown()) out.add(cls.cast(v));
        else if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) shown(((ViewGroup) v).getChildAt(i), cls, out);
    }

    /** Toasts shown since the last call. */
    public List<String> toasts() {
        List<Toast> all = shadowOf(app()).getShownToasts();
        List<String> out = new ArrayList<>();
        for (int i = toastsSeen; i < all.size(); i++) {
            out.add(textOf(all.get(i)));
        }
        toastsSeen = all.size();
        return out;
    }

    static String textOf(Toast toast) {
        Set<String> s = new LinkedHashSet<>();
        if (toast.getView() != null) collect(toast.getView(), s, false);
        if (s.isEmpty()) {
            try {
                Field f = org.robolectric.shadows.ShadowToast.class.getDeclaredField("text"); // Toast.makeText's text, kept by Robolectric
                f.setAccessible(true);
                return String.valueOf(f.get(Shadow.extract(toast)));
            } catch (Exception e) {
                return "";
            }
        }
        return String.join(" ", s);
    }

    public String screen() {
        Activity a = activity();
        return a == null ? "(no activity)" : a.getClass().getSimpleName();
    }

    public void png(String file) throws Exception {
        View root = windows().get(windows().size() - 1);
        Bitmap bmp = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Everything the screen shows now, as the driver prints it. */
    public String dump() {
        StringBuilder sb = new StringBuilder("== " + screen());
        if (windows().size() > 1) sb.append(" (+" + (windows().size() - 1) + " window)");
        sb.append("\n");
        for (String t : texts()) sb.append("  ").append(t.replace("\n", " / ")).append("\n");
        for (String t : toasts()) sb.append("  [toast] ").append(t).append("\n");
        for (; outsideSeen < outside.size(); outsideSeen++) {
            Intent i = outside.get(outsideSeen);
            sb.append("  [outside] ").append(i.getAction()).append(" ").append(i.getDataString()).append("\n");
        }
        List<android.webkit.WebView> webs = new ArrayList<>();
        for (View w : windows()) shown(w, android.webkit.WebView.class, webs);
        for (android.webkit.WebView v : webs) sb.append("  [webview] ").append(shadowOf(v).getLastLoadedUrl()).append("\n");
        return sb.toString();
    }

}
