package app.repository;

import app.base.ApiRepository;

/**
 * Repository of the inspection image upload; the request goes through apiService.
 */
public final class ImageRepository extends ApiRepository {
}
