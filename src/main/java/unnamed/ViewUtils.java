package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.widget.TextView;

import com.github.javiersantos.piracychecker.enums.PiracyCheckerError;

import java.util.Date;
import java.util.List;
import java.util.TreeSet;

import mobile.santander.de.smartsign.domain.entities.Transaction;

/**
 * View helpers.
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    /**
     * The app's error code for a refused licence check (codes 4001 to 4016 in ErrorMessages).
     */
    public static int toErrorCode(PiracyCheckerError error) {
        switch (error) {
            case SIGNATURE_NOT_VALID:
                return 4003;
            case INVALID_INSTALLER_ID:
                return 4004;
            default:
                return 4016;
        }
    }

    /**
     * Underlines the whole text of a view that acts as a link.
     */
    public static void underline(TextView view) {
        view.setPaintFlags(view.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    /**
     * A date in the short date format the user chose for the device.
     */
    public static String formatDate(Date date, Context context) {
        return android.text.format.DateFormat.getDateFormat(context).format(date);
    }

    /**
     * The transactions whose status is one of statuses; no status chosen keeps them all.
     */
    public static TreeSet<Transaction> merge(TreeSet<Transaction> transactions, List statuses) {
        if (statuses.isEmpty()) {
            return transactions;
        }
        TreeSet<Transaction> filtered = new TreeSet<>();
        for (Transaction transaction : transactions) {
            if (statuses.contains(transaction.getStatus())) {
                filtered.add(transaction);
            }
        }
        return filtered;
    }
}
