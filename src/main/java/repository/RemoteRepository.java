package repository;

import app.network.ApiService;

/**
 * Remote data source; TaskHandler kind 9 gives it the shared ApiService.
 */
public final class RemoteRepository {
    public ApiService apiService;
}
