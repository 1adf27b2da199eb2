/*
 * Runs the home screen. On top of the BaseActivity shell it ties the toolbar to a navigation
 * drawer, sets up file tabs, starts remote config listening and checks the subscription, then
 * passes notification and deep-link intents to their handlers, both at creation and in
 * onNewIntent. Drawer and action-bar choices open storage and PDF screens, feedback, sharing,
 * language and purchase dialogs. Back first closes an open drawer and otherwise goes to
 * BackPressHandler, with performDefaultBack giving access to the plain Back behaviour. onDestroy
 * resets the scanner and storage cache, disposes the deep-link subscription and unbinds billing
 * before the base teardown.
 */
package com.mibenor.sourcecodeviewer.activities;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.mibenor.sourcecodeviewer.R;
import com.mibenor.sourcecodeviewer.common.AppClass;
import com.mibenor.sourcecodeviewer.internalstorage.FileChooserActivity;
import com.mibenor.sourcecodeviewer.showpdf.activities.MyPdfFolderActivity;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

import unnamed.AnalyticsEvents;
import unnamed.AppSettings;
import unnamed.BackPressHandler;
import unnamed.BillingHelper;
import unnamed.DeepLinkHandler;
import unnamed.DialogHelper;
import unnamed.ExceptionLogger;
import unnamed.ExitPromoDialog;
import unnamed.FeedbackHelper;
import unnamed.SupportedFilesScanner;
import unnamed.FileTabsController;
import unnamed.JsonFileUpdater;
import unnamed.NotificationHandler;
import unnamed.RemoteConfigLoader;
import unnamed.ShareHelper;
import unnamed.StorageFinder;

public class MainActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener {

    private NavigationView navigationView;
    private DrawerLayout drawerLayout;
    private FileTabsController fileTabsController;

   @Inject
    public ExitPromoDialog moreAppsHelper;
    @Inject
    public ShareHelper shareHelper;

    /**
     * Handles feedback mail, store rating, app sharing, the language dialog and the locale entry
     * in the drawer.
     */
    FeedbackHelper sideMenu;
    @Inject
    public JsonFileUpdater jsonFileUpdater;

    RemoteConfigLoader remoteConfigLoader;
    @Inject
    public SupportedFilesScanner supportedFilesScanner;

    @Inject
    public BillingHelper billingHelper;

    @Inject
    public DialogHelper purchaseHelper;

    /**
     * Null until onCreateOptionsMenu runs.
     */
    Menu mainMenu;

    @Inject
    public DeepLinkHandler intentHandler;

    @Inject
    public StorageFinder filePathHelper;
    @Inject
    public NotificationHandler notificationHandler;

    private BackPressHandler backPressHandler;


    private void checkSubscription() {
        billingHelper.checkSubscriptionState(this);
    }

    /**
     * Acts only for non-free users; either menu may not exist yet, so each is null-checked before
     * its ad-free entry is hidden.
     */
    private void hideAdFreeMenuItems() {
        if (preferences.isNotFreeVersion()) {
            if (mainMenu != null) {
                MenuItem item = mainMenu.findItem(R.id.action_ad_free);
                if (item != null) {
                    item.setVisible(false);
                }
            }
            if (navigationView != null) {
                Menu menu = navigationView.getMenu();
                if (menu != null) {
                    MenuItem item = menu.findItem(R.id.adFreeVersion);
                    if (item != null) {
                        item.setVisible(false);
                    }
                }
            }
        }
    }

    @Override
    protected void initViews(View view) {
        // BaseActivity's own inject call only fills BaseActivity fields, because the overload is
        // chosen by its static type; this fills the fields declared here.
        AppClass.getComponent().inject(this);
        // BaseActivity assigns firstLaunch again after initViews returns.
        firstLaunch = false;
        sideMenu = new FeedbackHelper(this);
        // toolbar was already found by BaseActivity before initViews ran.
        setupToolbar(getString(R.string.string_main));


        remoteConfigLoader = new RemoteConfigLoader(this);
        remoteConfigLoader.startListening();

        checkSubscription();
        // Reset to false every time the home screen is created.
        preferences.setBooleanPref(AppSettings.showFilesWithinFoldersKey, false);
        backPressHandler = new BackPressHandler(this);
        fileTabsController = new FileTabsController(this);
        fileTabsController.setupTabs();

        drawerLayout = view.findViewById(R.id.drawer_layout);
        navigationView = view.findViewById(R.id.nav_view);
        // drawer_layout and nav_view come from this screen's own layout; the toolbar is the one
        // from activity_base.
        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.string_drawer_open, R.string.string_drawer_closed);
        drawerLayout.addDrawerListener(drawerToggle);
        // Makes the toolbar's drawer icon match the drawer's current open or closed state.
        drawerToggle.syncState();
        navigationView.setNavigationItemSelectedListener(this);

        sideMenu.updateLocaleMenu(navigationView);
        setToolbarTitle(getString(R.string.string_main));

        notificationHandler.subscribeToTopic("ViewerApplication");

        // Both handlers read the launching intent here; onNewIntent repeats the same calls for
        // later intents.
        notificationHandler.handleIntent(this,getIntent());
        notificationHandler.subscribeToTopic("ViewerApplication");

        intentHandler.processIntent(getIntent(),this);
    }


    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        try{
            // Event name is SideMenu plus the title with whitespace and parenthesised parts
            // removed: "Rate Us (Free)" becomes "RateUs(Free)", then "RateUs", giving
            // SideMenuRateUs. Failures are only logged, so navigation still happens.
            AnalyticsEvents.logEvent("SideMenu" + item.getTitle().toString()
                    .replaceAll("\\s+", "").replaceAll("\\((.*?)\\)",""));
        }catch (Exception e){
            ExceptionLogger.logException(e);
            e.printStackTrace();
        }

        Intent i;
        switch (item.getItemId()) {
            case R.id.action_browse:
                String rootFolder = filePathHelper.getFirstStoragePath();
                // Without a storage path the user gets a toast, and the method returns before the
                // drawer is closed.
                if (TextUtils.isEmpty(rootFolder)) {
                    Toast.makeText(MainActivity.this, R.string.toast_unable_to_find_storage, Toast.LENGTH_LONG).show();
                    return true;
                } else {
                    i = new Intent(this, FileChooserActivity.class);
                    i.putExtra("filePath", rootFolder);
                    startActivity(i);
                }
                break;
            case R.id.internalStorage:
                // Opens the chooser without a filePath extra, unlike action_browse.
                i = new Intent(this, FileChooserActivity.class);
                startActivity(i);
                break;
            case R.id.pdfBooks:
                i = new Intent(this, MyPdfFolderActivity.class);
                startActivity(i);
                break;
            case R.id.feedbackIssueReport:
                sideMenu.sendFeedbackEmail(getString(R.string.report_issue_content));
                break;

            case R.id.rateUs:
                sideMenu.openInPlayStore();
                break;

            case R.id.share:
                sideMenu.shareApp();
                break;
            case R.id.moreApps:

                moreAppsHelper.showMoreAppsDialogFromMenu(this);
                break;
            case R.id.locale:
                sideMenu.showLanguageDialog();
                break;
            case R.id.adFreeVersion:
                purchaseHelper.showPurchaseDialog(this,billingHelper);

        }
        // Reached by every item except the empty-storage case above.
        if (drawerLayout != null) {
            drawerLayout.closeDrawer(GravityCompat.START);
        }
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.base_activity_layout;
    }


    @Override
    public void onBackPressed() {
        if (drawerLayout != null && drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            backPressHandler.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        this.mainMenu = menu;
        hideAdFreeMenuItems();
        return true;
    }

    @Override
    public void onDestroy() {
        if (supportedFilesScanner != null) {
            supportedFilesScanner.reset();
        }
        if (filePathHelper != null) {
            filePathHelper.clearCache();
        }

        if (intentHandler != null) {
            Disposable subscription = intentHandler.getSubscription();
            // Disposed only if still active, so a finished deep-link stream is left as it is.
            if (subscription != null && !subscription.isDisposed()) {
                subscription.dispose();
            }
        }
        // Unbound before super.onDestroy, which performs the shared teardown.
        billingHelper.unbindBillingService(this);
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stored so later getIntent calls see this intent rather than the launch one.
        setIntent(intent);
        notificationHandler.handleIntent(this,intent);
        intentHandler.processIntent(intent,this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Returns true without calling BaseActivity's version, so the home item does not finish
        // this screen here.
        int id = item.getItemId();
        if (id == R.id.action_ad_free) {
            purchaseHelper.showPurchaseDialog(this,billingHelper);
            AnalyticsEvents.logActionBarEvent("InAppClicked");
        }  else if (id == R.id.appRecommendations) {
            AnalyticsEvents.logActionBarEvent("FbShareClicked");
            shareHelper.shareApp(this);

        }

        return true;
    }


    /**
     * Bypasses this class's onBackPressed and its drawer and BackPressHandler logic, running
     * AppCompatActivity's default Back.
     */
    public void performDefaultBack() {
        super.onBackPressed();
    }

}
