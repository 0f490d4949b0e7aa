/*
 * Base class for the app's fragments. It caches the host activity and the current LawyerVO from
 * UserManager, builds the root view through the subclass's createContentView, binds ButterKnife to
 * it, and then calls initData. The lifecycle order matters: the view is built in onCreateView,
 * bound in onViewCreated and handed to initData in onActivityCreated, so bound fields are ready in
 * initData. The viewCreated and userVisible flags together decide when onUserVisible fires.
 */
package com.lorvaren.fqls.lawyer.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.lorvaren.fqls.lawyer.bean.vo.lawyer.LawyerVO;
import com.lorvaren.fqls.lawyer.utils.PermissionUtils;
import com.lorvaren.fqls.lawyer.utils.UserManager;

public abstract class BaseFragment extends Fragment {

    /**
     * Static, so one value is shared by every instance; each onCreate overwrites it with the
     * simple name of the subclass being created.
     */
    protected static String tag = null;
    //fragment的根视图
    private View rootView;

    protected Context context;

    private Activity activity;

    protected AppCompatActivity appCompatActivity;

    /**
     * userVisible mirrors the last visibility hint; viewCreated is true from onCreateView until
     * onDestroyView.
     */
    protected boolean userVisible;
    protected boolean viewCreated;

    private Toolbar toolbar;

    /**
     * Snapshot from UserManager, taken in onCreate and taken again in every onResume.
     */
    public LawyerVO lawyer;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tag = getClass().getSimpleName();
        activity = getActivity();
        context = activity;
        lawyer = UserManager.getLawyer();
        // The host must be an AppCompatActivity, otherwise this cast throws ClassCastException.
        appCompatActivity = (AppCompatActivity) activity;
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = createContentView(inflater, container, savedInstanceState);
        // Set before the view is returned, so a visibility hint arriving after this point can
        // trigger onUserVisible.
        viewCreated = true;
        return rootView;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this,
                rootView);

    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onViewCreated, so the ButterKnife fields are already bound when initData
        // runs.
        initData(savedInstanceState);
    }

    /**
     * 用于初始化视图并返回根视图
     *
     * @param inflater layout填充器
     * @return 根视图
     */
    public abstract View createContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);


    /**
     * 初始化数据，view创建完毕
     */
    public abstract void initData(@Nullable Bundle savedInstanceState);

    @Override
    public void onStart() {
        super.onStart();
    }

    protected View findInRoot(int id) {
        // rootView is null until onCreateView has run, so calling this earlier throws
        // NullPointerException.
        return rootView.findViewById(id);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCreated = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[]
            grantResults) {
        // PermissionUtils sees the result first, before the framework handler.
        PermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode,
                permissions, grantResults);
    }

    /**
     * 当fragment的可见状态发生变化的时候
     *
     * @param isVisibleToUser true为可见，false为不可见
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.userVisible = isVisibleToUser;

        // If the hint arrives before the view exists, onUserVisible is skipped here, and this
        // class does not call it again once the view is created.
        if (userVisible && viewCreated) {
            onUserVisible();
        }
    }

    /**
     * 当Fragment可见且View被创建完毕的时候调用
     */
    protected void onUserVisible() {

    }

    @Override
    public void onResume() {
        super.onResume();
        lawyer = UserManager.getLawyer();
    }
}
