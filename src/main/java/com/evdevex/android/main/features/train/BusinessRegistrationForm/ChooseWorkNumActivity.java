/*
 * Lets the user enter four worker counts and returns them as JSON to the calling activity,
 * optionally pre-filling the fields from a JSON string passed in. startAct launches it for a
 * result with request code 100. onCreate binds the views, attaches one shared TextWatcher to all
 * four fields, pre-fills them from the "work_info" extra and wires the commit button. The watcher
 * turns commit off whenever any field is blank. On commit the four counts are parsed into a new
 * WorkerNumInfo and returned under "worker_num_info" with RESULT_OK.
 */
package com.evdevex.android.main.features.train.BusinessRegistrationForm;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evdevex.android.R;
import com.evdevex.android.main.bean.WorkerNumInfo;
import com.evdevex.android.main.ui.BaseActivity;
import com.evdevex.android.main.utils.GsonUtil;

public class ChooseWorkNumActivity extends BaseActivity {


    /**
     * The context is cast to Activity for startActivityForResult, so it must be one; the caller
     * matches the result on request code 100 and reads the "worker_num_info" extra.
     */
    public static void startAct(Context context, String  work_info) {
        Intent intent = new Intent(context, ChooseWorkNumActivity.class);
        intent.putExtra("work_info", work_info);
        ((Activity) context).startActivityForResult(intent,100);
    }

    @BindView(R.id.et_num1)
    EditText et_num1;
    @BindView(R.id.et_num2)
    EditText et_num2;
    @BindView(R.id.et_num3)
    EditText et_num3;
    @BindView(R.id.et_num4)
    EditText et_num4;
    @BindView(R.id.apply_btn_commit)
    Button commit;

    /**
     * Set only when a non-empty "work_info" extra arrives, and used only to pre-fill the fields.
     */
    private WorkerNumInfo mWorkerNumInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_work_num);
        setTitle(R.string.worker_num);
        mToolbarLayout.setLeftIcon(setCompoundImg(R.drawable.icon_back));
        // Binding has to come before the listeners below, because the EditText fields are null
        // until bound.
        ButterKnife.bind(this);
        et_num1.addTextChangedListener(mTextWatcher);
        et_num2.addTextChangedListener(mTextWatcher);
        et_num3.addTextChangedListener(mTextWatcher);
        et_num4.addTextChangedListener(mTextWatcher);
        // With an absent or empty extra nothing is pre-filled. Each setText below fires the
        // watcher, so once all four values are written the commit button is enabled.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("work_info"))){
            mWorkerNumInfo = GsonUtil.json2T(getIntent().getStringExtra("work_info"),WorkerNumInfo.class);
            // Appending "" turns the count into its text, so 3 becomes "3".
            et_num1.setText(mWorkerNumInfo.noJob + "");
            et_num2.setText(mWorkerNumInfo.farmer + "");
            et_num3.setText(mWorkerNumInfo.educator + "");
            et_num4.setText(mWorkerNumInfo.soldier + "");
        }

        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new object is built from the current field text rather than editing
                // mWorkerNumInfo, and each value is trimmed before parsing, so " 5 " gives 5.
                WorkerNumInfo info = new WorkerNumInfo();
                info.noJob = Integer.parseInt(et_num1.getText().toString().trim());
                info.farmer = Integer.parseInt(et_num2.getText().toString().trim());
                info.educator = Integer.parseInt(et_num3.getText().toString().trim());
                info.soldier = Integer.parseInt(et_num4.getText().toString().trim());
                Intent intent = new Intent();
                intent.putExtra("worker_num_info", GsonUtil.t2Json2(info));
                setResult(RESULT_OK,intent);
                finish();
            }
        });

    }

    /**
     * One watcher serves all four fields and ignores which one changed, re-checking every field
     * after each edit.
     */
    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Because of trim, text that is only spaces counts as empty, so "  " in any field
            // disables commit.
            if(TextUtils.isEmpty(et_num1.getText().toString().trim())||
                    TextUtils.isEmpty(et_num2.getText().toString().trim())||
                    TextUtils.isEmpty(et_num3.getText().toString().trim())||
                    TextUtils.isEmpty(et_num4.getText().toString().trim())) {
                commit.setEnabled(false);
            }else{
                commit.setEnabled(true);
            }
        }
    };


}
