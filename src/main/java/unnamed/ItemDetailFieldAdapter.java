/*
 * List adapter that shows key/value pairs. Each row uses the item_list_detail_field layout, with
 * the entry's key in one TextView and its value in another. getView reuses a recycled row when the
 * list passes one in, and otherwise inflates a new row.
 */
package unnamed;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.Map;

import javax.inject.Inject;

import mobile.santander.de.smartsign.R;

public final class ItemDetailFieldAdapter extends ArrayAdapter<Map.Entry<String, String>> {
    /**
     * This is the same array handed to the ArrayAdapter constructor. getView indexes it directly,
     * so every position it receives must be below the array's length.
     */
    public Map.Entry<String, String>[] items;

    static {
        new Companion(null);
    }

    @Inject
    public ItemDetailFieldAdapter(Context context, Map.Entry<String, String>[] items) {
        // The superclass receives the array before the null checks run, because the super call
        // must come first.
        super(context, R.layout.item_list_detail_field, items);
        Intrinsics.checkNotNullParameter(context, Strings.INSTANCE.get(1077));
        Intrinsics.checkNotNullParameter(items, Strings.INSTANCE.get(1078));
        this.items = items;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, Strings.INSTANCE.get(1079));
        if (convertView == null) {
            // The row is inflated with attachToRoot set to false, so it is returned unattached and
            // the list view adds it itself.
            convertView = LayoutInflater.from(this.getContext()).inflate(R.layout.item_list_detail_field, parent, false);
            Intrinsics.checkNotNullExpressionValue(convertView, Strings.INSTANCE.get(1080));
        }

        // A position outside the array throws ArrayIndexOutOfBoundsException.
        Map.Entry<String, String> item = this.items[position];
        TextView tvKey = (TextView) convertView.findViewById(R.id.tvItemDetailField);
        Intrinsics.checkNotNullExpressionValue(tvKey, Strings.INSTANCE.get(1081));
        // Rows are reused, so both TextViews are overwritten on every call and no text from a
        // previous item survives.
        tvKey.setText(item.getKey());
        TextView tvValue = (TextView) convertView.findViewById(R.id.tvItemDetailText);
        Intrinsics.checkNotNullExpressionValue(tvValue, Strings.INSTANCE.get(1082));
        tvValue.setText(item.getValue());
        return convertView;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
