/*
 * ViewPager adapter that builds one page per Transaction from a list shared with the caller.
 * instantiateItem inflates item_transaction_home and fills the header, brief, date and icon, using
 * one fallback text. It wires a debounced click that reports the id to clickListener, starts a
 * RemainingTimeTimer and adds the page to the container. An invalid transaction instead gives a
 * collapsed view and is removed from the list. getItemPosition forces a full rebuild on every data
 * change, while the two maps keep per-transaction lock and last-click state across rebuilds.
 */
package unnamed;
import kotlin.jvm.internal.DefaultConstructorMarker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.PagerAdapter;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import mobile.santander.de.smartsign.R;
import mobile.santander.de.smartsign.domain.entities.Transaction;
import mobile.santander.de.smartsign.domain.entities.TransactionData;
import mobile.santander.de.smartsign.domain.entities.TransactionPresentationTexts;

public final class TransactionPagerAdapter extends PagerAdapter {
    /**
     * Set from the container on every instantiateItem call and used for date formatting; it is
     * null until the first page is built.
     */
    public Context context;
    static {
        new TransactionPagerAdapter.Companion((DefaultConstructorMarker) null);
    }

    /**
     * The object is the page view that instantiateItem returned, so it is removed directly.
     */
    @Override
    public void destroyItem(ViewGroup viewGroup, int i, Object object) {
        NullChecks.checkParameterNotNull(viewGroup, Strings2.resources.get(1638));
        NullChecks.checkParameterNotNull(object, Strings2.resources.get(1639));
        viewGroup.removeView((View)object);
    }

    /**
     * Follows the live list, which shrinks when instantiateItem drops an invalid transaction.
     */
    @Override
    public int getCount() {
        return this.transactions.size();
    }

    @Override
    public int getItemPosition(Object object) {
        NullChecks.checkParameterNotNull(object, Strings2.resources.get(1640));

        // -2 is PagerAdapter.POSITION_NONE. After notifyDataSetChanged every page is therefore
        // destroyed and rebuilt, which also starts a new timer for each page.
        return -2;
    }

    @Override
    @SuppressLint({"InflateParams"})
    public Object instantiateItem(ViewGroup container, final int position) {
        NullChecks.checkParameterNotNull(container, Strings2.resources.get(1641));
        Context containerContext = container.getContext();
        NullChecks.checkNotNullFormatted(containerContext, Strings2.resources.get(1642));
        this.context = containerContext;
        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        String formattedDate = null;
        // Inflated without a parent, so the view has no layout params from its XML; the invalid
        // branch below depends on that.
        View view = inflater.inflate(R.layout.item_transaction_home, (ViewGroup)null);
        final Transaction transaction = (Transaction)this.transactions.get(position);
        if (transaction.isValid()) {
            View tvHeaderView = view.findViewById(R.id.tvItemTransactionHeader);
            NullChecks.checkNotNullFormatted(tvHeaderView, Strings2.resources.get(1643));
            TextView tvHeaderTextView = (TextView)tvHeaderView;
            TransactionData transactionData = transaction.getTransactionData();
            String docName;
            if (transactionData != null) {
            	
                TransactionPresentationTexts texts = transactionData.getPresentationTexts();

                if (texts != null) {
                    docName = texts.getDocumentName();
                } else {
                    docName = null;
                }
            } else {
                docName = null;
            }

            // The header and the brief share this fallback. It is used when the transaction data,
            // its presentation texts or the field itself is null.
            String fallbackText = Strings2.resources.get(1644);
            if (docName == null) {
                docName = fallbackText;
            }

            tvHeaderTextView.setText(docName);
            View tvBriefView = view.findViewById(R.id.tvItemTransactionBrief);
            NullChecks.checkNotNullFormatted(tvBriefView, Strings2.resources.get(1645));
            TextView tvBriefTextView = (TextView)tvBriefView;
            TransactionData tvBriefTransactionData = transaction.getTransactionData();
            String docBrief;
            if (tvBriefTransactionData != null) {
            	
                TransactionPresentationTexts texts = tvBriefTransactionData.getPresentationTexts();
                if (texts != null) {
                    docBrief = texts.getDocumentBrief();
                } else {
                    docBrief = null;
                }
            } else {
                docBrief = null;
            }

            if (docBrief == null) {
                docBrief = fallbackText;
            }

            tvBriefTextView.setText(docBrief);
            View tvDateView = view.findViewById(R.id.tvItemTransactionDate);
            NullChecks.checkNotNullFormatted(tvDateView, Strings2.resources.get(1646));
            TextView tvDate = (TextView)tvDateView;
            Date creationTime = transaction.getCreationTime();
            if (creationTime != null) {
                Context context = this.context;
                if (context == null) {
                    NullChecks.throwCustomError(Strings2.resources.get(1647));
                    throw null;
                }
                formattedDate = ViewUtils.formatDate(creationTime, context);
            }

            // Without a creation time formattedDate stays null, and setText(null) leaves the date
            // blank.
            tvDate.setText(formattedDate);
            TransactionData operationCodeTransData = transaction.getTransactionData();
            if (operationCodeTransData != null) {
                TransactionData.OperationCodeGroup operationCode = operationCodeTransData.getOperationCodeGroup();
                // Groups other than these four keep the icon set in the layout.
                switch (operationCode) {
                    case PAYMENT:
                        ((ImageView)view.findViewById(R.id.ivItemTransactionHomeIcon)).setImageResource(R.drawable.ic_transactions);
                        break;
                    case AUTHORIZATION:
                        ((ImageView)view.findViewById(R.id.ivItemTransactionHomeIcon)).setImageResource(R.drawable.ic_authorization);
                        break;
                    case DOCUMENT_ACCESS:
                        ((ImageView)view.findViewById(R.id.ivItemTransactionHomeIcon)).setImageResource(R.drawable.ic_document);
                        break;
                    case CARD:
                        ((ImageView)view.findViewById(R.id.ivItemTransactionHomeIcon)).setImageResource(R.drawable.ic_card);
                        break;
                }
            }

            ((ConstraintLayout)view.findViewById(R.id.clTransactionContent)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View clickedView) {
                    // ignore repeated clicks within two seconds and locked items
                    if (SystemClock.elapsedRealtime() - ((Number)MapExtensions.getOrFail(TransactionPagerAdapter.this.lastClickTimes, transaction)).longValue() > 2000L
                            && !((Boolean)MapExtensions.getOrFail(TransactionPagerAdapter.this.lockedItems, transaction)).booleanValue()) {
                        // Only accepted taps record a time, so an ignored tap does not extend the
                        // wait. Example: a first tap at elapsed 10000 ms passes against the
                        // default of 0, a tap at 11500 (1500 later) is ignored, and one at 12001
                        // passes. Exactly 2000 later is still ignored because the comparison is
                        // strict.
                        TransactionPagerAdapter.this.lastClickTimes.put(transaction, SystemClock.elapsedRealtime());
                        TransactionPagerAdapter.this.clickListener.onTransactionClick(String.valueOf(transaction.getId()));
                    }

                }
            });
            Date remainingTimeLocalDate = transaction.getRemainingTimeLocalDate();
            // Milliseconds left until the remaining-time date, clamped at 0. A date 30 s ahead
            // gives 30000; a past or missing date gives 0. The value fills two timer arguments,
            // with 1000 as the last.
            long remainingTimeMillis = Math.max((remainingTimeLocalDate != null ? remainingTimeLocalDate.getTime() : 0L) - System.currentTimeMillis(), 0L);
            (new RemainingTimeTimer(this, transaction, view, remainingTimeMillis, remainingTimeMillis, (long)1000)).start();

            // Only valid pages are added to the container.
            container.addView(view);
        } else {
            // An invalid transaction yields a hidden view of height 0 that is never added to the
            // container, and the transaction is removed from the list.
            NullChecks.checkNotNullFormatted(view, Strings2.resources.get(1648));
            view.setVisibility(View.GONE);
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            if (layoutParams == null) {
                layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
            }
            layoutParams.height = 0;
            UnitResult unit = UnitResult.INSTANCE;
            view.setLayoutParams(layoutParams);
            this.transactions.remove(transaction);
        }

        return view;
    }

    /**
     * A page's object is its own view, so a view matches only the object that instantiateItem
     * returned for it.
     */
    @Override
    public boolean isViewFromObject(View view, Object object) {
        NullChecks.checkParameterNotNull(view, Strings2.resources.get(1649));
        NullChecks.checkParameterNotNull(object, Strings2.resources.get(1650));
        return NullChecks.areEqual(view, object);
    }

    /**
     * Stored by reference in the constructor, so removals made here change the list the caller
     * passed in.
     */
    public List<Transaction> transactions;
    public final TransactionClickListener clickListener;
    /**
     * Taps on a transaction mapped to true are ignored. Nothing in this class adds entries; the
     * map is wrapped with FalseProvider as its implicit default.
     */
    public final Map<Transaction, Boolean> lockedItems;
    /**
     * Elapsed-realtime of each transaction's last accepted tap; the map is wrapped with
     * ZeroTimeProvider, which yields 0L.
     */
    public final Map<Transaction, Long> lastClickTimes;

    /**
     * Both maps are keyed by Transaction, so their lookups depend on Transaction's equals and
     * hashCode.
     */
    public TransactionPagerAdapter(List<Transaction> transactions, TransactionClickListener listener) {
        this.transactions = transactions;
        this.clickListener = listener;
        this.lockedItems = MapWrappers.withImplicitDefault(new LinkedHashMap<>(), FalseProvider.INSTANCE);
        this.lastClickTimes = MapWrappers.withImplicitDefault(new LinkedHashMap<>(), ZeroTimeProvider.INSTANCE);
    }

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }

    /**
     * Receives the transaction id converted to text with String.valueOf.
     */
    public interface TransactionClickListener {
        void onTransactionClick(String id);
    }
}
