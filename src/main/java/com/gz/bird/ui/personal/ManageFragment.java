/*
 * Settings screen inside PersonalActivity: it shows buttons that depend on login state, a member
 * panel, a night-mode switch and a three-way font size choice, and handles its clicks in
 * viewClick. Login state is read from UserPrefs both in refreshData and in onResume. The member
 * panel is filled from the host's userInfo or from a UserInfoHolder event. Logging out clears the
 * token at once and posts LogoutEvent; a response whose url contains the logoff path does the same
 * in onSuccess. Each cast of getActivity() assumes the host is a PersonalActivity.
 */
package com.gz.bird.ui.personal;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gz.base.util.log.Logger;
import com.gz.bird.R;
import com.gz.bird.model.BusinessModel;
import com.gz.bird.model.UserInfoModel;
import com.gz.bird.ui.DownloadService;
import com.gz.bird.ui.report.ReportActivity;
import com.gz.common.BrowserActivity;
import com.gz.common.NightModeChangeMaskActivity;
import com.gz.common.PayListPop;

import app.util.SpUtils;
import app.util.ToastUtils;
import app.ui.UserPrefs;
import app.ui.ApiEndpoints;
import app.ui.AppUtils;
import app.ui.BaseFragment;
import app.ui.SearchRecordDatabase;
import app.model.LogoutEvent;
import app.model.UserInfoHolder;
import app.personal.bookcase.ManageDialogClickListener;

import lib.dialog.CommonDialog;

import java.io.File;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ManageFragment extends BaseFragment {

    @BindView(R.id.mode_btn)
    public ImageView modeBtn;
    @BindView(R.id.mini_btn)
    public TextView miniTxt;
    @BindView(R.id.medium_btn)
    public TextView mediumTxt;
    @BindView(R.id.big_btn)
    public TextView bigTxt;
    /**
     * Only ever set to GONE here; nothing in this class makes it visible.
     */
    @BindView(R.id.user_info)
    public TextView userInfoTv;
    @BindView(R.id.logout_btn)
    public View logoutBtn;

    /**
     * Member area: refreshData hides it, and so does onResume when logged out; only showUserInfo
     * shows it.
     */
    @BindView(R.id.book_view)
    public View book_view;

    /**
     * After showUserInfo exactly one of normalLayout and foreverLayout is visible, chosen by
     * getIsForever().
     */
    @BindView(R.id.normal_layout)
    public View normalLayout;
    @BindView(R.id.forever_layout)
    public View foreverLayout;
    @BindView(R.id.logoff_btn)
    public View logOffBtn;
    /**
     * Hidden when logged out, and nothing here shows it again, so once hidden it stays hidden for
     * the life of this view.
     */
    @BindView(R.id.preview_btn)
    public View preview_btn;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_person_manage;
    }

    /**
     * Sets visibility from login state, resets the night-mode switch image and reapplies the
     * stored font size. With no stored value the default "2" selects the medium label, and
     * setFontSize writes that "2" back.
     */
    @Override
    public void refreshData() {
        if (UserPrefs.isUserLoggedIn()) {
            logoutBtn.setVisibility(View.VISIBLE);
            logOffBtn.setVisibility(View.VISIBLE);
        } else {
            logoutBtn.setVisibility(View.GONE);
            logOffBtn.setVisibility(View.GONE);
            preview_btn.setVisibility(View.GONE);
        }
        userInfoTv.setVisibility(View.GONE);
        book_view.setVisibility(View.GONE);
        modeBtn.setBackgroundResource(
                AppUtils.isNightModeEnabled()?R.drawable.person_switch_on:R.drawable.person_switch_off);
        String size= SpUtils.getString("font_size","2");
        setFontSize(size);
    }

    @Override
    public void initView() {
    }
    /**
     * Repeats the login check on every resume, so a login or logout done in another screen shows
     * on return. The member panel is filled only when the host already holds a non-null userInfo.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (UserPrefs.isUserLoggedIn()) {
            logoutBtn.setVisibility(View.VISIBLE);
            logOffBtn.setVisibility(View.VISIBLE);
            if(((PersonalActivity) getActivity()).userInfo!=null) {
               showUserInfo(((PersonalActivity) getActivity()).userInfo);
            }
        } else {
            book_view.setVisibility(View.GONE);
            logoutBtn.setVisibility(View.GONE);
            logOffBtn.setVisibility(View.GONE);
        }
    }
    /**
     * Runs on the main thread, so it can touch views directly. showUserInfo reads the holder's
     * user info without a null check.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userInfo(UserInfoHolder userInfoHolder) {
        showUserInfo(userInfoHolder.getUserInfo());

    }

    /**
     * One handler for all the listed ids; v.getId() picks the branch.
     */
    @OnClick({R.id.about_view,R.id.big_btn,R.id.clear_view,R.id.contact_us,R.id.forever_private_btn,R.id.privacy_view,R.id.logoff_btn,R.id.logout_btn,R.id.medium_btn,R.id.mini_btn
            ,R.id.mode_btn,R.id.preview_btn,R.id.privacy_btn,R.id.renew_btn,R.id.report_btn})
    public void viewClick(View v) {
        switch (v.getId()) {

            case R.id.big_btn:
                setFontSize("3");

                break;
            case R.id.clear_view:
                // The cache directory itself is removed along with its contents. The download
                // folder is cleared only if that succeeds, and the search records and the toast
                // follow only if both deletions succeed. A failure at either step ends the branch
                // with no message.
                File cacheDir = getActivity().getCacheDir();
                if(deleteRecursively(cacheDir)){

                    boolean success=deleteRecursively(new   File(DownloadService.SAVE_DIR));
                    if(success)
                    {

                        new SearchRecordDatabase(getActivity()).clearMagazinesAndLibBooks();


                        ToastUtils.getInstance().showLongText("清理成功！");

                    }
                }
                break;

            case R.id.logoff_btn:
                // Opens a confirm dialog; tv_cancel dismisses it, and clicks on confirm and cancel
                // go to ManageDialogClickListener, which is given this fragment.
                new CommonDialog(getActivity(), R.layout.dialog_logoff, R.style.LDialog)
                        .init().setBgRadius(8)
                        .setWidthRatio(0.7)
                        .setDismissView(R.id.tv_cancel).setAnimationStyle(R.style.dialog_center_animation)
                        .setOnViewsClickListener(new ManageDialogClickListener(this), new int[]{R.id.tv_confirm, R.id.tv_cancel}).show();
                break;
            case R.id.logout_btn:
                // This branch never reads the logout reply. The token is cleared right after the
                // request is sent, then LogoutEvent is posted and the host's refreshLoginState
                // runs.
                ApiEndpoints.logout(this);
                UserPrefs.clearUserToken();

                EventBus.getDefault().post(new LogoutEvent());
                ((PersonalActivity) getActivity()).refreshLoginState();
                break;
            case R.id.medium_btn:
                setFontSize("2");
                break;

            case R.id.mini_btn:
                setFontSize("1");
                break;
            case R.id.mode_btn:
                // Flips the stored night-mode flag first, then reads it back to choose the switch
                // image; the mask activity then opens with a fade.
                AppUtils.setNightModeEnabled(!AppUtils.isNightModeEnabled());
                modeBtn.setBackgroundResource(
                        AppUtils.isNightModeEnabled()?R.drawable.person_switch_on:R.drawable.person_switch_off);
                startActivity(new Intent(getActivity(), NightModeChangeMaskActivity.class));
                getActivity().overridePendingTransition(R.anim.anim_fade_in,R.anim.anim_fade_out);

                break;

            case R.id.privacy_view:
                BrowserActivity.start(getActivity(),"https://app.reader.example/page/privacy_agreement");
                break;

            // Both agreement buttons open the same page.
            case R.id.privacy_btn:
            case R.id.forever_private_btn:
                BrowserActivity.start(getActivity(),"https://app.reader.example/page/user_agreement");
            break;

            case R.id.report_btn:
                ReportActivity.start(getActivity());
                break;
            case R.id.about_view:
                BrowserActivity.start(getActivity(),"https://app.reader.example/page/about");
                break;

            case R.id.preview_btn:
                startActivity(new Intent(getActivity(), PreViewActivity.class));
                break;
            case R.id.renew_btn:
                if(((PersonalActivity) getActivity()).userInfo!=null) {
                    // The pay popup opens only when getIsForever() is 1; any other value, or a
                    // null userInfo, does nothing.
                    if (((PersonalActivity) getActivity()).userInfo.getIsForever() == 1) {//非永久会员
                        PayListPop menu = new PayListPop(getActivity());
                        menu.setBusinessModel(new BusinessModel(588f, "readerproduct30001", "",true)).showPopupWindow();

                    }
                }
                break;
            case R.id.contact_us:
                // There is no break here, so control falls into default, which only breaks.
                ContactUsActivity.start(getActivity());

            default:
                break;

        }
    }
    /**
     * Stores the size first, then styles the three labels so that only the chosen one gets the
     * selected style and the underline. Example: "3" marks bigTxt and clears the other two
     * backgrounds. Any value other than "1", "2" or "3" is still stored but leaves the labels as
     * they were.
     */
    public void setFontSize(String size){
        SpUtils.put("font_size",size);

        switch (size){
            case "1":
                miniTxt.setTextAppearance(getActivity(),R.style.person_text_select);
                mediumTxt.setTextAppearance(getActivity(),R.style.person_text_unselect);
                bigTxt.setTextAppearance(getActivity(),R.style.person_text_unselect);
                bigTxt.setBackground(null);
                mediumTxt.setBackground(null);
                miniTxt.setBackgroundResource(R.drawable.person_text_under_line);
                break;
            case "2":
                miniTxt.setTextAppearance(getActivity(),R.style.person_text_unselect);
                mediumTxt.setTextAppearance(getActivity(),R.style.person_text_select);
                bigTxt.setTextAppearance(getActivity(),R.style.person_text_unselect);
                mediumTxt.setBackgroundResource(R.drawable.person_text_under_line);
                bigTxt.setBackground(null);
                miniTxt.setBackground(null);
                break;
            case "3":
                miniTxt.setTextAppearance(getActivity(),R.style.person_text_unselect);
                mediumTxt.setTextAppearance(getActivity(),R.style.person_text_unselect);
                bigTxt.setTextAppearance(getActivity(),R.style.person_text_select);
                bigTxt.setBackgroundResource(R.drawable.person_text_under_line);
                miniTxt.setBackground(null);
                mediumTxt.setBackground(null);
                break;
        }
    }
    //递归删除目录下的所有文件及子目录下所有文件
    // A folder that is not there counts as deleted.
    public static boolean deleteRecursively(File dir) {
        // For a plain file the loop is skipped and only the final delete runs. Children go first
        // because File.delete removes a directory only when it is empty. The first child that
        // fails stops the walk and returns false, leaving the rest in place.
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteRecursively(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        return dir.delete() || !dir.exists();
    }
    /**
     * Shows the member area and logs getIsForever() each time. A value of 2 shows foreverLayout;
     * any other value shows normalLayout.
     */
    private void showUserInfo(UserInfoModel infoModel){
        book_view.setVisibility(View.VISIBLE);
        Logger.log(Logger.DEFAULT_TAG, "infoModel.getIsForever()=" + infoModel.getIsForever());
        if(infoModel.getIsForever()==2){
            foreverLayout.setVisibility(View.VISIBLE);
            normalLayout.setVisibility(View.GONE);
        }else{
            foreverLayout.setVisibility(View.GONE);
            normalLayout.setVisibility(View.VISIBLE);
        }

    }

    /**
     * The response body and status are not read; only the url decides.
     */
    @Override
    public void onSuccess(Map<String, String> params, String url, final String response, int status) {
        // Only responses whose url contains the logoff path are acted on; other requests
        // are ignored here. Unlike the logout button, the host refresh goes through the handler.
        if (url.contains("api/user/logoff")) {
            UserPrefs.clearUserToken();
            EventBus.getDefault().post(new LogoutEvent());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    ((PersonalActivity) getActivity()).refreshLoginState();
                }
            });
        }

    }



}
