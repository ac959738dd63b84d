/*
 * Callbacks that the application search screen implements; ApplicationLoader casts the
 * login-checked view to this type before calling showEmptyState, showProgress and hideProgress2 on
 * it.
 */
package app.clicks;

import app.base.BaseView;

import np.com.ebps.feature.shared.model.response.applications.ApplicationBase;

public interface ApplicationView extends BaseView {
    void hideLoading();

    void showApplication(ApplicationBase response);

    void showApplicationSummary(ApplicationBase response);

    void showError();

    void showNoNetwork();

    void showEmptyState();

    void refreshViews();
}
