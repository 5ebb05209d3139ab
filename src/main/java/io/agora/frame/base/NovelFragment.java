package io.agora.frame.base;

import androidx.databinding.ViewDataBinding;

/**
 * A screen of the navigation graph. Subclasses implement getLayoutId() and initialize(Bundle), and
 * may override allocObserver(), onBackPressed(), showLoading() and hideLoading(); see
 * {@link BaseFragment}.
 */
public abstract class NovelFragment<VM extends BaseViewModel, VDB extends ViewDataBinding> extends BaseFragment<VM, VDB> {
}
