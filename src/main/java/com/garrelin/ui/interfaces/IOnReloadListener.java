/*
 * Single-method callback, onReload, with no arguments and no result.
 */
package com.garrelin.ui.interfaces;

public interface IOnReloadListener {
    public void onReload();
}
