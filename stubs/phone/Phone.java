/*
 * Plays the Android system around Robolectric activities for the app tests, keeping one back stack
 * and answering for other apps, the user and the web engine. Unlike a device, it opens no other
 * app, shows no permission dialog and evaluates no JavaScript.
 */
package phone;

import android.app.Activity;
import android.app.Application;
import android.app.IntentService;
import android.app.Service;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.alibaba.sdk.android.imageLoader.ImageLoader;
import com.evdevex.android.main.data.manager.UserManager;
import com.squareup.picasso.Picasso;

import server.Server;

import static org.robolectric.Shadows.shadowOf;

/**
 * Stand-in for the phone the app runs on. Robolectric runs the activities; this class plays the
 * system around them: it starts the launcher activity from the manifest, keeps the back stack
 * (started activities, finish, results, CLEAR_TOP / SINGLE_TOP, singleTop / singleTask), runs
 * started services, answers permission requests as a user allowing them (unless told to refuse),
 * records the intents that leave the app (share, call, camera, browser), answers a camera or
 * gallery request with a given picture, keeps the device's pictures (PictureStore), and prints
 * what is on the screen.
 * Before the app starts it points the app's "server" and "oss" settings at the stand-in server.
 */
public class Phone {
    /** The window's own frame, printed by no screen. */
    private static final Set<String> FRAME = new HashSet<>(Arrays.asList("action_bar_root", "content"));
    private static final String[] WORKERS = {"RxIoScheduler", "RxComputationScheduler", "RxNewThreadScheduler",
            "OkHttp", "Picasso", "AsyncTask", "DownloadThread", "oss-android"};

    /** One activity on the back stack and who started it for a result. */
    static class Screen {
        ActivityController<? extends Activity> controller;
        Activity activity;
        Intent intent;
        Screen requester;
        int requestCode = -1;
        ShadowActivity.PermissionsRequest answered;
    }

    /** The phone's clock when it was last used: a later start goes on from there, never back. */
    private static long sClock;
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<Screen> stack = new ArrayList<>();
    private final Set<String> refused = new HashSet<>();
    private final List<String> left = new ArrayList<>();
    private final List<Intent> leftIntents = new ArrayList<>();
    private int toastsPrinted;
    private Screen captureRequester;
    private int captureCode;
    private Intent captureIntent;

    /**
     * Points the app at the stand-in server and starts the launcher activity.
     */
    public Phone start() {
        // A new start: the backend's data as seeded, no user in the app's memory, and the clock on
        // from where it was.
        if (sClock > SystemClock.elapsedRealtime()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(sClock - SystemClock.elapsedRealtime() + 1000));
        }
        Server.reset();
        UserManager.getInstance().clearUserInfo();
        Robolectric.setupContentProvider(PictureStore.class, MediaStore.AUTHORITY);
        app.getSharedPreferences("ygs_preference", 0).edit().putString("server", Server.url())
                .putString("oss", Server.url().substring(0, Server.url().length() - 1)).commit();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
        ActivityInfo info = found.get(0).activityInfo;
        main.setComponent(new ComponentName(info.packageName, info.name));
        launch(main, null, -1);
        settle();
        return this;
    }

    /** The permissions a user refuses from now on. */
    public void refuse(String... permissions) {
        refused.addAll(Arrays.asList(permissions));
        shadowOf(app).denyPermissions(permissions);
    }

    public void allow(String... permissions) {
        refused.removeAll(Arrays.asList(permissions));
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).activity;
    }

    /** The intents that left the app, oldest first. */
    public List<Intent> leftIntents() {
        return leftIntents;
    }

    /** Runs one command line of the start command's language. */
    public void command(String line) throws Exception {
        String[] parts = line.trim().split("\\s+", 3);
        switch (parts[0]) {
            case "screen":
                break;
            case "tap":
                tap(line.trim().substring(4).trim());
                break;
            case "type":
                type(parts[1], parts.length > 2 ? parts[2] : "");
                break;
            case "item":
                item(parts[1], Integer.parseInt(parts[2].trim()));
                break;
            case "pull":
                pull(parts[1]);
                break;
            case "back":
                back();
                break;
            case "scrollToEnd":
                scrollToEnd(parts[1]);
                break;
            case "js":
                String[] js = line.trim().split("\\s+");
                Object result = js(js[1], js[2], Arrays.copyOfRange(js, 3, js.length));
                if (result != null) {
                    System.out.println("js returned: " + result);
                }
                break;
            case "photo":
                photo(line.trim().substring(6).trim());
                break;
            case "gallery":
                gallery(line.trim().substring(8).trim());
                break;
            case "link":
                link(parts[1]);
                break;
            default:
                throw new IllegalArgumentException("unknown command: " + parts[0]);
        }
    }

    // ---- the user's acts ----

    public void tap(String target) {
        pause();
        View view = find(target);
        if (view == null) {
            throw new IllegalArgumentException("nothing shown as " + target);
        }
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.isClickable()) {
                // a disabled control takes the tap and does nothing, as on a phone
                if (v.isEnabled()) {
                    v.performClick();
                }
                settle();
                return;
            }
            if (v.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                settle();
                return;
            }
        }
        view.performClick();
        settle();
    }

    public void type(String id, String text) {
        pause();
        View view = find(id);
        if (!(view instanceof EditText)) {
            throw new IllegalArgumentException("no text field " + id);
        }
        view.requestFocus();
        ((EditText) view).setText(text);
        settle();
    }

    public void item(String id, int row) {
        pause();
        View view = find(id);
        if (!(view instanceof ViewPager) && view instanceof ViewGroup && ((ViewGroup) view).getChildAt(0) instanceof ViewPager) {
            // A widget around a pager (a banner carousel): its pages are the rows.
            view = ((ViewGroup) view).getChildAt(0);
        }
        if (view instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) view;
            if (row < list.getFirstVisiblePosition() || row > list.getLastVisiblePosition()) {
                list.setSelection(row);
                idle();
            }
            View child = list.getChildAt(row - list.getFirstVisiblePosition());
            if (child.hasOnClickListeners()) {
                // A row that takes its own clicks gets them, as on a device.
                child.performClick();
            } else {
                list.performItemClick(child, row, list.getItemIdAtPosition(row));
            }
        } else if (view instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) view;
            list.scrollToPosition(row);
            idle();
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(row);
            if (holder == null) {
                throw new IllegalArgumentException(id + " has no row " + row);
            }
            View clickable = firstClickable(holder.itemView);
            (clickable != null ? clickable : holder.itemView).performClick();
        } else if (view instanceof ViewPager) {
            // A pager's row is its page: turned to, then clicked where it can be.
            ViewPager pager = (ViewPager) view;
            pager.setCurrentItem(row, false);
            idle();
            for (int i = 0; i < pager.getChildCount(); i++) {
                View page = pager.getChildAt(i);
                if (isCurrentPage(pager, page)) {
                    View clickable = firstClickable(page);
                    (clickable != null ? clickable : page).performClick();
                }
            }
        } else {
            throw new IllegalArgumentException("no list " + id);
        }
        settle();
    }

    /** Whether a pager's child is the page of its current item. */
    private static boolean isCurrentPage(ViewPager pager, View child) {
        try {
            Method infoForChild = ViewPager.class.getDeclaredMethod("infoForChild", View.class);
            infoForChild.setAccessible(true);
            Object info = infoForChild.invoke(pager, child);
            if (info == null) {
                return false;
            }
            Field position = info.getClass().getDeclaredField("position");
            position.setAccessible(true);
            return position.getInt(info) == pager.getCurrentItem();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A group's children; of a pager, only the page on screen unless offScreen. */
    private static List<View> children(ViewGroup group, boolean offScreen) {
        List<View> children = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (offScreen || !(group instanceof ViewPager) || isCurrentPage((ViewPager) group, child)) {
                children.add(child);
            }
        }
        return children;
    }

    private static View firstClickable(View view) {
        if (view.isClickable()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = firstClickable(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Pulls a list down from its top, as a user does to refresh it. */
    public void pull(String id) {
        pause();
        View view = find(id);
        if (view instanceof SwipeRefreshLayout) {
            // It tells its listener when its spinner's animation ends, which no frame drives here.
            try {
                Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
                listener.setAccessible(true);
                ((SwipeRefreshLayout.OnRefreshListener) listener.get(view)).onRefresh();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            settle();
            return;
        }
        float x = view.getWidth() / 2f;
        float step = 30 * view.getResources().getDisplayMetrics().density;
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 1, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, 1 + i * step, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, x, 1 + 10 * step, 0));
        settle();
    }

    /** Scrolls a list to its end, as a user reading on would; lists load their next page so. */
    public void scrollToEnd(String id) {
        View view = find(id);
        if (view instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) view;
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            list.scrollBy(0, 10);
        } else if (view instanceof AbsListView) {
            AbsListView list = (AbsListView) view;
            list.setSelection(list.getCount() - 1);
        }
        settle();
    }

    /** The back key, pressed and released on the top-most window. */
    public void back() {
        pause();
        KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        KeyEvent up = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);
        Object owner = owner(windows().get(0));
        // A shown popup is dismissed by back whatever its settings; on Android a PopupWindow that
        // is not focusable does not get the back key, which then goes to the activity.
        if (owner instanceof PopupWindow) {
            ((PopupWindow) owner).dismiss();
        } else if (owner instanceof android.app.Dialog) {
            ((android.app.Dialog) owner).dispatchKeyEvent(down);
            ((android.app.Dialog) owner).dispatchKeyEvent(up);
        } else {
            top().dispatchKeyEvent(down);
            top().dispatchKeyEvent(up);
        }
        settle();
    }

    /** Calls a JavaScript interface of the shown WebView, as its page would. */
    public Object js(String name, String method, String... args) throws Exception {
        WebView web = webView();
        if (web == null) {
            throw new IllegalArgumentException("no web page shown");
        }
        Object bridge = shadowOf(web).getJavascriptInterface(name);
        if (bridge == null) {
            throw new IllegalArgumentException("the page has no interface " + name);
        }
        for (Method m : bridge.getClass().getMethods()) {
            if (m.getName().equals(method) && m.getParameterTypes().length == args.length) {
                Object[] values = new Object[args.length];
                Class<?>[] types = m.getParameterTypes();
                for (int i = 0; i < args.length; i++) {
                    values[i] = types[i] == int.class ? Integer.valueOf(args[i])
                            : types[i] == long.class ? Long.valueOf(args[i])
                            : types[i] == boolean.class ? Boolean.valueOf(args[i]) : args[i];
                }
                Object result = m.invoke(bridge, values);
                settle();
                return result;
            }
        }
        throw new IllegalArgumentException(name + " has no method " + method + " with " + args.length + " arguments");
    }

    /** Follows a link of the shown page, as a tap on it; an address may be relative to the page. */
    public void link(String address) {
        WebView web = webView();
        if (web == null) {
            throw new IllegalArgumentException("no web page shown");
        }
        String url = URI.create(web.getUrl()).resolve(address).toString();
        android.webkit.WebViewClient client = shadowOf(web).getWebViewClient();
        if (client == null || !client.shouldOverrideUrlLoading(web, url)) {
            web.loadUrl(url);
        }
        settle();
    }

    /** Answers the camera or gallery that the app asked for with this picture. */
    public void photo(String path) throws Exception {
        if (captureIntent == null) {
            throw new IllegalStateException("the app asked for no camera or gallery");
        }
        File picture = new File(path);
        Intent data = null;
        Uri out = captureIntent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        if (MediaStore.ACTION_IMAGE_CAPTURE.equals(captureIntent.getAction()) && out != null) {
            try (InputStream in = Files.newInputStream(picture.toPath());
                 OutputStream os = "file".equals(out.getScheme()) ? Files.newOutputStream(new File(out.getPath()).toPath())
                         : app.getContentResolver().openOutputStream(out)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    os.write(buffer, 0, n);
                }
            }
        } else {
            data = new Intent().setData(Uri.fromFile(picture.getAbsoluteFile()));
        }
        Screen requester = captureRequester;
        captureIntent = null;
        if (stack.contains(requester)) {
            shadowOf(requester.activity).callOnActivityResult(captureCode, Activity.RESULT_OK, data);
        }
        settle();
    }

    /** Puts a picture file into the device's pictures, as a photo the user took earlier. */
    public void gallery(String path) throws Exception {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, new File(path).getName());
        Uri row = app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        try (OutputStream out = app.getContentResolver().openOutputStream(row)) {
            Files.copy(Paths.get(path), out);
        }
    }

    /** A user's moment between two acts: the app's clock moves on a second. */
    private void pause() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    // ---- the system's part ----

    /**
     * Lets the app run until it waits for the user again: the main looper and the app's worker
     * threads are idle, and every started activity, service, permission request and finish is
     * handled.
     */
    public void settle() {
        boolean changed = true;
        for (int round = 0; changed && round < 50; round++) {
            changed = false;
            idle();
            changed = loadPages();
            Intent service;
            while ((service = shadowOf(app).getNextStartedService()) != null) {
                runService(service);
                changed = true;
            }
            for (Screen screen : new ArrayList<>(stack)) {
                ShadowActivity.PermissionsRequest request = shadowOf(screen.activity).getLastRequestedPermission();
                if (request != null && request != screen.answered) {
                    screen.answered = request;
                    answer(screen, request);
                    changed = true;
                }
            }
            ShadowActivity.IntentForResult started;
            while ((started = shadowOf(app).getNextStartedActivityForResult()) != null) {
                start(started.intent, started.requestCode);
                changed = true;
            }
            for (Screen screen : new ArrayList<>(stack)) {
                if (screen.activity.isFinishing() && stack.contains(screen)) {
                    finish(screen);
                    changed = true;
                }
            }
        }
        sClock = SystemClock.elapsedRealtime();
    }

    /** Per WebView, what the engine last answered: the address loaded, the page shown, the reloads. */
    private final Map<WebView, Object[]> pages = new WeakHashMap<>();

    /**
     * Plays the web engine, which renders nothing here: a page a WebView loads is taken into its
     * history and its start, title (from the page the server gives) and finish go to the app's
     * clients, as they do when going back or reloading. A "javascript:" address runs in the page
     * shown, which stays.
     */
    private boolean loadPages() {
        boolean changed = false;
        for (Screen screen : new ArrayList<>(stack)) {
            for (WebView web : webViews(screen.activity.getWindow().getDecorView(), new ArrayList<WebView>())) {
                ShadowWebView shadow = shadowOf(web);
                String loaded = shadow.getLastLoadedUrl();
                Object[] seen = pages.get(web);
                if (loaded == null || seen != null && seen[0] == loaded && seen[1] == web.getUrl()
                        && (int) seen[2] == shadow.getReloadInvocations()) {
                    continue;
                }
                // No script is evaluated here: a javascript: load only has the shadow's address
                // set back to the page shown, where a real WebView runs the script in that page.
                if (seen != null && seen[0] != loaded && loaded.startsWith("javascript:")) {
                    try {
                        Field page = ShadowWebView.class.getDeclaredField("originalUrl");
                        page.setAccessible(true);
                        page.set(shadow, seen[1]);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException(e);
                    }
                    pages.put(web, new Object[]{loaded, seen[1], seen[2]});
                    continue;
                }
                if (seen == null || seen[0] != loaded) {
                    shadow.pushEntryToHistory(loaded);
                }
                String url = web.getUrl();
                pages.put(web, new Object[]{loaded, url, shadow.getReloadInvocations()});
                if (shadow.getWebViewClient() != null) {
                    shadow.getWebViewClient().onPageStarted(web, url, null);
                }
                if (shadow.getWebChromeClient() != null) {
                    shadow.getWebChromeClient().onReceivedTitle(web, title(url));
                }
                if (shadow.getWebViewClient() != null) {
                    shadow.getWebViewClient().onPageFinished(web, url);
                }
                changed = true;
            }
        }
        return changed;
    }

    private static List<WebView> webViews(View view, List<WebView> found) {
        if (view instanceof WebView) {
            found.add((WebView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                webViews(((ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }

    /** A page's title as its server gives it, or its address when it has none. */
    private static String title(String url) {
        // The title comes from a separate request for the page's title element, not from rendering
        // it; a page that cannot be fetched or has no title gets its address.
        try (InputStream in = new URL(url).openStream()) {
            Matcher title = Pattern.compile("<title>(.*?)</title>").matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            if (title.find()) {
                return title.group(1);
            }
        } catch (Exception e) {
            // a page that does not open has its address for a title
        }
        return url;
    }

    /** Runs the main looper until neither it nor the app's worker threads have work. */
    public void idle() {
        long deadline = System.currentTimeMillis() + 15000;
        int quiet = 0;
        while (System.currentTimeMillis() < deadline && quiet < 3) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (workersBusy()) {
                quiet = 0;
            } else if (shadowOf(Looper.getMainLooper()).isIdle()) {
                quiet++;
            }
            // A worker handed a task shows as running only once it gets the CPU, which on a busy
            // machine takes a while: the quiet rounds are spaced so that it is seen.
            try {
                Thread.sleep(40);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    private boolean workersBusy() {
        if (imagesLoading()) {
            return true;
        }
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getState() != Thread.State.RUNNABLE && thread.getState() != Thread.State.BLOCKED) {
                continue;
            }
            for (String worker : WORKERS) {
                if (thread.getName().startsWith(worker)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Whether an image the app asked for is still on its way (Picasso hands results on in batches). */
    private static boolean imagesLoading() {
        try {
            Field picasso = ImageLoader.class.getDeclaredField("picasso");
            picasso.setAccessible(true);
            Field actions = Picasso.class.getDeclaredField("targetToAction");
            actions.setAccessible(true);
            return picasso.get(null) != null && !((Map<?, ?>) actions.get(picasso.get(null))).isEmpty();
        } catch (ReflectiveOperationException e) {
            return false;
        }
    }

    private void start(Intent intent, int requestCode) {
        Screen requester = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        ComponentName component = intent.getComponent();
        if (component == null) {
            ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
            if (info != null && app.getPackageName().equals(info.activityInfo.packageName)) {
                component = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
                intent.setComponent(component);
            }
        }
        // The permission dialog is never shown: the request is answered later in settle from the
        // activity's last requested permission, as a user would answer it.
        if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction())) {
            return;
        }
        if (component == null || !app.getPackageName().equals(component.getPackageName())) {
            // An intent for another app, such as a chooser, a call or a camera, is only recorded
            // and no activity opens, unlike on a device; a camera or gallery request waits for
            // photo to answer it.
            leave(intent, requester, requestCode);
            return;
        }
        int mode = launchMode(component);
        int flags = intent.getFlags();
        Screen existing = null;
        // One stack stands for all tasks, so the newest instance of the class is the one reused;
        // task affinities and singleInstance's own task are not played.
        for (Screen screen : stack) {
            if (screen.activity.getClass().getName().equals(component.getClassName())) {
                existing = screen;
            }
        }
        // CLEAR_TASK empties the stack here on its own; on Android it takes effect only together
        // with FLAG_ACTIVITY_NEW_TASK.
        if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            for (Screen screen : new ArrayList<>(stack)) {
                remove(screen);
            }
            launch(intent, requester, requestCode);
        } else if (existing != null && ((flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 || mode == ActivityInfo.LAUNCH_SINGLE_TASK)) {
            boolean wasTop = existing == requester;
            while (stack.get(stack.size() - 1) != existing) {
                remove(stack.get(stack.size() - 1));
            }
            if ((flags & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0 || mode != ActivityInfo.LAUNCH_MULTIPLE) {
                if (wasTop) {
                    existing.controller.pause().newIntent(intent).resume();
                } else {
                    existing.controller.newIntent(intent).restart().resume();
                }
            } else {
                remove(existing);
                launch(intent, requester, requestCode);
            }
        } else if (existing != null && existing == requester
                && ((flags & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0 || mode == ActivityInfo.LAUNCH_SINGLE_TOP)) {
            existing.controller.pause().newIntent(intent).resume();
        } else {
            launch(intent, requester, requestCode);
        }
    }

    private int launchMode(ComponentName component) {
        try {
            return app.getPackageManager().getActivityInfo(component, 0).launchMode;
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(component.getClassName() + " is not in the manifest");
        }
    }

    @SuppressWarnings("unchecked")
    private void launch(Intent intent, Screen requester, int requestCode) {
        Screen below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (below != null) {
            below.controller.pause();
        }
        Screen screen = new Screen();
        screen.intent = intent;
        screen.requester = requestCode >= 0 ? requester : null;
        screen.requestCode = requestCode;
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            screen.controller = Robolectric.buildActivity(type, intent);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        screen.activity = screen.controller.get();
        stack.add(screen);
        screen.controller.setup();
        if (below != null) {
            below.controller.stop();
        }
    }

    /** An activity that finished: its result goes to its requester, the one below comes back. */
    private void finish(Screen screen) {
        boolean wasTop = screen == stack.get(stack.size() - 1);
        if (wasTop) {
            screen.controller.pause();
        }
        stack.remove(screen);
        if (screen.requester != null && stack.contains(screen.requester)) {
            ShadowActivity shadow = shadowOf(screen.activity);
            shadowOf(screen.requester.activity).callOnActivityResult(screen.requestCode, shadow.getResultCode(), shadow.getResultIntent());
        }
        if (wasTop && !stack.isEmpty()) {
            stack.get(stack.size() - 1).controller.restart().resume();
        }
        screen.controller.stop().destroy();
    }

    /** Closes a screen without a result, as CLEAR_TOP and CLEAR_TASK do. */
    private void remove(Screen screen) {
        if (screen == stack.get(stack.size() - 1)) {
            screen.controller.pause().stop();
        }
        stack.remove(screen);
        screen.activity.finish();
        screen.controller.destroy();
    }

    private void leave(Intent intent, Screen requester, int requestCode) {
        String action = intent.getAction();
        if (MediaStore.ACTION_IMAGE_CAPTURE.equals(action) || Intent.ACTION_GET_CONTENT.equals(action) || Intent.ACTION_PICK.equals(action)) {
            captureRequester = requester;
            captureCode = requestCode;
            captureIntent = intent;
        }
        leftIntents.add(intent);
        left.add(describe(intent));
    }

    private static String describe(Intent intent) {
        StringBuilder sb = new StringBuilder(String.valueOf(intent.getAction()));
        if (intent.getData() != null) {
            sb.append(' ').append(intent.getData());
        }
        if (intent.getType() != null) {
            sb.append(" type=").append(intent.getType());
        }
        Bundle extras = intent.getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) {
                Object value = extras.get(key);
                sb.append(' ').append(key.replace("android.intent.extra.", "")).append('=')
                        .append(value instanceof Intent ? "[" + describe((Intent) value) + "]" : value);
            }
        }
        return sb.toString();
    }

    private void runService(Intent intent) {
        try {
            Class<?> type = Class.forName(intent.getComponent().getClassName());
            if (IntentService.class.isAssignableFrom(type)) {
                // An IntentService's intent is handled at once on the calling thread, where
                // Android hands it to the service's worker thread.
                Robolectric.buildIntentService(type.asSubclass(IntentService.class), intent).create().handleIntent().destroy();
            } else {
                Robolectric.buildService(type.asSubclass(Service.class), intent).create().startCommand(0, 1);
            }
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private void answer(Screen screen, ShadowActivity.PermissionsRequest request) {
        int[] results = new int[request.requestedPermissions.length];
        for (int i = 0; i < results.length; i++) {
            String permission = request.requestedPermissions[i];
            if (refused.contains(permission)) {
                results[i] = PackageManager.PERMISSION_DENIED;
            } else {
                // Each permission not refused is granted at once, with no dialog, as if the user
                // allowed it.
                shadowOf(app).grantPermissions(permission);
                results[i] = PackageManager.PERMISSION_GRANTED;
            }
        }
        screen.activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    // ---- what is on the screen ----

    /** The shown windows of the top activity, top-most first: popups and dialogs, then the activity. */
    private List<View> windows() {
        List<View> shown = new ArrayList<>();
        Activity top = top();
        if (top == null) {
            return shown;
        }
        View decor = top.getWindow().getDecorView();
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            Field params = global.getDeclaredField("mParams");
            params.setAccessible(true);
            List<?> roots = new ArrayList<>((List<?>) views.get(instance));
            List<?> layouts = new ArrayList<>((List<?>) params.get(instance));
            for (int i = roots.size() - 1; i >= 0; i--) {
                View root = (View) roots.get(i);
                WindowManager.LayoutParams lp = (WindowManager.LayoutParams) layouts.get(i);
                if (root == decor || !root.isShown() || lp.type == WindowManager.LayoutParams.TYPE_TOAST) {
                    continue;
                }
                if (lp.token == null || lp.token == decor.getWindowToken()
                        || lp.token == top.getWindow().getAttributes().token) {
                    shown.add(root);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        shown.add(decor);
        return shown;
    }

    /** The Dialog or PopupWindow that a window belongs to, if any. */
    private Object owner(View root) {
        for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.getWindow() != null && dialog.getWindow().getDecorView() == root) {
                return dialog;
            }
        }
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        if (popup != null && popup.isShowing() && popup.getContentView() != null
                && popup.getContentView().getRootView() == root) {
            return popup;
        }
        return null;
    }

    /** A shown view by id name, or by its text, in the top-most window that has it. */
    public View find(String target) {
        int id = app.getResources().getIdentifier(target, "id", app.getPackageName());
        // Pages of a pager that are off screen are searched last, as a user would swipe to them.
        for (boolean offScreen : new boolean[]{false, true}) {
            for (View root : windows()) {
                View found = id != 0 ? findShown(root, view -> view.getId() == id, offScreen) : null;
                if (found == null) {
                    found = findText(root, target, true, offScreen);
                }
                if (found == null) {
                    found = findText(root, target, false, offScreen);
                }
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first shown view, depth first, that is wanted; of a pager, only its page on screen unless offScreen. */
    private static View findShown(View view, Predicate<View> wanted, boolean offScreen) {
        if (!view.isShown()) {
            return null;
        }
        if (wanted.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (View child : children((ViewGroup) view, offScreen)) {
                View found = findShown(child, wanted, offScreen);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View findText(View root, String text, boolean exact, boolean offScreen) {
        return findShown(root, view -> {
            if (!(view instanceof TextView)) {
                return false;
            }
            String shown = ((TextView) view).getText().toString().trim();
            return exact ? shown.equals(text) : shown.contains(text);
        }, offScreen);
    }

    public WebView webView() {
        for (View root : windows()) {
            WebView web = (WebView) findShown(root, view -> view instanceof WebView, false);
            if (web != null) {
                return web;
            }
        }
        return null;
    }

    /**
     * The screen as text: the top activity, the views of its window and of any open dialog or
     * popup, the toasts shown since the last print, the address a WebView loaded, and the
     * intents that left the app since the last print.
     */
    public String screen() {
        StringBuilder sb = new StringBuilder();
        Activity top = top();
        sb.append("== ").append(top == null ? "(no activity)" : top.getClass().getName()).append('\n');
        for (View root : windows()) {
            Object owner = owner(root);
            if (owner != null) {
                sb.append("-- ").append(owner instanceof PopupWindow ? "popup" : "dialog").append('\n');
            }
            print(root, 1, sb);
        }
        List<Toast> toasts = shadowOf(app).getShownToasts();
        for (int i = toastsPrinted; i < toasts.size(); i++) {
            sb.append("toast: ").append(toastText(toasts.get(i))).append('\n');
        }
        toastsPrinted = toasts.size();
        WebView web = webView();
        if (web != null) {
            sb.append("web: ").append(web.getUrl()).append('\n');
            String ran = shadowOf(web).getLastLoadedUrl();
            if (ran != null && ran.startsWith("javascript:")) {
                sb.append("web ran: ").append(ran).append('\n');
            }
        }
        for (String intent : left) {
            sb.append("left the app: ").append(intent).append('\n');
        }
        left.clear();
        return sb.toString();
    }

    private static String toastText(Toast toast) {
        if (toast.getView() != null) {
            StringBuilder sb = new StringBuilder();
            collectText(toast.getView(), sb);
            return sb.toString().trim();
        }
        try {
            Object shadow = Shadow.extract(toast);
            Field text = shadow.getClass().getDeclaredField("text");
            text.setAccessible(true);
            return String.valueOf(text.get(shadow));
        } catch (ReflectiveOperationException e) {
            return "";
        }
    }

    private static void collectText(View view, StringBuilder sb) {
        if (view instanceof TextView) {
            sb.append(((TextView) view).getText()).append(' ');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectText(((ViewGroup) view).getChildAt(i), sb);
            }
        }
    }

    private void print(View view, int depth, StringBuilder sb) {
        if (!view.isShown()) {
            return;
        }
        String line = describe(view);
        if (line != null) {
            for (int i = 0; i < depth; i++) {
                sb.append("  ");
            }
            sb.append(line).append('\n');
            depth++;
        }
        if (view instanceof WebView || !(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (group instanceof ViewPager && !isCurrentPage((ViewPager) group, child)) {
                continue;
            }
            if (group instanceof AdapterView || group instanceof RecyclerView) {
                int row = group instanceof AdapterView ? ((AdapterView<?>) group).getFirstVisiblePosition() + i
                        : ((RecyclerView) group).getChildAdapterPosition(child);
                for (int d = 0; d < depth; d++) {
                    sb.append("  ");
                }
                sb.append("row ").append(row).append(":\n");
                print(child, depth + 1, sb);
            } else {
                print(child, depth, sb);
            }
        }
    }

    private String describe(View view) {
        String name = null;
        if (view.getId() != View.NO_ID) {
            try {
                name = app.getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException e) {
                name = null;
            }
            if (FRAME.contains(name)) {
                return null;
            }
        }
        String text = null;
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            if (tv.getText().length() > 0) {
                text = "\"" + tv.getText().toString().replace('\n', ' ') + "\"";
            } else if (tv.getHint() != null && tv.getHint().length() > 0) {
                text = "hint \"" + tv.getHint() + "\"";
            }
        }
        if (name != null && view instanceof ImageView && ((ImageView) view).getDrawable() != null
                && shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId() > 0) {
            // a picture that tells a state (a course's icon): its name
            text = "[" + app.getResources().getResourceEntryName(shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId()) + "]";
        }
        boolean list = view instanceof AdapterView || view instanceof RecyclerView;
        if (name == null && text == null && !list && !(view instanceof WebView)) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        if (name != null) {
            sb.append(name).append(' ');
        }
        sb.append(view.getClass().getSimpleName());
        if (text != null) {
            sb.append(' ').append(text);
        }
        if (!view.isEnabled()) {
            sb.append(" (disabled)");
        }
        if (view instanceof Checkable && ((Checkable) view).isChecked()) {
            sb.append(" (checked)");
        }
        if (view.isSelected()) {
            sb.append(" (selected)");
        }
        return sb.toString();
    }

}
