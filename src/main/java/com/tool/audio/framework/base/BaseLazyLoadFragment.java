package com.tool.audio.framework.base;

import androidx.fragment.app.Fragment;

/**
 * Parent of BaseFragment: calls onLazyLoad() once, when the view is ready and the fragment is
 * visible. A fragment in a ViewPager becomes visible through setUserVisibleHint(true); a fragment
 * added by a FragmentTransaction keeps the default hint and becomes visible on resume.
 */
public abstract class BaseLazyLoadFragment extends Fragment {

    // Set by the subclass once its view exists.
    protected boolean isViewPrepare = false;

    private boolean isResume = false;

    private boolean hasLazyLoaded = false;

    public abstract void onLazyLoad();

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            lazyLoad();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        isResume = true;
        lazyLoad();
    }

    @Override
    public void onPause() {
        isResume = false;
        super.onPause();
    }

    protected void lazyLoad() {
        if (isViewPrepare && isResume && getUserVisibleHint() && !hasLazyLoaded) {
            hasLazyLoaded = true;
            onLazyLoad();
        }
    }
}
