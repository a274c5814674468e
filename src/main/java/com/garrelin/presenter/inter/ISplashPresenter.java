/*
 * Declares nothing beyond the lifecycle hooks that it inherits from IBasePresenter.
 */
package com.garrelin.presenter.inter;

public interface ISplashPresenter extends IBasePresenter{
}
