/*
 * Section entry for the no-appointment charges list: either a header with a title, or a content
 * entry that holds a whole list of charge items.
 */
package com.lm.suda.home.adapter;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.lm.suda.home.entity.ChargesNormalEntity;

import java.util.List;

public class ChargesNoAppointEntity extends SectionEntity<List<ChargesNormalEntity.GoodsBean.ChildBean>> {
    public ChargesNoAppointEntity(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public ChargesNoAppointEntity(List<ChargesNormalEntity.GoodsBean.ChildBean> t) {
        super(t);
    }
}
