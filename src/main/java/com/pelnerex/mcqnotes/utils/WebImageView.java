package com.pelnerex.mcqnotes.utils;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Shows an HTML block in a WebView above an image named by a drawable name; either part is
 * hidden when it is empty. A click anywhere on it reports its tag to the listener, if any.
 */
public class WebImageView extends LinearLayout implements View.OnClickListener {
    private WebView webView;
    private ImageView imageView;
    private ContentClickListener listener;
    private String contentTag;

    public interface ContentClickListener {
        void onContentClicked(String tag);
    }

    public WebImageView(Context context) {
        // Chains to the two-argument constructor with no attributes.
        this(context, null);
    }

    public WebImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        webView = new WebView(context);
        // Transparent, so a background colour set on this view shows behind the text.
        webView.setBackgroundColor(Color.TRANSPARENT);
        // The WebView takes touches itself, so the end of a tap is passed on as a click here.
        webView.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // ACTION_UP also ends a scroll or drag, so a drag over the text counts as a click
                // too.
                performClick();
            }
            // Returning false lets the WebView still handle the touch, so scrolling inside it
            // keeps working.
            return false;
        });
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        imageView = new ImageView(context);
        // Keeps the image's aspect ratio when the full width sets the height.
        imageView.setAdjustViewBounds(true);
        imageView.setOnClickListener(this);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setOnClickListener(this);
    }

    /**
     * The listener may be null, in which case clicks do nothing. The text zoom follows the saved
     * web font setting.
     */
    public void setContent(String html, String imageName, Context context, ContentClickListener listener, String tag) {
        // The listener and tag are replaced on every call, so a reused view reports its latest
        // tag.
        this.listener = listener;
        this.contentTag = tag;
        if (AppUtils.hasText(html)) {
            webView.setVisibility(VISIBLE);
            // The zoom is read on each call, so a changed font setting applies the next time
            // content is set.
            webView.getSettings().setTextZoom(AppPrefs.getWebFont(context));
            // utf-8 so that non-ASCII text in the block shows as written.
            webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        } else {
            webView.setVisibility(GONE);
        }
        if (AppUtils.hasText(imageName)) {
            imageView.setVisibility(VISIBLE);
            // An unknown name resolves to 0, which leaves the image empty while the view stays
            // visible.
            imageView.setImageResource(context.getResources().getIdentifier(imageName, "drawable", context.getPackageName()));
        } else {
            imageView.setVisibility(GONE);
        }
    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            listener.onContentClicked(contentTag);
        }
    }
}
