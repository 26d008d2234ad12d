package study.oiwiaq.teach.util;

import android.app.Application;

/**
 * Holds the application for app-wide helpers; set once from App.onCreate.
 */
public class AppHelper {
    private static Application application;

    public static void init(Application app) {
        application = app;
    }
}
