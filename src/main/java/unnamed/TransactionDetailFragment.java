/*
 * Android fragment that shows the detail screen of one Transaction and also serves as its
 * presenter's view. initPresenter builds an AppComponent2 and takes a TransactionPresenter from
 * it. setupViews then stores this fragment as presenter.view and gives the presenter the
 * Transaction read from the arguments. loadData sets up the toolbar and turns the transaction's
 * presentation texts into calls back on presenter.view: the title, the header and field lists, a
 * styling method, and the status text. Both later steps throw while presenter is null, and
 * loadData relies on the view and transaction that setupViews stored, so initPresenter has to run
 * first and setupViews before loadData. All view lookups go through findCachedView, whose cache is
 * emptied by onDestroyView and releaseViews.
 */
package unnamed;
import kotlin.jvm.internal.DefaultConstructorMarker;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Inject;

import mobile.santander.de.smartsign.R;
import mobile.santander.de.smartsign.domain.entities.Transaction;
import mobile.santander.de.smartsign.domain.entities.TransactionData;
import mobile.santander.de.smartsign.domain.entities.TransactionPresentationTexts;

public final class TransactionDetailFragment extends BaseFragment implements TransactionDetailView {
    /**
     * Created lazily by findCachedView and keyed by the boxed view id. It is cleared but never set
     * back to null.
     */
    public HashMap viewCache;

    /**
     * Assigned by initPresenter. Every method here that reads it stops with throwCustomError while
     * it is still null.
     */
    @Inject
    public TransactionPresenter presenter;
    /**
     * listener and host are both the attaching context, cast in onAttach to two different
     * interfaces.
     */
    public DetailListener listener;
    public Listener host;

    static {
        new TransactionDetailFragment.Companion(null);
    }

    /**
     * With no arguments Bundle, or no parcelable under the key, the presenter's transaction is
     * null, and loadData then shows an error dialog instead of details.
     */
    @Override
    public void setupViews() {
        Transaction transaction;
        TransactionPresenter transactionPresenter = this.presenter;
        if (transactionPresenter == null) {
            NullChecks.throwCustomError(Strings2.StringResources.get(6677));
            // throw null raises a NullPointerException if throwCustomError ever returns, so the
            // method never goes on with a null presenter.
            throw null;
        }
        TransactionDetailView view = this;
        String viewMessage = Strings2.StringResources.get(6678);
        NullChecks.checkParameterNotNull(view, viewMessage);
        // loadData sends every display call through this presenter field rather than through this,
        // so it must be set before loadData runs.
        transactionPresenter.view = view;
        TransactionPresenter transactionPresenter2 = this.presenter;
        if (transactionPresenter2 == null) {
            NullChecks.throwCustomError(Strings2.StringResources.get(6677));
            throw null;
        }
        String transactionKey = Strings2.StringResources.get(154);
        Bundle arguments2 = getArguments();
        if (arguments2 != null) {
            transaction = (Transaction) arguments2.getParcelable(transactionKey);
        } else {
            transaction = null;
        }
        transactionPresenter2.transaction = transaction;
    }

    /**
     * The component needs both the app component dependencies and the navigator from
     * createNavigator before build. With no app component, throw null ends with a
     * NullPointerException and presenter stays unset.
     */
    @Override
    public void initPresenter() {
        AppComponent2.Builder builder = AppComponent2.builder();
        AppComponentApi appComponent = getAppComponent();
        if (appComponent != null) {
            builder.dependencies = appComponent;
            builder.activityModule = createNavigator();
            presenter = ((AppComponent2) builder.build()).transactionPresenterProvider.get();
        } else {
            throw null;
        }
    }

    /**
     * Control reaches one of four outcomes. A null transaction opens an error dialog. Missing data
     * or missing texts stop after the toolbar setup. Missing status maps or an unknown api status
     * call presenter.refresh. Otherwise the method styles the card and sets a status text.
     */
    @Override
    public void loadData() {
        LinkedHashMap<TransactionPresentationTexts.DocumentStatus, TransactionPresentationTexts.DocumentStyle> documentStyle;
        LinkedHashMap<TransactionPresentationTexts.DocumentStatus, String> documentStatus;
        TransactionDetailView view;
        ImageView toolbarFlame = (ImageView) findCachedView(R.id.ivToolbarFlame);
        String flameMessage = Strings2.StringResources.get(6681);
        NullChecks.checkNotNullFormatted(toolbarFlame, flameMessage);
        toolbarFlame.setVisibility(View.GONE);
        ImageView toolbarBack = (ImageView) findCachedView(R.id.ivToolbarBack);
        String toolbarMessage = Strings2.StringResources.get(6682);
        NullChecks.checkNotNullFormatted(toolbarBack, toolbarMessage);
        toolbarBack.setVisibility(View.VISIBLE);
        // Only the back button gets a listener bound to this fragment. The menu at 160 gets the
        // shared MenuClickListener.INSTANCE.
        toolbarBack.setOnClickListener(new ActionClickListener(this));
        ImageView toolbarMenu = (ImageView) findCachedView(R.id.ivToolbarMenu);
        NullChecks.checkNotNullFormatted(toolbarMenu, toolbarMessage);
        // INVISIBLE, unlike the GONE used for the flame, keeps the menu's layout space so the
        // toolbar keeps its shape.
        toolbarMenu.setVisibility(View.INVISIBLE);
        toolbarMenu.setOnClickListener(MenuClickListener.INSTANCE);
        TransactionPresenter transactionPresenter = this.presenter;
        if (transactionPresenter == null) {
            NullChecks.throwCustomError(Strings2.StringResources.get(6685));
            throw null;
        }
        Transaction transaction = transactionPresenter.transaction;
        if (transaction != null) {
            TransactionData transactionData = transaction.getTransactionData();
            if (transactionData != null) {
                TransactionPresentationTexts presentationTexts = transactionData.getPresentationTexts();
                if (presentationTexts != null) {
                    view = transactionPresenter.view;
                    String viewMessage = Strings2.StringResources.get(6683);
                    if (view == null) {
                        NullChecks.throwCustomError(viewMessage);
                        throw null;
                    }
                    String documentName = presentationTexts.getDocumentName();
                    if (documentName == null) {
                        // A null document name falls back to a fixed resource string, so
                        // setToolbarTitle always gets a non-null title.
                        documentName = Strings2.StringResources.get(6684);
                    }
                    view.setToolbarTitle(documentName);
                    TransactionDetailView view2 = transactionPresenter.view;
                    if (view2 == null) {
                        NullChecks.throwCustomError(viewMessage);
                        throw null;
                    }
                    // The headers and fields are shown before any status check, so they appear
                    // even when the method later hands over to refresh.
                    view2.showHeaders(presentationTexts.getHeaders());
                    TransactionDetailView view3 = transactionPresenter.view;
                    if (view3 == null) {
                        NullChecks.throwCustomError(viewMessage);
                        throw null;
                    }
                    view3.showFields(presentationTexts.getFields());
                    documentStatus = presentationTexts.getDocumentStatus();
                    documentStyle = presentationTexts.getDocumentStyle();
                    // Both maps are keyed by the DocumentStatus derived from the transaction's api
                    // status. If either map is missing, or no status matches, the method skips all
                    // styling and ends in presenter.refresh at 264.
                    if (documentStatus != null && documentStyle != null) {
                        TransactionPresentationTexts.DocumentStatus status = TransactionPresentationTexts.DocumentStatus.Companion.of(transaction.getApiStatus());
                        if (status != null) {
                            TransactionPresentationTexts.DocumentStyle style = documentStyle.get(status);
                            // A style other than CANCELED, EXPIRED or COMPLETED applies no styling
                            // but still goes on to the status text. A status with no style entry
                            // calls presenter.updateStatus instead.
                            if (style != null) {
                                switch (style) {
                                    case CANCELED:
                                        TransactionDetailView view4 = transactionPresenter.view;
                                        if (view4 != null) {
                                            view4.showCanceled();
                                            break;
                                        } else {
                                            NullChecks.throwCustomError(viewMessage);
                                            throw null;
                                        }
                                    case EXPIRED:
                                        TransactionDetailView view5 = transactionPresenter.view;
                                        if (view5 != null) {
                                            view5.showExpired();
                                            break;
                                        } else {
                                            NullChecks.throwCustomError(viewMessage);
                                            throw null;
                                        }
                                    case COMPLETED:
                                        TransactionDetailView view6 = transactionPresenter.view;
                                        if (view6 != null) {
                                            view6.showCompleted();
                                            break;
                                        } else {
                                            NullChecks.throwCustomError(viewMessage);
                                            throw null;
                                        }
                                    default:
                                        break;
                                }
                            } else {
                                transactionPresenter.updateStatus(transaction);
                            }
                            // The map text wins when it is non-blank. A null or blank entry falls
                            // through to setStatusText. For example, a style of EXPIRED with a
                            // status text of spaces gives showExpired and then
                            // setStatusText(transaction.getStatus()), which shows
                            // history_item_title_transaction_expired when that status is EXPIRED.
                            String str = documentStatus.get(status);
                            if (str != null) {
                                if (!StringsKt.isBlank(str)) {
                                    TransactionDetailView view7 = transactionPresenter.view;
                                    if (view7 != null) {
                                        view7.showStatus(str);
                                        return;
                                    } else {
                                        NullChecks.throwCustomError(viewMessage);
                                        throw null;
                                    }
                                } else {
                                    TransactionDetailView view8 = transactionPresenter.view;
                                    if (view8 == null) {
                                        NullChecks.throwCustomError(viewMessage);
                                        throw null;
                                    }
                                }
                            }
                            // This point is reached only when the status map gave no usable text.
                            view = transactionPresenter.view;
                            if (view == null) {
                                NullChecks.throwCustomError(viewMessage);
                                throw null;
                            }
                            view.setStatusText(transaction.getStatus());
                            return;
                        }
                    }
                    transactionPresenter.refresh(transaction);
                    return;
                }
            }
            // Either the data or the texts are missing. The method ends after the toolbar setup
            // with no dialog and no content.
            Logger3 logger = LogUtils.logger;
            return;
        }
        Logger3 logger = LogUtils.logger;
        // Only a null transaction leads here. The error is shown through the presenter's dialogs
        // using the transaction_detail_error_null string.
        DialogHost.DialogDefaults.showWithDefaults(transactionPresenter.dialogs, R.string.transaction_detail_error_null, 0, null, 0, 0, null, 62, null);
    }

    /**
     * Clearing the cache keeps findCachedView from handing out views of the destroyed hierarchy
     * once a new view is created.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * getColorStateList is resolved only while a context exists. Otherwise the list is null, and
     * passing null to the tint setters removes their tint. One list tints the dot, the icon and
     * the underline, and the content's alpha is set back to fully opaque.
     */
    @Override
    public void showCanceled() {
        ColorStateList colorStateList;
        Context it = getContext();
        if (it != null) {
            colorStateList = it.getColorStateList(R.color.cell_dot_canceled);
        } else {
            colorStateList = null;
        }
        ConstraintLayout clFragmentTransactionDetailContent = (ConstraintLayout) findCachedView(R.id.clFragmentTransactionDetailContent);
        NullChecks.checkNotNullFormatted(clFragmentTransactionDetailContent, Strings2.StringResources.get(6673));
        clFragmentTransactionDetailContent.setAlpha(1.0f);
        ((ImageView) findCachedView(R.id.itemTransactionIconIV)).setImageResource(R.drawable.ic_transaction_ico_cancel);
        View ivFragmentTransactionDetailDotForeground = findCachedView(R.id.ivFragmentTransactionDetailDotForeground);
        NullChecks.checkNotNullFormatted(ivFragmentTransactionDetailDotForeground, Strings2.StringResources.get(6674));
        ivFragmentTransactionDetailDotForeground.setBackgroundTintList(colorStateList);
        ImageView itemTransactionIconIV = (ImageView) findCachedView(R.id.itemTransactionIconIV);
        NullChecks.checkNotNullFormatted(itemTransactionIconIV, Strings2.StringResources.get(6675));
        itemTransactionIconIV.setImageTintList(colorStateList);
        View ivFragmentTransactionDetailCardUnderline = findCachedView(R.id.ivFragmentTransactionDetailCardUnderline);
        NullChecks.checkNotNullFormatted(ivFragmentTransactionDetailCardUnderline, Strings2.StringResources.get(6676));
        ivFragmentTransactionDetailCardUnderline.setBackgroundTintList(colorStateList);
    }

    /**
     * Uses the same steps as showCanceled, but with the expired icon and the cell_dot_expired
     * colour list.
     */
    @Override
    public void showExpired() {
        ColorStateList colorStateList;
        Context it = getContext();
        if (it != null) {
            colorStateList = it.getColorStateList(R.color.cell_dot_expired);
        } else {
            colorStateList = null;
        }
        ConstraintLayout clFragmentTransactionDetailContent = (ConstraintLayout) findCachedView(R.id.clFragmentTransactionDetailContent);
        NullChecks.checkNotNullFormatted(clFragmentTransactionDetailContent, Strings2.StringResources.get(6669));
        clFragmentTransactionDetailContent.setAlpha(1.0f);
        ((ImageView) findCachedView(R.id.itemTransactionIconIV)).setImageResource(R.drawable.ic_transaction_ico_expired);
        View ivFragmentTransactionDetailDotForeground = findCachedView(R.id.ivFragmentTransactionDetailDotForeground);
        NullChecks.checkNotNullFormatted(ivFragmentTransactionDetailDotForeground, Strings2.StringResources.get(6670));
        ivFragmentTransactionDetailDotForeground.setBackgroundTintList(colorStateList);
        ImageView itemTransactionIconIV = (ImageView) findCachedView(R.id.itemTransactionIconIV);
        NullChecks.checkNotNullFormatted(itemTransactionIconIV, Strings2.StringResources.get(6671));
        itemTransactionIconIV.setImageTintList(colorStateList);
        View ivFragmentTransactionDetailCardUnderline = findCachedView(R.id.ivFragmentTransactionDetailCardUnderline);
        NullChecks.checkNotNullFormatted(ivFragmentTransactionDetailCardUnderline, Strings2.StringResources.get(6672));
        ivFragmentTransactionDetailCardUnderline.setBackgroundTintList(colorStateList);
    }

    /**
     * The dot and the icon use cell_dot_normal. The underline instead takes the colour the theme
     * attribute color_cell_underline resolves to, with references followed because resolveRefs is
     * true.
     */
    @Override
    public void showCompleted() {
        ColorStateList colorStateList;
        ColorStateList colorStateList2;
        TypedValue at = new TypedValue();
        Context it = getContext();
        if (it != null) {
            Resources.Theme theme = it.getTheme();
            if (theme != null) {
                theme.resolveAttribute(R.attr.color_cell_underline, at, true);
            }
        }
        // If there is no context or theme, nothing is resolved and resourceId keeps TypedValue's
        // default of 0.
        int resourceId = at.resourceId;
        Context it2 = getContext();
        ColorStateList colorStateList3 = null;
        if (it2 != null) {
            colorStateList = it2.getColorStateList(R.color.cell_dot_normal);
        } else {
            colorStateList = null;
        }
        ConstraintLayout clFragmentTransactionDetailContent = (ConstraintLayout) findCachedView(R.id.clFragmentTransactionDetailContent);
        NullChecks.checkNotNullFormatted(clFragmentTransactionDetailContent, Strings2.StringResources.get(6686));
        clFragmentTransactionDetailContent.setAlpha(1.0f);
        ((ImageView) findCachedView(R.id.itemTransactionIconIV)).setImageResource(R.drawable.ic_transaction_ico_ok);
        View ivFragmentTransactionDetailDotForeground = findCachedView(R.id.ivFragmentTransactionDetailDotForeground);
        NullChecks.checkNotNullFormatted(ivFragmentTransactionDetailDotForeground, Strings2.StringResources.get(6687));
        ivFragmentTransactionDetailDotForeground.setBackgroundTintList(colorStateList);
        ImageView itemTransactionIconIV = (ImageView) findCachedView(R.id.itemTransactionIconIV);
        NullChecks.checkNotNullFormatted(itemTransactionIconIV, Strings2.StringResources.get(6688));
        itemTransactionIconIV.setImageTintList(colorStateList);
        View ivFragmentTransactionDetailCardUnderline = findCachedView(R.id.ivFragmentTransactionDetailCardUnderline);
        NullChecks.checkNotNullFormatted(ivFragmentTransactionDetailCardUnderline, Strings2.StringResources.get(6689));
        Context it3 = getContext();
        if (it3 != null) {
            colorStateList2 = it3.getColorStateList(resourceId);
        } else {
            colorStateList2 = colorStateList3;
        }
        ivFragmentTransactionDetailCardUnderline.setBackgroundTintList(colorStateList2);
    }

    /**
     * A LinkedHashMap keeps insertion order, so the rows appear in the order the presentation
     * texts supplied them. requireContext throws IllegalStateException when the fragment is not
     * attached.
     */
    @Override
    public void showHeaders(LinkedHashMap<String, String> headers) {
        NullChecks.checkParameterNotNull(headers, Strings2.StringResources.get(6690));
        int size = headers.size();
        String listMessage = Strings2.StringResources.get(6691);
        ListView listView = (ListView) findCachedView(R.id.lvItemTransactionHeaders);
        NullChecks.checkNotNullFormatted(listView, listMessage);
        if (size > 0) {
            Context requireContext = requireContext();
            String contextMessage = Strings2.StringResources.get(6692);
            NullChecks.checkNotNullFormatted(requireContext, contextMessage);
            Collection entrySet = headers.entrySet();
            String entriesMessage = Strings2.StringResources.get(6693);
            NullChecks.checkNotNullFormatted(entrySet, entriesMessage);
            // Passing a zero-length Map.Entry array makes toArray allocate one of the set's size
            // with that component type, so the cast at 390 holds.
            Object[] array = entrySet.toArray(new Map.Entry[0]);
            String arrayMessage = Strings2.StringResources.get(6694);
            NullChecks.checkNotNullMessage(array, arrayMessage);
            listView.setAdapter(new HeaderAdapter(requireContext, (Map.Entry[]) array));
            return;
        }
        // An empty map hides both the list and vItemHeaderDetailsSeparator. showFields hides the
        // same separator, so it disappears when either map is empty.
        listView.setVisibility(View.GONE);
        View vItemHeaderDetailsSeparator = findCachedView(R.id.vItemHeaderDetailsSeparator);
        String separatorMessage = Strings2.StringResources.get(6695);
        NullChecks.checkNotNullFormatted(vItemHeaderDetailsSeparator, separatorMessage);
        vItemHeaderDetailsSeparator.setVisibility(View.GONE);
    }

    /**
     * The text comes straight from the presentation status map, while setStatusText uses fixed
     * resources.
     */
    @Override
    public void showStatus(String status) {
        TextView tvFragmentTransactionDetailStatus = (TextView) findCachedView(R.id.tvFragmentTransactionDetailStatus);
        NullChecks.checkNotNullFormatted(tvFragmentTransactionDetailStatus, Strings2.StringResources.get(6696));
        tvFragmentTransactionDetailStatus.setText(status);
    }

    /**
     * Both casts run before super.onAttach. A context that lacks either interface throws
     * ClassCastException and the attach does not complete.
     */
    @Override
    public void onAttach(Context context) {
        String contextMessage = Strings2.StringResources.get(6697);
        NullChecks.checkParameterNotNull(context, contextMessage);
        this.host = (Listener) context;
        this.listener = (DetailListener) context;
        super.onAttach(context);
    }

    /**
     * Empties the same cache as onDestroyView, so later lookups search the current view again.
     */
    @Override
    public void releaseViews() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_transaction_detail;
    }

    // Looks a view up by id once and keeps it in the cache until the views are released.
    public View findCachedView(int id) {
        // The cache is created on first use rather than at construction.
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        // A stored null, meaning an earlier search found nothing, is treated as a miss and
        // searched again.
        if (view == null) {
            View root = getView();
            // Before the view exists or after it is gone, getView is null. The method then returns
            // null without caching, so a later call retries.
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            // For example, the first call for R.id.tvToolbarTitle runs findViewById and stores the
            // result, and later calls return it without searching.
            viewCache.put(id, view);
        }
        return view;
    }

    /**
     * Works like showHeaders but uses ItemDetailFieldAdapter on lvItemTransactionFields. An empty
     * map hides that list and the shared header separator.
     */
    @Override
    public void showFields(LinkedHashMap<String, String> fields) {
        NullChecks.checkParameterNotNull(fields, Strings2.StringResources.get(6698));
        int size = fields.size();
        String listMessage = Strings2.StringResources.get(6699);
        ListView listView = (ListView) findCachedView(R.id.lvItemTransactionFields);
        NullChecks.checkNotNullFormatted(listView, listMessage);
        if (size > 0) {
            Context requireContext = requireContext();
            String contextMessage = Strings2.StringResources.get(6700);
            NullChecks.checkNotNullFormatted(requireContext, contextMessage);
            Collection entrySet = fields.entrySet();
            String entriesMessage = Strings2.StringResources.get(6701);
            NullChecks.checkNotNullFormatted(entrySet, entriesMessage);
            Object[] array = entrySet.toArray(new Map.Entry[0]);
            String arrayMessage = Strings2.StringResources.get(6702);
            NullChecks.checkNotNullMessage(array, arrayMessage);
            listView.setAdapter(new ItemDetailFieldAdapter(requireContext, (Map.Entry[]) array));
            return;
        }
        listView.setVisibility(View.GONE);
        View vItemHeaderDetailsSeparator = findCachedView(R.id.vItemHeaderDetailsSeparator);
        String separatorMessage = Strings2.StringResources.get(6703);
        NullChecks.checkNotNullFormatted(vItemHeaderDetailsSeparator, separatorMessage);
        vItemHeaderDetailsSeparator.setVisibility(View.GONE);
    }

    @Override
    public void setToolbarTitle(String title) {
        TextView tvToolbarTitle = (TextView) findCachedView(R.id.tvToolbarTitle);
        NullChecks.checkNotNullFormatted(tvToolbarTitle, Strings2.StringResources.get(6704));
        tvToolbarTitle.setText(title);
    }

    /**
     * A null status leaves the current text. Any Status without a case here throws
     * NoWhenBranchMatchedException, so new values need a string resource.
     */
    @Override
    public void setStatusText(Transaction.Status status) {
        if (status != null) {
            TextView tvFragmentTransactionDetailStatus = (TextView) findCachedView(R.id.tvFragmentTransactionDetailStatus);
            NullChecks.checkNotNullFormatted(tvFragmentTransactionDetailStatus, Strings2.StringResources.get(6680));
            int textRes;
            switch (status) {
                case PENDING:
                    textRes = R.string.history_item_title_transaction_pending;
                    break;
                case SIGNED:
                    textRes = R.string.history_item_title_transaction_signed;
                    break;
                case CANCEL:
                    textRes = R.string.history_item_title_transaction_cancel;
                    break;
                case EXPIRED:
                    textRes = R.string.history_item_title_transaction_expired;
                    break;
                case TERMINATED:
                    textRes = R.string.history_item_title_transaction_terminated;
                    break;
                default:
                    throw new kotlin.NoWhenBranchMatchedException();
            }
            // Fragment.getString resolves the id through the fragment's resources, so it needs the
            // fragment to be attached.
            tvFragmentTransactionDetailStatus.setText(getString(textRes));
        }
    }

    /**
     * Holds no state. Only the DefaultConstructorMarker constructor is public.
     */
    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
