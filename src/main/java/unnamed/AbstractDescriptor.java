/*
 * Gives callable references value semantics. Two descriptors are equal when owner, name, signature
 * and receiver all match. toString defers to the reflected object whenever that object is not this
 * one.
 */
package unnamed;

@SuppressWarnings("WeakerAccess")
public abstract class AbstractDescriptor extends CallableReference implements Value {

  public AbstractDescriptor() {
  }

  public AbstractDescriptor(Object receiver, Class owner, String name, String signature, int flags) {
    // Only bit 0 of flags is passed on, as the boolean the super constructor takes; e.g. flags 3
    // gives true and flags 2 gives false.
    super(receiver, owner, name, signature, (flags & 1) == 1);
  }

  @Override
  public boolean equals(Object other) {
    if (other != this) {
      // Another descriptor is compared field by field, starting with the owner. Any other Value is
      // compared from its own side against getReflected(), so equality can reach the reflected
      // form.
      return other instanceof AbstractDescriptor
          ? !this.getOwner().equals(((AbstractDescriptor) other).getOwner())
          ? false
          : this.name.equals(((AbstractDescriptor) other).name)
              ? this.signature.equals(((AbstractDescriptor) other).signature)
              ? NullChecks.areEqual(this.receiver, ((AbstractDescriptor) other).receiver)
              : false
              : false
          : other instanceof Value ? other.equals(this.getReflected()) : false;
    } else {
      return true;
    }
  }

  @Override
  public int hashCode() {
    // The hash combines owner, name and signature with the multiplier 31; the receiver is left
    // out.
    int hash = this.getOwner().hashCode();
    hash = 31 * hash + this.name.hashCode();
    hash = 31 * hash + this.signature.hashCode();
    return hash;
  }

  @Override
  public String toString() {
    VarargsFunction reflected = this.getReflected();
    if (reflected != this) {
      return reflected.toString();
    } else {
      // When no distinct reflected object exists, the text is the name placed between two fixed
      // pieces.
      StringBuilder builder = StringBuilders.create(z.f.a(2173));
      return StringBuilders.concat(builder, this.name, z.f.a(2174));
    }
  }
}
