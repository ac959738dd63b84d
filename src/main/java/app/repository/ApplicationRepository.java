package app.repository;

import app.base.ApiRepository;

/**
 * Repository of the application list and search requests; the requests go through apiService.
 */
public final class ApplicationRepository extends ApiRepository {
}
