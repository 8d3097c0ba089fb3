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
        TextView v = view(activity, idName);
        v.setText(text);
        idle();
    }

    public static void click(Activity activity, String idName) {
        View v = view(activity, idName);
        v.performClick();
        idle();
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
        server();
        Activity login = start(new Intent(app(), com.evtevia.trip.business.login.ui.activity.NewLoginActivity.class));
        type(login, "account_input_phone_view", SEED_PHONE);
        type(login, "account_input_pwd_view", SEED_PASSWORD);
        click(login, "check");
        com.dx.mobile.captcha.DXCaptchaView.passToken = "slider-passed";
        click(login, "fa_account_login_view");
        Intent next = nextStarted(login);
        if (next == null) throw new AssertionError("the login opened no screen");
        // the login screen and its account page both answer the user-setting reply (one view model),
        // so the main screen is asked for twice; the second start replaces the first
        Intent again;
        while ((again = Shadows.shadowOf(app()).peekNextStartedActivity()) != null
                && next.getComponent().equals(again.getComponent())) {
            Shadows.shadowOf(app()).getNextStartedActivity();
        }
        return start(next);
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
