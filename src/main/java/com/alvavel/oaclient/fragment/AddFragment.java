/*
 * Shows a grid of six fixed module entries and, on a tap, appends the tapped entry to the
 * application-wide applicationModule list unless an entry with the same id is already there. The
 * menus list is fragment state that is rebuilt each time the view is created, and the adapter is
 * handed that same list.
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
import com.alvavel.bpa.commonutils.others.MethodUtil;
import com.alvavel.bpa.system.config.Constant;
import com.alvavel.oaclient.base.MyApplication;
import com.alvavel.oaclient.bean.IconModule;

import java.util.ArrayList;
import java.util.List;

public class AddFragment extends Fragment {

    private GridView gv_main;
    private List<IconModule> menus;
    private PublicAdapter menuAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_xdd,container,false);
        gv_main = (GridView) v.findViewById(R.id.gv_main);
        if(menus == null){
            menus = new ArrayList<IconModule>();
        }
        // The list outlives the view, so a recreated view fills it anew.
        menus.clear();
        // Every entry gets this one URL: the stored web address read through MethodUtil with
        // MODULE_ICON appended.
        String iconUrl = MethodUtil.readWebUrl(getActivity()) + Constant.MODULE_ICON;
        // Ids do not follow list order: the first three use 9, 10 and 11 and the last three use 1,
        // 2 and 3, and the click handler compares ids, not positions.
        IconModule module0 = new IconModule(9,"日程安排",iconUrl);
        menus.add(module0);
        IconModule module5 = new IconModule(10,"文件柜",iconUrl);
        menus.add(module5);
        IconModule module6 = new IconModule(11,"定位签到",iconUrl);
        menus.add(module6);
        IconModule module1 = new IconModule(1,getResources().getString(R.string.app_notice),iconUrl);
        menus.add(module1);
        IconModule module2 = new IconModule(2,getResources().getString(R.string.app_flow),iconUrl);
        menus.add(module2);
        IconModule module3 = new IconModule(3,getResources().getString(R.string.app_daily),iconUrl);
        menus.add(module3);

        // The adapter receives the list itself, so it shows the six entries added above.
        menuAdapter = new PublicAdapter(getActivity(),menus);
        gv_main.setAdapter(menuAdapter);
        gv_main.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A module joins my applications once.
                List<IconModule> added = MyApplication.getInstance().applicationModule;
                // Linear scan by id; tapping position 0 (id 9) twice adds it on the first tap and
                // returns at the match on the second.
                for (IconModule m : added) {
                    if (m.getId() == menus.get(position).getId()) return;
                }
                // The target list lives on the MyApplication singleton, so additions outlast this
                // fragment.
                added.add(menus.get(position));
            }
        });
        return v;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
