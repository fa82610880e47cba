package com.solvavan.superrecorder;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.solvavan.superrecorder.testhost.CloudStorageHost;
import com.solvavan.superrecorder.testhost.LocalHosts;
import com.solvavan.superrecorder.testhost.SpeechHost;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;

/**
 * The start command (README): mvn test -Dtest=RunApp -Dsurefire.failIfNoSpecifiedTests=false [-Dintent.action=...]
 * Starts the manifest's App and its launcher MainActivity under Robolectric, follows the activities the app
 * starts in turn, and prints what each screen shows. Says which class is missing while they are out of the build.
 */
public class RunApp {
    static final String[] START = {"com.solvavan.superrecorder.App", "com.solvavan.superrecorder.MainActivity"};

    @Test
    public void run() {
        for (String name : START) {
            try {
                Class.forName(name, false, RunApp.class.getClassLoader());
            } catch (ClassNotFoundException e) {
                System.out.println("RunApp: " + name + " is not in the build yet (see build-out.txt)");
                return;
            }
        }
        Result result = JUnitCore.runClasses(Start.class);
        result.getFailures().forEach(f -> System.out.println("RunApp: " + f.getTrace()));
        if (!result.wasSuccessful()) throw new AssertionError("the app stopped: " + result.getFailures().get(0).getMessage());
    }

    @RunWith(AppTestRunner.class)
    @ConscryptMode(ConscryptMode.Mode.OFF) // the JDK's TLS, which trusts the trust store SpeechHost names
    public static class Start {
        /** The local replacements of the hosts the app calls, before the app's classes read their hosts. */
        @BeforeClass
        public static void hosts() {
            LocalHosts.start();
            CloudStorageHost.start();
            CloudStorageHost.allowPatch();
            SpeechHost.start();
        }

        @Test
        public void start() throws Exception {
            System.out.println("RunApp: application " + RuntimeEnvironment.getApplication().getClass().getName());
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), Class.forName(START[1]));
            String action = System.getProperty("intent.action");
            if (action != null) intent.setAction(action);
            for (int hop = 0; intent != null && hop < 5; hop++) {
                if (intent.getComponent() == null) {
                    System.out.println("RunApp: the app asks the system for " + intent);
                    break;
                }
                Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
                List<String> texts = new ArrayList<>();
                collect(activity.getWindow().getDecorView(), texts);
                System.out.println("RunApp: screen " + cls.getName() + " shows " + texts);
                if (cls.getName().endsWith(".GuideActivity")) finishGuide(activity);
                intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
        }

        /** Goes through the first-run guide as a user does: its next button, page by page, until it closes. */
        static void finishGuide(Activity guide) {
            View next = guide.findViewById(R.id.nextView);
            for (int i = 0; i < 10 && !guide.isFinishing(); i++) {
                next.performClick();
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            }
        }

        static void collect(View v, List<String> out) {
            if (v.getVisibility() != View.VISIBLE) return;
            if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
            if (v instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}
