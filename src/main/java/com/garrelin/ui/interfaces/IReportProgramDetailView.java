/*
 * Declares nothing beyond IBaseView, so implementers need only its progress and message callbacks.
 */
package com.garrelin.ui.interfaces;

public interface IReportProgramDetailView extends IBaseView {
}
