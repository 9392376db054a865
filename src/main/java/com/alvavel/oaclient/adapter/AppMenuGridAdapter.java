package com.alvavel.oaclient.adapter;

import android.content.Context;

import com.alvavel.oaclient.bean.IconModule;
import com.alvavel.oaclient.fragment.PublicAdapter;

import java.util.List;

/**
 * My applications as a grid: name and icon, as PublicAdapter shows them.
 */
public class AppMenuGridAdapter extends PublicAdapter {

    public AppMenuGridAdapter(Context context, List<IconModule> menus) {
        super(context, menus);
    }
}
