package app.supervision.photo;

import android.view.View;

/**
 * Empties the photo slot at a position captured when the listener was created.
 */
public final class RemoveImageListener implements View.OnClickListener
{
    public final int position;

    public final SupervisionPhotoFragment fragment;

    public RemoveImageListener(SupervisionPhotoFragment fragment, int position)
    {
        this.fragment = fragment;

        this.position = position;
    }

    @Override
    public final void onClick(View it)
    {
        SupervisionPhotoFragment selfRef = fragment;

        int adapterPosition = position;

        // negative positions are ignored
        if (adapterPosition >= 0)
        {
            // Out-of-range positions are ignored too.
            if (adapterPosition < selfRef.images.size())
            {
                selfRef.images.set(adapterPosition, null);

                // Redraws the slots: the emptied one shows its add button again.
                selfRef.showImageSlots();
            }
        }
    }
}
