/*
 * Copies the value of the newly checked radio button into the SanitationResultItem whenever the
 * group's selection changes. The value comes from the button's tag. A missing button, a missing
 * tag or a non-String tag sets the selection to null.
 */
package app.sanitation;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import np.com.ebps.feature.shared.model.sanitation.SanitationResultItem;

public final class SanitationOptionCheckListener implements RadioGroup.OnCheckedChangeListener {

    public final SanitationResultItem item;

    public SanitationOptionCheckListener(SanitationResultItem item) {
        this.item = item;
    }

    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        String selectedValue;
        Object tag;
        // findViewById returns null for checkedId -1, which RadioGroup passes when the check is
        // cleared.
        RadioButton radioButton = (RadioButton) radioGroup.findViewById(checkedId);
        if (radioButton == null || (tag = radioButton.getTag()) == null) {
            tag = null;
        }
        SanitationResultItem sanitationResultItem = this.item;
        if (tag instanceof String) {
            selectedValue = (String) tag;
        } else {
            selectedValue = null;
        }
        sanitationResultItem.setSelectedValue(selectedValue);
    }
}
