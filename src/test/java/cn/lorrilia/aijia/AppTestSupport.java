package cn.lorrilia.aijia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PermissionGroupInfo;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.lorrilia.aijia.model.MenuBean;
import cn.lorrilia.aijia.global.Global;
import cn.lorrilia.aijia.net.NetWorkUtils;
import cn.lorrilia.aijia.newui.MainActivity;
import cn.lorrilia.aijia.newui.login.LoginActivity;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import stubs.server.StubServer;

/**
 * Starts the app the way a user does, against the stand-in server: the server with the seed,
 * Global.BASE_URL pointed at it before App.onCreate, app singletons cleared between tests.
 */
public final class AppTestSupport {
    public static final String PHONE = "13800000000";
    public static final String PASSWORD = "123456";
    private static final File SEED = new File("stubs/server/seed.json");
    private static StubServer server;
    private static String servedFor;
    private static final Set<Activity> screens = new HashSet<>();
    private static final Application.ActivityLifecycleCallbacks TRACK = new Application.ActivityLifecycleCallbacks() {
        public void onActivityCreated(Activity a, Bundle state) {
            screens.add(a);
        }

        public void onActivityStarted(Activity a) {
        }

        public void onActivityResumed(Activity a) {
        }

        public void onActivityPaused(Activity a) {
        }

        public void onActivityStopped(Activity a) {
        }

        public void onActivitySaveInstanceState(Activity a, Bundle state) {
        }

        public void onActivityDestroyed(Activity a) {
        }
    };

    private AppTestSupport() {
    }

    /** The server of this test JVM (one per Robolectric sandbox). */
    public static StubServer server() {
        // Each test class gets a server fresh from the seed: what another class saved does not leak into it.
        String testClass = StackWalker.getInstance().walk(frames -> frames.map(StackWalker.StackFrame::getClassName)
                .filter(name -> name.endsWith("Test")).reduce((first, last) -> last).orElse(""));
        if (server == null || !testClass.equals(servedFor)) {
            if (server != null) {
                server.stop();
            }
            server = StubServer.start(SEED);
            servedFor = testClass;
        }
        Global.BASE_URL = server.baseUrl();
        // App.onCreate may have built the client before this ran: build it again on the server's address.
        NetWorkUtils.getInstance().init();
        clear("cn.lorrilia.aijia.net.NetWorkUtils", "service");
        return server;
    }

    /** Call from @Before: forgets the singletons that hold the previous test's context or data. */
    public static void resetApp() {
        // Robolectric never destroys the screens of earlier tests: alive, they would still take the answers
        // on their way to them (the inventory screen then rebuilt its pages in a later test, and failed).
        Application app = RuntimeEnvironment.getApplication();
        for (Activity a : screens) {
            if (a.getApplication() != app) {
                end(a);
            }
        }
        screens.removeIf(a -> a.getApplication() != app);
        app.registerActivityLifecycleCallbacks(TRACK);
        clear("cn.lorrilia.aijia.alex.StoreHelper", "INSTANCE");
        clear("cn.lorrilia.aijia.net.NetWorkUtils", "service");
        clear("cn.lorrilia.baselibrary.utils.BaseDataBaseManager", "instance");
        // Screens of earlier tests that were not tracked (no resetApp) still hold event subscriptions: drop them.
        clear("org.greenrobot.eventbus.EventBus", "defaultInstance");
        // A test that ends before the looper runs leaves ButterKnife's tap guard shut.
        set("butterknife.internal.DebouncingOnClickListener", "enabled", true);
        Global.orderItemList.clear();
        Global.mMap.clear();
        // Android's own permission groups, named in permission explanations; Robolectric's device has none.
        for (String group : new String[] {"camera", "storage"}) {
            PermissionGroupInfo info = new PermissionGroupInfo();
            info.name = "android.permission-group." + group.toUpperCase();
            info.labelRes = Resources.getSystem().getIdentifier("permgrouplab_" + group, "string", "android");
            info.icon = Resources.getSystem().getIdentifier("perm_group_" + group, "drawable", "android");
            shadowOf(app.getPackageManager()).addPermissionGroupInfo(info);
        }
    }

    /**
     * Destroys a screen and takes its window away, as Android does. A window whose layout was due when its
     * test ended stays: Robolectric dropped that layout and its queue barrier, so it never lays out again,
     * and taking it away would remove the barrier again.
     */
    private static void end(Activity a) {
        View decor = a.getWindow().peekDecorView();
        Object root = decor == null ? null : decor.getParent();
        boolean laysOut = root != null && !ReflectionHelpers.<Boolean>getField(root, "mTraversalScheduled");
        if (!a.isDestroyed()) {
            ActivityThread.currentActivityThread().getInstrumentation().callActivityOnDestroy(a);
        }
        if (laysOut) {
            a.getWindowManager().removeViewImmediate(decor);
        }
    }

    private static void clear(String className, String field) {
        set(className, field, null);
    }

    private static void set(String className, String field, Object value) {
        try {
            Field f = Class.forName(className).getDeclaredField(field);
            f.setAccessible(true);
            f.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper until the condition holds (network answers arrive on io threads). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in time");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs the seed store in on the launcher screen; returns what it starts (the main screen). */
    public static Intent loginIntent() {
        LoginActivity login = start(LoginActivity.class);
        ((TextView) login.findViewById(R.id.et_phone_num)).setText(PHONE);
        ((TextView) login.findViewById(R.id.et_password)).setText(PASSWORD);
        click(login.findViewById(R.id.iv_privacy));
        click(login.findViewById(R.id.tv_login));
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        return shadowOf(login).getNextStartedActivity();
    }

    /** Logs in on the launcher screen; returns the main screen it opens, with the menu synced. */
    public static MainActivity login() {
        MainActivity main = start(MainActivity.class, loginIntent());
        waitFor(() -> !LitePal.findAll(MenuBean.class).isEmpty());
        return main;
    }

    /**
     * A tap as a user makes it, on the view or the nearest parent that takes taps (a list row, a
     * button row); ButterKnife ignores a second tap until the looper has run.
     */
    public static void click(View view) {
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the view holding the text. */
    public static void tap(View root, String text) {
        click(find(root, text));
    }

    /** The first shown text view (not an input field) under root with exactly this text. */
    public static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && !(v instanceof EditText) && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) {
                return f;
            }
        }
        return null;
    }

    /** The user allows what the screen asked the system for, as in the system's permission prompt. */
    public static void grant(Activity a) {
        ShadowActivity.PermissionsRequest asked = shadowOf(a).getLastRequestedPermission();
        shadowOf(a.getApplication()).grantPermissions(asked.requestedPermissions);
        a.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static <T extends Activity> T start(Class<T> clazz) {
        return start(clazz, new Intent(RuntimeEnvironment.getApplication(), clazz));
    }

    public static <T extends Activity> T start(Class<T> clazz, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(clazz, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /** The activity that the given one started last, built and resumed. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !expected.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " to start, got " + intent);
        }
        return start(expected, intent);
    }

    /** Every text shown in the view tree. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}
