/*
 * Lists images from a list of URL strings, one row per URL. getView reuses rows through an
 * ImageRowHolder stored in the row's tag, then asks the shared ImageLoader to display that row's
 * URL into the row's image view.
 */
package com.prinovex.yilian.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.prinovex.yilian.R;

import java.util.List;

public class ImageListAdapter extends BaseAdapter {

    /**
     * Each element must be a String, since getUrl and getView cast it; getCount follows its
     * current size.
     */
    List urls;

    Context context;

    public ImageListAdapter(Context context, List urls) {
        this.context = context;
        this.urls = urls;
    }

    public String getUrl(int position) {
        return (String)urls.get(position);
    }

    @Override
    public int getCount() {
        return urls.size();
    }

    @Override
    public Object getItem(int position) {
        return getUrl(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the item id, so ids do not stay with an item if the list
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageRowHolder holder = null;
        // Only a new row is inflated and has its image view looked up; a recycled row gets the
        // view back from its tag.
        if (convertView == null) {
            holder = new ImageRowHolder(this);
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.img_show_item, null);
            holder.imageView = (ImageView)convertView.findViewById(R.id.iv_show);
            convertView.setTag(holder);
        } else {
            holder = (ImageRowHolder)convertView.getTag();
        }
        // Loading is asynchronous; the loader sets the bitmap on this row's view once it completes.
        this.loadImage((String)urls.get(position), holder.imageView);
        return convertView;
    }

    void loadImage(final String url, final ImageView view) {
        // RGB_565, two bytes per pixel without alpha, cached in memory and on disk.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
        ImageLoader loader = ImageLoader.getInstance();
        loader.displayImage(url, view, options);
    }

}
