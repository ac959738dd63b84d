/*
 * Maps a JSON object with Disabled, Group, Selected, Text and Value keys onto matching fields,
 * read and written through plain accessors. The JSON keys start with a capital letter and the
 * fields do not, so each @SerializedName must carry the exact key.
 */
package np.com.ebps.feature.shared.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class DpcMeta {
    /**
     * This is a boxed Boolean, not a boolean, so a missing key leaves it null rather than false.
     * Callers must null-check before unboxing.
     */
    @SerializedName("Disabled")
    @Expose
    private Boolean disabled;
    @SerializedName("Group")
    @Expose
    private String group;
    @SerializedName("Selected")
    @Expose
    private Boolean selected;
    @SerializedName("Text")
    @Expose
    private String text;
    @SerializedName("Value")
    @Expose
    private String value;

    public final Boolean getDisabled() {
        return this.disabled;
    }

    public final String getGroup() {
        return this.group;
    }

    public final Boolean getSelected() {
        return this.selected;
    }

    public final String getText() {
        return this.text;
    }

    public final String getValue() {
        return this.value;
    }

    public final void setDisabled(Boolean disabled) {
        this.disabled = disabled;
    }

    public final void setGroup(String group) {
        this.group = group;
    }

    public final void setSelected(Boolean selected) {
        this.selected = selected;
    }

    public final void setText(String text) {
        this.text = text;
    }

    public final void setValue(String value) {
        this.value = value;
    }
}
