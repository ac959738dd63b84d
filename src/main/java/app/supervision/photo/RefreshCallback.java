/*
 * Completion callback that opens the fragment's map screen once the awaited work reports
 * completion; it keeps a reference to the fragment until then.
 */
package app.supervision.photo;

import app.callback.ResultCallback;

public final class RefreshCallback implements ResultCallback
{
    public final SupervisionPhotoFragment fragment;

    public RefreshCallback(SupervisionPhotoFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onComplete()
    {
        SupervisionPhotoFragment fragment = this.fragment;

        fragment.openMapActivity();
    }
}
