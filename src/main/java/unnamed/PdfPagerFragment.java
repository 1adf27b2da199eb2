/*
 * Shows a PDF as a ViewPager of PdfPageFragment pages rendered on demand, with a page counter, a
 * tip, a share button and an optional native ad. setupView reads the "file" argument and, after a
 * remote-configured delay, createLoader wires a PdfPageRenderer into a PagerLoader with this
 * fragment as its view. A GET_INITIAL_DATA command makes this fragment request INIT_RENDERER
 * through presenter, and that result sets pageCount and builds the pager. Each page that
 * mediaFileStore has not saved is requested with GET_PAGE. Each GET_PAGE result is posted as a
 * REFRESH_AI_PAGE event that the page fragment with the same index picks up.
 */
package unnamed;

import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.mibenor.sourcecodeviewer.R;
import com.mibenor.sourcecodeviewer.common.AppClass;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class PdfPagerFragment extends BaseListFragment implements MvpView<PdfPageRenderer,
        PdfPageRenderer.InitialDataEvent,
        PdfPageRenderer.RenderAction> {
    public static final String TAG = PdfPagerFragment.class.getSimpleName();
    @Inject
    AdmobBannerManager bannerManager;
    @Inject
    ShareHelper fileActionHandler;
    @Inject
    NativeInterstitialAdManager adManager;
    /**
     * Read once in setupView; together with adLoaded it decides whether the native ad is shown at
     * that moment.
     */
    boolean nativeAdsEnabled;
    boolean adLoaded;
    boolean initialLoad = true;
    private PagerLoader loader;
    private PdfPageRenderer model;
    /**
     * Set through setCallback and called by onCommand and by every page request, so it must be set
     * before the loader issues its first command.
     */
    private MvpView.BundleCallback presenter;
    private File file;
    private ViewPager pager;
    private CachedPagerAdapter pagerAdapter;
    private LinearLayout bannerLayout, controlsLayout, tipLayout;
    private TextView titleView, pageIndicator, askAiButton;
    /**
     * Page count reported by the renderer after INIT_RENDERER; it stays 0 until then.
     */
    private int pageCount;

    private void setFullScreen(
            boolean hide) {
        // Leaving full screen fades the page counter in, and entering it fades the counter out.
        if (!hide) {
            ViewAnimations.fadeIn(pageIndicator);
            UiUtils.setFullScreen(activity, false);
        } else {
            ViewAnimations.fadeOut(pageIndicator);
            UiUtils.setFullScreen(activity, true);
        }
    }


    // Skipped Pages List:-

    private List<Integer> skippedPages = new ArrayList<>();

    private void createLoader() {
        model = new PdfPageRenderer();
        // The renderer supplies both the actions and the events that the loader routes between it
        // and this view.
        loader = new PagerLoader(model, this, model.getActions(), model.getEvents());
        loader.load();

    }

    private void setupPager() {
        pageIndicator.setVisibility(View.VISIBLE);
        setupTip();

        ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Every page change hides controlsLayout.
                setControlsVisible(false);
                int pagesToSkip = 0;
                if (isSkipEnabled()) {
                    if (skippedPages.contains(position)) {
                        pageIndicator.setVisibility(View.INVISIBLE);
                        ViewAnimations.fadeOut(pageIndicator);
                    } else {
                        ViewAnimations.fadeIn(pageIndicator);
                        pageIndicator.setVisibility(View.VISIBLE);
                        askAiButton.setVisibility(View.VISIBLE);
                        // Reserved slots at or before the position are subtracted to get the PDF
                        // page; with skippedPages [1, 4, 6, 9], position 5 has 2 skipped slots,
                        // giving index 3 and label 4.
                        pagesToSkip = countSkippedBefore(position);
                        final int updatedIndex = position - pagesToSkip;
                        final int pos = updatedIndex + 1;
                        Logger.error(TAG, "Page no to show  : " + pos);
                        int index = pos - 1;
                        Bundle bundle = new Bundle();
                        bundle.putInt("index", index);
                        bundle.putSerializable("file", file);
                        // Pages already saved by mediaFileStore are not rendered again, because
                        // the page fragment loads them from the file.
                        if (mediaFileStore.getSavedFile(file, index) == null) {
                            presenter.onBundleReceived(PdfPageRenderer.RenderAction.GET_PAGE, bundle);
                        }

                        // The label counts PDF pages, not pager positions, so position 5 in the
                        // example above reads 4 / 8.
                        pageIndicator.setText(String.format(Locale.getDefault(), "%d / %d", pos, pageCount));
                    }
                } else {
                    ViewAnimations.fadeIn(pageIndicator);
                    pageIndicator.setVisibility(View.VISIBLE);
                    askAiButton.setVisibility(View.VISIBLE);
                    // pagesToSkip is still 0 here, so index equals position; position 2 of an
                    // 8-page file requests index 2 and shows 3 / 8.
                    final int updatedIndex = position - pagesToSkip;
                    final int pos = updatedIndex + 1;
                    int index = pos - 1;
                    Bundle bundle = new Bundle();
                    bundle.putInt("index", index);
                    bundle.putSerializable("file", file);
                    if (mediaFileStore.getSavedFile(file, index) == null) {
                        presenter.onBundleReceived(PdfPageRenderer.RenderAction.GET_PAGE, bundle);
                    }

                    pageIndicator.setText(String.format(Locale.getDefault(), "%d / %d", pos, pageCount));
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };


        pager.addOnPageChangeListener(pageListener);
        // Also fills skippedPages when skipping applies, so it has to run before the adapter is
        // built.
        int count = calculatePageCount();
        // A document with no pages logs the problem and closes the host activity.
        if (count == 0) {
            ExceptionLogger.logException(new Exception("Total Page count is 0"));
            activity.finish();
            return;
        }

        pagerAdapter = new CachedPagerAdapter(activity.getSupportFragmentManager(), count) {

            @Override
            protected Fragment createFragment(int position) {

                Fragment page = null;

                int pagesToSkip = 0;
                int index = position;
                if (isSkipEnabled()) {
                    // A reserved slot gets null instead of a page fragment.
                    if (skippedPages.contains(position)) {
                        Logger.debug(TAG, "return");
                        return page;
                    }
                }
                pagesToSkip = countSkippedBefore(position);
                index = index - pagesToSkip;

                Logger.info(TAG, "Page of complete View : " + position);
                Logger.info(TAG, "Page of AI fileToConvert  : " + index);
                // A saved page file is handed to the fragment, which loads it with Glide;
                // otherwise the fragment gets null and shows a spinner while a render request goes
                // out and its result comes back as an event.
                File pageFile = mediaFileStore.getSavedFile(file, index);
                if (pageFile == null) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("index", index);
                    bundle.putSerializable("file", file);
                    presenter.onBundleReceived(PdfPageRenderer.RenderAction.GET_PAGE, bundle);
                }

                // The page index, not the pager position, becomes the fragment's pos, and the
                // fragment compares it with the Integer in each REFRESH_AI_PAGE event.
                return PdfPageFragment.newInstance(index, pageFile, new PdfPageFragment.PageTapListener() {

                    @Override
                    public void onActivated(View v) {
                        setFullScreen(true);
                    }

                    @Override
                    public void onDeactivated(View v) {
                        setFullScreen(false);
                    }
                });
            }
        };

        pager.setAdapter(pagerAdapter);
        pager.setCurrentItem(0, true);
        // setCurrentItem(0) on a pager already at 0 reports no change, so the listener is called
        // directly to request the first page and set its label.
        pageListener.onPageSelected(0);
    }

    // configuring pages view which will show on screen :-
    private boolean isSkipEnabled() {
        return false;
    }

    private int calculatePageCount() {
        int countToAdd = 1;
        int count = 0;
        // Returns the pager's slot count: pageCount itself for 0 or 1 pages, when skipping is off
        // or when there is no network, and otherwise pageCount plus the reserved slots.
        if (pageCount == 0) {
            count = 0;
            Logger.debug(TAG, "count:" + count);
            return count;
        }
        if (pageCount == 1) {
            count = pageCount;
            Logger.debug(TAG, "count:" + count);
            return count;
        }

        if (!isSkipEnabled()) {
            count = pageCount;
            Logger.debug(TAG, "count:" + count);
            return count;
        }
        if (!NetworkChecker.isNetworkAvailable(activity)) {
            count = pageCount;
            Logger.debug(TAG, "count:" + count);
            return count;
        }

        // Cleared first so that repeated calls do not add the same slots twice.
        skippedPages.clear();

        // Pages 6 and 10 each widen the range in which skipped slots are placed
        for (int i = 1; i <= pageCount; i++) {
            if (i == 6 || i == 10) {
                countToAdd++;
            } else if (i > 10) {
                break;
            }
        }


        // Positions 2, 5, 7 and 10 (1-based) are reserved as skipped slots
        for (int i = 1; i <= pageCount+countToAdd; i++) {
            // The range is pageCount+countToAdd, so 8 pages reach 10 and reserve [1, 4, 6, 9] for
            // 12 slots, while 3 pages reach only 4 and reserve [1] for 4 slots.
            if (i == 2 || i == 5 || i == 7 || i == 10) {

                skippedPages.add(i - 1);

            }

        }
        count = pageCount + skippedPages.size();


        return count;
    }

    private void setupTip() {

        int tipCount = appSettings.getInstPdfContentCount();

        // The ads_layout inside the tip is made visible even when the tip itself ends up hidden.
        LinearLayout adLayout = tipLayout.findViewById(R.id.ads_layout);
        if (adLayout != null) {
            adLayout.setVisibility(View.VISIBLE);
        }
        // The tip shows while the stored count is below the remote limit; with count 2 and limit 3
        // it shows, a tap saves 3, and it stays hidden afterwards. The count grows only when the
        // tip is tapped.
        tipLayout.setVisibility(tipCount < remoteConfigReader.getInstructionCountLimitPdfContent() ? View.VISIBLE : View.GONE);

        tipCount++;
        final int tipCountToBeSaved = tipCount;

        tipLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appSettings.setInstPdfContentCount(tipCountToBeSaved);
                tipLayout.setVisibility(View.GONE);


            }
        });
    }

    private void setControlsVisible(boolean visible) {
        if (controlsLayout != null) {
            controlsLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Counts reserved slots from 0 through position inclusive, and position 0 returns 0 without
     * checking; with [1, 4, 6, 9], position 7 counts 1, 4 and 6, giving 3.
     */
    private int countSkippedBefore(int position) {
        int count = 0;

        if (skippedPages == null || skippedPages.size() == 0 || position == 0) {
            count = 0;
            Logger.debug(TAG, "count:" + count);
            return count;
        }

        for (int i = 0; i <= position; i++) {
            if (skippedPages.contains(i)) {
                count++;
                Logger.debug(TAG, "count:" + count);
            }
        }
        Logger.debug(TAG, "count:" + count);
        return count;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pager;
    }

    @Override
    public void onCommand(PdfPageRenderer model, PdfPageRenderer.InitialDataEvent event) {

        // Only GET_INITIAL_DATA is handled; without a file nothing is requested, so the pager is
        // not built.
        switch (event) {
            case GET_INITIAL_DATA:
                if (file != null) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("file", file);
                    presenter.onBundleReceived(PdfPageRenderer.RenderAction.INIT_RENDERER, bundle);
                } else {
                    Logger.debug(TAG, "File is null");
                }
                break;
        }

    }

    @Override
    public void onResult(PdfPageRenderer model, PdfPageRenderer.RenderAction action) {
        Logger.info(TAG, action.name());
        switch (action) {
            case INIT_RENDERER:
                // The renderer's cached page count drives calculatePageCount and the totals in the
                // counter.
                pageCount = model.getCachedPageCount();
                setupPager();
                break;
            case GET_PAGE:
                // The pair's first value becomes the event's page index and its second the bitmap,
                // which PdfPageFragment casts to Integer and Bitmap.
                Pair result = model.getCurrentPage();
                if (result != null) {
                    EventMessage event = new EventMessage(EventMessage.REFRESH_AI_PAGE);
                    event.setData(result.first);
                    event.setData2(result.second);
                    EventBus.getDefault().post(event);
                } else {
                    // A missing page goes to onError, which only logs it.
                    onError(model, action, new NoDataException());
                }
                break;

        }
    }

    @Override
    public void onError(PdfPageRenderer model, PdfPageRenderer.RenderAction action, Throwable error) {
        Logger.error(TAG, action.name(), error);
        // Errors are only logged, so a failed INIT_RENDERER leaves the pager unbuilt.
        switch (action) {

            case INIT_RENDERER:
                Logger.debug(TAG, "error");
                break;

        }
    }

    @Override
    public void setCallback(MvpView.BundleCallback callback) {
        this.presenter = callback;
    }

    @Override
    protected void setupView(View view) {
        AppClass.getComponent().inject(this);
        titleView = view.findViewById(R.id.page_title);
        titleView.setText(R.string.title_pdf);
        tipLayout = view.findViewById(R.id.tip_layout);
        pager = view.findViewById(R.id.view_pager);
        pageIndicator = view.findViewById(R.id.page_indicator);

        controlsLayout = view.findViewById(R.id.controls_layout);
        bannerLayout = view.findViewById(R.id.bannerLayout);
        askAiButton = view.findViewById(R.id.ask_ai);


        askAiButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Logger.debug(TAG, "tag");
                AnalyticsEvents.logShare("ClickedFromPdfContentScreen");
                // Shares the whole PDF file rather than the current page.
                String nameFile = file.getName();

                fileActionHandler.shareFile(nameFile, file, file.getAbsolutePath(), activity, null);

            }
        });


        // Showing Native Ad

        nativeAdsEnabled = remoteConfigReader.isNativeAdvAdsEnabled();
        adLoaded = adManager.isNativeAdLoaded();

        // The native ad is shown only when the remote flag is on and the ad manager reports a
        // loaded native ad.
        if (nativeAdsEnabled && adLoaded) {

            adManager.showNativeAd(bannerLayout,activity);
        }

        Bundle bundle = getArguments();
        if (bundle != null) {
            Object o = bundle.getSerializable("file");
            // Anything other than a File in the argument leaves file null, so onCommand later logs
            // it and skips initialisation.
            if (o != null && o instanceof File) {
                this.file = (File) o;
                if (file == null) {
                    ExceptionLogger.logException(new Exception(TAG + ": initview : " + "file is null " + " or parent file is null"));
                }
                Logger.debug(TAG, " path:" + file.getAbsolutePath());

            } else {
                Logger.debug(TAG, "fileToConvert is null");
            }
        } else {
            Logger.debug(TAG, "Bundle is null");
        }

        // Controls start visible, and the first page selection hides them.
        setControlsVisible(true);

        // The loader starts only after this remote-configured delay, so the pager and counter stay
        // empty until then.
        long delayTime = mediaFileStore.getDelayMillis(TAG, remoteConfigReader.getDelayTimeInSecWhileShowingPdf());

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                createLoader();
            }
        }, delayTime);
    }

}
