/*
 * A centered dialog that cannot be dismissed by tapping outside it. It shows agreement text
 * containing two tappable labels, plus agree and disagree buttons. init assembles the text from a
 * string resource and two span-carrying labels, and each label's span opens a help page through
 * Navigator. Agree reports AGREE_RESULT_CODE through the inherited resultListener and then
 * dismisses, while disagree only dismisses. The generated binding class fills the TextView field
 * and routes button clicks to onClick.
 */
package com.rallarix.lm.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallarix.baselibs.base.BaseDialogFragment;
import com.rallarix.lm.R;

import app.util.ScreenUtils;
import app.core.Navigator;
import app.badge.RequestHeaders;

public class AgreementTipsDialog extends BaseDialogFragment {
    /**
     * The code sent to resultListener on agree, which lets the receiver tell agreement apart from
     * other dialog results.
     */
    public static final int AGREE_RESULT_CODE = 100;

    @BindView(R.id.tv_clause_content)
    public TextView tv_clause_content;

    @Override
    public int getLayoutID() {
        return R.layout.dialog_agreement_tips;
    }

    @Override
    public boolean cancelOutside() {
        // Returning false stops outside taps from closing the dialog, so the dialog closes from
        // its buttons.
        return false;
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    public int getDialogWidth() {
        // 80dp converted to pixels is subtracted from the screen width, leaving equal margins when
        // centered. For example, if the conversion gives 240px on a 1080px-wide screen, the dialog
        // is 840px wide.
        return ScreenUtils.screenWidth - ScreenUtils.dp2px(getContext(), 80.0F);
    }

    @Override
    public void init() {
        SpannableStringBuilder style = new SpannableStringBuilder();
        SpannableString errorString = new SpannableString("《用户协议》");
        SpannableString privacyString = new SpannableString("《隐私权政策》");
        // Each span covers its whole label and is set before appending. SPAN_EXCLUSIVE_EXCLUSIVE
        // keeps it from growing over text added at its edges, so the joining text stays plain.
        errorString.setSpan(agreementSpan(), 0, errorString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        privacyString.setSpan(privacySpan(), 0, privacyString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.append(getString(R.string.agreement_content_tips)).append(errorString).append("和").append(privacyString).append("，点击同意即表示你已阅读并同意全部条款。");
        tv_clause_content.setText(style);
        // Without LinkMovementMethod the TextView would not pass taps to ClickableSpan.onClick,
        // and the labels would show but not respond.
        tv_clause_content.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @NonNull
    private ClickableSpan agreementSpan() {
        return new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Navigator.startBrowser(getActivity(), "https://app.example/help/policy", null, true);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // The super call applies the default link styling first, so the color and
                // no-underline settings that follow override it.
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#35A6F3"));
                ds.setUnderlineText(false);
            }
        };
    }

    @NonNull
    private ClickableSpan privacySpan() {
        return new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // The try also covers getActivity() and RequestHeaders. If either fails, or the
                // Activity is null, the exception is printed and the tap does nothing instead of
                // crashing.
                try {
                    // the query parameter carries "<package>_<info>" encoded as Base64
                    String url = String.format("%s?_t=%s", "https://app.example/help/privacy.php",
                            Base64.encodeToString((getActivity().getPackageName() + "_"
                            + RequestHeaders.getPrivacyInfo()).getBytes(), Base64.DEFAULT));
                    Navigator.startBrowser(getActivity(), url, null, true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#35A6F3"));
                ds.setUnderlineText(false);
            }
        };
    }

    @OnClick({R.id.tv_disagree, R.id.tv_agree})
    public void onClick(View v) {
        // Only the two ids listed in @OnClick reach this switch.
        switch (v.getId()) {
            case R.id.tv_disagree:
                dismiss();
                break;

            case R.id.tv_agree:
                // resultListener may be unset, so the result is sent only when one is attached;
                // dismiss runs either way.
                if (null != resultListener) {
                    resultListener.onDialogResult(AGREE_RESULT_CODE, null);
                }
                dismiss();
                break;
        }
    }

    @Override
    public void parseBundle(Bundle bundle) {
        // Adds nothing beyond the base implementation.
        super.parseBundle(bundle);
    }
}
