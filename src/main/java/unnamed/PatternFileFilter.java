/*
 * FileFilter that accepts a file only when its whole name, without the directory, matches the
 * pattern; e.g. "a.*\.txt" accepts a1.txt but not a1.txt.bak, because matches() needs the full
 * string.
 */
package unnamed;

import java.io.File;
import java.io.FileFilter;
import java.util.regex.Pattern;

public class PatternFileFilter implements FileFilter {

  public final Pattern pattern;

  public PatternFileFilter(Pattern pattern) {
    this.pattern = pattern;
  }

  @Override
  public boolean accept(File file) {
    return pattern.matcher(file.getName()).matches();
  }

}
