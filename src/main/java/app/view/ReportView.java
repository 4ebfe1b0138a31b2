/*
 * Report screen callbacks for an ItemListResponse, an error string, a success string and a chosen
 * reason string.
 */
package app.view;

import app.data.model.ItemListResponse;
import app.ui.lifecycle.mvp.TipView;

/**
 * 举报页面
 */
public interface ReportView extends TipView {

    void showReportResult(ItemListResponse baseResPonse);

    void onReportError(String errorMsg);

    void onReportSuccess(String errorMsg);

    void onReportReason(String reason);

}
