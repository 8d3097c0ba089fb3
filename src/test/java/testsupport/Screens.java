package testsupport;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** What the job tests share: the server stand-in, the app's own screens by their resource names, waiting for replies. */
public final class Screens {
    private Screens() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Starts the server stand-in and points the app's setting at it: call it in @BeforeClass, before the app
     * reads its setting. The first call from a test class puts the server back to its seed, so that what
     * other test classes saved there is forgotten.
     */
    public static StubServer server() {
        StubServer.startForApp();
        StubServer server = StubServer.get();
        Class<?> testClass = StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE)
                .walk(frames -> frames.map(StackWalker.StackFrame::getDeclaringClass)
                        .filter(c -> c.isAnnotationPresent(org.junit.runner.RunWith.class)).findFirst().orElse(null));
        if (testClass != null && !testClass.getName().equals(seededFor)) {
            seededFor = testClass.getName();
            server.store().reset();
        }
        return server;
    }

    private static String seededFor;

    public static int id(String name) {
        int id = app().getResources().getIdentifier(name, "id", app().getPackageName());
        if (id == 0) throw new AssertionError("no id " + name);
        return id;
    }

    public static <T extends View> T view(Activity activity, String idName) {
        T v = activity.findViewById(id(idName));
        if (v == null) throw new AssertionError(idName + " is not on " + activity.getClass().getSimpleName());
        return v;
    }

    public static void type(Activity activity, String idName, String text) {
        type(Screens.<TextView>view(activity, idName), text);
    }

    /** Types into a field as a person does: once a person can reach it (see {@link #reach}). */
    public static void type(TextView v, String text) {
        reach(v);
        v.setText(text);
        idle();
    }

    public static void click(Activity activity, String idName) {
        tap(view(activity, idName));
    }

    /**
     * Taps a view as a person does: the view gets the click once a person can reach it (see {@link #reach}), and the
     * test fails where a person could not.
     */
    public static void tap(View v) {
        reach(v);
        v.performClick();
        idle();
    }

    /**
     * Brings a view before the finger as a person's swipes would (the lists and scroll views around it scrolled to it),
     * after a layout pass of its window on the phone-sized screen, and fails unless it is shown, has a size and lies
     * inside its window.
     */
    public static View reach(View v) {
        String name = v.getClass().getSimpleName();
        if ((v.getId() >>> 24) == 0x7f) name = app().getResources().getResourceEntryName(v.getId());
        if (!v.isAttachedToWindow()) throw new AssertionError(name + " is on no screen");
        View root = v.getRootView();
        java.util.List<Runnable> swipes = new java.util.ArrayList<>();
        View child = v;
        for (android.view.ViewParent p = v.getParent(); p instanceof View; p = p.getParent()) {
            if (p instanceof androidx.recyclerview.widget.RecyclerView) {
                androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) p;
                int position = list.getChildAdapterPosition(child);
                if (position != androidx.recyclerview.widget.RecyclerView.NO_POSITION) swipes.add(() -> list.scrollToPosition(position));
            }
            child = (View) p;
        }
        for (Runnable swipe : swipes) swipe.run();
        layOut(root);
        if (!v.isAttachedToWindow()) throw new AssertionError(name + " leaves the screen when its window is laid out (its list has no room for it)");
        swipeOpen(v);
        v.requestRectangleOnScreen(new android.graphics.Rect(0, 0, v.getWidth(), v.getHeight()), true);
        layOut(root);
        if (!v.isShown()) throw new AssertionError(name + " is not shown");
        if (v.getWidth() <= 0 || v.getHeight() <= 0) throw new AssertionError(name + " has no size (" + v.getWidth() + "x" + v.getHeight() + ")");
        android.graphics.Rect seen = new android.graphics.Rect();
        if (!v.getGlobalVisibleRect(seen) || seen.isEmpty() || !seen.intersect(0, 0, root.getWidth(), root.getHeight()))
            throw new AssertionError(name + " lies outside its window (" + seen + " in " + root.getWidth() + "x" + root.getHeight() + ")");
        return v;
    }

    /** A row's menu lies beside the row, off the screen: a person swipes the row open before tapping an item of it. */
    private static void swipeOpen(View v) {
        android.graphics.Rect seen = new android.graphics.Rect();
        if (v.getGlobalVisibleRect(seen) && seen.left < v.getRootView().getWidth()) return;
        for (android.view.ViewParent p = v.getParent(); p instanceof View; p = p.getParent()) {
            if (p instanceof com.yanzhenjie.recyclerview.SwipeMenuLayout) {
                com.yanzhenjie.recyclerview.SwipeMenuLayout row = (com.yanzhenjie.recyclerview.SwipeMenuLayout) p;
                row.smoothOpenRightMenu(0);
                row.computeScroll();
                return;
            }
            if (p instanceof com.mcxtzhang.swipemenulib.SwipeMenuLayout) {
                ((com.mcxtzhang.swipemenulib.SwipeMenuLayout) p).smoothExpand();
                ShadowLooper.idleMainLooper(300, java.util.concurrent.TimeUnit.MILLISECONDS);
                return;
            }
        }
    }

    /** Lays a window's views out as the phone-sized screen does: an activity's fills the screen, a dialog's or popup's takes its own size. */
    private static void layOut(View root) {
        android.util.DisplayMetrics screen = app().getResources().getDisplayMetrics();
        android.view.ViewGroup.LayoutParams lp = root.getLayoutParams();
        int w = spec(lp == null ? -1 : lp.width, screen.widthPixels);
        int h = spec(lp == null ? -1 : lp.height, screen.heightPixels);
        root.measure(w, h);
        root.layout(root.getLeft(), root.getTop(), root.getLeft() + root.getMeasuredWidth(), root.getTop() + root.getMeasuredHeight());
        idle();
    }

    private static int spec(int size, int screen) {
        if (size >= 0) return View.MeasureSpec.makeMeasureSpec(Math.min(size, screen), View.MeasureSpec.EXACTLY);
        if (size == android.view.ViewGroup.LayoutParams.WRAP_CONTENT) return View.MeasureSpec.makeMeasureSpec(screen, View.MeasureSpec.AT_MOST);
        return View.MeasureSpec.makeMeasureSpec(screen, View.MeasureSpec.EXACTLY);
    }

    /** The text of the toast shown last that shows a text: the home's points toast (积分+5, a toast of its own view, without a text) can follow it. */
    public static String toast() {
        java.util.List<android.widget.Toast> shown = Shadows.shadowOf(app()).getShownToasts();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Object text = org.robolectric.util.ReflectionHelpers.getField(org.robolectric.shadow.api.Shadow.extract(shown.get(i)), "text");
            if (text != null) return text.toString();
        }
        return null;
    }

    public static void idle() {
        ShadowLooper.idleMainLooper();
    }

    /** Lets the server's replies reach the main thread until the condition holds (15 s at most). */
    public static boolean await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) return true;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        ShadowLooper.idleMainLooper();
        return condition.getAsBoolean();
    }

    /** The next screen an activity (or the application) started, once the replies let it start; null if none. */
    public static Intent nextStarted(Activity from) {
        Intent[] found = new Intent[1];
        await(() -> (found[0] = from == null
                ? Shadows.shadowOf(app()).getNextStartedActivity()
                : Shadows.shadowOf(from).getNextStartedActivity()) != null);
        return found[0];
    }

    /**
     * Signs the seed user in through the login screen, as a person does (phone, password, the agreement,
     * the slider captcha's stand-in passing), and returns the main screen the login opens, started.
     */
    public static Activity signIn() {
        return signIn(SEED_PHONE, SEED_PASSWORD);
    }

    /** Signs another seed user in (the other company's: 13900000003, North2024) as {@link #signIn()} does the seed user. */
    public static Activity signIn(String phone, String password) {
        server();
        freshEventBus();
        Intent next = logIn(phone, password);
        // the first requests of a test JVM can take longer than one wait on a busy machine
        for (int i = 0; next == null && i < 3; i++) next = nextStarted(null);
        if (next == null) throw new AssertionError("the login opened no screen");
        return start(next);
    }

    private static android.app.Application busApp;

    /**
     * Robolectric destroys no screen at a test's end, so the screens of earlier tests of the class stay on the
     * app's event bus, reload on this test's events and their late replies land in the next test; the first
     * sign-in of each test starts the app on a new bus.
     */
    private static void freshEventBus() {
        if (busApp == app()) return;
        busApp = app();
        org.robolectric.util.ReflectionHelpers.setStaticField(org.greenrobot.eventbus.EventBus.class, "defaultInstance", null);
    }

    /** The login screen, started as the app starts it. */
    public static Activity loginScreen() {
        return start(new Intent(app(), com.evtevia.trip.business.login.ui.activity.NewLoginActivity.class));
    }

    /**
     * Logs in on the login screen with a phone and password (the agreement ticked, the slider captcha's stand-in
     * passing); the screen the login opens, or null.
     */
    public static Intent logIn(String phone, String password) {
        Activity login = loginScreen();
        type(login, "account_input_phone_view", phone);
        type(login, "account_input_pwd_view", password);
        click(login, "check");
        com.dx.mobile.captcha.DXCaptchaView.passToken = "slider-passed";
        click(login, "fa_account_login_view");
        return nextStarted(login);
    }

    /** Signs the seed user in and opens the settings the way the "Mine" tab does. */
    public static Activity settings() {
        Activity main = signIn();
        navigation.ActivityJump.openSetting(main);
        return start(nextStarted(main));
    }

    /** The next screen started, letting the clock run on (screens opened after a delay, such as a logout's). */
    public static Intent nextStartedAsTimePasses() {
        Intent[] found = new Intent[1];
        await(() -> {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            return (found[0] = Shadows.shadowOf(app()).getNextStartedActivity()) != null;
        });
        return found[0];
    }

    /**
     * The next screen of a class that the app started, once the replies let it start (15 s at most); screens
     * of other classes started meanwhile (the main screen's own) are passed over.
     */
    public static Intent started(Class<?> screen) {
        Intent[] found = new Intent[1];
        await(() -> {
            Intent next;
            while ((next = Shadows.shadowOf(app()).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName())) {
                    found[0] = next;
                    return true;
                }
            }
            return false;
        });
        if (found[0] == null) throw new AssertionError(screen.getSimpleName() + " was not started");
        return found[0];
    }

    /** The next screen of a class that the app started (see {@link #started}), started. */
    public static <A extends Activity> A open(Class<A> screen) {
        return start(started(screen));
    }

    /** Lets the app's requests and their replies run for a while (for screens that show nothing when they land). */
    public static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        await(() -> System.currentTimeMillis() >= end);
    }

    /** Forgets the screens started so far and not looked at (starts are recorded application-wide). */
    public static void forgetStarted() {
        while (Shadows.shadowOf(app()).getNextStartedActivity() != null) {
            // dropped
        }
    }

    /** Clicks the view of a resource name and starts the screen it opened. */
    public static <A extends Activity> A openBy(Activity from, String idName) {
        click(from, idName);
        Intent next = nextStarted(from);
        if (next == null) throw new AssertionError(idName + " opened nothing");
        return start(next);
    }

    /** The text a TextView of a resource name shows. */
    public static String text(Activity activity, String idName) {
        return Screens.<TextView>view(activity, idName).getText().toString();
    }

    /** Shows a tab of the main screen (0 home, 1 trips, 2 information, 3 service, 4 mine) as a tap on the bottom bar does; returns the main screen. */
    public static Activity tab(Activity main, int index) {
        com.daltaza.fkb.saas.android.view.BottomBar bar = view(main, "bottombar");
        homeRefreshed(main);
        tap(bar.getTab(index));
        return main;
    }

    /** The phone's location: allowed to the app, its fix from now on at a place (latitude, longitude). */
    public static void locateAt(double latitude, double longitude) {
        Shadows.shadowOf(app()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        android.location.LocationManager lm = (android.location.LocationManager) app().getSystemService(android.content.Context.LOCATION_SERVICE);
        android.location.Location fix = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(System.currentTimeMillis());
        Shadows.shadowOf(lm).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
        Shadows.shadowOf(lm).setLastKnownLocation(android.location.LocationManager.GPS_PROVIDER, fix);
    }

    /** The main screen's home page list, once it shows an entry (a grid or business item) of a name. */
    public static androidx.recyclerview.widget.RecyclerView homeWith(Activity main, String entry) {
        androidx.recyclerview.widget.RecyclerView home = view(main, "home_page_recycler_view");
        homeRefreshed(main);
        if (!await(() -> RowViews.find(RowViews.laidOut(home), entry) != null)) throw new AssertionError("the home page offers no " + entry);
        return home;
    }

    /** The home refreshes itself when shown, and its reply rebuilds the home list and the tabs: a person taps once it is done. */
    private static void homeRefreshed(Activity main) {
        com.scwang.smartrefresh.layout.SmartRefreshLayout refresh = main.findViewById(id("home_page_refresh_layout"));
        if (refresh != null) await(() -> !refresh.isRefreshing());
    }

    /** Taps an entry of the main screen's home page, as a person does. */
    public static void tapHome(Activity main, String entry) {
        RowViews.clickText(RowViews.laidOut(homeWith(main, entry)), entry);
    }

    /** Taps a business entry of the home page and picks the application CC2025002 in the trip list it opens. */
    public static void pickTrip(androidx.recyclerview.widget.RecyclerView home, String entry) {
        pickTrip(home, entry, "CC2025002");
    }

    /** Taps a business entry of the home page and picks an application in the trip list it opens. */
    public static void pickTrip(androidx.recyclerview.widget.RecyclerView home, String entry, String application) {
        RowViews.clickText(RowViews.laidOut(home), entry);
        android.app.Dialog trips = RowViews.onTop(d -> d.findViewById(id("bld_recycler_view")) != null
                && RowViews.rows(d.findViewById(id("bld_recycler_view"))).contains(application));
        tap(RowViews.rowWith(trips.findViewById(id("bld_recycler_view")), application));
        tap(trips.findViewById(id("bld_confirm_btn")));
    }

    /** The album hands back a picture the user picked (a small JPEG file), as the picture selector returns it. */
    public static void pickFromAlbum(Activity screen, String name) throws java.io.IOException {
        Intent album = nextStarted(screen);
        if (album == null) throw new AssertionError("no album was opened");
        java.io.File picked = new java.io.File(screen.getCacheDir(), name);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picked)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE0, 1, 2, 3, 4, (byte) 0xFF, (byte) 0xD9});
        }
        com.luck.picture.lib.entity.LocalMedia media = new com.luck.picture.lib.entity.LocalMedia();
        media.setPath(picked.getPath());
        media.setMimeType("image/jpeg");
        java.util.List<com.luck.picture.lib.entity.LocalMedia> result = new java.util.ArrayList<>();
        result.add(media);
        Shadows.shadowOf(screen).receiveResult(album, Activity.RESULT_OK, com.luck.picture.lib.PictureSelector.putIntentResult(result));
        idle();
    }

    public static final String SEED_PHONE = "13800000001";
    public static final String SEED_PASSWORD = "Passw0rd!";

    /** Starts the screen an intent names, as the system would. */
    @SuppressWarnings("unchecked")
    public static <A extends Activity> A start(Intent intent) {
        try {
            Class<A> type = (Class<A>) Class.forName(intent.getComponent().getClassName());
            A a = Robolectric.buildActivity(type, intent).setup().get();
            idle();
            return a;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
