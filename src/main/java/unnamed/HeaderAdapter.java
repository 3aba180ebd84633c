package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.Map;

import mobile.santander.de.smartsign.R;

/**
 * Header rows of a transaction: each map entry as a key and a value in the same row layout as the
 * detail fields.
 */
public final class HeaderAdapter extends ArrayAdapter<Map.Entry<String, String>> {
    public final Map.Entry<String, String>[] items;

    public HeaderAdapter(Context context, Map.Entry<String, String>[] items) {
        super(context, R.layout.item_list_detail_field, items);
        this.items = items;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(this.getContext()).inflate(R.layout.item_list_detail_field, parent, false);
        }
        Map.Entry<String, String> item = this.items[position];
        ((TextView) convertView.findViewById(R.id.tvItemDetailField)).setText(item.getKey());
        ((TextView) convertView.findViewById(R.id.tvItemDetailText)).setText(item.getValue());
        return convertView;
    }
}
