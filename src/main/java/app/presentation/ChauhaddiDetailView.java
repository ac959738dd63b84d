package app.presentation;

import app.mvp.MvpView;

import np.com.ebps.feature.shared.model.response.appDetail.chauhaddiDetail.ChauhaddiDetail;

/**
 * The Charkilla tab: shows the loaded ChauhaddiDetail.
 */
public interface ChauhaddiDetailView extends MvpView {
    void showDetail(ChauhaddiDetail detail);
}
