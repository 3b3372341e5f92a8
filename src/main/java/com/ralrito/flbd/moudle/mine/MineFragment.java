/*
 * Shows the personal centre: the account name, a forum count, a collection count, and rows that
 * each open another screen. bindDatas fills the name once. onResume calls getCount, which fires
 * two independent requests and puts the first result row of each into its label, so the counts
 * refresh whenever the fragment comes back to the foreground. Clicks reach doClick through the
 * binding class, and doClick maps each row id to the activity it starts.
 */
package com.ralrito.flbd.moudle.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.ralrito.flbd.App;
import com.ralrito.flbd.BaseFragment;
import com.ralrito.flbd.R;
import com.ralrito.flbd.comm.http.HttpCallUtil;
import com.ralrito.flbd.comm.http.RetrofitManager;
import com.ralrito.flbd.comm.http.SimpleApiListener;
import com.ralrito.flbd.comm.http.res.BaseResponse;
import com.ralrito.flbd.entity.CountEntity;
import com.ralrito.flbd.moudle.login.ActFindPw;

import java.util.List;

import retrofit2.Call;

public class MineFragment extends BaseFragment {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_num_sc)
    TextView tvNumSc;
    @BindView(R.id.tv_num_tz)
    TextView tvNumTz;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void bindDatas(View view) {
        // The name is read once when the views are bound and is not refreshed on resume, unlike
        // the counts.
        tvName.setText(App.getInstance().getAccount());
    }


    @OnClick({R.id.ll_xgmm, R.id.ll_yjfk, R.id.ll_xtxx, R.id.ll_mycollection, R.id.ll_mydownload, R.id.ll_mymsg,
            R.id.ll_userinfo, R.id.ll_yszc, R.id.ll_yhxy})
    public void doClick(View view) {
        // Exactly the nine ids in the annotation reach this switch through the binding, and each
        // has a case; any other id falls to default and does nothing.
        switch (view.getId()) {
            case R.id.ll_mycollection:
                ActivityUtils.startActivity(ActMyCollection.class);
                break;
            case R.id.ll_mydownload:
                ActivityUtils.startActivity(ActMyDownload.class);
                break;
            case R.id.ll_mymsg:
                ActivityUtils.startActivity(ActMyMsg.class);
                break;
            case R.id.ll_yszc:
                ActivityUtils.startActivity(ActYSSM.class);
                break;
            case R.id.ll_yhxy:
                ActivityUtils.startActivity(ActYhxy.class);
                break;
            case R.id.ll_xtxx:
                ActivityUtils.startActivity(ActSystemMsg.class);
                break;
            case R.id.ll_xgmm:
                ActivityUtils.startActivity(ActFindPw.class);
                break;
            case R.id.ll_yjfk:
                ActivityUtils.startActivity(ActFeedBack.class);
                break;
            case R.id.ll_userinfo:
                ActivityUtils.startActivity(ActUserInfo.class);
                break;
            default:
                break;
        }
    }

    /**
     * Both requests run at the same time without a loading dialog (null), so either may finish
     * first, and each touches only its own label.
     */
    private void getCount() {
        Call<BaseResponse<List<CountEntity>>> call
                = RetrofitManager.getInstance().createReq(MineApi.class).getMyForumCount(App.getInstance().getAccount(),
                DeviceUtils.getUniqueDeviceId());
        new HttpCallUtil<>(call, new SimpleApiListener<List<CountEntity>>() {
            @Override
            public void doSuccess(List<CountEntity> response) {
                super.doSuccess(response);
                // Only the first entry is used; a null or empty result leaves the label as it was,
                // for example with the count from the previous resume.
                if (response!=null && response.size()>0){
                    CountEntity countEntity=response.get(0);
                    tvNumTz.setText(countEntity.getCount());
                }
            }

            // The empty override skips the base listener's handling, so a business error is silent
            // and the label keeps its old value.
            @Override
            public void doBusinessError(String errorMsg) {

            }
        },null).excute();

        Call<BaseResponse<List<CountEntity>>> call2
                = RetrofitManager.getInstance().createReq(MineApi.class).getMyCollCount(App.getInstance().getAccount(),
                DeviceUtils.getUniqueDeviceId());
        new HttpCallUtil<>(call2, new SimpleApiListener<List<CountEntity>>() {
            @Override
            public void doSuccess(List<CountEntity> response) {
                super.doSuccess(response);
                if (response!=null && response.size()>0){
                    CountEntity countEntity=response.get(0);
                    tvNumSc.setText(countEntity.getCount());
                }
            }

            // The same silent handling as above applies to the collection count.
            @Override
            public void doBusinessError(String errorMsg) {

            }
        },null).excute();
    }

    @Override
    public void onResume() {
        // Fetching here rather than in bindDatas means that coming back from a screen such as
        // ActMyCollection shows fresh counts.
        super.onResume();
        //请求数量
        getCount();
    }
}
