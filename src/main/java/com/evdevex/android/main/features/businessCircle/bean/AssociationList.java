/*
 * Holds a list of associations, each pairing its info record with a list of picture records that
 * carry ids, add time, thumbnail and full-size paths, a remark and an article id.
 */
package com.evdevex.android.main.features.businessCircle.bean;

import com.evdevex.android.main.bean.AssociationInfo;

import java.util.List;

public class AssociationList {

    public List<Association> list;

    public class Association {

        public AssociationInfo communitys;
        public List<AssociationPic> pic;

        public class AssociationPic {

            public int id;
            public int channel_id;
            public String add_time;
            public String thumb_path;
            public String original_path;
            public String remark;
            public int article_id;
        }
    }

}
