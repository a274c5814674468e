/*
 * Static helpers that build and show AlertDialogs from the dialog_alert layout, or from
 * activity_take_break for the break notice. Each helper reports button taps through a small
 * callback interface that also supplies the host Activity. Every helper inflates its view, sets
 * the title, creates the dialog, wires click listeners that call back and dismiss it, and then
 * calls show. dialogOut and dialogTakeBreak return early when the Activity is finishing and make
 * the dialog non-cancelable. The others can be closed by back or outside taps without any callback
 * running.
 */
package com.garrelin.ui.dialogs;

import android.app.Activity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;

import carbon.widget.Button;

import com.garrelin.R;

public class DialogUtils {

    /**
     * Plain-text title with one Yes button; btnChatNow is set GONE, so in this dialog only the Yes
     * path calls back, and it does so before dismissing.
     */
    public static void dialogWanning(final IDialogWanning iDialogWanning, String title) {
        AlertDialog.Builder builderWarning = new AlertDialog.Builder(iDialogWanning.getActivity());
        final View viewWarning = LayoutInflater.from(iDialogWanning.getActivity()).inflate(R.layout.dialog_alert, null);
        builderWarning.setView(viewWarning);
        TextView tvTitle = (TextView) viewWarning.findViewById(R.id.tvTitle);
        AppCompatButton btnYes = (AppCompatButton) viewWarning.findViewById(R.id.btnYes);
        AppCompatButton btnChatNow = (AppCompatButton) viewWarning.findViewById(R.id.btnChatNow);
        btnChatNow.setVisibility(View.GONE);
        tvTitle.setText(title);
        // The dialog is created before the listeners so that they can capture it and dismiss it.
        final AlertDialog dialogWarning = builderWarning.create();
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iDialogWanning.dialogYes();
                dialogWarning.dismiss();

            }
        });
        btnChatNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iDialogWanning.dialogNo();
                dialogWarning.dismiss();
            }
        });

        dialogWarning.show();
    }

    /**
     * Callback for yes/no dialogs; getActivity supplies the context for the builder and the
     * inflater, so it must return a live Activity when a helper is called.
     */
    public interface IDialogWanning {
        Activity getActivity();

        void dialogYes();

        void dialogNo();
    }

    /**
     * Single-button notice whose title is parsed as HTML and whose button shows the ok string; the
     * isFinishing check keeps a dialog from being attached to an Activity that is closing.
     */
    public static void dialogOut(final IActionDialog iActionDialog, String title) {
        if (iActionDialog.getActivity().isFinishing()) return;
        AlertDialog.Builder builderWarning = new AlertDialog.Builder(iActionDialog.getActivity());
        final View viewWarning = LayoutInflater.from(iActionDialog.getActivity()).inflate(R.layout.dialog_alert, null);
        builderWarning.setView(viewWarning);
        TextView tvTitle = (TextView) viewWarning.findViewById(R.id.tvTitle);
        AppCompatButton btnYes = (AppCompatButton) viewWarning.findViewById(R.id.btnYes);
        AppCompatButton btnChatNow = (AppCompatButton) viewWarning.findViewById(R.id.btnChatNow);
        btnChatNow.setVisibility(View.GONE);
        btnYes.setText(iActionDialog.getActivity().getResources().getString(R.string.ok));
        tvTitle.setText(Html.fromHtml(title));
        final AlertDialog dialogWarning = builderWarning.create();
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Here the dialog is dismissed before actionYes runs, the reverse of the order in
                // the yes/no helpers.
                dialogWarning.dismiss();
                iActionDialog.actionYes();
            }
        });
        // Non-cancelable, so back and outside taps do nothing and the button is the only way to
        // close the dialog and reach actionYes.
        dialogWarning.setCancelable(false);
        dialogWarning.show();
    }

    public interface IActionDialog {
        Activity getActivity();

        void actionYes();
    }

    /**
     * Break notice built from activity_take_break; its acknowledge button only dismisses, and the
     * callback interface offers nothing beyond getActivity.
     */
    public static void dialogTakeBreak(final IActionDialogTakeBreak iActionDialog, String title) {
        if (iActionDialog.getActivity().isFinishing()) return;
        AlertDialog.Builder builderWarning = new AlertDialog.Builder(iActionDialog.getActivity());
        final View viewWarning = LayoutInflater.from(iActionDialog.getActivity()).inflate(R.layout.activity_take_break, null);
        builderWarning.setView(viewWarning);
        TextView tvTitle = (TextView) viewWarning.findViewById(R.id.tvMessageTakBreak);
        // Cast to the carbon Button type, so btnAcknowledge in that layout must be that widget or
        // a subclass, or a ClassCastException is thrown.
        Button btnYes = (Button) viewWarning.findViewById(R.id.btnAcknowledge);
        tvTitle.setText(Html.fromHtml(title));
        final AlertDialog dialogWarning = builderWarning.create();
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogWarning.dismiss();
            }
        });
        dialogWarning.setCancelable(false);
        dialogWarning.show();
    }


    public interface IActionDialogTakeBreak {
        Activity getActivity();


    }

    /**
     * Same layout as dialogWanning, but both buttons stay visible, labelled Yes and No, the
     * warning icon is hidden and the title is rendered as HTML; each button calls its callback
     * before dismissing.
     */
    public static void dialogLogOut(final IDialogWanning iDialogWanning, String title) {
        AlertDialog.Builder builderWarning = new AlertDialog.Builder(iDialogWanning.getActivity());
        final View viewWarning = LayoutInflater.from(iDialogWanning.getActivity()).inflate(R.layout.dialog_alert, null);
        builderWarning.setView(viewWarning);
        final ImageView imgW = (ImageView) viewWarning.findViewById(R.id.imgW);
        imgW.setVisibility(View.GONE);
        TextView tvTitle = (TextView) viewWarning.findViewById(R.id.tvTitle);
        AppCompatButton btnYes = (AppCompatButton) viewWarning.findViewById(R.id.btnYes);
        AppCompatButton btnChatNow = (AppCompatButton) viewWarning.findViewById(R.id.btnChatNow);
        btnChatNow.setText("No");
        btnYes.setText("Yes");
        tvTitle.setText(Html.fromHtml(title));
        final AlertDialog dialogWarning = builderWarning.create();
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iDialogWanning.dialogYes();
                dialogWarning.dismiss();

            }
        });
        btnChatNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iDialogWanning.dialogNo();
                dialogWarning.dismiss();
            }
        });

        dialogWarning.show();
    }

    /**
     * Casts the buttons to android.widget.Button rather than AppCompatButton, which works on the
     * same layout because AppCompatButton extends Button.
     */
    public static void dialogInfo(final IDialogInfo iDialogInfo, String title) {
        AlertDialog.Builder builderWarning = new AlertDialog.Builder(iDialogInfo.getActivity());
        final View viewWarning = LayoutInflater.from(iDialogInfo.getActivity()).inflate(R.layout.dialog_alert, null);
        builderWarning.setView(viewWarning);
        TextView tvTitle = (TextView) viewWarning.findViewById(R.id.tvTitle);
        android.widget.Button btnYes = (android.widget.Button) viewWarning.findViewById(R.id.btnYes);
        android.widget.Button btnChatNow = (android.widget.Button) viewWarning.findViewById(R.id.btnChatNow);
        btnChatNow.setVisibility(View.GONE);
        tvTitle.setText(title);
        final AlertDialog dialogWarning = builderWarning.create();
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iDialogInfo.actionOk();
                dialogWarning.dismiss();

            }
        });

        dialogWarning.show();
    }

    /**
     * One-button callback: actionOk runs when the single visible button is tapped, before the
     * dialog is dismissed.
     */
    public interface IDialogInfo {
        Activity getActivity();

        void actionOk();

    }


    /**
     * Same shape as dialogInfo, with a plain-text title and one button that calls dialogOk and
     * then dismisses; unlike dialogOut, it does not check isFinishing.
     */
    public static void dialogCheckLocation(final IDialogCheckLocation iDialogCheckLocation, String title) {
        AlertDialog.Builder builderWarning = new AlertDialog.Builder(iDialogCheckLocation.getActivity());
        final View viewWarning = LayoutInflater.from(iDialogCheckLocation.getActivity()).inflate(R.layout.dialog_alert, null);
        builderWarning.setView(viewWarning);
        TextView tvTitle = (TextView) viewWarning.findViewById(R.id.tvTitle);
        AppCompatButton btnYes = (AppCompatButton) viewWarning.findViewById(R.id.btnYes);
        AppCompatButton btnChatNow = (AppCompatButton) viewWarning.findViewById(R.id.btnChatNow);
        btnChatNow.setVisibility(View.GONE);
        tvTitle.setText(title);
        final AlertDialog dialogWarning = builderWarning.create();
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iDialogCheckLocation.dialogOk();
                dialogWarning.dismiss();
            }
        });

        dialogWarning.show();
    }

    public interface IDialogCheckLocation {
        Activity getActivity();

        void dialogOk();
    }
}
