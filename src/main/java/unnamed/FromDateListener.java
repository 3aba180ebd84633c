package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

/**
 * Writes the chosen date into the shared filter state's minDate and shows it in the from field.
 */
public final class FromDateListener implements DatePickerDialog.OnDateSetListener {
   public final HistoryFilterFragment fragment;

   @Override
   public final void onDateSet(DatePicker picker, int year, int month, int day) {
      HistoryFilterPresenter presenter = this.fragment.getPresenter();
      TransactionFilterState filterState = TransactionFilterState.instance;
      // A missing minDate is created from the current time; only year, month and day change.
      if (TransactionFilterState.minDate == null) {
         filterState.setMinDate(Calendar.getInstance());
      }

      Calendar min = TransactionFilterState.minDate;
      if (min != null) {
         min.set(year, month, day);
         DatePickerView view = presenter.view;
         if (view == null) {
            NullChecks.throwCustomError(Res.strings.getString(5913));
            throw null;
         }

         view.setFromDate(min.getTime());
         filterState.setMinDate(min);
      }
   }

   public FromDateListener(Calendar min, HistoryFilterFragment fragment) {
      this.fragment = fragment;
   }
}
