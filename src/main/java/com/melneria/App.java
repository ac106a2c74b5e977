package com.melneria;

import android.app.Application;
import android.content.Context;

/**
 * Hands the app's Context to the code that needs one without taking it as a parameter.
 */
public class App extends Application {
    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set in onCreate, so it stays null until the application is created.
        context = this;
    }
}
