package com.dravano.allgameinghub.native_temp;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Shows a native ad: its headline in the template's text view. Hidden in the layout until an ad
 * is set.
 */
public class TemplateView extends FrameLayout {
    private NativeTemplateStyle styles;
    private final TextView headline;

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        headline = new TextView(context);
        addView(headline);
    }

    public void setStyles(NativeTemplateStyle styles) {
        this.styles = styles;
    }

    public void setNativeAd(NativeAd nativeAd) {
        headline.setText(nativeAd.getHeadline());
        setVisibility(VISIBLE);
    }
}
