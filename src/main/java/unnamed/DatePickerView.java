package unnamed;

import java.util.Date;

/**
 * View operations a presenter uses to show, bound, clear and reset date and time pickers.
 */
public interface DatePickerView extends ActivityHost {
    void showDatePicker();
    void setMaxDate(Date date);
    void setMinDate(Date date);
    void clearSelection();
    void showTimePicker();
    void dismissDialog();
    void hideDatePicker();
    void resetDate();
    void refreshView();
}
