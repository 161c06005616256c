/*
 * Offers two ways to show dialogs. The Builder collects resource ids, a description string,
 * visibility values and two click listeners, and create() copies them into an instance whose
 * show() inflates layoutRes into a CustomDialog, shows it, then fills the views with ids tvTitle,
 * tvDesc1, tvDesc2, tvConfirm and tvCancel. The instance keeps that dialog until dialogDismiss,
 * and setTouchOutSide, setesc1DrawableLeft and the Builder's dismiss all act on it. The static
 * show overloads instead build a platform AlertDialog in one call from resource ids or strings,
 * with optional button listeners.
 */
package com.evdevex.android.main.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evdevex.android.R;
import com.evdevex.android.main.ui.view.PwdEditText;
import com.evdevex.android.main.ui.widget.CustomDialog;

/**
 * 对话框工具类
 */
public class AlertDialogUtils {

    /**
     * Resource ids here use 0 to mean unset, so show() keeps the layout's own text; descRes1 alone
     * holds text that is already resolved.
     */
    private int titleRes;
    private String descRes1;
    private int descRes2;
    private int confirmDesc;
    private Context context;
    private int layoutRes;
    private int cancelDescRes;
    /**
     * The visibility fields take View constants; View.VISIBLE is 0, so any that are never set
     * leave their views visible.
     */
    private int descVisiable1;
    private int descVisiable2;
    private Dialog dialog;
    private int cancelVisiable;
    private int themeRes ;
    private View.OnClickListener confirmClickListener;
    private View.OnClickListener cancelClickListener;

    /**
     * Copies every configured value; the Builder's own dialogUtils reference is not carried over.
     */
    private AlertDialogUtils(Builder builder) {
        titleRes = builder.titleRes;
        descRes1 = builder.descRes1;
        descRes2 = builder.descRes2;
        confirmDesc = builder.confirmDesc;
        cancelDescRes = builder.cancelDescRes;
        descVisiable1 = builder.descVisiable1;
        descVisiable2 = builder.descVisiable2;
        cancelVisiable = builder.cancelVisiable;
        context = builder.context;
        layoutRes = builder.layoutRes;
        themeRes = builder.themeRes;
        confirmClickListener = builder.confirmClickListener;
        cancelClickListener = builder.cancelClickListener;
    }



    /**
     * Each call builds a new CustomDialog from layoutRes and overwrites the dialog field; the view
     * lookups run after the dialog is shown.
     */
    public AlertDialogUtils show() {
        View view = LayoutInflater.from(context).inflate(layoutRes, null);
        dialog = new CustomDialog(context, view, themeRes);
        dialog.show();
        if (titleRes > 0) {
            ((TextView) dialog.findViewById(R.id.tvTitle)).setText(titleRes);
        }
        // isEmpty is true for both null and "", so either keeps the layout's text.
        if (!TextUtils.isEmpty(descRes1)) {
            ((TextView) dialog.findViewById(R.id.tvDesc1)).setText(descRes1);
        }
        // Visibility is applied whether or not text was set.
        dialog.findViewById(R.id.tvDesc1).setVisibility(descVisiable1);
        if (descRes2 >0) {
            ((TextView) dialog.findViewById(R.id.tvDesc2)).setText(descRes2);
        }
        dialog.findViewById(R.id.tvDesc2).setVisibility(descVisiable2);
        if (confirmDesc>0) {
            ((TextView) dialog.findViewById(R.id.tvConfirm)).setText(confirmDesc);
        }
        // Nothing here dismisses the dialog on a click, so the listener or a dialogDismiss call
        // has to.
        dialog.findViewById(R.id.tvConfirm).setOnClickListener(confirmClickListener);
        if (cancelDescRes >0) {
            ((TextView) dialog.findViewById(R.id.tvCancel)).setText(cancelDescRes);
        }
        dialog.findViewById(R.id.tvCancel).setVisibility(cancelVisiable);
        // The divider line1 is hidden only for GONE; INVISIBLE keeps the divider in place.
        if (cancelVisiable==View.GONE){
            dialog.findViewById(R.id.line1).setVisibility(View.GONE);
        }
        dialog.findViewById(R.id.tvCancel).setOnClickListener(cancelClickListener);
        return this;
    }

    public int getTitleRes() {
        return titleRes;
    }

    /**
     * Setters like this change only the stored value, which takes effect on the next show().
     */
    public void setTitleRes(int titleRes) {
        this.titleRes = titleRes;

    }

    /**
     * Needs show() to have run, since the dialog is only created there. setCompoundDrawables uses
     * the drawable's bounds as they are, so the bounds are first set to its minimum size, e.g. 0,0
     * to 24,24.
     */
    public AlertDialogUtils setesc1DrawableLeft(int drawable) {
        TextView tv = (TextView) dialog.findViewById(R.id.tvDesc1);
        Drawable imgJuZhong = context.getResources().getDrawable(drawable);
        imgJuZhong.setBounds(0, 0, imgJuZhong.getMinimumWidth(), imgJuZhong.getMinimumHeight());
        tv.setCompoundDrawables(imgJuZhong, null, null, null);
        return this;
    }


    public String getDescRes1() {
        return descRes1;
    }

    public void setDescRes1(String descRes1) {
        this.descRes1 = descRes1;
    }

    public int getDescRes2() {
        return descRes2;
    }

    public void setDescRes2(int descRes2) {
        this.descRes2 = descRes2;
    }

    public int getConfirmDesc() {
        return confirmDesc;
    }

    public void setConfirmDesc(int confirmDesc) {
        this.confirmDesc = confirmDesc;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public int getLayoutRes() {
        return layoutRes;
    }

    public void setLayoutRes(int layoutRes) {
        this.layoutRes = layoutRes;
    }

    public int getCancelDescRes() {
        return cancelDescRes;
    }

    public void setCancelDescRes(int cancelDescRes) {
        this.cancelDescRes = cancelDescRes;
    }

    public int getDescVisiable1() {
        return descVisiable1;
    }

    public void setDescVisiable1(int descVisiable1) {
        this.descVisiable1 = descVisiable1;
    }

    public int getDescVisiable2() {
        return descVisiable2;
    }

    public void setDescVisiable2(int descVisiable2) {
        this.descVisiable2 = descVisiable2;
    }

    public int getCancelVisiable() {
        return cancelVisiable;
    }

    public void setCancelVisiable(int cancelVisiable) {
        this.cancelVisiable = cancelVisiable;
    }

    public int getThemeRes() {
        return themeRes;
    }

    public void setThemeRes(int themeRes) {
        this.themeRes = themeRes;
    }

    public View.OnClickListener getConfirmClickListener() {
        return confirmClickListener;
    }

    public void setConfirmClickListener(View.OnClickListener confirmClickListener) {
        this.confirmClickListener = confirmClickListener;
    }

    public View.OnClickListener getCancelClickListener() {
        return cancelClickListener;
    }

    public void setCancelClickListener(View.OnClickListener cancelClickListener) {
        this.cancelClickListener = cancelClickListener;
    }

    public Dialog getDialog() {
        return dialog;
    }

    /**
     * Replaces the held dialog, which dialogDismiss and setTouchOutSide then act on.
     */
    public void setDialog(AlertDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * setContext must come before setDesc1(int), which resolves the string at once.
     */
    public static class Builder {
        private int titleRes;
        private String descRes1;
        private int descRes2;
        private int confirmDesc;
        private Context context;
        private int layoutRes;
        private int cancelDescRes;
        private int descVisiable1;
        private int descVisiable2;
        private int cancelVisiable;
        private AlertDialogUtils dialogUtils;
        private int themeRes ;
        private View.OnClickListener confirmClickListener;
        private View.OnClickListener cancelClickListener;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setLayoutRes(int layoutRes) {
            this.layoutRes = layoutRes;
            return this;
        }

        public Builder setThemeRes(int res){
            this.themeRes = res ;
            return this ;
        }
        public Builder setTitle(int titleRes) {
            this.titleRes = titleRes;
            return this;
        }

        public Builder setDesc1(int descRes1) {
            // Resolves the string resource now through the context set earlier.
            this.descRes1 = context.getString(descRes1);
            return this;
        }

        public Builder setDesc1(String descRes1) {
            this.descRes1 = descRes1;
            return this;
        }

        public Builder setDesc2(int descRes2) {
            this.descRes2 = descRes2;
            return this;
        }

        public Builder setconfirmDesc(int confirmDesc) {
            this.confirmDesc = confirmDesc;
            return this;
        }

        public Builder setConfirmOnClickListener(View.OnClickListener confirmClickListener) {
            this.confirmClickListener = confirmClickListener;
            return this;
        }

        public Builder setCancelOnClickListener(View.OnClickListener cancelClickListener) {
            this.cancelClickListener = cancelClickListener;
            return this;
        }


        public Builder setCancelDesc(int con) {
            this.cancelDescRes = con;
            return this;
        }

        public Builder setDescVisiable1(int descVisiable1) {
            this.descVisiable1 = descVisiable1;
            return this;
        }

        public Builder setDescVisiable2(int descVisiable2) {
            this.descVisiable2 = descVisiable2;
            return this;
        }

        public Builder setCancelVisiable(int cancelVisiable) {
            this.cancelVisiable = cancelVisiable;
            return this;
        }

        /**
         * Keeps the instance so that setTouchOutSide and dismiss can reach it later.
         */
        public AlertDialogUtils  create(){
            dialogUtils = new AlertDialogUtils(this);
            return  dialogUtils ;
        }

        /**
         * Acts only after create() and the instance's show(); before show the dialog is null and
         * nothing changes. Passing false blocks both the back key and taps outside.
         */
        public void setTouchOutSide(boolean touchOutSide){
            if(null != dialogUtils.getDialog()){
                dialogUtils.getDialog().setCancelable(touchOutSide);
                dialogUtils.getDialog().setCanceledOnTouchOutside(touchOutSide);
            }
        }

        public void dismiss(){
            dialogUtils.dialogDismiss();
        }
    }
    /**
     * Clears the field after dismissing, so a second call does nothing and setTouchOutSide no
     * longer reaches the old dialog.
     */
    public void dialogDismiss(){
        if(null != dialog){
            dialog.dismiss();
            dialog = null ;
        }
    }






    /**
     * A null button listener still closes the dialog, because AlertDialog buttons dismiss it after
     * any listener runs.
     */
    public static void show(Context context, int messageRes, int btnTextRes) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(messageRes);
        builder.setPositiveButton(btnTextRes, null);
        builder.create().show();
    }

    public static void show(Context context, String message, int btnTextRes, DialogInterface.OnClickListener listener) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(message);
        builder.setPositiveButton(btnTextRes,listener);
        builder.create().show();
    }

    /**
     * Adds a cancel button with no listener, which only closes the dialog.
     */
    public static void show(Context context, int titleRes, int messageRes, int positiveBtn, DialogInterface.OnClickListener listener) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(titleRes);
        builder.setMessage(messageRes);
        builder.setPositiveButton(positiveBtn, listener);
        builder.setNegativeButton(R.string.cancel, null);
        builder.create().show();
    }

    public static void show(Context context, int titleRes, int messageRes,int positiveBtn, DialogInterface.OnClickListener leftlistener,int negativeBtn,  DialogInterface.OnClickListener listener) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(titleRes);
        builder.setMessage(messageRes);

        builder.setPositiveButton(positiveBtn, leftlistener);
        builder.setNegativeButton(negativeBtn, listener);
        builder.create().show();
    }



    /**
     * setCancelable(false) means the back key and outside taps do not close it; only the two
     * buttons do.
     */
    public static void show(Context context, String titleRes, String messageRes,String positiveBtn, DialogInterface.OnClickListener leftlistener,String negativeBtn,  DialogInterface.OnClickListener listener) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(false);
        builder.setTitle(titleRes);
        builder.setMessage(messageRes);
        builder.setPositiveButton(positiveBtn, leftlistener);
        builder.setNegativeButton(negativeBtn, listener);
        builder.create().show();
    }

    /**
     * Single-button form of the overload above, equally uncancelable.
     */
    public static void show(Context context, String titleRes, String messageRes,String positiveBtn, DialogInterface.OnClickListener leftlistener) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(false);
        builder.setTitle(titleRes);
        builder.setMessage(messageRes);

        builder.setPositiveButton(positiveBtn, leftlistener);
        builder.create().show();
    }

    /**
     * The layout res must contain tvTitle, tvDesc, tvDesc2 and tvConfirm. The confirm view is a
     * plain view, not a dialog button, so it does not close the dialog; the returned dialog lets
     * the caller dismiss it.
     */
    public static AlertDialog show(Context context,int res,int titleRes, int messageRes,int messageRes2,int positiveBtn,  View.OnClickListener listener) {
        View ss = LayoutInflater.from(context).inflate(res, null,false);
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(ss);
        ((TextView)ss.findViewById(R.id.tvTitle)).setText(titleRes);
        ((TextView)ss.findViewById(R.id.tvDesc)).setText(messageRes);
        ((TextView)ss.findViewById(R.id.tvDesc2)).setText(messageRes2);
        ((TextView)ss.findViewById(R.id.tvConfirm)).setText(positiveBtn);
        ss.findViewById(R.id.tvConfirm).setOnClickListener(listener);
        AlertDialog dialog = builder.create();
        dialog.show();
        return dialog ;
    }


    /**
     * Shows res as the dialog's whole content with no buttons and returns the dialog so the caller
     * can reach its views and dismiss it.
     */
    public static AlertDialog show(Context context, int res, PwdEditText.InputCallBack inputCallBack, View.OnClickListener listener) {
        View ss = LayoutInflater.from(context).inflate(res, null,false);
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(ss);
        AlertDialog dialog = builder.create();
        dialog.show();
        return dialog ;
    }


    /**
     * The EditText becomes the dialog body, so it must not already have a parent; the listener
     * reads its text through the caller's reference.
     */
    public static void showEditText(Context context, int titleRes, int positiveBtn, EditText editText,  DialogInterface.OnClickListener listener) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(titleRes);
        builder.setView(editText);

        builder.setPositiveButton(positiveBtn, listener);
        builder.setNegativeButton(R.string.cancel, null);
        builder.create().show();
    }


}
