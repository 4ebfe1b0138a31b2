/*
 * Shows a text field and a save button. A tap sends the trimmed text through NearbyApi.addSayHello
 * and nothing is stored locally; the screen closes once the server call succeeds.
 */
package cn.valtaren.tim_lib;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.tencent.qcloud.tim.uikit.R;

import api.rx.AppSingleton;
import api.rx.ResponseTransformer;
import app.nearby.api.NearbyApi;
import app.util.ToastUtil2;
import com.dalretec.torvatix.net.ApiGenerator;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Adds a greeting phrase: the text typed here is saved on the server (sayhello_add), then the
 * screen closes and the phrase list reloads on resume.
 */
public class AddFulLangugeActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_full_languge);
        final EditText input = findViewById(R.id.et_languge);
        findViewById(R.id.tv_save_languge).setOnClickListener(v -> {
            String content = input.getText().toString().trim();
            // Empty or whitespace-only input is ignored without any message.
            if (TextUtils.isEmpty(content)) return;
            // The response passes through ResponseTransformer and is then observed on the main
            // thread. There, success finishes the activity, and any error shows its message as a
            // toast.
            ApiGenerator.create(NearbyApi.class).addSayHello(content)
                    .compose(ResponseTransformer.getInstance(AppSingleton.class))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(r -> finish(), e -> ToastUtil2.show(e.getMessage()));
        });
    }
}
