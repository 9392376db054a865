package com.alvavel.oaclient.adapter;

import android.content.Context;

import com.alvavel.oaclient.bean.IconModule;
import com.alvavel.oaclient.fragment.PublicAdapter;

import java.util.List;

/**
 * My applications as a list: name and icon, as PublicAdapter shows them.
 */
public class AppMenuAdapter extends PublicAdapter {

    public AppMenuAdapter(Context context, List<IconModule> menus) {
        super(context, menus);
    }
}
