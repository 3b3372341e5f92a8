/*
 * Each subclass supplies a layout id. onCreateView inflates it without attaching it, because the
 * fragment manager adds the returned view, then binds fields against that view and builds an
 * unshown indeterminate loading dialog. Only after that does it call bindDatas, so bindDatas can
 * use the bound views and the dialog.
 */
package com.ralrito.flbd;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Fragment base: inflates getLayoutId, binds the views with ButterKnife, then calls bindDatas.
 */
public abstract class BaseFragment extends Fragment {
    protected MaterialDialog loadingdDialog;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        loadingdDialog = new MaterialDialog.Builder(getContext()).content("加载中...").progress(true, 0).build();
        bindDatas(view);
        return view;
    }

    protected abstract int getLayoutId();

    protected abstract void bindDatas(View view);
}
