/*
 * Lists IconModule entries supplied through the fragment arguments and forwards each tapped entry
 * to a listener set from outside. onCreate reads the arguments before onCreateView builds the
 * adapter, so the adapter sees the supplied list, or a new empty list when none was given.
 * setMyAppModuleListItemClick must be called before the first tap, because the click handler calls
 * the listener without checking it.
 */
package com.alvavel.oaclient.fragment;

import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.hantian2018.hantianapp.R;
import com.alvavel.oaclient.adapter.AppMenuAdapter;
import com.alvavel.oaclient.bean.IconModule;

import java.util.ArrayList;
import java.util.List;

public class ApplicationFragment extends ListFragment {

    private List<IconModule> menus;
    private AppMenuAdapter menuAdapter;
    private MyAppModuleListItemClick myAppModuleListItemClick;

    public void setMyAppModuleListItemClick(MyAppModuleListItemClick myAppModuleListItemClick) {
        this.myAppModuleListItemClick = myAppModuleListItemClick;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_myapplication,container, false);
        // Covers both missing arguments and a bundle without the key, since getSerializable then
        // returns null.
        if(menus == null){
            menus = new ArrayList<IconModule>();
        }
        menuAdapter = new AppMenuAdapter(getActivity(),menus);
        setListAdapter(menuAdapter);
        return v;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if(bundle != null){
            // Callers must store an ArrayList of IconModule under this exact key.
            menus = (ArrayList<IconModule>)bundle.getSerializable("application_ser_key");
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Callback that receives the IconModule at the tapped row.
     */
    public interface MyAppModuleListItemClick{
        void ModuleListItem(IconModule iconModule);
    }
    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        // The position indexes menus directly, which is valid because the adapter was built on
        // this same list.
        myAppModuleListItemClick.ModuleListItem(menus.get(position));
        super.onListItemClick(l, v, position, id);
    }
}
