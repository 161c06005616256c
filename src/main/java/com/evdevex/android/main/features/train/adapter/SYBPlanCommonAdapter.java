/*
 * Draws rows for several plan lists through one row layout, and the flag given at construction
 * decides how each item is read. getView reuses row views through a ViewHolder kept in the view
 * tag. It casts the list item to the type that flag expects, then writes a label into tvInfo and
 * an amount with a unit into tvSalary. The list is untyped, so its elements must match the flag or
 * the cast throws.
 */
package com.evdevex.android.main.features.train.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evdevex.android.R;
import com.evdevex.android.main.bean.SYBPlanFixedAssertsInfo;
import com.evdevex.android.main.bean.SYBPlanOrganizationStructureInfo;
import com.evdevex.android.main.utils.SystemUtil;

import java.util.List;

public class SYBPlanCommonAdapter extends BaseAdapter {

    private List mList;
    private Context mContext;
    private LayoutInflater mInflater;

    /**
     * Handled flags are 1 to 7, 10, and 11 to 13. Any other value sets tvInfo to empty text and
     * leaves tvSalary as it was.
     */
    private int flag = 0;

    /**
     * These fields hold only the item of the row drawn last, and nothing outside getView reads
     * them.
     */
    private SYBPlanOrganizationStructureInfo.PostFirstPart mFirstPart;
    private SYBPlanFixedAssertsInfo.PostFirstPart mAssertPart;
    private SYBPlanFixedAssertsInfo.PostOtherFirstPart mAssertOtherPart;
    private SYBPlanOrganizationStructureInfo.PostSecondPart mSecondPart;
    private SYBPlanOrganizationStructureInfo.PostThirdlyPart mThirdlyPart;
    private SYBPlanOrganizationStructureInfo.PostFourthPart mFourthPart;

    public SYBPlanCommonAdapter(Context context, List list, int flag) {
        mContext = context;
        mList = list;
        mInflater = LayoutInflater.from(mContext);
        this.flag = flag;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Every flag uses the same layout, so one view type lets any recycled row serve any position.
     */
    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // The holder is kept in the view tag, so a recycled view skips both the inflate and the
        // view lookups.
        if(view == null){
            view = mInflater.inflate(R.layout.view_syb_plan_job, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }else{
            holder = (ViewHolder)view.getTag();
        }

        // Starts empty, so a flag with no case ends with blank info text.
        String str_post = "";
        switch (flag){
            // Flag 1 shows the salary per month and "name  count人". For example, name "Cook" with
            // 2 people gives the label "Cook  2人", and a salary of 3000 is shown as
            // decimalFormate(3000) followed by "元/月".
            case 1:
                mFirstPart = (SYBPlanOrganizationStructureInfo.PostFirstPart) mList.get(i);
                String str_type = mFirstPart.getName();
                int str_nums = mFirstPart.getNums();
                double str_salary = mFirstPart.getSalary();
                holder.tvSalary.setText(SystemUtil.decimalFormate(str_salary) + "元/" + "月");
                str_post = str_type + "  " + str_nums + "人";
                break;
            case 2:
                mAssertPart = (SYBPlanFixedAssertsInfo.PostFirstPart) mList.get(i);
                String type = mAssertPart.getName();
                int nums = mAssertPart.getNums();
                double price = mAssertPart.getPrice();
                holder.tvSalary.setText(SystemUtil.decimalFormate(price) + "元/" + "个");
                str_post = type + "  " + nums + "个";
                break;
            // Flag 3 shows only the name, with the price per year.
            case 3:
                mThirdlyPart = (SYBPlanOrganizationStructureInfo.PostThirdlyPart) mList.get(i);
                String str_degree = mThirdlyPart.getName();
                double str_price = mThirdlyPart.getPrice();
                holder.tvSalary.setText(SystemUtil.decimalFormate(str_price) + "元/" + "年");
                str_post = str_degree;
                break;
            // Flag 4 reads the same asset type as flag 2 and only changes the unit suffix.
            case 4:
                mAssertPart = (SYBPlanFixedAssertsInfo.PostFirstPart) mList.get(i);
                String type_nums = mAssertPart.getName();
                int num = mAssertPart.getNums();
                double p = mAssertPart.getPrice();
                holder.tvSalary.setText(SystemUtil.decimalFormate(p) + "元/" + "辆");
                str_post = type_nums + "  " + num + "辆";
                break;
            case 5:
                // Reuses str_degree and str_price declared in case 3. A switch shares one scope
                // across its cases, and this case assigns both before using them.
                mSecondPart = (SYBPlanOrganizationStructureInfo.PostSecondPart) mList.get(i);
                str_degree = mSecondPart.getName();
                str_price = mSecondPart.getPrice();
                holder.tvSalary.setText(SystemUtil.decimalFormate(str_price)+"元");
                str_post = str_degree;
                break;
            // Flag 6 shows the scale as a percentage, with no currency.
            case 6:
                mFourthPart = (SYBPlanOrganizationStructureInfo.PostFourthPart) mList.get(i);
                String type_str = mFourthPart.getName();
                double scale = mFourthPart.getScale();
                holder.tvSalary.setText(SystemUtil.decimalFormate(scale)+"%");
                str_post = type_str;
                break;
            case 7:
                mAssertPart = (SYBPlanFixedAssertsInfo.PostFirstPart) mList.get(i);
                String aType = mAssertPart.getName();
                int aNums = mAssertPart.getNums();
                double aPrice = mAssertPart.getPrice();
                holder.tvSalary.setText(SystemUtil.decimalFormate(aPrice) + "元/" + "台");
                str_post = aType + "  " + aNums + "台";
                break;
            // Flag 10 is formatted exactly like flag 7.
            case 10:
                mAssertPart = (SYBPlanFixedAssertsInfo.PostFirstPart) mList.get(i);
                String aType101 = mAssertPart.getName();
                int aNums1 = mAssertPart.getNums();
                double aPrice1 = mAssertPart.getPrice();
                holder.tvSalary.setText(SystemUtil.decimalFormate(aPrice1) + "元/" + "台");
                str_post = aType101 + "  " + aNums1 + "台";
                break;
            // Flags 11 to 13 swap the roles of the two views: the name and the money go into
            // tvInfo, and tvSalary shows the remark.
            case 11:
            case 12:
            case 13:
                mAssertOtherPart = (SYBPlanFixedAssertsInfo.PostOtherFirstPart) mList.get(i);
                String oType = mAssertOtherPart.getName();
                double oPrice = mAssertOtherPart.getMoney();
                holder.tvSalary.setText(mAssertOtherPart.getRemark());
                str_post = oType + "  " + SystemUtil.decimalFormate(oPrice) + "元";
                break;
            default:
                break;
        }

        holder.tvInfo.setText(str_post);

        return view;
    }

    /**
     * Holds the two text views of a row; the constructor binds them once for each inflated view.
     */
    static class ViewHolder{
        @BindView(R.id.tvInfo)
        TextView tvInfo;
        @BindView(R.id.tvSalary)
        TextView tvSalary;

        ViewHolder(View view){
            ButterKnife.bind(this, view);
        }
    }

}
