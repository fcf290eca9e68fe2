/*
 * Runs the workbench page. In onCreate it reads the stored role and user data and starts a
 * workbench request; the fragment is the listener for that request and for a permission request.
 * Each entry name that arrives becomes an ItemRecord with a drawable from iconForRole, appended to
 * the list the grid's adapter shows. A role page, chosen by the stored roleId, is added as a child
 * fragment into work_id. onResume refreshes the avatar and name from preferences, and onDestroy
 * cancels both requests.
 */
package com.prinovex.yilian.all_Fragment.home_fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.prinovex.yilian.R;
import com.prinovex.yilian.all_Fragment.character.Fac_Buyer_Fragment;
import com.prinovex.yilian.all_Fragment.character.Fac_Buyer_Manager_fragment;
import com.prinovex.yilian.all_Fragment.character.Fac_Manager_fragment;
import com.prinovex.yilian.all_Fragment.character.Fac_PickingChecking;
import com.prinovex.yilian.all_Fragment.character.Supply_Clerk_fragement;
import com.prinovex.yilian.all_Fragment.character.Supply_Manager_fragment;
import com.prinovex.yilian.all_Fragment.character.System_Administrator_Fragment;
import com.prinovex.yilian.customView.CircleImageView;
import com.prinovex.yilian.customView.NoScrollGridView;
import com.prinovex.yilian.mode.ItemRecord;
import com.prinovex.yilian.net.SelectAllListener;
import com.prinovex.yilian.net.SelectAllTask;
import com.prinovex.yilian.net.WorkbenchCallback;
import com.prinovex.yilian.net.WorkbenchTask;
import com.prinovex.yilian.http.ErpRequestParams;
import com.prinovex.yilian.util.CommonUtil;
import com.prinovex.yilian.util.LogUtil;

import java.util.ArrayList;

/**
 * Workbench page: lists the server-provided entries for the current role and adds the role-specific
 * child fragment into R.id.work_id, through its child manager, from its callbacks.
 */
public class Home_Work_Fragment extends Fragment implements SelectAllListener,WorkbenchCallback{

    View rootView;

    /**
     * Held on the fragment rather than the view, so loaded entries survive a view rebuild. The
     * adapter made in onCreateView wraps this same list, so appending here and then notifying the
     * adapter updates the grid.
     */
    ArrayList<ItemRecord> items = new ArrayList<>();

    /**
     * Both are read from the userdata preferences in onCreate. roleId selects the child page and
     * roleName labels the switch button. Both default to empty, and an empty roleId matches no
     * role case.
     */
    String roleId,roleName;

    HomeItemAdapter adapter;

    String tag="Home_Work_Fragment";

    TextView switchButton;
    /**
     * Shared by every add path; each path overwrites it with a freshly begun transaction before
     * using it.
     */
    FragmentTransaction transaction;

    /**
     * Set to the host activity in onCreate, then used for preferences, the adapter and request
     * parameters.
     */
    Context context;
    private final String pageName = "Home_Work_Fragment";

    NoScrollGridView gridView;

    CircleImageView avatarView;
    TextView nameView;
    /**
     * Re-read from preferences on every resume.
     */
    String userIcon = "",userName = "";

    SharedPreferences preferences;

    /**
     * Permission request, created only for the Sys-Admin role; it stays null otherwise, which is
     * why onDestroy checks it for null.
     */
    SelectAllTask roleTask;

    /**
     * Workbench request started in onCreate with this fragment as its callback.
     */
    WorkbenchTask userTask;

    //与服务器中的字段进行转换
    int iconForRole(String content){
        // Maps a server entry name to a drawable. superSet and callThePolice are listed but keep
        // the default icon, and names not listed return -1. For example, "stock" gives
        // work_icon_stock, "superSet" gives work_icon_default and "foo" gives -1. Some names share
        // an icon, such as reconciliation and bill.
        int id = R.drawable.work_icon_default;
        switch (content){
            case "sendMessage":
                id = R.drawable.work_icon_send_message;
                break;
            case "classification":
                id = R.drawable.work_icon_classification;
                break;
            case "userManager":
                id = R.drawable.work_icon_user_manager;
                break;
            case "warehouse":
                id = R.drawable.work_icon_warehouse;
                break;
            case "customerSet":
                id = R.drawable.work_icon_customer_set;
                break;
            case "superSet":
            case "callThePolice":
                break;
            case "peopleStatistics":
                id = R.drawable.work_icon_people_statistics;
                break;
            case "periodWarn":
                id = R.drawable.work_icon_period_warn;
                break;
            case "purchaseOrder":
                id = R.drawable.work_icon_purchase_order;
                break;
            case "stock":
                id = R.drawable.work_icon_stock;
                break;
            case "reconciliation":
                id = R.drawable.work_icon_bill;
                break;
            case "purchase":
                id = R.drawable.work_icon_purchase;
                break;
            case "library":
                id = R.drawable.work_icon_library;
                break;
            case "materialApplication":
                id = R.drawable.work_icon_material_application;
                break;
            case "pickingExamine":
                id = R.drawable.work_icon_material_application;
                break;
            case "purchaseExamine":
                id = R.drawable.work_icon_purchase_examine;
                break;
            case "invitationSupplier":
                id = R.drawable.work_icon_invitation;
                break;
            case "invitationBuyer":
                id = R.drawable.work_icon_invitation;
                break;
            case "dealOrder":
                id = R.drawable.work_icon_deal_order;
                break;
            case "bill":
                id = R.drawable.work_icon_bill;
                break;
            case "materialUsered":
                id = R.drawable.work_icon_material_usered;
                break;
            // Callers compare the result against -1, so this sentinel marks a name that has no
            // case above.
            default:
                id = -1;
                break;
        }
        return id;
    }

    //按服务器返回的字段添加工作台条目
    @Override
    public void onItemSelected(String name,String id){
            // Unknown names are only logged and never reach the grid, so a new server entry needs
            // a case in iconForRole before it can appear. For a known name, iconForRole is
            // evaluated again for the record and for the log line.
            if(iconForRole(name)==-1){
                LogUtil.logDebug("work", "与服务器中的字段出现不一致！");
            }else {
                ItemRecord itemRecord = new ItemRecord(name,id,iconForRole(name));
                LogUtil.logDebug("work", "name + " + name);
                LogUtil.logDebug("work", "id + " + iconForRole(name));
                // The adapter is created in onCreateView, so this path needs the view to exist.
                // The new record shows as the last grid cell.
                items.add(itemRecord);
                adapter.notifyDataSetChanged();
            }
    }

    //根据角色类型转向不同的Fragment
    void openFragmentForRole(String content){
        // A fresh Bundle is made on every call; only the branch that builds a page stores content
        // in it.
        Bundle args = new Bundle();
        LogUtil.logDebug(tag,roleId);
        // A restored workbench finds its role's fragment still held by the child manager, so it
        // is opened only once.
        if (getChildFragmentManager().findFragmentById(R.id.work_id) != null) {
            return;
        }
        // The page is chosen by the stored roleId, not by content; content only reaches the page
        // as its "content" argument. F-Picking, F-Stock, F-Admin and V-Admin add nothing, and so
        // does an empty or unlisted roleId, which leaves work_id empty.
        switch (roleId){
            case "Sys-Admin":
                //获取与角色相关的权限点
                roleTask = new SelectAllTask(getActivity(),"GET",this,null);
                ErpRequestParams params = new ErpRequestParams(context);
                roleTask.execute(params.currentParams());
                break;
            case "F-Picking":
                break;
            case "F-PickingManager":
                Fac_PickingChecking fac_pickingChecking = new Fac_PickingChecking();
                args.putString("content", content);
                fac_pickingChecking.setArguments(args);
                // Every case uses add, not replace; the check above keeps a second call from
                // stacking another fragment in work_id.
                // A new transaction is begun each time because a committed one cannot be committed
                // again. The reply may come after the activity has stopped and saved its state; a
                // restored workbench asks again, so the add may be lost from that state.
                transaction = getChildFragmentManager().beginTransaction();
                transaction.add(R.id.work_id, fac_pickingChecking);
                transaction.commitAllowingStateLoss();
                break;
            case "F-Stock":
                break;
            case "F-Admin":
                break;
            case "F-Manager":
                Fac_Manager_fragment manager_fragment = new Fac_Manager_fragment();
                args.putString("content", content);
                manager_fragment.setArguments(args);
                transaction = getChildFragmentManager().beginTransaction();
                transaction.add(R.id.work_id, manager_fragment);
                transaction.commitAllowingStateLoss();
                break;
            case "F-Purchaser":
                Fac_Buyer_Fragment fac_buyer_fragment = new Fac_Buyer_Fragment();
                args.putString("content", content);
                fac_buyer_fragment.setArguments(args);
                transaction = getChildFragmentManager().beginTransaction();
                transaction.add(R.id.work_id, fac_buyer_fragment);
                transaction.commitAllowingStateLoss();
                break;
            case "F-PurchaserManager":
                Fac_Buyer_Manager_fragment fac_buyer_manager_fragment = new Fac_Buyer_Manager_fragment();
                args.putString("content", content);
                fac_buyer_manager_fragment.setArguments(args);
                transaction = getChildFragmentManager().beginTransaction();
                transaction.add(R.id.work_id, fac_buyer_manager_fragment);
                transaction.commitAllowingStateLoss();
                break;
            case "V-Manager":
                Supply_Manager_fragment supply_manager_fragment = new Supply_Manager_fragment();
                args.putString("content", content);
                supply_manager_fragment.setArguments(args);
                transaction = getChildFragmentManager().beginTransaction();
                transaction.add(R.id.work_id, supply_manager_fragment);
                transaction.commitAllowingStateLoss();
                break;
            case "V-Salesman":
                Supply_Clerk_fragement supply_clerk_fragement = new Supply_Clerk_fragement();
                args.putString("content", content);
                supply_clerk_fragement.setArguments(args);
                transaction = getChildFragmentManager().beginTransaction();
                transaction.add(R.id.work_id, supply_clerk_fragement);
                transaction.commitAllowingStateLoss();
                break;
            case "V-Admin":
                break;
        }
    }

    //按角色打开对应的界面
    @Override
    public void onMessage(String roleSelected) {
        // The received string is forwarded as the page's content. Which page opens still depends
        // on the stored roleId.
        openFragmentForRole(roleSelected);
    }

    //获取其中所有角色后的回调
    @Override
    public void onSelectAllLoaded(String content) {
        // Adds the administrator page with the received string as its "content" argument,
        // following the same add-and-commit steps as the role cases in openFragmentForRole.
        Bundle args = new Bundle();
        System_Administrator_Fragment system_administrator_fragment = new System_Administrator_Fragment();
        LogUtil.logDebug(tag,content);
        args.putString("content", content);
        system_administrator_fragment.setArguments(args);
        transaction = getChildFragmentManager().beginTransaction();
        transaction.add(R.id.work_id, system_administrator_fragment);
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getActivity is non-null by onCreate, because the fragment is attached before onCreate
        // runs.
        context = getActivity();
        preferences = context.getSharedPreferences("userdata",Context.MODE_PRIVATE);
        roleId = preferences.getString("user_roleId","");
        roleName = preferences.getString("user_roleName","");
        // The request starts before the view exists. The item callback uses the adapter, which
        // only onCreateView creates.
        userTask = new WorkbenchTask(getActivity(),"GET",this,null);
        ErpRequestParams params = new ErpRequestParams(this.getActivity());
        userTask.execute(params.currentParams());
        transaction = getFragmentManager().beginTransaction();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_home_work,container,false);
        gridView = (NoScrollGridView)rootView.findViewById(R.id.home_work_gridview);
        gridView.setOnItemClickListener(new HomeItemClickListener(this));

        avatarView = (CircleImageView)rootView.findViewById(R.id.work_avatar_id);
        nameView   = (TextView)rootView.findViewById(R.id.work_name_id);
        // A new adapter is built over the existing items list, so entries loaded before a view
        // rebuild appear again.
        adapter = new HomeItemAdapter(this,context, items);
        gridView.setAdapter(adapter);

        switchButton = (TextView)rootView.findViewById(R.id.work_switch_id);
        switchButton.setOnClickListener(new WorkClickListener(this));
        // The switch button shows the stored role name; tapping it goes through WorkClickListener
        // to the role list.
        switchButton.setText(roleName);
        return rootView;
    }

    @Override
    public void onDestroy() {
        // Stops the workbench request started in onCreate, and Sys-Admin's permission request,
        // when the fragment is torn down.
        if(userTask!=null){userTask.cancel(true);}
        if(roleTask!=null){roleTask.cancel(true);}
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with onPageStart in onResume, so that Umeng analytics records the time spent on
        // this page.
        MobclickAgent.onPageEnd(pageName);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Re-read on every resume, so an avatar or name changed elsewhere shows on return. An
        // empty icon path skips loading and leaves the layout's own image in place.
        userIcon = preferences.getString("cUserIcon","");
        if(!userIcon.equals("")){
            CommonUtil.displayImage2(userIcon,avatarView);
        }
        userName = preferences.getString("cUserName","");
        nameView.setText(userName);

        MobclickAgent.onPageStart(pageName);

    }
}
