/*
 * Deferred upload step built by SubmitClickListener. It holds the prepared ImageOffline records,
 * the raw image files, the context and the ids, and starts the repository work when onLoginChecked
 * receives the view. Results are reported through a ShapePathBuilder built from the same data plus
 * the view; that object's failure callback is also called directly when there are no records.
 */
package app.supervision.photo;

import android.content.Context;

import app.shadow.ShapePathBuilder;
import data.RepositoryHolder;
import imagestore.CallbackDispatcher;
import app.offline.OfflineImageRepository;
import app.offline.ProviderTask;
import app.offline.SupervisionTask;
import app.mvp.LoginCheckCallback;
import app.mvp.MvpView;
import tasks.RepositoryBase;

import java.util.ArrayList;

public final class UploadCallback implements LoginCheckCallback
{
    /**
     * ImageOffline records for files that existed when submit was pressed; may be empty.
     */
    public final ArrayList images;

    public final ImagesPresenter presenter;

    public final Context context;

    public final String idText;

    public final String refText;

    /**
     * The fragment's full slot list of files, nulls included, passed on to the result callbacks.
     */
    public final ArrayList imageList;

    public final Integer permitTypeId;

    public UploadCallback
        (
            ImagesPresenter presenter,
                ArrayList images,
                Context context,
                String idText,
                String refText,
                ArrayList imageList,
                Integer permitTypeId
        )
    {
        this.presenter = presenter;
        this.images = images;
        this.context = context;
        this.idText = idText;
        this.refText = refText;
        this.imageList = imageList;
        this.permitTypeId = permitTypeId;
    }

    @Override
    public final void onLoginChecked(MvpView mvpView)
    {
        // The view must be an ImageUploadView, or this throws ClassCastException.
        ImageUploadView view = (ImageUploadView) mvpView;
        ImagesPresenter presenter = this.presenter;
        RepositoryHolder repository = presenter.repository;

        // The repository is null until the presenter's attachView runs; in that case the whole
        // step is skipped without any callback.
        if (repository != null)
        {
            String idText = this.idText;
            String refText = this.refText;
            ArrayList imageList = this.imageList;
            Integer permitTypeId = this.permitTypeId;

            // Bundles everything the result handling needs; it serves both the empty case and the
            // task callbacks below.
            ShapePathBuilder repositoryCallbacks = new ShapePathBuilder
                (
                    context,
                    presenter,
                    idText,
                    refText,
                    imageList,
                    view,
                    permitTypeId
                );

            final ArrayList images = this.images;

            // The holder's value must be an OfflineImageRepository, or this throws
            // ClassCastException.
            OfflineImageRepository offlineRepository = (OfflineImageRepository) repository.value;

            if (images.isEmpty())
            {
                // With no records, failure is reported without running any task, e.g. when every
                // chosen file was deleted before submit.
                repositoryCallbacks.onFailure();
            }

            else
            {
                // The task gets the repository and the records, while CallbackDispatcher and
                // ProviderTask both wrap the same callback object, each with its own code.
                RepositoryBase.execute(new SupervisionTask(offlineRepository, 0, images),
                        new CallbackDispatcher(1, repositoryCallbacks),
                        new ProviderTask(2, repositoryCallbacks));

            }

        }
    }
}
