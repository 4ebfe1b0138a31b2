/*
 * Centered popup that shows the details of one VIP right: title, description, extra text and an
 * optional square image. The constructor inflates the layout and builds the popup once, 90 dp
 * narrower than the screen with a half-dimmed background, and wires the close icon to dismiss.
 * showInfo fills the views from an OpenInfoDTO and shows the popup. The same instance can be
 * reused for different entries.
 */
package app.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.rallarix.lm.R;
import com.dalretec.torvatix.data.model.VipBuyNoInfo;

import app.util.ImageLoader2;
import app.ads.DensityUtil;
import app.popup.CommonPopupWindow;

public class VipInfoDialog {

    private final CommonPopupWindow popupDialog;
    private final TextView titleText;
    private final TextView contentText;
    private final ImageView infoIcon;
    private final TextView extendText;
    private final ImageView closeIcon;
    private final Context context;

    public VipInfoDialog(Context context) {
        this.context = context;
        View popupView = LayoutInflater.from(context).inflate(R.layout.dialog_vip_info, null, false);
        titleText = popupView.findViewById(R.id.title_tv);
        contentText = popupView.findViewById(R.id.content_tv);
        closeIcon = popupView.findViewById(R.id.close_iv);
        infoIcon = popupView.findViewById(R.id.info_iv);
        extendText = popupView.findViewById(R.id.ext_tv);
        popupDialog = new CommonPopupWindow.Builder(context)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.5f)
                .setView(popupView)
                .size(DensityUtil.getScreenWidth(context) - DensityUtil.dp2px(context, 90), ViewGroup.LayoutParams.WRAP_CONTENT)//设置宽高
                .create();
        closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public static SimpleMessageDialog create(Context context) {
        return new SimpleMessageDialog(context);
    }

    public void dismiss() {
        popupDialog.dismiss();
    }

    /**
     * Each call overwrites the three texts. When the DTO has no image or image url, infoIcon keeps
     * whatever it showed before, either from an earlier call or from the layout.
     */
    public void showInfo(View anchorView, VipBuyNoInfo.TabListDTO.LegalRightListDTO.OpenInfoDTO openInfoDTO) {
        titleText.setText(openInfoDTO.title);
        contentText.setText(openInfoDTO.describe);
        extendText.setText(openInfoDTO.extend);
        VipBuyNoInfo.TabListDTO.LegalRightListDTO.OpenInfoDTO.ImageDTO imageDTO = openInfoDTO.image;
        if (imageDTO != null && imageDTO.url != null) {
            // The image is loaded as a square 130 dp narrower than the screen, for example 1080 -
            // 390 = 690 px on each side at density 3.
            int px = DensityUtil.getScreenWidth(context) - DensityUtil.dp2px(context, 130);
            ImageLoader2.getInstance().loadResized(imageDTO.url,
                    infoIcon, px, px);
        }
        // With CENTER gravity the popup is centered in the anchor's window, not next to the
        // anchor.
        popupDialog.showAtLocation(anchorView, Gravity.CENTER, 0, 0);
    }
}
