/*
 * Presenter for the photo upload screen. Attaching a view requires an ImageUploadView and replaces
 * the repository holder that UploadCallback later reads.
 */
package app.supervision.photo;

import base.AppPresenter;
import app.base.BaseView;
import data.RepositoryHolder;
import app.mvp.MvpView;

public final class ImagesPresenter extends AppPresenter
{
    public RepositoryHolder repository;

    @Override
    public final void attachView(MvpView view)
    {
        // A view of another type fails here with ClassCastException before anything is attached.
        ImageUploadView imagesView = (ImageUploadView) view;
        // A new holder is made on every attach; until the first attach the field is null and
        // UploadCallback does nothing.
        repository = new RepositoryHolder(7);
        super.attachView(imagesView);
    }

    @Override
    public final void attachView(BaseView view)
    {
        ImageUploadView imagesView = (ImageUploadView) view;
        repository = new RepositoryHolder(7);
        super.attachView(imagesView);
    }
}
