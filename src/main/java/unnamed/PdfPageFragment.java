/*
 * Shows one rendered PDF page in a zoomable image view, taking the image from a File loaded with
 * Glide, from a Bitmap, or later from a REFRESH_AI_PAGE EventBus event. newInstance puts only the
 * position in the arguments and stores the page source and tap listener on the instance, so after
 * the system recreates the fragment only the position survives. onCreate registers for events and
 * reads the position, onViewCreated builds the image view and shows the source or a spinner, and
 * onEvent fills in the bitmap when the event's position matches. Taps alternate between the
 * listener's two callbacks.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.mibenor.sourcecodeviewer.R;
import com.mibenor.sourcecodeviewer.helpers.views.TouchImageView;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PdfPageFragment extends Fragment {
    String tag = PdfPageFragment.class.getSimpleName();
    /**
     * Keeps the bitmap from the last matching event so that a recreated view can show it without
     * waiting for another event.
     */
    Bitmap pageBitmap;

    private ProgressBar progressBar;
    private TouchImageView imageView;
    private Object pageSource;
    private PdfPageFragment.PageTapListener tapListener;
    /**
     * Page index read from the "pos" argument and compared with the Integer in each
     * REFRESH_AI_PAGE event.
     */
    private int pagePosition = 0;
    /**
     * Stays at 0 or 1: at 0 the next tap activates, at 1 it deactivates, and each branch moves it
     * one step toward the other value.
     */
    private int toggleState = 0;

    public static PdfPageFragment newInstance(int pos, Object pageSource,
                                              PdfPageFragment.PageTapListener tapListener) {
        Bundle args = new Bundle();
        args.putInt("pos", pos);
        PdfPageFragment fragment = new PdfPageFragment();
        fragment.pageSource = pageSource;
        fragment.tapListener = tapListener;
        fragment.setArguments(args);
        return fragment;
    }

    private void hideProgress() {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    // Alternates between activating and deactivating on each tap
    private void onImageClick(View view) {
        if (toggleState == 0) {
            if (tapListener != null) {
                tapListener.onActivated(view);
            }
            // The first tap calls onActivated and moves to 1, the second calls onDeactivated and
            // returns to 0, so taps 1, 3 and 5 activate.
            toggleState++;
        } else {
            if (tapListener != null) {
                tapListener.onDeactivated(view);
            }
            toggleState--;
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so any layout params on the layout's root element are not
        // applied.
        return inflater.inflate(R.layout.pdf_page_layout, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        RelativeLayout layout = view.findViewById(R.id.pageRoot);
        progressBar = layout.findViewById(R.id.progressBar);
        // The zoomable view is created in code and added over pageRoot, with zoom capped at five
        // times.
        imageView = new TouchImageView(layout.getContext());
        imageView.setMaxZoom(5);
        layout.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // A null source means the page is still rendering, and the progress bar stays until a
        // matching event arrives. A source of any other type leaves the view empty. A view created
        // again (the pager re-attaching this page) reuses the bitmap of an earlier event.
        if (pageSource == null && pageBitmap != null) pageSource = pageBitmap;
        if (pageSource == null) {
            progressBar.setVisibility(View.VISIBLE);
        } else if (pageSource instanceof Bitmap) {
            hideProgress();
            imageView.setImageBitmap((Bitmap) pageSource);
        } else if (pageSource instanceof File) {
            // Glide is bound to this fragment, so the request follows its lifecycle; a failed load
            // only hides the spinner and leaves the image empty.
            Glide.with(this)
                    .asBitmap()
                    .load(pageSource)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            hideProgress();
                            imageView.setImageBitmap(resource);
                        }

                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            hideProgress();
                            super.onLoadFailed(errorDrawable);
                        }
                    });
        }

        imageView.setOnClickListener(v -> onImageClick(v));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts from onCreate to onDestroy, longer than the view built in
        // onViewCreated.
        EventBus.getDefault().register(this);
        // Without arguments the page is treated as position 0.
        pagePosition = getArguments() != null ? getArguments().getInt("pos") : 0;
        Logger.debug("mPos", "mpos=" + pagePosition);
    }


    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onEvent(EventMessage event) {
        if (event != null) {
            if (event.getType().equals(EventMessage.REFRESH_AI_PAGE)) {
                // The event carries the page index in getData and the bitmap in getData2, as
                // posted by PdfPagerFragment.onResult.
                int position = (Integer) event.getData();


                Logger.error(PdfPageFragment.class.getSimpleName(), "From Pos Argument : " + pagePosition);

                // An event for another page still hides this page's spinner, and only a matching
                // one stores and draws the bitmap; with pos 3, an event for 3 draws its image
                // while an event for 4 only hides the spinner.
                if (pagePosition != position) {

                    hideProgress();
                } else {
                    Logger.error(PdfPageFragment.class.getSimpleName(), "Page Parsed from event: " + position);
                    pageBitmap = (Bitmap) event.getData2();

                    if (pageBitmap != null) {
                        hideProgress();
                        imageView.setImageBitmap(pageBitmap);

                    }
                }
            }
        }
    }


    /**
     * Implemented by the pager, which enters full screen in onActivated and leaves it in
     * onDeactivated.
     */
    public interface PageTapListener {
        void onActivated(View v);

        void onDeactivated(View v);
    }
}
