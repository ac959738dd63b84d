/*
 * Handles a popup menu choice on one row of the application list. The row's current application is
 * read from the adapter's list at the holder's binding position, then the item id picks the
 * action. Items 1 and 2 start an activity with the permit id in the extras. Item 3 shows an alert
 * built from the listener's ApplicationBase.
 */
package callbacks;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import app.clicks.ApplicationListAdapter;
import app.clicks.ApplicationViewHolder;
import np.com.ebps.R;
import np.com.ebps.feature.applicationDetail.main.AppDetailActivity;
import np.com.ebps.feature.shared.model.response.applications.Application;
import np.com.ebps.feature.shared.model.response.applications.ApplicationBase;
import np.com.ebps.feature.superVision.SupervisionActivity;

/**
 * Row menu of an application: item 1 opens its details, item 2 its inspection for stage, item 3
 * shows the officer data of the loaded list. The row's application is read through the holder.
 */
public final class ApplicationMenuItemCallback implements PopupMenu.OnMenuItemClickListener {
    public final ApplicationViewHolder holder;
    public final int kind;
    public final Integer stage;

    public ApplicationMenuItemCallback(ApplicationViewHolder holder, int kind, Integer stage) {
        this.holder = holder;
        this.kind = kind;
        this.stage = stage;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        Context ctx = this.holder.binding.root.getContext();
        ApplicationListAdapter adapter = (ApplicationListAdapter) this.holder.getBindingAdapter();
        int position = this.holder.getBindingAdapterPosition();
        // A holder that is no longer bound, or that is at NO_POSITION (-1) while an update is
        // pending, handles nothing and returns false, so no stale row is used.
        if (adapter == null || position < 0) return false;
        Application app = (Application) adapter.applications.get(position);
        switch (item.getItemId()) {
            case 1: {
                Intent intent = new Intent(ctx, AppDetailActivity.class);
                intent.putExtra("ID", app.getBldgPrmtTID().longValue());
                intent.putExtra("NAME", app.getBldgPrmtApplicantNm());
                ctx.startActivity(intent);
                return true;
            }
            case 2: {
                Intent intent = new Intent(ctx, SupervisionActivity.class);
                // stage is unboxed here, so it must be non-null for item 2. The same stage goes
                // out under two keys, once as an int and once as a long.
                intent.putExtra("SELECTED_INSPECTION_STAGE", this.stage.intValue());
                intent.putExtra("stage", this.stage.longValue());
                intent.putExtra("DPC_ID", app.getBldgPrmtTID().longValue());
                ctx.startActivity(intent);
                return true;
            }
            case 3: {
                ApplicationBase base = this.holder.listener.applicationBase;
                AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
                builder.setTitle(R.string.officer_info);
                // If no ApplicationBase is loaded yet, the message is null and the dialog shows
                // only the title and an OK button, which just closes it.
                builder.setMessage(base != null ? base.getUserFullname() : null);
                builder.setPositiveButton(R.string.ok, null);
                builder.show();
                return true;
            }
            default:
                return false;
        }
    }
}
