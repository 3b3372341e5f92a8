/*
 * Serves as a home page of fixed category tiles. Each bound tile opens ActInfoList with its label
 * and its view tag as id, the search bar opens ActInfoList with type 1, and the rl_cylj row opens
 * ActWebList.
 */
package com.ralrito.flbd.moudle.home;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralrito.flbd.BaseFragment;
import com.ralrito.flbd.R;
import com.ralrito.flbd.views.MyImageView;

public class FragmentHome extends BaseFragment {

    @BindView(R.id.rl_cylj)
    RelativeLayout rlCylj;

    @Override
    protected void bindDatas(View view) {

        // Set directly rather than through @OnClick, so the binding class does not debounce this
        // listener.
        rlCylj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), ActWebList.class));
            }
        });
    }

    @OnClick(R.id.ll_search)
    public void doClick(View view) {
        Intent intent = new Intent(getContext(), ActInfoList.class);
        intent.putExtra("type", 1);
        startActivity(intent);
    }

    @OnClick({R.id.item_sczt, R.id.item_gpjz, R.id.item_spaq, R.id.item_scht, R.id.item_tzsb, R.id.item_ggjz, R.id.item_ylqx, R.id.item_wljy, R.id.item_yhaq, R.id.item_zfzdcx, R.id.item_qyxyjg, R.id.item_cpzl, R.id.item_jgjdgl, R.id.item_bztmjg, R.id.item_tsjbcl, R.id.item_jljdgl, R.id.item_sfjsal, R.id.item_rzrkjd, R.id.item_zscq})
    public void onViewClicked(View view) {
        Intent intent = new Intent(getContext(), ActInfoList.class);
        // Every id listed above must belong to a MyImageView, and its tag must be a String or
        // null, or these casts throw.
        MyImageView item = (MyImageView) view;
        intent.putExtra("titile", item.getTvName());
        intent.putExtra("id", (String) view.getTag());

        startActivity(intent);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

}
