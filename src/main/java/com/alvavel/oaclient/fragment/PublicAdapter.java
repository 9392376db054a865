/*
 * Backs an Android list or grid with a List of IconModule. The count, the item and the id come
 * straight from the list and its positions. getView inflates item_module only when no recycled row
 * is handed in, then fills the row's name text and loads its icon through the shared ImageLoader.
 */
package com.alvavel.oaclient.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.hantian2018.hantianapp.R;
import com.alvavel.oaclient.bean.IconModule;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * Shows each module's name and icon; the application list and grid adapters extend it.
 */
public class PublicAdapter extends BaseAdapter {
    private Context context;
    /**
     * Read in place, not copied; it must not be null because getCount calls size() on it directly.
     */
    private List<IconModule> menus;

    public PublicAdapter(Context context, List<IconModule> menus) {
        this.context = context;
        this.menus = menus;
    }

    @Override
    public int getCount() {
        return menus.size();
    }

    @Override
    public Object getItem(int position) {
        return menus.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable when the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the recycled row when the list passes one in; inflating with attachToRoot false
        // applies the parent's layout params without adding the view to it.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_module, parent, false);
        }
        IconModule module = menus.get(position);
        ((TextView) convertView.findViewById(R.id.module_name)).setText(module.getName());
        // Uses Universal Image Loader's shared instance, which must be initialised with a
        // configuration before its first use or displayImage throws.
        ImageLoader.getInstance().displayImage(module.getIcon(),
                (ImageView) convertView.findViewById(R.id.module_icon));
        return convertView;
    }
}
