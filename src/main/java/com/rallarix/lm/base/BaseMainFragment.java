package com.rallarix.lm.base;

import com.rallarix.baselibs.base.BaseFragment;

/**
 * Base of the main screen's tab fragments (home, messages, mine, ...).
 */
public abstract class BaseMainFragment<P> extends BaseFragment<P> {
}
