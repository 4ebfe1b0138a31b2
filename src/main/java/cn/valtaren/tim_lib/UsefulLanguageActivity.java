/*
 * Screen listing a chat's saved phrases, loaded by ApiRepository.fetchCategory for the chat id
 * carried in the launch Intent. initView binds the views and sets up the adapter; init wires the
 * title bar and starts the first load. The list is also reloaded in onResume and
 * onActivityReenter. A tap hands the position to sendPhrase and closes the screen, while a long
 * press opens an action sheet whose entries depend on the item's delete flag. Static helpers let
 * other classes reach the adapter and the private actions of a given instance.
 */
package cn.valtaren.tim_lib;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.valtaren.tim_lib.chat.CustomInputLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rallarix.apppublicmodule.msg.custommsg.ChatTextMsg;
import com.rallarix.baselibs.base.BaseActivity;
import com.rallarix.baselibs.widget.ActionSheetDialog;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.R2;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import app.chat.dialog.UserView;
import app.chat.dialog.ChatPresenter;

import app.call.api.ApiRepository;
import app.data.realm.team.LanguageData;
import app.data.model.ResultStatus;
import api.rx.AppSingleton;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public class UsefulLanguageActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemLongClickListener,UserView {

    @BindView(R2.id.usefulage_bar)
    public TitleBarLayout usefulageBar;
    @BindView(R2.id.rv_list)
    public RecyclerView rvList;
    @BindView(R2.id.rootView)
    public LinearLayout rootView;
    private FullLangugeAdapter adapter;
    private ChatPresenter presenter;
    /**
     * Both extras are read in initView. chatId selects which phrases fetchCategory returns.
     */
    private String chatId;
    private String chatName;


    @Override
    public int getContentViewId() {
        return R.layout.activity_useful_language;
    }

    @Override
    public boolean showTitleBar() {
        return false;
    }

    @Override
    public void init() {
        // init reads usefulageBar, so it depends on initView having already run ButterKnife.bind;
        // before that the field is null.
        usefulageBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        usefulageBar.getRightTitle().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳到添加常用语界面
                Intent intent =new Intent(getBaseContext(),AddFulLangugeActivity.class);
                // Request code 0 has no onActivityResult handler here. The list refreshes on
                // return because onResume calls loadPhrases.
                startActivityForResult(intent,0);
            }
        });
        loadPhrases();
    }


    @Override
    public void initView() {
        // Binding must come first: every later line that touches usefulageBar or rvList reads
        // fields this call assigns.
        ButterKnife.bind(this);
        usefulageBar.getMiddleTitle().setText("常用语");
        usefulageBar.getRightTitle().setText("添加");
        Intent intent = getIntent();
        // A missing extra leaves chatId or chatName null, and that null is then passed as-is to
        // fetchCategory.
        chatId=intent.getStringExtra(CustomInputLayout.KEY_USER_ID);
        chatName=intent.getStringExtra(CustomInputLayout.KEY_NICKNAME);
        presenter =new ChatPresenter(this);
        adapter =new FullLangugeAdapter();
        adapter.setOnItemClickListener(this);
        adapter.setOnItemLongClickListener(this);
        rvList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvList.setAdapter(adapter);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onActivityReenter(int resultCode, Intent data) {
        // Reloads the phrases each time the framework reports a re-entry into this Activity.
        super.onActivityReenter(resultCode, data);
        loadPhrases();
    }

    /**
     * Every UserView callback is empty, so nothing reported through these methods changes the
     * screen.
     */
    @Override
    public void showDetail(ResultStatus msg) {

    }

    @Override
    public void showDetailError(String msg) {

    }

    @Override
    public void showNameResult(String name) {

    }

    @Override
    public void showNameError(String msg) {

    }

    @Override
    public void onTipMsg(int msg) {

    }

    @Override
    public void onTipMsg(String msg) {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The screen closes right after the phrase at this position is handed to sendPhrase.
        sendPhrase(position);
        finish();
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, final int position) {
        // The flag is compared as a string: "0" gives a sheet with only the send entry, any other
        // value also adds delete. A null flag throws here.
        if (this.adapter.getData().get(position).delete.equals("0")) {
            new ActionSheetDialog(this).build()
                    .addItem("发送", ActionSheetDialog.SheetItemColor.Black, new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            sendPhrase(position);
                        }
                    })
                    .show();
        }else {
            new ActionSheetDialog(this).build()
                    .addItem("发送", ActionSheetDialog.SheetItemColor.Black, new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            sendPhrase(position);
                        }
                    })
                    .addItem("删除", ActionSheetDialog.SheetItemColor.Black, new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            deletePhrase(position);
                        }
                    })
                    .show();
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every return to the foreground, including after AddFulLangugeActivity closes.
        loadPhrases();
    }
    private void deletePhrase(final int index) {
        // The id is read from the adapter when the sheet entry is chosen, so the index must still
        // be valid. On success the whole list is fetched again rather than edited locally; errors
        // are silently ignored.
        ApiRepository.fetchDetail(adapter.getData().get(index).id).subscribe(new SingleObserver<AppSingleton>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(AppSingleton appSingleton) {
                reloadPhrases(UsefulLanguageActivity.this);
                ToastUtil.toastLongMessage("删除成功");
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }


    private void loadPhrases(){
        ApiRepository.fetchCategory(chatId).subscribe(new SingleObserver<LanguageData>() {
            @Override
            public void onSubscribe(Disposable d) {

            }
            @Override
            public void onSuccess(LanguageData languageData) {
                // The fetched list replaces the adapter data wholesale. On error the previous list
                // stays on screen.
                adapter.setNewData(languageData.data);
            }
            @Override
            public void onError(Throwable e) {

            }
        });
    }
    private void sendPhrase(int position){
        ChatTextMsg chatTextMsg=new ChatTextMsg();
        chatTextMsg.msg = adapter.getData().get(position).content;
        chatTextMsg.refer = "userhi";
        MessageInfoUtil.buildCustomMessage(chatTextMsg.toJson());
        ChatInfo info1=new ChatInfo();
        info1.setId(chatId);
        info1.setChatName(chatName);
        info1.setType(1);
    }

    /**
     * Each static helper only delegates to the given activity's private adapter or method.
     */
    public static FullLangugeAdapter getAdapter(UsefulLanguageActivity activity) {
        return activity.adapter;
    }

    public static void sendPhraseAt(UsefulLanguageActivity activity, int position) {
        activity.sendPhrase(position);
    }

    public static void deletePhraseAt(UsefulLanguageActivity activity, int position) {
        activity.deletePhrase(position);
    }

    public static void reloadPhrases(UsefulLanguageActivity activity) {
        activity.loadPhrases();
    }
}
