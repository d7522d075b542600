package com.renrevan.freecall.cusotm;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

/**
 * TextureView that measures itself to keep the aspect ratio given through setAspectRatio, instead
 * of stretching to fill the space the parent offers.
 */
public class AutoFitTextureView extends TextureView {

    private int mRatioWidth;
    private int mRatioHeight;


    public AutoFitTextureView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public AutoFitTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoFitTextureView(Context context) {
        super(context);
    }

    /**
     * Zero turns off the aspect-ratio fitting, so onMeasure keeps the default size.
     */
    public void setAspectRatio(int width, int height) {
        mRatioWidth = width;
        mRatioHeight = height;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int viewWidth = getMeasuredWidth();
        int viewHeight = getMeasuredHeight();

        // Shrink one side so the view keeps the given aspect ratio
        if (mRatioWidth > 0 && mRatioHeight > 0) {
            if (mRatioWidth * viewHeight > viewWidth * mRatioHeight) {
                viewHeight = viewWidth * mRatioHeight / mRatioWidth;
            } else if (mRatioWidth * viewHeight < viewWidth * mRatioHeight) {
                viewWidth = viewHeight * mRatioWidth / mRatioHeight;
            }
        }

        setMeasuredDimension(viewWidth, viewHeight);
    }

}
