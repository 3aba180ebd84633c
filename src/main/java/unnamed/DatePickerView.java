package unnamed;

import java.util.Date;

/**
 * View operations the filter presenter uses: the two date fields, the status chips, the clear and
 * filter buttons, and closing or resetting the filter screen.
 */
public interface DatePickerView extends ActivityHost {
    void resetFilters();
    void setToDate(Date date);
    void setFromDate(Date date);
    void refreshStatusChips();
    void disableClearButton();
    void enableClearButton();
    void disableFilterButton();
    void enableFilterButton();
    void closeFilter();
}
