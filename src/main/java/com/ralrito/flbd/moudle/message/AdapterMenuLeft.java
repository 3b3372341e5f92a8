/*
 * List adapter for module entries that shows each entry's display value. It highlights the entry
 * equal to curMenu by selecting its row and text and showing its tag icon. Every other row is
 * unselected and its icon hidden.
 */
package com.ralrito.flbd.moudle.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralrito.flbd.R;
import com.ralrito.flbd.comm.http.res.DictInfo;

import java.util.List;

public class AdapterMenuLeft extends BaseQuickAdapter<DictInfo, BaseViewHolder>  {
    //当前选择
    DictInfo curMenu;

    public AdapterMenuLeft(List<DictInfo> data) {
        super(R.layout.list_item_lt_menu, data);
    }



    @Override
    protected void convert(BaseViewHolder helper, DictInfo item) {
        LinearLayout lllt = helper.findView(R.id.ll_item);
        ImageView ivl = helper.findView(R.id.iv_tag);
        TextView tv = helper.findView(R.id.tv_name);
        tv.setText(item.getDictValue());


        // With no current menu, the selection state and icon are left untouched, so a recycled row
        // keeps whatever it showed before.
        if(curMenu!=null){
            if(curMenu.equals(item)){
               lllt.setSelected(true);
               tv.setSelected(true);
                ivl.setVisibility(View.VISIBLE);
            }else {
                lllt.setSelected(false);
                tv.setSelected(false);
                ivl.setVisibility(View.INVISIBLE);
            }
        }
    }

    public DictInfo getCurMenu() {
        return curMenu;
    }

    /**
     * Only stores the value. Rows show the new choice when they are next bound, for example after
     * notifyDataSetChanged.
     */
    public void setCurMenu(DictInfo curMenu) {
        this.curMenu = curMenu;
    }

    public void setCur(){

    }
}
