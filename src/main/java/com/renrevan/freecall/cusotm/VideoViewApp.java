/*
 * Measures the view to the largest size the parent's specs allow while keeping the aspect ratio
 * last given to setVideoSize; until both stored sides are positive it keeps the default sizes.
 */
package com.renrevan.freecall.cusotm;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

public class VideoViewApp extends VideoView {

    private int mVideoWidth;
    private int mVideoHeight;


    public VideoViewApp(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public VideoViewApp(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoViewApp(Context context) {
        super(context);
    }

    /**
     * Only stores the size; nothing here requests a new layout, so the ratio takes effect on the
     * next measure pass.
     */
    public void setVideoSize(int width, int height) {
        mVideoWidth = width;
        mVideoHeight = height;
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {

        int viewWidth = getDefaultSize(mVideoWidth, widthMeasureSpec);
        int viewHeight = getDefaultSize(mVideoHeight, heightMeasureSpec);

        // Shrink one side so the view keeps the video's aspect ratio
        if (mVideoWidth > 0 && mVideoHeight > 0) {
            // Cross-multiplying compares the two ratios without division: a 1920x1080 video in a
            // 1080x1080 view gives 1920*1080 > 1080*1080, so height becomes 1080*1080/1920 = 607;
            // equal ratios leave both sides unchanged.
            if ( mVideoWidth * viewHeight > viewWidth * mVideoHeight ) {
                viewHeight = viewWidth * mVideoHeight / mVideoWidth;
            } else if ( mVideoWidth * viewHeight < viewWidth * mVideoHeight ) {
                viewWidth = viewHeight * mVideoWidth / mVideoHeight;
            }
        }

        setMeasuredDimension(viewWidth, viewHeight);
    }

}
