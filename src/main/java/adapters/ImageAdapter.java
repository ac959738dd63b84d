/*
 * Shows each checklist item's name, design value and field value in a list row. The row's EditText
 * writes edits back into the bound item, so reading items later gives the values that were
 * entered.
 */
package adapters;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;

import np.com.ebps.R;
import np.com.ebps.feature.shared.model.response.finalSupervision.ItemsItem;

/**
 * The checklist items of one inspection group. The inspector's entry is written into the item's
 * fieldValue as it is typed, so items always holds the page's edits.
 */
public final class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ItemHolder> {
    public final ArrayList items;

    public ImageAdapter(Collection items) {
        // The list is a copy, in the same order, but the item objects are shared, so edits also
        // change the caller's items.
        this.items = new ArrayList(items);
    }

    @Override
    public final ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_inspection_item, parent, false));
    }

    @Override
    public final void onBindViewHolder(ItemHolder holder, int position) {
        // The item is set before the setText calls so that the watcher writes into this item.
        // Otherwise the new text would overwrite the item a recycled holder showed before.
        holder.item = (ItemsItem) this.items.get(position);
        holder.name.setText(holder.item.getBCBLItmNm());
        holder.designValue.setText(holder.item.getDesignValue());
        // setText triggers afterTextChanged, which stores the same value back into the item. A
        // null field value is shown as empty text and then stored as an empty string.
        holder.fieldValue.setText(holder.item.getFieldValue());
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    public static final class ItemHolder extends RecyclerView.ViewHolder implements TextWatcher {
        public final TextView name;
        public final TextView designValue;
        public final EditText fieldValue;
        public ItemsItem item;

        public ItemHolder(View view) {
            super(view);
            this.name = view.findViewById(R.id.itemName);
            this.designValue = view.findViewById(R.id.itemDesignValue);
            this.fieldValue = view.findViewById(R.id.itemFieldValue);
            // One watcher per holder, added once here. It follows whichever item is currently
            // bound, so rebinding never stacks listeners.
            this.fieldValue.addTextChangedListener(this);
        }

        @Override
        public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public final void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public final void afterTextChanged(Editable s) {
            // item is null until the first bind, so text changes before then are not stored
            // anywhere.
            if (this.item != null) {
                this.item.setFieldValue(s.toString());
            }
        }
    }
}
