/*
 * Shows a list of picture phrases inside a FrameLayout and sends the tapped one as a custom
 * picture chat message. The constructor inflates the layout, creates a C2CChatManagerKit and wires
 * a PhotoLangugeAdapter. A tap builds a ChatInfo and a PicChatMsg, sends them through
 * sendChatMessage and finishes the host Activity. A long press loads the item's id and position
 * into a DeleteLanguageDialog. When that dialog confirms, onConfirm passes the id to
 * ApiRepository.fetchDetail and removes the row locally on success; rows arrive only through
 * setPhrases.
 */
package cn.valtaren.tim_lib;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rallarix.apppublicmodule.msg.custommsg.PicChatMsg;
import com.dalretec.torvatix.data.model.msg.FullLanguge;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.modules.chat.C2CChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import app.chat.dialog.DeleteLanguageDialog;
import app.call.api.ApiRepository;

import app.util.ToastUtil2;
import api.rx.AppSingleton;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class PhotosView extends FrameLayout implements DeleteLanguageDialog.ConfirmListener {
    private final RecyclerView recyclerView;
    private   PhotoLangugeAdapter adapter;
    private  String chatId;
    private String chatName;
    private  DeleteLanguageDialog dialog;
    /**
     * Created once per view and released after the first successful tap, when the chat is
     * destroyed and the field is nulled.
     */
    private C2CChatManagerKit chatManager;

    /**
     * The context must be an Activity. The cast used to build the dialog runs outside any try
     * block, so any other context type makes this constructor throw.
     */
    public PhotosView(@NonNull Context context, String chatId, String chatName) {
        super(context);
        this.chatId=chatId;
        this.chatName=chatName;
        LayoutInflater.from(context).inflate(R.layout.view_common_words, this);
        chatManager = new C2CChatManagerKit();
        recyclerView = findViewById(R.id.pull_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new PhotoLangugeAdapter();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try{
                    // The target conversation is rebuilt on every tap from the chatId and chatName
                    // captured by the constructor.
                    ChatInfo info=new ChatInfo();
                    info.setId(chatId);
                    info.setChatName(chatName);
                    info.setType(1);
                    // Any exception while building or sending falls into the catch below, which
                    // only prints it. In that case finish is never reached and the screen stays
                    // open.
                    FullLanguge item= (FullLanguge)adapter.getItem(position);
                    // The tapped item's url becomes the PicChatMsg pic_url, and the message's JSON
                    // is wrapped as a custom MessageInfo.
                    PicChatMsg picChatMsg=new PicChatMsg("chat_pic");
                    picChatMsg.pic_url = item.url;
                    MessageInfo messageInfo= MessageInfoUtil.buildCustomMessage(picChatMsg.toJson());
                    sendChatMessage(info,messageInfo);
                    ((Activity)context).finish();
                    if (chatManager!=null){
                        chatManager.destroyChat();
                        chatManager=null;
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
        // One dialog is created per view and reused for every long press; this view receives its
        // confirm callback.
        dialog=new DeleteLanguageDialog(((Activity)getContext()),this);
        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    //删除
                    if (dialog!=null) {
                        // The dialog keeps the phrase id and adapter position, and hands them back
                        // to onConfirm as its content and position arguments.
                        dialog.setContentAndPosition(PhotosView.this.adapter.getData().get(position).id,position);
                        dialog.show();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                // consume the long press so no item click follows it
                return true;
            }
        });
        // Replaces the layout manager set earlier with an explicitly vertical, non-reversed one
        // before the adapter is attached.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);

    }
    //删除常用语
    @Override
    public void onConfirm( String content,int position) {
        // The dialog is closed first, then the stored id goes to ApiRepository.fetchDetail.
        // onError is empty, so a failed call leaves the list unchanged and shows no toast.
        if (dialog!=null){
            dialog.dismiss();
        }
        ApiRepository.fetchDetail(content).subscribe(new SingleObserver<AppSingleton>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(AppSingleton appSingleton) {
                ToastUtil2.show("删除成功");
                try {
                    // Removes the row by the position saved when the dialog opened. An
                    // out-of-range index throws and is only printed; notifyDataSetChanged redraws
                    // the whole list.
                    adapter.getData().remove(position);
                    adapter.notifyDataSetChanged();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    /**
     * The conversation is set before sending so the message goes to it. A null chatInfo keeps the
     * manager's current conversation, and a null message sends nothing.
     */
    public void sendChatMessage(ChatInfo chatInfo,MessageInfo info) {
        if (chatInfo != null){
            chatManager.setCurrentChatInfo(chatInfo);
        }
        if (info != null) {
            chatManager.sendMessage(info, false, null);
        }
    }
    /**
     * Replaces the adapter's whole data list; the tap and long-press handlers index into this list
     * by position.
     */
    public void setPhrases(List<FullLanguge> phrases){
        adapter.setNewData(phrases);
    }
}
