/*
 * Grid counterpart of the list fragment: it reads IconModule entries from the arguments in
 * onCreate, shows them in a GridView built in onCreateView, and passes each tapped entry to a
 * listener set through setMyAppModuleListItemClick. The list is empty when no arguments are given,
 * so the grid is blank. The listener must be set before the first tap, because the click handler
 * calls it without checking it.
 */
package com.alvavel.oaclient.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.hantian2018.hantianapp.R;
import com.alvavel.oaclient.adapter.AppMenuGridAdapter;
import com.alvavel.oaclient.bean.IconModule;

import java.util.ArrayList;
import java.util.List;

public class ApplicationGridFragment extends Fragment {

    private List<IconModule> menus;
    private AppMenuGridAdapter menuAdapter;
    private MyAppModuleListItemClick myAppModuleListItemClick;

    public void setMyAppModuleListItemClick(MyAppModuleListItemClick myAppModuleListItemClick) {
        this.myAppModuleListItemClick = myAppModuleListItemClick;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_myapplication_grid,container, false);
        if(menus == null){
            menus = new ArrayList<IconModule>();
        }
        menuAdapter = new AppMenuGridAdapter(getActivity(),menus);
        // The GridView is found by id in the inflated layout and is not kept in a field, so it is
        // looked up again on each view creation.
        GridView gView = (GridView)v.findViewById(R.id.gview);
        gView.setAdapter(menuAdapter);
        gView.setOnItemClickListener(new ItemClickListener());
        return v;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if(bundle != null){
            // Uses the same key as the list variant, so one bundle can feed either fragment.
            menus = (ArrayList<IconModule>)bundle.getSerializable("application_ser_key");
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Non-static inner class, so it reads the enclosing fragment's menus and listener at click
     * time; a listener set after the view was built is still used.
     */
    class ItemClickListener implements AdapterView.OnItemClickListener {
        public void onItemClick(
                AdapterView<?> parent,// The AdapterView where the click happened
                View view,// The view within the AdapterView that was clicked
                int position,// The position of the view in the adapter
                long id// The row id of the item that was clicked
        ) {
            // The position maps straight into menus because the grid adapter was built on this
            // same list.
            myAppModuleListItemClick.ModuleListItem(menus.get(position));
        }
    }

    /**
     * Declared separately from the list fragment's interface of the same shape, so a caller
     * implementing one does not implement the other.
     */
    public interface MyAppModuleListItemClick{
        void ModuleListItem(IconModule iconModule);
    }
}
