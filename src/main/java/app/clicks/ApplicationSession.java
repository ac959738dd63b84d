/*
 * Presenter for the application search screen that builds its own Repositories holder with new
 * offline-image, application and image repositories. RequestMapper reaches the search API through
 * services.applications, and ApplicationLoader uses this presenter's token and disposables.
 */
package app.clicks;

import app.base.BasePresenter;
import app.offline.OfflineImageRepository;
import app.repository.ApplicationRepository;
import app.repository.ImageRepository;
import app.services.Repositories;
import np.com.ebps.feature.shared.model.response.applications.ApplicationBase;

public final class ApplicationSession extends BasePresenter<ApplicationView> {
    public final Repositories services;
    public ApplicationBase application;

    public ApplicationSession() {
        Repositories repositories = new Repositories();
        repositories.offlineImages = new OfflineImageRepository();
        repositories.applications = new ApplicationRepository();
        repositories.images = new ImageRepository();
        services = repositories;
    }
}
