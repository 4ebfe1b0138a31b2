/*
 * Shows a frameless sheet pinned to the bottom of the screen at full screen width, with three
 * status options and a done button. onCreate picks the no-frame style. onCreateView then drops the
 * title bar, inflates the layout and wires the clicks through initViews. Last, onActivityCreated
 * writes the size and gravity into the window's layout params. A tap on an option restyles the
 * first two option views to mark the pick, and done closes the sheet.
 */
package com.rallarix.lm.dialog;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rallarix.lm.R;

import app.util.ScreenUtils;

/**
 * 搜索时筛选认证状态的dialog
 */
public class SearchChooseStatusDialog extends DialogFragment {

    /**
     * Found by id in initViews; these stay null until onCreateView has run.
     */
    private TextView firstOptionText;
    private TextView secondOptionText;
    private TextView thirdOptionText;
    private TextView doneText;//完成
    private StatusListener statusListener;
    private String selectedStatus;

    /**
     * Returns the given dialog's first option view. The click listeners reach the views through
     * this getter and its sibling, so both return null before initViews.
     */
    public static TextView getFirstOptionText(SearchChooseStatusDialog dialog) {
        return dialog.firstOptionText;
    }

    public static TextView getSecondOptionText(SearchChooseStatusDialog dialog) {
        return dialog.secondOptionText;
    }

    /**
     * Looks up the four views in the inflated root and gives each one a click listener; it must
     * run after inflation, because every listener reads the fields it sets.
     */
    private void initViews(View rootView) {
        firstOptionText = (TextView) rootView.findViewById(R.id.zrrz_text);
        secondOptionText = (TextView) rootView.findViewById(R.id.un_rz_text);
        thirdOptionText = (TextView) rootView.findViewById(R.id.cz_text);
        doneText = (TextView) rootView.findViewById(R.id.wc_text);


        // Picking the first option gives it the checked background and white text, while the
        // second goes back to the unchecked background and grey text.
        firstOptionText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getFirstOptionText(SearchChooseStatusDialog.this).setBackground(getActivity().getResources().getDrawable(R.drawable.ren_zhen_status_bg));
                getFirstOptionText(SearchChooseStatusDialog.this).setTextColor(getActivity().getResources().getColor(R.color.white));
                getSecondOptionText(SearchChooseStatusDialog.this).setBackground(getActivity().getResources().getDrawable(R.drawable.ren_zhen_uncheck_bg));
                getSecondOptionText(SearchChooseStatusDialog.this).setTextColor(getActivity().getResources().getColor(R.color.gray_666666));
            }
        });

        // Mirror of the first listener: the second option is marked checked and the first
        // unchecked.
        secondOptionText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getFirstOptionText(SearchChooseStatusDialog.this).setBackground(getActivity().getResources().getDrawable(R.drawable.ren_zhen_uncheck_bg));
                getFirstOptionText(SearchChooseStatusDialog.this).setTextColor(getActivity().getResources().getColor(R.color.gray_666666));
                getSecondOptionText(SearchChooseStatusDialog.this).setBackground(getActivity().getResources().getDrawable(R.drawable.ren_zhen_status_bg));
                getSecondOptionText(SearchChooseStatusDialog.this).setTextColor(getActivity().getResources().getColor(R.color.white));

            }
        });
        // Picking the third option sets both of the first two views to the unchecked look; the
        // third view's own style is not changed here.
        thirdOptionText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getFirstOptionText(SearchChooseStatusDialog.this).setBackground(getActivity().getResources().getDrawable(R.drawable.ren_zhen_uncheck_bg));
                getFirstOptionText(SearchChooseStatusDialog.this).setTextColor(getActivity().getResources().getColor(R.color.gray_666666));
                getSecondOptionText(SearchChooseStatusDialog.this).setBackground(getActivity().getResources().getDrawable(R.drawable.ren_zhen_uncheck_bg));
                getSecondOptionText(SearchChooseStatusDialog.this).setTextColor(getActivity().getResources().getColor(R.color.gray_666666));

            }
        });


        doneText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }


    public interface StatusListener {
        void onStatusSelected(String status);
    }

    private void setStatusListener(StatusListener statusListener) {
        this.statusListener = statusListener;
    }


    public int getDialogWidth() {
        return ScreenUtils.screenWidth;
    }

    /**
     * Returning 0 leaves the window height as the style and layout give it, because
     * onActivityCreated only writes a height above 0.
     */
    public int getDialogHeight() {
        return 0;
    }

    public int getGravity() {
        return Gravity.BOTTOM;
    }


    /**
     * Writes width and gravity into the dialog window's attribute object, plus the height only
     * when getDialogHeight is positive; a null window is left as it is.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = getDialogWidth();
            if (getDialogHeight() > 0) {
                params.height = getDialogHeight();
            }
            params.gravity = getGravity();
        }


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set here, before the dialog is created, for STYLE_NO_FRAME and the
        // sheet style to take effect.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.ActionSheetDialogStyle);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The title feature must be requested before the window gets content, so this comes before
        // the view is returned.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Inflated without a parent, so the root's own layout_ attributes are not applied; the
        // window size comes from onActivityCreated instead.
        View rootView = inflater.inflate(R.layout.search_choose_status_dia_layout, null);
        initViews(rootView);
        return rootView;
    }
}
