/*
 * Shows a list of partners as rows holding each partner's name and mobile number, backed by the
 * list passed in. Positions map directly to list indexes, and getItemId returns the position
 * itself.
 */
package com.evdevex.android.main.features.train.BusinessRegistrationForm;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evdevex.android.R;
import com.evdevex.android.main.bean.PartnerInfo;

import java.util.List;

public class PartnerInfoAdapter extends BaseAdapter {

    private Context mContext;
    private List<PartnerInfo.Partner> mPartnerInfos;

    public PartnerInfoAdapter(Context mContext,List<PartnerInfo.Partner> infos) {
        this.mContext = mContext;
        mPartnerInfos = infos;
        // The inflater is made once here and reused for every row.
        mInflater = LayoutInflater.from(mContext);
    }

    LayoutInflater mInflater;

    @Override
    public int getCount() {
        return mPartnerInfos.size();
    }

    @Override
    public Object getItem(int i) {
        return mPartnerInfos.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Each call inflates a new row, and the view passed in is not used.
        view = mInflater.inflate(R.layout.view_partner_item_layout, null);
        final PartnerInfo.Partner partner = mPartnerInfos.get(i);
        // The views with ids et_name and et_tel are read as TextView, a type EditText also
        // satisfies.
        TextView tv_name = (TextView) view.findViewById(R.id.et_name);
        TextView tv_tel = (TextView) view.findViewById(R.id.et_tel);
        tv_name.setText(partner.name);
        tv_tel.setText(partner.mobile);
        return view;
    }
}
