/*
 * Runs the home screen with four tabs: work, message, mail list and me, each backed by a fragment
 * created in onCreate. onCreate first checks saved state and the "userdata" preferences, and it
 * sends the user to Login_Activity when the session can't be used; otherwise it may show a
 * conflict or account-removed dialog instead of the tabs. A tab click resets every tab icon, marks
 * the chosen tab and swaps that fragment's view into the content frame. The handler field receives
 * the alias message and the delayed back-press message. instance and isForeground are public
 * static, so other classes can read this activity and whether it is visible.
 */
package com.prinovex.yilian.startup_login_switchcharactor;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.hyphenate.chatuidemo.DemoHelper;
import com.hyphenate.util.EMLog;
import com.umeng.analytics.MobclickAgent;
import com.prinovex.yilian.R;
import com.prinovex.yilian.all_Fragment.home_fragment.Home_MailList_Fragment;
import com.prinovex.yilian.all_Fragment.home_fragment.Home_Me_Fragment;
import com.prinovex.yilian.all_Fragment.home_fragment.Home_Message_Fragment;
import com.prinovex.yilian.all_Fragment.home_fragment.Home_Work_Fragment;
import com.prinovex.yilian.util.LogUtil;

public class HomeActivity extends FragmentActivity implements View.OnClickListener {
    /**
     * Set true in onResume and false in onPause, each before the super call.
     */
    public static boolean isForeground = false;

    /**
     * Assigned at the very start of onCreate, even when that call then finishes the activity and
     * goes to login.
     */
    public static HomeActivity instance;

    /**
     * Looked up only in onCreate's normal branch, so these stay null when a conflict or removal
     * dialog is shown instead of the tabs.
     */
    ImageButton workButton, messageButton, mailListButton, meButton;

    FrameLayout contentLayout;

    FragmentManager fragmentManager;
    /**
     * Begun in onCreate and committed by showInitialFragment; onClick replaces it with a fresh
     * transaction, because a committed transaction can't be committed again.
     */
    FragmentTransaction transaction;

    Home_Work_Fragment workFragment;
    Home_Message_Fragment messageFragment;
    Home_MailList_Fragment mailListFragment;
    Home_Me_Fragment meFragment;

    // 是否处于冲突(即是否在另一处登录)
    public boolean isConflict = false;
    // 账户是否被移除了
    private boolean accountRemoved = false;

    // conflictDialog
    private boolean conflictShown;
    /**
     * conflictShown and removedShown are set at the start of each dialog method and checked in
     * onCreate, so this instance does not show the same dialog twice.
     */
    private boolean removedShown;

    AlertDialog.Builder conflictBuilder;
    AlertDialog conflictDialog;

    AlertDialog.Builder removedBuilder;
    AlertDialog removedDialog;

    /**
     * Armed by the first back press; a second press exits only while it is still true.
     */
    boolean exitPending = false;

    final TagAliasCallback aliasCallback = new AliasCallback(this);
    /**
     * Receives message 1001 carrying the alias from setAlias, and the empty message 9 sent one
     * second after the first back press.
     */
    final Handler handler = new JPushHandler(this);

    /**
     * Runs NicknameUpdater for the stored nickname on a new thread, keeping that work off the main
     * thread; the thread is neither kept nor joined.
     */
    private void updateNicknameInBackground(String nickname) {
        new Thread(new NicknameUpdater(this, nickname)).start();
    }

    /**
     * Logs out first, then shows a non-cancelable dialog whose OK button goes to
     * ConflictDialogListener. conflictShown is set even when the activity is finishing and no
     * dialog appears. isConflict only becomes true after show() succeeds, and it is the value that
     * onSaveInstanceState stores.
     */
    private void showConflictDialog() {
        conflictShown = true;
        DemoHelper.getInstance().logout(false, null);
        String title = getResources().getString(R.string.Logoff_notification);
        if (!isFinishing()) {
            try {
                // The builder is created once and then reused, so a later call only resets its
                // title, message and button.
                if (conflictBuilder == null)
                    conflictBuilder = new AlertDialog.Builder(this);
                conflictBuilder.setTitle(title);
                conflictBuilder.setMessage(R.string.connect_conflict);
                conflictBuilder.setPositiveButton(R.string.ok, new ConflictDialogListener(this));
                conflictBuilder.setCancelable(false);
                conflictDialog = conflictBuilder.create();
                conflictDialog.show();
                isConflict = true;
            } catch (Exception e) {
                // Any failure while building or showing the dialog is only logged, and isConflict
                // then stays false.
                EMLog.e("HomeActivity", "---------color conflictBuilder error" + e.getMessage());
            }
        }
    }

    /**
     * The alias is not applied during this call but later, when handler processes message 1001.
     */
    private void setAlias(String alias) {
        LogUtil.logDebug("AAA", "alias---" + alias);
        handler.sendMessage(handler.obtainMessage(1001, alias));
    }

    /**
     * 帐号被移除的dialog
     */
    private void showAccountRemovedDialog() {
        // Follows the same steps as showConflictDialog: the flag and logout come first, and the
        // dialog appears only if the activity is not finishing. accountRemoved is set only after
        // show() succeeds, and the OK button goes to LoginRedirectDialogListener.
        removedShown = true;
        DemoHelper.getInstance().logout(false, null);
        String title = getResources().getString(R.string.Remove_the_notification);
        if (!isFinishing()) {
            try {
                if (removedBuilder == null)
                    removedBuilder = new AlertDialog.Builder(this);
                removedBuilder.setTitle(title);
                removedBuilder.setMessage(R.string.em_user_remove);
                removedBuilder.setPositiveButton(R.string.ok, new LoginRedirectDialogListener(this));
                removedBuilder.setCancelable(false);
                removedDialog = removedBuilder.create();
                removedDialog.show();
                accountRemoved = true;
            } catch (Exception e) {
                EMLog.e("HomeActivity", "---------color userRemovedBuilder error" + e.getMessage());
            }

        }

    }

    /**
     * Puts every tab back into its enabled, unselected state; callers then re-icon and disable the
     * chosen tab, so a repeat tap on that tab does nothing.
     */
    private void resetTabIcons() {

        workButton.setEnabled(true);
        messageButton.setEnabled(true);
        mailListButton.setEnabled(true);
        meButton.setEnabled(true);
        workButton.setImageResource(R.drawable.home_tap_wkhover);
        messageButton.setImageResource(R.drawable.home_tap_mshover);
        mailListButton.setImageResource(R.drawable.home_tap_abookhover);
        meButton.setImageResource(R.drawable.home_tap_mehover);

    }

    /**
     * Chooses the first tab from the launch intent. When the extras carry both a JPush
     * notification title and alert, the message tab opens and receives the whole extras bundle as
     * its arguments; any other case, including no extras, opens the work tab. transaction must be
     * begun and the fragments created before this runs, and because it commits that transaction it
     * can run only once. If getIntent() returns null, nothing is added.
     */
    void showInitialFragment() {

        Intent theIntent = getIntent();

        LogUtil.logDebug("AAA", "HomeActivity intent---" + theIntent);

        if (theIntent != null) {
            Bundle bundle = getIntent().getExtras();
            LogUtil.logDebug("AAA", "HomeActivity bundle--" + bundle);

            if (null != bundle) {
                String messageTitle = bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE);
                String messageAlert = bundle.getString(JPushInterface.EXTRA_ALERT);
                // Both values must be non-null; for example, a notification with a title but no
                // alert still opens the work tab.
                if (messageTitle != null && messageAlert != null) {
                    messageButton.setImageResource(R.drawable.home_tap_mhover);
                    messageButton.setEnabled(false);
                    messageFragment.setArguments(bundle);
                    transaction.add(R.id.home_frame, messageFragment);
                    transaction.commit();
                } else {
                    workButton.setImageResource(R.drawable.home_tap_wk);
                    workButton.setEnabled(false);

                    transaction.add(R.id.home_frame, workFragment);
                    transaction.commit();
                }
            } else {
                workButton.setImageResource(R.drawable.home_tap_wk);
                workButton.setEnabled(false);

                transaction.add(R.id.home_frame, workFragment);
                transaction.commit();
            }
        }
    }

    /**
     * DemoHelper performs the logout, with a FinishCallback built on this activity as the
     * completion callback.
     */
    public void logout() {
        DemoHelper.getInstance().logout(false, new FinishCallback(this));
    }

    @Override
    public void onBackPressed() {
        LogUtil.logDebug("AAA", "onBackPressed");

        // The first press shows the hint, arms exitPending and queues message 9 for one second
        // later. A press while armed does the normal back handling and then calls logout().
        if (exitPending == false) {

            Toast.makeText(this, "再次点击退出易联！", Toast.LENGTH_SHORT).show();
            exitPending = true;
            handler.sendEmptyMessageDelayed(9, 1000);

        } else {
            // super.onBackPressed() runs before logout(), so the activity has already started
            // finishing when the logout call is made.
            super.onBackPressed();
            logout();

        }
    }

    @Override
    public void onClick(View v) {

        // Each case follows the same steps for its tab: reset all icons, set the selected icon and
        // disable that button, add the fragment on first use, then show that fragment's view alone
        // in contentLayout.
        switch (v.getId()) {
            case R.id.ibtn_work:
                resetTabIcons();
                workButton.setImageResource(R.drawable.home_tap_wk);
                workButton.setEnabled(false);
                // The fragment is added only once, tagged with its class's simple name.
                // executePendingTransactions runs the add at once, so getView() below returns the
                // created view instead of null.
                if (!workFragment.isAdded()) {
                    transaction = fragmentManager.beginTransaction();
                    transaction.add(R.id.home_frame, workFragment, workFragment.getClass().getSimpleName());
                    transaction.commit();
                    fragmentManager.executePendingTransactions();
                }
                // Removes the previously shown tab view before adding this one, so the frame holds
                // a single tab view.
                contentLayout.removeAllViews();
                View workView = workFragment.getView();
                contentLayout.addView(workView);

                break;

            case R.id.ibtn_message:
                resetTabIcons();
                messageButton.setImageResource(R.drawable.home_tap_mhover);
                messageButton.setEnabled(false);
                if (!messageFragment.isAdded()) {
                    transaction = fragmentManager.beginTransaction();
                    transaction.add(R.id.home_frame, messageFragment, messageFragment.getClass().getSimpleName());
                    transaction.commit();
                    fragmentManager.executePendingTransactions();
                }

                contentLayout.removeAllViews();
                View messageView = messageFragment.getView();
                contentLayout.addView(messageView);
                break;
            case R.id.ibtn_mail_list:
                resetTabIcons();
                mailListButton.setImageResource(R.drawable.home_tap_abook);
                mailListButton.setEnabled(false);
                if (!mailListFragment.isAdded()) {
                    transaction = fragmentManager.beginTransaction();
                    transaction.add(R.id.home_frame, mailListFragment, mailListFragment.getClass().getSimpleName());
                    transaction.commit();
                    fragmentManager.executePendingTransactions();
                }

                contentLayout.removeAllViews();
                View mailListView = mailListFragment.getView();
                contentLayout.addView(mailListView);
                break;
            case R.id.ibtn_me:
                resetTabIcons();
                meButton.setImageResource(R.drawable.home_tap_me);
                meButton.setEnabled(false);
                if (!meFragment.isAdded()) {
                    transaction = fragmentManager.beginTransaction();
                    transaction.add(R.id.home_frame, meFragment, meFragment.getClass().getSimpleName());
                    transaction.commit();
                    fragmentManager.executePendingTransactions();
                }

                contentLayout.removeAllViews();
                View meView = meFragment.getView();
                contentLayout.addView(meView);
                break;

            // Clicks from any other view are ignored.
            default:
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;

        // After recreation with account_removed saved as true, the user is logged out with true
        // and sent to Login_Activity. The conflict case below skips the logout, because
        // showConflictDialog already logged out before isConflict could be saved.
        if (savedInstanceState != null && savedInstanceState.getBoolean("account_removed", false)) {
            DemoHelper.getInstance().logout(true, null);
            finish();
            startActivity(new Intent(this, Login_Activity.class));
            return;
        } else if (savedInstanceState != null && savedInstanceState.getBoolean("isConflict", false)) {
            finish();
            startActivity(new Intent(this, Login_Activity.class));
            return;
        }

        // The session lives in the private "userdata" preferences; a missing key reads as an empty
        // string.
        SharedPreferences preferences = getSharedPreferences("userdata", Context.MODE_PRIVATE);
        String userToken = preferences.getString("user_token", "");
        String userAlias = preferences.getString("user_alias", "");
        String nickname = preferences.getString("user_nickname", "");

        // If either value is empty the user goes back to login, and setContentView is never
        // called.
        if (userToken.equals("") || userAlias.equals("")) {
            // 如果登录的时候，没有userToken和userAlias，返回到登录界面。
            this.finish();
            startActivity(new Intent(this, Login_Activity.class));
        } else {

            // 如果有alias,返回首页

            setContentView(R.layout.real_activity_home);

            if (!userAlias.equals("")) {
                // 设置别名
                setAlias(userAlias);
            }

            // The intent flags are checked in this order: conflict, then account removed, then the
            // normal tab setup. In either dialog branch the tab buttons, fragments and transaction
            // are never created.
            if (getIntent().getBooleanExtra("conflict", false) && !conflictShown) {
                showConflictDialog();
            } else if (getIntent().getBooleanExtra("account_removed", false) && !removedShown) {
                showAccountRemovedDialog();
            } else {
                contentLayout = (FrameLayout) findViewById(R.id.home_frame);
                workButton = (ImageButton) findViewById(R.id.ibtn_work);
                messageButton = (ImageButton) findViewById(R.id.ibtn_message);
                mailListButton = (ImageButton) findViewById(R.id.ibtn_mail_list);
                meButton = (ImageButton) findViewById(R.id.ibtn_me);

                workButton.setOnClickListener(this);
                messageButton.setOnClickListener(this);
                mailListButton.setOnClickListener(this);
                meButton.setOnClickListener(this);

                resetTabIcons();

                fragmentManager = getSupportFragmentManager();
                workFragment = new Home_Work_Fragment();
                messageFragment = new Home_Message_Fragment();
                mailListFragment = new Home_MailList_Fragment();
                meFragment = new Home_Me_Fragment();

                // Order matters here: the fragments and this transaction must exist before
                // showInitialFragment, which uses and commits them.
                transaction = fragmentManager.beginTransaction();

                showInitialFragment();

                // Only a non-empty stored nickname starts the background update.
                if (!nickname.equals("")) {
                    // 后台登陆登陆一次。
                    updateNicknameInBackground(nickname);
                }

            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Dismisses any dialog still showing so it does not outlive this activity's window; the
        // conflict dialog is dismissed only while its builder still exists.
        if ((conflictBuilder != null)) {
            if (conflictDialog != null)
                conflictDialog.dismiss();
            conflictBuilder = null;
        }
        if (removedDialog != null)
            removedDialog.dismiss();
    }

    @Override
    protected void onPause() {
        isForeground = false;
        super.onPause();
        // Umeng session timing is paused and resumed together with the activity.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        isForeground = true;
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // onCreate reads these two flags back on recreation and sends the user to login instead of
        // rebuilding the tabs.
        outState.putBoolean("isConflict", isConflict);
        outState.putBoolean("account_removed", accountRemoved);
        super.onSaveInstanceState(outState);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Activity.onTouchEvent only receives touches that no view consumed, so a tap on empty
        // space hides the soft keyboard of the focused view.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                InputMethodManager manager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        return super.onTouchEvent(event);
    }
}
