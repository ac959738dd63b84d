package app.presentation;

import app.detail.DetailListPresenter;

/**
 * Presenter of the Charkilla tab: its repository serves the charkilla request of
 * SupervisionActions kind 3, which LoadDetailAction kind 0 runs.
 */
public final class ChauhaddiDetailPresenter extends DetailListPresenter {
    public ChauhaddiDetailPresenter() {
    }
}
