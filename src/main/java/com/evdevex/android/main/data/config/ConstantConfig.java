package com.evdevex.android.main.data.config;

import com.evdevex.android.R;
import com.evdevex.android.main.features.businessCircle.ActListFragment;
import com.evdevex.android.main.features.businessCircle.AssociationFragment;
import com.evdevex.android.main.features.businessCircle.DiscoveryFragment;
import com.evdevex.android.main.features.index.IndexFragment;
import com.evdevex.android.main.features.mine.MineFragment;
import com.evdevex.android.main.features.project.ProjectFragment;

/**
 * The main screen's tabs and the label arrays of the pickers and lists. Where a value is sent to
 * the server, it is the index plus one.
 */
public class ConstantConfig {
    /**
     * The main screen's tabs: label i, icon i and fragment i make tab i.
     */
    public static final String[] tabs = {"首页", "项目", "商圈", "活动", "发现", "我的"};
    public static final int[] tabImgs = {R.drawable.tab_icon, R.drawable.tab_icon, R.drawable.tab_icon,
            R.drawable.tab_icon, R.drawable.tab_icon, R.drawable.tab_icon};
    public static final Class[] tabClass = {IndexFragment.class, ProjectFragment.class, AssociationFragment.class,
            ActListFragment.class, DiscoveryFragment.class, MineFragment.class};

    /**
     * City pages of the home screen: 郑州 0, 洛阳 1, 安阳 2, 驻马店 3, 兰考 4.
     */
    public static final String[] AREAS_NEWS = {"郑州", "洛阳", "安阳", "驻马店", "兰考"};

    public static final String[] BUSINESS_AMOUNT_NEED = {"1万以下", "1-5万", "5-10万", "10-20万", "20-50万", "50万以上"};
    public static final String[] BUSINESS_INVEST_AMOUNT = {"1万以下", "1-5万", "5-10万", "10-20万", "20-50万", "50万以上"};
    public static final String[] BUSINESS_RETURN = {"3个月以内", "3-6个月", "6-12个月", "1-2年", "2年以上"};
    public static final String[] BUSINESS_FIELD = {"餐饮", "零售", "教育培训", "农业", "互联网", "文化创意", "生活服务", "制造加工"};
    public static final String[] BUSINESS_COLLABORATE_INTENT = {"找项目", "找资金", "找合伙人", "找场地", "找导师"};
    public static final String[] BUSINESS_RES_HOLD = {"资金", "技术", "场地", "渠道", "人脉"};
    public static final String[] BUSINESS_REQUIRE = {"资金", "场地", "人才", "技术", "渠道"};
    /**
     * Indexed by a requirement's type less one: the same labels as BUSINESS_REQUIRE.
     */
    public static final String[] PROJECT_REQUIRE = BUSINESS_REQUIRE;
    public static final String[] EDUCATION = {"初中及以下", "高中", "中专", "大专", "本科", "硕士及以上"};
    public static final String[] RES_MEMBER_EDUCATION = {"初中及以下", "高中", "中专", "大专", "本科", "硕士及以上"};
    public static final String[] SEX = {"男", "女"};
    public static final String[] ENTERPRISE_TYPE = {"个体工商户", "有限责任公司", "个人独资企业", "合伙企业", "农民专业合作社"};
    /**
     * Browsing history types: 0 city news, 1 activity, 2 community topic.
     */
    public static final String[] HISTORY_TYPE = {"资讯", "活动", "话题"};
}
