package com.mibenor.sourcecodeviewer.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.greenrobot.eventbus.EventBus;
import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

import unnamed.FileUtils;

/**
 * The host's part of running the app under Robolectric as Android would: starts activities that the
 * app starts, lets the main looper run, and answers permission requests as a user tapping Allow.
 * A test's rule: each test runs the app on a fresh device in a new process (see the constructor and
 * after()), as its own run would, whatever ran before it in this sandbox.
 */
public class AppHost extends ExternalResource {
    private final List<ActivityController<? extends Activity>> controllers = new ArrayList<>();
    /** Intents the app sent to other apps or to the system, in order. */
    public final List<Intent> external = new ArrayList<>();
    private final IdentityHashMap<Object, Activity> lastInstance = new IdentityHashMap<>();
    private final Set<Object> answered = Collections.newSetFromMap(new IdentityHashMap<>());

    public AppHost() {
        // Robolectric gives each test a new external storage folder, while the app keeps the first
        // one's paths in statics (FileUtils) for the whole sandbox; a device keeps one folder: that
        // one, emptied
        File storage = new File(FileUtils.EXTERNAL_ROOT_DIR).getParentFile();
        if (!storage.equals(Environment.getExternalStorageDirectory())) {
            ShadowEnvironment.setExternalStorageDirectory(storage.toPath());
            delete(storage);
            storage.mkdirs();
        }
        // a device has an ANDROID_ID; Robolectric's settings provider starts without one
        Settings.Secure.putString(app().getContentResolver(), Settings.Secure.ANDROID_ID, "5f3c1a9e7b2d4c60");
    }

    private static void delete(File file) {
        File[] files = file.listFiles();
        for (int i = 0; files != null && i < files.length; i++) {
            delete(files[i]);
        }
        file.delete();
    }

    /**
     * The app's process ends with the test: its screens are destroyed (they leave EventBus and reset
     * the app's static flags); what the process kept in statics beyond Robolectric's reset starts anew
     * for the next test: EventBus (whose main-thread poster may wait for a message the looper's reset
     * drops) and the stand-ins' remote values and settings (README).
     */
    @Override
    protected void after() {
        for (ActivityController<? extends Activity> controller : controllers) {
            controller.close();
        }
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        for (String setting : List.of("remote.config.file", "firebase.database.file", "firebase.storage.dir", "ads.no.fill")) {
            System.clearProperty(setting);
        }
        FirebaseRemoteConfig.getInstance().fetch(0);
        FirebaseRemoteConfig.getInstance().activate();
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The launcher intent, as the home screen sends it. */
    public static Intent launcherIntent() {
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        if (intent == null) {
            intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(app().getPackageName());
        }
        return intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    /** The user taps the app's icon: returns the screen in front once the app has settled. */
    public Activity launch() {
        return run(start(launcherIntent()), Duration.ofSeconds(10));
    }

    /** Places a file, and the folders on its path, on the device (e.g. in its external storage). */
    public static File write(File dir, String path, String text) throws IOException {
        File file = new File(dir, path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    /** Starts the activity that the intent resolves to and returns it once created and resumed. */
    public Activity start(Intent intent) {
        ComponentName component = intent.getComponent();
        if (component == null) {
            ResolveInfo info = app().getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
            if (info == null) {
                throw new IllegalStateException("no activity takes " + intent);
            }
            component = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
            intent = new Intent(intent).setComponent(component);
        }
        Class<? extends Activity> type;
        try {
            type = Class.forName(component.getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        lastInstance.put(controller, controller.get());
        return controller.get();
    }

    /**
     * Runs the main looper for the given time, starting each activity that the app starts and granting
     * each permission it asks for, until nothing is left to do. Returns the activity in front.
     */
    public Activity run(Activity front, Duration duration) {
        Duration step = Duration.ofMillis(250);
        for (Duration passed = Duration.ZERO; passed.compareTo(duration) < 0; passed = passed.plus(step)) {
            shadowOf(Looper.getMainLooper()).idleFor(step);
            front = follow(front);
            destroyFinished();
        }
        shadowOf(Looper.getMainLooper()).idle();
        return follow(front);
    }

    /**
     * As run, in steps, while also giving the app's background threads (Rx io, Glide) real time,
     * until the condition holds for the activity in front or the real time limit passes.
     */
    public Activity runUntil(Activity front, Predicate<Activity> done, Duration limit) {
        long end = System.nanoTime() + limit.toNanos();
        front = run(front, Duration.ofMillis(250));
        while (!done.test(front) && System.nanoTime() < end) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
            front = run(front, Duration.ofMillis(250));
        }
        return front;
    }

    /** Destroys the activities that finished, as Android does once they have left the screen. */
    private void destroyFinished() {
        for (ActivityController<? extends Activity> controller : controllers) {
            Activity activity = controller.get();
            if (activity.isFinishing() && !activity.isDestroyed()) {
                controller.close();
            }
        }
    }

    /** Starts the activities that were started, grants asked permissions; returns the front one. */
    public Activity follow(Activity front) {
        for (ActivityController<? extends Activity> controller : controllers) {
            // Activity.recreate(): the controller now holds the new instance
            if (front.isDestroyed() && lastInstance.get(controller) == front && controller.get() != front) {
                front = controller.get();
                lastInstance.put(controller, front);
            }
        }
        boolean changed = true;
        while (changed) {
            changed = false;
            ShadowActivity.PermissionsRequest request = shadowOf(front).getLastRequestedPermission();
            if (request != null && answered.add(request)) {
                shadowOf(app()).grantPermissions(request.requestedPermissions);
                int[] results = new int[request.requestedPermissions.length];
                front.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
                shadowOf(Looper.getMainLooper()).idle();
                changed = true;
            }
            Intent next = nextStarted(front);
            if (next != null && !ownActivity(next)) {
                // the permission dialog, a share sheet, the store: not this app's screens
                external.add(next);
                changed = true;
            } else if (next != null) {
                front = start(next);
                shadowOf(Looper.getMainLooper()).idle();
                changed = true;
            }
        }
        return front;
    }

    private static boolean ownActivity(Intent intent) {
        ResolveInfo info = app().getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return intent.getComponent() != null ? app().getPackageName().equals(intent.getComponent().getPackageName())
                : info != null && app().getPackageName().equals(info.activityInfo.packageName);
    }

    private Intent nextStarted(Activity front) {
        Intent next = shadowOf(front).getNextStartedActivity();
        if (next == null) {
            next = shadowOf(app()).getNextStartedActivity();
        }
        if (next == null) {
            for (ActivityController<? extends Activity> controller : controllers) {
                next = shadowOf(controller.get()).getNextStartedActivity();
                if (next != null) {
                    break;
                }
            }
        }
        return next;
    }

    /** The texts shown on the activity's screen, in layout order. */
    public static List<String> visibleTexts(Activity activity) {
        return visibleTexts(activity.getWindow().getDecorView());
    }

    /** The texts shown in the view (e.g. a dialog's window: dialog.getWindow().getDecorView()). */
    public static List<String> visibleTexts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof WebView) {
            texts.add(ShadowPrintingWebView.shownText((WebView) view).trim());
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
