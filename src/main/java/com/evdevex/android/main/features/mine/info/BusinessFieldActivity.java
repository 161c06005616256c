/*
 * Shows a fixed set of tag strings as toggleable TextViews in a FlowLayout and returns the chosen
 * ones to the caller as one comma-joined string. startAct launches the screen for a result. It
 * passes the request code as the flag that picks the title and tag set, plus any previously chosen
 * tags. initUI builds one view per tag and preselects the ones that match. Clicks toggle a view's
 * selected state with a cap of four, and both the toolbar back icon and the Back key go through
 * back(), which collects the selected texts and finishes with RESULT_OK.
 */
package com.evdevex.android.main.features.mine.info;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evdevex.android.R;
import com.evdevex.android.main.data.config.ConstantConfig;
import com.evdevex.android.main.ui.BaseActivity;
import com.evdevex.android.main.ui.view.FlowLayout;
import com.evdevex.android.main.utils.helper.UiHelper;

import java.util.ArrayList;
import java.util.List;

/**
 *企业信息-所属领域
 */
public class BusinessFieldActivity extends BaseActivity {
    /**
     * Request codes double as the flag extra read in initUI, where codes 2, 3 and 4 each choose a
     * tag array and a toolbar title.
     */
    public static final int BUSINESS_FIELD_REQ_CODE = 1;

    public static final int BUSINESS_COLLABORATE_REQ_CODE = 2;

    public static final int BUSINESS_RES_REQ_CODE = 3;

    public static final int BUSINESS_INTENT_REQ_CODE = 4;


    /**
     * Extra key under which back() returns the comma-joined selection.
     */
    public static final String BUSINESS_FIELD = "field";
    public static final String BUSINESS_FLAG = "flag";
    public static final String BUSINESS_DATA = "data";

    /**
     * Tag texts from ConstantConfig for the current flag; index i here matches index i in
     * mTextViewList and the tag stored on that view.
     */
    private String[] tags;

    private List<TextView> mTextViewList;

    @BindView(R.id.flow_layout)
    FlowLayout flowLayout;

    private List<Integer> mSelectedTvs;

    /**
     * Previously chosen tags split from the incoming data on commas; stays null when that data is
     * empty.
     */
    private String[] mSelectedTags;

    private String mTagStr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_field);
        ButterKnife.bind(this);
        initUI();
    }

    private int mFlag;

    private void initUI() {
        // Gives -1 when the intent carries no flag extra.
        mFlag = getIntent().getIntExtra(BUSINESS_FLAG, -1);
        mTagStr = getIntent().getStringExtra(BUSINESS_DATA);
        if (mFlag == BUSINESS_COLLABORATE_REQ_CODE) {
            mToolbarLayout.setTitle("选择合作意向");
            tags = ConstantConfig.BUSINESS_COLLABORATE_INTENT;
            // split keeps surrounding spaces, so "A, B" yields " B", which matches only a tag text
            // that itself starts with a space.
            if (!TextUtils.isEmpty(mTagStr))
                mSelectedTags = mTagStr.split(",");
        } else if (mFlag == BUSINESS_RES_REQ_CODE) {
            mToolbarLayout.setTitle("选择合作资源");
            tags = ConstantConfig.BUSINESS_RES_HOLD;
            if (!TextUtils.isEmpty(mTagStr))
                mSelectedTags = mTagStr.split(",");
        } else if (mFlag == BUSINESS_INTENT_REQ_CODE) {
            mToolbarLayout.setTitle("选择创业领域");
            tags = ConstantConfig.BUSINESS_FIELD;
            if (!TextUtils.isEmpty(mTagStr))
                mSelectedTags = mTagStr.split(",");
        }
        mToolbarLayout.setLeftIcon(setCompoundImg(R.drawable.icon_back));
        mTextViewList = new ArrayList<>();
        mSelectedTvs = new ArrayList<>();



        for (int i = 0; i < tags.length; i++) {

            TextView textView = new TextView(this);
            textView.setTextColor(getResources().getColor(R.color.auth_login_color_999999));
            textView.setBackgroundResource(R.drawable.mine_selector_b_field_tag_bg);
            textView.setSelected(false);
            textView.setText(tags[i]);
            textView.setPadding(20, 14, 20, 14);
            textView.setTextSize(14);
            // The index stored as the tag lets the click handler find this view in mTextViewList,
            // because views are appended to that list in the same order as the tags.
            textView.setTag(i);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //重新统计已选中项的个数
                    mSelectedNum = 0;
                    // Deselecting needs no check; selecting first counts the views already
                    // selected and refuses at four or more, so with four selected a fifth click
                    // only shows the toast.
                    if (mTextViewList.get((Integer) v.getTag()).isSelected()) {
                        mSelectedNum--;
                        mTextViewList.get((Integer) v.getTag()).setSelected(false);
                        mTextViewList.get((Integer) v.getTag()).setTextColor(getResources().getColor(R.color.auth_login_color_999999));
                    } else {
                        for (int j = 0; j < mTextViewList.size(); j++) {
                            if (mTextViewList.get(j).isSelected()) {
                                mSelectedNum++;
                            }
                        }
                        if (mSelectedNum >= 4) {
                            UiHelper.shortToast("最多选择四项");
                            return;
                        }
                        mTextViewList.get((Integer) v.getTag()).setSelected(true);
                        mTextViewList.get((Integer) v.getTag()).setTextColor(getResources().getColor(R.color.mine_p_info_color_1f78ec));
                    }
                }
            });

            //设置默认选中
            // 当已有公司所在领域或者合作意向存在并匹配时,设置默认选中
            if (mSelectedTags != null && mSelectedTags.length > 0) {
                for (int i1 = 0; i1 < mSelectedTags.length; i1++) {
                    // Exact string comparison against every previous tag, so a tag listed twice in
                    // the data is simply selected again.
                    if (tags[i].equals(mSelectedTags[i1])) {
                        textView.setSelected(true);
                        textView.setTextColor(getResources().getColor(R.color.mine_p_info_color_1f78ec));
                    }
                }
            }
            flowLayout.addView(textView);

            mTextViewList.add(textView);
        }
    }

    // 判断被选中项的个数
    private int mSelectedNum;

    @Override
    public void onToolbarLeftClick(View source) {
        back();
    }

    /**
     * 获取并回传值
     */
    private void back() {
        // Example: with views "A" and "C" selected, values becomes "A,C," and the trailing comma
        // is cut to give "A,C"; with nothing selected the result is an empty string.
        String values = "";
        for (int i = 0; i < mTextViewList.size(); i++) {
            if (mTextViewList.get(i).isSelected())
                values += mTextViewList.get(i).getText().toString() + ",";
        }


        Intent intent;
        intent = new Intent();
        intent.putExtra(BUSINESS_FIELD, TextUtils.isEmpty(values) ? "" : values.substring(0, values.length() - 1));

        setResult(Activity.RESULT_OK, intent);//传进去一个intent数据
        finish();//结束
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Consuming Back here routes it through back(), so the caller receives RESULT_OK with
            // the selection rather than the default cancelled result.
            case KeyEvent.KEYCODE_BACK:
                back();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * context must be an Activity because of the cast; requestCode is both what the caller sees in
     * onActivityResult and the flag that picks the tag set, and data is the previous comma-joined
     * selection or empty.
     */
    public static void startAct(Context context, String data, int requestCode) {
        Intent starter = new Intent(context, BusinessFieldActivity.class);
        starter.putExtra(BUSINESS_FLAG, requestCode);
        starter.putExtra(BUSINESS_DATA, data);
        ((Activity) context).startActivityForResult(starter, requestCode);
    }
}
