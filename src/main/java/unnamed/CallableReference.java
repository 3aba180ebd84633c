/*
 * Holds the identity of a callable reference (a bound receiver or the NO_RECEIVER marker, the
 * declaring class, the name, the signature and a top-level flag) and forwards vararg calls to a
 * reflected function that subclasses build in computeReflected. That function is built on the
 * first getReflected call and cached in a transient field, so it is rebuilt after deserialization.
 * getOwner turns the stored class into a package reference for top-level declarations, or into a
 * provider from ServiceRegistry otherwise.
 */
package unnamed;

import java.io.Serializable;
import java.util.Objects;

/**
 * Base of a callable reference, holding its receiver, owner, name and signature.
 */
public abstract class CallableReference implements VarargsFunction, Serializable {
   public static final Object NO_RECEIVER = NoReceiver.INSTANCE;
   public final boolean isTopLevel;
   public final String name;
   public final Class owner;
   public final Object receiver;
   public final String signature;
   public transient VarargsFunction reflected;

   public ReflectedClass getOwner() {
      Class owner = this.owner;
      ReflectedClass result;
      if (owner == null) {
         result = null;
      } else if (this.isTopLevel) {
         // Throws NullPointerException when no factory is registered, before any package reference
         // is built.
         Objects.requireNonNull(ServiceRegistry.factory);
         result = new PackageReference(owner, Strings2.resources.get(760));
      } else {
         result = ServiceRegistry.createProvider(owner);
      }
      return result;
   }

   public CallableReference() {
      this(NO_RECEIVER, (Class) null, (String) null, (String) null, false);
   }

   public CallableReference(Object receiver, Class owner, String name, String signature, boolean isTopLevel) {
      this.receiver = receiver;
      this.owner = owner;
      this.name = name;
      this.signature = signature;
      this.isTopLevel = isTopLevel;
   }

   public VarargsFunction getReflected() {
      VarargsFunction result = this.reflected;
      // A null result from computeReflected is not cached, so it is computed again on the next
      // call.
      if (result == null) {
         result = this.computeReflected();
         this.reflected = result;
      }

      return result;
   }

   public abstract VarargsFunction computeReflected();

   public Object invokeVarargs(Object... args) {
      return this.getReflected().invokeVarargs(args);
   }

   public String getName() {
      return this.name;
   }

   public String getSignature() {
      return this.signature;
   }

   /**
    * Indicates an unbound callable reference.
    */
   public static class NoReceiver implements Serializable {
      public static final NoReceiver INSTANCE = new NoReceiver();

      private NoReceiver() {
      }
   }
}
