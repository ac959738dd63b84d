/*
 * RecyclerView adapter that shows each SanitationResultItem as a numbered label above a RadioGroup
 * of its options. onCreateViewHolder inflates item_sanitation_result and wraps its divider, option
 * group and label in a ResultRowBinding held by ResultViewHolder. On each bind, onBindViewHolder
 * rebuilds the group's buttons from the item's options and checks the button whose value equals
 * the item's selectedValue. A SanitationOptionCheckListener then writes later choices back into
 * the item. The items list is kept by reference, so its owner must call a notify method after
 * changing it.
 */
package app.sanitation;

import holders.ResultRowBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import np.com.ebps.R;
import np.com.ebps.feature.shared.model.sanitation.SanitationOption;
import np.com.ebps.feature.shared.model.sanitation.SanitationResultItem;

import kotlin.jvm.internal.Intrinsics;

import util.ViewUtils;

public final class SanitationResultAdapter extends RecyclerView.Adapter {

    /**
     * Stored by reference in the constructor. It is the only source for the row count and for
     * binding.
     */
    public final ArrayList items;

    public SanitationResultAdapter(ArrayList arrayList) {
        Intrinsics.checkNotNullParameter(arrayList, "items");
        this.items = arrayList;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        boolean vertical;
        ResultViewHolder holder = (ResultViewHolder) viewHolder;
        ArrayList arrayList = this.items;
        SanitationResultItem item = (SanitationResultItem) arrayList.get(i);
        ResultRowBinding binding = holder.binding;
        RadioGroup radioGroup = (RadioGroup) binding.optionsGroup;
        String sanitationLabel = item.getSanitationLabel();
        if (sanitationLabel == null) {
            sanitationLabel = "";
        }
        ((TextView) binding.labelView).setText((i + 1) + ". " + sanitationLabel);
        // Only the last row hides its divider.
        binding.divider.setVisibility(i == arrayList.size() - 1 ? View.GONE : View.VISIBLE);
        // The listener is detached before the buttons are rebuilt. Otherwise setChecked on a
        // restored selection would fire it, possibly with a listener from the item this holder
        // showed before. It is reattached at the end for the current item.
        radioGroup.setOnCheckedChangeListener(null);
        radioGroup.removeAllViews();
        List options = item.getOptions();
        if (options == null) {
            options = CollectionsKt.emptyList();
        }
        // Stack the options vertically when there are more than two or any label is long
        if (options.size() > 2) {
            vertical = true;
        } else {
            List<SanitationOption> list = options;
            vertical = false;
            if (!(list instanceof Collection) || !list.isEmpty()) {
                for (SanitationOption sanitationOption : list) {
                    // A null label is measured by its value instead, and a null value counts as
                    // the empty string.
                    String label = sanitationOption.getLabel();
                    if (label == null) {
                        String value = sanitationOption.getValue();
                        if (value == null) {
                            value = "";
                        }
                        label = value;
                    }
                    if (label.length() > 12) {
                        vertical = true;
                        break;
                    }
                }
            }
        }
        radioGroup.setOrientation(vertical ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
        float f = radioGroup.getResources().getDisplayMetrics().density;
        for (SanitationOption sanitationOption2 : (List<SanitationOption>) options) {
            RadioButton radioButton = new RadioButton(radioGroup.getContext());
            // A generated id per button lets the RadioGroup track the checked button and lets the
            // check listener find it again by id.
            radioButton.setId(View.generateViewId());
            String label2 = sanitationOption2.getLabel();
            if (label2 == null) {
                // The shown text falls back to the value. The tag always holds the value, which
                // the check listener stores on selection.
                label2 = sanitationOption2.getValue();
            }
            radioButton.setText(label2);
            radioButton.setTag(sanitationOption2.getValue());
            // Only a non-null selectedValue can check a button, so an option with a null value is
            // never preselected.
            radioButton.setChecked(item.getSelectedValue() != null && Intrinsics.areEqual(item.getSelectedValue(), sanitationOption2.getValue()));
            // Vertical buttons are MATCH_PARENT wide with a 4dp top gap, and horizontal ones wrap
            // content with a 24dp end gap. Both gaps are scaled by density.
            RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(vertical ? -1 : -2, -2);
            if (vertical) {
                layoutParams.topMargin = (int) (4 * f);
            } else {
                layoutParams.setMarginEnd((int) (24 * f));
            }
            radioButton.setLayoutParams(layoutParams);
            radioGroup.addView(radioButton);
        }
        radioGroup.setOnCheckedChangeListener(new SanitationOptionCheckListener(item));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View rootView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_sanitation_result, viewGroup, false);
        // The required children are checked in turn, and i2 ends as the id of the first one
        // missing so the exception can name it.
        int i2 = R.id.divider;
        View divider = ViewUtils.findChildViewById(rootView, R.id.divider);
        if (divider != null) {
            RadioGroup radioGroup = (RadioGroup) ViewUtils.findChildViewById(rootView, R.id.rgOptions);
            if (radioGroup != null) {
                TextView textView = (TextView) ViewUtils.findChildViewById(rootView, R.id.tvLabel);
                if (textView != null) {
                    ResultRowBinding rowBinding = new ResultRowBinding((LinearLayout) rootView, divider, radioGroup, textView);
                    return new ResultViewHolder(rowBinding);
                }
                i2 = R.id.tvLabel;
            } else {
                i2 = R.id.rgOptions;
            }
        }
        // Reached only when a required child is missing from the inflated layout.
        String resourceName = rootView.getResources().getResourceName(i2);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final class ResultViewHolder extends RecyclerView.ViewHolder {
        public final ResultRowBinding binding;

        public ResultViewHolder(ResultRowBinding rowBinding) {
            super((LinearLayout) rowBinding.root);
            this.binding = rowBinding;
        }
    }
}
