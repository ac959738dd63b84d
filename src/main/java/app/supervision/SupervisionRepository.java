package app.supervision;

import app.network.ApiClient;
import app.network.ApiService;

/**
 * Source of the final-supervision report (GET api/SupervisionReport through ChainedRequestTask.subscribe).
 */
public final class SupervisionRepository {
    public final ApiService apiService = ApiClient.getInstance().getApiService();
}
