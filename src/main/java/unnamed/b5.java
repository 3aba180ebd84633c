/*
 * An abstract comparable value built on B(), from which A() and C() are also taken, while
 * subclasses supply v() and w(). Field reads handle two v4 ordinals, 28 and 29, here and send
 * other v4 fields to B(). Ordering, equality and text all combine B(), v(), w() and the seconds
 * value z().
 */
package unnamed;

import java.util.Comparator;

public abstract class b5<D extends w4> extends g9 implements Comparable<b5<?>> {

  static {
    // Orders by z(), and breaks ties with C().F().
    new Comparator() {
      @Override
      public int compare(Object first, Object second) {
        b5 left = (b5) first;
        b5 right = (b5) second;
        int result = ln.b(left.z(), right.z());
        return result == 0 ? ln.b(left.C().F(), right.C().F()) : result;
      }
    };
  }

  @Override
  public b5<D> i(k70 adjustment) {
    return A().w().h(adjustment.s(this));
  }

  @Override
  public long h(n70 field) {
    // Ordinal 28 gives z(), ordinal 29 gives v().n, other v4 fields go to B(), and a non-v4 field
    // computes its own value through e(this).
    if (field instanceof v4) {
      int ordinal = ((v4) field).ordinal();
      if (ordinal != 28) {
        if (ordinal != 29) {
          return B().h(field);
        }
        return v().n;
      }
      return z();
    }
    return field.e(this);
  }

  @Override
  public int hashCode() {
    return B().hashCode() ^ v().n ^ Integer.rotateLeft(w().hashCode(), 3);
  }

  @Override
  public int j(n70 field) {
    if (field instanceof v4) {
      int ordinal = ((v4) field).ordinal();
      // Unlike h, j throws w90 for ordinal 28 instead of returning z().
      if (ordinal == 28) {
        throw new w90(o8.a(Res.strings.get(411), field));
      }
      if (ordinal != 29) {
        return B().j(field);
      }
      return v().n;
    }
    return n(field).a(h(field), field);
  }

  @Override
  public <R> R p(p70<R> query) {
    // o70.a and o70.d both return w(); the other listed queries return fixed parts, and any other
    // query goes to the superclass.
    if (query != o70.a && query != o70.d) {
      if (query == o70.b) {
        return (R) A().w();
      }
      if (query == o70.c) {
        return (R) a5.NANOS;
      }
      if (query == o70.e) {
        return (R) v();
      }
      if (query == o70.f) {
        return (R) hp.O(A().A());
      }
      if (query == o70.g) {
        return (R) C();
      }
      return super.p(query);
    }
    return (R) w();
  }

  @Override
  public int compareTo(b5<?> other) {
    // Order: z(), then C().p, then B(), then w().e(), then A().w(); the first nonzero result
    // decides.
    int result = ln.b(z(), other.z());
    if (result == 0) {
      result = C().p - other.C().p;
      if (result == 0) {
        result = B().compareTo(other.B());
        if (result == 0) {
          result = w().e().compareTo(other.w().e());
          if (result == 0) {
            result = A().w().compareTo(other.A().w());
          }
        }
      }
    }
    return result;
  }

  @Override
  public String toString() {
    String text = B().toString() + v().o;
    // w() is appended in brackets only when it is a different object from v().
    return v() != w() ? text + "[" + w().toString() + "]" : text;
  }

  public long z() {
    // Example: A().A() = 1, C().G() = 3600 and v().n = 3600 give 86400 + 3600 - 3600 = 86400.
    return A().A() * 86400L + C().G() - v().n;
  }

  public D A() {
    return B().A();
  }

  public abstract x4<D> B();

  public jp C() {
    return B().B();
  }

  @Override
  public abstract b5<D> m(n70 field, long value);

  public abstract b5<D> F(jb0 target);

  @Override
  public boolean equals(Object o) {
    boolean equal = true;
    if (this == o) {
      return true;
    }
    // Two b5 values are equal exactly when compareTo returns 0, so equality follows the five-step
    // ordering.
    if (o instanceof b5) {
      return compareTo((b5) o) != 0 ? false : equal;
    }
    return false;
  }

  @Override
  public sa0 n(n70 field) {
    if (field instanceof v4) {
      // INSTANT_SECONDS and OFFSET_SECONDS take their range from the field itself; other v4 fields
      // use B()'s range.
      if (field != v4.INSTANT_SECONDS && field != v4.OFFSET_SECONDS) {
        return B().n(field);
      }
      return field.j();
    }
    return field.h(this);
  }

  public abstract kb0 v();

  public abstract jb0 w();

  @Override
  public b5<D> q(long amount, q70 unit) {
    // Both q and i rebuild the result through A().w().h(...).
    return A().w().h(super.q(amount, unit));
  }

  @Override
  public abstract b5<D> g(long amount, q70 unit);
}
