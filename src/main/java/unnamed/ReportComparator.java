/*
 * One Comparator class whose mode, fixed at construction, picks one of three orderings; the three
 * public constants are preset instances for modes 0, 2 and 1.
 */
package unnamed;

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence;

import java.io.File;
import java.nio.charset.Charset;
import java.util.Comparator;

/** A {@link Comparator} for Crashlytics custom attributes and report files. */
public final class ReportComparator implements Comparator {

  /** Compares custom attributes. */
  public static final ReportComparator ATTRIBUTE_ORDER = new ReportComparator(0);
  /** Compares files by the leading part of their names. */
  public static final ReportComparator SESSION_PREFIX = new ReportComparator(2);
  /** Compares files by name, descending lexicographically. */
  public static final ReportComparator FILE_NEWEST_FIRST = new ReportComparator(1);
  public final int mode;

  public ReportComparator(int mode) {
    this.mode = mode;
  }

  @Override
  public final int compare(Object lhs, Object rhs) {
    // Mode 0 compares custom attributes by their b() values; mode 1 and every other value compare
    // files.
    switch (mode) {
      case 0:
        return ((CrashlyticsReport.CustomAttribute) lhs)
            .b()
            .compareTo(((CrashlyticsReport.CustomAttribute) rhs).b());
      // The arguments are swapped so names sort descending, e.g. "b" before "a".
      case 1:
        {
          File o1 = (File) lhs;
          File o2 = (File) rhs;
          Charset charset = CrashlyticsReportPersistence.d;
          return o2.getName().compareTo(o1.getName());
        }
      // Any mode other than 0 or 1 lands here, not just 2.
      default:
        {
          File o1 = (File) lhs;
          File o2 = (File) rhs;
          Charset charset = CrashlyticsReportPersistence.d;
          String name = o1.getName();
          int prefixLength = CrashlyticsReportPersistence.e;
          // Compares only the first CrashlyticsReportPersistence.e characters of each name; a
          // shorter name makes substring throw StringIndexOutOfBoundsException.
          return name.substring(0, prefixLength).compareTo(o2.getName().substring(0, prefixLength));
        }
    }
  }
}
