/*
 * RecyclerView holder for one application row, plus static helpers that dial a phone number, map
 * an inspection status id to a label and colour, and show short toasts. The shared phoneCache,
 * keyed by row position, is written by OwnerPhoneAction after an owner lookup.
 */
package app.clicks;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ItemApplicationBinding;
import io.reactivex.disposables.CompositeDisposable;
import kotlin.Pair;

import java.util.HashMap;

import np.com.ebps.R;

public final class ApplicationViewHolder extends RecyclerView.ViewHolder {
    public final ItemApplicationBinding binding;
    public final ApplicationSearchFragment listener;
    public final CompositeDisposable disposables;
    /**
     * Maps a row position to the trimmed contact number, or to null when the lookup found none.
     */
    public final HashMap<Integer, String> phoneCache;

    public ApplicationViewHolder(ItemApplicationBinding binding, ApplicationSearchFragment listener,
                                 CompositeDisposable disposables, HashMap<Integer, String> phoneCache) {
        super(binding.root);
        this.binding = binding;
        this.listener = listener;
        this.disposables = disposables;
        this.phoneCache = phoneCache;
    }

    public static void dialPhone(Context ctx, String phone) {
        // Uri.encode escapes characters such as '+' or spaces so the tel: URI stays valid;
        // ACTION_DIAL opens the dialer without placing the call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + Uri.encode(phone)));
        // If no app handles the dial intent, a toast is shown instead of calling startActivity,
        // which would throw ActivityNotFoundException.
        if (intent.resolveActivity(ctx.getPackageManager()) != null) ctx.startActivity(intent);
        else showToast(ctx, R.string.error_dial_number);
    }

    /**
     * Returns a (label, hex colour) pair: 1290011, 1290012, 1290013 and 1290014 map to 1st, 2nd,
     * 3rd and Final Inspection; null or any other id gives Pending with #757575.
     */
    public static Pair<String, String> statusStyle(Integer id) {
        return new Pair<>(id == null || id != 1290011 ? (id == null || id != 1290012 ? (id == null || id != 1290013 ? (id == null || id != 1290014 ? "Pending" : "Final Inspection") : "3rd Inspection") : "2nd Inspection") : "1st Inspection",
                id == null || id != 1290011 ? (id == null || id != 1290012 ? (id == null || id != 1290013 ? (id == null || id != 1290014 ? "#757575" : "#2E7D32") : "#7B1FA2") : "#F57C00") : "#1976D2");
    }

    public static void showToast(Context ctx, int res) { Toast.makeText(ctx, res, Toast.LENGTH_SHORT).show(); }
}
