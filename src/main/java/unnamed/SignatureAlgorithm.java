/*
 * Abstract base limited to UtcOffset and ZoneRegion, whose identity is the type name. equals,
 * hashCode and toString all use getTypeName, so instances of different subtypes with the same name
 * compare equal. A static block builds a shared unmodifiable map from pooled strings. readFrom
 * gets an instance from any TemporalAccessor through a query and throws DateTimeException when the
 * query yields none.
 */
package unnamed;

import java.time.DateTimeException;
import java.io.DataOutput;
import java.io.IOException;
import java.io.Serializable;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public abstract class SignatureAlgorithm implements Serializable {
  public static final Map<String, String> valueMap;

  static {
    new Visitor() {
      @Override
      public Object visit(TemporalAccessor temporal) {
        return readFrom(temporal);
      }
    };
    // Filled by 28 put calls. A repeated key would replace the earlier value, so the map holds at
    // most 28 entries.
    HashMap<String, String> map = new HashMap<>();
    map.put(Strings2.Pool.get(3536), Strings2.Pool.get(3537));
    map.put(Strings2.Pool.get(3538), Strings2.Pool.get(3539));
    map.put(Strings2.Pool.get(3540), Strings2.Pool.get(3541));
    map.put(Strings2.Pool.get(3542), Strings2.Pool.get(3543));
    map.put(Strings2.Pool.get(3544), Strings2.Pool.get(3545));
    map.put(Strings2.Pool.get(3546), Strings2.Pool.get(3547));
    map.put(Strings2.Pool.get(3548), Strings2.Pool.get(3549));
    map.put(Strings2.Pool.get(3550), Strings2.Pool.get(3551));
    map.put(Strings2.Pool.get(3552), Strings2.Pool.get(3553));
    map.put(Strings2.Pool.get(3554), Strings2.Pool.get(3555));
    map.put(Strings2.Pool.get(3556), Strings2.Pool.get(3557));
    map.put(Strings2.Pool.get(3558), Strings2.Pool.get(3559));
    map.put(Strings2.Pool.get(3560), Strings2.Pool.get(3561));
    map.put(Strings2.Pool.get(3562), Strings2.Pool.get(3563));
    map.put(Strings2.Pool.get(3564), Strings2.Pool.get(3565));
    map.put(Strings2.Pool.get(3566), Strings2.Pool.get(3567));
    map.put(Strings2.Pool.get(3568), Strings2.Pool.get(3569));
    map.put(Strings2.Pool.get(3570), Strings2.Pool.get(3571));
    map.put(Strings2.Pool.get(3572), Strings2.Pool.get(3573));
    map.put(Strings2.Pool.get(3574), Strings2.Pool.get(3575));
    map.put(Strings2.Pool.get(3576), Strings2.Pool.get(3577));
    map.put(Strings2.Pool.get(3578), Strings2.Pool.get(3579));
    map.put(Strings2.Pool.get(3580), Strings2.Pool.get(3581));
    map.put(Strings2.Pool.get(3582), Strings2.Pool.get(3583));
    map.put(Strings2.Pool.get(3584), Strings2.Pool.get(3585));
    map.put(Strings2.Pool.get(3586), Strings2.Pool.get(3587));
    map.put(Strings2.Pool.get(3588), Strings2.Pool.get(3589));
    map.put(Strings2.Pool.get(3590), Strings2.Pool.get(3591));
    // Callers get a read-only view, and put or remove on it throws UnsupportedOperationException.
    valueMap = Collections.unmodifiableMap(map);
  }

  public SignatureAlgorithm() {
    // Only UtcOffset and ZoneRegion may extend this class; any other subclass fails with
    // AssertionError on construction.
    if (getClass() != UtcOffset.class && getClass() != ZoneRegion.class) {
      throw new AssertionError(Strings2.Pool.get(3592));
    }
  }

  /**
   * Must not return null, because equals, hashCode and toString call methods on this value.
   */
  public abstract String getTypeName();

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (other instanceof SignatureAlgorithm) {
      SignatureAlgorithm temporalType = (SignatureAlgorithm) other;
      // Compares names only, so two subclasses reporting the same name are equal.
      return getTypeName().equals(temporalType.getTypeName());
    }
    return false;
  }

  public abstract ZoneRules getCodec();

  @Override
  public int hashCode() {
    return getTypeName().hashCode();
  }

  public abstract void writeTo(DataOutput out) throws IOException;

  public static SignatureAlgorithm readFrom(TemporalAccessor temporal) {
    // A null result means the accessor cannot supply a value for this query.
    SignatureAlgorithm temporalType = temporal.query(TemporalQueries.ALGORITHM);
    if (temporalType == null) {
      // The message places the accessor's string form between two pooled fragments and is passed,
      // with the accessor, to ClassNameUtils.appendClassName.
      throw new DateTimeException(
          ClassNameUtils.appendClassName(temporal,
              StringConcat3.concat(Strings2.Pool.get(3593), temporal, Strings2.Pool.get(3594))));
    }
    return temporalType;
  }

  @Override
  public String toString() {
    return getTypeName();
  }
}
