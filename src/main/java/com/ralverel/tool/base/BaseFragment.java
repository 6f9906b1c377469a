/*
 * Inflates the fragment's binding with BaseActivity.inflateBinding and calls onInitView once the
 * view exists. The loaded flag is set before lazyLoad and never cleared, so lazyLoad runs at most
 * once per instance. It runs either from onResume, when the fragment is visible and not hidden, or
 * from the first change to shown.
 */
package com.ralverel.tool.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

/**
 * Inflates the fragment's binding, named by the type argument, and calls onInitView. lazyLoad runs the
 * first time the fragment is shown; onShow and onHidden follow later visibility changes, as a pager
 * (setUserVisibleHint) or a FragmentTransaction (hide/show) reports them.
 */
public abstract class BaseFragment<VB extends ViewBinding> extends Fragment {

    public VB binding;
    /**
     * Set from requireActivity() rather than the passed context, so it is the hosting
     * FragmentActivity.
     */
    public FragmentActivity context;
    private boolean loaded;

    public abstract void onInitView(@Nullable Bundle savedInstanceState, @NonNull VB binding,
                                    @NonNull FragmentActivity activity);

    public void lazyLoad() {
    }

    public void onShow() {
    }

    public void onHidden() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = requireActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = BaseActivity.inflateBinding(getClass(), inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onInitView(savedInstanceState, binding, requireActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        // A pager page that is not yet visible skips here; it gets lazyLoad from visibilityChanged
        // once shown, if its view exists by then.
        if (!loaded && getUserVisibleHint() && !isHidden()) {
            loaded = true;
            lazyLoad();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A pager may call this before onCreateView; until a view exists, visibility changes are
        // ignored and onResume decides on lazyLoad.
        if (binding == null) {
            return;
        }
        visibilityChanged(isVisibleToUser);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        visibilityChanged(!hidden);
    }

    /**
     * Example: the first change to shown runs lazyLoad and a later one runs onShow; any change to
     * hidden runs onHidden, even before loading.
     */
    private void visibilityChanged(boolean visible) {
        if (!visible) {
            onHidden();
        } else if (!loaded) {
            loaded = true;
            lazyLoad();
        } else {
            onShow();
        }
    }
}
