package app.data;

import app.network.ApiClient;

/**
 * Repository of DetailPresenter (SupervisionActions kind 2).
 */
public final class DataRepository {
    public final ApiClient api = ApiClient.getInstance();
}
