package io.agora.frame.base;

import androidx.databinding.ViewDataBinding;

/**
 * A fragment hosted inside another screen rather than by the navigation graph (its host forwards
 * Back to it). Same API as {@link NovelFragment}; see {@link BaseFragment}.
 */
public abstract class HolderFragment<VM extends BaseViewModel, VDB extends ViewDataBinding> extends BaseFragment<VM, VDB> {
}
