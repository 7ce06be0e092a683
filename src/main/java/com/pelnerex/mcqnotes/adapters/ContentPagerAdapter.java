/*
 * Pager adapter that builds one page for each DesListData item, with three optional images and
 * three optional HTML blocks. A non-empty image name is resolved to a drawable in the app package.
 * A non-empty content string is wrapped in a styled HTML page whose colors follow nightMode and
 * whose text zoom comes from AppPrefs. Null or empty slots are hidden with GONE.
 * customInstantiateItem builds each page, destroyItem removes it from the container, and no pager
 * state is saved or restored.
 */
package com.pelnerex.mcqnotes.adapters;

import android.app.Activity;
import android.content.Context;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import com.midanix.NativePagerAdapter;
import com.pelnerex.mcqnotes.R;
import com.pelnerex.mcqnotes.beens.DesListData;
import com.pelnerex.mcqnotes.utils.AppPrefs;

import java.util.ArrayList;

public class ContentPagerAdapter extends NativePagerAdapter {
    private Context context;
    private LayoutInflater inflater;
    /**
     * The constructor overwrites this with its argument, so the initial true has no effect once
     * the adapter is built.
     */
    private Boolean nightMode=true;
    private ArrayList<DesListData> items;

    public ContentPagerAdapter(Activity context, ArrayList<DesListData> items, Boolean nightMode) {
        super(items, R.layout.fragment_description,context);
        this.context = context;
        this.items = items;

        inflater = LayoutInflater.from(context);
        this.nightMode=nightMode;
    }

    private void loadHtml(String html, WebView webView){
        // Text zoom is a percentage read from AppPrefs and applied before the page loads.
        webView.getSettings().setTextZoom(AppPrefs.getWebFont(context));
        // With nightMode false the page has a black background and white text; with nightMode true
        // the colors swap to a white background and black text.
        String bodyColor="#000",textColor="#FFF";
        if(nightMode){
            bodyColor="#FFF";
            textColor="#000";
        }
        // With a null base URL the wrapped document is loaded as given; the body style sets both
        // colors ahead of the item's HTML.
        webView.loadDataWithBaseURL(null,"<html><head><style type=\"text/css\">body{color: "+textColor+"; " +
                "background-color: "+bodyColor+"}</style></head>" +
                "<body>"+html+"</body></html>", "text/html", "utf-8", null);
    }

    @Override
    protected View customInstantiateItem(ViewGroup container, int position) {
        // Each call inflates a fresh page; each of the six views below is either filled or hidden,
        // so no content carries over between pages.
        View itemView = inflater.inflate(R.layout.ads_mcq_card, container, false);
        WebView desc1_tv = itemView.findViewById(R.id.desc1_tv);
        WebView desc2_tv = itemView.findViewById(R.id.desc2_tv);
        WebView desc3_tv = itemView.findViewById(R.id.desc3_tv);
        ImageView img1 = itemView.findViewById(R.id.img1);
        ImageView img2 = itemView.findViewById(R.id.img2);
        ImageView img3 = itemView.findViewById(R.id.img3);

        // Shown only when the name is non-null and non-empty; getIdentifier looks up a drawable
        // with that name in this package and returns 0 when none exists.
        if (items.get(position).getImg1() != null && !items.get(position).getImg1().equalsIgnoreCase("")) {
            img1.setVisibility(View.VISIBLE);
            int resID = context.getResources().getIdentifier(items.get(position).getImg1(), "drawable", context.getPackageName());
            img1.setImageResource(resID);
        }else {
            img1.setVisibility(View.GONE);
        }

        if (items.get(position).getImg2() != null && !items.get(position).getImg2().equalsIgnoreCase("")) {
            img2.setVisibility(View.VISIBLE);
            int resID = context.getResources().getIdentifier(items.get(position).getImg2(), "drawable", context.getPackageName());
            img2.setImageResource(resID);
        }else {
            img2.setVisibility(View.GONE);
        }

        if (items.get(position).getImg3() != null && !items.get(position).getImg3().equalsIgnoreCase("")) {
            img3.setVisibility(View.VISIBLE);
            int resID = context.getResources().getIdentifier(items.get(position).getImg3(), "drawable", context.getPackageName());
            img3.setImageResource(resID);
        }else {
            img3.setVisibility(View.GONE);
        }

        // The HTML slots follow the same rule: null or empty content hides the WebView instead of
        // loading an empty page.
        if (items.get(position).getContent1() != null && !items.get(position).getContent1().equalsIgnoreCase("")) {
            desc1_tv.setVisibility(View.VISIBLE);
            loadHtml(items.get(position).getContent1(),desc1_tv);
        }else {
            desc1_tv.setVisibility(View.GONE);
        }

        if (items.get(position).getContent2() != null && !items.get(position).getContent2().equalsIgnoreCase("")) {
            desc2_tv.setVisibility(View.VISIBLE);
            loadHtml(items.get(position).getContent2(),desc2_tv);
        }else {
            desc2_tv.setVisibility(View.GONE);
        }

        if (items.get(position).getContent3() != null && !items.get(position).getContent3().equalsIgnoreCase("")) {
            desc3_tv.setVisibility(View.VISIBLE);
            loadHtml(items.get(position).getContent3(),desc3_tv);
        }else {
            desc3_tv.setVisibility(View.GONE);
        }
        return itemView;
    }
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the page view passed as object, which isViewFromObject treats as the view
        // itself.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {

    }

    @Override
    public Parcelable saveState() {
        return null;
    }
}
