/*
 * Displays a bitmap through an image matrix that the user can drag and pinch-zoom. onMeasure fits
 * and centers the bitmap in the view and derives the content size and pan limits. The touch
 * listener pans within those limits and treats a short tap as a click, while ScaleListener zooms
 * between minScale and maxScale and updates the limits. The shared mode field lets a drag move the
 * image only after a first finger goes down and before a scale begins or any finger lifts.
 */
package com.mibenor.sourcecodeviewer.helpers.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

public class TouchImageView extends androidx.appcompat.widget.AppCompatImageView {

    Matrix matrix = new Matrix();

    /**
     * 0 is idle, 1 is dragging after ACTION_DOWN, and 2 is scaling after onScaleBegin; only 1 lets
     * ACTION_MOVE pan.
     */
    int mode = 0;

    PointF lastPoint = new PointF();
    PointF startPoint = new PointF();

    float minScale = 1f;
    float maxScale = 3f;
    /**
     * A scratch array of nine values, reused to read the matrix translation without allocating on
     * each event.
     */
    float[] matrixValues;

    /**
     * Zoom relative to the fitted size from onMeasure, not to the bitmap's pixels; onMeasure
     * resets it to 1.
     */
    float currentScale = 1f;
    float viewWidth, viewHeight;
    float bitmapWidth, bitmapHeight;
    /**
     * Size of the fitted image at scale 1, that is, the view size minus the centering margins.
     */
    float contentWidth, contentHeight;

    /**
     * Pan limits used by the drag and zoom clamps, which keep each translation between -minTrans
     * and 0.
     */
    float minTransX, minTransY;
    float transX, transY;

    ScaleGestureDetector scaleDetector;
    Context context;

    public TouchImageView(Context context) {
        super(context);
        super.setClickable(true);
        this.context = context;
        scaleDetector = new ScaleGestureDetector(context, new ScaleListener());
        matrix.setTranslate(1f, 1f);
        matrixValues = new float[9];
        setImageMatrix(matrix);
        setScaleType(ScaleType.MATRIX);

        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The scale detector sees every event first, so a pinch can set mode to 2 before
                // the switch below runs.
                scaleDetector.onTouchEvent(event);

                matrix.getValues(matrixValues);
                // Current translation, read before this event's move so the clamps test where the
                // image would land.
                float x = matrixValues[Matrix.MTRANS_X];
                float y = matrixValues[Matrix.MTRANS_Y];
                PointF currentPoint = new PointF(event.getX(), event.getY());

                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN:
                        lastPoint.set(event.getX(), event.getY());
                        startPoint.set(lastPoint);
                        mode = 1;
                        break;

                    case MotionEvent.ACTION_MOVE:
                        if (mode == 1) {
                            float deltaX = currentPoint.x - lastPoint.x;
                            float deltaY = currentPoint.y - lastPoint.y;
                            // Rounded on-screen size of the zoomed content; an axis narrower than
                            // the view cannot be panned.
                            float scaleWidth = Math.round(contentWidth * currentScale);
                            float scaleHeight = Math.round(contentHeight * currentScale);
                            //if contentwidth smaller viewwith, do not move on x.
                            if (scaleWidth < viewWidth) {
                                deltaX = 0;
                                if (y + deltaY > 0) {
                                    deltaY = -y;
                                } else if (y + deltaY < -minTransY) {
                                    deltaY = -(y + minTransY);
                                }
                            } else if (scaleHeight < viewHeight) {
                                deltaY = 0;
                                if (x + deltaX > 0) {
                                    deltaX = -x;
                                } else if (x + deltaX < -minTransX) {
                                    deltaX = -(x + minTransX);
                                }
                            } else {
                                if (x + deltaX > 0) {
                                    deltaX = -x;
                                } else if (x + deltaX < -minTransX) {
                                    deltaX = -(x + minTransX);
                                }
                                if (y + deltaY > 0) {
                                    deltaY = -y;
                                } else if (y + deltaY < -minTransY) {
                                    deltaY = -(y + minTransY);
                                }
                            }
                            // Deltas are clamped so the new translation stays between -minTrans
                            // and 0. For example, with x at -590, minTransX at 600 and deltaX of
                            // -20, deltaX becomes -10 and x stops at -600.
                            matrix.postTranslate(deltaX, deltaY);
                            lastPoint.set(currentPoint.x, currentPoint.y);
                        }
                        break;

                    case MotionEvent.ACTION_UP:
                        mode = 0;
                        int xDiff = (int) Math.abs(currentPoint.x - startPoint.x);
                        int yDiff = (int) Math.abs(currentPoint.y - startPoint.y);
                        // Movement under 3 pixels on both axes between down and up counts as a tap
                        // and fires performClick.
                        if (xDiff < 3 && yDiff < 3)
                            performClick();
                        break;

                    case MotionEvent.ACTION_POINTER_UP:
                        mode = 0;
                        break;
                }

                setImageMatrix(matrix);
                invalidate();
                return true;
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Each measure pass refits the image and discards any zoom or pan.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);

        //initial scaling
        float scale = Math.min(viewWidth / bitmapWidth, viewHeight / bitmapHeight);
        matrix.setScale(scale, scale);
        setImageMatrix(matrix);
        currentScale = 1f;

        //centering image
        transY = viewHeight - (scale * bitmapHeight);
        transX = viewWidth - (scale * bitmapWidth);
        transY = transY / 2;
        transX = transX / 2;
        matrix.postTranslate(transX, transY);

        // Continuing the example, transX is (1000 - 800) / 2 = 100 and transY is 0. The content is
        // therefore 800x800, and minTransX is 1000 - 1000 - 200 = -200 at scale 1.
        contentWidth = viewWidth - (transX * 2);
        contentHeight = viewHeight - (transY * 2);
        minTransX = (viewWidth * currentScale) - viewWidth - (2 * transX  * currentScale);
        minTransY = (viewHeight * currentScale) - viewHeight - (2 * transY * currentScale);

        setImageMatrix(matrix);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        // onMeasure reads these to compute the fit scale.
        bitmapWidth = bm.getWidth();
        bitmapHeight = bm.getHeight();
    }

    public void setMaxZoom(float x) {
        maxScale = x;
    }

    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            mode = 2;
            return true;
        }

        @Override
        public boolean onScale(ScaleGestureDetector detector) {

            // Each scale event changes the zoom by at most 5 percent either way, which smooths
            // fast pinches.
            float mScaleFactor = (float) Math.min(Math.max(.95f, detector.getScaleFactor()), 1.05);
            float origScale = currentScale;
            currentScale *= mScaleFactor;

            // At a limit, the factor is recomputed so the matrix lands exactly on it. From 2.9, a
            // factor of 1.05 would give 3.045, so it becomes 3 / 2.9, about 1.034.
            if (currentScale > maxScale) {
                currentScale = maxScale;
                mScaleFactor = maxScale / origScale;
            } else if (currentScale < minScale) {
                currentScale = minScale;
                mScaleFactor = minScale / origScale;
            }

            // The limits grow with zoom: in the 1000-wide example at scale 2, minTransX is 2000 -
            // 1000 - 400 = 600.
            minTransX = (viewWidth * currentScale) - viewWidth - (2 * transX  * currentScale);
            minTransY = (viewHeight * currentScale) - viewHeight - (2 * transY * currentScale);

            // While the zoomed content still fits inside the view on either axis, zoom about the
            // view center so the image stays centered; otherwise zoom about the fingers' focus
            // point.
            if ( contentWidth * currentScale <= viewWidth || contentHeight * currentScale <= viewHeight) {
                matrix.postScale(mScaleFactor, mScaleFactor,  viewWidth/ 2, viewHeight/ 2);
                // Only shrinking can push an edge inside the view, so translation is pulled back
                // only then. Here it is pulled back on a single axis, chosen by whether the width
                // still fits.
                if (mScaleFactor < 1) {
                    matrix.getValues(matrixValues);
                    float x = matrixValues[Matrix.MTRANS_X];
                    float y = matrixValues[Matrix.MTRANS_Y];
                    if (mScaleFactor < 1) {
                        if (Math.round(contentWidth * currentScale) < viewWidth) {
                            if (y < -minTransY)
                                matrix.postTranslate(0, -(y + minTransY));
                            else if (y > 0)
                                matrix.postTranslate(0, -y);
                        } else {
                            if (x < -minTransX)
                                matrix.postTranslate(-(x + minTransX), 0);
                            else if (x > 0)
                                matrix.postTranslate(-x, 0);
                        }
                    }
                }
            } else {
                matrix.postScale(mScaleFactor, mScaleFactor, detector.getFocusX(), detector.getFocusY());
                matrix.getValues(matrixValues);
                float x = matrixValues[Matrix.MTRANS_X];
                float y = matrixValues[Matrix.MTRANS_Y];

                // Shrinking can uncover the view's edge, so both axes are clamped back to between
                // -minTrans and 0.
                if (mScaleFactor < 1) {
                    if (x < -minTransX)
                        matrix.postTranslate(-(x + minTransX), 0);
                    else if (x > 0)
                        matrix.postTranslate(-x, 0);
                    if (y < -minTransY)
                        matrix.postTranslate(0, -(y + minTransY));
                    else if (y > 0)
                        matrix.postTranslate(0, -y);
                }
            }
            return true;
        }
    }
}
