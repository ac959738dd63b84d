package app.reports;

import app.network.ApiClient;

/**
 * Repository the report submission goes through (api: POST api/SupervisionReport).
 */
public final class ReportsRepository {
    public final ApiClient api = ApiClient.getInstance();
}
