/*
 * An Android screen for adding or editing one row of a business plan (a post, a fixed asset, an
 * insurance, a licence, a shareholder, the factory cost, a repair cost or an intangible item),
 * chosen by the integer "flag" in its launch Intent. A caller starts it through startAct, which
 * packs the row into extras and opens it for a result. onCreate reads those extras into fields,
 * and showViews then relabels, hides and prefills the shared inputs and attaches text watchers
 * that keep the total row current. The "保存" toolbar button checks the input, puts it in a
 * flag-specific object under a flag-specific key and returns it with setResult(flag, intent)
 * before finishing.
 */
package com.evdevex.android.main.features.train;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evdevex.android.R;
import com.evdevex.android.main.bean.SYBPlanFixedAssertsInfo;
import com.evdevex.android.main.bean.SYBPlanOrganizationStructureInfo;
import com.evdevex.android.main.ui.BaseActivity;
import com.evdevex.android.main.utils.SystemUtil;
import com.evdevex.android.main.utils.helper.UiHelper;

/**
 * Keeps the launch extras in fields, so that showViews and onToolbarRightClick branch on the same
 * flag and read the same prefilled values.
 */
public class ActSYBPlanCommonAdd extends BaseActivity {
    /**
     * Made visible only for flags 11 to 13. It is read on every save, but only those flags store
     * it.
     */
    @BindView(R.id.etRemark)
    EditText etRemark;

    /**
     * 添加/编辑公共控件
     */
    @BindView(R.id.etItem1)
    EditText etItem1;
    /**
     * Count input. It is hidden through llItem2 for flags 3, 5, 6, 8 and 9, and hidden directly
     * for flags 11 to 13.
     */
    @BindView(R.id.etItem2)
    EditText etItem2;
    /**
     * Amount input (salary, price, cost or share). Every flag reads it on save and parses it as a
     * number.
     */
    @BindView(R.id.etItem3)
    EditText etItem3;
    @BindView(R.id.llItem1)
    LinearLayout llItem1;
    @BindView(R.id.llItem2)
    LinearLayout llItem2;
    @BindView(R.id.llItem3)
    LinearLayout llItem3;
    @BindView(R.id.tvItemDesc1)
    TextView tvItemDesc1;
    @BindView(R.id.tvItemDesc2)
    TextView tvItemDesc2;
    @BindView(R.id.tvItemDesc3)
    TextView tvItemDesc3;
    /**
     * Total row. It is shown for flags 2, 4, 7, 10 and 8, hidden for 9, and keeps its inflated
     * visibility for the rest.
     */
    @BindView(R.id.llDeviceTotalCost)
    LinearLayout llDeviceTotalCost;
    /**
     * Holds "<amount>元". The asset save parses the text in front of "元", so the watchers must keep
     * writing this suffix.
     */
    @BindView(R.id.tvTotalCost)
    TextView tvTotalCost;
    @BindView(R.id.tvUnitDesc)
    TextView tvUnitDesc;

    /**
     * resId is the toolbar title resource. num is the prefilled count, and it is -1 when the extra
     * is missing.
     */
    private int resId, num;
    /**
     * Selects the form variant, and only values 1 to 13 are handled. Any other value leaves the
     * inflated layout unchanged, and saving then finishes without calling setResult.
     */
    private int flag;
    private String name, id, remark;
    private boolean isFirst;
    /**
     * Prefilled amount. It is rounded on read, so the field matches the text the form displays.
     */
    private double money;
    /**
     * Written only by the flag-6 watcher on etItem3. The flag-6 save checks this field and does
     * not parse the text again.
     */
    private double percent;
    private double totalMoney;
    private SYBPlanFixedAssertsInfo mAssertsInfo;
    /**
     * Index of the edited row, or -1 when the row is new. When it is 0 or more, it goes back to
     * the caller together with id.
     */
    private int position;
    /**
     * Upper bound for the count field. The count watcher replaces a larger number with this value.
     */
    private int maxNum = 1000000, minNum = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_sybplan_common_add);
        // Binding must come before showViews, which calls methods on every bound view.
        ButterKnife.bind(this);
        getIntentData();
        showViews();
    }

    @Override
    protected boolean isToolbarOverlayout() {
        return false;
    }

    /**
     * 获取前一个页面传过来的数据
     */
    private void getIntentData() {
        // Every int and double extra falls back to -1 when it is absent.
        resId = getIntent().getIntExtra("resId", -1);//资源ID
        flag = getIntent().getIntExtra("flag", -1);
        name = getIntent().getStringExtra("name");//（职位）名称|（工具）名称|（条件）名称
        num = getIntent().getIntExtra("num", -1);//数量
        position = getIntent().getIntExtra("position", -1);
        id = getIntent().getStringExtra("id");
        isFirst = getIntent().getBooleanExtra("isFirst", false);
        money = getIntent().getDoubleExtra("money", -1);//工资 | 成本 费用
        totalMoney = getIntent().getDoubleExtra("totalMoney", -1);
        // Formats and parses the value back, so the numbers shown in the form equal the numbers
        // held here. This works only if SystemUtil.decimalFormate returns text that Double.valueOf
        // accepts.
        money = Double.valueOf(SystemUtil.decimalFormate(money));
        totalMoney = Double.valueOf(SystemUtil.decimalFormate(totalMoney));
        remark = getIntent().getStringExtra("remark");
    }

    /**
     * 显示数据
     */
    private void showViews() {
        mToolbarLayout.setLeftIcon(setCompoundImg(R.drawable.icon_back));
        // The right toolbar text becomes the save button that onToolbarRightClick handles.
        mToolbarLayout.setRightTxt(getResources().getColor(R.color.mine_p_info_color_1f78ec), 14);
        mToolbarLayout.setRightTxt("保存");
        mToolbarLayout.setTitle(resId);

        String deviceName = "";
        String devicePrice = "";
        switch (flag) {
            case 1://人员信息
                tvItemDesc1.setText(R.string.syb_job_name);
                tvItemDesc2.setText(R.string.syb_job_num);
                tvItemDesc3.setText(R.string.syb_job_salary);
                tvUnitDesc.setText(R.string.syb_job_salary_unit);
                etItem1.setHint("例:总经理");
                etItem2.setHint("例:1");
                etItem3.setHint("例:5000");
                // Prefills only when an existing row is edited: isFirst must be false and a
                // non-empty name must have been passed.
                if (!isFirst && !name.equals("")) {
                    etItem1.setText(name);
                    etItem2.setText(num + "");
                    etItem3.setText(SystemUtil.decimalFormate(money));
                }
                // Moves the caret to the end of any prefilled name.
                setSelection(etItem1);
                // Type 1 makes the total equal count × price.
                textWatch(1);
                break;
            case 2://固定资产 设备信息
            case 4://固定资产 商务车辆信息
            case 7://固定资产 办公家具信息
            case 10://固定资产  电子设备信息
                // Sets sample hints per asset type. For example, flag 4 shows "电动三轮车" with the
                // price "4000".
                if (flag == 2) {
                    deviceName = "货架";
                    devicePrice = "500";
                } else if (flag == 7) {
                    deviceName = "办公桌";
                    devicePrice = "500";
                } else if (flag == 4) {
                    deviceName = "电动三轮车";
                    devicePrice = "4000";
                } else if (flag == 10) {
                    deviceName = "电脑";
                    devicePrice = "3000";
                }
                llDeviceTotalCost.setVisibility(View.VISIBLE);
                tvItemDesc1.setText(R.string.syb_device_name);
                tvItemDesc2.setText(R.string.syb_device_num);
                tvItemDesc3.setText(R.string.syb_device_price);
                tvUnitDesc.setText(R.string.syb_job_cost_unit);
                etItem1.setHint("例:" + deviceName);
                etItem2.setHint("例:1");
                etItem3.setHint("例:" + devicePrice);
                if (!isFirst && !name.equals("")) {
                    etItem1.setText(name);
                    etItem2.setText(num + "");
                    etItem3.setText(SystemUtil.decimalFormate(money));
                    // The caller's totalMoney is shown as it was passed. The watchers are added
                    // after these setText calls, so the prefill does not recompute it.
                    tvTotalCost.setText(SystemUtil.decimalFormate(totalMoney) + "元");
                }
                setSelection(etItem1);
                textWatch(1);
                break;

            // Single-amount variants have no count row, and textWatch(0) mirrors the amount into
            // the total row.
            case 3://五险信息
                llItem2.setVisibility(View.GONE);
                tvItemDesc1.setText(R.string.syb_insurance_type);
                tvItemDesc3.setText(R.string.syb_insurance_costs);
                tvUnitDesc.setText(R.string.syb_insurance_costs_unit);
                if (!isFirst && !name.equals("")) {
                    etItem1.setText(name);
                    etItem3.setText(SystemUtil.decimalFormate(money));
                }
                setSelection(etItem1);
                textWatch(0);
                break;
            case 5://资质许可证
                llItem2.setVisibility(View.GONE);
                tvItemDesc1.setText(R.string.syb_certificate_name);
                tvItemDesc3.setText(R.string.syb_certificate_cost);
                tvUnitDesc.setText(R.string.syb_job_cost_unit);
                if (!isFirst && !name.equals("")) {
                    etItem1.setText(name);
                    etItem3.setText(SystemUtil.decimalFormate(money));
                }
                setSelection(etItem1);
                textWatch(0);
                break;
            case 6://股东信息
                llItem2.setVisibility(View.GONE);
                tvItemDesc1.setText(R.string.syb_partner_name);
                tvItemDesc3.setText(R.string.syb_partner_name_percent);
                tvUnitDesc.setText(R.string.syb_partner_name_percent_unit);
                etItem3.setHint("请填写大于0或小于等于100的数字");
                // Added before the prefill below, so a prefilled share also sets percent. Without
                // this, an unedited row would fail the range check on save.
                etItem3.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        if (!TextUtils.isEmpty(s.toString())) {
                            // Text that does not parse counts as 0 and fails the range check. For
                            // example, "150" and "0" raise the toast, and "0.5" does not.
                            percent = isNumber(s.toString()) ? Double.valueOf(s.toString()) : 0;
                            if (percent > 100 || percent <= 0) {
                                UiHelper.shortToast("占股比例不合理");
                            }
                        }
                    }
                });
                if (!isFirst && !name.equals("")) {
                    etItem1.setText(name);
                    etItem3.setText(SystemUtil.decimalFormate(money));
                }
                setSelection(etItem1);
                textWatch(0);
                break;
            case 8://厂房信息
                llDeviceTotalCost.setVisibility(View.VISIBLE);
                llItem1.setVisibility(View.GONE);
                llItem2.setVisibility(View.GONE);
                tvItemDesc3.setText(R.string.syb_factory_cost);
                tvUnitDesc.setText(R.string.syb_job_cost_unit);
                // The factory form has no name field, so a prefill depends on a positive amount
                // instead.
                if (!isFirst && money > 0) {
                    etItem3.setText(SystemUtil.decimalFormate(money));
                    tvTotalCost.setText(SystemUtil.decimalFormate(money) + "元");
                }
                // Only the amount field is visible here, so the caret goes there.
                setSelection(etItem3);
                textWatch(0);
                break;
            case 9://工具设备维修费用
                llDeviceTotalCost.setVisibility(View.GONE);
                llItem1.setVisibility(View.GONE);
                llItem2.setVisibility(View.GONE);
                tvItemDesc3.setText(R.string.syb_tool_repair_cost);
                tvUnitDesc.setText(R.string.syb_job_salary_unit);
                // As with the factory cost, a zero or missing amount leaves the field empty.
                if (!isFirst && money > 0) {
                    etItem3.setText(SystemUtil.decimalFormate(money));
                }
                setSelection(etItem3);
                textWatch(0);
                break;
            case 11://无形资产--收银软件
            case 12://无形资产---开业筹备费
            case 13://无形资产---其他
                // Sets sample hints per intangible item. Flag 13 also raises the sample price from
                // "例:100" to "例:2000".
                String fName = "";
                String fPriceHines = "例:100";
                if (flag == 11) {
                    fName = "例:收银软件";
                } else if (flag == 12) {
                    fName = "例:代理记账费";
                } else if (flag == 13) {
                    fName = "例:装修费";
                    fPriceHines = "例:2000";
                }
                tvItemDesc1.setText("项目");
                // Hides the count label and input one by one. llItem2 itself stays visible.
                tvItemDesc2.setVisibility(View.GONE);
                etItem2.setVisibility(View.GONE);
                tvItemDesc3.setText("费用");
                etItem1.setHint(fName);
                etItem3.setHint(fPriceHines);
                tvUnitDesc.setText(R.string.syb_job_cost_unit);
                // Only these three flags show the remark and return it.
                etRemark.setVisibility(View.VISIBLE);
                if (!isFirst && !name.equals("")) {
                    etItem1.setText(name);
                    etItem3.setText(SystemUtil.decimalFormate(money));
                    etRemark.setText(remark);
                }
                setSelection(etItem1);
                textWatch(0);
                break;
        }

    }

    @Override
    public void onToolbarLeftClick(View view) {
        super.onToolbarLeftClick(view);
        // Finishes without setResult, so the caller gets RESULT_CANCELED.
        finish();
    }

    /**
     * 保存修改
     */
    @Override
    public void onToolbarRightClick(View view) {
        super.onToolbarRightClick(view);
        // Ignores the tap when SystemUtil.isFastDoubleClick reports a repeat within the 1000
        // passed.
        if (SystemUtil.isFastDoubleClick(1000)) return;
        // A fresh object is made on every save. Only flags 8 and 9 fill it.
        mAssertsInfo = new SYBPlanFixedAssertsInfo();
        String item1 = etItem1.getText().toString().trim();
        String item2 = etItem2.getText().toString().trim();
        String item3 = etItem3.getText().toString().trim();
        // The asset total is taken from the displayed text and is not recomputed from the inputs.
        String totalCost = tvTotalCost.getText().toString().trim();
        String remarkStr = etRemark.getText().toString().trim();
        // Every flag reads item3 as a number, so text that is not one, such as a lone ".", stops
        // here.
        if (!TextUtils.isEmpty(item3) && !isNumber(item3)) {
            UiHelper.shortToast("请将内容填写完整");
            return;
        }
        // Carries the edited row back to the caller.
        Intent intent = new Intent();
        // A new row (position -1) sends no position or id, which tells the caller to add a row and
        // not to replace one.
        if (position >= 0) {
            intent.putExtra("position", position);
            intent.putExtra("id", id);
        }
        switch (flag) {
            case 1:
                // Each saveCheck returns true after a toast when a required field is empty, and
                // the return keeps the screen open.
                if (saveCheck(item1, item2, item3)) return;
                if (checkNum(Double.valueOf(item3))) return;
                SYBPlanOrganizationStructureInfo.FirstPart mFirstPart1 = new SYBPlanOrganizationStructureInfo.FirstPart();
                mFirstPart1.setName(item1);
                mFirstPart1.setNum(Integer.valueOf(item2));
                mFirstPart1.setSalary(Double.valueOf(item3));
                intent.putExtra("job", mFirstPart1);
                // The result code is the flag itself, not RESULT_OK, so the caller tells the row
                // types apart by resultCode.
                setResult(flag, intent);
                break;
            case 2:
            case 4:
            case 7:
            case 10:
                if (saveCheck(item1, item2, item3)) return;
                SYBPlanFixedAssertsInfo.FirstPart mFirstPart2 = new SYBPlanFixedAssertsInfo.FirstPart();
                mFirstPart2.setName(item1);
                mFirstPart2.setNums(Integer.valueOf(item2));
                mFirstPart2.setPrice(Double.valueOf(item3));
                if (checkNum(Double.valueOf(item3))) return;
                // An empty total (for example after an invalid price cleared it) makes this return
                // without any message, and the screen stays open.
                if (totalCost.indexOf("元") < 0) return;//字符串中不包含 元
                // Strips the unit. For example, "1500元" becomes "1500", which is then parsed as
                // the total.
                totalCost = totalCost.substring(0, totalCost.indexOf("元"));
                if (checkNum(Double.valueOf(totalCost))) return;
                mFirstPart2.setTotalMoney(Double.valueOf(totalCost));
                // The extra key names the asset list that the row belongs to.
                switch (flag) {
                    case 2:
                        intent.putExtra("device", mFirstPart2);
                        break;
                    case 4:
                        intent.putExtra("traffic", mFirstPart2);
                        break;
                    case 7:
                        intent.putExtra("office", mFirstPart2);
                        break;
                    case 10:
                        intent.putExtra("electronic", mFirstPart2);
                        break;
                }
                setResult(flag, intent);
                break;
            case 3:
                if (saveCheck(item1, item3)) return;
                if (checkNum(Double.valueOf(item3))) return;
                SYBPlanOrganizationStructureInfo.ThirdlyPart mThirdPart = new SYBPlanOrganizationStructureInfo.ThirdlyPart();
                mThirdPart.setName(item1);
                mThirdPart.setPrice(Double.valueOf(item3));
                intent.putExtra("insurance", mThirdPart);
                setResult(flag, intent);
                break;
            case 5:
                if (saveCheck(item1, item3)) return;
                if (checkNum(Double.valueOf(item3))) return;
                SYBPlanOrganizationStructureInfo.SecondPart mSecondPart = new SYBPlanOrganizationStructureInfo.SecondPart();
                mSecondPart.setName(item1);
                mSecondPart.setPrice(Double.valueOf(item3));
                intent.putExtra("certificate", mSecondPart);
                setResult(flag, intent);
                break;
            case 6:
                if (saveCheck(item1, item3)) return;
                // Checks the value cached by the watcher. For example, a typed "30" passes and a
                // typed "120" stops here with the toast.
                if (percent > 100 || percent <= 0) {
                    UiHelper.shortToast("占股比例不合理");
                    return;
                } else {
                    SYBPlanOrganizationStructureInfo.FourthPart mFourthPart = new SYBPlanOrganizationStructureInfo.FourthPart();
                    mFourthPart.setName(item1);
                    // The share is stored from the text itself. percent is only used for the range
                    // check.
                    mFourthPart.setScale(Double.valueOf(item3));
                    intent.putExtra("partner", mFourthPart);
                    setResult(flag, intent);
                }
                break;
            case 8:
                if (saveCheck(item3)) return;
                if (checkNum(Double.valueOf(item3))) return;
                // Only the plant construction cost is set on the fresh object.
                mAssertsInfo.setPlantConstructionCost(Double.valueOf(item3));
                intent.putExtra("factory", mAssertsInfo);
                setResult(flag, intent);
                break;
            case 9:
                if (saveCheck(item3)) return;
                // The repair cost must be positive, so "0" is refused here even though it is a
                // valid number.
                if (Double.valueOf(item3) <= 0) {
                    UiHelper.shortToast("费用需大于0");
                    return;
                }
                mAssertsInfo.setMaintenanceCost(Double.valueOf(item3));
                intent.putExtra("repair", mAssertsInfo);
                setResult(flag, intent);
                break;
            case 11:
            case 12:
            case 13:
                if (saveCheck(item1, item3)) return;
                if (checkNum(Double.valueOf(item3))) return;
                SYBPlanFixedAssertsInfo.OtherFirstPart otherFirstPart = new SYBPlanFixedAssertsInfo.OtherFirstPart();
                otherFirstPart.setName(item1);
                otherFirstPart.setMoney(Double.valueOf(item3));
                // The remark is trimmed and may be empty.
                otherFirstPart.setRemark(remarkStr);
                switch (flag) {
                    case 11:
                        intent.putExtra("invisible", otherFirstPart);//其他--无形资产--收银软件
                        break;
                    case 12:
                        intent.putExtra("start", otherFirstPart);//其他--无形资产 --开业筹备费
                        break;
                    case 13:
                        intent.putExtra("other", otherFirstPart);//其他--无形资产--其他
                        break;
                }
                setResult(flag, intent);
                break;
        }
        // Reached only when no check has returned above, so a failed check leaves the screen open.
        finish();
    }

    /**
     * Puts the caret after the last character. Text that is not a Spannable is left alone.
     */
    private void setSelection(EditText editText) {
        CharSequence text = editText.getText();
        if (text instanceof Spannable) {
            Spannable spanText = (Spannable) text;
            Selection.setSelection(spanText, text.length());
        }
    }

    /**
     * 监听设备数量、设备价格的变化并及时更新总额
     *
     * @param type 1：总额为数量乘以单价，其他：总额等于输入的费用
     */
    private void textWatch(final int type) {
        /*监听设备数量的变化*/
        if (type == 1) {
            // Watches the count so that the total follows it.
            etItem2.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }


                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (start > 1) {
                        int num = Integer.parseInt(s.toString());
                        if (num > maxNum) {
                            String newestNum = String.valueOf(maxNum);

                            etItem2.setText(newestNum);
                        } else if (num < minNum) {
                            String newestNum = String.valueOf(minNum);
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // 设备数量的变化字符串处理
                    if (!TextUtils.isEmpty(s.toString())) {
                        // A count that does not parse as an int is treated as 0 and raises no
                        // toast.
                        int data = 0;
                        try {
                            data = Integer.valueOf(s.toString());
                        } catch (Exception e) {
                            data = 0;
                        }
                        // setText runs this watcher again with maxNum, which passes this check,
                        // and the total is then recomputed from the clamped count.
                        if (data > maxNum) {
                            UiHelper.shortToast("数量不合理,请不要超过" + maxNum);
                            etItem2.setText(String.valueOf(maxNum));
                            setSelection(etItem2);
                        }
                    }
                    // The total is recomputed only when the price parses. For example, count 3 and
                    // price 500 give decimalFormate(1500.0) + "元". An empty count clears the
                    // total, and a price that does not parse leaves the total unchanged.
                    String price = etItem3.getText().toString().trim();
                    if (isNumber(price)) {
                        double devicePrice = Double.valueOf(price);
                        String num = etItem2.getText().toString().trim();
                        if (!TextUtils.isEmpty(num)) {
                            int deviceNum = Integer.parseInt(num);
                            tvTotalCost.setText(SystemUtil.decimalFormate(deviceNum * devicePrice) + "元");
                        } else {
                            tvTotalCost.setText("");
                        }
                    }
                }
            });
        }
        // 设备价格保留两位小数
        etItem3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // 设备价格最多保留两位小数
                String temp = s.toString();// 改变的内容
                // Trims a third decimal. For "12.345", posDot is 2 and 6 − 2 − 1 = 3, so delete(5,
                // 6) leaves "12.34". Only one character is removed per change, which matches
                // typing one character at a time. A leading "." (posDot 0) is not handled.
                int posDot = temp.indexOf(".");
                if (posDot > 0) {
                    if (temp.length() - posDot - 1 > 2) {
                        s.delete(posDot + 3, posDot + 4);
                    }
                }
                // 判断输入是否为合法数字
                boolean exp = s.toString().trim().matches("\\d+(\\.\\d+)?");
                /*监听设备价格的变化*/
                if (type == 1) {
                    String num = etItem2.getText().toString().trim();
                    // Without a count, the price change leaves the old total as it is.
                    if (TextUtils.isEmpty(num)) {
                        return;
                    }
                    int deviceNum = Integer.valueOf(num);
                    // An invalid price clears the total, and the asset save then stops at the "元"
                    // check.
                    if (!exp || TextUtils.isEmpty(s.toString())) {
                        tvTotalCost.setText("");
                    } else {
                        double devicePrice = Double.valueOf(s.toString());
                        tvTotalCost.setText(SystemUtil.decimalFormate(deviceNum * devicePrice) + "元");
                    }
                } else {
                    // Type 0: the total row shows the amount itself.
                    if (!exp || TextUtils.isEmpty(s.toString().trim())) {
                        tvTotalCost.setText("");
                    } else {
                        double devicePrice = Double.valueOf(s.toString());
                        tvTotalCost.setText(SystemUtil.decimalFormate(devicePrice) + "元");
                    }

                }
            }
        });
    }

    private boolean checkNum(double value) {
        return false;
    }

    /**
     * True for any text that Double.valueOf accepts, which includes forms such as "1e3", "NaN" and
     * "Infinity" and text with surrounding whitespace.
     */
    private boolean isNumber(String value) {
        try {
            Double.valueOf(value);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Three-field form of the check: it toasts and returns true when the name, the count or the
     * amount is empty.
     */
    private boolean saveCheck(String item1, String item2, String item3) {
        if (item1.equals("") || item2.equals("") || item3.equals("")) {
            UiHelper.shortToast("请将内容填写完整");
            return true;
        }
        return false;
    }

    /**
     * Two-field form, used by variants without a count.
     */
    private boolean saveCheck(String item1, String item3) {
        if (item1.equals("") || item3.equals("")) {
            UiHelper.shortToast("请将内容填写完整");
            return true;
        }
        return false;
    }

    /**
     * One-field form, used by the factory and repair variants, where only the amount is shown.
     */
    private boolean saveCheck(String item1) {
        if (item1.equals("")) {
            UiHelper.shortToast("请将内容填写完整");
            return true;
        }
        return false;
    }

    /**
     * The context must be an Activity because of the cast below, and the request code is always 1.
     * This overload sends no remark, so the remark field is read as null.
     */
    public static void startAct(Context context, int resId, int flag, String name, int num, double money, int position, String id, double totalMoney, boolean isFirst) {
        Intent intent = new Intent(context, ActSYBPlanCommonAdd.class);
        intent.putExtra("resId", resId);
        intent.putExtra("flag", flag);
        intent.putExtra("name", name);
        intent.putExtra("num", num);
        intent.putExtra("money", money);
        intent.putExtra("position", position);
        intent.putExtra("id", id);
        intent.putExtra("totalMoney", totalMoney);
        intent.putExtra("isFirst", isFirst);
        ((Activity) context).startActivityForResult(intent, 1);
    }

    /**
     * Same as the overload above, and it also passes the remark that flags 11 to 13 prefill into
     * etRemark.
     */
    public static void startAct(Context context, int resId, int flag, String name, int num, double money, int position, String id, double totalMoney, String remark, boolean isFirst) {
        Intent intent = new Intent(context, ActSYBPlanCommonAdd.class);
        intent.putExtra("resId", resId);
        intent.putExtra("flag", flag);
        intent.putExtra("name", name);
        intent.putExtra("num", num);
        intent.putExtra("money", money);
        intent.putExtra("position", position);
        intent.putExtra("id", id);
        intent.putExtra("totalMoney", totalMoney);
        intent.putExtra("remark", remark);
        intent.putExtra("isFirst", isFirst);
        ((Activity) context).startActivityForResult(intent, 1);
    }
}
