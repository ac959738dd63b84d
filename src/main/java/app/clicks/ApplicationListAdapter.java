/*
 * Binds a list of Application records into card rows of a RecyclerView. onCreateViewHolder
 * inflates the row layout, looks up each required child view and wraps them in an
 * ItemApplicationBinding, which it hands to an ApplicationViewHolder together with the fragment,
 * the shared CompositeDisposable and a shared name cache. onBindViewHolder then fills the row from
 * the record at that position, falling back to "-" for missing or blank text, styles the stage
 * label through ApplicationViewHolder.statusStyle and attaches the click listeners for details,
 * action and map.
 */
package app.clicks;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;

import app.databinding.ItemApplicationBinding;
import io.reactivex.disposables.CompositeDisposable;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import np.com.ebps.R;
import np.com.ebps.feature.shared.model.response.applications.Application;
import util.ViewUtils;

public final class ApplicationListAdapter extends RecyclerView.Adapter {
    /**
     * The caller's list is kept as given and read by position, so the caller must call a notify
     * method after changing it for the rows to update.
     */
    public final ArrayList applications;
    public final ApplicationSearchFragment listener;
    public final CompositeDisposable disposables;
    /**
     * Created once here and passed to every holder this adapter creates, so all rows share the
     * same map.
     */
    public final HashMap<Integer, String> nameCache;

    public ApplicationListAdapter(ArrayList appList, ApplicationSearchFragment listener, CompositeDisposable disposables) {
        Intrinsics.checkNotNullParameter(appList, "appList");
        Intrinsics.checkNotNullParameter(disposables, "disposables");
        this.applications = appList;
        this.listener = listener;
        this.disposables = disposables;
        this.nameCache = new HashMap();
    }

    @Override
    public final int getItemCount() {
        return applications.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ItemApplicationBinding binding;
        String text;
        ApplicationViewHolder holder = (ApplicationViewHolder) viewHolder;
        // A null entry is allowed, and every field below then shows its default.
        Application app = (Application) applications.get(position);

        binding = holder.binding;

        // Example: a name of "   " is blank, becomes null and shows as "-"; a null name or a null
        // record also shows "-".
        String name = "-";
        if (app != null) {
            String applicantName = app.getBldgPrmtApplicantNm();
            if (applicantName != null) {
                if (StringsKt.isBlank(applicantName)) {
                    applicantName = null;
                }
                text = applicantName != null ? applicantName : name;
            } else {
                text = name;
            }
        } else {
            text = name;
        }
        binding.nameText.setText(text);

        String nepaliName = app != null ? app.getBldgPrmtApplicantNmNepali() : null;
        // The Nepali line is hidden for null or blank values, but its text is still set, so a
        // recycled row does not keep a previous name.
        boolean hasNepaliName = nepaliName != null && !StringsKt.isBlank(nepaliName);

        binding.nepaliNameText.setVisibility(hasNepaliName ? View.VISIBLE : View.GONE);
        binding.nepaliNameText.setText(nepaliName);

        String applicationNo = "-";
        if (app != null) {
            String prmtApplyNo = app.getBldgPrmtApplNo();
            if (prmtApplyNo != null) {
                if (StringsKt.isBlank(prmtApplyNo)) {
                    prmtApplyNo = null;
                }
                // The fallback reuses name, which still holds "-" at this point.
                applicationNo = prmtApplyNo != null ? prmtApplyNo : name;
            }
        }
        binding.applicationNoText.setText(applicationNo);

        Integer stageCode = null;
        if (app != null) {
            stageCode = app.getStage();
        }
        // A null stage code, from a missing record or a record without a stage, is still passed
        // on; the returned pair gives the label text first and a colour string second.
        Pair<String, String> stage = ApplicationViewHolder.statusStyle(stageCode);
        String label = stage.getFirst();
        String colorHex = stage.getSecond();

        binding.stageText.setText(label);
        // Color.parseColor throws IllegalArgumentException if the second value is not a colour
        // string it accepts, such as "#RRGGBB".
        binding.stageText.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(colorHex)));

        // New listeners are built on every bind so they capture the record now shown in this
        // recycled holder; the two ApplicationMenuListener instances differ only in their kind
        // value.
        binding.detailsImage.setOnClickListener(new ApplicationMenuListener(holder, app, 0));
        binding.stageLayout.setVisibility(View.VISIBLE);
        binding.actionLayout.setOnClickListener(new ActionClickListener3(holder, 0, app));
        binding.mapLayout.setOnClickListener(new ApplicationMenuListener(holder, app, 1));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false so the RecyclerView can add the row itself, while the parent still
        // supplies the layout parameters.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.application_item, parent, false);

        // id always holds the ID looked up last, so when a lookup returns null the code after the
        // nested checks names exactly that view.
        int id = R.id.actionLayout;
        LinearLayout actionLayout = ViewUtils.findChildViewById(view, id);
        if (actionLayout != null) {
            id = R.id.mapLayout;
            LinearLayout mapLayout = ViewUtils.findChildViewById(view, id);
            if (mapLayout != null) {
                id = R.id.details_image;
                ImageView detailsImage = ViewUtils.findChildViewById(view, id);
                if (detailsImage != null) {
                    id = R.id.stageLayout;
                    LinearLayout stageLayout = ViewUtils.findChildViewById(view, id);
                    if (stageLayout != null) {
                        id = R.id.nameText;
                        TextView nameText = ViewUtils.findChildViewById(view, id);
                        if (nameText != null) {
                            id = R.id.nepaliNameText;
                            TextView nepaliNameText = ViewUtils.findChildViewById(view, id);
                            if (nepaliNameText != null) {
                                id = R.id.allText;
                                // In the layout, the application number field uses the ID allText.
                                TextView applicationNoText = ViewUtils.findChildViewById(view, id);
                                if (applicationNoText != null) {
                                    id = R.id.stageText;
                                    TextView stageText = ViewUtils.findChildViewById(view, id);
                                    if (stageText != null) {
                                        // The root view is cast to CardView, so the row layout's
                                        // root must be one.
                                        ItemApplicationBinding binding = new ItemApplicationBinding((CardView) view, actionLayout, mapLayout, detailsImage, stageLayout, nameText, nepaliNameText, applicationNoText, stageText);
                                        return new ApplicationViewHolder(binding, listener, disposables, nameCache);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        String missingId = view.getResources().getResourceName(id);
        // Reached only when a lookup failed; the message carries the resource name resolved from
        // id, for example the name for stageText if that was the view not found.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
