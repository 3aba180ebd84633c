/*
 * Turns a list of transactions into history rows. Each row is inflated once per view holder and
 * filled again on every bind from the transaction at that position. The holder sets the status and
 * title, and the document name, date and click target are set here. getItemCount reads the list
 * directly, so the rows always follow the list's current size.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import mobile.santander.de.smartsign.R;
import mobile.santander.de.smartsign.domain.entities.Transaction;
import mobile.santander.de.smartsign.domain.entities.TransactionData;
import mobile.santander.de.smartsign.domain.entities.TransactionPresentationTexts;

/**
 * Rows of the history list: status dot and title, document name and creation date. A tap on a
 * row opens its detail through the listener.
 */
public final class TransactionController extends RecyclerView.Adapter<TransactionViewHolder> {
    public final List<Transaction> transactions = new ArrayList<>();
    public final TransactionListener listener;

    public TransactionController(TransactionListener listener) {
        this.listener = listener;
    }

    @Override
    public TransactionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_transaction_history, parent, false);
        return new TransactionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TransactionViewHolder holder, int position) {
        // Views are recycled, so every field below is set on each bind, including to null, to
        // clear values left from an earlier row.
        Transaction transaction = this.transactions.get(position);
        holder.bindStatus(transaction);
        holder.bindTitle(transaction);
        TransactionData data = transaction.getTransactionData();
        // Missing transaction data or presentation texts give a null header, which leaves the text
        // view empty.
        TransactionPresentationTexts texts = data != null ? data.getPresentationTexts() : null;
        ((TextView) holder.itemView.findViewById(R.id.tvItemTransactionHeader)).setText(texts != null ? texts.getDocumentName() : null);
        Date creationTime = transaction.getCreationTime();
        ((TextView) holder.itemView.findViewById(R.id.tvItemTransactionDate)).setText(creationTime != null ? ViewUtils.formatDate(creationTime, holder.itemView.getContext()) : null);
        // A new listener on each bind ties the click to the transaction now shown, not to one the
        // recycled view showed before.
        holder.itemView.setOnClickListener(new TransactionClickListener(this.listener, transaction));
    }

    @Override
    public int getItemCount() {
        return this.transactions.size();
    }

    /**
     * The host implements this to open the detail of the tapped transaction.
     */
    public interface TransactionListener {
        void openTransactionDetail(Transaction transaction);
    }
}
