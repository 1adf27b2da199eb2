/*
 * Sets up process-wide state when the application starts. It records itself as a static singleton,
 * registers three preference-backed stores, and starts Firebase and crash reporting. It then
 * builds the dependency component, which other classes reach through getComponent; that method
 * builds the component on demand if onCreate has not done so yet.
 */
package com.mibenor.sourcecodeviewer.common;

import android.app.Application;

import androidx.multidex.MultiDex;

import com.google.firebase.FirebaseApp;

import javax.inject.Inject;

import unnamed.AppComponent;
import unnamed.AppComponent2;
import unnamed.AppModule;
import unnamed.AppSettings;
import unnamed.CrashKit;
import unnamed.CrashReporter;
import unnamed.PrefsStore;
import unnamed.StoreRegistry;

public class AppClass extends Application {

    private static AppClass instance;
    private static AppComponent component;

    @Inject
    AppSettings helper;

    /**
     * Each call builds a fresh component and replaces the stored one. It reads getInstance, which
     * stays null until onCreate runs.
     */
    public static AppComponent buildComponent(){
        component = AppComponent2.builder().module(new AppModule(AppClass.getInstance())).build();
        return component;
    }

    public static AppClass getInstance() {
        return AppClass.instance;
    }

    public static AppComponent getComponent(){
        if (component == null) {
            buildComponent();
        }
        return component;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppClass.instance = this;

        MultiDex.install(this);
        StoreRegistry.getInstance().setRecentsStore(new PrefsStore(this, "recents.xml"));
        StoreRegistry.getInstance().setBitmapsStore(new PrefsStore(this, "bitmaps.xml"));
        StoreRegistry.getInstance().setPageCountStore(new PrefsStore(this, "pages_count.xml"));

        // A failure here is only printed, so startup continues without Firebase or crash
        // reporting.
        try {
            FirebaseApp.initializeApp(this);
            CrashKit.with(this, new CrashReporter());
        }catch (Exception e){
            e.printStackTrace();
        }
        buildComponent();
    }

}
