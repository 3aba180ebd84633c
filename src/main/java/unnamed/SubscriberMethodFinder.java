/*
 * Uses reflection to find the public single-argument methods of a subscriber class that carry
 * EventBus's Subscribe. A FindState taken from a four-slot pool by prepareFindState gathers the
 * results, and getMethodsAndRelease returns it to the pool. The scan walks from the class up its
 * superclasses through moveToSuperclass. checkAdd lets a subclass method shadow a superclass
 * method with the same name and event type, so an overridden handler is kept only once.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.SubscriberMethod;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.ThreadMode;

public class SubscriberMethodFinder {
   /**
    * Not used by the methods of this class.
    */
   public static final Map<Class<?>, List<SubscriberMethod>> METHOD_CACHE = new ConcurrentHashMap<>();
   /**
    * Up to four reusable FindState objects, where null marks an empty slot; guarded by
    * synchronizing on the array itself.
    */
   public static final FindState[] FIND_STATE_POOL = new FindState[4];

   public static class FindState {
      public Class<?> clazz;
      public boolean skipSuperClasses;
      public SubscriberInfo subscriberInfo;
      public final List<SubscriberMethod> subscriberMethods = new ArrayList<>();
      /**
       * For each event type, holds the first Method seen, or this FindState once a second method
       * for that type appears, meaning that every later method of the type needs the signature
       * check.
       */
      public final Map<Class, Object> anyMethodByEventType = new HashMap<>();
      /**
       * Maps the key name>eventTypeName to the class declaring the accepted method for that key.
       */
      public final Map<String, Class> subscriberClassByMethodKey = new HashMap<>();
      public final StringBuilder methodKeyBuilder = new StringBuilder(128);

      /**
       * The first method for an event type is accepted without building a key. When a second one
       * arrives, the first method's key is recorded before the new one is checked, so the two
       * compete by signature.
       */
      public boolean checkAdd(Method method, Class<?> eventType) {
         Object existing = this.anyMethodByEventType.put(eventType, method);
         if (existing == null) {
            return true;
         }
         if (existing instanceof Method) {
            if (!this.checkAddWithMethodSignature((Method) existing, eventType)) {
               throw new IllegalStateException();
            }
            // Replace the method with a non-method marker so later additions go straight to the signature check.
            this.anyMethodByEventType.put(eventType, this);
         }
         return this.checkAddWithMethodSignature(method, eventType);
      }

      public final boolean checkAddWithMethodSignature(Method method, Class<?> eventType) {
         this.methodKeyBuilder.setLength(0);
         this.methodKeyBuilder.append(method.getName());
         this.methodKeyBuilder.append('>').append(eventType.getName());
         String methodKey = this.methodKeyBuilder.toString();
         Class<?> methodClass = method.getDeclaringClass();
         Class methodClassOld = this.subscriberClassByMethodKey.put(methodKey, methodClass);
         // Accept when the key is new or the stored class is a superclass of this one. Example:
         // Child.onEvent(Foo) is scanned first; Base.onEvent(Foo) then fails
         // Child.isAssignableFrom(Base), so Child is restored and Base is rejected.
         if (methodClassOld == null || methodClassOld.isAssignableFrom(methodClass)) {
            return true;
         }
         this.subscriberClassByMethodKey.put(methodKey, methodClassOld);
         return false;
      }

      /**
       * Sets clazz to null to end the walk, either because getMethods already covered inherited
       * methods or because the next class is under an excluded prefix.
       */
      public void moveToSuperclass() {
         if (this.skipSuperClasses) {
            this.clazz = null;
         } else {
            this.clazz = this.clazz.getSuperclass();
            String clazzName = this.clazz.getName();
            // Stop at classes under the excluded name prefixes.
            if (clazzName.startsWith(Res.strings.get(139)) || clazzName.startsWith(Res.strings.get(140)) || clazzName.startsWith(Res.strings.get(141))) {
               this.clazz = null;
            }
         }
      }
   }

   public SubscriberMethodFinder(List<Object> subscriberInfoIndexes, boolean strictMethodVerification, boolean ignoreGeneratedIndex) {
   }

   /**
    * Results are copied first because the state's own list is cleared for reuse; if all four slots
    * are taken, the state is simply dropped.
    */
   public final List<SubscriberMethod> getMethodsAndRelease(FindState findState) {
      List<SubscriberMethod> subscriberMethods = new ArrayList<>(findState.subscriberMethods);
      // Reset the state before handing it back to the pool.
      findState.subscriberMethods.clear();
      findState.anyMethodByEventType.clear();
      findState.subscriberClassByMethodKey.clear();
      findState.methodKeyBuilder.setLength(0);
      findState.clazz = null;
      findState.skipSuperClasses = false;
      findState.subscriberInfo = null;
      synchronized (FIND_STATE_POOL) {
         for (int i = 0; i < 4; i++) {
            if (FIND_STATE_POOL[i] == null) {
               FIND_STATE_POOL[i] = findState;
               break;
            }
         }
      }
      return subscriberMethods;
   }

   /**
    * Takes the first pooled state and empties its slot so no other thread can get it; with an
    * empty pool a new state is created.
    */
   public final FindState prepareFindState() {
      synchronized (FIND_STATE_POOL) {
         for (int i = 0; i < 4; i++) {
            FindState state = FIND_STATE_POOL[i];
            if (state != null) {
               FIND_STATE_POOL[i] = null;
               return state;
            }
         }
      }
      return new FindState();
   }

   public final void findUsingReflectionInSingleClass(FindState findState) {
      Method[] methods;
      try {
         // If getDeclaredMethods throws, getMethods is used instead. It already includes inherited
         // public methods, so the walk up the superclasses is turned off.
         methods = findState.clazz.getDeclaredMethods();
      } catch (Throwable th) {
         methods = findState.clazz.getMethods();
         findState.skipSuperClasses = true;
      }
      for (Method method : methods) {
         int modifiers = method.getModifiers();
         // Public, and none of static, abstract, bridge or synthetic.
         if ((modifiers & 1) != 0 && (modifiers & 5192) == 0) {
            Class<?>[] parameterTypes = method.getParameterTypes();
            // Methods with no parameters or several are skipped even when annotated.
            if (parameterTypes.length == 1) {
               Subscribe subscribeAnnotation = method.getAnnotation(Subscribe.class);
               if (subscribeAnnotation != null) {
                  Class<?> eventType = parameterTypes[0];
                  // A method is rejected when a subclass method with the same name and event type
                  // was already accepted.
                  if (findState.checkAdd(method, eventType)) {
                     ThreadMode threadMode = subscribeAnnotation.threadMode();
                     findState.subscriberMethods.add(new SubscriberMethod(method, eventType, threadMode, subscribeAnnotation.priority(), subscribeAnnotation.sticky()));
                  }
               }
            }
         }
      }
   }
}
