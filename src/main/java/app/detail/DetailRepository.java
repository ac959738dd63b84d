package app.detail;

import app.network.ApiClient;

/**
 * Repository of DetailListPresenter and StagePresenter (SupervisionActions kinds 3 and 4).
 */
public final class DetailRepository {
    public final ApiClient api = ApiClient.getInstance();
}
