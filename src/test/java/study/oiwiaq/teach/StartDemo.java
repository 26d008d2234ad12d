/*
 * Launches StartActivity once under Robolectric against a local ConfigServer loaded from its
 * default data file, then prints the visible text of the screen and of any dialog showing. The
 * server is started with port 0, and its base URL plus m/ is written into the static
 * ApiConfig.baseUrl before the activity is built. The finally block stops the server even when the
 * launch throws.
 */
package study.oiwiaq.teach;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import configserver.ConfigServer;

import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import study.oiwiaq.teach.activty.StartActivity;
import study.oiwiaq.teach.entity.ApiConfig;

/**
 * The start command (see README): Robolectric plays the Android host. It launches the manifest's
 * launcher activity with the config server stand-in on loopback, and prints the screen that shows.
 * Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartDemo {

    @Test
    public void start() throws Exception {
        ConfigServer server = ConfigServer.fromFile(Paths.get(ConfigServer.DEFAULT_DATA));
        server.start(0);
        ApiConfig.baseUrl = server.baseUrl() + "m/";
        try {
            Activity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
            // Running the posted work first lets any dialog raised during startup exist before
            // printing.
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("Activity: " + activity.getClass().getSimpleName());
            print(activity.getWindow().getDecorView());
            // Only the most recently created dialog is printed, and only if it is still showing.
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("Dialog:");
                print(dialog.getWindow().getDecorView());
            }
        } finally {
            server.stop();
        }
    }

    private static void print(View view) {
        // A view that is not VISIBLE is skipped together with its whole subtree, and TextViews
        // with empty text print nothing.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
