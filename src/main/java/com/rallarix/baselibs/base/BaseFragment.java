/*
 * Builds a fragment's view the way BaseActivity builds a screen, but with no title bar. onAttach
 * keeps the context and activity, and onCreate passes any arguments to parseBundle. onCreateView
 * makes rootView, binds it, and runs initPresenter, initView and init before returning it.
 * onDestroyView unbinds, so the bound fields are valid only between those two calls.
 */
package com.rallarix.baselibs.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's fragments, the fragment form of BaseActivity: onCreate hands the arguments to
 * parseBundle; onCreateView takes getContentView, else the layout getContentViewId, binds the
 * ButterKnife views, then calls initPresenter, initView and init.
 */
public abstract class BaseFragment<P> extends Fragment {
    protected P presenter;
    protected Activity activity;
    protected Context context;
    protected View rootView;
    private Unbinder unbinder;

    public abstract int getContentViewId();

    public abstract void init();

    public void initView() {
    }

    public void initPresenter() {
    }

    public View getContentView() {
        return null;
    }

    public boolean showTitleBar() {
        return false;
    }

    public void parseBundle(Bundle bundle) {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        // Set at attach time; nothing here clears it afterwards.
        activity = getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) parseBundle(getArguments());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = getContentView();
        // Inflated without attaching to container; the fragment manager adds the returned view
        // itself.
        if (rootView == null) rootView = inflater.inflate(getContentViewId(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // These hooks run inside onCreateView, before the view is placed in its container and
        // before onViewCreated.
        initPresenter();
        initView();
        init();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) unbinder.unbind();
    }
}
