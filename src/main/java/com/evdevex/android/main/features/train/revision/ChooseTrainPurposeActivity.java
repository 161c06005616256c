/*
 * Collects which of four purpose checkboxes are ticked. When commit is pressed it hands the ticked
 * labels back to the caller as a single comma-joined string under RESULT, then finishes.
 */
package com.evdevex.android.main.features.train.revision;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evdevex.android.R;
import com.evdevex.android.main.ui.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class ChooseTrainPurposeActivity extends BaseActivity {
    @BindView(R.id.cb_aim_1)
    CheckBox cb_aim_1;
    @BindView(R.id.cb_aim_2)
    CheckBox cb_aim_2;
    @BindView(R.id.cb_aim_3)
    CheckBox cb_aim_3;
    @BindView(R.id.cb_aim_4)
    CheckBox cb_aim_4;

    @BindView(R.id.apply_btn_commit)
    Button commit;

    public static final String RESULT = "result";
    /**
     * Never changed, so setResult always reports 0, the value of Activity.RESULT_CANCELED.
     */
    private int resultCode = 0;
    private List<String> result = new ArrayList<>();
    private String results = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_train_purpose);
        mToolbarLayout.setTitle ( "参加培训目的（多选）" );

        // Must come after setContentView so the bound views exist in the content.
        ButterKnife.bind(this);
        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Checked order is box 1 through 4, which fixes the order of labels in the output.
                if (cb_aim_1.isChecked()) {
                    result.add(cb_aim_1.getText().toString());
                }
                if (cb_aim_2.isChecked()) {
                    result.add(cb_aim_2.getText().toString());
                }
                if (cb_aim_3.isChecked()) {
                    result.add(cb_aim_3.getText().toString());
                }if (cb_aim_4.isChecked()) {
                    result.add(cb_aim_4.getText().toString());
                }

                // The first label is taken alone and each later one is prefixed by a comma: with
                // labels X, Y and Z ticked, the string becomes "X,Y,Z".
                for (int i = 0; i < result.size(); i++) {
                    if (i == 0) {
                        results = result.get(0);
                    } else {
                        results = results + "," + result.get(i);
                    }
                }
                Intent intent = new Intent();
                intent.putExtra(RESULT,results);
                setResult(resultCode, intent);

                finish();
            }
        });
    }
}
