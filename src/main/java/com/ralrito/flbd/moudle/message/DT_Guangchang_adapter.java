/*
 * Row adapter for forum posts that writes author name, forum info, forum name and last-edit time
 * into each row. Its constructor registers the four action views so their taps reach the
 * fragment's child-click listener, and LoadMoreModule supplies the paging footer.
 */
package com.ralrito.flbd.moudle.message;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralrito.flbd.R;
import com.ralrito.flbd.entity.MsgEntity;

import java.util.List;

public class DT_Guangchang_adapter extends BaseQuickAdapter<MsgEntity, BaseViewHolder> implements LoadMoreModule{

    public DT_Guangchang_adapter(int layoutResId, List<MsgEntity> data) {
        super(layoutResId, data);
        addChildClickViewIds(R.id.tv_down,R.id.tv_share,R.id.tv_comment,R.id.tv_zan);
    }

    @Override
    protected void convert(BaseViewHolder helper, MsgEntity item) {
        helper.setText(R.id.tv_name, item.getUserName());
        helper.setText(R.id.tv_content_detail, item.getForumInfo());
        helper.setText(R.id.tv_content, item.getForumName());
        helper.setText(R.id.tv_time, item.getLastedittime());
    }
}
