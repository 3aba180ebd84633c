/*
 * View contract for a screen showing a date range and transaction statuses, with a progress
 * indicator, an error view, a summary, a selection count and a hook for when the session ends.
 */
package unnamed;

import android.app.Activity;

import java.util.Calendar;
import java.util.List;

import mobile.santander.de.smartsign.domain.entities.TransactionStatus;

public interface SessionCallbacks extends ActivityHost {

  void showProgress();

  boolean isLoadingShown();

  void setStartDate(Calendar startDate);

  void setEndDate(Calendar endDate);

  void showError();

  void setDateRange(Calendar startDate, Calendar endDate);

  void showSummary();

  void updateStatuses(List<? extends TransactionStatus> statuses, boolean ignoreClick);

  void hideProgress();

  int getSelectedCount();

  void onSessionEnded();

  Activity getActivity();
}
