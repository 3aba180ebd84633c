/*
 * Applies the date picked in a dialog as the upper bound of the shared transaction filter and
 * shows it in the presenter's view.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;
import java.util.Objects;

public final class DatePickerListener implements DatePickerDialog.OnDateSetListener {
   public final HistoryFilterFragment fragment;

   @Override
   public final void onDateSet(DatePicker picker, int year, int month, int day) {
      HistoryFilterPresenter presenter = this.fragment.getPresenter();
      Objects.requireNonNull(presenter);
      TransactionFilterState filterState = TransactionFilterState.instance;
      Objects.requireNonNull(filterState);
      // A missing maxDate is first created from the current time, so the picked date keeps that
      // time of day; an existing one keeps its own time.
      if (TransactionFilterState.maxDate == null) {
         filterState.setMaxDate(Calendar.getInstance());
      }

      Calendar max = TransactionFilterState.maxDate;
      if (max != null) {
         // month is stored as given, zero-based in both DatePicker and Calendar; an uninitialized
         // view throws before the filter is updated.
         max.set(year, month, day);
         DatePickerView view = presenter.view;
         if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException(Res.strings.getString(5913));
            throw null;
         }

         view.setToDate(max.getTime());
         filterState.setMaxDate(max);
      }

   }

   public DatePickerListener(Calendar min, HistoryFilterFragment fragment) {
      this.fragment = fragment;
   }
}
