/*
 * Shows the invite form for either a purchaser or a supplier, chosen by the title string resource
 * passed in the intent. That resource id also selects the hint texts. They matter because the
 * click listener sends the name hint when the name field is left empty. Messages from the
 * invitation task are shown as toasts, and a pending task is cancelled when the activity is
 * destroyed.
 */
package com.prinovex.yilian.work_table_activity.invite;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.prinovex.yilian.R;
import com.prinovex.yilian.customView.Parent_root_Activity;
import com.prinovex.yilian.net.InvitationCallback;
import com.prinovex.yilian.net.InvitationTask;

public class Invite_Person_Activity extends Parent_root_Activity implements InvitationCallback {
    int titleRes;
    EditText phoneEdit, nameEdit;
    Button inviteButton;
    InvitationTask task;
    String phone;


    private final String pageName = "Invite_Person_Activity";

    /**
     * Called by the invitation task with a text to show the user.
     */
    @Override
    public void onMessageReceived(String message) {
        Toast.makeText(this,message,Toast.LENGTH_SHORT ).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.invite_person_layout);
        // Defaults to -1 when the extra is absent; any value other than the two title resources
        // below keeps the layout's own hints.
        titleRes = getIntent().getIntExtra("invite_activity_title", -1);
        showTitle(getString(titleRes));
        phoneEdit = (EditText) findViewById(R.id.person_invite_phone_edit);
        nameEdit = (EditText)findViewById(R.id.person_or_company_name_edit) ;
        inviteButton = (Button) findViewById(R.id.invite_button);
        if(titleRes==R.string.title_invite_purchaser){
            phoneEdit.setHint(R.string.invite_person_phone_number_hint);
            nameEdit.setHint(R.string.invite_person_name_hint);
        }else if(titleRes==R.string.title_invite_supplier){
            phoneEdit.setHint(R.string.invite_company_phone_number_hint);
            nameEdit.setHint(R.string.invite_company_name_hint);
        }
        inviteButton.setOnClickListener(new InviteClickListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(task!=null){
            task.cancel(true);
            task = null;
        }
    }

    /**
     * Page end and pause are reported as pairs with the start and resume calls in onResume.
     */
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(pageName);
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(pageName);
        MobclickAgent.onResume(this);
    }
}
