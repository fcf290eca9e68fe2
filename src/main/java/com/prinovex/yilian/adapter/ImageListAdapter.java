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
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.prinovex.yilian.R;

import java.util.List;

/**
 * Shows one image per URL string in the list, loaded through the shared ImageLoader instance.
 */
public class ImageListAdapter extends BaseAdapter {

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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageRowHolder holder = null;
        if (convertView == null) {
            holder = new ImageRowHolder(this);
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.img_show_item, null);
            holder.imageView = (ImageView)convertView.findViewById(R.id.iv_show);
            convertView.setTag(holder);
        } else {
            holder = (ImageRowHolder)convertView.getTag();
        }
        // Loading is asynchronous; the bitmap is set by ImageLoadListener once it completes.
        this.loadImage2((String)urls.get(position), holder.imageView);
        return convertView;
    }

    void loadImage2(final String url, final ImageView view) {
        // Targets about 300x300 in RGB_565, two bytes per pixel without alpha, so roughly 180,000
        // bytes per image, cached in memory and on disk.
        ImageSize imageSize = new ImageSize(300, 300);
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
        ImageLoader loader = ImageLoader.getInstance();
        loader.loadImage(url, imageSize, options, new ImageLoadListener(this, view));
    }

}
