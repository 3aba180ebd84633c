/*
 * Styles and titles one transaction row from its status. bindStatus and bindTitle each map the
 * status ordinal through a lookup table to a case number. bindStatus picks one of three styles,
 * each setting an overlay's alpha and tinting a dot and an underline. bindTitle picks one of five
 * title strings. A null status, or one with no case, leaves the row exactly as it was, which
 * matters because a RecyclerView reuses holders.
 */
package unnamed;
import kotlin.jvm.internal.DefaultConstructorMarker;

import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import mobile.santander.de.smartsign.R;
import mobile.santander.de.smartsign.domain.entities.Transaction;

/**
 * View holder handling the visual state of a transaction list item.
 */
public final class TransactionViewHolder extends RecyclerView.ViewHolder {

    public TransactionViewHolder(View itemView) {
        super(itemView);
    }

    public final void bindStatus(Transaction transaction) {
        Transaction.Status emcTransactionStatus = transaction.getStatus();
        if (emcTransactionStatus != null) {
            // Case 5 gets the normal style, cases 1, 2 and 4 the expired style and case 3 the
            // canceled style; any other value changes nothing.
            switch (TransactionViewHolderMappings.$SwitchMap$mobile$santander$de$smartsign$domain$entities$Transaction$Status[emcTransactionStatus.ordinal()]) {
                case 5 :
                    applyNormalStyle();
                    break;
                case 1 :
                case 2 :
                case 4 :
                    applyExpiredStyle();
                    break;
                case 3 :
                    applyCanceledStyle();
                    break;
                default :
                    break;
            }
        }
    }

    public final void applyCanceledStyle() {
        // An overlay alpha of 0.4 dims the row, and both the dot and the underline take the
        // canceled color.
        itemView.findViewById(R.id.traslucentView).setAlpha(0.4f);
        itemView.findViewById(R.id.ivItemTransactionDotForeground).setBackgroundTintList(itemView
                   .getContext().getColorStateList(R.color.cell_dot_canceled));
        itemView.findViewById(R.id.ivItemTransactionCardUnderline).setBackgroundTintList(itemView
                   .getContext().getColorStateList(R.color.cell_dot_canceled));
    }

    public final void applyExpiredStyle() {
        // The same 0.4 dimming as the canceled style, but with the expired color.
        itemView.findViewById(R.id.traslucentView).setAlpha(0.4f);
        itemView.findViewById(R.id.ivItemTransactionDotForeground).setBackgroundTintList(itemView
                       .getContext().getColorStateList(R.color.cell_dot_expired));
        itemView.findViewById(R.id.ivItemTransactionCardUnderline).setBackgroundTintList(itemView
                                          .getContext().getColorStateList(R.color.cell_dot_expired));
    }

    public final void applyNormalStyle() {
        int colorFromTheme;
        TypedValue typedValue = new TypedValue();
        // Resolves the theme attribute with references followed, then uses its resourceId, so the
        // attribute has to point at a color resource.
        itemView.getContext().getTheme().resolveAttribute(R.attr.color_cell_underline, typedValue,
                                                                                            true);
        colorFromTheme = typedValue.resourceId;
        // Alpha 0 hides the overlay, undoing the dimming from the other two styles on a reused
        // row.
        itemView.findViewById(R.id.traslucentView).setAlpha(0);
        itemView.findViewById(R.id.ivItemTransactionDotForeground).setBackgroundTintList(itemView
                           .getContext().getColorStateList(R.color.cell_dot_normal));
        itemView.findViewById(R.id.ivItemTransactionCardUnderline).setBackgroundTintList(itemView
                              .getContext().getColorStateList(colorFromTheme));
    }

    public final void bindTitle(Transaction transaction) {
        Transaction.Status status = transaction.getStatus();
        if (status != null) {
            // Reads a separate lookup table from bindStatus. Cases 1 to 5 set the pending, signed,
            // cancel, expired and terminated titles; any other value returns with the title
            // unchanged.
            switch (TransactionViewHolderMappings.$SwitchMap$mobile$santander$de$smartsign$domain$entities$Transaction$Status$[status.ordinal()]) {
                case 5 : {
                    TextView textView = (TextView) itemView.findViewById(
                                                            R.id.tvItemTransactionTitle);
                    textView.setText(itemView.getContext().getText(R.string.
                                                   history_item_title_transaction_terminated));
                    break;
                }
                case 1 :
                {
                    TextView textView = (TextView) itemView.findViewById(
                                                             R.id.tvItemTransactionTitle);
                    textView.setText(itemView.getContext().getText(R.string.
                                                  history_item_title_transaction_pending));
                    break;
                }
                case 4 : {
                    TextView textView = (TextView) itemView.findViewById(
                                                             R.id.tvItemTransactionTitle);
                    textView.setText(itemView.getContext().getText(R.string.
                                                   history_item_title_transaction_expired));
                    break;
                }
                case 2 : {
                    TextView textView = (TextView) itemView.findViewById(
                                                             R.id.tvItemTransactionTitle);
                    textView.setText(itemView.getContext().getText(R.string.
                                                     history_item_title_transaction_signed));
                    break;
                }
                case 3 : {
                    TextView textView = (TextView) itemView.findViewById(
                                                                R.id.tvItemTransactionTitle);
                    textView.setText(itemView.getContext().getText(R.string.
                                                   history_item_title_transaction_cancel));
                    break;
                }
                default :
                    return;
            }
        }
    }

    public static final class Companion {
        private Companion() {

        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    static {
        new TransactionViewHolder.Companion((DefaultConstructorMarker) null);
    }
}
